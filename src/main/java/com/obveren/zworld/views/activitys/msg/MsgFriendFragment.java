/*
 * Shows the current user's friend list with a side index bar and sticky section headers, plus a
 * search box that filters friends by name, and opens a RongIM private chat when a friend is
 * tapped. initData fetches the list by the saved user id, and setFriendData flattens the response
 * into mDatas and hands it to the adapter, index bar and decoration. Typing swaps the indexed list
 * for a results list. Tapping a row saves the target's id, name and avatar in Remember, which
 * getUserInfo reads back when RongIM asks for user details. The list reloads on a
 * RefreshMsgFriendListEvent and on every hide or show.
 */
package com.obveren.zworld.views.activitys.msg;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.indexbar.IndexBar.widget.IndexBar;
import com.obveren.myutils.indexbar.cityindex.DividerItemDecoration;
import com.obveren.myutils.indexbar.cityindex.HeaderRecyclerAndFooterWrapperAdapter;
import com.obveren.myutils.indexbar.cityindex.ViewHolder;
import com.obveren.myutils.indexbar.suspension.SuspensionDecoration;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.FriendBean;
import com.obveren.zworld.domain.bean.FriendListBean;
import com.obveren.zworld.domain.event.RefreshMsgFriendListEvent;
import com.obveren.zworld.domain.params.chat.GetFriendListParams;
import com.obveren.zworld.domain.result.home.FriendListResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgFriendFragment extends CustomBaseFragment implements RongIM.UserInfoProvider{

    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private List<FriendListBean> list = new ArrayList<>();

    private EasyRecylerView mRv;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    private MsgFriendListAdapter mAdapter, mSearchAdapter;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    /**
     * The flattened friends from the latest response. Search scans this list, and each reload
     * replaces it rather than editing it.
     */
    private List<FriendBean> mDatas;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;

    /**
     * Read from Remember in onViewCreated and sent as the user id of the friend-list request.
     */
    private  String userid = "";

    private View emptyView;

    @BindView(R.id.et_input_search)
    ContainsEmojiEditText seachEt;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    private LinearLayout ll_no_container;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_list,null);
        ButterKnife.bind(this,view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for this fragment when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before initData, which puts it in the request.
        userid = Remember.getString("user_id","");
        // This flag is true from view creation until onDestroy sets it false.
        Remember.putBoolean("MsgFriendFragment_is_open",true);
        initView(view);
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
        Remember.putBoolean("MsgFriendFragment_is_open",false);
    }

    @Subscribe
    public void onEvent(RefreshMsgFriendListEvent event){
        // The clear is needed because the adapter's setDatas appends. Without it, a reload would
        // show every friend twice.
        mAdapter.clear();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both hiding and showing trigger a full reload, not only showing.
        mAdapter.clear();
        initData();
    }

    private void initView(View view) {
        mRv = (EasyRecylerView) view.findViewById(R.id.rv);
        // Inflated but not attached. It appears only through mRv.showEmptyView, when a successful
        // response has zero groups.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_house_manage, ll_container, false);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv.setImageResource(R.mipmap.nofriend3x);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv.setText("暂无好友");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        //搜索内容改变的监听
        seachEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text hides the indexed list and shows the results list, and each
                // keystroke reruns the filter over mDatas. Clearing the box back to zero
                // characters restores the indexed list.
                if (s.length()>0) {
                    frameLayout.setVisibility(View.GONE);
                    mEasyRecylerView.setVisibility(View.VISIBLE);
                    initSearchData(s.toString());

                }else{
                    frameLayout.setVisibility(View.VISIBLE);
                    mEasyRecylerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Search results use a separate adapter, so filtering never changes the indexed list's
        // data.
        mSearchAdapter = new MsgFriendListAdapter(getContext());
        //搜索结果
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEasyRecylerView.setAdapter(mSearchAdapter);


        mAdapter = new MsgFriendListAdapter(getContext());
        // The wrapper's header count feeds the index bar in setFriendData, and its header bind
        // hook does nothing.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {

            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
            }
        };

        // This starts empty and is replaced in setFriendData. Searching before the first response
        // therefore finds nothing.
        mDatas = new ArrayList<>();
        mRv.setLayoutManager(mManager = new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        // The decoration keeps this list object. setFriendData must pass the new list to it via
        // setmDatas, or the headers would read the stale one.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mDatas));
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        //indexbar初始化
        mTvSideBarHint = (TextView) view.findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) view.findViewById(R.id.indexBar);//IndexBar

        // The index bar scrolls through mManager, so it must be the same manager that was set on
        // mRv above. The hint view shows the entry being pressed.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

    }

    private void initData() {
        // Dismissing first keeps an earlier loading dialog from staying up under the new one when
        // reloads overlap.
        DialogManager.dimissDialog();
        DialogManager.showLoading(getContext());
        GetFriendListParams params = new GetFriendListParams();
        params.setUserId(userid);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.getFriendList(params).enqueue(new Callback<FriendListResult>() {
            @Override
            public void onResponse(Call<FriendListResult> call, Response<FriendListResult> response) {
                // The dialog is closed before the body is checked, so it also closes when the body
                // is null.
                DialogManager.dimissDialog();
                FriendListResult result = response.body();
                if (result != null){
                    if (result.getFlag() == 1 ){
                        // An empty list shows the empty view but still goes through setFriendData,
                        // so the index bar and adapter are reset to zero entries.
                        if (result.getData().size() == 0){
                            mRv.showEmptyView(emptyView);
                        }
                        mAdapter.clear();
                        setFriendData(result.getData());
                    }else {
                        // A flag other than 1 leaves the current list as it was and only shows the
                        // server's message.
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendListResult> call, Throwable t) {
                // Failures only close the dialog, and the list keeps its last contents.
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * Each DataBean holds a group of users, and these are flattened in server order into one
     * FriendBean list. For example, groups [A, B] and [C] give mDatas [A, B, C]. A null beanList
     * yields an empty list, which still resets the index bar, adapter and headers.
     */
    private void setFriendData(List<FriendListResult.DataBean> beanList) {
        mDatas = new ArrayList<>();
        if (beanList != null) {
            FriendListResult.DataBean bean;
            FriendBean friendBean;
            for (int i = 0; i < beanList.size(); i++) {
                bean = beanList.get(i);
                for (int j = 0; j < bean.getUser().size(); j++) {
                    FriendListResult.DataBean.UserBean userBean = bean.getUser().get(j);
                    friendBean = new FriendBean();
                    friendBean.setId(userBean.getId());
                    friendBean.setUsername(userBean.getUsername());
                    friendBean.setIcon(userBean.getIcon());
                    friendBean.setMobilephone(userBean.getMobilephone());
                    mDatas.add(friendBean);
                }
            }
        }
        Log.e("========","添加数据后mdatas的size："+mDatas.size());
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())//设置headview的数量
                .setSourceDatasAlreadySorted(true)
                .invalidate();//这里都是按照原数组的顺序，相当于不排序
        // The adapter copies the elements into its own list. The caller cleared mAdapter
        // beforehand, so this replaces the rows rather than appending.
        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setColorTitleBg(mRv.getContext().getResources().getColor(R.color.activityBG));
        mDecoration.setmDatas(mDatas);
        /*监听点击事件*/
        mAdapter.setOnClickListener(new MsgFriendListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, List<FriendBean> mDatas) {
                String userId = "" ;
                String userName = "";
                String userAvatar = "";
                // A missing id, name or avatar becomes "". The chat opens only when both id and
                // name are non-empty, so a missing avatar alone does not block it.
                if (mDatas.get(position).getId() != null){
                    userId = mDatas.get(position).getId();
                }
                if (mDatas.get(position).getUsername() != null){
                    userName = mDatas.get(position).getUsername();
                }
                if (mDatas.get(position).getIcon() != null){
                    userAvatar = mDatas.get(position).getIcon();
                }
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)){
                    RongIM.setUserInfoProvider(MsgFriendFragment.this,true);
                    if (RongIM.getInstance() != null){
                        // The target is saved here because getUserInfo answers from these keys
                        // when the chat asks who it is talking to.
                        Remember.putString("rongtoid",userId);
                        Remember.putString("rongtoname",userName);
                        Remember.putString("rongtoavatar",userAvatar);
                        RongIM.setUserInfoProvider(MsgFriendFragment.this,true);
                        RongIM.getInstance().startPrivateChat(getContext(),userId,userName);
                    }
                }
            }
        });
    }

    /*根据搜索框返回搜索结果，监听点击事件*/
    private void initSearchData(String search) {
        // Matches usernames in mDatas by case-sensitive substring, and friends with no username
        // never match. For example, "an" matches "Dan" but not "ANDY".
        ArrayList<FriendBean> list = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getUsername() != null && mDatas.get(i).getUsername().contains(search)) {
                list.add(mDatas.get(i));
            }
        }
        // Cleared first because setDatas appends to the adapter's list.
        mSearchAdapter.clear();
        mSearchAdapter.setDatas(list);
        /*监听搜索框点击事件*/
        mSearchAdapter.setOnClickListener(new MsgFriendListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, List<FriendBean> mDatas) {
                String userId = "" ;
                String userName = "" ;
                String userAvatar = "";
                if (mDatas.get(position).getId() != null){
                    userId = mDatas.get(position).getId();
                }
                if (mDatas.get(position).getUsername() != null){
                    userName = mDatas.get(position).getUsername();
                }
                if (mDatas.get(position).getIcon() != null){
                    userAvatar = mDatas.get(position).getIcon();
                }
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)){
                    RongIM.setUserInfoProvider(MsgFriendFragment.this,true);
                    if (RongIM.getInstance() != null){
                        Remember.putString("rongtoid",userId);
                        Remember.putString("rongtoname",userName);
                        Remember.putString("rongtoavatar",userAvatar);
                        RongIM.setUserInfoProvider(MsgFriendFragment.this,true);
                        RongIM.getInstance().startPrivateChat(getContext(),userId,userName);
                    }
                }
            }
        });
    }

    /**
     * RongIM calls this with a user id. It first rebuilds the current user's info from the
     * "rongid", "rongname" and "rongavatar" keys and registers it with RongIM. Besides the current
     * user, only the last chat target saved under "rongtoid" can be answered, and any other id
     * returns null.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        String iconStringOwen = Remember.getString("rongavatar","");
        Uri iconUriOwen = Uri.parse(iconStringOwen);
        UserInfo currentUserinfo = new UserInfo(Remember.getString("rongid",""),
                Remember.getString("rongname",""),iconUriOwen);
        RongIM.getInstance().setCurrentUserInfo(currentUserinfo);
        // With rongtoid "42", a request for "42" builds the target's info, and a request for the
        // current user's id returns currentUserinfo. A request for "7" returns null.
        if (!TextUtils.equals(userId, Remember.getString("rongtoid",""))) {
            return TextUtils.equals(userId, currentUserinfo.getUserId()) ? currentUserinfo : null;
        }

        String iconString = Remember.getString("rongtoavatar","");
        Uri iconUri = Uri.parse(iconString);
        try {
            UserInfo userInfo = new UserInfo(Remember.getString("rongtoid",""),
                    Remember.getString("rongtoname",""),iconUri);
            // Pushed into RongIM's cache so that the cached name and avatar for this id match the
            // saved values.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            return userInfo;
        }catch (NullPointerException e){
            return currentUserinfo;
        }
    }
}
