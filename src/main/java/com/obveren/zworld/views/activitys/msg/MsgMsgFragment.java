/*
 * Shows the chat SDK's conversation list as a child fragment and supplies the SDK with user names
 * and avatars. On each resume it connects with the stored token, points the list at a URI, and
 * registers itself as the user-info provider, message listener and click listener. onDestroy
 * clears those registrations and any pending handler messages. Incoming messages pass through the
 * handler to initUserInfo, which fetches the sender over Retrofit, stores it in the single rongto*
 * slot of Remember, and then calls getUserInfo to push it into the SDK cache. The signed-in user
 * is kept under rongid, rongname and rongavatar.
 */
package com.obveren.zworld.views.activitys.msg;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.app.CustomApplication;
import com.obveren.zworld.domain.params.chat.GetUserInfoByIdParams;
import com.obveren.zworld.domain.result.chat.GetUserInfoByIdResult;
import com.obveren.zworld.reposition.ChatReposition;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgMsgFragment extends CustomBaseFragment implements RongIM.UserInfoProvider, RongIMClient.OnReceiveMessageListener, RongIM.ConversationBehaviorListener {

    /**
     * Child list fragment from the layout; onResume needs it to be set before it can give it a
     * Uri.
     */
    private ConversationListFragment fragment;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout params from XML are not
        // applied against container.
        View view = inflater.inflate(R.layout.fragment_chat, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // onViewCreated runs before onResume, so this lookup is done by the time onResume calls
        // fragment.setUri.
        fragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);
    }

    private void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        connect();
        RongIM.setOnReceiveMessageListener(this);
        Uri uri = Uri.parse("rong://" +getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//private会话在会话列表中是否聚合显示，false为不聚合（逐条显示）
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//会话列表中是否显示gourp会话
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//会话列表中是否显示discussion会话
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//会话列表中是否显示system会话
                .build();
        fragment.setUri(uri);

        // Passing true has the SDK cache the UserInfo objects it gets, so getUserInfo can return
        // null now and fill that cache later through refreshUserInfoCache.
        RongIM.setUserInfoProvider(this, true);
        RongIM.setConversationBehaviorListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongIM.setOnReceiveMessageListener(null);
        RongIM.setUserInfoProvider(null, true);
        RongIM.setConversationBehaviorListener(null);
        // Drops queued lookups so the handler starts no initUserInfo requests after the fragment
        // is destroyed.
        hander.removeCallbacksAndMessages(null);
    }

    /**
     * 连接融云；
     */
    private void connect() {
        // Connects only when the package name matches the name returned by
        // CustomApplication.getCurProcessName; in any other case connect does nothing.
        if (getActivity().getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getActivity().getApplicationContext()))) {

            RongIM.connect(Remember.getString("rongtoken","") , new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.e("----------","token错误");
                }
                /**
                 * 连接成功
                 *
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("---------------","--onSuccess" + userid);
                    // The signed-in user is built from the stored rongid, not from the userid
                    // passed in.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(Remember.getString("rongid", ""),Remember.getString("rongname", ""),Uri.parse(Remember.getString("rongavatar", ""))));
                }
                /**
                 * 连接失败
                 *
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("-----------","连接融云失败");
                }
            });
        }
    }

    /**
     * Returning true marks portrait clicks as handled here, so the SDK does not run its default
     * action; the other callbacks return false and leave theirs in place.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
        return false;
    }

    /**
     * Returns the signed-in user for its own id, and the peer from the rongto* values last stored
     * by initUserInfo for that peer's id, refreshing the SDK cache with it. Other ids are looked up
     * and null is returned until the lookup refreshes the cache.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // The signed-in user is rebuilt from storage and set as the current user on every call,
        // whatever id is asked for.
        UserInfo userInfo = new UserInfo(Remember.getString("rongid", ""),Remember.getString("rongname", ""),Uri.parse(Remember.getString("rongavatar", "")));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        // A null userId skips this branch and gets the stored peer. For example, with rongid "a"
        // and rongtoid "b": "b" returns the peer, "a" returns the user, and "c" starts a fetch and
        // returns null.
        if (userId != null && !userId.equals(Remember.getString("rongtoid", ""))) {
            if (userId.equals(Remember.getString("rongid", ""))) {
                return userInfo;
            }
            initUserInfo(userId);
            return null;
        }
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo targetUserInfo;
        try {
            targetUserInfo = new UserInfo(Remember.getString("rongtoid", ""),Remember.getString("rongtoname", ""),uri);
            RongIM.getInstance().refreshUserInfoCache(targetUserInfo);
        }catch (NullPointerException e){
            targetUserInfo = userInfo;
        }
        return targetUserInfo;
    }

    /**
     * The Handler is bound to the Looper of the thread that builds the fragment, so sender lookups
     * start there rather than inside the SDK callback.
     */
    Handler hander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            io.rong.imlib.model.Message mes = (io.rong.imlib.model.Message) msg.obj;

            // Only onReceived posts to this handler, and it always uses what 0.
            switch (msg.what){
                case 0:
                        String targetId = mes.getSenderUserId();
                        initUserInfo(targetId);
                    break;
            }
        }
    };

    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
        // Every received message queues a lookup of its sender, so rongto* ends up holding the
        // sender of the latest message handled.
        Message handlerMessage = new Message();
        handlerMessage.obj = message;
        handlerMessage.what = 0;
        hander.sendMessage(handlerMessage);
        return false;
    }


    private void initUserInfo(final String targetId) {
        GetUserInfoByIdParams params = new GetUserInfoByIdParams();
        params.setUserid(targetId);
        // A new ChatReposition is created on each call; the request runs asynchronously through
        // enqueue.
        ChatReposition reposition = RetrofitManger.initRetrofitJava().create(ChatReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<GetUserInfoByIdResult>() {
            @Override
            public void onResponse(Call<GetUserInfoByIdResult> call, Response<GetUserInfoByIdResult> response) {
               GetUserInfoByIdResult body = response.body();
               // A null body or a flag other than 1 leaves the stored peer unchanged, and no cache
               // refresh happens.
               if(body != null && body.getFlag() == 1){
                   Remember.putString("rongtoid",body.getData().getId());
                   Remember.putString("rongtoname",body.getData().getUsername());
                   Remember.putString("rongtoavatar",body.getData().getIcon());
                   // Re-reads the values just stored and pushes them into the SDK cache. The
                   // stored id is passed so the lookup matches the stored peer.
                   getUserInfo(body.getData().getId());
                }
            }

            // A failed request changes nothing: no values are stored and getUserInfo is not
            // called.
            @Override
            public void onFailure(Call<GetUserInfoByIdResult> call, Throwable t) {

            }
        });
    }
}
