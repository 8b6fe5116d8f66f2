/*
 * Collects one personal rental or sale listing and posts it to the server. The mode comes from the
 * "managestate" extra. The four selector rows open picker screens, and onActivityResult copies
 * their ids into fields that submit() later reads. A logged-in user's account phone is fetched to
 * prefill the phone box, and the code row stays hidden while the box matches that number. For any
 * other number, sendVerificationCode() stores the code returned by the server and starts a 60-step
 * countdown, and checkInput() compares the typed code with that stored value before calling
 * submit().
 */
package com.obveren.zworld.views.activitys.publish;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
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
import com.obveren.zworld.domain.params.login.VerificationCodeParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.params.publish.PublishPersonalHouseParams;
import com.obveren.zworld.domain.result.login.VerificationCodeResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.domain.result.publish.GetConfigureListResult;
import com.obveren.zworld.domain.result.publish.PublishPersonalHouseResult;
import com.obveren.zworld.reposition.LoginReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.reposition.PublishReposition;
import com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity;
import com.obveren.zworld.views.activitys.me.ChooseConfigureActivity;
import com.obveren.zworld.views.activitys.me.EstateDictionaryActivity;
import com.obveren.myutils.widght.AndroidBug5497Workaround;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布个人出租/出售房源
 */

public class PublishPersonalHouseActivity extends CustomBaseActivity {


    @BindView(R.id.tv_choose_type)
    TextView chooseTypeTv;
    @BindView(R.id.tv_choose_configure)
    TextView chooseConfigureTv;
    @BindView(R.id.tv_choose_estate)
    TextView chooseEstateTv;
    @BindView(R.id.tv_trading)
    TextView tradingTv;

    @BindView(R.id.tv_price_danwei)
    TextView tv_price_danwei;

    @BindView(R.id.ed_input_price)
    ContainsEmojiEditText edInputPrice;//价格

    @BindView(R.id.tv_choose_orientation)
    TextView tv_choose_orientation;//朝向

    @BindView(R.id.et_input_size)
    ContainsEmojiEditText et_input_size;//面积

    @BindView(R.id.et_input_floor_now)
    ContainsEmojiEditText et_input_floor_now;//楼层所在层

    @BindView(R.id.et_input_floor_all)
    ContainsEmojiEditText et_input_floor_all;//楼层总层数

    @BindView(R.id.et_input_shi)
    ContainsEmojiEditText et_input_shi;//户型   几室

    @BindView(R.id.et_input_ting)
    ContainsEmojiEditText et_input_ting;//户型   几厅

    @BindView(R.id.et_input_wei)
    ContainsEmojiEditText et_input_wei;//户型   几卫

    @BindView(R.id.et_input_user_name)
    ContainsEmojiEditText edInputUserName;//业主名字

    @BindView(R.id.phonenumber)
    ContainsEmojiEditText phonenumber;
    @BindView(R.id.input_Verificationcode)
    ContainsEmojiEditText input_Verificationcode;//验证码
    @BindView(R.id.send_Verificationcode)
    TextView sendVerificationcode;//发送验证码


    /**
     * Row holding the code input. Its visibility at submit time decides whether checkInput()
     * demands a matching code, so the phone watcher and the user-info callback both toggle it.
     */
    @BindView(R.id.ll_input_verify_code)
    LinearLayout verifyCodeLL;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Seconds left in the resend countdown. The timer thread decrements it, and the UI runnables
     * read it to draw the button label.
     */
    private int time = 60;
    /**
     * Holds the running countdown so a new send, or onDestroy, can cancel it first. Without this,
     * two timers would decrement time at once.
     */
    private Timer countdownTimer;
    /**
     * Account phone from the user-info call. It stays empty when logged out or when that call
     * fails, so any typed number then differs from it.
     */
    private String userphone = "";
    /**
     * Code returned by the last successful send. checkInput() matches the typed code against it,
     * and while it is empty no code is accepted.
     */
    private String verificationCode = "";

