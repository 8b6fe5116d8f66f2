/*
 * Shows a user's related new-house listings from MeReposition as a paged list with pull-to-refresh
 * and load-more. createFragment stores userId, agentId and agentName both in fields and in the
 * arguments. onViewCreated reads them back before initView, because the adapter is built from
 * agentId and agentName and the request uses userId. The page field is shared by the listener
 * runnables and the reply callbacks, and the callbacks step it back when a later page fails. An
 * empty first page shows the header's empty container.
 */
package com.obveren.zworld.views.activitys.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.myutils.base.custom.CustomBaseFragment;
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

public class MyOnlineShopFragmentThree extends CustomBaseFragment{

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Header placed above the rows; ll_no_container inside it becomes visible only when page 1
     * comes back empty.
     */
    private View emptyView;
    private LinearLayout ll_no_container;
    /**
     * Built with the agent id and name from the arguments; replies append to it and refresh clears
     * it.
     */
    private SearchNewHouseAdapter adapter;


    private String userId = "";
    /**
     * Last page requested: 1 at start and after refresh, raised by load-more, lowered when that
     * later page fails.
     */
    private int page = 1;

    private String agentId = "",agentName = "";//经纪人ID和名字

    /**
     * The arguments Bundle carries all three values, so a recreated fragment gets them back in
     * onViewCreated.
     */
    public static MyOnlineShopFragmentThree createFragment(String userId, String agentId, String agentName) {
        final MyOnlineShopFragmentThree fragment = new MyOnlineShopFragmentThree();
        fragment.userId = userId;
        fragment.agentId = agentId;
        fragment.agentName = agentName;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("agentId", agentId);
        args.putString("agentName", agentName);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Nothing is read here; the arguments are read in onViewCreated, which still comes before
        // initView needs them.
        View view = inflater.inflate(R.layout.fragment_closing_record, null);
        ButterKnife.bind(this, view);



        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Each missing key falls back to "", replacing whatever the field held.
            userId = args.getString("userId", "");
            agentId = args.getString("agentId", "");
            agentName = args.getString("agentName", "");
        }

        // initView must come before initData, because the callbacks use the adapter and
        // ll_no_container it creates.
        initView();

        initData(1);


    }

    private void initView() {
        //头部
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_house_manage, ll_container, false);
        ImageView iv_no_content = emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.nohouse3x);
        TextView tv_no_content = emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("暂无房源");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);


        refreshRecyclerView.addHeaderView(emptyView);


        Log.e("=========","aaaagentId:" + agentId +",,,agentName:" + agentName);
        adapter = new SearchNewHouseAdapter(getContext(), agentId, agentName);


        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshRecyclerView.setAdapter(adapter);

        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        page = 1;
                        // Clearing before the fetch keeps page 1 from being appended after the old
                        // rows, since replies only add.
                        adapter.clear();
                        initData(page);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // page goes up before the reply arrives; a failed reply brings it back, so
                        // the next load-more asks for the same number again.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });

    }

    /**
     * The parameter shadows the field: the request uses the number asked for, and the callbacks
     * compare it with the shared counter before rolling back.
     */
    private void initData(final int page) {

        MyNewHouseRalateParams params = new MyNewHouseRalateParams();
        params.setPage(page + "");
        // Without a userId argument, "" is sent.
        params.setUserId(userId);

        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);

        meReposition.getMyNewHouseRalateList(params).enqueue(new Callback<NewHouseListResult>() {
            @Override
            public void onResponse(Call<NewHouseListResult> call, Response<NewHouseListResult> response) {
                NewHouseListResult result = response.body();
                // Steps back only a failed later page that is still the latest request. Example:
                // page 4 requested, the body is null, field still 4, so page becomes 3; after a
                // refresh in between, the field is 1 and stays 1.
                if ((result == null || result.getFlag() != 1) && page > 1 && MyOnlineShopFragmentThree.this.page == page) {
                    MyOnlineShopFragmentThree.this.page = page - 1;
                }

                // A null body stops after the rollback, with no message.
                if (result != null){
                    if (result.getFlag() == 1){
                        // An empty page stops load-more; only an empty first page shows the empty
                        // header.
                        if (result.getData().size() == 0) {
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }

                        // Appended after the rows already shown.
                        adapter.addData(result.getData());

                    }else{
                        // Any flag other than 1 shows the server message and adds nothing.
                        showToast(result.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<NewHouseListResult> call, Throwable t) {
                // A failed request uses the same rollback rule and shows no message.
                if (page > 1 && MyOnlineShopFragmentThree.this.page == page) {
                    MyOnlineShopFragmentThree.this.page = page - 1;
                }
            }
        });

    }

}
