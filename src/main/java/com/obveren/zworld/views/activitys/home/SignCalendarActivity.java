/*
 * Sign-in calendar screen. On start it loads the profile header, today's sign-in record and
 * counters, and the signed days of the current month; after that the user can sign in and page
 * between months. Each request creates a HomeReposition or MeReposition from RetrofitManger and
 * updates views in its Retrofit callback. A response counts as success only when its flag is 1;
 * otherwise its message is shown as a toast. Month keys are year-MM strings with a leading zero
 * below 10, and day marks are year-MM-dd, matching the yyyy-MM-dd form of todayDate.
 */
package com.obveren.zworld.views.activitys.home;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.OnlyTokenParameterParams;
import com.obveren.zworld.domain.params.home.GetTodaySignParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.GetMonthSignResult;
import com.obveren.zworld.domain.result.home.GetTodaySignResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.SignCalendar;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignCalendarActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_user_avatar)
    StrokeCircularImageView iv_user_avatar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_month)
    TextView monthTv;
    @BindView(R.id.tv_sign_count_yes)
    TextView signCountYes;
    @BindView(R.id.tv_sign_count_no)
    TextView signCountNo;
    @BindView(R.id.ll_container)
    LinearLayout containerLL;
    @BindView(R.id.ll_sign_record_container)
    LinearLayout signRecordContainerLL;

    private TextView popupwindow_calendar_month;

    private String date = null;
    private TextView btn_signIn;
    /**
     * Signed days of the displayed month as year-MM-dd strings. Each successful getMonthSign
     * response rebuilds it from scratch.
     */
    private List<String> list = new ArrayList<>();
    private SignCalendar calendar;
    private int signCount = 0;
    /**
     * Today in yyyy-MM-dd form. It is set in initView and reused after a successful sign-in to
     * refresh the counters and mark the day.
     */
    private String todayDate = "";
    /**
     * Year-MM key of the month shown on first open; month 3 becomes year-03.
     */
    private String currentMonth = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_calendar;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first because initView and every callback use the injected views.
        ButterKnife.bind(this);
        toolbarTitle.setText("签到");
        initView();
        initPeopleData();
    }

    private void initView() {
        popupwindow_calendar_month = (TextView) findViewById(R.id.popupwindow_calendar_month);
        btn_signIn = (TextView) findViewById(R.id.btn_signIn);

        // 控件
        calendar = (SignCalendar) findViewById(R.id.popupwindow_calendar);
        // Provisional label. The block below overwrites it with a zero-padded month once todayDate
        // is parsed.
        popupwindow_calendar_month.setText(calendar.getCalendarYear() +
                "年" + calendar.getCalendarMonth() + "月");

        todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Pads months 1 to 9 so the key matches the two-digit month of yyyy-MM-dd. Month 3 gives
        // year-03 and month 11 gives year-11.
        if (calendar.getCalendarMonth()<10){
            currentMonth = calendar.getCalendarYear() +
                    "-0" + calendar.getCalendarMonth();
        }else{
            currentMonth = calendar.getCalendarYear() +
                    "-" + calendar.getCalendarMonth();
        }
        // Both requests run asynchronously and independently. The counters and calendar marks fill
        // in whenever each one returns.
        getTodaySign(todayDate);
        getMonthSign(currentMonth);
        monthTv.setText(calendar.getCalendarYear() +
                "/" + calendar.getCalendarMonth() + "签到记录：");

        date = todayDate;
        if (date != null) {
            // Year is the text before the first dash, and month is the text between the first and
            // last dash. A middle part of 07 parses to 7 and takes the padded branch.
            int years = Integer.parseInt(date.substring(0,
                    date.indexOf("-")));
            int month = Integer.parseInt(date.substring(
                    date.indexOf("-") + 1, date.lastIndexOf("-")));
            if (month <10){
                popupwindow_calendar_month.setText(years + "年0" + month + "月");
                monthTv.setText(years + "/0" + month + "签到记录：");
                calendar.showCalendar(years, month);
            }else {
                popupwindow_calendar_month.setText(years + "年" + month + "月");
                monthTv.setText(years + "/" + month + "签到记录：");
                calendar.showCalendar(years, month);
            }
        }
        btn_signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays unclickable until the sign request returns, and both callbacks
                // re-enable it. This stops repeated taps from sending a second request meanwhile.
                btn_signIn.setClickable(false);
                addSign();
            }
        });
        // Fires when the calendar moves to another month. It relabels both headers and reloads
        // that month's marks with the same zero-padded key.
        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                if (month<10){
                    popupwindow_calendar_month.setText(year + "年0" + month + "月");
                    monthTv.setText(year + "/0" + month + "签到记录：");
                    getMonthSign(year + "-0" + month);
                }else {
                    popupwindow_calendar_month.setText(year + "年" + month + "月");
                    monthTv.setText(year + "/" + month + "签到记录：");
                    getMonthSign(year + "-" + month);
                }


            }
        });
    }

    private void initPeopleData() {
        // Closes any dialog already showing before opening the loading dialog, so only one is on
        // screen.
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body = response.body();
                // The dialog is already dismissed at this point. A null body, as Retrofit gives
                // for a non-2xx response, or a finishing activity ends the callback without
                // touching the header.
                if (body == null || isFinishing()) {
                    return;
                }
                if (body.getFlag() == 1) {
                    // The name comes from the agent data and the avatar from the user data. A null
                    // or empty value keeps the layout's default, and a failed avatar load shows
                    // the smallhead image.
                    String username = body.getData().getAgentInfo().getAgentMan().getUserName();
                    String mobilephone = body.getData().getUserdata().getMobilephone();
                    if (username != null && !username.equals("")) {
                        tv_user_name.setText(username);
                    }
                    String userAvatar = body.getData().getUserdata().getIcon();
                    if (userAvatar != null && !userAvatar.equals("")) {
                        Glide.with(SignCalendarActivity.this).load(userAvatar).error(R.mipmap.smallhead).into(iv_user_avatar);
                    }
                } else {
                    showToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    private void addSign() {
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        OnlyTokenParameterParams params = new OnlyTokenParameterParams(getToken());
        reposition.sign(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                btn_signIn.setClickable(true);
                NoDataResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        showToast("签到成功");
                        getTodaySign(todayDate);
                        // Marks today directly, so the calendar shows the new sign-in without a
                        // month reload. The posted event lets other EventBus subscribers reload
                        // user info.
                        calendar.addMark(todayDate, 0);
                        EventBus.getDefault().post(new UserInfoDataEvent());
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                btn_signIn.setClickable(true);
            }
        });
    }

    private void addSignRecordView(List<GetTodaySignResult.DataBean.ListBean> beanList) {
        // Clears earlier rows, so each call replaces the record list instead of appending to it.
        signRecordContainerLL.removeAllViews();

        for (int i = 0; i < beanList.size(); i++) {
            // containerLL only supplies layout params here. Because attachToRoot is false, the row
            // is added solely to signRecordContainerLL below.
            View signRecordView = LayoutInflater.from(this).inflate(R.layout.item_sign_record_view, containerLL, false);
            TextView tv_sign_time = signRecordView.findViewById(R.id.tv_sign_time);
            tv_sign_time.setText(beanList.get(i).getSginDate());
            // Rows alternate between grey and white, starting grey at index 0.
            if (i % 2 == 0) {
                signRecordView.setBackgroundColor(getResources().getColor(R.color.bg_grey_deeade));
            } else {
                signRecordView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            signRecordContainerLL.addView(signRecordView);
        }
    }

    private void getTodaySign(String todayDate) {
        GetTodaySignParams params = new GetTodaySignParams();
        params.setToken(getToken());
        params.setDate(todayDate);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getTodaySign(params).enqueue(new Callback<GetTodaySignResult>() {
            @Override
            public void onResponse(Call<GetTodaySignResult> call, Response<GetTodaySignResult> response) {
                GetTodaySignResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        addSignRecordView(body.getData().getList());
                        signCountYes.setText("" + body.getData().getCurrentSginNumber());
                        // Both values arrive as numeric strings and are parsed before subtracting.
                        // A maximum of 30 and a current count of 12 shows 18.
                        int unsignedCount = Integer.parseInt(body.getData().getMaxSgin()) - Integer.parseInt(body.getData().getCurrentSginNumber());
                        signCountNo.setText("" + unsignedCount);
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTodaySignResult> call, Throwable t) {

            }
        });
    }

    private void getMonthSign(final String currentMonth) {
        GetTodaySignParams params = new GetTodaySignParams();
        params.setToken(getToken());
        // The month key is sent in the same date field that getTodaySign uses for a full day.
        params.setDate(currentMonth);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getMonthSign(params).enqueue(new Callback<GetMonthSignResult>() {
            @Override
            public void onResponse(Call<GetMonthSignResult> call, Response<GetMonthSignResult> response) {
                GetMonthSignResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        // Clears the list and all marks first, so days from the previously shown
                        // month do not remain after paging.
                        list.clear();
                        calendar.removeAllMarks();
                        // Each data element stands for one day: index i is day i+1. Only entries
                        // whose isSgin is the string 1 are marked, and null values are skipped.
                        for (int i = 0; i < body.getData().size(); i++) {
                            if (body.getData().get(i).getIsSgin() != null && body.getData().get(i).getIsSgin().equals("1")) {
                                // Indexes 0 to 8 are days 1 to 9 and get a leading zero. i=4 gives
                                // -05 and i=9 gives -10.
                                if (i < 9) {
                                    String monthDay = currentMonth + "-0" + (i + 1);
                                    Log.e("======", "小于10："+monthDay);
                                    list.add(monthDay);
                                    calendar.addMark(monthDay,0);
                                } else {
                                    String monthDay = currentMonth + "-" + (i + 1);
                                    Log.e("======", "大于10："+monthDay);
                                    list.add(monthDay);
                                    calendar.addMark(monthDay,0);
                                }
                            }
                        }
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMonthSignResult> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.back, R.id.history})
    public void onClick(View view) {
        // The back id closes this activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
