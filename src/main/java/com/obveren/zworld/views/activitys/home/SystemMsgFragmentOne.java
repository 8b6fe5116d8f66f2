/*
 * Shows a paged list of system messages requested with status "1", using pull to refresh to reload
 * from page 1 and load-more to fetch the next page. onViewCreated builds the list and its
 * empty-state header, reads the arguments, requests page 1 and posts a RefreshSysNotReadEvent. The
 * page field is shared by the refresh and load-more callbacks and by the network callback.
 * Load-more raises it before its request, and rollBackPage lowers it again when that page fails,
 * so the next load-more asks for the same page.
 */
package com.obveren.zworld.views.activitys.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obveren.zworld.domain.event.RefreshSysNotReadEvent;
import com.obveren.zworld.domain.params.msg.MsgParams;
import com.obveren.zworld.domain.result.msg.SysMsgResult;
import com.obveren.zworld.reposition.MsgReposition;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemMsgFragmentOne extends CustomBaseFragment {

    /**
     * Set to 1 or 2 from the "find-1" argument by initData.
     */
    private int type = 1;
    /**
     * Last page requested, counted from 1; a refresh resets it to 1 and each load-more raises it
     * by one.
     */
    private int page = 1;

    private SystemMsgAdapterOne adapterOne;
    private View emptyView;

    private LinearLayout ll_no_container;


    public static SystemMsgFragmentOne createFragment(){
        SystemMsgFragmentOne f = new SystemMsgFragmentOne();
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bind must happen here because onViewCreated and initView use the bound
        // refreshRecyclerView and ll_container.
        View view = inflater.inflate(R.layout.fragment_system_msg,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListData, because the response callback writes to
        // adapterOne and ll_no_container, which initView creates.
        initView();
        initData();
        initListData(1);
        EventBus.getDefault().post(new RefreshSysNotReadEvent());
    }

    private void initView(){
        // The empty-state view is added as a list header, so it scrolls with the list. Its inner
        // ll_no_container is what the response handler shows or hides.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_house_manage,ll_container,false);
        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.noprocessdata3x);
        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("暂无消息");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        refreshRecyclerView.addHeaderView(emptyView);

        adapterOne = new SystemMsgAdapterOne(getContext());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapterOne);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the indicator is completed, the rows are cleared and page 1 is
                // requested. Clearing first means page 1 replaces the old rows instead of being
                // appended after them.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapterOne.clear();
                        page = 1;
                        initListData(page);
                    }
                },  500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // The counter is raised before the request. For example, if page 3 then
                        // fails while page is still 3, rollBackPage sets it to 2 and the next
                        // load-more asks for 3 again.
                        page++;
                        initListData(page);
                    }
                }, 500);
            }
        });
    }

    private void initData(){
        Bundle bundle = getArguments();
        if (bundle != null){
            // When arguments are present they must contain "find-1", since equals is called on its
            // value. Any value other than "0" or "1" leaves type at 1.
            if (bundle.getString("find-1").equals("0")){
                type = 1;
            }else if (bundle.getString("find-1").equals("1")){
                type = 2;
            }
        }
    }

    /**
     * The page parameter shadows the field. The callbacks pass this request's page to
     * rollBackPage, which compares it against the current counter.
     */
    private void initListData(final int page){
        MsgParams params = new MsgParams();
        params.setToken(getToken());
        params.setPage(page+"");
        params.setStatus("1");
        MsgReposition reposition = RetrofitManger.initRetrofitJava().create(MsgReposition.class);
        reposition.getSysMsgList(params).enqueue(new Callback<SysMsgResult>() {
            @Override
            public void onResponse(Call<SysMsgResult> call, Response<SysMsgResult> response) {
                SysMsgResult result = response.body();
                // A null body, as Retrofit returns for non-2xx or unconverted responses, appends
                // nothing and returns the page counter to the last loaded page.
                if (null != result){
                    if (result.getFlag() == 1){
                        // An empty page turns load-more off; the empty state shows only when page 1
                        // is empty. An empty later page appends nothing.
                        if (result.getData().size() == 0){
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        }else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        // An empty result is appended too; it adds no rows and only triggers a
                        // redraw.
                        adapterOne.addData(result.getData());
                    }else {
                        showToast(result.getMessage());
                        rollBackPage(page);
                    }
                }else {
                    rollBackPage(page);
                }
            }

            @Override
            public void onFailure(Call<SysMsgResult> call, Throwable t) {
                rollBackPage(page);
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Steps the counter back only when it still names the failed page and that page is above 1.
     * For example, page 3 fails while page is 3, so page becomes 2. Nothing changes if a refresh
     * has already reset page to 1 or if page 1 itself failed.
     */
    private void rollBackPage(int failedPage){
        if (failedPage > 1 && page == failedPage){
            page = failedPage - 1;
        }
    }




}
