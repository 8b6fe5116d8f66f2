/*
 * Hosts a pull-to-refresh list backed by SearchNewHouseConsignmentAdapter. Refresh and load-more
 * only end their indicators after 500 ms. Back closes the screen, and the right toolbar title
 * shows a toast.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

public class SearchNewHouseConsignmentActivity extends CustomBaseActivity {
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    private SearchNewHouseConsignmentAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_new_house_consignment;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, because refreshRecyclerView is null until ButterKnife assigns
        // it and initView uses it straight away.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        adapter = new SearchNewHouseConsignmentAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Neither callback loads data; each posts a task to the view that ends its
                // indicator 500 ms later.
                refreshRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.back, R.id.toolbar_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                showToast("我要代销");
                break;
        }
    }

}
