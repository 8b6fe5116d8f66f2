package com.obveren.zworld.views.activitys.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * 明细 of the balance: two tabs, 充值 ("find-1" "0", status 1) and 消费 ("find-1" "1", status 2).
 */
public class RechargeConsumptionDetailActivity extends TabFragmentHostActivity {

    @Override
    protected String getToolbarTitle() {
        return "明细";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"充值", "消费"};
    }

    /**
     * Each list gets its tab index as a string under "find-1".
     */
    @Override
    protected Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("find-1", "" + position);
        return RechargeConsumptionDetailFragment.createFragment(bundle);
    }
}
