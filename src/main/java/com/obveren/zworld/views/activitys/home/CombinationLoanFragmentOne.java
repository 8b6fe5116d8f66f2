/*
 * Shows one loan calculation result in a fragment, with a business group of views and a
 * tv_gongjijin_* group, and opens a month-by-month detail screen on request. createFragment stores
 * the CalculatorResult.DataBean both in a field and in the fragment arguments. onViewCreated hides
 * the two decrease labels and, if the field is empty, reads the bean back from the arguments.
 * setData then copies values from getBusinessBenxi and getAccBenxi into the bound TextViews. The
 * btn_sure click passes the same bean to SeeMonthMoneyLoanDetailActivity with huanType 'benxi'.
 * ButterKnife binds the views in onCreateView, so initView, setData and onClick all depend on that
 * having run first.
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

public class CombinationLoanFragmentOne extends CustomBaseFragment {



    @BindView(R.id.tv_business_interest_total)
    TextView tv_business_interest_total;
    @BindView(R.id.tv_business_huan_money_total)
    TextView tv_business_huan_money_total;
    @BindView(R.id.tv_business_loan_money_total)
    TextView tv_business_loan_money_total;
    @BindView(R.id.tv_business_loan_time)
    TextView tv_business_loan_time;
    @BindView(R.id.tv_business_money_month)
    TextView tv_business_money_month;
    @BindView(R.id.tv_gongjijin_interest_total)
    TextView tv_gongjijin_interest_total;
    @BindView(R.id.tv_gongjijin_huan_money_total)
    TextView tv_gongjijin_huan_money_total;
    @BindView(R.id.tv_gongjijin_loan_money_total)
    TextView tv_gongjijin_loan_money_total;
    @BindView(R.id.tv_gongjijin_loan_time)
    TextView tv_gongjijin_loan_time;
    @BindView(R.id.tv_gongjijin_money_month)
    TextView tv_gongjijin_money_month;
    @BindView(R.id.tv_repayment)
    TextView tv_repayment;
    @BindView(R.id.tv_repayment2)
    TextView tv_repayment2;
    @BindView(R.id.tv_decrease_one_month)
    TextView decreaseOneMonthTv;
    @BindView(R.id.tv_decrease_one_month2)
    TextView decreaseOneMonthTv2;

    /**
     * Source of every value shown. createFragment sets it directly; after the system rebuilds the
     * fragment it stays null until onViewCreated reads it from the arguments.
     */
    private CalculatorResult.DataBean dataBean;
    /**
     * dataBean is kept in a field and in the fragment arguments, so a recreated instance restores it
     * in onViewCreated. If it is still null there, onViewCreated skips setData.
     */
    public static CombinationLoanFragmentOne createFragment(CalculatorResult.DataBean dataBean){
        CombinationLoanFragmentOne combinationLoanFragmentOne=new CombinationLoanFragmentOne();
        combinationLoanFragmentOne.dataBean=dataBean;
        Bundle args=new Bundle();
        // Stored under the key 'dataBean', the same key onViewCreated reads, so both sides must
        // change together or the restore finds nothing.
        args.putSerializable("dataBean",dataBean);
        combinationLoanFragmentOne.setArguments(args);
        return combinationLoanFragmentOne;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_combination_loan_one,null);
        // Binding has to happen here, before onViewCreated, because initView and setData write to
        // the @BindView fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the bean check, so the decrease labels are hidden even when no data
        // is shown.
        initView();
        // The field wins over the arguments. getArguments is checked for null because an instance
        // not made by createFragment has no arguments.
        if(dataBean == null && getArguments() != null)
            dataBean=(CalculatorResult.DataBean) getArguments().getSerializable("dataBean");
        if(dataBean != null)
        setData();
    }

    private void initView() {
        // setData in this fragment fills no decrease text, so both per-month decrease labels are
        // hidden here. CombinationLoanFragmentTwo, which inflates the same layout, fills them
        // instead.
        decreaseOneMonthTv.setVisibility(View.GONE);
        decreaseOneMonthTv2.setVisibility(View.GONE);
    }

    /**
     * Every getter used must return a non-null string, or startsWith throws a
     * NullPointerException. getMonthMoney must also be numeric, or Double.parseDouble throws a
     * NumberFormatException. The other four values are shown as text and never parsed.
     */
    private void setData() {
        // The monthly amount is scaled by 10000 before formatting. For example '.5' becomes '0.5',
        // parses to 0.5, and MoneyUtils.getDoubleMoneyInt receives '5000.0'; '12.5' skips the
        // prefix and gives '125000.0'.
        if (dataBean.getBusinessBenxi().getMonthMoney().startsWith(".")) {
            String month = "0" + dataBean.getBusinessBenxi().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_business_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        } else {
            String month = dataBean.getBusinessBenxi().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_business_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        }
        // Text-only values get a '0' prefix only when they begin with '.', so '.25' shows as
        // '0.25' and '3.25' is shown unchanged.
        if (dataBean.getBusinessBenxi().getTotalLixi().startsWith(".")) {
            tv_business_interest_total.setText("0" + dataBean.getBusinessBenxi().getTotalLixi());
        } else {
            tv_business_interest_total.setText(dataBean.getBusinessBenxi().getTotalLixi());
        }

        if (dataBean.getBusinessBenxi().getTotalMoney().startsWith(".")) {
            tv_business_huan_money_total.setText("0" + dataBean.getBusinessBenxi().getTotalMoney());
        } else {
            tv_business_huan_money_total.setText(dataBean.getBusinessBenxi().getTotalMoney());
        }
        if (dataBean.getBusinessBenxi().getTotalDaikuan().startsWith(".")) {
            tv_business_loan_money_total.setText("0" + dataBean.getBusinessBenxi().getTotalDaikuan());
        } else {
            tv_business_loan_money_total.setText(dataBean.getBusinessBenxi().getTotalDaikuan());
        }

        if (dataBean.getBusinessBenxi().getYear().startsWith(".")) {
            tv_business_loan_time.setText("0" + dataBean.getBusinessBenxi().getYear());
        } else {
            tv_business_loan_time.setText(dataBean.getBusinessBenxi().getYear());
        }


        // The tv_gongjijin_* views go through the same steps, reading getAccBenxi instead of
        // getBusinessBenxi.
        if (dataBean.getAccBenxi().getMonthMoney().startsWith(".")) {
            String month = "0" + dataBean.getAccBenxi().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_gongjijin_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        } else {
            String month = dataBean.getAccBenxi().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_gongjijin_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        }
        if (dataBean.getAccBenxi().getTotalLixi().startsWith(".")) {
            tv_gongjijin_interest_total.setText("0" + dataBean.getAccBenxi().getTotalLixi());
        } else {
            tv_gongjijin_interest_total.setText(dataBean.getAccBenxi().getTotalLixi());
        }

        if (dataBean.getAccBenxi().getTotalMoney().startsWith(".")) {
            tv_gongjijin_huan_money_total.setText("0" + dataBean.getAccBenxi().getTotalMoney());
        } else {
            tv_gongjijin_huan_money_total.setText(dataBean.getAccBenxi().getTotalMoney());
        }
        if (dataBean.getAccBenxi().getTotalDaikuan().startsWith(".")) {
            tv_gongjijin_loan_money_total.setText("0" + dataBean.getAccBenxi().getTotalDaikuan());
        } else {
            tv_gongjijin_loan_money_total.setText(dataBean.getAccBenxi().getTotalDaikuan());
        }

        if (dataBean.getAccBenxi().getYear().startsWith(".")) {
            tv_gongjijin_loan_time.setText("0" + dataBean.getAccBenxi().getYear());
        } else {
            tv_gongjijin_loan_time.setText(dataBean.getAccBenxi().getYear());
        }

    }





    /**
     * Wired to btn_sure through the binding's debounced listener; the switch has only the one
     * case, so other ids do nothing.
     */
    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                Intent intent=new Intent(getContext(), SeeMonthMoneyLoanDetailActivity.class);
                Bundle bundle=new Bundle();
                // The whole bean goes under the extra key 'bundle', and huanType is 'benxi'.
                // CombinationLoanFragmentTwo sends the same bean with 'benjin'.
                bundle.putSerializable("bundle",dataBean);
                intent.putExtras(bundle);
                intent.putExtra("huanType","benxi");
                startActivity(intent);
                break;
        }
    }
}
