/*
 * Lists the user's saved new-home listings in a pull-to-refresh view, paged from the collections
 * endpoint by user id. onViewCreated reads the id from Remember, builds the list and asks for page
 * 1. Refresh and load-more change a shared page counter. Each callback keeps the page it was sent
 * for and rolls the counter back only if no later gesture has moved it.
 */
package com.obveren.zworld.views.activitys.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.MyCollectionsNewHouseParams;
import com.obveren.zworld.domain.result.home.NewHouseListResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.home.SearchNewHouseAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*我的新房收藏
*
* */
public class MyCollectionsNewHouseFragment  extends CustomBaseFragment {



    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    private SearchNewHouseAdapter adapter;
    private int page = 1;

    /**
     * Copied into every request. It is empty until onViewCreated reads it.
     */
    private  String userId="";

    public static MyCollectionsNewHouseFragment createFragment() {
        MyCollectionsNewHouseFragment fragment = new MyCollectionsNewHouseFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_msg, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initListData, which sends it as the user id.
        userId = Remember.getString("user_id", "");
        initView();
        initListData(1);
    }
    private void initView() {
        // The two string arguments are passed empty here.
        adapter = new SearchNewHouseAdapter(getContext(),"","");
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        // After the 500 ms delay, the spinner stops, items are cleared and the
                        // counter is reset before page 1 is reloaded.
                        page = 1;
                        initListData(page);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // Raised first, so the next page is requested and can be rolled back on
                        // failure.
                        page++;
                        initListData(page);
                    }
                }, 500);
            }
        });
    }
    /**
     * Declared final so the callbacks can compare the page they asked for with the current
     * counter.
     */
    private void initListData(final int page) {
        MyCollectionsNewHouseParams params = new MyCollectionsNewHouseParams();
        params.setUserId(userId);
        params.setPage(page+"");
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getMyCollectionsNewHouseList(params).enqueue(new Callback<NewHouseListResult>() {
            @Override
            public void onResponse(Call<NewHouseListResult> call, Response<NewHouseListResult> response) {
                NewHouseListResult body = response.body();
                // Rolls back only if the counter still equals this request's page. For example, if
                // a refresh reset it to 1 while page 3 was in flight, 1 is not 3, so nothing is
                // lowered.
                if ((body == null || body.getFlag() != 1) && page > 1 && MyCollectionsNewHouseFragment.this.page == page) {
                    MyCollectionsNewHouseFragment.this.page--;
                }
                if(body!=null){
                    if(body.getFlag()==1){
                        // Appends after the existing items, which refresh clears.
                        adapter.addData(body.getData());
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewHouseListResult> call, Throwable t) {
                // The same guard applies, so a failed page 1, or a request overtaken by a newer
                // gesture, leaves the counter alone.
                if (page > 1 && MyCollectionsNewHouseFragment.this.page == page) {
                    MyCollectionsNewHouseFragment.this.page--;
                }
                showToast("网络请求失败");
            }
        });
    }
}
