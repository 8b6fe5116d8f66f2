/*
 * Lists houses matched to one customer and lets the user start a chat with a listed contact. The
 * intent gives customerId and tradeType, and tradeType picks which of two pull-to-refresh lists is
 * shown. initListData posts one matchHouseForCustomer request per page and appends each successful
 * page to both adapters. Both lists share the single page counter, which the callback rolls back
 * when a load-more page fails. The chat buttons in either adapter store the partner in Remember
 * and open a RongIM private chat. While the activity lives it is RongIM's user info provider, and
 * onDestroy removes it.
 */
package com.obveren.zworld.views.activitys.me;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.MatchHouseForCustomerParams;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.home.SearchLeaseHousingAdapter;
import com.obveren.zworld.views.activitys.home.SearchSecondHandHousingAdapter;
import com.obveren.zworld.views.widght.OnStartChatListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchHouseResultActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.pullToRefreshRecyclerView2)
    PullToRefreshRecyclerView refreshRecyclerView2;
    /**
     * Both adapters receive every loaded page; only the list chosen by tradeType is visible.
     */
    private SearchLeaseHousingAdapter adapter;
    private SearchSecondHandHousingAdapter adapter2;
    /**
     * Shared by both lists. It starts at 1, refresh resets it, load-more advances it, and failed
     * responses can roll it back.
     */
    private int page=1;
    private String userId="";
    private String customerId="";
    /**
     * The intent values can be null if the extras are absent. customerId is sent to the server as
     * is.
     */
    private String tradeType="";

    @Override
    protected int setLayoutId() {
        // Borrows another screen's layout. It must hold toolbar_title, back and both
        // pull-to-refresh ids, or binding fails.
        return R.layout.activity_my_integral;
    }

    @Override
    public void initVariables() {
        customerId=getIntent().getStringExtra("customerId");
        tradeType=getIntent().getStringExtra("tradeType");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("匹配结果");
        // The logged-in user id comes from Remember and defaults to an empty string.
        userId= Remember.getString("user_id","");
        // "1" shows the first list and "2" the second. Null or any other value leaves both with
        // their layout visibility.
        if(tradeType!=null){
            if(tradeType.equals("1")){
                refreshRecyclerView.setVisibility(View.VISIBLE);
                refreshRecyclerView2.setVisibility(View.GONE);
            }else if(tradeType.equals("2")){
                refreshRecyclerView.setVisibility(View.GONE);
                refreshRecyclerView2.setVisibility(View.VISIBLE);
            }
        }
        // Must run after ButterKnife.bind, because it uses the bound list views. It also has to
        // set up the adapters before the first load adds data to them.
        initView();
        initListData(1);
    }

    private void initView() {
        adapter=new SearchLeaseHousingAdapter(this,this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay runs before the spinner is ended, this list's adapter is
                // cleared and page 1 is requested again.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page=1;
                        initListData(page);
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // page is advanced before the request and is rolled back if the
                        // request fails.
                        page++;
                        initListData(page);
                    }
                },500);
            }
        });
        // Calls with an empty id or name are ignored. Otherwise the partner goes into the rongto*
        // keys, which getUserInfo later uses to answer for this id.
        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String userId, String userName,String avatar) {
                if(TextUtils.isEmpty(userId)||TextUtils.isEmpty(userName)){
                    return;
                }
                RongIM.setUserInfoProvider(MatchHouseResultActivity.this, true);
                if(RongIM.getInstance() != null){
                    Remember.putString("rongtoid",userId);
                    Remember.putString("rongtoname", userName);
                    Remember.putString("rongtoavatar", avatar);
                    RongIM.setUserInfoProvider(MatchHouseResultActivity.this, true);
                    RongIM.getInstance().startPrivateChat(MatchHouseResultActivity.this, userId, userName);
                }
            }
        });
        adapter2=new SearchSecondHandHousingAdapter(this,this);
        refreshRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView2.setAdapter(adapter2);
        refreshRecyclerView2.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView2.setRefreshComplete();
                        adapter2.clear();
                        page=1;
                        initListData(page);
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView2.setLoadMoreComplete();
                        // The same rollback applies as for the first list. For example, page goes
                        // from 2 to 3, the request fails, and the callback returns page to 2.
                        page++;
                        initListData(page);
                    }
                },500);
            }
        });
        adapter2.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String userId, String userName,String avatar) {
                if(TextUtils.isEmpty(userId)||TextUtils.isEmpty(userName)){
                    return;
                }
                RongIM.setUserInfoProvider(MatchHouseResultActivity.this, true);
                if(RongIM.getInstance() != null){
                    Remember.putString("rongtoid",userId);
                    Remember.putString("rongtoname", userName);
                    Remember.putString("rongtoavatar", avatar);
                    RongIM.setUserInfoProvider(MatchHouseResultActivity.this, true);
                    RongIM.getInstance().startPrivateChat(MatchHouseResultActivity.this, userId, userName);
                }
            }
        });
    }

    /**
     * page is a copy of the counter at send time. The callbacks compare it with the live field to
     * decide whether a rollback still applies.
     */
    private void initListData(final int page){
        // Any loading dialog already open is dismissed first, so overlapping requests leave at
        // most the newest one showing.
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);

        MatchHouseForCustomerParams params = new MatchHouseForCustomerParams();
        params.setUserId(userId);
        params.setCustomerId(customerId);
        // The page is sent as a decimal string, for example "3".
        params.setPage(page + "");
        MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.matchHouseForCustomer(params).enqueue(new Callback<HouseResourcesListResult>() {
            @Override
            public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                DialogManager.dimissDialog();
                HouseResourcesListResult body = response.body();
                // Rollback happens only for pages after the first and only if the counter has not
                // moved since this request. For example, load-more sets page to 3, and the
                // response is null or has a flag other than 1, so page becomes 2. If a refresh had
                // reset page to 1 in the meantime, 1 is not 3, and nothing changes.
                if((body==null || body.getFlag() != 1) && page>1 && MatchHouseResultActivity.this.page==page){
                    MatchHouseResultActivity.this.page=page-1;
                }
                if(body!=null){
                    if(body.getFlag() == 1){
                        // The same page is appended to both adapters, so whichever list is visible
                        // shows it.
                        adapter.addData(body.getData());
                        adapter2.addData(body.getData());
                    }else{
                        // A flag other than 1 shows the server's message. A null body shows
                        // nothing.
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                DialogManager.dimissDialog();
                // A transport failure gets the same rollback rule but shows no toast.
                if(page>1 && MatchHouseResultActivity.this.page==page){
                    MatchHouseResultActivity.this.page=page-1;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the provider so RongIM no longer calls back into this finished activity.
        RongIM.setUserInfoProvider(null, false);
    }

    /**
     * This sets the current user from the stored rong* values and returns it when s is that user's
     * id. When s is the last chat partner stored by startChat, the partner is returned; any other
     * id gets null. Values that are absent default to empty strings.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        Uri uri = Uri.parse(Remember.getString("rongavatar", ""));
        UserInfo user = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), uri);
        // The current user is rebuilt from Remember and set on every lookup, whatever id is asked
        // for.
        RongIM.getInstance().setCurrentUserInfo(user);
        if (TextUtils.equals(s, Remember.getString("rongid", ""))) {
            return user;
        }
        if (!TextUtils.equals(s, Remember.getString("rongtoid", ""))) {
            return null;
        }
        uri = Uri.parse(Remember.getString("rongtoavatar", ""));//用户中点击聊天传过来储存的头像
        UserInfo user2;
        try {
            user2 = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri);
            RongIM.getInstance().refreshUserInfoCache(user2);
        } catch (NullPointerException e) {
            user2 = user;
        }
        return user2;
    }

    /**
     * The back view only finishes the activity.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
