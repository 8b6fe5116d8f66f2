/*
 * Lets the user change their nickname. The confirm button checks that the field is not blank, then
 * sends the name with the session token to the server through Retrofit. On success it posts a
 * UserInfoDataEvent on EventBus, returns the new name to the calling screen in the "nickName"
 * result extra, and closes. The back button closes without setting a result.
 */
package com.obveren.zworld.views.activitys.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.me.UpdateUserNameParams;
import com.obveren.zworld.domain.result.me.UpdateUserNameResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserNameActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input_user_name)
    ContainsEmojiEditText edInputUserName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run before toolbarTitle is used, because the bound fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        toolbarTitle.setText("修改昵称");
    }

    @OnClick({R.id.btn_sure, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    private void checkInput() {
        // Only this blank check trims the text. The name sent in updateUserInfo keeps any leading
        // or trailing spaces.
        if (edInputUserName.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入昵称");
        } else {
            submit();
        }
    }

    private void submit() {
        updateUserInfo();
    }

    private void updateUserInfo() {
        // Both onResponse and onFailure dismiss this dialog, so it closes whichever way the call
        // ends.
        DialogManager.showLoading(this);
        UpdateUserNameParams updateUserNameParams = new UpdateUserNameParams();
        updateUserNameParams.setUsername(edInputUserName.getText().toString());
        updateUserNameParams.setIcon("");
        updateUserNameParams.setToken(getToken());
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<UpdateUserNameResult> updateUserNameResultCall = meReposition.updateUserInfo(updateUserNameParams);
        updateUserNameResultCall.enqueue(new Callback<UpdateUserNameResult>() {
            @Override
            public void onResponse(Call<UpdateUserNameResult> call, Response<UpdateUserNameResult> response) {
                DialogManager.dimissDialog();
                UpdateUserNameResult result = response.body();
                // A null body does nothing beyond hiding the dialog. Flag 1 means success; any
                // other flag shows the server's message and leaves the screen open.
                if(result != null){
                    if(result.getFlag() == 1){
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        Intent intent = new Intent();
                        // Reads the field again when the response arrives, rather than reusing the
                        // value that was sent.
                        intent.putExtra("nickName", edInputUserName.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserNameResult> call, Throwable t) {
                // A network failure only hides the dialog. No message is shown and the screen
                // stays open, so the user can try again.
                DialogManager.dimissDialog();
            }
        });
    }
}
