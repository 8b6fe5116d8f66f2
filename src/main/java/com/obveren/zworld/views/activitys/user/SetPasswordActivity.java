/*
 * Last step of password recovery: takes a new password twice and sends it with the phone number
 * given in the "mobilephone" intent extra. initVariables() reads that extra and setPassword() uses
 * it for the request. On a flag-1 reply the activity opens LoginActivity and closes itself and
 * FindPasswordActivity; the toolbar back button closes the same two screens.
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
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.login.SetPasswordParams;
import com.obveren.zworld.domain.result.login.SetPasswordResult;
import com.obveren.zworld.reposition.LoginReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordActivity extends CustomBaseActivity {


    @BindView(R.id.input_set_password)
    ContainsEmojiEditText input_set_password;
    @BindView(R.id.input_sure_password)
    ContainsEmojiEditText input_sure_password;
    private String mobilephone;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initVariables() {
        // Null if the extra is missing, and then sent as is.
        mobilephone = getIntent().getStringExtra("mobilephone");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        setToolbarTitle("忘记密码");
        // The back button is wired here instead of through @OnClick, so that closing this screen
        // also closes FindPasswordActivity.
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishActivity(FindPasswordActivity.class);
            }
        });
    }

    @OnClick(R.id.btn_complete)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                setPassword();
                break;
        }

    }

    /**
     * 设置密码
     */
    private void setPassword() {
        // Checks run in order and stop at the first failure: blank new password, fewer than 6
        // characters untrimmed, blank confirmation, then an exact, case-sensitive comparison, so
        // "abc123" and "abc123 " count as different.
        if (input_set_password.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请设置密码");
        } else if(input_set_password.getText().toString().length()<6){
            showToast("密码不能少于6位");
        }else if (input_sure_password.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请确认密码");
        } else if (!input_set_password.getText().toString().equals(input_sure_password.getText().toString())) {
            showToast("密码不一致");
        } else {
            SetPasswordParams params = new SetPasswordParams();
            params.setPassword(input_set_password.getText().toString());
            params.setMobilephone(mobilephone);
            LoginReposition reposition = RetrofitManger.initRetrofitJava().create(LoginReposition.class);
            Call<SetPasswordResult> call = reposition.setPassword(params);
            call.enqueue(new Callback<SetPasswordResult>() {
                @Override
                public void onResponse(Call<SetPasswordResult> call, Response<SetPasswordResult> response) {
                    SetPasswordResult result = response.body();
                    // A null body is reported as a failure here, while LoginActivity and
                    // RegisterActivity ignore it.
                    if (result == null) {
                        showToast("设置失败");
                        return;
                    }
                    if (result.getFlag() == 1) {
                        showToast("设置成功");
                        Intent intent = new Intent(SetPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // The same show/hide animation pair that LoginActivity.finish() uses.
                        overridePendingTransition(R.anim.show,R.anim.hide);
                        finish();
                        finishActivity(FindPasswordActivity.class);
                    } else {
                        showToast(result.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<SetPasswordResult> call, Throwable t) {
                    // Network failures get the same toast as a null body.
                    showToast("设置失败");

                }
            });
        }
    }
}