    /**
     * Request codes route each picker result in onActivityResult. They must stay distinct from
     * each other.
     */
    private final int REQUEST_CHOOSE_TYPE_CODE = 0;
    private final int REQUEST_CHOOSE_ESTATE_CODE = 1111;
    private final int REQUEST_CHOOSE_CONFIGURE_CODE = 2222;
    private final int REQUEST_CHOOSE_ORIENTATION_CODE = 1113;
    /**
     * Read from preferences in initViews and sent as the city id.
     */
    private String cityCode = "";
    /**
     * District and trading ids arrive together from the estate picker. They stay empty until an
     * estate is chosen.
     */
    private String districtId = "";
    private String tradingId = "";
    private String managestate = "";
    private String chooseType = "";
    private String chooseEstate = "";
    /**
     * Objects returned by the configuration picker. Only their tids go into chooseConfigureId,
     * which is the list actually sent.
     */
    private List<GetConfigureListResult.DataBean> chooseConfigure = new ArrayList<>();
    private List<String> chooseConfigureId = new ArrayList<>();
    private String orientation = "";//朝向
    private String userId = "";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_personal_house;
    }

    @Override
    public void initVariables() {
        // Any value other than "1" or "2" leaves the title, unit and input type at their layout
        // defaults.
        managestate = getIntent().getStringExtra("managestate");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Mode "1" limits price to whole numbers, while mode "2" adds the decimal flag so the
        // two-decimal filter below can apply.
        if (managestate.equals("1")) {
            toolbarTitle.setText("\u53d1\u5e03\u4e2a\u4eba\u51fa\u79df\u623f\u6e90");
            tv_price_danwei.setText("\u5143");
            edInputPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (managestate.equals("2")) {
            toolbarTitle.setText("\u53d1\u5e03\u4e2a\u4eba\u51fa\u552e\u623f\u6e90");
            tv_price_danwei.setText("\u4e07\u5143");
            edInputPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        AndroidBug5497Workaround.assistActivity(this);
        // The city code and user id come from stored preferences, with "" as the value when
        // absent.
        cityCode = Remember.getString("choose_city_code", "");
        userId = Remember.getString("user_id", "");
        // initView() runs after ButterKnife.bind, because it touches bound views and may start the
        // user-info request.
        initView();

        // Price filter that rewrites the box in place. Each setText fires this watcher again, and
        // the rewritten text no longer meets the condition, so the recursion stops after one extra
        // pass.
        edInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps decimals at two digits. For example, "12.345" has length 6 and the dot at
                // index 2, so 6-1-2=3>2, and it is cut to subSequence(0,5)="12.34" with the cursor
                // moved to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        edInputPrice.setText(s);
                        edInputPrice.setSelection(s.length());
                    }
                }

                // Blocks leading zeros. "05" starts with "0", is longer than 1, and has no dot at
                // index 1, so it collapses to "0". "0.5" passes through unchanged.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edInputPrice.setText(s.subSequence(0, 1));
                        edInputPrice.setSelection(1);
                    }
                } else if (s.toString().startsWith(".")) {
                    edInputPrice.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same two-decimal and leading-zero rules as the price box, applied to the area field.
        et_input_size.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        et_input_size.setText(s);
                        et_input_size.setSelection(s.length());
                    }
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_input_size.setText(s.subSequence(0, 1));
                        et_input_size.setSelection(1);
                    }
                } else if (s.toString().startsWith(".")) {
                    et_input_size.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // A stored "login_status" flag decides the path. Logged-in users get a prefilled number
        // and a watcher, while everyone else always sees the code row.
        boolean isLogin = Remember.getBoolean("login_status", false);
        if (isLogin) {
            initPeopleData();

            // The watcher compares the whole box with userphone on every change. Typing back the
            // account number hides the row again, and any edit away from it shows the row.
            phonenumber.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (phonenumber.getText().toString().equals(userphone)) {//号码与账号不一致时，验证码输入框一直处于展示，反之隐藏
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
            // With no login there is no account number to compare against, so a code is always
            // required.
            verifyCodeLL.setVisibility(View.VISIBLE);
        }
    }

    private void initPeopleData() {
        // The loading dialog is dismissed in both onResponse and onFailure.
        DialogManager.showLoading(PublishPersonalHouseActivity.this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {

                DialogManager.dimissDialog();
                UserInfoResult body = response.body();
                // A null body (a non-2xx response) or a flag other than 1 leaves the phone box
                // empty and the row state unchanged. A non-1 flag also shows the server message.
                if (body != null) {
                    if (body.getFlag() == 1) {
                        // The setText below fires the phone watcher, which finds the text equal to
                        // userphone and hides the row. The explicit GONE repeats that result.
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
                // On network failure userphone stays "", so the row stays visible once the user
                // types a number.
                DialogManager.dimissDialog();
            }
        });
    }

    @OnClick({R.id.btn_sure, R.id.ll_choose_estate, R.id.back, R.id.send_Verificationcode, R.id.ll_choose_orientation,
            R.id.ll_choose_type, R.id.ll_choose_configure})
    public void onClick(View view) {
        // Every picker is launched for a result, and its request code tells onActivityResult which
        // fields to fill.
        switch (view.getId()) {

            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.ll_choose_estate:
                Intent intent1 = new Intent(PublishPersonalHouseActivity.this, EstateDictionaryActivity.class);
                // The "fromActivity" extra is passed to the estate screen, and the estate id comes
                // back under request code 1111.
                intent1.putExtra("fromActivity", "choose");
                startActivityForResult(intent1, REQUEST_CHOOSE_ESTATE_CODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.send_Verificationcode:
                sendVerificationCode();
                break;
            case R.id.ll_choose_orientation:
                Intent intent3 = new Intent(this, ChooseAgentTypeActivity.class);//选择朝向
                // The same ChooseAgentTypeActivity serves both orientation and house type. Only
                // the title extra and the request code tell the two apart.
                intent3.putExtra("title", "\u671d\u5411");
                startActivityForResult(intent3, REQUEST_CHOOSE_ORIENTATION_CODE);
                break;
            case R.id.ll_choose_type:
                Intent intent = new Intent(this, ChooseAgentTypeActivity.class);//选择房源类型
                intent.putExtra("title", "\u623f\u6e90\u7c7b\u578b");
                startActivityForResult(intent, REQUEST_CHOOSE_TYPE_CODE);
                break;
            case R.id.ll_choose_configure:
                Intent intent2 = new Intent(this, ChooseConfigureActivity.class);//选择配置列表
                intent2.putExtra("title", "\u914d\u7f6e\u5217\u8868");
                startActivityForResult(intent2, REQUEST_CHOOSE_CONFIGURE_CODE);

                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        // Empty and malformed numbers are rejected locally, before any request is built.
        if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else {
            VerificationCodeParams params = new VerificationCodeParams();
            // The untrimmed box text is sent, even though validation used the trimmed value.
            params.setMobilephone(phonenumber.getText().toString());
            params.setType("3");
            LoginReposition reposition = RetrofitManger.initRetrofitJava().create(LoginReposition.class);
            reposition.getVerificationCode(params).enqueue(new Callback<VerificationCodeResult>() {
                @Override
                public void onResponse(Call<VerificationCodeResult> call, Response<VerificationCodeResult> response) {
                    VerificationCodeResult body = response.body();
                    if (body != null) {
                        if (body.getFlag() == 1) {
                            showToast("\u53d1\u9001\u6210\u529f");
                            // The countdown starts only after the server confirms the send. A
                            // failed request leaves the button clickable and keeps the previously
                            // stored code.
                            verificationCode = body.getData().getVerification();
                            verificationTime();
                        } else {
                            showToast(body.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VerificationCodeResult> call, Throwable t) {
                    // Network failure shows a toast only, with no retry and no countdown.
                    showToast("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                }
            });
        }
    }


    private void verificationTime() {
        // Cancels any earlier countdown before starting a new one, so only one timer ever
        // decrements time.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Resets to 60 so that a restart mid-countdown begins from the full length.
        time = 60;
        final Timer timer = new Timer();
        countdownTimer = timer;
        // The first tick runs at once and then repeats every 1000 ms. Tick n leaves time at 60-n,
        // so the button shows 59 first and reaches 0 on the 60th tick, about 59 seconds after the
        // send.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, so every view change below is posted through
                // runOnUiThread.
                time--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendVerificationcode.setTextColor(Color.parseColor("#ffffff"));
                        sendVerificationcode.setClickable(false);
                        sendVerificationcode.setText(time + "\u79d2");
                        sendVerificationcode.setBackground(getResources().getDrawable(R.drawable.bg_grey_round4));
                    }
                });
                // Once time reaches 0, the timer is cancelled and a runnable restores the
                // clickable button. That runnable is queued after the one showing the final count.
                if (time == 0) {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendVerificationcode.setTextColor(Color.parseColor("#ffffff"));
                            sendVerificationcode.setClickable(true);
                            sendVerificationcode.setText("\u91cd\u65b0\u53d1\u9001");
                            sendVerificationcode.setBackground(getResources().getDrawable(R.drawable.bg_green_round4));
                        }
                    });
                    // Restores the full value so the next countdown starts from 60.
                    time = 60;
                }
            }
        }, 0, 1000);
    }

    private void checkInput() {
        // Each check compares a label or box against a fixed string and stops at the first
        // failure. A label still equal to its fixed string counts as not yet chosen, because only
        // onActivityResult changes these labels.
        if (chooseTypeTv.getText().toString().equals("\u8bf7\u9009\u62e9\u7c7b\u578b")) {
            showToast("\u8bf7\u9009\u62e9\u7c7b\u578b");
        } else if (chooseEstateTv.getText().toString().equals("\u8bf7\u9009\u62e9\u697c\u76d8\u540d\u79f0")) {
            showToast("\u8bf7\u9009\u62e9\u697c\u76d8\u540d\u79f0");
        } else if (edInputPrice.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u8f93\u5165\u4ef7\u683c");
        } else if (chooseConfigureTv.getText().toString().equals("\u8bf7\u9009\u62e9\u914d\u7f6e")) {
            showToast("\u8bf7\u9009\u62e9\u914d\u7f6e");

        } else if (et_input_size.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u586b\u5199\u9762\u79ef");
        } else if (et_input_floor_now.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u586b\u5199\u697c\u5c42\u6240\u5728\u5c42");

        } else if (et_input_floor_all.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u586b\u5199\u697c\u5c42\u603b\u5c42\u6570");

        } else if (tv_choose_orientation.getText().toString().equals("\u8bf7\u9009\u62e9\u671d\u5411")) {
            showToast("\u8bf7\u9009\u62e9\u671d\u5411");

        } else if (et_input_shi.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u586b\u5199\u6237\u578b\u5ba4");

        } else if (et_input_ting.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u586b\u5199\u6237\u578b\u5385");

        } else if (et_input_wei.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u586b\u5199\u6237\u578b\u536b");

        } else if (edInputUserName.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
        } else if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else {
            // The row's visibility, not login status, decides whether a code is checked. A
            // logged-in user who kept the account number skips straight to submit().
            if (verifyCodeLL.getVisibility() == View.VISIBLE) {
                if (input_Verificationcode.getText().toString().equals("")) {
                    showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                } else if (verificationCode == null || verificationCode.equals("")) {
                    showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
                } else if (!input_Verificationcode.getText().toString()
                        .equals(verificationCode)) {
                    showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
                } else {
                    submit();
                }
            } else {
                // This path covers the account number left unchanged, with the row hidden by the
                // watcher or the user-info callback.
                submit();
            }
        }
    }

    /**
     * 发布房源
     */
    private void submit() {
        Log.e("========", "555555");
        DialogManager.showLoading(PublishPersonalHouseActivity.this);
        final PublishPersonalHouseParams params = new PublishPersonalHouseParams();
        // Ids come from preferences and the pickers, and the numeric fields are sent as the raw
        // text of their boxes. The building name is taken from the label, not from chooseEstate.
        params.setUserId(userId);
        params.setCityId(cityCode);
        params.setDistrictId(districtId);
        params.setTradingId(tradingId);
        params.setManagestate(managestate);
        params.setHouseType(chooseType);
        params.setBuildingName(chooseEstateTv.getText().toString());
        // This list of configuration tids is rebuilt on each configure pick. It is empty if the
        // picker returned nothing.
        params.setHouseConfig(chooseConfigureId);
        params.setPrice(edInputPrice.getText().toString());
        params.setpArea(et_input_size.getText().toString());
        params.setpFloorNum(et_input_floor_now.getText().toString());
        params.setpTotalFloorNum(et_input_floor_all.getText().toString());
        params.setpDirection(orientation);
        params.setpBedRoom(et_input_shi.getText().toString());
        params.setpToilet(et_input_wei.getText().toString());
        params.setpLiveRoom(et_input_ting.getText().toString());
        params.setOwnerName(edInputUserName.getText().toString());
        params.setOwnerTelephone(phonenumber.getText().toString());

        // This call uses initRetrofitJava2, while the other requests in this screen use
        // initRetrofitJava.
        PublishReposition reposition = RetrofitManger.initRetrofitJava2().create(PublishReposition.class);
        reposition.publishPersonalHouse(params).enqueue(new Callback<PublishPersonalHouseResult>() {
            @Override
            public void onResponse(Call<PublishPersonalHouseResult> call, Response<PublishPersonalHouseResult> response) {
                Log.e("========", "555555ssss");
                DialogManager.dimissDialog();
                PublishPersonalHouseResult body = response.body();
                if (body != null) {
                    // Only flag 1 closes the screen. Any other flag shows the server message and
                    // keeps the form so the user can retry.
                    if (body.getFlag() == 1) {//发布成功
                        showToast("\u53d1\u5e03\u6210\u529f");
                        finish();
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PublishPersonalHouseResult> call, Throwable t) {
                // Failure only dismisses the dialog and logs, leaving the form intact for another
                // attempt.
                DialogManager.dimissDialog();
                Log.e("========", "555555aaaa:" + t.getMessage());
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its TimerTask does not keep posting updates to views after the
        // screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers (no data, or a result other than RESULT_OK) leave the fields and
        // labels unchanged.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_TYPE_CODE:
                    // The display name goes into the label and the position goes into chooseType.
                    // The label text change is also what lets checkInput pass.
                    chooseTypeTv.setText(data.getStringExtra("typeName"));
                    chooseType = data.getStringExtra("typePosition");
                    chooseTypeTv.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                case REQUEST_CHOOSE_ESTATE_CODE:
                    chooseEstateTv.setText(data.getStringExtra("estateName"));
                    chooseEstate = data.getStringExtra("estateId");
                    districtId = data.getStringExtra("districtId");
                    tradingId = data.getStringExtra("tradingId");
                    // District and trading names are joined with "-" for display, while only their
                    // ids are sent.
                    tradingTv.setText(data.getStringExtra("districtName") + "-" + data.getStringExtra("tradingName"));
                    chooseEstateTv.setTextColor(getResources().getColor(R.color.text_black));
                    tradingTv.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                case REQUEST_CHOOSE_ORIENTATION_CODE:
                    orientation = data.getStringExtra("typePosition");
                    tv_choose_orientation.setText(data.getStringExtra("typeName"));
                    tv_choose_orientation.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                case REQUEST_CHOOSE_CONFIGURE_CODE:
                    // Expects a serializable list under "bundle". The id list is cleared before
                    // refilling, so repeated picks replace the earlier selection instead of adding
                    // to it.
                    chooseConfigure = (List<GetConfigureListResult.DataBean>) data.getExtras().getSerializable("bundle");
                    chooseConfigureId.clear();
                    for (int i = 0; i < chooseConfigure.size(); i++) {
                        chooseConfigureId.add(chooseConfigure.get(i).getTid());
                    }
                    chooseConfigureTv.setText("\u5df2\u9009\u62e9");
                    chooseConfigureTv.setTextColor(getResources().getColor(R.color.text_black));
                    break;
            }
        }
    }
}
