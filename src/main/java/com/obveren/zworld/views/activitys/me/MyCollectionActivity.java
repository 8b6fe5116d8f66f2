/*
 * Shows the collection screen: it binds the toolbar title and pull-to-refresh list and attaches a
 * MyCollectionAdapter. Refresh and load-more only end their spinner after 500 ms and load or add
 * no data, so the rows shown are whatever the adapter reports.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    private MyCollectionAdapter adapter;
    @Override
    protected int setLayoutId() {
        // Reuses another screen's layout, which must contain toolbar_title, back and
        // pullToRefreshRecyclerView.
        return R.layout.activity_my_integral;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come before initView, which uses the bound list.
        ButterKnife.bind(this);
        toolbarTitle.setText("收藏");
        initView();
    }

    private void initView() {
        adapter=new MyCollectionAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        // Both callbacks only end their indicator; the adapter's data is never changed here.
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                    }
                },500);
            }
        });
    }
    /**
     * The back view only finishes the activity.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
