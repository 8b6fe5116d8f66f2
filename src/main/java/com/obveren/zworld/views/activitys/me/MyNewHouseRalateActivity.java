/*
 * Lists the new-house projects tied to the stored user, page by page, in a pull-to-refresh
 * RecyclerView. initViews binds the views, reads the user id, wires the adapter and the pull
 * listener, then asks for page 1. Each pull or load-more waits 500 ms before calling initData.
 * initData sends the page number and user id and appends successful results to the shared
 * SearchNewHouseAdapter. When a load-more request fails, it moves the page field back one step.
 */
package com.obveren.zworld.views.activitys.me;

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
import com.obveren.zworld.domain.params.me.MyNewHouseRalateParams;
import com.obveren.zworld.domain.result.home.NewHouseListResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.home.SearchNewHouseAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 代销的新房列表
 */
public class MyNewHouseRalateActivity extends CustomBaseActivity {
    /**
     * Last page requested; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page=1;
    private  String userId="";
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private SearchNewHouseAdapter adapter;

    @Override
    public void initVariables() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_new_house_ralate;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("我的代销");
        // Falls back to an empty string when no user id has been stored, and that empty value is
        // still sent.
        userId=Remember.getString("user_id","");
        initView();
        initData(1);
    }

    private void initView() {
        adapter=new SearchNewHouseAdapter(this,"","");
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Both handlers wait 500 ms on the view's queue and mark the pull or load-more
                // finished before sending the request, so the indicator stops before the data
                // arrives.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        // Old rows are cleared before page 1 is fetched again, so the refreshed
                        // list doesn't append to stale rows; the list stays empty until the reply
                        // comes.
                        adapter.clear();
                        page=1;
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
                        // The page is raised before the request; the callbacks undo this if that
                        // page fails to load.
                        page++;
                        initData(page);
                    }
                },500);
            }
        });
    }

    private void initData(final int page) {
        MyNewHouseRalateParams params=new MyNewHouseRalateParams();
        // The page number is sent as a string, for example 2 becomes "2".
        params.setPage(page+"");
        params.setUserId(userId);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getMyNewHouseRalateList(params).enqueue(new Callback<NewHouseListResult>() {
            @Override
            public void onResponse(Call<NewHouseListResult> call, Response<NewHouseListResult> response) {
                NewHouseListResult body = response.body();
                // Rolls back only for load-more requests (page > 1), and only while the field
                // still equals the requested page. For example, if page 3 fails while the field is
                // still 3, it drops to 2 and the next load-more asks for 3 again. If a refresh has
                // reset the field to 1 in the meantime, nothing changes.
                if ((body==null || body.getFlag()!=1) && page>1 && MyNewHouseRalateActivity.this.page==page){
                    MyNewHouseRalateActivity.this.page--;
                }
                if (body!=null){
                    if (body.getFlag()==1){
                        adapter.addData(body.getData());
                    }else {
                        // A non-success flag shows the server's message and adds no rows.
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewHouseListResult> call, Throwable t) {
                // Same rollback rule as a failed reply; the toast is shown for any page.
                if (page>1 && MyNewHouseRalateActivity.this.page==page){
                    MyNewHouseRalateActivity.this.page--;
                }
                showToast("网络请求失败");
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
        }
    }
}
