/*
 * Shows a fixed about screen: after the layout is bound, the toolbar gets a constant title and the
 * back button closes the activity.
 */
package com.obveren.zworld.views.activitys.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

public class AboutUsActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding has to come first, because toolbarTitle stays null until ButterKnife injects it.
        ButterKnife.bind(this);
        toolbarTitle.setText("关于零点");
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
