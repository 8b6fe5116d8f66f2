/*
 * Builds confirm/cancel dialogs on the shared check_version_update_dialog_new layout and reports
 * the user's choice through OnOKClickLisenter. Both showDialog overloads fill the layout's text
 * views. Each routes the update button to OnClick and the cancel button to dismiss, closing the
 * dialog first. The longer overload also sets a title, the confirm button's text and a fixed
 * button text colour. showCallDialog reuses it to ask for confirmation before starting a phone
 * call intent.
 */
package com.obveren.myutils.tool;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obveren.myutils.R;

public class DiaLogUtils {
    /**
     * Precondition: the layout must contain btn_cancel, tv_upgrade_text and btn_update; otherwise
     * a lookup returns null and the next call on it throws.
     */
    public static void showDialog(Context mContext,String textContent,final OnOKClickLisenter onOKClickLisenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        final AlertDialog alertDialog = builder.create();
        // show() comes before setContentView because AlertDialog installs its own layout on first
        // show, which would replace content set earlier.
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.check_version_update_dialog_new);
        Button closeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_cancel);
        TextView upgradeText=(TextView)alertDialog.getWindow().findViewById(R.id.tv_upgrade_text);
        upgradeText.setText(textContent);
        Button upgradeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_update);
        upgradeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The dialog is dismissed before the callback runs, so the callback must not
                // expect the dialog to stay visible.
                onOKClickLisenter.OnClick();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                onOKClickLisenter.dismiss();

            }
        });
        // A back press still closes the dialog, but it calls neither listener method; touches
        // outside the dialog are ignored.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Same flow as the overload above, but this layout must also contain a title view, and the
     * caller supplies the confirm button's text.
     */
    public static void showDialog(Context mContext,String titles,String subtitle,String rightname,final OnOKClickLisenter onOKClickLisenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.check_version_update_dialog_new);
        Button closeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_cancel);
        TextView title = (TextView) alertDialog.getWindow().findViewById(R.id.title);
        title.setText(titles);
        closeBtn.setTextColor(Color.parseColor("#009e9f"));
        TextView upgradeText=(TextView)alertDialog.getWindow().findViewById(R.id.tv_upgrade_text);
        upgradeText.setText(subtitle);
        Button upgradeBtn = (Button) alertDialog.getWindow().findViewById(R.id.btn_update);
        upgradeBtn.setTextColor(Color.parseColor("#009e9f"));
        upgradeBtn.setText(rightname);
        upgradeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onOKClickLisenter.OnClick();

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                onOKClickLisenter.dismiss();

            }
        });
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    public static void showCallDialog(final Context context, final String phone) {
        // The phone number is shown as the message and also put into a tel: URI; the cancel
        // callback does nothing.
        showDialog(context, "拨打电话", phone, "确定", new OnOKClickLisenter() {
            @Override
            public void OnClick() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                // If CALL_PHONE is not granted, confirming does nothing and no permission is
                // requested.
                if (ActivityCompat.checkSelfPermission(context, permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                } else {
                    context.startActivity(intent);
                }
            }

            @Override
            public void dismiss() {

            }
        });

    }

    /**
     * The two callbacks map to the two buttons only: OnClick to btn_update and dismiss to
     * btn_cancel.
     */
    public interface OnOKClickLisenter{
        void OnClick();
        void dismiss();
    }
}
