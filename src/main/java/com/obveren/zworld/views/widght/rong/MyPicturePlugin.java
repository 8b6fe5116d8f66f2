/*
 * Sends album photos into the conversation that was open when the plugin was tapped. onClick
 * stores the context, target id and conversation type in fields, then starts the picker for a
 * result. onActivityResult reads those same fields back, so it depends on onClick having run first
 * for that request. Each returned Uri is resolved to a file path and sent as its own image
 * message, so each picture is one send.
 */
package com.obveren.zworld.views.widght.rong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.obveren.myutils.tool.UriUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.PictureMuchChooseActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;

/**
 * Chat input plugin that sends pictures from the album. The photos are picked in
 * PictureMuchChooseActivity (up to 9) and each is sent into the open conversation as an image
 * message.
 */
public class MyPicturePlugin implements IPluginModule {

    /**
     * onActivityResult checks this request code and ignores results that carry any other code.
     */
    private static final int REQUEST_SELECT_ALBUM = 0;
    /**
     * Handed to the picker under the imgNum extra.
     */
    private static final int IMAGE_NUM = 9;

    /**
     * Kept from the last click, because onActivityResult needs a context to turn the picked Uris
     * into file paths.
     */
    private Context context;
    private String targetId = "";
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.picture3x);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    /**
     * The conversation is captured on each click, because the one plugin instance serves every
     * conversation.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        context = currentFragment.getContext();
        targetId = extension.getTargetId();
        conversationType = extension.getConversationType();
        Intent intent = new Intent(currentFragment.getActivity(), PictureMuchChooseActivity.class);
        intent.putExtra("imgNum", IMAGE_NUM);
        extension.startActivityForPluginResult(intent, REQUEST_SELECT_ALBUM, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SELECT_ALBUM || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picker returns its Uris as a serializable ArrayList under EXTRA_RETURN_RESULT. If
        // that list is missing, the result ends silently and nothing is sent.
        ArrayList<Uri> uriList = (ArrayList<Uri>) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
        if (uriList == null) {
            return;
        }
        for (int i = 0; i < uriList.size(); i++) {
            // The picker returns content Uris; an image message carries the local file.
            String path = UriUtils.getPath(context, uriList.get(i));
            // A Uri that can't be resolved to a path is skipped, and the remaining pictures are
            // still sent.
            if (path == null) {
                continue;
            }
            Uri imageUri = Uri.fromFile(new File(path));
            // The same local file Uri serves as both thumbnail and full image.
            ImageMessage imageMessage = ImageMessage.obtain(imageUri, imageUri);
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, imageMessage);
            // Each picture gets its own send call with its own callback. Only onError does
            // anything, and it just logs, so a failed picture never stops the loop or the other
            // sends.
            RongIM.getInstance().sendImageMessage(message, null, null, new RongIMClient.SendImageMessageCallback() {
                @Override
                public void onAttached(io.rong.imlib.model.Message message) {

                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                    Log.e("=============", "发送图片失败" + errorCode.getMessage());
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {

                }

                @Override
                public void onProgress(io.rong.imlib.model.Message message, int progress) {

                }
            });
        }
    }
}
