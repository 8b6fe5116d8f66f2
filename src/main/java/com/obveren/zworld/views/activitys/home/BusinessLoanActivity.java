package com.obveren.zworld.views.activitys.home;

import android.support.v4.app.Fragment;

import com.obveren.zworld.domain.result.home.CalculatorResult;
import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * Result of a 商业贷款 or 公积金贷款 calculation. The calculator passes the result under
 * "bundle", the screen title under "title" and the loan type under "type" ("1" business, "2"
 * fund). Two tabs show it as 等额本息 and 等额本金.
 */
public class BusinessLoanActivity extends TabFragmentHostActivity {

    private CalculatorResult.DataBean dataBean;
    private String title = "";
    private String type = "";

    @Override
    public void initVariables() {
        dataBean = (CalculatorResult.DataBean) getIntent().getSerializableExtra("bundle");
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        // The fragments compare type with equals, so it must not be null.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"等额本息", "等额本金"};
    }

    @Override
    protected Fragment createFragment(int position) {
        if (position == 0) {
            //等额本息
            return BusinessLoanFragmentOne.createFragment(dataBean, type);
        }
        //等额本金
        return BusinessLoanFragmentTwo.createFragment(dataBean, type);
    }
}
