package com.obveren.zworld.views.activitys.home;

import android.support.v4.app.Fragment;

import com.obveren.zworld.domain.result.home.CalculatorResult;
import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * Result of a 组合贷款 calculation, passed under "bundle". Two tabs show the business and the fund
 * part as 等额本息 and 等额本金.
 */
public class CombinationLoanActivity extends TabFragmentHostActivity {

    private CalculatorResult.DataBean dataBean;

    @Override
    public void initVariables() {
        dataBean = (CalculatorResult.DataBean) getIntent().getSerializableExtra("bundle");
    }

    @Override
    protected String getToolbarTitle() {
        return "组合贷款";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"等额本息", "等额本金"};
    }

    @Override
    protected Fragment createFragment(int position) {
        if (position == 0) {
            //等额本息
            return CombinationLoanFragmentOne.createFragment(dataBean);
        }
        //等额本金
        return CombinationLoanFragmentTwo.createFragment(dataBean);
    }
}
