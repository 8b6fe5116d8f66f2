/*
 * Shows a loan's month-by-month repayment schedule. The launching intent supplies a
 * CalculatorResult.DataBean under "bundle" and a repayment type under "huanType". initData picks
 * the equal-payment list ("benxi") or the equal-principal list ("benjin"). It inflates one row per
 * month and a year header before each block of twelve into ll_add_container. Each row shows
 * principal, interest and remaining balance scaled by 10000, with alternating row shading.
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

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.CalculatorResult;

public class SeeMonthMoneyLoanDetailActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_add_container)
    LinearLayout ll_add_container;
    private CalculatorResult.DataBean dataBean;
    /**
     * Any value other than "benxi" or "benjin", including null or empty, leaves the schedule
     * blank.
     */
    private String huanType = "";  //等额  benxi   等额本金 : benjin

    @Override
    protected int setLayoutId() {
        return R.layout.activity_month_loan_detail;
    }

    @Override
    public void initVariables() {
        // The intent must carry extras, with a Serializable DataBean under "bundle"; getExtras()
        // returns null when there are none.
        dataBean = (CalculatorResult.DataBean) getIntent().getExtras().getSerializable("bundle");
        huanType = getIntent().getStringExtra("huanType");
    }

    @Override
    public void initViews() {
        // Must run before initData, which adds views to the bound ll_add_container.
        ButterKnife.bind(this);
        toolbarTitle.setText("月供详情");
        initData();
    }

    private void initData() {
        if (dataBean != null) {
            Log.e("=====", "dataBean != null");
            if (huanType != null && !huanType.equals("")) {
                Log.e("==========", "huanType:" + huanType);
                if (huanType.equals("benxi")) {
                    if (dataBean.getListBenxi() != null && dataBean.getListBenxi().size() != 0) {
                        Log.e("==========", "dataBean.getListBenxi().size()!=0");
                        // month runs 1 to 12 within the current year, and year counts headers
                        // already shown.
                        int year = 1;
                        int month = 1;
                        for (int i = 0; i < dataBean.getListBenxi().size(); i++) {
                            // Rolls over to a new year. Example with 24 entries: i=0 adds "第1年"
                            // and month 1; i=11 is month 12; i=12 sees month 13, adds "第2年" and
                            // resets to 1. The result is two headers and 24 rows.
                            if (month == 13) {
                                year++;
                                month = 1;
                                View headerView2 = LayoutInflater.from(this).inflate(R.layout.header_loan_detail, null);
                                TextView tv_year2 = headerView2.findViewById(R.id.tv_year);
                                tv_year2.setText("第" + year + "年");
                                ll_add_container.addView(headerView2);
                            }
                            // True only at i=0, because after that month is past 1 or year is past
                            // 1, so the first-year header is added once.
                            if (year == 1 && month == 1) {
                                View headerView = LayoutInflater.from(this).inflate(R.layout.header_loan_detail, null);
                                TextView tv_year = headerView.findViewById(R.id.tv_year);
                                tv_year.setText("第1年");
                                ll_add_container.addView(headerView);
                            }
                            View itemMonthView = LayoutInflater.from(this).inflate(R.layout.item_month_loan_detail, null);
                            LinearLayout ll_item = itemMonthView.findViewById(R.id.ll_item);
                            TextView tv_month = itemMonthView.findViewById(R.id.tv_month);
                            TextView tv_month_benjin = itemMonthView.findViewById(R.id.tv_month_benjin);
                            TextView tv_month_lixi = itemMonthView.findViewById(R.id.tv_month_lixi);
                            TextView tv_month_left = itemMonthView.findViewById(R.id.tv_month_left);
                            tv_month.setText(month + "月");
                            // Each amount string is parsed and multiplied by 10000 before
                            // formatting, so it must be numeric. Example: "0.35" becomes 3500,
                            // shown as "￥" plus the getDoubleMoneyInt text.
                            String doubleMoneyBenjin = MoneyUtils.getDoubleMoneyInt("" + (Double.parseDouble(dataBean.getListBenxi().get(i).getMonthBenjin()) * 10000));
                            String doubleMoneyLixi = MoneyUtils.getDoubleMoneyInt("" + (Double.parseDouble(dataBean.getListBenxi().get(i).getMonthLixi()) * 10000));
                            String doubleMoneyLeft = MoneyUtils.getDoubleMoneyInt("" + (Double.parseDouble(dataBean.getListBenxi().get(i).getRemainMoney()) * 10000));
                            tv_month_benjin.setText("￥" + doubleMoneyBenjin);
                            tv_month_lixi.setText("￥" + doubleMoneyLixi);
                            tv_month_left.setText("￥" + doubleMoneyLeft);
                            // Even months get the activityBG shade and odd months white; month
                            // resets each year, so every year's first row is white.
                            if (month % 2 == 0) {
                                ll_item.setBackgroundColor(getResources().getColor(R.color.activityBG));
                            } else {
                                ll_item.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                            ll_add_container.addView(itemMonthView);

                            month++;
                        }
                    }
                } else if (huanType.equals("benjin")) {
                    // Builds the same year-grouped layout from the equal-principal list, with
                    // identical headers, scaling and shading.
                    if (dataBean.getListBenjin() != null && dataBean.getListBenjin().size() != 0) {
                        int year = 1;
                        int month = 1;
                        for (int i = 0; i < dataBean.getListBenjin().size(); i++) {
                            if (month == 13) {
                                year++;
                                month = 1;
                                View headerView2 = LayoutInflater.from(this).inflate(R.layout.header_loan_detail, null);
                                TextView tv_year2 = headerView2.findViewById(R.id.tv_year);
                                tv_year2.setText("第" + year + "年");
                                ll_add_container.addView(headerView2);
                            }
                            if (year == 1 && month == 1) {
                                View headerView = LayoutInflater.from(this).inflate(R.layout.header_loan_detail, null);
                                TextView tv_year = headerView.findViewById(R.id.tv_year);
                                tv_year.setText("第1年");
                                ll_add_container.addView(headerView);
                            }
                            View itemMonthView = LayoutInflater.from(this).inflate(R.layout.item_month_loan_detail, null);
                            LinearLayout ll_item = itemMonthView.findViewById(R.id.ll_item);
                            TextView tv_month = itemMonthView.findViewById(R.id.tv_month);
                            TextView tv_month_benjin = itemMonthView.findViewById(R.id.tv_month_benjin);
                            TextView tv_month_lixi = itemMonthView.findViewById(R.id.tv_month_lixi);
                            TextView tv_month_left = itemMonthView.findViewById(R.id.tv_month_left);
                            tv_month.setText(month + "月");
                            String doubleMoneyBenjin = MoneyUtils.getDoubleMoneyInt("" + (Double.parseDouble(dataBean.getListBenjin().get(i).getMonthBenjin()) * 10000));
                            String doubleMoneyLixi = MoneyUtils.getDoubleMoneyInt("" + (Double.parseDouble(dataBean.getListBenjin().get(i).getMonthLixi()) * 10000));
                            String doubleMoneyLeft = MoneyUtils.getDoubleMoneyInt("" + (Double.parseDouble(dataBean.getListBenjin().get(i).getRemainMoney()) * 10000));
                            tv_month_benjin.setText("￥" + doubleMoneyBenjin);
                            tv_month_lixi.setText("￥" + doubleMoneyLixi);
                            tv_month_left.setText("￥" + doubleMoneyLeft);
                            if (month % 2 == 0) {
                                ll_item.setBackgroundColor(getResources().getColor(R.color.activityBG));
                            } else {
                                ll_item.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                            ll_add_container.addView(itemMonthView);

                            month++;
                        }
                    }
                }
            }
        }
    }

    /**
     * The only click handled here is back, which closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
