package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

/**
 * 成交记录. Two tabs of the agent's closing records: 出租 ("find-1" "0", prices in 元) and 出售
 * ("find-1" "1", prices in 万元). 添加 opens AddClosingRecordActivity in add mode; the lists reload
 * on the RefreshEditClosingRecordEvent it posts.
 */
public class ClosingRecordActivity extends CustomBaseActivity {

    private String[] titles = new String[]{"出租", "出售"};
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private Fragment[] fragments = new Fragment[titles.length];
    private Fragment currentFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_closing_record;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle("成交记录");
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView add = (TextView) findViewById(R.id.toolbar_title_right);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加成交记录
                startActivity(new Intent(ClosingRecordActivity.this, AddClosingRecordActivity.class));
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
            fragments[position] = ClosingRecordFragment.createFragment(bundle);
            transaction.add(R.id.fl_fragment_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        currentFragment = fragments[position];
        transaction.commit();
    }
}
