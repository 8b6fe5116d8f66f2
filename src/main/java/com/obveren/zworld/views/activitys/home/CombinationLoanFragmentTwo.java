/*
 * Follows the same flow as CombinationLoanFragmentOne, but for the getBusinessBenjin and
 * getAccBenjin parts of CalculatorResult.DataBean. The bean comes from createFragment or the
 * arguments, setData fills the two groups of views, and btn_sure opens
 * SeeMonthMoneyLoanDetailActivity with huanType 'benjin'. Unlike the first fragment, it keeps both
 * decrease labels visible and fills them from getMonthDecrease, and initView changes the repayment
 * headings and the tv_equal_intro text. It inflates fragment_combination_loan_one, so every id
 * bound here, including tv_equal_intro, must exist in that layout.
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

public class CombinationLoanFragmentTwo extends CustomBaseFragment {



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
    @BindView(R.id.tv_decrease_one_month)
    TextView decreaseOneMonthTv;
    @BindView(R.id.tv_repayment2)
    TextView tv_repayment2;
    @BindView(R.id.tv_decrease_one_month2)
    TextView decreaseOneMonthTv2;
    @BindView(R.id.tv_equal_intro)
    TextView equalIntoTv;

    /**
     * Set by createFragment. After the system rebuilds the fragment it is null until onViewCreated
     * reads it back from the arguments.
     */
    private CalculatorResult.DataBean dataBean;
    /**
     * dataBean is kept in a field and in the fragment arguments, so a recreated instance gets it
     * back. An instance made any other way has a null dataBean, and onViewCreated skips setData.
     */
    public static CombinationLoanFragmentTwo createFragment(CalculatorResult.DataBean dataBean){
        CombinationLoanFragmentTwo combinationLoanFragmentTwo=new CombinationLoanFragmentTwo();
        combinationLoanFragmentTwo.dataBean=dataBean;
        Bundle args=new Bundle();
        // The key 'dataBean' must match the one read in onViewCreated.
        args.putSerializable("dataBean",dataBean);
        combinationLoanFragmentTwo.setArguments(args);
        return combinationLoanFragmentTwo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout resource as CombinationLoanFragmentOne. Binding must happen before
        // onViewCreated, because initView writes to the bound views.
        View view=inflater.inflate(R.layout.fragment_combination_loan_one,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the bean check, so the headings change even when no data is shown.
        initView();
        if(dataBean == null && getArguments() != null)
        dataBean=(CalculatorResult.DataBean) getArguments().getSerializable("dataBean");
        if(dataBean != null)
        setData();
    }

    private void initView() {
        // Both repayment headings get the same fixed text. This runs after inflation, so it
        // replaces whatever the layout set.
        tv_repayment.setText("首月还款（元）");
        tv_repayment2.setText("首月还款（元）");
        equalIntoTv.setText(R.string.text_equal_principal);
    }

    /**
     * Every getter used must return a non-null string, or startsWith throws a
     * NullPointerException. getMonthMoney and getMonthDecrease are parsed with Double.parseDouble,
     * so a non-numeric value throws a NumberFormatException and stops the rest of setData.
     */
    private void setData() {
        // The monthly amount is scaled by 10000. For example '12.5' parses to 12.5, and
        // getDoubleMoneyInt receives '125000.0'.
        if (dataBean.getBusinessBenjin().getMonthMoney().startsWith(".")) {
            String month = "0" + dataBean.getBusinessBenjin().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_business_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        } else {
            String month = dataBean.getBusinessBenjin().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_business_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        }
        // Text-only values get a '0' prefix only when they start with '.', so '.25' shows as
        // '0.25'.
        if (dataBean.getBusinessBenjin().getTotalLixi().startsWith(".")) {
            tv_business_interest_total.setText("0" + dataBean.getBusinessBenjin().getTotalLixi());
        } else {
            tv_business_interest_total.setText(dataBean.getBusinessBenjin().getTotalLixi());
        }

        if (dataBean.getBusinessBenjin().getTotalMoney().startsWith(".")) {
            tv_business_huan_money_total.setText("0" + dataBean.getBusinessBenjin().getTotalMoney());
        } else {
            tv_business_huan_money_total.setText(dataBean.getBusinessBenjin().getTotalMoney());
        }
        if (dataBean.getBusinessBenjin().getTotalDaikuan().startsWith(".")) {
            tv_business_loan_money_total.setText("0" + dataBean.getBusinessBenjin().getTotalDaikuan());
        } else {
            tv_business_loan_money_total.setText(dataBean.getBusinessBenjin().getTotalDaikuan());
        }

        if (dataBean.getBusinessBenjin().getYear().startsWith(".")) {
            tv_business_loan_time.setText("0" + dataBean.getBusinessBenjin().getYear());
        } else {
            tv_business_loan_time.setText(dataBean.getBusinessBenjin().getYear());
        }

        // The decrease amount is scaled by 10000 like the monthly amount and shown after a fixed
        // text prefix. For example '.5' becomes '0.5', then 5000.0, and is passed on as '5000.0'.
        if (dataBean.getBusinessBenjin().getMonthDecrease().startsWith(".")) {
            String month = "0" + dataBean.getBusinessBenjin().getMonthDecrease();
            double value = Double.parseDouble(month)*10000;
            decreaseOneMonthTv.setText("每月递减"+MoneyUtils.getDoubleMoneyInt(""+ value));
        } else {
            String month = dataBean.getBusinessBenjin().getMonthDecrease();
            double value = Double.parseDouble(month)*10000;
            decreaseOneMonthTv.setText("每月递减"+MoneyUtils.getDoubleMoneyInt(""+ value));
        }


        // The tv_gongjijin_* views and decreaseOneMonthTv2 repeat the same steps, reading
        // getAccBenjin.
        if (dataBean.getAccBenjin().getMonthMoney().startsWith(".")) {
            String month = "0" + dataBean.getAccBenjin().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_gongjijin_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        } else {
            String month = dataBean.getAccBenjin().getMonthMoney();
            double value = Double.parseDouble(month)*10000;
            tv_gongjijin_money_month.setText(MoneyUtils.getDoubleMoneyInt(""+ value));
        }
        if (dataBean.getAccBenjin().getTotalLixi().startsWith(".")) {
            tv_gongjijin_interest_total.setText("0" + dataBean.getAccBenjin().getTotalLixi());
        } else {
            tv_gongjijin_interest_total.setText(dataBean.getAccBenjin().getTotalLixi());
        }

        if (dataBean.getAccBenjin().getTotalMoney().startsWith(".")) {
            tv_gongjijin_huan_money_total.setText("0" + dataBean.getAccBenjin().getTotalMoney());
        } else {
            tv_gongjijin_huan_money_total.setText(dataBean.getAccBenjin().getTotalMoney());
        }
        if (dataBean.getAccBenjin().getTotalDaikuan().startsWith(".")) {
            tv_gongjijin_loan_money_total.setText("0" + dataBean.getAccBenjin().getTotalDaikuan());
        } else {
            tv_gongjijin_loan_money_total.setText(dataBean.getAccBenjin().getTotalDaikuan());
        }

        if (dataBean.getAccBenjin().getYear().startsWith(".")) {
            tv_gongjijin_loan_time.setText("0" + dataBean.getAccBenjin().getYear());
        } else {
            tv_gongjijin_loan_time.setText(dataBean.getAccBenjin().getYear());
        }
        // This second decrease label stays visible here, because initView in this fragment does
        // not hide it.
        if (dataBean.getAccBenjin().getMonthDecrease().startsWith(".")) {
            String month = "0" + dataBean.getAccBenjin().getMonthDecrease();
            double value = Double.parseDouble(month)*10000;
            decreaseOneMonthTv2.setText("每月递减"+MoneyUtils.getDoubleMoneyInt(""+ value));
        } else {
            String month = dataBean.getAccBenjin().getMonthDecrease();
            double value = Double.parseDouble(month)*10000;
            decreaseOneMonthTv2.setText("每月递减"+MoneyUtils.getDoubleMoneyInt(""+ value));
        }


    }









    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                Intent intent=new Intent(getContext(),SeeMonthMoneyLoanDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("bundle",dataBean);
                intent.putExtras(bundle);
                // huanType 'benjin' is the only difference from CombinationLoanFragmentOne's
                // click, which sends 'benxi'. The bean still goes under the key 'bundle'.
                intent.putExtra("huanType","benjin");
                startActivity(intent);
                break;
        }
    }
}
