/*
 * Lists the user's saved second-hand homes and can start a Rong private chat with a listing's
 * contact. Pages come from the same collections endpoint the rental list uses, sent with the
 * session token and hr_category 2. Refresh and load-more move a shared page counter, and each
 * callback rolls it back only if it still matches the page that callback requested. Starting a
 * chat stores the peer's id, name and avatar in Remember and registers this fragment as Rong's
 * user-info provider. getUserInfo answers Rong's lookups from those keys.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.MyCollectionsLeaseHouseParams;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.home.SearchSecondHandHousingAdapter;
import com.obveren.zworld.views.widght.OnStartChatListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*我的二手房收藏
*
* */
public class MyCollectionsSecondHouseFragment  extends CustomBaseFragment implements RongIM.UserInfoProvider{

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    private SearchSecondHandHousingAdapter adapter;
    private int page = 1;

    /**
     * Takes no arguments, so nothing is passed in from the creator.
     */
    public static MyCollectionsSecondHouseFragment createFragment() {
        MyCollectionsSecondHouseFragment fragment = new MyCollectionsSecondHouseFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_system_msg, null);
        // refreshRecyclerView is null until this binding runs.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must follow view creation because it configures the bound list. Page 1 is then
        // requested.
        initView();
        initListData(1);
    }
    private void initView() {
        adapter = new SearchSecondHandHousingAdapter(getContext(),getActivity());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 500 ms delay, the spinner stops, the adapter is emptied and
                        // the counter is reset before page 1 is fetched again.
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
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
                        // Raised before the request, so a failure can lower it back to the last
                        // loaded page.
                        page++;
                        initListData(page);
                    }
                }, 500);
            }
        });
        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String userId, String userName,String avdar) {
                // The chat starts only when both id and name are non-empty. The avatar may be
                // empty.
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) {
                    return;
                }
                RongIM.setUserInfoProvider(MyCollectionsSecondHouseFragment.this, true);
                if (RongIM.getInstance() != null) {
                    // Saved before the chat opens, since getUserInfo finds the peer only under
                    // these keys.
                    Remember.putString("rongtoid", userId);
                    Remember.putString("rongtoname", userName);
                    Remember.putString("rongtoavatar", avdar);
                    RongIM.setUserInfoProvider(MyCollectionsSecondHouseFragment.this, true);
                    RongIM.getInstance().startPrivateChat(getContext(), userId, userName);
                }
            }
        });
    }

    /**
     * Final so the callbacks can check the counter against the page they were sent for.
     */
    private void initListData(final int page) {
        MyCollectionsLeaseHouseParams params = new MyCollectionsLeaseHouseParams();
        // The session token from the base fragment identifies the user, rather than a stored user
        // id.
        params.setToken(getToken());
        params.setPage(page+"");
        // Filter value for the shared endpoint. The rental list sends 1.
        params.setHr_category("2");
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getMyCollectionsLeaseHouseList(params).enqueue(new Callback<HouseResourcesListResult>() {
            @Override
            public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                HouseResourcesListResult body = response.body();
                // Lowered only when this reply is for the current counter value and that value is
                // above 1. If a refresh reset the counter to 1 while page 4 was pending, the
                // counter stays at 1.
                if ((body == null || body.getFlag() != 1) && page > 1 && MyCollectionsSecondHouseFragment.this.page == page) {
                    MyCollectionsSecondHouseFragment.this.page--;
                }
                if(body!=null){
                    if(body.getFlag()==1){
                        // Appends, and refresh clears the list beforehand.
                        adapter.addData(body.getData());
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                // The same guard applies, so a stale or page-1 failure changes nothing and only
                // the toast is shown.
                if (page > 1 && MyCollectionsSecondHouseFragment.this.page == page) {
                    MyCollectionsSecondHouseFragment.this.page--;
                }
                showToast("网络请求失败");
            }
        });
    }
    /**
     * Rong user-info callback: sets the current user from the rongid, rongname and rongavatar
     * keys, then returns the current user or the stored chat peer matching userId, else null.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // Rebuilt from Remember on every lookup and set as Rong's current user, even when the
        // lookup is for another user.
        UserInfo userInfo = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        // Checked first, so when rongid equals rongtoid the current user wins.
        if (userId != null && userId.equals(userInfo.getUserId())) {
            return userInfo;
        }
        // Any other id returns null, for example a contact never opened through startChat.
        if (userId == null || !userId.equals(Remember.getString("rongtoid", ""))) {
            return null;
        }
        UserInfo info;
        Uri url = Uri.parse(Remember.getString("rongtoavatar", ""));
        try {
            info = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), url);
            // Adds the peer to Rong's user cache so the chat can show the peer's name and avatar.
            RongIM.getInstance().refreshUserInfoCache(info);
        } catch (NullPointerException e) {
            // A NullPointerException while building or caching the peer makes the current user the
            // answer.
            info = userInfo;
        }
        return info;

    }
}
