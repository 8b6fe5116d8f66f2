package com.obveren.zworld.views.widght;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obveren.myutils.tool.UriUtils;

import java.util.ArrayList;

/**
 * Album picker that only selects photos (no camera). IMAGE_NUM is the most it may return. The
 * photos are picked in the system gallery (ACTION_GET_CONTENT) and returned with RESULT_OK as an
 * ArrayList of file paths under DATA, read with getSerializableExtra.
 */
public class OnlySelectPhotoActivity extends AlbumChooseActivity {

    public static final String DATA = "data";

    @Override
    protected void onPhotosPicked(ArrayList<Uri> uriList) {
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
