/*
 * Shows and edits the signed-in user's profile: on start it fetches user info with the stored
 * token, fills in the nickname and avatar, and records agent flags from the reply. Changing the
 * avatar runs a chain of activity results (chooser dialog, camera or gallery, system crop), then a
 * message to the main-thread handler that decodes the crop, saves it, uploads it and sends the
 * returned URL as the new icon. Changing the nickname first fetches user info again and opens the
 * editor only for users with no agent record or a rejected one. Logout clears stored session
 * values, leaves push topics and the chat session, and returns to MainActivity.
 */
package com.obveren.zworld.views.activitys.me;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.PrivilegeManagementUtils;
import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.me.UpdateUserNameParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.UploadImgResult;
import com.obveren.zworld.domain.result.me.UpdateUserNameResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.YunBaUtils;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.user.UpdatePasswordActivity;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network calls here go through Retrofit enqueue, whose callbacks run on the main thread on
 * Android. Each callback dismisses the loading dialog first, both on a response and on a failure.
 */
public class PersonalDataActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;


    /**
     * 请求相机
     */
    private static final int REQUEST_TAKE_PICTURE = 0;
    /**
     * 请求相册
     */
    private static final int REQUEST_SELECT_ALBUM = 1;
    /**
     * 请求截图
     */
    private static final int REQUEST_CUTTING = 2;
    /**
     * 请求昵称
     */
    private static final int REQUEST_NICK_NAME = 3;
    /**
     * Built once per activity instance, so the camera output, the crop output, the saved PNG and
     * the uploaded file all share one name, e.g. ZWorld_avatar_1000.png for an activity created at
     * millisecond 1000.
     */
    private String tempName = "ZWorld_avatar_" + System.currentTimeMillis() + ".png";
    /**
     * Crop output location, set in startPhotoZoom and read back in setPic2View; it stays null
     * until a crop has been started.
     */
    Uri mUritempFile;
    /**
     * The what code of the message that the crop-result thread sends to handler.
     */
    private final int MSG_UPLOAD = 22;
    /**
     * URL returned by the image upload; it stays empty until an upload succeeds and is then sent
     * as the icon.
     */
    private String avatarUrl = "";
    /**
     * Set after a crop result and after a nickname result; updateUserInfo reads them to decide
     * whether to show its own loading dialog.
     */
    private boolean isEditAvatar = false;
    private boolean isEditUsername = false;
    /**
     * Agent flags written by both user-info callbacks. isPayAgent and isExamine are changed only
     * on some branches, so on the other branches they keep their earlier values.
     */
    private boolean isAgent = false;
    private String agentState = "";
    private boolean isWriteData = false;
    private String nickName;
    private boolean isPayAgent = false; // 是否为付费经纪人 , true 为付费经纪人, false为不是付费经纪人
    private boolean isExamine = false;  // 付费经纪人是否在审核中,true 在审核中, false 不是在审核中

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Views must be bound before initPeopleData, whose callback writes to tvNickName and
        // ivAvatar.
        butterknife.ButterKnife.bind(this);
        toolbarTitle.setText("个人资料");
        initPeopleData();
    }

    private void initPeopleData() {
        // Both callbacks dismiss this dialog at their top, so it closes whether the request
        // succeeds, fails or returns no body.
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body = response.body();
                // A null body, e.g. from an unparsable reply, changes nothing. isFinishing skips
                // the view updates when the reply arrives after the screen has begun closing.
                if (body != null && !isFinishing()) {
                    if (body.getFlag() == 1) {
                        // An agentManState of "1" marks a full agent. Otherwise dealState decides
                        // when agent info with an agent man is present.
                        if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && "1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())) {     // 1正常经纪人拥有经纪人标识
                            isAgent = true;
                            isPayAgent = true;
                        } else {
                            isAgent = false;
                            // Using the dealState codes in the trailing note, a record that is
                            // pending (0) or approved (1) sets isWriteData, while a rejected one
                            // (2) or no record clears it. Example: agentManState 0 and dealState 0
                            // give isAgent false, isWriteData true and isExamine true, and leave
                            // isPayAgent unchanged.
                            if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && !body.getData().getAgentInfo().getAgentMan().getDealState().equals("2")) {  // 0（待审核）1（审核通过）2（审核未通过）
                                isWriteData = true;
                                if (body.getData().getAgentInfo().getAgentMan().getDealState().equals("0")) { // 付费经纪人资格审核中
                                    isExamine = true;
                                } else {     // 付费经纪人资格审核未通过或审核已通过
                                    isPayAgent = false;
                                    isExamine = false;
                                }
                            } else {

                                isWriteData = false;
                            }
                        }
                        // An empty or null username falls back to 用户 followed by contentCutEnd of
                        // the phone number with 4.
                        String username = body.getData().getUserdata().getUsername();
                        String userphone = body.getData().getUserdata().getMobilephone();
                        if (username != null && !username.equals("")) {
                            tvNickName.setText(username);
                        } else {
                            tvNickName.setText("用户" + TextViewUtils.contentCutEnd(userphone, 4));
                        }

                        String userAvatar = body.getData().getUserdata().getIcon();
                        // With no icon URL the layout's own image stays; a failed load shows the
                        // smallhead placeholder.
                        if (userAvatar != null && !userAvatar.equals("")) {
                            Glide.with(PersonalDataActivity.this)
                                    .load(userAvatar)
                                    .error(R.mipmap.smallhead)
                                    .into(ivAvatar);
                        }

                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * Runs on a nickname tap with the same fetch and flag rules as initPeopleData, but uses the
     * fresh reply to decide whether the user may rename. A full agent, or any agent record that is
     * not rejected, gets a toast instead of the editor.
     */
    private void initPeopleDataTwo() {
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && "1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())) {     // 1正常经纪人拥有经纪人标识
                            isAgent = true;
                            isPayAgent = true;
                            showToast("经纪人不允许更改昵称");
                        } else {
                            isAgent = false;
                            if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && !body.getData().getAgentInfo().getAgentMan().getDealState().equals("2")) {  // 0（待审核）1（审核通过）2（审核未通过）
                                isWriteData = true;
                                if (body.getData().getAgentInfo().getAgentMan().getDealState().equals("0")) { // 付费经纪人资格审核中
                                    isExamine = true;
                                    showToast("经纪人不允许更改昵称");
                                } else {     // 付费经纪人资格审核未通过或审核已通过
                                    isPayAgent = false;
                                    isExamine = false;
                                    showToast("经纪人不允许更改昵称");
                                }
                            } else {
                                isWriteData = false;
                                // Reached only when there is no agent info, no agent record, or a
                                // rejected one (dealState 2); the result comes back under
                                // REQUEST_NICK_NAME.
                                startActivityForResult(new Intent(PersonalDataActivity.this, EditUserNameActivity.class), REQUEST_NICK_NAME);
                            }
                        }
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.ll_edit_avatar, R.id.ll_edit_nickname, R.id.ll_update_password, R.id.btn_sure})
    public void onClick(View view) {
        // Every id here is in the @OnClick list. btn_sure opens the logout confirmation rather
        // than logging out directly.
        switch (view.getId()) {
            case R.id.btn_sure: // 退出登录
                exit();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_edit_avatar:// 修改头像
                changeStorePicture();
                break;
            case R.id.ll_edit_nickname: // 修改昵称
                // The rename gate needs the current agent state, so the info is fetched again
                // instead of reusing the flags set at start.
                initPeopleDataTwo();
                break;
            case R.id.ll_update_password:// 修改密码
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
        }
    }


    /**
     * * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Sends the image to the system crop action with a 1:1 aspect and a 200 by 200 output. The
        // result comes back as REQUEST_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // The crop output goes to the external storage root under tempName. setPic2View later
        // opens this same URI, so the two must stay in step.
        mUritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + tempName);

        intent.putExtra("output", mUritempFile);
        // This asks for JPEG output, while saveAvatar2File re-encodes the decoded bitmap as PNG
        // before the upload.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, REQUEST_CUTTING);
    }

    public void changeStorePicture() {
        // Shows a camera, album and cancel chooser that cannot be closed by touching outside it.
        // Each choice dismisses it, except a camera tap that has to ask for permission.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //先得到构造器
        View view_Alert = LayoutInflater.from(this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission is needed only from Android 6.0 (M); below that the camera
                // starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCameraPermission = ContextCompat.checkSelfPermission(PersonalDataActivity.this, Manifest.permission.CAMERA);
                    if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        // The request returns before dismiss, so the chooser stays open behind the
                        // system prompt. The request code reuses REQUEST_TAKE_PICTURE.
                        ActivityCompat.requestPermissions(PersonalDataActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_TAKE_PICTURE);
                        return;
                    } else {
                        takePicture();
                    }
                } else {
                    takePicture();
                }
                dialog.dismiss();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album access goes through PrivilegeManagementUtils' storage check. The gallery
                // opens only from alreadyOpen, and the chooser closes either way.
                PrivilegeManagementUtils.setSDJurisdiction(PersonalDataActivity.this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
                    @Override
                    public void notOpen() {
                        dialog.dismiss();
                    }

                    @Override
                    public void alreadyOpen() {
                        selectFromAlbum();
                        dialog.dismiss();
                    }
                });
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 从相册中选择
     */
    private void selectFromAlbum() {
        // ACTION_PICK over the external image store; the URI of the chosen item comes back in
        // data.getData() under REQUEST_SELECT_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_SELECT_ALBUM);
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // The camera writes its full image to the tempName file given as EXTRA_OUTPUT, which is
        // why onActivityResult reads that file rather than the returned intent.
        File file = FileUtil.getFile(tempName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    private void setPic2View(Intent data) {
        // data only gates the work. The image itself is read from mUritempFile, where the crop
        // activity wrote it.
        if (data != null) {
            data.getExtras();
            try {
                InputStream in = getContentResolver().openInputStream(mUritempFile);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The stream is closed in finally, so it is released even when decoding
                    // throws.
                    FileUtil.closeStream(in);
                }
                ivAvatar.setImageBitmap(bitmap);
                // uploadAvatar reads the file written here, so the save must come
                // first.
                if (saveAvatar2File(bitmap)) {
                    uploadAvatar();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites the tempName file with the cropped bitmap as PNG. PNG is lossless, so the quality
     * value of 100 has no effect. Write errors are logged and answer false.
     */
    private boolean saveAvatar2File(Bitmap photo) {
        File imageFile = FileUtil.getFile(tempName);
        try {
            FileOutputStream fOut = new FileOutputStream(imageFile);
            try {
                photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // close runs in finally, so the stream is closed even if compress or flush throws.
                // An IOException from close is caught below and gives false.
                fOut.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // Shown here and dismissed in either callback. updateUserAvatar is called from the success
        // path after that dismissal, so it runs without a dialog.
        DialogManager.showLoading(this);
        File avatarFile = FileUtil.getFile(tempName);
        Map<String, RequestBody> map = new HashMap<>();
        // The file is sent as image/png, which matches the PNG written by saveAvatar2File.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), avatarFile);
        // The key carries quote characters so that, inside a multipart name="..." header, it
        // closes the name and adds a filename. For ZWorld_avatar_1000.png the header becomes
        // name="file";filename="ZWorld_avatar_1000.png".
        map.put("file\";filename=\"" + avatarFile.getName(), requestBody);
        RetrofitManger.initRetrofitJava2()
                .create(MeReposition.class)
                .uploadImg3("0", map)
                .enqueue(new Callback<UploadImgResult>() {
                    @Override
                    public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                        DialogManager.dimissDialog();
                        UploadImgResult body = response.body();
                        if (body != null) {
                            if (body.getFlag() == 1) {
                                Log.e("=============", "图片url=" + body.getData().getUrl());
                                // The URL is stored before updateUserAvatar runs, because that
                                // method reads avatarUrl as the new icon.
                                avatarUrl = body.getData().getUrl();
                                updateUserAvatar();
                            } else {
                                showToast(body.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImgResult> call, Throwable t) {
                        DialogManager.dimissDialog();
                    }
                });
    }

    /**
     * 更新用户资料
     */
    private void updateUserInfo() {
        // With only a name change, this call shows its own loading dialog; when the avatar was
        // also edited it shows none.
        if (isEditUsername && !isEditAvatar) {
            DialogManager.showLoading(this);
        }
        UpdateUserNameParams params = new UpdateUserNameParams();
        // Sends the displayed nickname together with avatarUrl, which is empty unless an upload
        // finished. On success it posts UserInfoDataEvent and closes the screen.
        params.setUsername(tvNickName.getText().toString());
        params.setIcon(avatarUrl);
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.updateUserInfo(params).enqueue(new Callback<UpdateUserNameResult>() {
            @Override
            public void onResponse(Call<UpdateUserNameResult> call, Response<UpdateUserNameResult> response) {
                DialogManager.dimissDialog();
                UpdateUserNameResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        finish();
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserNameResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * 更换头像
     */
    private void updateUserAvatar() {

        UpdateUserNameParams params = new UpdateUserNameParams();
        // An empty username goes with the new icon URL. Unlike updateUserInfo, success posts
        // UserInfoDataEvent but leaves the screen open.
        params.setUsername("");
        params.setIcon(avatarUrl);
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.updateUserInfo(params).enqueue(new Callback<UpdateUserNameResult>() {
            @Override
            public void onResponse(Call<UpdateUserNameResult> call, Response<UpdateUserNameResult> response) {
                DialogManager.dimissDialog();
                UpdateUserNameResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        EventBus.getDefault().post(new UserInfoDataEvent());
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserNameResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }


    /**
     * 退出
     */
    private void exit() {
        // Nothing is cleared until the user confirms; dismiss does nothing.
        DiaLogUtils.showDialog(this, "提示", "是否退出登录", "确定", new DiaLogUtils.OnOKClickLisenter() {
            @Override
            public void OnClick() {
                String userId = Remember.getString("user_id", "");
                // The per-user topic is ZeroWorld_ plus the stored id, e.g. ZeroWorld_42 for id
                // 42. With no stored id, only the shared ZeroWorld topic is left.
                if (userId != null && !userId.equals("")) {
                    YunBaUtils.unSubscribeAllTopic(PersonalDataActivity.this, "ZeroWorld_" + userId);
                }
                YunBaUtils.unSubscribeAllTopic(PersonalDataActivity.this, "ZeroWorld");
                // Each listed Remember key is reset, either to false or to an empty string.
                Remember.putBoolean("login_status", false);
                Remember.putString("token_value", "");
                Remember.putString("rongtoken", "");
                Remember.putString("user_id", "");
                Remember.putBoolean("is_agent", false);
                Remember.putString("user_name", "");
                Remember.putString("choose_city_name", "");
                Remember.putString("choose_city_code", "");
                Remember.putString("Maps", "");
                Remember.putString("city_name", "");
                finishAllActivity();
                RongIM.getInstance().logout();
                startActivity(new Intent(PersonalDataActivity.this, MainActivity.class));
            }

            @Override
            public void dismiss() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip every case but still reach super.onActivityResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case REQUEST_SELECT_ALBUM:
                    // A null album result returns at once, so it also skips the super call at the
                    // end.
                    if (data != null) {
                        startPhotoZoom(data.getData());
                        break;
                    }
                    return;
                // 如果是调用相机拍照时
                case REQUEST_TAKE_PICTURE:
                    // The returned intent is not used here; the photo is read from the tempName
                    // file passed as EXTRA_OUTPUT.
                    File temp = FileUtil.getFile(tempName);
                    startPhotoZoom(Uri.fromFile(temp));
                    break;
                // 取得裁剪后的图片
                case REQUEST_CUTTING:
                    if (data != null) {
                        // The thread only posts a message. handler was created on the main thread,
                        // so setPic2View runs there, along with its decode, save and upload start.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.obj = data;
                                message.what = MSG_UPLOAD;
                                handler.sendMessage(message);
                            }
                        }).start();
                        // Set as soon as the crop result arrives, before the handler has saved or
                        // uploaded anything.
                        isEditAvatar = true;
                    }
                    break;
                case REQUEST_NICK_NAME:
                    if (data != null) {
                        // EditUserNameActivity must return the new name under the nickName extra.
                        // Only the label changes here; nothing is sent to the server.
                        nickName = data.getStringExtra("nickName");
                        tvNickName.setText(nickName);
                        isEditUsername = true;
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds it. Field initialisers run
     * while the activity is constructed on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD:
                    Intent data = (Intent) msg.obj;
                    setPic2View(data);
                    break;
            }
        }
    };
}
