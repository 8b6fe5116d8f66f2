/*
 * Runs the invite-friends screen. On start it asks the server for the stored user's invite data,
 * puts the ad text in a label, loads the QR image with Glide and sets the share button to open a
 * share popup with the returned link. Back closes the screen and the invited-friends label opens
 * MyInvitedFriendActivity. A separate path downloads the QR image in networkTask, passes the
 * bitmap to handler inside a Message bundle, asks for storage permission and writes the image as a
 * PNG file; it reads imgUrl, so it only has a link once the invite request has succeeded.
 */
package com.obveren.zworld.views.activitys.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.bitmap.BitmapUriUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.InviteFriendParams;
import com.obveren.zworld.domain.result.me.InviteFriendResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.MyThirdSharePopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendFriendsActivity extends CustomBaseActivity {

    /**
     * Used as the share button; its working listener is set only after a successful invite
     * response that carries an image.
     */
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.iv_QR_code)
    ImageView iv_QR_code;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.tv_see_my_invited_friend)
    TextView tv_see_my_invited_friend;

    private MyThirdSharePopWindow sharePopWindow;
    private File imageFile;
    /**
     * Request code passed to requestPermissions for the storage prompt.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private String userId = "";
    /**
     * Built once per activity instance from the creation time, so every save from this instance
     * uses the same file name.
     */
    private String tempName = "QRCode-" + System.currentTimeMillis() + ".png";
    /**
     * Set from the invite response; networkTask downloads from it.
     */
    private String imgUrl = "";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_recommemd_friends;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("好友邀请");
        // The user id must be read before initData sends it.
        userId = Remember.getString("user_id", "");
        initData();
    }

    private void initData() {
        InviteFriendParams params = new InviteFriendParams();
        params.setUserId(userId);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<InviteFriendResult> call = reposition.inviteFriend(params);
        call.enqueue(new Callback<InviteFriendResult>() {
            @Override
            public void onResponse(Call<InviteFriendResult> call, Response<InviteFriendResult> response) {
                final InviteFriendResult body = response.body();
                // A null body or a closing activity leaves the screen unchanged.
                if (body != null && !isFinishing()) {
                    if (body.getFlag() == 1) {
                        // The text and the image are each applied only when the server sent them.
                        if (body.getData().getAdContent() != null) {
                            tv_invite.setText(body.getData().getAdContent());
                        }
                        if (body.getData().getImg() != null) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(RecommendFriendsActivity.this).load(body.getData().getImg()).into(iv_QR_code);
                                }
                            });

                            imgUrl = body.getData().getImg();
                            // Replaces the click binding ButterKnife set up for btn_login, whose
                            // switch has no case for it, so until this runs a tap on the button
                            // does nothing.
                            btn_login.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the link is passed; the title, content and image are
                                    // empty.
                                    openShare(body.getData().getUrl(), "", "", "");
                                }
                            });
                        }

                    } else {
                        showToast(body.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<InviteFriendResult> call, Throwable t) {
                // Every transport failure shows the same fixed toast.
                showToast("网络请求失败");
            }
        });
    }

    /**
     * Anchors the popup to the bottom centre of ll_container; the field keeps the most recently
     * opened popup.
     */
    private void openShare(String url, String title, String content, String imgUrl) {
        sharePopWindow = new MyThirdSharePopWindow(this, this, url, title, content, imgUrl);
        sharePopWindow.setFromType("recommend");
        sharePopWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick({R.id.back, R.id.btn_login, R.id.tv_see_my_invited_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_see_my_invited_friend:
                Intent intent = new Intent(this, MyInvitedFriendActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Downloads the image at imgUrl and posts the bitmap to handler as a Parcelable in the message
     * bundle.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Bitmap photoBmp = BitmapUriUtils.returnBitmap(imgUrl);
            Log.e("=====","图片下载完成");
            Message msg = new Message();
            Bundle data = new Bundle();
            // The fixed "value" string is only logged by handler.
            data.putString("value", "请求结果");
            data.putParcelable("bitmap", photoBmp);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity, which is where the file save runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String val = data.getString("value");
            Log.e("mylog", "请求结果为-->" + val);
            Bitmap photoBmp = data.getParcelable("bitmap");
            // requestPermissions only starts the prompt and returns, so the save below runs
            // straight away whatever the user answers.
            verifyStoragePermissions(RecommendFriendsActivity.this);
            saveQRCode2File(photoBmp);
        }
    };

    /**
     * Checks only the write permission, but asks for read and write together when it is missing.
     */
    public void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    //将图片保存至本地文件
    private void saveQRCode2File(Bitmap photo) {
        // FileUtil.getFile decides where the file named tempName is placed.
        imageFile = FileUtil.getFile(tempName);
        try {
            FileOutputStream fOut = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            showToast("二维码图片保存成功");
            Log.e("=====","图片保存完成");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
