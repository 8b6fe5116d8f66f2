package com.obveren.zworld.views.activitys.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * 房源管理. Two tabs of the agent's own listings: 出租 ("find-1" "0") and 出售 ("find-1" "1").
 * Started with the extra "msgChooseType" = "msgChoose" (by the chat's MyHousePlugin) it is a
 * picker: a row tap returns that listing's "houseMsgInfo" as the result and closes the screen.
 */
public class HousingManagementActivity extends TabFragmentHostActivity {

    /**
     * "" for the normal management screen, "msgChoose" when a listing is picked for a chat.
     */
    private String msgChooseType = "";

    @Override
    public void initVariables() {
        if (getIntent().getStringExtra("msgChooseType") != null) {
            msgChooseType = getIntent().getStringExtra("msgChooseType");
        }
    }

    @Override
    protected String getToolbarTitle() {
        if (msgChooseType.equals("msgChoose")) {
            return "选择房源";
        }
        return "房源管理";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"出租", "出售"};
    }

    /**
     * Each list gets its tab index as a string under "find-1": "0" for 出租 and "1" for 出售.
     */
    @Override
    protected Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("find-1", "" + position);
        return HousingManagementFragment.createFragment(bundle, msgChooseType);
    }
}
