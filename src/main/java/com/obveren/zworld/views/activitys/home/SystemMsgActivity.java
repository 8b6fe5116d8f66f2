package com.obveren.zworld.views.activitys.home;

import android.support.v4.app.Fragment;

import com.tumblr.remember.Remember;
import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * 系统消息. Two tabs: the system messages (SystemMsgFragmentOne) and the friend requests
 * (SystemMsgFragmentTwo).
 */
public class SystemMsgActivity extends TabFragmentHostActivity {

    @Override
    public void initViews() {
        // YunBaReceiver reads this flag to decide whether a friend request push should refresh
        // the friend request list. onDestroy clears it.
        Remember.putBoolean("SystemMsgActivity_is_open", true);
        super.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Remember.putBoolean("SystemMsgActivity_is_open", false);
    }

    @Override
    protected String getToolbarTitle() {
        return "系统消息";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"系统消息", "好友申请"};
    }

    @Override
    protected Fragment createFragment(int position) {
        if (position == 0) {
            //系统消息
            return SystemMsgFragmentOne.createFragment();
        }
        //好友申请
        return SystemMsgFragmentTwo.createFragment();
    }
}
