package com.obveren.zworld.views.activitys.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

/**
 * 系统消息. Two tabs: the system messages (SystemMsgFragmentOne) and the friend requests
 * (SystemMsgFragmentTwo).
 */
public class SystemMsgActivity extends CustomBaseActivity {

    private String[] titles = new String[]{"系统消息", "好友申请"};
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private Fragment[] fragments = new Fragment[titles.length];
    private Fragment currentFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle("系统消息");
        // YunBaReceiver reads this flag to decide whether a friend request push should refresh
        // the friend request list. onDestroy clears it.
        Remember.putBoolean("SystemMsgActivity_is_open", true);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Remember.putBoolean("SystemMsgActivity_is_open", false);
    }

    private Fragment createFragment(int position) {
        if (position == 0) {
            //系统消息
            return SystemMsgFragmentOne.createFragment();
        }
        //好友申请
        return SystemMsgFragmentTwo.createFragment();
    }

    /**
     * Hides the list on screen and shows the one at position, adding it on first use.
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
