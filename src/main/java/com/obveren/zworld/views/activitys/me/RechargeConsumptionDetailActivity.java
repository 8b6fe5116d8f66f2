package com.obveren.zworld.views.activitys.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

/**
 * 明细 of the balance: two tabs, 充值 ("find-1" "0", status 1) and 消费 ("find-1" "1", status 2).
 */
public class RechargeConsumptionDetailActivity extends CustomBaseActivity {

    private String[] titles = new String[]{"充值", "消费"};
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private Fragment[] fragments = new Fragment[titles.length];
    private Fragment currentFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge_consumption_detail;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle("明细");
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        fragmentManager = getSupportFragmentManager();
        showFragment(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Hides the list on screen and shows the one at position, adding it on first use. Each list
     * gets its tab index as a string under "find-1".
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragments[position] == null) {
            Bundle bundle = new Bundle();
            bundle.putString("find-1", "" + position);
            fragments[position] = RechargeConsumptionDetailFragment.createFragment(bundle);
            transaction.add(R.id.fl_fragment_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        currentFragment = fragments[position];
        transaction.commit();
    }
}
