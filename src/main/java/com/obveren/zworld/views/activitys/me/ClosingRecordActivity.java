package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.TabFragmentHostActivity;

/**
 * 成交记录. Two tabs of the agent's closing records: 出租 ("find-1" "0", prices in 元) and 出售
 * ("find-1" "1", prices in 万元). 添加 opens AddClosingRecordActivity in add mode; the lists reload
 * on the RefreshEditClosingRecordEvent it posts.
 */
public class ClosingRecordActivity extends TabFragmentHostActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_closing_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        TextView add = findViewById(R.id.toolbar_title_right);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加成交记录
                startActivity(new Intent(ClosingRecordActivity.this, AddClosingRecordActivity.class));
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return "成交记录";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"出租", "出售"};
    }

    /**
     * Each list gets its tab index as a string under "find-1".
     */
    @Override
    protected Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("find-1", "" + position);
        return ClosingRecordFragment.createFragment(bundle);
    }
}
