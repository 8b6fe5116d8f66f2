/*
 * Lists news items page by page in a pull-to-refresh list backed by NewsAdapter, optionally
 * filtered by a search term. The first load, a pull to refresh, and a search from the keyboard or
 * the search icon all clear the adapter and call initData with page 1. Loading more increments
 * page and calls initData with the new value. initData sends page and searchContent through
 * HomeReposition, then appends the results, shows the server message, or rolls page back after a
 * failed load-more. Callbacks from requests started before the latest page-1 load are discarded
 * through requestGeneration.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.home.NewsListParams;
import com.obveren.zworld.domain.result.home.NewsListResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Response;

public class NewsActivity extends CustomBaseActivity {

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input)
    ContainsEmojiEditText inputSearchEt;

    /**
     * The last page requested, starting at 1. onLoadMore advances it before sending the request,
     * and initData's callbacks may move it back by one.
     */
    private int page = 1;

    private NewsAdapter adapter;

    /**
     * An empty string means no filter. It is sent on every request, load-more included, so paging
     * stays within the current search.
     */
    private String searchContent = "";

    /**
     * Advanced whenever paging restarts from page 1, so responses to earlier requests are ignored.
     */
    private int requestGeneration = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("资讯");
        initView();
        // initView must run first because it creates the adapter that the callback appends to.
        initData(1);
    }

    private void initView() {
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;

                // IME actions can arrive with a null keyEvent, hence the null check; an Enter key
                // event matches the second test. Returning true consumes the action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    flag = true;
                    // This path does not trim, so a field holding only spaces becomes the search
                    // term.
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        searchContent = "";
                    } else {
                        searchContent = inputSearchEt.getText().toString();
                    }
                    page = 1;
                    adapter.clear();
                    initData(1);
                }
                return flag;
            }
        });
        adapter = new NewsAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the refresh indicator is stopped before the request is even sent,
                // so the indicator never waits on the network.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(page);
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // Advanced before the response arrives. A failed or rejected response
                        // moves it back, so the next load-more asks for the same page again.
                        page++;
                        initData(page);
                    }
                },500 );
            }
        });

    }

    private void initData(int page) {
        // Only page-1 loads start a new generation; load-more requests share the current one. A
        // reload therefore discards load-more replies still in flight, but two load-more replies
        // never discard each other.
        if (page == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        final int requestedPage = page;
        NewsListParams params = new NewsListParams();
        params.setPage(page + "");
        params.setSearch(searchContent);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getNewsList(params).enqueue(new retrofit2.Callback<NewsListResult>() {
            @Override
            public void onResponse(Call<NewsListResult> call, Response<NewsListResult> response) {
                // Example: a search starts generation 4 while a reply from a generation-3 refresh
                // is pending. When that reply arrives, 3 != 4, so it returns without appending
                // stale results.
                if (generation != requestGeneration) {
                    return;
                }
                NewsListResult newsListResult = response.body();
                // A null body appends nothing. A flag of 1 means the data is appended; any other
                // value shows the server's message. Both give a load-more's page back.
                if ((newsListResult == null || newsListResult.getFlag() != 1) && requestedPage > 1 && NewsActivity.this.page == requestedPage) {
                    // Example: a load-more for page 3 gets a flag of 0 while page is still 3, so
                    // page becomes 2 and the next load-more asks for 3 again. If another load-more
                    // has already moved page to 4, page is left alone.
                    NewsActivity.this.page = requestedPage - 1;
                }
                if (newsListResult != null) {
                    if (newsListResult.getFlag() == 1) {
                        adapter.addData(newsListResult.getData());
                    } else {
                        showToast(newsListResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsListResult> call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                // Same rollback as for a rejected response: a network error on page 2 leaves page
                // at 1.
                if (requestedPage > 1 && NewsActivity.this.page == requestedPage) {
                    NewsActivity.this.page = requestedPage - 1;
                }
                showToast("加载失败，请重试");
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_search:
                // Whitespace-only input counts as no search here, but non-blank input is stored
                // untrimmed.
                if (inputSearchEt.getText().toString().trim().equals("")) {
                    searchContent = "";

                } else {
                    searchContent = inputSearchEt.getText().toString();
                }
                // The adapter is cleared before the reload so that the new first page replaces the
                // old list rather than following it.
                adapter.clear();
                page = 1;
                initData(page);
                break;
        }

    }
}
