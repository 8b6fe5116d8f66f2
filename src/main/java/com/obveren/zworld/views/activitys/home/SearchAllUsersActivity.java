/*
 * Lists users the signed-in account is not yet friends with, searched by text and fetched page by
 * page, and sends a friend request after a confirm dialog. initViews binds the views, reads the
 * stored user id and name, wires up the search box, the pull-to-refresh list and the row clicks,
 * then loads page 1. Search, refresh and load-more all go through initData and share the page and
 * searchContent fields. A new search or a refresh first resets page to 1 and clears the adapter.
 * The class also answers RongIM user info requests from stored preference values.
 */
package com.obveren.zworld.views.activitys.home;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.agent.AddAgentFriendParams;
import com.obveren.zworld.domain.params.chat.AllUserNotFriendParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.chat.AllUserNotFriendResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.reposition.ChatReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @packageName：com.obveren.zworld.views.activitys.home
 * 搜索用户页面
 */

public class SearchAllUsersActivity extends CustomBaseActivity implements RongIM.UserInfoProvider{
    /**
     * Bound by ButterKnife in initViews; null until ButterKnife.bind runs.
     */
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Created in initView; the editor-action listener registered before it reaches it only when
     * fired, after it has been set.
     */
    private AllUserNotFriendListAdapter adapter;
    /**
     * Last page requested; raised by load-more and rolled back by initData's callbacks when that
     * page fails.
     */
    private int page = 1;
    private String userId = "";
    /**
     * Query sent with every page request; it stays as set until the next search submit, so refresh
     * and load-more repeat the same query.
     */
    private String searchContent = "";
    private String userName = "";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_all_users;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run before initView and initData, which read the bound fields; userId is read
        // before initData(1) because the request carries it.
        ButterKnife.bind(this);
        userId = Remember.getString("user_id","");
        userName = Remember.getString("user_name","");
        initView();
        initData(1);
    }

    private void initView() {
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter press reports a down and an up event; only the down runs
                    // the search, and the other is consumed with true so it triggers nothing else.
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        searchContent = "";
                    } else {
                        searchContent = inputSearchEt.getText().toString();
                    }
                    page = 1;
                    // Cleared before page 1 is requested so results of the new query do not sit
                    // under the old ones.
                    adapter.clear();
                    initData(page);
                    return true;
                }
                return false;
            }
        });

        adapter = new AllUserNotFriendListAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the spinner is ended first, then page 1 is reloaded for the
                // current searchContent.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        page = 1;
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
                        // page moves forward before the request; if the request fails, initData
                        // steps it back, e.g. 3 fails and returns to 2 so the next load-more asks
                        // for 3 again.
                        page++;
                        initData(page);
                    }
                }, 500);
            }

        });

        adapter.setOnClickListener(new AllUserNotFriendListAdapter.OnClickListener() {
            @Override
            public void onClick(final int position, final List<AllUserNotFriendResult.DataBean> mDatas) {
                DiaLogUtils.showDialog(SearchAllUsersActivity.this, "提示", "是否添加好友", "确定", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        // The list index is position minus one, so a row reported at position 1
                        // sends the user id of the first entry.
                        addFriend(mDatas.get(position-1).getUserId());
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }

    /**
     * The page parameter is the value captured when the call was made; the callbacks compare it
     * with the field, which may have moved since.
     */
    private void initData(final int page) {
        // Dismissed in both onResponse and onFailure.
        DialogManager.showLoading(this);
        AllUserNotFriendParams params = new AllUserNotFriendParams();
        // Sent as a decimal string, e.g. page 2 becomes "2".
        params.setPage(page+"");
        params.setSearch(searchContent);
        params.setUserId(userId);
        ChatReposition reposition = RetrofitManger.initRetrofitJava().create(ChatReposition.class);
        reposition.getAllUserNotFriend(params).enqueue(new Callback<AllUserNotFriendResult>() {
            @Override
            public void onResponse(Call<AllUserNotFriendResult> call, Response<AllUserNotFriendResult> response) {
                DialogManager.dimissDialog();
                AllUserNotFriendResult body = response.body();
                // Rolls back only for page > 1 and only if no newer action changed the field
                // meanwhile: if a new search reset page to 1 while page 3 was in flight, a failing
                // page 3 leaves the 1 alone; page 1 is never decremented.
                if ((body == null || body.getFlag() != 1) && page > 1 && SearchAllUsersActivity.this.page == page) {
                    SearchAllUsersActivity.this.page = page - 1;
                }
                // A null body shows nothing; a flag other than 1 shows the server message.
                if (body !=null){
                    if (body.getFlag() ==1){
                        adapter.setDatas(body.getData());
                    }else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AllUserNotFriendResult> call, Throwable t) {
                DialogManager.dimissDialog();
                if (page > 1 && SearchAllUsersActivity.this.page == page) {
                    SearchAllUsersActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Sends the stored user id and name as side 1 and the chosen user as side 2. No loading dialog
     * is shown, and a toast tells the parsed result or a network failure.
     */
    private void addFriend(String friendId) {
        AddAgentFriendParams params = new AddAgentFriendParams();
        params.setUserId1(userId);
        params.setUsername1(userName);
        params.setUserId2(friendId);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.addAgentFriend(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                // A null body ends silently with no toast; only flag 1 counts as success.
                NoDataResult body = response.body();
                if (body !=null){
                    if (body.getFlag() ==1){
                        showToast("添加好友请求成功");
                    }else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                showToast("添加好友请求失败");
            }
        });
    }

    @OnClick({R.id.toolbar_title_right,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Emptiness is tested on the trimmed text but the untrimmed text is stored, so "
                // ab " searches for "  ab " while "   " searches for the empty string.
                if (!inputSearchEt.getText().toString().trim().equalsIgnoreCase("")) {
                    searchContent = inputSearchEt.getText().toString();
                } else {
                    searchContent = "";
                }
                adapter.clear();
                page = 1;
                initData(page);
                break;
            case R.id.toolbar_title_right:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏虚拟键盘
     * */
    private void hideSoft(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen){
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(),0);
        }
    }
    /**
     * Builds the current user from the stored rongid, rongname and rongavatar keys and registers
     * it with RongIM, then builds the peer from the rongto keys, caches it and returns it; the
     * returned peer comes from those stored keys, not from targetId. A NullPointerException while
     * building the peer falls back to returning the current user.
     */
    @Override
    public UserInfo getUserInfo(String targetId) {
        UserInfo userInfo = new UserInfo(Remember.getString("rongid",""), Remember.getString("rongname",""), Uri.parse(Remember.getString("rongavatar","")));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        Uri uri;
        UserInfo toUserInfo;
        uri = Uri.parse(Remember.getString("rongtoavatar",""));
        try {
            toUserInfo = new UserInfo(Remember.getString("rongtoid",""), Remember.getString("rongtoname",""), uri);
            RongIM.getInstance().refreshUserInfoCache(toUserInfo);
            return toUserInfo;
        } catch (NullPointerException e) {
            return userInfo;
        }
    }
}
