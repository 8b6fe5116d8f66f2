package com.obveren.zworld.views.widght.rong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.obveren.zworld.R;
import com.obveren.zworld.views.activitys.me.HousingManagementActivity;

/**
 * Chat input plugin that sends one of the agent's listings. HousingManagementActivity is opened in
 * "msgChoose" mode; the description of the tapped listing comes back as "houseMsgInfo" and is
 * sent into the open conversation as a text message.
 */
public class MyHousePlugin extends ChooseTextPlugin {

    public MyHousePlugin() {
        super("houseMsgInfo", "发送房源失败");
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.housing3x);
    }

    @Override
    public String obtainTitle(Context context) {
        return "房源";
    }

    @Override
    protected Intent createChooseIntent(Context context) {
        Intent intent = new Intent(context, HousingManagementActivity.class);
        intent.putExtra("msgChooseType", "msgChoose");
        return intent;
    }
}
