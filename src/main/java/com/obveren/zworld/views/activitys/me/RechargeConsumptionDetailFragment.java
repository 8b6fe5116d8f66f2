/*
 * Loads one user's recharge or spending records from the server page by page and shows them
 * through RechargeConsumptionDetailAdapter. On creation it reads the stored user id, builds the
 * list, takes the record type from its arguments and fetches page 1. Pull-to-refresh resets to
 * page 1 and clears the rows, and load-more moves to the next page; both wait 500 ms first. The
 * page field is shared by these handlers and the async callbacks, which step it back when a later
 * page fails so that the next load-more asks for that page again.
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
import com.obveren.zworld.domain.params.me.RechargeListParams;
import com.obveren.zworld.domain.result.me.RechargeListResult;
import com.obveren.zworld.reposition.MeReposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  充值和支出记录详情
 */

public class RechargeConsumptionDetailFragment extends CustomBaseFragment {

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    private RechargeConsumptionDetailAdapter adapter;
    /**
     * Sent as the status parameter: 1 by default, or 1 or 2 as chosen in initData from the
     * "find-1" argument.
     */
    private int type = 1;
    /**
     * Read from Remember storage under "user_id" before the first request; empty when nothing is
     * stored.
     */
    private String userId = "";
    /**
     * 1-based number of the last page asked for; load-more raises it and failed requests may lower
     * it again.
     */
    private int page = 1;

    /**
     * The bundle becomes the fragment's arguments; initData reads its "find-1" entry.
     */
    public static RechargeConsumptionDetailFragment createFragment(Bundle bundle) {
        RechargeConsumptionDetailFragment rechargeConsumptionDetailFragment = new RechargeConsumptionDetailFragment();
        rechargeConsumptionDetailFragment.setArguments(bundle);
        return rechargeConsumptionDetailFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_closing_record, null);
        // Fills refreshRecyclerView, which initView uses straight after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = Remember.getString("user_id", "");
        // initView must run first so the adapter exists before any response calls addData, and
        // initData must run before the first request so the status parameter carries the chosen
        // type.
        initView();
        initData();
        initListData(1);
    }

    private void initView(){
        adapter = new RechargeConsumptionDetailAdapter(getContext());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator stops at once, but the rows only change when the
                        // new response arrives.
                        refreshRecyclerView.setRefreshComplete();
                        page = 1;
                        // Old rows are cleared before the fetch so page 1 replaces them and is not
                        // appended after them.
                        adapter.clear();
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
                        // The page is advanced before the request; the callbacks step it back if
                        // this page fails.
                        page += 1;
                        initListData(page);
                    }
                }, 500);
            }
        });

    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // "0" selects type 1 and "1" selects type 2; any other value keeps the default of 1.
            if (bundle.getString("find-1").equals("0")){
                type = 1;
            }else if(bundle.getString("find-1").equals("1")){
                type = 2;
            }
        }


    }

    //充值和支出记录
    private void initListData(final int currentPage) {
        // Parameters come from currentPage, not from the field, so each callback knows which page
        // it asked for.
        RechargeListParams params = new RechargeListParams();
        params.setPage("" + currentPage);
        params.setUserid(userId);
        params.setStatus(""+type);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<RechargeListResult> call = reposition.getRechargeList(params);
        call.enqueue(new Callback<RechargeListResult>() {
            @Override
            public void onResponse(Call<RechargeListResult> call, Response<RechargeListResult> response) {
                RechargeListResult result = response.body();
                // Steps back only for pages above 1, and only if no newer request has moved page
                // since: page 3 failing while page is 3 sets it to 2, so the next load-more asks
                // for 3 again; if page has already reached 4, it stays.
                if ((result == null || result.getFlag() != 1) && currentPage > 1 && currentPage == page) {
                    page = currentPage - 1;
                }
                if (result != null) {
                    // Flag 1 means success and the rows are appended. Any other flag shows the
                    // server message. A null body changes nothing on screen.
                    if (result.getFlag() == 1) {
                        adapter.addData(result.getData());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargeListResult> call, Throwable t) {
                // On a transport failure page is stepped back by the same rule; nothing is shown
                // to the user.
                if (currentPage > 1 && currentPage == page) {
                    page = currentPage - 1;
                }
            }

        });
    }

}
