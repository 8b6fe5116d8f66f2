package com.obveren.zworld.views.widght;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

import java.util.ArrayList;

/**
 * Album picker (no camera): the photos are picked in the system gallery (ACTION_GET_CONTENT).
 * The extra IMAGE_NUM is the most it may return. The subclasses turn the picked Uris into their
 * result.
 */
public abstract class AlbumChooseActivity extends CustomBaseActivity {

    public static final String IMAGE_NUM = "imgNum";

    private static final int REQUEST_PICK_IMAGE = 0;
    protected int imgNum = 9;

    /**
     * Sets the result for the picked photos (none when the user picked nothing) and finishes.
     */
    protected abstract void onPhotosPicked(ArrayList<Uri> uriList);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_album_choose;
    }

    @Override
    public void initVariables() {
        imgNum = getIntent().getIntExtra(IMAGE_NUM, 9);
    }

    @Override
    public void initViews() {
        setToolbarTitle("选择图片");
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (imgNum <= 0) {
            showToast("最多添加9张图片");
            finish();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, imgNum > 1);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        ArrayList<Uri> uriList = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Several photos come as ClipData, a single one as the data Uri.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    if (clipData.getItemAt(i).getUri() != null) {
                        uriList.add(clipData.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uriList.add(data.getData());
            }
        }
        onPhotosPicked(uriList);
    }
}
