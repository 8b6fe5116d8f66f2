/*
 * Shows the signed-in user's saved questions and answers in a pull-to-refresh list and fetches
 * them from the server one page at a time. initViews binds the views, reads the user id from
 * Remember and requests page 1. Pull-down empties the adapter and reloads page 1, while load-more
 * raises the page counter and appends the next page. The page field is shared by both gestures and
 * by the network callbacks, which step it back when a page cannot be loaded.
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
import com.obveren.zworld.domain.params.question.MyCollectionQAParams;
import com.obveren.zworld.domain.result.question.SearchQuestionResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.home.MyQAAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*我的问答收藏*/
public class MyCollectionQAActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.easyRecyclerView)
    PullToRefreshRecyclerView recylerView;

    private MyQAAdapter adapter;
    /**
     * Last page requested. Load-more raises it, refresh resets it to 1, and failed loads lower it,
     * but never below 1.
     */
    private int page = 1;
    /**
     * Sent with every request. It stays empty until initViews reads it.
     */
    private String userid = "";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collection_qa;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run first, because toolbarTitle and recylerView stay null until they are bound.
        ButterKnife.bind(this);
        toolbarTitle.setText("问答收藏");
        // Read before initData, which copies userid into the request params.
        userid= Remember.getString("user_id","");
        initView();
        initData(1);
    }

    private void initView() {
        adapter =new MyQAAdapter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(adapter);
        recylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The work runs 500 ms later on the view's queue. The spinner stops first, then
                // the list is emptied, so the reloaded page 1 does not land after stale items.
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setLoadMoreComplete();
                        // Raised before the request. With pages 1 and 2 shown, this asks for page
                        // 3, and a failed load lowers the counter back to 2.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
    }

    private void initData(int page) {
        MyCollectionQAParams params = new MyCollectionQAParams();
        params.setUserId(userid);
        params.setPage(page+"");
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getMyCollectionsQAList(params).enqueue(new Callback<SearchQuestionResult>() {
            @Override
            public void onResponse(Call<SearchQuestionResult> call, Response<SearchQuestionResult> response) {
                SearchQuestionResult body = response.body();
                // A missing body, or a flag other than 1, is rolled back like a network failure.
                // The field is lowered whatever page this reply answered.
                if ((body == null || body.getFlag() != 1) && MyCollectionQAActivity.this.page > 1) {
                    MyCollectionQAActivity.this.page--;
                }
                if(body!=null){
                    if(body.getFlag()==1){
                        // Appends to the current items, which only a refresh clears.
                        adapter.addData(body.getData());
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchQuestionResult> call, Throwable t) {
                // Step back so the next load-more asks for the page that failed.
                if (MyCollectionQAActivity.this.page > 1) {
                    MyCollectionQAActivity.this.page--;
                }
                showToast("网络请求失败");
            }
        });
    }

    @OnClick({R.id.back})
    public
    void onClick(View view){
        switch (view.getId()){
            case  R.id.back:
                finish();
                break;
        }
    }
}
