/*
 * Lets a user check a phone number with an SMS code and then move to SetPasswordActivity. Tapping
 * send runs sendCode: it validates the number, posts a verification-code request and, when the
 * server answers with flag 1, starts a 60-second countdown that keeps the send button disabled.
 * Tapping next step runs findPassword: it validates the number and the code, posts them for
 * checking and, when the flag is "1", opens SetPasswordActivity with the number in the
 * "mobilephone" extra. The countdown state, time and countdownTimer, is changed both on a Timer
 * thread and on the UI thread, and onDestroy cancels any running countdown.
 */
package com.obveren.zworld.views.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.login.CheckPhoneCodeParams;
import com.obveren.zworld.domain.params.login.VerificationCodeParams;
import com.obveren.zworld.domain.result.login.CheckPhoneCodeResult;
import com.obveren.zworld.domain.result.login.VerificationCodeResult;
import com.obveren.zworld.reposition.LoginReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FindPasswordActivity extends CustomBaseActivity {
    @BindView(R.id.input_phonenumber)
    ContainsEmojiEditText inputPhonenumber;
    @BindView(R.id.input_Verificationcode)
    ContainsEmojiEditText inputVerificationcode;
    @BindView(R.id.send_Verificationcode)
    TextView sendVerificationcode;

    /**
     * Seconds left in the countdown. It is decremented on each tick and reset to 60 when it
     * reaches 0: the tick at 0 ms shows "59秒", the tick at 59 s shows "0秒", and then the button is
     * restored.
     */
    private int time=60;

    // the countdown currently running, or null when the send button is free
    private Timer countdownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise keep posting view updates to an
        // activity that has been destroyed.
        if(countdownTimer!=null){
            countdownTimer.cancel();
            countdownTimer=null;
        }
        super.onDestroy();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        setToolbarTitle("忘记密码");
        LinearLayout back =(LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Proceeds only when verifyPhone returns false, that is, when the number is valid. The code
     * field is compared untrimmed, so a code made only of spaces is not treated as empty and is
     * sent to the server.
     */
    private void findPassword() {
        if(!verifyPhone()){
            if(inputVerificationcode.getText().toString().equals("")){
                showToast("请输入验证码");
            }else{
                CheckPhoneCodeParams params =new CheckPhoneCodeParams();
                params.setMobilephone(inputPhonenumber.getText().toString());
                params.setVerification(inputVerificationcode.getText().toString());

                // A new Retrofit instance and a new service proxy are built for each request.
                Retrofit retrofit=RetrofitManger.initRetrofitJava();
                LoginReposition reposition =retrofit.create(LoginReposition.class);
                Call<CheckPhoneCodeResult> call =reposition.checkPhoneCode(params);
                // The call runs asynchronously. On Android, Retrofit delivers the callback on the
                // main thread, so the toasts and startActivity can run directly inside it.
                call.enqueue(new Callback<CheckPhoneCodeResult>() {
                    @Override
                    public void onResponse(Call<CheckPhoneCodeResult> call, Response<CheckPhoneCodeResult> response) {
                        CheckPhoneCodeResult body =response.body();
                        // Retrofit gives a null body for an unsuccessful HTTP response, and that
                        // case gets the same toast as a network failure.
                        if(body==null){
                            showToast("请求失败，请稍后重试");
                            return;
                        }
                        // Here the flag is compared as the string "1", while sendCode compares its
                        // result's flag as the int 1.
                        if(body.getFlag().equals("1")){
                            Intent intent =new Intent(FindPasswordActivity.this,SetPasswordActivity.class);
                            // The number is read from the field again when the response arrives,
                            // so an edit made while the request was in flight is the number that
                            // gets passed on.
                            intent.putExtra("mobilephone",inputPhonenumber.getText().toString());
                            startActivity(intent);
                        }else{
                            showToast(body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckPhoneCodeResult> call, Throwable t) {
                        showToast("请求失败，请稍后重试");
                    }
                });

            }

        }
    }

    // returns true when the phone number is missing or invalid
    private boolean verifyPhone() {
        // Shows at most one toast. Both checks trim the input, but the callers send the untrimmed
        // text, so a number with a trailing space passes validation and is sent with the space.
        boolean failed=false;
        if(inputPhonenumber.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请输入手机号码");
            failed=true;
        }else {
            if (!ValidateUtils.isMobileNO(inputPhonenumber.getText().toString().trim())) {
                showToast("请填写正确的手机号码");
                failed = true;
            }
        }
        return failed;
    }

    @OnClick({R.id.send_Verificationcode, R.id.btn_next_step})
    public void onClick(View view) {
        // Both buttons share this handler, and the view's id selects the action.
        switch (view.getId()) {
            case R.id.send_Verificationcode:
                sendCode();
                break;
            case R.id.btn_next_step:
                findPassword();
                break;
        }
    }

    private void sendCode() {
        // Inverted like findPassword: the request goes out only when validation reports no
        // failure.
        if(!verifyPhone()){
            VerificationCodeParams params =new VerificationCodeParams();
            params.setMobilephone(inputPhonenumber.getText().toString());
            // Both the number and the type "2" are sent as strings.
            params.setType("2");

            Retrofit retrofit=RetrofitManger.initRetrofitJava();
            LoginReposition reposition =retrofit.create(LoginReposition.class);
            Call<VerificationCodeResult> call =reposition.getVerificationCode(params);
            call.enqueue(new Callback<VerificationCodeResult>() {
                @Override
                public void onResponse(Call<VerificationCodeResult> call, Response<VerificationCodeResult> response) {
                    VerificationCodeResult body =response.body();
                    if(body==null){
                        showToast("请求失败，请稍后重试");
                        return;
                    }
                    // The countdown starts only after the server confirms the send. A failed send
                    // leaves the button clickable, so the user can try again.
                    if(body.getFlag()==1){
                        showToast("发送成功");
                        verificationTime();
                    }else {
                        showToast(body.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<VerificationCodeResult> call, Throwable t) {
                    showToast("请求失败，请稍后重试");
                }
            });
        }
    }

    // counts down once per second, keeping the send button disabled until it reaches zero
    private void verificationTime(){
            // A new Timer is created for each successful send unless one is already counting
            // down. It runs off the main thread, so every view change goes through runOnUiThread.
            if(countdownTimer!=null){
                return;
            }
            // final so that the TimerTask can cancel its own timer and compare it with
            // countdownTimer.
            final Timer timer =new Timer();
            countdownTimer=timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer thread. The label is updated through runOnUiThread,
                    // which reads time when the posted Runnable runs.
                    time--;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendVerificationcode.setTextColor(Color.parseColor("#ffffff"));
                            sendVerificationcode.setClickable(false);
                            sendVerificationcode.setText(time+"秒");
                            sendVerificationcode.setBackground(getResources().getDrawable(R.drawable.bg_grey_round4));
                        }
                    });
                    // At zero the label for this tick has already been posted, so the restore
                    // Runnable posted next runs after it and "重新发送" replaces "0秒".
                    if(time==0){
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendVerificationcode.setTextColor(Color.parseColor("#ffffff"));
                                // Only the timer that owns the slot clears it, and freeing the
                                // slot lets the next successful send start a new countdown.
                                if(countdownTimer==timer){
                                    countdownTimer=null;
                                }
                                sendVerificationcode.setClickable(true);
                                sendVerificationcode.setText("重新发送");
                                sendVerificationcode.setBackground(getResources().getDrawable(R.drawable.bg_green_round4));
                            }
                        });
                        // Reset on the Timer thread, so the next countdown starts again from 60.
                        time=60;
                    }
                }
            },0,1000);

    }
}
