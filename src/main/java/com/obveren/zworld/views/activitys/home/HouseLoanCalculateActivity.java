package com.obveren.zworld.views.activitys.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

/**
 * 房贷计算器. Hosts the three calculator forms, one per tab: 商业贷款, 公积金贷款 and 组合贷款.
 * Each form is created on the first visit to its tab and afterwards only hidden and shown, so the
 * input typed into it is kept while the user switches tabs.
 */
public class HouseLoanCalculateActivity extends CustomBaseActivity {

    private String[] titles = new String[]{"商业贷款", "公积金贷款", "组合贷款"};
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private Fragment[] fragments = new Fragment[titles.length];
    private Fragment currentFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_house_loan_calculate;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle("房贷计算器");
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
        // The first tab is selected by addTab, so its form is shown here and the listener below
        // only handles later switches.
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

    private Fragment createFragment(int position) {
        switch (position) {
            case 0://商业贷款
                return HouseLoanCalculateFragmentOne.createFragment();
            case 1://公积金贷款
                return HouseLoanCalculateFragmentTwo.createFragment();
            default://组合贷款
                return HouseLoanCalculateFragmentThree.createFragment();
        }
    }

    /**
     * Hides the form on screen and shows the one at position, adding it on first use.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            transaction.add(R.id.fl_fragment_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        currentFragment = fragments[position];
        transaction.commit();
    }
}
