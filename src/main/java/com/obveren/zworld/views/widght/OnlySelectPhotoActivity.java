package com.obveren.zworld.views.widght;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.UriUtils;
import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Album picker that only selects photos (no camera). IMAGE_NUM is the most it may return. The
 * photos are picked in the system gallery (ACTION_GET_CONTENT) and returned with RESULT_OK as an
 * ArrayList of file paths under DATA, read with getSerializableExtra.
 */
public class OnlySelectPhotoActivity extends CustomBaseActivity {

    public static final String IMAGE_NUM = "imgNum";
    public static final String DATA = "data";

    private static final int REQUEST_PICK_IMAGE = 0;
    private int imgNum = 9;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_only_select_photo;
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
        List<Uri> uriList = new ArrayList<>();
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
        // The caller decodes the files by path, so a photo whose path cannot be found is left out.
        ArrayList<String> pathList = new ArrayList<>();
        for (int i = 0; i < uriList.size() && pathList.size() < imgNum; i++) {
            String path = UriUtils.getPath(this, uriList.get(i));
            if (path != null) {
                pathList.add(path);
            }
        }
        if (uriList.size() > imgNum) {
            showToast("最多只能选择" + imgNum + "张图片");
        }
        if (pathList.size() == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(DATA, pathList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
