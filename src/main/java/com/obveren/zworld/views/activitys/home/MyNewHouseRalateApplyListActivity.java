/*
 * Lists the sign-ups for one new house in a pull-to-refresh list and loads them page by page from
 * the server. The house id comes from the launching intent and the user id from Remember
 * preferences, and both go with every request. Refresh clears the rows and asks for page 1,
 * load-more asks for the next page, and each successful answer is appended through the adapter.
 * The page field is shared by the list callbacks and the network callbacks, which roll it back
 * when a load-more fails.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.home.NewHouseRalateApplyListParams;
import com.obveren.zworld.domain.result.home.NewHouseRalateApplyListResult;
import com.obveren.zworld.reposition.HomeReposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新房报名信息列表
 */

public class MyNewHouseRalateApplyListActivity extends CustomBaseActivity {


    private MyNewHouseRalateApplyListAdapter adapter;
    /**
     * Last page requested. It starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    private String userId = "";
    private String houseId="";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_new_house_ralate;
    }

    @Override
    public void initVariables() {
        // getStringExtra returns null when the intent has no houseId, and that null replaces the
        // empty default. initData sends whatever value is here, so it must be set before the first
        // load.
        houseId=getIntent().getStringExtra("houseId");
    }

    @Override
    public void initViews() {
        // Binding must come first, because toolbarTitle and refreshRecyclerView stay null until it
        // runs. initView must also run before initData(1), because the response handler appends to
        // the adapter it creates.
        ButterKnife.bind(this);
        toolbarTitle.setText("报名信息");
        userId = Remember.getString("user_id", "");
        initView();
        initData(1);
    }

    private void initView() {
        adapter = new MyNewHouseRalateApplyListAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the indicator is stopped, the old rows are dropped and page 1 is
                // requested, so the answer fills an empty list.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(1);
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // The page counter goes up before the request; a failed load moves it
                        // back. An empty load still moves the next load-more one page further.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
    }

    /**
     * The page parameter shadows the field, so the field is always reached as
     * MyNewHouseRalateApplyListActivity.this.page. An answer for page 1 never changes the counter.
     */
    private void initData(final int page) {
        NewHouseRalateApplyListParams params = new NewHouseRalateApplyListParams();
        params.setPage(page + "");
        params.setUserId(userId);
        params.setHouseId(houseId);
        // A new service proxy is built for each request. The call runs asynchronously, and its
        // result arrives through the callback.
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getNewHouseRalateApplyList(params).enqueue(new Callback<NewHouseRalateApplyListResult>() {
            @Override
            public void onResponse(Call<NewHouseRalateApplyListResult> call, Response<NewHouseRalateApplyListResult> response) {
                NewHouseRalateApplyListResult body = response.body();
                // A null body is silently ignored. Flag 1 means success, and any other flag shows
                // the server's message. Both give a load-more's page back.
                if ((body == null || body.getFlag() != 1) && page>1 && MyNewHouseRalateApplyListActivity.this.page==page){
                    MyNewHouseRalateApplyListActivity.this.page--;
                }
                if (body != null) {
                    if (body.getFlag() == 1) {
                        // getData() must not be null here, because the adapter's addAll throws on
                        // null.
                        adapter.addData(body.getData());
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            // Network failures leave the current list unchanged and show a message.
            @Override
            public void onFailure(Call<NewHouseRalateApplyListResult> call, Throwable t) {
                // Uses the same rollback rule as onResponse and compares the counter with the page
                // this request asked for.
                if (page>1 && MyNewHouseRalateApplyListActivity.this.page==page){
                    MyNewHouseRalateApplyListActivity.this.page--;
                }
                showToast("网络请求失败");
            }
        });
    }


    /**
     * Only the back button is bound, and it closes the screen.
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
