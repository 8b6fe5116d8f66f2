/*
 * Shows equal-principal repayment figures using the same layout as the equal-installment screen:
 * initView relabels the first row and the intro text, and the monthly-decrease row stays visible.
 * createFragment takes the result and a type; "1" reads the getBusinessBenjin group, "2" the
 * getAccBenjin group, and other types leave the default texts. The monthly decrease and
 * first-month payment get a leading "0" when they start with ".", are multiplied by 10000 and are
 * formatted by MoneyUtils. The other values get only the "0" prefix. Confirm passes the result,
 * the type and huanType "benjin" to SeeMonthMoneyLoanDetailActivity.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.CalculatorResult;

/**
 * 等额本金贷款
 */
public class BusinessLoanFragmentTwo extends CustomBaseFragment {
   /**
    * Visible on this screen, unlike the equal-installment one, and filled with the per-month
    * decrease.
    */
   @BindView(R.id.tv_decrease_one_month) TextView decreaseOneMonthTv;
  @BindView(R.id.tv_repayment)    TextView repayment;
   @BindView(R.id.tv_equal_intro) TextView equalIntoTv;
    @BindView(R.id.tv_money_month)
    TextView tv_money_month;//每月还款
    @BindView(R.id.tv_interest_all)
    TextView tv_interest_all;//总利息

    @BindView(R.id.tv_huan_money_all)
    TextView tv_huan_money_all;//总还款

    @BindView(R.id.tv_loan_money_total)
    TextView tv_loan_money_total;//总贷款

    @BindView(R.id.tv_loan_time)
    TextView tv_loan_time;//年限

    private String type="";

    private CalculatorResult.DataBean result;

    /**
     * As in the equal-installment screen, state is held only in fields. A system-recreated
     * instance has result null and type "", and it shows only the relabelled layout.
     */
    public static BusinessLoanFragmentTwo createFragment(CalculatorResult.DataBean result,String type){
        BusinessLoanFragmentTwo fragment=new BusinessLoanFragmentTwo();
        fragment.result=result;
        fragment.type=type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Same layout resource as BusinessLoanFragmentOne; the differences are applied in code in
        // initView.
        View view = inflater.inflate(R.layout.fragment_equal_interest, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the null check, so the labels change even when there is no result.
        initView();
        if (result!=null){
            setData();
        }
    }

    private void initView() {
        // Under equal principal the payment falls from month to month, so the first row is
        // labelled as the first month's payment in yuan.
        repayment.setText("首月还款（元）");
        equalIntoTv.setText(R.string.text_equal_principal);
    }

    private void setData() {
        if (type.equals("1")){
            // Example: ".12" becomes "0.12"; times 10000 that gives 1200.0, and the MoneyUtils
            // output for "1200.0" is shown after the "每月递减" (monthly decrease) label.
            if (result.getBusinessBenjin().getMonthDecrease().startsWith(".")){
                String money="0"+result.getBusinessBenjin().getMonthDecrease();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                decreaseOneMonthTv.setText("每月递减"+money1);
            }else {
                String money=result.getBusinessBenjin().getMonthDecrease();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                decreaseOneMonthTv.setText("每月递减"+money1);
            }

            // The first-month payment goes through the same "0" prefix and 10000 scaling.
            if (result.getBusinessBenjin().getMonthMoney().startsWith(".")){
                String money="0"+result.getBusinessBenjin().getMonthMoney();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }else {
                String money=result.getBusinessBenjin().getMonthMoney();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }

            // Interest, total repaid, loan total and years are shown as text, with the "0" prefix
            // added only when needed.
            if (result.getBusinessBenjin().getTotalLixi().startsWith(".")){
                tv_interest_all.setText("0"+result.getBusinessBenjin().getTotalLixi());
            }else {
                tv_interest_all.setText(result.getBusinessBenjin().getTotalLixi());
            }

            if (result.getBusinessBenjin().getTotalMoney().startsWith(".")){
                tv_huan_money_all.setText("0"+result.getBusinessBenjin().getTotalMoney());
            }else {
                tv_huan_money_all.setText(result.getBusinessBenjin().getTotalMoney());
            }

            if (result.getBusinessBenjin().getTotalDaikuan().startsWith(".")){
                tv_loan_money_total.setText("0"+result.getBusinessBenjin().getTotalDaikuan());
            }else {
                tv_loan_money_total.setText(result.getBusinessBenjin().getTotalDaikuan());
            }

            if (result.getBusinessBenjin().getYear().startsWith(".")){
                tv_loan_time.setText("0"+result.getBusinessBenjin().getYear());
            }else {
                tv_loan_time.setText(result.getBusinessBenjin().getYear());
            }

        }else if (type.equals("2")){
            // Same steps as the type "1" branch, read from the getAccBenjin group.
            if (result.getAccBenjin().getMonthDecrease().startsWith(".")){
                String money="0"+result.getAccBenjin().getMonthDecrease();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                decreaseOneMonthTv.setText("每月递减"+money1);
            }else {
                String money=result.getAccBenjin().getMonthDecrease();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                decreaseOneMonthTv.setText("每月递减"+money1);
            }

            if (result.getAccBenjin().getMonthMoney().startsWith(".")){
                String money="0"+result.getAccBenjin().getMonthMoney();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }else {
                String money=result.getAccBenjin().getMonthMoney();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }

            if (result.getAccBenjin().getTotalLixi().startsWith(".")){
                tv_interest_all.setText("0"+result.getAccBenjin().getTotalLixi());
            }else {
                tv_interest_all.setText(result.getAccBenjin().getTotalLixi());
            }

            if (result.getAccBenjin().getTotalMoney().startsWith(".")){
                tv_huan_money_all.setText("0"+result.getAccBenjin().getTotalMoney());
            }else {
                tv_huan_money_all.setText(result.getAccBenjin().getTotalMoney());
            }

            if (result.getAccBenjin().getTotalDaikuan().startsWith(".")){
                tv_loan_money_total.setText("0"+result.getAccBenjin().getTotalDaikuan());
            }else {
                tv_loan_money_total.setText(result.getAccBenjin().getTotalDaikuan());
            }

            if (result.getAccBenjin().getYear().startsWith(".")){
                tv_loan_time.setText("0"+result.getAccBenjin().getYear());
            }else {
                tv_loan_time.setText(result.getAccBenjin().getYear());
            }
        }


    }

    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                Intent intent=new Intent(getContext(),SeeMonthMoneyLoanDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("bundle",result);
                intent.putExtras(bundle);
                // The type is forwarded alongside the serialized result and huanType.
                intent.putExtra("type",type);
                intent.putExtra("huanType","benjin");
                startActivity(intent);

                break;

            default:
                break;
        }
    }
}
