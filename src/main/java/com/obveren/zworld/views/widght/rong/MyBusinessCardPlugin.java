/*
 * A RongCloud chat extension plugin titled "名片" that sends the current user's business card image
 * into the open conversation. onClick fetches the card by the stored user_id; when the server
 * answers with flag 1 it records the fragment's context and activity and the conversation's target
 * id and type in fields, shows a loading dialog and starts networkTask on a new thread.
 * networkTask downloads the image and passes the bitmap to handler in a Message, and handler saves
 * it as a PNG file and sends that file as an image message. The fields are shared state between
 * these steps, so a second click before the first send completes overwrites them.
 */
package com.obveren.zworld.views.widght.rong;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.tumblr.remember.Remember;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.bitmap.BitmapUriUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.chat.GetMyBusinessCardParams;
import com.obveren.zworld.domain.result.chat.GetMyBusinessCardResult;
import com.obveren.zworld.reposition.ChatReposition;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBusinessCardPlugin implements IPluginModule {

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, although only the write permission is checked
     * before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };


    private Context context;
    private Activity activity;
    /**
     * Stays empty until a successful card response fills it in onClick.
     */
    private String imgUrl = "";
    private String targetId = "";
    private Conversation.ConversationType conversationType;
    private File imageFile;
    //临时图片名称
    private String tempName = "Card-"+System.currentTimeMillis()+".png";

    @Override
    public Drawable obtainDrawable(Context context) {

        return context.getResources().getDrawable(R.mipmap.businesscard3x);
    }

    @Override
    public String obtainTitle(Context context) {

        return "名片";
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        GetMyBusinessCardParams params = new GetMyBusinessCardParams();
        // The user id comes from Remember with "" as the default and is sent as is.
        params.setUserId(Remember.getString("user_id", ""));
        ChatReposition chatReposition = RetrofitManger.initRetrofitJava().create(ChatReposition.class);
        Call<GetMyBusinessCardResult> call = chatReposition.getMyBusinessCard(params);
        call.enqueue(new Callback<GetMyBusinessCardResult>() {
            @Override
            public void onResponse(Call<GetMyBusinessCardResult> call, Response<GetMyBusinessCardResult> response) {
                GetMyBusinessCardResult body = response.body();
                // A null body, a flag other than 1 or a failed call all end here without a dialog
                // or any message to the user.
                if (body!=null){
                    if (body.getFlag() == 1) {
                        // These fields are set before the thread starts, because networkTask and
                        // handler read them later rather than taking them as arguments.
                        context = currentFragment.getContext();
                        activity = currentFragment.getActivity();
                        targetId = extension.getTargetId();
                        conversationType = extension.getConversationType();
                        imgUrl = body.getData().getImg();
                        // The onError and onSuccess send callbacks, or a failed save, close this loading dialog.
                        DialogManager.showLoading(currentFragment.getContext());
                        new Thread(networkTask).start();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMyBusinessCardResult> call, Throwable t) {

            }
        });
    }

    //请求网络的子线程
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {

            // If the download yields null, saveCard2File clears imageFile and handleMessage closes
            // the dialog without sending.
            Bitmap photoBmp = BitmapUriUtils.returnBitmap(imgUrl);
            Log.e("=====", "图片下载完成");

            // The bitmap travels to the handler as a Parcelable in the Message's Bundle; the
            // "value" string is only logged.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", "请求结果");
            data.putParcelable("bitmap",photoBmp);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };

    //定义一个Handler，用于处理下载线程与UI间通讯
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String val = data.getString("value");
            Log.e("mylog", "请求结果为-->" + val);
            Bitmap bitmap = data.getParcelable("bitmap");
            // requestPermissions returns at once without waiting for the user, so the save below
            // runs whether or not access is granted; a write that cannot open the file leaves
            // imageFile null.
            verifyStoragePermissions(activity);
            saveCard2File(bitmap);
            if (imageFile == null) {
                DialogManager.dimissDialog();
                return;
            }
            // 将保存的名片图片作为图片消息发送
            Uri imageUri = Uri.fromFile(imageFile);
            // The same local file URI serves as both the thumbnail and the full image.
            ImageMessage imageMessage = ImageMessage.obtain(imageUri, imageUri);
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, imageMessage);
            // onError and onSuccess close the loading dialog; onAttached and onProgress only log.
            RongIM.getInstance().sendImageMessage(message, null, null, new RongIMClient.SendImageMessageCallback() {
                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                    Log.e("=============", "上传图片到自己的服务器onAttached");
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                    DialogManager.dimissDialog();
                    Log.e("=============", "上传图片到自己的服务器onError");
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    DialogManager.dimissDialog();
                    Log.e("=============", "上传图片到自己的服务器onSuccess");
                }

                @Override
                public void onProgress(io.rong.imlib.model.Message message, int progress) {
                    Log.e("=============", "上传图片到自己的服务器onProgress");
                }
            });
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Asks only when the write permission is missing; the answer goes to the activity's permission
     * callback with request code 1, not to this plugin's empty onActivityResult.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
    /**
     * Leaves imageFile as the written file on success, or null when the bitmap is null or an
     * IOException occurs, which is the signal handleMessage checks before sending.
     */
    private void saveCard2File(Bitmap photo) {
        if (photo == null) {
            imageFile = null;
            return;
        }
        // tempName is fixed when the plugin is constructed, so every card this instance saves
        // reuses the same file name and overwrites the previous file.
        imageFile  = FileUtil.getFile(tempName);
        try{
            FileOutputStream fOut = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            Log.e("=====", "图片保存完成");
        }catch(IOException e){
            imageFile = null;
            e.printStackTrace();
        }
    }
}
