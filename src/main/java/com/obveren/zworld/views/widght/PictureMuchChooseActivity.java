package com.obveren.zworld.views.widght;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Album picker for several photos. The extra "imgNum" is the most it may return (the free places
 * in the caller's grid). The photos are picked in the system gallery (ACTION_GET_CONTENT) and
 * returned with RESULT_OK as an ArrayList of their Uris under Intent.EXTRA_RETURN_RESULT
 * ("android.intent.extra.RETURN_RESULT"), read with getSerializableExtra.
 */
public class PictureMuchChooseActivity extends AlbumChooseActivity {

    @Override
    protected void onPhotosPicked(ArrayList<Uri> uriList) {
        if (uriList.size() == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // Photos beyond imgNum are dropped, so the caller's grid never holds more than 9.
        if (uriList.size() > imgNum) {
            showToast("最多只能选择" + imgNum + "张图片");
            uriList = new ArrayList<>(uriList.subList(0, imgNum));
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, uriList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
