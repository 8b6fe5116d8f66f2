/*
 * Collects a group-purchase sign-up for one house and posts it to the server. Launch extras supply
 * the house, its detail bean and an optional preset agent, and two picker screens return the
 * chosen unit type and agent through onActivityResult. When the stored login flag is set, the
 * account phone is fetched and the SMS-code row stays hidden while the phone field still matches
 * it. Otherwise the row is shown, and the code returned by the send request is kept in
 * verificationCode. checkInput gates submit, and a shared Timer drives the resend-button countdown
 * until a new send or onDestroy cancels it.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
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
import com.obveren.zworld.domain.params.home.AddGroupPurchaseParams;
import com.obveren.zworld.domain.params.login.VerificationCodeParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.NewHouseDetailResult;
import com.obveren.zworld.domain.result.login.VerificationCodeResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.LoginReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupPurchaseActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_input_price)
    TextView tvHouseName;
    /**
     * Seconds left in the resend countdown. The Timer thread writes it and the UI thread reads it,
     * and it is reset to 60 at each start and when the countdown ends.
     */
    private int time = 60;
    @BindView(R.id.send_Verificationcode)
    TextView sendVerificationcode;
    @BindView(R.id.et_input_user_name)
    ContainsEmojiEditText edInputUserName;
    @BindView(R.id.phonenumber)
    ContainsEmojiEditText phonenumber;
    @BindView(R.id.ll_input_verify_code)
    LinearLayout verifyCodeLL;
    @BindView(R.id.input_Verificationcode)
    ContainsEmojiEditText input_Verificationcode;
    @BindView(R.id.tv_choose_huxing)
    TextView tv_choose_huxing;
    @BindView(R.id.tv_choose_agent)
    TextView tv_choose_agent;
    /**
     * Read once from Remember in initViews; it decides whether account data is fetched and whether
     * the code row starts hidden.
     */
    private boolean isLogin = false;
    /**
     * Phone number from the account fetch. The phone watcher compares the field against it, so it
     * stays empty until that request succeeds.
     */
    private String userphone = "";
    /**
     * Code returned by the last successful send request. checkInput compares the typed code to it,
     * and it stays empty if the server never sent one.
     */
    private String verificationCode = "";
    /**
     * The running countdown Timer, kept so that a new send or onDestroy can cancel it.
     */
    private Timer countdownTimer;
    private String houseId = "";
    /**
     * Unit-type name returned by the type picker, sent as the intention type.
     */
    private String huxing = "";
    /**
     * Either preset from the launch intent or set by the agent picker; submit sends it as the
     * agent user id.
     */
    private String agentId = "";
    private String agentName = "";
    private String houseName = "";
    private NewHouseDetailResult.DataBean dataBean;


    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private final int REQUEST_CHOOSE_HUXING_CODE = 0;
    private final int REQUEST_CHOOSE_AGENT_CODE = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_group_purhcase;
    }

    @Override
    public void initVariables() {
        // getStringExtra yields null for a missing key; initView guards against that for houseName
        // and for the agent pair. The detail bean is passed on to both pickers.
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        dataBean = (NewHouseDetailResult.DataBean) getIntent().getExtras().getSerializable("bundle");
        agentId = getIntent().getStringExtra("agentId");
        agentName = getIntent().getStringExtra("agentName");
    }

    @Override
    public void initViews() {
        // Binding must happen before any view field is used, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
        toolbarTitle.setText("团购");
        isLogin = Remember.getBoolean("login_status", false);
        initView();
    }

    /**
     * For a logged-in user the account request is started first and the watcher is attached after
     * it. The response arrives later on the main thread, so its setText on the phone field passes
     * through the watcher, which sees a match and hides the code row. Signed-out users start with
     * the row shown, and with no watcher attached it stays visible. A preset agent is shown only
     * when both its id and its name are non-empty.
     */
    private void initView() {
        if (isLogin) {
            initPeopleData();
            phonenumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit away from the account phone, such as changing one digit, shows the
                    // code row again so the new number must be verified. Restoring the exact
                    // number hides the row.
                    if (phonenumber.getText().toString().equals(userphone)) {
                        verifyCodeLL.setVisibility(View.GONE);
                    } else {
                        verifyCodeLL.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            verifyCodeLL.setVisibility(View.VISIBLE);
        }
        if (houseName != null) {
            tvHouseName.setText(houseName);
        }
        if (agentId != null && !agentId.equals("") && agentName != null && !agentName.equals("")) {
            tv_choose_agent.setText(agentName);
            tv_choose_agent.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Fetches the account data with the stored token behind a loading dialog. On flag 1 it fills
     * the phone field and hides the code row; on another flag it shows the server message. A null
     * body or a network failure only closes the dialog, leaving the row as initView set it.
     */
    private void initPeopleData() {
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
                        userphone = body.getData().getUserdata().getMobilephone();
                        phonenumber.setText(userphone);
                        verifyCodeLL.setVisibility(View.GONE);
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
     * Routes taps for submit, back, code send and the two pickers. Both pickers receive the house
     * detail bean under the key bundle, and the type picker also gets a title extra.
     */
    @OnClick({R.id.btn_sure, R.id.back, R.id.send_Verificationcode, R.id.ll_choose_huxing, R.id.ll_choose_agent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.send_Verificationcode:
                sendVerificationCode();
                break;
            case R.id.ll_choose_huxing:
                Intent intent = new Intent(GroupPurchaseActivity.this, ChooseAgentTypeActivity.class);
                intent.putExtra("title", "户型");
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle", dataBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CHOOSE_HUXING_CODE);
                break;
            case R.id.ll_choose_agent:
                Intent intent1 = new Intent(GroupPurchaseActivity.this, ChooseAgentActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("bundle", dataBean);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, REQUEST_CHOOSE_AGENT_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the picker returned RESULT_OK with data. Each branch switches
        // the label to the filled-in text colour, so checkInput no longer sees the placeholder.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_HUXING_CODE:
                    huxing = data.getStringExtra("typeName");
                    tv_choose_huxing.setText(huxing);
                    tv_choose_huxing.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                case REQUEST_CHOOSE_AGENT_CODE:
                    // The agent name is only displayed; agentId is the value submit sends.
                    agentId = data.getStringExtra("agentId");
                    tv_choose_agent.setText(data.getStringExtra("agentName"));
                    tv_choose_agent.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 发送验证码的
     */
    public void sendVerificationCode() {
        // The phone is validated on its trimmed text but sent untrimmed, with request type 3. Only
        // a flag-1 response starts the countdown. A failure flag shows the server message and a
        // network failure shows a toast, and in both cases the button stays clickable.
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写手机号码");
            return;
        }
        if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
            return;
        }
        VerificationCodeParams param = new VerificationCodeParams();
        param.setMobilephone(phonenumber.getText().toString());
        param.setType("3");
        LoginReposition mRepository = RetrofitManger.initRetrofitJava().create(LoginReposition.class);
        mRepository.getVerificationCode(param).enqueue(new Callback<VerificationCodeResult>() {
            @Override
            public void onResponse(Call<VerificationCodeResult> call, Response<VerificationCodeResult> response) {
                VerificationCodeResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        showToast("发送成功");
                        // The stored code is replaced only when the response carries one, so a
                        // missing value keeps the previous code.
                        if (body.getData().getVerification() != null) {
                            verificationCode = body.getData().getVerification();
                        }
                        verificationTime();
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<VerificationCodeResult> call, Throwable t) {
                showToast("发送失败，请检查网络");
            }
        });
    }

    /**
     * 验证码倒计时的
     */
    private void verificationTime() {
        // Cancelling the previous Timer stops two tasks from decrementing the shared time field at
        // once.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        time = 60;
        final Timer timer = new Timer();
        countdownTimer = timer;
        // The task runs at once and then every 1000 ms on the Timer's own thread, so each view
        // change is posted with runOnUiThread. For example, the first tick sets time to 59 and
        // shows it. The sixtieth tick, about 59 seconds later, reaches 0, cancels the timer and
        // restores the green resend button.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        sendVerificationcode.setTextColor(Color.parseColor("#ffffff"));
                        sendVerificationcode.setClickable(false);
                        sendVerificationcode.setText(time + "秒");
                        sendVerificationcode.setBackground(getResources().getDrawable(R.drawable.bg_grey_round4));
                    }
                });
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
                    // Resets the count for the next run, although verificationTime sets it to 60
                    // again on start anyway.
                    time = 60;
                }
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the background Timer so its tasks no longer post updates to the views of this
        // destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast: unit type, name,
     * phone format, code (only while the code row is visible), then agent. The unit type counts as
     * chosen when the label has left its placeholder or huxing is set. The agent check relies on
     * the label alone, so a preset agent shown by initView passes.
     */
    private void checkInput() {
        if (tv_choose_huxing.getText().toString().equals("请选择意向户型") && huxing.equals("")) {
            showToast("请选择意向户型");
            return;
        }
        if (edInputUserName.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写姓名");
            return;
        }
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写手机号码");
            return;
        }
        if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
            return;
        }
        // A logged-in user who keeps the account phone skips this block. Otherwise the typed code
        // must exactly equal the one returned by the send request, so a submit before any code was
        // sent is rejected.
        if (verifyCodeLL.getVisibility() == View.VISIBLE) {
            if (input_Verificationcode.getText().toString().equals("")) {
                showToast("请填写验证码");
                return;
            }
            if (verificationCode == null || verificationCode.equals("")) {
                showToast("请输入正确的验证码");
                return;
            }
            if (!input_Verificationcode.getText().toString().equals(verificationCode)) {
                showToast("请输入正确的验证码");
                return;
            }
        }
        if (tv_choose_agent.getText().toString().equals("请选择代理经纪人")) {
            showToast("请选择代理经纪人");
            return;
        }
        submit();
    }

    /**
     * Sends the house id, unit type, name, phone and agent id behind a loading dialog. On flag 1
     * it shows a toast and closes the screen; on another flag it shows the server message. A
     * network failure only closes the dialog, so the form stays open for a retry.
     */
    private void submit() {
        DialogManager.showLoading(this);
        AddGroupPurchaseParams params = new AddGroupPurchaseParams();
        params.setHouseId(houseId);
        params.setIntentiontype(huxing);
        params.setUsername(edInputUserName.getText().toString());
        params.setTelephone(phonenumber.getText().toString());
        params.setAgentuserid(agentId);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.addGroupPurchase(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                DialogManager.dimissDialog();
                NoDataResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        showToast("提交成功");
                        finish();
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }
}
