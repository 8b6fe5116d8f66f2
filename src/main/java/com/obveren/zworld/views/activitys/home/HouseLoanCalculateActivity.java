package com.obveren.zworld.views.activitys.home;

import android.support.v4.app.Fragment;

import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * 房贷计算器. Hosts the three calculator forms, one per tab: 商业贷款, 公积金贷款 and 组合贷款.
 * The pager keeps every form, so the input typed into it is kept while the user switches tabs.
 */
public class HouseLoanCalculateActivity extends TabFragmentHostActivity {

    @Override
    protected String getToolbarTitle() {
        return "房贷计算器";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"商业贷款", "公积金贷款", "组合贷款"};
    }

    @Override
    protected Fragment createFragment(int position) {
        switch (position) {
            case 0://商业贷款
                return HouseLoanCalculateFragmentOne.createFragment();
            case 1://公积金贷款
                return HouseLoanCalculateFragmentTwo.createFragment();
            default://组合贷款
                return HouseLoanCalculateFragmentThree.createFragment();
        }
    }
}
