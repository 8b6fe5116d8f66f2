/*
 * Shows one shop's lease listings (category "1") as a paged list with pull-to-refresh and
 * load-more, and opens a RongIM private chat from a listing row. A non-empty otherUserId selects
 * the agent-shop query, sent with both user ids; otherwise the own-shop query is sent with the
 * stored user id. The page field is shared by the refresh and load-more runnables and by every
 * reply callback: the runnables set it before each request, and the callbacks step it back when a
 * later page fails. The chat listener saves the target's id, name and avatar under Remember keys,
 * and getUserInfo, registered as RongIM's user info provider, reads them back.
 */
package com.obveren.zworld.views.activitys.me;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.agent.AgentShopLeaseHouseListParams;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.views.widght.OnStartChatListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOnlineShopFragmentOne extends CustomBaseFragment implements RongIM.UserInfoProvider {

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Header view placed above the list rows; its ll_no_container child is shown only when the
     * first page comes back empty.
     */
    private View emptyView;
    private LinearLayout ll_no_container;
    /**
     * Built in initView; replies append to it and refresh clears it, so it must exist before the
     * first initData reply arrives.
     */
    private MyShopLeaseHousingAdapter adapter;

    /**
     * Null or empty selects the own-shop query and gives the adapter ""; any other value selects
     * that user's shop.
     */
    private String otherUserId = "";
    /**
     * Last page number requested: starts at 1, reset to 1 by refresh, raised by load-more and
     * lowered again when that later page fails.
     */
    private int page = 1;
    /**
     * Read from Remember under "user_id" in onCreateView; sent as userId for the own shop and as
     * myUserId for another user's shop, and "" when nothing is stored.
     */
    private String myUserId = "";//我的ID

    /**
     * Sets the field and also the arguments Bundle, so a fragment the system recreates from its
     * arguments still gets otherUserId back in onCreateView.
     */
    public static MyOnlineShopFragmentOne createFragment(String otherUserId) {
        final MyOnlineShopFragmentOne fragment = new MyOnlineShopFragmentOne();
        fragment.otherUserId = otherUserId;
        Bundle args = new Bundle();
        args.putString("otherUserId", otherUserId);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_closing_record, null);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The field's current value is the fallback, so a missing key keeps what
            // createFragment set, or "" on a recreated instance.
            otherUserId = getArguments().getString("otherUserId", otherUserId);
        }

        myUserId = Remember.getString("user_id", "");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because it creates the adapter and ll_no_container that the
        // callbacks of initData write to.
        initView();

        // The first load always asks for page 1, whatever the page field holds.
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

        // A null otherUserId reaches the adapter as "", never as null; "lease" is the listing type
        // passed along with it.
        if (otherUserId == null || otherUserId.equals("")) {
            adapter = new MyShopLeaseHousingAdapter(getContext(),getActivity(), getToken(),"","lease");
        } else {
            adapter = new MyShopLeaseHousingAdapter(getContext(), getActivity(),getToken(),otherUserId,"lease");
        }

        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshRecyclerView.setAdapter(adapter);

        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After the 500 ms delay, the spinner is stopped first and the reset and new
                // request follow.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        page = 1;
                        // Clearing must come before the fetch, because replies only append;
                        // without it page 1 would be added after the old rows.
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
                        // page moves on before the reply, so each load-more asks for the next
                        // number; a failed request moves it back.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });


        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String id, String name,String avar) {

                // An empty id or name returns with no chat; an empty avatar is still accepted and
                // stored.
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
                    return;
                }
                RongIM.setUserInfoProvider(MyOnlineShopFragmentOne.this, true);
                if (RongIM.getInstance() != null) {
                    // Stored before the chat opens because getUserInfo reads the target back from
                    // these keys.
                    Remember.putString("rongtoid", id);
                    Remember.putString("rongtoname", name);
                    Remember.putString("rongtoavatar", avar);
                    RongIM.setUserInfoProvider(MyOnlineShopFragmentOne.this, true);
                    RongIM.getInstance().startPrivateChat(getContext(), id, name);
                }
            }
        });

    }

    /**
     * The parameter shadows the field: the request and callbacks use the number asked for, while
     * MyOnlineShopFragmentOne.this.page is the shared counter they may roll back.
     */
    private void initData(final int page) {
        AgentShopLeaseHouseListParams params = new AgentShopLeaseHouseListParams();
        params.setHr_category("1");//租赁

        // Sent as text, so page 3 goes out as "3".
        params.setPage(page + "");

        // A new service proxy is made on each call; the request is enqueued and its reply may come
        // after page has already moved on.
        AgentReposition agentReposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);

        if (otherUserId != null && !otherUserId.equals("")) {
            //别人的店铺
            params.setOtherUserId(otherUserId);
            params.setMyUserId(myUserId);
            agentReposition.getAgentShopLeaseHouseList(params).enqueue(new Callback<HouseResourcesListResult>() {
                @Override
                public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                    HouseResourcesListResult result = response.body();
                    // Rolls back only a failed later page that is still the latest request.
                    // Example: page is 2, load-more sets it to 3, the reply has flag 0, so page
                    // goes back to 2 and the next load-more asks for 3 again. If a refresh has set
                    // page to 1 in between, 1 != 3 and nothing changes.
                    if ((result == null || result.getFlag() != 1) && page > 1 && MyOnlineShopFragmentOne.this.page == page) {
                        MyOnlineShopFragmentOne.this.page--;
                    }

                    if (result != null) {
                        if (result.getFlag() == 1) {
                            // An empty page stops load-more; only an empty first page counts as
                            // no listings and shows the empty header.
                            if (result.getData().size() == 0) {
                                ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                                refreshRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                ll_no_container.setVisibility(View.GONE);
                                refreshRecyclerView.setLoadingMoreEnabled(true);
                            }

                            // Rows are appended to those already shown; only the refresh path
                            // clears them first.
                            adapter.addData(result.getData());

                        } else {
                            // Any flag other than 1 shows the server message, adds no rows and
                            // leaves load-more as it was.
                            showToast(result.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                    // A transport or conversion failure gets the same rollback rule, with no
                    // message shown.
                    if (page > 1 && MyOnlineShopFragmentOne.this.page == page) {
                        MyOnlineShopFragmentOne.this.page--;
                    }
                }
            });
        } else {
            //我的店铺
            params.setUserId(myUserId);
            // The own-shop request carries only userId, not otherUserId or myUserId; its callbacks
            // handle flags, empty pages and rollback exactly as the other-shop branch does.
            agentReposition.getMyShopLeaseHouseList(params).enqueue(new Callback<HouseResourcesListResult>() {
                @Override
                public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                    HouseResourcesListResult result = response.body();
                    if ((result == null || result.getFlag() != 1) && page > 1 && MyOnlineShopFragmentOne.this.page == page) {
                        MyOnlineShopFragmentOne.this.page--;
                    }

                    if (result != null) {
                        if (result.getFlag() == 1) {
                            if (result.getData().size() == 0) {
                                ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                                refreshRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                ll_no_container.setVisibility(View.GONE);
                                refreshRecyclerView.setLoadingMoreEnabled(true);
                            }

                            adapter.addData(result.getData());

                        } else {
                            showToast(result.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                    if (page > 1 && MyOnlineShopFragmentOne.this.page == page) {
                        MyOnlineShopFragmentOne.this.page--;
                    }
                }
            });

        }

    }

    @Override
    public UserInfo getUserInfo(String s) {
        // Builds the signed-in user from the "rongid", "rongname" and "rongavatar" keys and sets
        // it as RongIM's current user on every lookup, whatever id is asked for.
        UserInfo userInfo = new UserInfo(Remember.getString("rongid",""), Remember.getString("rongname",""), Uri.parse(Remember.getString("rongavatar","")));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        // Any id other than the saved chat target returns the signed-in user's info if it matches
        // that user's id and null otherwise; a null id returns null.
        if (s == null || !s.equals(Remember.getString("rongtoid", ""))) {
            return s != null && s.equals(userInfo.getUserId()) ? userInfo : null;
        }
        Uri url = Uri.parse(Remember.getString("rongtoavatar",""));
        UserInfo targetInfo;
        try {
            // Built from the keys saved in startChat and pushed into RongIM's cache, so the chat
            // shows that name and avatar.
            targetInfo = new UserInfo(Remember.getString("rongtoid",""), Remember.getString("rongtoname",""), url);
            RongIM.getInstance().refreshUserInfoCache(targetInfo);
        } catch (NullPointerException e) {
            targetInfo = userInfo;
        }
        return targetInfo;
    }
}
