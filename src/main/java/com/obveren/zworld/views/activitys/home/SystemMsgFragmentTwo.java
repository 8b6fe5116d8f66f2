/*
 * Shows friend invitations, fetched page by page with status "2", and lets the user accept or
 * refuse each one. The fragment registers with EventBus in onViewCreated and unregisters in
 * onDestroy. A RefreshSysMsgEvent received between those clears the list and reloads page 1. Taps
 * on the adapter's agree and refuse controls go to agreeFriend, which sends the decision and, on
 * success, rewrites that item's state so the row rebinds as a status label. The page counter is
 * shared by refresh, load-more and the list callbacks, which step it back when the page they asked
 * for fails.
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
import com.obveren.zworld.domain.event.RefreshSysMsgEvent;
import com.obveren.zworld.domain.event.RefreshSysNotReadEvent;
import com.obveren.zworld.domain.params.agent.AgreeAgentFriendParams;
import com.obveren.zworld.domain.params.msg.MsgParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.msg.FriendInviteMsgResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.reposition.MsgReposition;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemMsgFragmentTwo extends CustomBaseFragment {

    /**
     * Set to 1 or 2 from the "find-1" argument by initData.
     */
    private int type = 1;
    /**
     * Last page requested. The list callbacks compare it with the page their request carried
     * before lowering it.
     */
    private int page = 1;

    private SystemMsgAdapterTwo adapterTwo;
    private View emptyView;

    private LinearLayout ll_no_container;


    public static SystemMsgFragmentTwo createFragment(){
        SystemMsgFragmentTwo f = new SystemMsgFragmentTwo();
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bind must happen here because onViewCreated and initView use the bound views.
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
        // The isRegistered check keeps the same instance from being registered twice if its view
        // is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView creates adapterTwo and ll_no_container, which the list callback and onEvent
        // both use, so it must come before the first request.
        initView();
        initData();
        initListData(1);
        EventBus.getDefault().post(new RefreshSysNotReadEvent());
    }

    @Subscribe
    public void onEvent(RefreshSysMsgEvent event){
        adapterTwo.clear();
        page = 1;
        initListData(page);
    }

    private void initView(){
        // The empty state is a list header, and its ll_no_container is toggled by the list
        // callback.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_house_manage,ll_container,false);
        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.noprocessdata3x);
        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("暂无消息");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        refreshRecyclerView.addHeaderView(emptyView);

        adapterTwo = new SystemMsgAdapterTwo(getContext());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapterTwo);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the indicator is completed, the rows are cleared and page 1 is
                // requested, so the new page 1 becomes the whole list.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapterTwo.clear();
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
                        // The counter is raised before the request. For example, if page 3 fails
                        // while the counter is 3, the callback sets it to 2 and the next load-more
                        // retries 3.
                        page++;
                        initListData(page);
                    }
                }, 500);
            }
        });

        adapterTwo.setOnAgreeListener(new SystemMsgAdapterTwo.OnAgreeListener() {
            @Override
            public void agree(int position) {
                FriendInviteMsgResult.DataBean dataBean = adapterTwo.getList().get(position);
                agreeFriend(dataBean.getTid(),"1",position);
            }
        });
        adapterTwo.setOnDisagreeListener(new SystemMsgAdapterTwo.OnDisagreeListener() {
            @Override
            public void disagree(int position) {
                FriendInviteMsgResult.DataBean dataBean = adapterTwo.getList().get(position);
                agreeFriend(dataBean.getTid(),"2",position);
            }
        });
    }

    private void initData(){
        Bundle bundle = getArguments();
        if (bundle != null){
            // When arguments are present they must contain "find-1", since equals is called on its
            // value. Any other value leaves type at 1.
            if (bundle.getString("find-1").equals("0")){
                type = 1;
            }else if (bundle.getString("find-1").equals("1")){
                type = 2;
            }
        }
    }

    /**
     * The page parameter shadows the field. The callbacks write the field through
     * SystemMsgFragmentTwo.this and read the parameter to know which page this response answers.
     */
    private void initListData(final int page){
        MsgParams params = new MsgParams();
        params.setToken(getToken());
        params.setPage(page+"");
        params.setStatus("2");
        MsgReposition reposition = RetrofitManger.initRetrofitJava().create(MsgReposition.class);
        reposition.getFriendInviteMsgList(params).enqueue(new Callback<FriendInviteMsgResult>() {
            @Override
            public void onResponse(Call<FriendInviteMsgResult> call, Response<FriendInviteMsgResult> response) {
                FriendInviteMsgResult result = response.body();
                // A null body is ignored without feedback; it, an error flag and a transport
                // failure step the page back.
                if ((null == result || result.getFlag() != 1) && SystemMsgFragmentTwo.this.page == page) {
                    // The counter is lowered only if no later refresh or load-more has moved it.
                    // For example, a failed page 3 with the counter still at 3 leaves it at 2.
                    SystemMsgFragmentTwo.this.page = page - 1;
                }
                if (null != result){
                    if (result.getFlag() == 1){
                        // An empty page turns load-more off; the empty state shows only when page 1
                        // is empty.
                        if (result.getData().size() == 0){
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        }else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        // Appended after the existing rows; after a refresh or onEvent cleared the
                        // list, page 1 becomes the whole list.
                        adapterTwo.addData(result.getData());
                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendInviteMsgResult> call, Throwable t) {
                // Same guard as in onResponse. A transport failure shows no message.
                if (SystemMsgFragmentTwo.this.page == page) {
                    SystemMsgFragmentTwo.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Sends the decision for invite tid. On flag 1 the row at position is updated in place, so it
     * rebinds as a label. The row is located again when the response arrives and is left alone
     * if it is no longer in the list.
     */
    private void agreeFriend(String tid, final String state, final int position){
        // The item object is kept, not just the position, so the response can locate it again with
        // indexOf even if rows moved in the meantime.
        final FriendInviteMsgResult.DataBean tapped = adapterTwo.getList().get(position);
        AgreeAgentFriendParams params = new AgreeAgentFriendParams();
        params.setTid(tid);
        // state is "1" for agree and "2" for refuse, the same values the adapter reads back to
        // choose its label.
        params.setState(state);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.agreeAgentFriend(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (null != result){
                    if (result.getFlag() == 1){
                        int index = adapterTwo.getList().indexOf(tapped);
                        // Returns quietly when the item is no longer found, for example after a
                        // refresh has cleared the list.
                        if (index < 0) return;
                        if (state.equals("1")){
                            FriendInviteMsgResult.DataBean dataBean = tapped;
                            // Mutates the object already held in the list and then redraws through
                            // setPositionData. Its new state "1" makes the row bind as the 已同意
                            // label; the else branch sets "2" for 已拒绝.
                            dataBean.setStatus("0");
                            dataBean.setState("1");
                            adapterTwo.setPositionData(index,dataBean);
                        }else {
                            FriendInviteMsgResult.DataBean dataBean = tapped;
                            dataBean.setStatus("0");
                            dataBean.setState("2");
                            adapterTwo.setPositionData(index,dataBean);
                        }
                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the bus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
