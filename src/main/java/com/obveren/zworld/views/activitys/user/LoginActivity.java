/*
 * Signs a user in with phone number and password, and also leads to password recovery and
 * registration. A tap on the login button runs login(), which checks the fields through
 * verifyPhone() and posts the credentials with Retrofit. On flag 1 it subscribes the user's own
 * topic through YunBaUtils, starts the RongIM connection in connect(), and stores the session
 * values with Remember. initPeopleData() then loads the profile, records is_agent and opens
 * MainActivity. The RongIM profile keys are written only when that connection succeeds, so they
 * may be stored after MainActivity has opened.
 */
package com.obveren.zworld.views.activitys.user;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.app.CustomApplication;
import com.obveren.zworld.domain.params.login.LoginParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.login.LoginResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.LoginReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.YunBaUtils;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends CustomBaseActivity {


    @BindView(R.id.phonenumber)
    ContainsEmojiEditText phonenumber;
    @BindView(R.id.password)
    ContainsEmojiEditText password;
    @BindView(R.id.tv_register_immediately)
    TextView tv_register_immediately;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must happen before any @BindView field is touched, including the underline call
        // on the register link.
        ButterKnife.bind(this);
        TextViewUtils.setUnderline(tv_register_immediately);

    }

    @OnClick({R.id.back, R.id.tv_forget_password, R.id.btn_login, R.id.tv_register_immediately})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_forget_password:
                intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register_immediately:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void login() {
        // The loading dialog goes up before validation, so the failing-validation branch has to
        // dismiss it again; on a valid form it stays up until the login callback runs.
        DialogManager.showLoading(this);
        // verifyPhone() returns true when a field is missing or invalid and has already shown its
        // toast, so true here means stop without a request.
        if (verifyPhone()) {
            DialogManager.dimissDialog();
        } else {
            LoginParams params = new LoginParams();
            // The raw field text is sent; only the validation in verifyPhone() trims it.
            params.setMobilephone(phonenumber.getText().toString());
            params.setPassword(password.getText().toString());
            LoginReposition loginReposition = RetrofitManger.initRetrofitJava().create(LoginReposition.class);
            Call<LoginResult> call = loginReposition.login(params);
            call.enqueue(new Callback<LoginResult>() {
                @Override
                public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                    // The dialog closes on any HTTP reply; Retrofit gives a null body for a
                    // non-2xx reply, and that case ends here with no message.
                    DialogManager.dimissDialog();
                    LoginResult result = response.body();
                    if (result != null) {

                        // Flag 1 is success; any other flag shows the server's message and stores
                        // nothing.
                        if (result.getFlag() == 1) {
                            //订阅用户自己的专属频道
                            YunBaUtils.subscribeUserIdTopic(LoginActivity.this
                                    , "ZeroWorld_" + result.getData().getUser().getId());
                            //重新获得订阅的频道
                            YunBaUtils.getTopicList(LoginActivity.this);

                            // connect() only starts the connection; its callback writes the rong*
                            // keys later.
                            connect(result.getData().getUser().getRongyunToken(), result.getData());
                            Remember.putBoolean("login_status", true);
                            Remember.putString("token_value", result.getData().getToken());
                            Remember.putString("user_id", result.getData().getUser().getId() + "");
                            // When the server sends no username, the user_name value stored
                            // earlier is left unchanged.
                            if (result.getData().getUser().getUsername() != null) {
                                Remember.putString("user_name", result.getData().getUser().getUsername());
                            }
                            Remember.putString("rongtoken", result.getData().getUser().getRongyunToken());

                            //查询用户数据
                            initPeopleData();

                            showToast("登录成功");
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                    Log.e("========", "请求失败");
                    showToast("请求失败");
                }
            });
        }
    }

    /**
     * 验证是否填写
     */
    private boolean verifyPhone() {
        // Checks run in order and stop at the first failure, so only one toast shows; for example,
        // an empty phone field returns true without looking at the password.
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
        } else if (password.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入密码");
        } else {
            // The only path that returns false: the phone is present and valid and the password is
            // not blank.
            return false;
        }
        return true;
    }


    //初始化用户数据
    private void initPeopleData() {
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<UserInfoResult> call = reposition.getUserInfo(params);
        call.enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // is_agent is true only when agentInfo and agentMan are both present and
                        // the state is exactly the string "1"; a state of "0", a null state or a
                        // missing agentInfo all give false.
                        if ((result.getData().getAgentInfo() != null) && (result.getData().getAgentInfo().getAgentMan() != null) && ("1".equals(result.getData().getAgentInfo().getAgentMan().getAgentManState()))) {
                            Remember.putBoolean("is_agent", true);
                        } else {
                            Remember.putBoolean("is_agent", false);
                        }
                        // The screens tracked by the base class are closed before MainActivity is
                        // started from this context.
                        finishAllActivity();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // Only the dialog is closed on a network failure; the stored login values stay in
                // place.
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * 连接融云服务器
     */
    private void connect(String rongToken, final LoginResult.DataBean result) {
        // The RongIM connection is made only when the current process name from CustomApplication
        // matches the package name.
        if (getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token is only logged; there is no retry.
                    Log.e("===========", "rongToken错误");
                }

                @Override
                public void onSuccess(String s) {
                    // On success the user id (as a string), username and icon become the current
                    // RongIM user, and a null icon is passed as a null Uri instead of being
                    // parsed; the same values are then saved under the rong* keys.
                    Log.e("---------------", "--onSuccess" + s);
                    //融云链接成功，设置自己的用户信息
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                            result.getUser().getId() + "", result.getUser().getUsername(),
                            result.getUser().getIcon() == null ? null : Uri.parse(result.getUser().getIcon())));
                    Remember.putString("rongid", result.getUser().getId() + "");
                    Remember.putString("rongname", result.getUser().getUsername());
                    Remember.putString("rongavatar", result.getUser().getIcon());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("ssssssssssssssss", errorCode + "");
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish() makes every close of this screen, including the back button, play
        // the show/hide animation pair.
        overridePendingTransition(R.anim.show, R.anim.hide);
    }
}
