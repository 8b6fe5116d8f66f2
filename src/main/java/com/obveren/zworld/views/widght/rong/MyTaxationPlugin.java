package com.obveren.zworld.views.widght.rong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.obveren.zworld.R;
import com.obveren.zworld.views.activitys.home.TaxationActivity;

/**
 * Chat input plugin that sends a tax item. TaxationActivity is opened in "choose" mode; the link
 * of the tapped item comes back as "taxationInfo" and is sent into the open conversation as a
 * text message.
 */
public class MyTaxationPlugin extends ChooseTextPlugin {

    public MyTaxationPlugin() {
        super("taxationInfo", "发送税费失败");
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.taxation3x);
    }

    @Override
    public String obtainTitle(Context context) {
        return "税费";
    }

    @Override
    protected Intent createChooseIntent(Context context) {
        Intent intent = new Intent(context, TaxationActivity.class);
        intent.putExtra("type", "choose");
        return intent;
    }
}
