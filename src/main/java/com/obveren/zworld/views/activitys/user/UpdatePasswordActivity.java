/*
 * Changes the user's password. Once the three password fields are bound, a tap on the complete
 * button checks them locally and, if they pass, sends the token with the old and new passwords
 * through a Retrofit service, showing a loading dialog until the request ends. A successful reply
 * closes every activity and opens LoginActivity; a rejected one shows the server's message.
 */
package com.obveren.zworld.views.activitys.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.login.UpdatePasswordParams;
import com.obveren.zworld.domain.result.login.UpdatePasswordResult;
import com.obveren.zworld.reposition.LoginReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends CustomBaseActivity {


    @BindView(R.id.input_original_password)
    ContainsEmojiEditText input_original_password;
    @BindView(R.id.input_set_password)
    ContainsEmojiEditText input_set_password;
    @BindView(R.id.input_sure_password)
    ContainsEmojiEditText input_sure_password;
    private boolean isInput=false;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding has to happen here, before any click, because onClick and verifyPassword read
        // the bound fields; the back layout is not a bound field, so it is looked up directly.
        ButterKnife.bind(this);
        setToolbarTitle("修改密码");
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @OnClick(R.id.btn_complete)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                updatePassword();
                break;
        }
    }

    private void updatePassword() {
        // The dialog is shown before validation, so every way out has to dismiss it: the failed
        // branch below does, and so do both Retrofit callbacks.
        DialogManager.showLoading(this);
        boolean failed=verifyPassword();
        if (failed){
            DialogManager.dimissDialog();
        }else {
            UpdatePasswordParams params = new UpdatePasswordParams();
            params.setToken(getToken());
            // Only the new password is sent; the confirm field serves only the match check in
            // verifyPassword.
            params.setOldPassword(input_original_password.getText().toString());
            params.setPassword(input_set_password.getText().toString());
            LoginReposition repostion=RetrofitManger.initRetrofitJava().create(LoginReposition.class);
            repostion.updatePassword(params).enqueue(new Callback<UpdatePasswordResult>() {
                @Override
                public void onResponse(Call<UpdatePasswordResult> call, Response<UpdatePasswordResult> response) {
                    DialogManager.dimissDialog();
                    UpdatePasswordResult result=response.body();
                    // A null body leaves the screen as it is with no message; the dialog is
                    // already gone.
                    if (result == null) {
                        return;
                    }
                    // Only a flag of "1" counts as success; the activity stack is cleared before
                    // LoginActivity starts, with the show/hide animations.
                    if (result.getFlag().equals("1")){
                        showToast("修改成功");
                        finishAllActivity();
                        startActivity(new Intent(UpdatePasswordActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.show, R.anim.hide);
                    }else {
                        showToast(result.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UpdatePasswordResult> call, Throwable t) {
                    // A network failure only dismisses the dialog, with no message, and the fields
                    // keep their input.
                    DialogManager.dimissDialog();
                }
            });
        }
    }


    /**
     * Returns true at the first failing check, after a toast naming it, so only one message
     * appears; the order is original, new, confirm, then the match. Emptiness is tested on trimmed
     * text but length on raw text, so six spaces count as empty while "12345 " passes the
     * six-character minimum. Example: an original of "abc" stops at the too-short check, and the
     * new fields are never examined.
     */
    private boolean verifyPassword() {
        boolean failed=false;
        if (input_original_password.getText().toString().trim().equalsIgnoreCase("")) {
           showToast("请输入原始密码");
            failed=true;
        } else if (input_original_password.getText().toString().length()<6){
            showToast("密码不能少于6位");
            failed=true;
        } else if (input_set_password.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入新密码");
            failed=true;
        } else if (input_set_password.getText().toString().length()<6){
            showToast("密码不能少于6位");
            failed=true;
        }else if (input_sure_password.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入确认密码");
            failed=true;
        }else if (input_sure_password.getText().toString().length()<6){
            showToast("密码不能少于6位");
            failed=true;
        }else if (!input_set_password.getText().toString().equals(input_sure_password.getText().toString())){
            showToast("新密码两次输入不一致");
            failed=true;
        }
        return failed;
    }

}
