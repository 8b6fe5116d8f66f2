package com.obveren.myutils.tool.pulltorefresh;

/**
 * PullToRefreshRecyclerView 的下拉刷新、上拉加载回调
 */
public interface PullToRefreshListener {
    //下拉刷新
    void onRefresh();

    //上拉加载更多
    void onLoadMore();
}
