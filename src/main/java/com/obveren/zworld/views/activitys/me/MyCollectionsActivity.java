/*
 * Feeds the tab host a page title, three tab labels and one fragment per tab position. Labels and
 * fragments are paired only by index, so the array order must stay in step with the cases in
 * createFragment.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.v4.app.Fragment;

import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * 我的收藏. Three tabs of the user's favourite listings: 租房, 二手房 and 新房.
 */
public class MyCollectionsActivity extends TabFragmentHostActivity {

    @Override
    protected String getToolbarTitle() {
        return "我的收藏";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"租房", "二手房", "新房"};
    }

    @Override
    protected Fragment createFragment(int position) {
        // Positions 0 and 1 match explicitly. Position 2, and any other value, falls to default
        // and gets the new-house fragment.
        switch (position) {
            case 0://租房
                return MyCollectionsLeaseHouseFragment.createFragment();
            case 1://二手房
                return MyCollectionsSecondHouseFragment.createFragment();
            default://新房
                return MyCollectionsNewHouseFragment.createFragment();
        }
    }
}
