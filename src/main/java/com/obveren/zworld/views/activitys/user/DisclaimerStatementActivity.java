/*
 * Shows the disclaimer layout under the toolbar title "免责声明", and a tap on the back layout closes
 * the screen.
 */
package com.obveren.zworld.views.activitys.user;

import android.view.View;
import android.widget.LinearLayout;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

public class DisclaimerStatementActivity extends CustomBaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_disclaimer_statement;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle("免责声明");
        // The cast requires the layout to declare back as a LinearLayout.
        LinearLayout back =(LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
