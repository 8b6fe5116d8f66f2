/*
 * Shows a paged, searchable list of agents fetched from a server, and lets the user open a private
 * chat with an agent or send an agent a friend request. Once the view exists, stored city,
 * coordinates and user identity are read, the fragment registers with EventBus, the adapter and
 * listeners are set up, and page 1 is requested. Search, pull-to-refresh and RefreshAgentListEvent
 * all clear the adapter and reload page 1, while load-more raises pn and appends the next page. A
 * generation counter drops responses from requests started before the latest reload. The fragment
 * also answers the chat library's user info lookups from values written just before a chat starts.
 */
package com.obveren.zworld.views.fragments;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshAgentListEvent;
import com.obveren.zworld.domain.params.agent.AddAgentFriendParams;
import com.obveren.zworld.domain.params.agent.AgentListParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.agent.AgentListResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.views.activitys.agent.AgentListAdapter;
import com.obveren.zworld.views.activitys.agent.SearchNearbyAgentActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.views.widght.OnStartChatListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentFragment extends CustomBaseFragment implements RongIM.UserInfoProvider {


    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.et_input)
    ContainsEmojiEditText etInput;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;

    /**
     * Created in initView, which runs just after EventBus registration in onViewCreated; every
     * reload clears it before page 1 is requested, because initData only appends.
     */
    private AgentListAdapter adapter;
    /**
     * Current page, starting at 1. Load-more raises it before requesting, and a failed or rejected
     * response lowers it by one only if it still equals that request's page.
     */
    private int pn = 1;
    private String agentManState = "";//状态
    private String agentType = "";
    private String state = "";
    /**
     * Sent with every list request; set from the input box on search, and empty when the box is
     * blank.
     */
    private String searchContent = "";
    /**
     * These stay empty until onViewCreated loads them from Remember preferences, and they are sent
     * as-is with each request.
     */
    private String cityCode = "";
    private String longitude= "";//经度
    private String latitude = "";//纬度
    /**
     * The signed-in user's id and name, used as the sending side of a friend request.
     */
    private String userId = "";
    private String userName = "";
    /**
     * Raised each time page 1 is requested. Each request captures the value when it starts, and a
     * callback whose value no longer matches returns at once. Example: a load-more for page 3
     * starts under generation 2, then the user searches (generation 3); the page 3 response sees 2
     * != 3 and leaves the list and pn untouched.
     */
    private int listGeneration = 0;

    public static AgentFragment newInstance() {
        AgentFragment fragment = new AgentFragment();
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,

                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_agent, null);
        ButterKnife.bind(this, view);
        // The cast requires the layout to give iv_loading an animation drawable; it keeps running,
        // and initData only toggles rl_dialog.
        AnimationDrawable animationDrawable = (AnimationDrawable)iv_loading.getDrawable();
        animationDrawable.start();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initView and initData because the first request sends these values.
        cityCode = Remember.getString("choose_city_code", "");
        longitude = Remember.getString("longitude", "");
        latitude = Remember.getString("latitude", "");
        userId = Remember.getString("user_id", "");
        userName = Remember.getString("user_name", "");
        // Shared flag that shows whether this fragment is alive; onDestroy sets it back to false.
        Remember.putBoolean("AgentFragment_is_open", true);
        // Guards against registering twice if the view is recreated while this instance is still
        // registered; it is unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData(1);//初始化列表
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Remember.putBoolean("AgentFragment_is_open", false);
    }

    /**
     * Any RefreshAgentListEvent on the bus restarts the list from page 1 with the current search
     * text.
     */
    @Subscribe
    public void onEvent(RefreshAgentListEvent refreshAgentListEvent){
        adapter.clear();
        pn = 1;
        initData(pn);
    }

    private void initView() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent
                    keyEvent) {
                boolean handled = false;
                // Triggered by the keyboard's search action or an Enter key event; other actions
                // return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Unlike the search icon, whitespace-only text counts as content here and is
                    // sent as the search.
                    if (!TextUtils.isEmpty(etInput.getText())) {
                        searchContent = etInput.getText().toString();
                    } else {
                        searchContent = "";
                    }
                    pn = 1;
                    adapter.clear();
                    initData(1);
                    handled = true;
                }
                return handled;
            }
        });
        adapter = new AgentListAdapter(getContext(), getActivity());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置适配器
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh indicator is closed and the list reset after 500 ms.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        pn = 1;
                        adapter.clear();
                        initData(pn);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // Raised before the request; initData's callbacks roll it back if this
                        // page fails.
                        pn++;
                        initData(pn);
                    }
                }, 500);


            }
        });

        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String userId, String userName,String userAvatar) {
                // Both id and name must be present. The partner's id, name and avatar are stored
                // under the rongto* keys so getUserInfo can answer for that id later.
                if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)){
                    RongIM.setUserInfoProvider(AgentFragment.this,true);
                    if(RongIM.getInstance()!=null){
                        Remember.putString("rongtoid", userId);
                        Remember.putString("rongtoname", userName);
                        Remember.putString("rongtoavatar",userAvatar);//用户头像
                        RongIM.setUserInfoProvider(AgentFragment.this,true);
                        RongIM.getInstance().startPrivateChat(getContext(), userId, userName);
                    }
                }
            }
        });

        adapter.setOnAddFriendListener(new AgentListAdapter.OnAddFriendListener() {
            @Override
            public void addFriend(final String userId, final int position) {
                // The request is sent only when the user confirms; dismissing the dialog does
                // nothing.
                DiaLogUtils.showDialog(getContext(), "提示", "是否添加好友","确定", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        addFriends(userId,position);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }

    /**
     * Requests one page and appends its rows; rl_dialog is shown now and hidden by the callback of
     * the current generation.
     */
    private void initData(int pn) {
        rl_dialog.setVisibility(View.VISIBLE);
        // Page 1 starts a new list, so the generation moves on and earlier requests' responses are
        // ignored.
        if (pn == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        // The parameter pn shadows the field, so callbacks compare against AgentFragment.this.pn.
        final int page = pn;
        AgentReposition agentReposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        AgentListParams agentListParams = new AgentListParams();
        agentListParams.setPage(pn+"");
        agentListParams.setSearch(searchContent);
        agentListParams.setToken(getToken());
        agentListParams.setLat(latitude);
        agentListParams.setLon(longitude);
        agentListParams.setCityId(cityCode);
        agentListParams.setType("1");
        agentReposition.getAgentList(agentListParams).enqueue(new Callback<AgentListResult>() {
            @Override
            public void onResponse(Call<AgentListResult> call, Response<AgentListResult> response) {
                // A stale response leaves rl_dialog alone, since the newer request still owns it.
                if (generation != listGeneration) {
                    return;
                }
                rl_dialog.setVisibility(View.GONE);
                AgentListResult result = response.body();
                // Example: load-more set pn to 3 and page 3 comes back with flag 0, so pn becomes
                // 2 and the next load-more asks for 3 again. If another load-more already moved pn
                // to 4, pn is left alone.
                if ((result == null || result.getFlag() != 1) && page > 1 && page == AgentFragment.this.pn) {
                    AgentFragment.this.pn = page - 1;
                }
                // Retrofit gives a null body for unsuccessful HTTP responses, which shows nothing;
                // flag 1 means success, and any other flag shows the server's message.
                if (result != null) {
                    if (result.getFlag() == 1) {
                        adapter.addData(result.getData());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentListResult> call, Throwable t) {
                if (generation != listGeneration) {
                    return;
                }
                // Same rollback as a rejected response, so a later load-more retries this page.
                if (page > 1 && page == AgentFragment.this.pn) {
                    AgentFragment.this.pn = page - 1;
                }
                showToast("网络请求失败");
                rl_dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 添加好友
     * @param userId
     * @param position
     */
    private void addFriends(String userId, final int position) {
        // The sender is the signed-in user loaded in onViewCreated, and the receiver is the tapped
        // agent.
        AddAgentFriendParams addAgentFriendParams = new AddAgentFriendParams();
        addAgentFriendParams.setUserId1(this.userId);
        addAgentFriendParams.setUsername1(this.userName);
        addAgentFriendParams.setUserId2(userId);
        AgentReposition repository = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        repository.addAgentFriend(addAgentFriendParams).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if(result !=null){
                    if(result.getFlag()==1){
                        showToast("添加好友请求成功");
                    }else{
                        showToast(result.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                showToast("添加好友请求失败");
            }
        });
    }


    @OnClick({R.id.iv_search, R.id.toolbar_menu_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Trimmed here, so input made only of spaces searches with empty text.
                if(!etInput.getText().toString().trim().equalsIgnoreCase("")) {
                    searchContent = etInput.getText().toString();
                }else{
                    searchContent = "";
                }
                adapter.clear();
                pn = 1;
                initData(pn);
                break;
            case R.id.toolbar_menu_right:
                // Opens the nearby-agent search screen.
                startActivity(new Intent(getContext(), SearchNearbyAgentActivity.class));
                break;
        }
    }

    @Override
    public UserInfo getUserInfo(String s) {
        // Called by the chat library for a user id; on each call it rebuilds the current user's
        // info from the rong* keys and sets it as the current user.
        String meId = Remember.getString("rongid","");
        String meName = Remember.getString("rongname","");
        Uri meUri = Uri.parse(Remember.getString("rongavatar",""));
        UserInfo meInfo = new UserInfo(meId,meName, meUri);
        RongIM.getInstance().setCurrentUserInfo(meInfo);


        // The partner comes from the rongto* keys written by the chat listener. Other ids get the
        // current user's info or none.
        String userId = Remember.getString("rongtoid", "");//得到你想要在单聊界面显示的用户Id
        if (!userId.equals(s)) {
            return meId.equals(s) ? meInfo : null;
        }
        String userName = Remember.getString("rongtoname", "");//得到你想要在单聊界面显示的用户名称
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));//得到你想要在单聊界面显示的用户头像
        UserInfo userInfo = null;
        // If building or caching the partner's info throws NullPointerException, the current
        // user's info is returned instead.
        try {
            userInfo = new UserInfo(userId, userName, uri);
            RongIM.getInstance().refreshUserInfoCache(userInfo);//缓存对方用户信息
        } catch (NullPointerException e) {
            userInfo = meInfo;
        }
        return userInfo;
    }
}
