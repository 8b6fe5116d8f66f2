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
 * 房源管理. Two tabs of the agent's own listings: 出租 ("find-1" "0") and 出售 ("find-1" "1").
 * Started with the extra "msgChooseType" = "msgChoose" (by the chat's MyHousePlugin) it is a
 * picker: a row tap returns that listing's "houseMsgInfo" as the result and closes the screen.
 */
public class HousingManagementActivity extends CustomBaseActivity {

    private String[] titles = new String[]{"出租", "出售"};
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private Fragment[] fragments = new Fragment[titles.length];
    private Fragment currentFragment;

    /**
     * "" for the normal management screen, "msgChoose" when a listing is picked for a chat.
     */
    private String msgChooseType = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_housing_management;
    }

    @Override
    public void initVariables() {
        if (getIntent().getStringExtra("msgChooseType") != null) {
            msgChooseType = getIntent().getStringExtra("msgChooseType");
        }
    }

    @Override
    public void initViews() {
        if (msgChooseType.equals("msgChoose")) {
            setToolbarTitle("选择房源");
        } else {
            setToolbarTitle("房源管理");
        }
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
     * gets its tab index as a string under "find-1": "0" for 出租 and "1" for 出售.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragments[position] == null) {
            Bundle bundle = new Bundle();
            bundle.putString("find-1", "" + position);
            fragments[position] = HousingManagementFragment.createFragment(bundle, msgChooseType);
            transaction.add(R.id.fl_fragment_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        currentFragment = fragments[position];
        transaction.commit();
    }
}
