/*
 * Shows equal-installment repayment figures from a CalculatorResult.DataBean that createFragment
 * receives together with a type. Type "1" reads the getBusinessBenxi group, type "2" the
 * getAccBenxi group, and any other type leaves the layout's default texts. Every value starting
 * with "." gets a leading "0". The monthly payment is also multiplied by 10000 and formatted by
 * MoneyUtils before display. The confirm button opens SeeMonthMoneyLoanDetailActivity with the
 * whole result and huanType "benxi".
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
 * 等额本息贷款
 */
public class BusinessLoanFragmentOne extends CustomBaseFragment {

   /**
    * The layout is shared with the equal-principal screen, so initView hides this row here.
    */
   @BindView(R.id.tv_decrease_one_month) TextView decreaseOneMonthTv;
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

    /**
     * result and type live only in plain fields set by createFragment, not in fragment arguments.
     * A fragment rebuilt by the system therefore has result null and type "", and it shows no
     * figures.
     */
    private CalculatorResult.DataBean result;
    private String type="";

    public static BusinessLoanFragmentOne createFragment(CalculatorResult.DataBean result, String type){
        BusinessLoanFragmentOne fragment=new BusinessLoanFragmentOne();
        fragment.result=result;
        fragment.type=type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the root of fragment_equal_interest
        // are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_equal_interest, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // setData reads result on every line, so it runs only when result is present.
        if (result!=null){
            setData();
        }
    }

    private void initView() {
        decreaseOneMonthTv.setVisibility(View.GONE);
    }

    private void setData(){
        if (type.equals("1")){
            // Each getter must return a non-null numeric string: null throws at startsWith, and a
            // non-number throws NumberFormatException in parseDouble.
            if (result.getBusinessBenxi().getMonthMoney().startsWith(".")){
                String money="0"+result.getBusinessBenxi().getMonthMoney();
                // Example: ".35" becomes "0.35" and parses to 0.35; times 10000 that gives 3500.0,
                // and the string "3500.0" goes to MoneyUtils for display.
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }else {
                String money=result.getBusinessBenxi().getMonthMoney();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }

            // The remaining four values are shown as text with only the "0" prefix, so ".5"
            // displays as "0.5"; they are not scaled.
            if (result.getBusinessBenxi().getTotalLixi().startsWith(".")){
                tv_interest_all.setText("0"+result.getBusinessBenxi().getTotalLixi());
            }else {
                tv_interest_all.setText(result.getBusinessBenxi().getTotalLixi());
            }

            if (result.getBusinessBenxi().getTotalMoney().startsWith(".")){
                tv_huan_money_all.setText("0"+result.getBusinessBenxi().getTotalMoney());
            }else {
                tv_huan_money_all.setText(result.getBusinessBenxi().getTotalMoney());
            }

            if (result.getBusinessBenxi().getTotalDaikuan().startsWith(".")){
                tv_loan_money_total.setText("0"+result.getBusinessBenxi().getTotalDaikuan());
            }else {
                tv_loan_money_total.setText(result.getBusinessBenxi().getTotalDaikuan());
            }

            if (result.getBusinessBenxi().getYear().startsWith(".")){
                tv_loan_time.setText("0"+result.getBusinessBenxi().getYear());
            }else {
                tv_loan_time.setText(result.getBusinessBenxi().getYear());
            }

        }else if (type.equals("2")){
            // Same steps as the type "1" branch, read from the getAccBenxi group.
            if (result.getAccBenxi().getMonthMoney().startsWith(".")){
                String money="0"+result.getAccBenxi().getMonthMoney();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }else {
                String money=result.getAccBenxi().getMonthMoney();
                String money1= MoneyUtils.getDoubleMoneyInt(""+Double.parseDouble(money)*10000);
                tv_money_month.setText(money1);
            }

            if (result.getAccBenxi().getTotalLixi().startsWith(".")){
                tv_interest_all.setText("0"+result.getAccBenxi().getTotalLixi());
            }else {
                tv_interest_all.setText(result.getAccBenxi().getTotalLixi());
            }

            if (result.getAccBenxi().getTotalMoney().startsWith(".")){
                tv_huan_money_all.setText("0"+result.getAccBenxi().getTotalMoney());
            }else {
                tv_huan_money_all.setText(result.getAccBenxi().getTotalMoney());
            }

            if (result.getAccBenxi().getTotalDaikuan().startsWith(".")){
                tv_loan_money_total.setText("0"+result.getAccBenxi().getTotalDaikuan());
            }else {
                tv_loan_money_total.setText(result.getAccBenxi().getTotalDaikuan());
            }

            if (result.getAccBenxi().getYear().startsWith(".")){
                tv_loan_time.setText("0"+result.getAccBenxi().getYear());
            }else {
                tv_loan_time.setText(result.getAccBenxi().getYear());
            }
        }


    }

    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                Intent intent=new Intent(getContext(),SeeMonthMoneyLoanDetailActivity.class);
                Bundle bundle=new Bundle();
                // Sends the full result serialized under "bundle"; the only string extra added is
                // huanType "benxi".
                bundle.putSerializable("bundle",result);
                intent.putExtras(bundle);
                intent.putExtra("huanType","benxi");
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
