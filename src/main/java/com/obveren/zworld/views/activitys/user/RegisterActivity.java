/*
 * Registers a new account with phone number, SMS verification code and password, then signs the
 * user in much like LoginActivity. sendVerificationCode() checks the phone, requests a code and,
 * once the server confirms, starts verificationTime(), a one-second Timer that locks the send
 * button and counts down. register() checks the fields, password length and agreement toggle,
 * locks the register button while the request runs, then subscribes the user's topic, starts
 * connect() and stores session values with Remember. initPeopleData() reads the profile, sets
 * is_agent and opens MainActivity, closing this screen and LoginActivity. The timer field is
 * shared by verificationTime() and onDestroy().
 */
package com.obveren.zworld.views.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.app.CustomApplication;
import com.obveren.zworld.domain.params.login.RegisterParams;
import com.obveren.zworld.domain.params.login.VerificationCodeParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.login.RegisterResult;
import com.obveren.zworld.domain.result.login.VerificationCodeResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.LoginReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.YunBaUtils;
import com.obveren.zworld.views.activitys.MainActivity;
import com.obveren.zworld.views.activitys.WebActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends CustomBaseActivity {

    @BindView(R.id.phonenumber)
    ContainsEmojiEditText phonenumber;
    @BindView(R.id.input_Verificationcode)
    ContainsEmojiEditText input_Verificationcode;
    @BindView(R.id.password)
    ContainsEmojiEditText password;
    @BindView(R.id.send_Verificationcode)
    TextView sendVerificationcode;
    @BindView(R.id.btn_register)
    TextView btn_register;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_select_agreement)
    ImageView agreementIv;

    /**
     * Seconds left on the resend countdown; it is reduced on the Timer thread and reset to 60 both
     * when a countdown starts and when it ends.
     */
    private int time = 60;
    /**
     * Mirrors the agreement image; it starts true, so the agreement counts as accepted until
     * tapped, and register() refuses while it is false.
     */
    private boolean isSelect = true;
    /**
     * The most recent countdown Timer, null until a code is first sent; kept so a new countdown or
     * onDestroy() can cancel it.
     */
    private Timer timer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Set after bind(), since toolbarTitle is a bound view.
        toolbarTitle.setText("注册");

    }

    @OnClick({R.id.back, R.id.send_Verificationcode, R.id.btn_register,R.id.iv_select_agreement,R.id.tv_disclaime_rstatement})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_Verificationcode:
                sendVerificationCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.iv_select_agreement:
                // The image and isSelect are flipped together so the picture always matches the
                // value register() checks.
                if (isSelect) {
                    agreementIv.setImageResource(R.mipmap.choice_n3x);
                    isSelect = false;
                } else {
                    agreementIv.setImageResource(R.mipmap.choice_y3x);
                    isSelect = true;
                }
                break;
            case R.id.tv_disclaime_rstatement:
                // The agreement page opens in WebActivity, which takes its title and page address
                // as the "title" and "url" extras.
                intent = new Intent(RegisterActivity.this,WebActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("url","http://www.app-host.example/view/page/initialization/registered.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        // Same phone checks as verifyPhone(); the trimmed value is checked but the raw text is
        // sent.
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
        } else {
            VerificationCodeParams params = new VerificationCodeParams();
            params.setMobilephone(phonenumber.getText().toString());
            params.setType("1");
            LoginReposition reposition = RetrofitManger.initRetrofitJava().create(LoginReposition.class);
            Call<VerificationCodeResult> call = reposition.getVerificationCode(params);
            call.enqueue(new Callback<VerificationCodeResult>() {
                @Override
                public void onResponse(Call<VerificationCodeResult> call, Response<VerificationCodeResult> response) {
                    VerificationCodeResult result = response.body();
                    // A null body ends silently; the countdown starts only after the server
                    // confirms, so a refused request leaves the send button usable.
                    if (result != null) {
                        if (result.getFlag() == 1) {
                            showToast("发送成功");
                            verificationTime();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VerificationCodeResult> call, Throwable t) {
                    showToast("发送失败，请检查网络");
                }
            });
        }
    }

    /**
     * 验证码倒计时
     */
    private void verificationTime() {

        // A second call cancels the running countdown first, so only one task is reducing the
        // shared time at once.
        if (this.timer != null) {
            this.timer.cancel();
        }
        time = 60;
        // The local final copy lets the task cancel its own Timer even after this.timer points to
        // a newer one.
        final Timer timer = new Timer();
        this.timer = timer;

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so every view change below is posted
                // with runOnUiThread().
                time -= 1;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendVerificationcode.setTextColor(Color.parseColor("#ffffff"));
                        sendVerificationcode.setClickable(false);
                        // Trace: the first run comes at delay 0 and shows "59秒"; one second per
                        // run, the label reaches "0秒" after 59 more runs.
                        sendVerificationcode.setText(time + "秒");
                        sendVerificationcode.setBackground(getResources().getDrawable(R.drawable.bg_grey_round4));
                    }
                });

                // At zero, the "0秒" update is already posted, and the reset is posted after it, so
                // the button ends clickable with the resend text and green background.
                if (time == 0) {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendVerificationcode.setTextColor(Color.parseColor("#ffffff"));
                            sendVerificationcode.setClickable(true);
                            sendVerificationcode.setText("重新发送");
                            sendVerificationcode.setBackground(getResources().getDrawable(R.drawable.bg_green_round4));
                        }
                    });
                    // Reset so the next countdown starts from 60, alongside the reset done in
                    // verificationTime().
                    time = 60;
                }

            }
        };
        // Delay 0 and a 1000 ms period: the first tick happens at once, then one per second.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the task posts no more view updates to a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void register() {
        // verifyPhone() returns true on the first missing or invalid field, having already shown
        // its toast.
        if (verifyPhone()) {
            DialogManager.dimissDialog();
        } else if (password.getText().toString().length() < 6) {
            showToast("密码至少6位");
            DialogManager.dimissDialog();
        }else if (!isSelect) {
            showToast("请查看用户协议");
            DialogManager.dimissDialog();
        } else {
            //防止重复点击
            btn_register.setClickable(false);
            // Phone, password and code go out as typed, untrimmed.
            RegisterParams params = new RegisterParams();
            params.setMobilephone(phonenumber.getText().toString());
            params.setPassword(password.getText().toString());
            params.setVerification(input_Verificationcode.getText().toString());
            LoginReposition reposition = RetrofitManger.initRetrofitJava().create(LoginReposition.class);
            Call<RegisterResult> call = reposition.register(params);
            call.enqueue(new Callback<RegisterResult>() {
                @Override
                public void onResponse(Call<RegisterResult> call, Response<RegisterResult> response) {
                    RegisterResult result = response.body();
                    // The button is unlocked on any reply before the body is checked, so a null
                    // body or a failing flag still allows another try; onFailure() unlocks it too.
                    btn_register.setClickable(true);
                    if (result != null) {
                        // This result's flag is compared as the string "1", while the other
                        // results here use the int 1.
                        if (result.getFlag().equals("1")) {
                            //订阅用户自己的专属频道
                            YunBaUtils.subscribeUserIdTopic(RegisterActivity.this
                                    , "ZeroWorld_" + result.getData().getUser().getId());
                            //重新获得订阅的频道
                            YunBaUtils.getTopicList(RegisterActivity.this);

                            // Same sign-in sequence as LoginActivity: push topic, RongIM
                            // connection, then the session values.
                            connect(result.getData().getUser().getRongyunToken(), result.getData());
                            Remember.putBoolean("login_status", true);
                            Remember.putString("token_value", result.getData().getToken());
                            Remember.putString("user_id", result.getData().getUser().getId() + "");
                            // Stored as false for now; initPeopleData() overwrites it when the
                            // profile shows agent state "1".
                            Remember.putBoolean("is_agent", false);
                            if (result.getData().getUser().getUsername() != null) {
                                Remember.putString("user_name", result.getData().getUser().getUsername());
                            }
                            Remember.putString("rongtoken", result.getData().getUser().getRongyunToken());
                            // No success toast here; the move to MainActivity happens in
                            // initPeopleData()'s callback.
                            initPeopleData();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegisterResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                    btn_register.setClickable(true);
                }
            });
        }
    }

    /**
     * 验证是否填写
     */
    private boolean verifyPhone() {
        // Checks run in order and stop at the first failure; the code is tested for emptiness
        // without trimming, so a code of only spaces passes.
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入手机号码");
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
        } else if (input_Verificationcode.getText().toString().equals("")) {
            showToast("请输入注册码");
        } else if (password.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请设置密码");
        } else {
            return false;
        }
        return true;
    }

    private void initPeopleData() {
        // The loading dialog shown here is dismissed in both callbacks.
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<UserInfoResult> call = reposition.getUserInfo(params);
        call.enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Same agent rule as LoginActivity: agentInfo and agentMan present and
                        // state exactly "1".
                        if ((result.getData().getAgentInfo() != null) && (result.getData().getAgentInfo().getAgentMan() != null) && ("1".equals(result.getData().getAgentInfo().getAgentMan().getAgentManState()))) {
                            Remember.putBoolean("is_agent", true);
                        } else {
                            Remember.putBoolean("is_agent", false);
                        }
                        // After MainActivity starts, this screen finishes and finishActivity() is
                        // asked to close LoginActivity as well.
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        RegisterActivity.this.finish();
                        RegisterActivity.this.finishActivity(LoginActivity.class);
                    } else {
                        showToast(result.getMessage());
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
     * 连接融云服务器
     */
    private void connect(String rongToken, final RegisterResult.DataBean result) {
        // Connects only when the current process name from CustomApplication matches the package
        // name.
        if (getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    Log.e("---------------", "--onSuccess" + s);
                    // The RongIM profile and rong* keys are set only when both username and icon
                    // are present; if either is null, nothing is stored, unlike LoginActivity,
                    // which accepts a null icon.
                    if (result.getUser().getUsername() != null && result.getUser().getIcon() != null) {
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(result.getUser().getId() + "",
                                result.getUser().getUsername(), Uri.parse(result.getUser().getIcon())));
                        Remember.putString("rongid", result.getUser().getId() + "");
                        Remember.putString("rongname", result.getUser().getUsername());
                        Remember.putString("rongavatar", result.getUser().getIcon());
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // By the time this runs, register() has already stored the session values;
                    // this callback only logs the code and shows a toast.
                    Log.e("ssssssssssssssss", errorCode + "");
                    showToast("注册失败");
                }
            });
        }
    }

}
