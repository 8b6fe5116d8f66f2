package com.obveren.zworld.views.activitys.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.CalculatorResult;

/**
 * Result of a 组合贷款 calculation, passed under "bundle". Two tabs show the business and the fund
 * part as 等额本息 and 等额本金.
 */
public class CombinationLoanActivity extends CustomBaseActivity {

    private String[] titles = new String[]{"等额本息", "等额本金"};
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private Fragment[] fragments = new Fragment[titles.length];
    private Fragment currentFragment;

    private CalculatorResult.DataBean dataBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_combination_loan;
    }

    @Override
    public void initVariables() {
        dataBean = (CalculatorResult.DataBean) getIntent().getSerializableExtra("bundle");
    }

    @Override
    public void initViews() {
        setToolbarTitle("组合贷款");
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

    private Fragment createFragment(int position) {
        if (position == 0) {
            //等额本息
            return CombinationLoanFragmentOne.createFragment(dataBean);
        }
        //等额本金
        return CombinationLoanFragmentTwo.createFragment(dataBean);
    }

    /**
     * Hides the page on screen and shows the one at position, adding it on first use.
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
