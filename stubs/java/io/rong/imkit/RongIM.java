// Stand-in for RongCloud IMKit's RongIM (io.rong.imkit, not served by any registry). There is no
// IM server: the connection, the current user, the user-info cache, the providers and listeners,
// the recorded conversations and their messages are kept in memory, and callbacks are answered on
// the main thread.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Set up once by the Application with init(context), which also registers a
 * DefaultExtensionModule with RongExtensionManager; a new Application starts with nothing kept.
 * connect answers onTokenIncorrect for an empty token, onError(NOT_INIT) before init, else
 * onSuccess with the user id (the stand-in has no token server: the token names the user).
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, android.view.View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, android.view.View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static volatile Context appContext;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static ConversationBehaviorListener conversationBehaviorListener;

    private String connectedUserId;
    private UserInfo currentUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    /** Keyed by type and target id, least recent first. */
    private final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Runnable> conversationObservers = new CopyOnWriteArrayList<>();

    private RongIM() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            synchronized (INSTANCE) {
                INSTANCE.connectedUserId = null;
                INSTANCE.currentUserInfo = null;
                INSTANCE.userInfoCache.clear();
                INSTANCE.conversations.clear();
            }
            INSTANCE.conversationObservers.clear();
            userInfoProvider = null;
            cacheUserInfo = false;
            receiveMessageListener = null;
            conversationBehaviorListener = null;
            RongExtensionManager.getInstance().reset();
        }
        appContext = app;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final boolean initialised = appContext != null;
        final boolean tokenOk = token != null && token.trim().length() > 0;
        if (initialised && tokenOk) {
            synchronized (INSTANCE) {
                INSTANCE.connectedUserId = token;
            }
        }
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!initialised) {
                    callback.onError(RongIMClient.ErrorCode.NOT_INIT);
                } else if (!tokenOk) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
    }

    /**
     * @param isCacheUserInfo whether what the provider answers is kept in the user-info cache
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** Kept only: the stand-in's conversation screen reports no clicks. */
    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        boolean changed;
        synchronized (this) {
            UserInfo old = userInfoCache.put(userInfo.getUserId(), userInfo);
            changed = old == null || !same(old.getName(), userInfo.getName())
                    || !same(String.valueOf(old.getPortraitUri()), String.valueOf(userInfo.getPortraitUri()));
        }
        // Only a change is announced: the list asks the provider again, which may refresh again.
        if (changed) {
            notifyConversationObservers();
        }
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The cached user, else what the user-info provider answers (cached when the provider was set
     * with caching); null when neither knows the user.
     */
    public UserInfo getUserInfo(String userId) {
        synchronized (this) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        UserInfoProvider provider = userInfoProvider;
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && cacheUserInfo && userId != null && userId.equals(info.getUserId())) {
            synchronized (this) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /**
     * Records the private conversation with targetId (title shown in the list) as the most recent
     * one, looks its user up (see getUserInfo) and opens it (see startConversation).
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        if (targetId == null || targetId.length() == 0) {
            return;
        }
        synchronized (this) {
            Conversation c = record(Conversation.ConversationType.PRIVATE, targetId);
            if (title != null && title.length() > 0) {
                c.setConversationTitle(title);
            }
        }
        getUserInfo(targetId);
        notifyConversationObservers();
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /**
     * Opens ConversationActivity for rong://<package>/conversation/<type>?targetId=...&title=...
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(context, ConversationActivity.class).setData(uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Disconnects and forgets the current user, the user-info cache and the conversations.
     */
    public void logout() {
        synchronized (this) {
            connectedUserId = null;
            currentUserInfo = null;
            userInfoCache.clear();
            conversations.clear();
        }
        notifyConversationObservers();
    }

    /**
     * Stores the message in its conversation and answers onAttached at once, then
     * onProgress(100) and onSuccess on the main thread; when not connected,
     * onError(NOT_CONNECTED) and nothing is stored.
     */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageCallback callback) {
        final boolean sent = store(message);
        if (callback == null) {
            return;
        }
        if (sent) {
            callback.onAttached(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (sent) {
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, sendError());
                }
            }
        });
    }

    /**
     * As sendImageMessage, for any message (e.g. a TextMessage): onAttached at once, then
     * onSuccess on the main thread; when not connected, onError(NOT_CONNECTED).
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final boolean sent = store(message);
        if (callback == null) {
            return;
        }
        if (sent) {
            callback.onAttached(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (sent) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, sendError());
                }
            }
        });
    }

    /**
     * Test-only (stands in for the chat server delivering another user's message): stores the
     * message in its conversation when connected and hands it to the receive listener on the main thread.
     * With no sender given, the sender is the conversation's target, as in a private conversation.
     */
    public void receiveForTests(final Message message) {
        if (message != null && message.getSenderUserId() == null) {
            message.setSenderUserId(message.getTargetId());
        }
        if (!store(message)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (receiveMessageListener != null) {
                    receiveMessageListener.onReceived(message, 0);
                }
            }
        });
    }

    /** Stores an outgoing message; false when it cannot be sent. */
    private boolean store(Message message) {
        boolean sent;
        synchronized (this) {
            sent = connectedUserId != null && message != null && message.getTargetId() != null
                    && message.getConversationType() != null;
            if (sent) {
                if (message.getSenderUserId() == null) {
                    message.setSenderUserId(connectedUserId);
                }
                Conversation c = record(message.getConversationType(), message.getTargetId());
                c.setLatestMessage(message);
                c.getMessages().add(message);
            }
        }
        if (sent) {
            notifyConversationObservers();
        }
        return sent;
    }

    private synchronized RongIMClient.ErrorCode sendError() {
        return connectedUserId == null ? RongIMClient.ErrorCode.NOT_CONNECTED : RongIMClient.ErrorCode.PARAMETER_ERROR;
    }

    /** The recorded conversations, most recent first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** The messages stored in the conversation, oldest first; none when it is not recorded. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        Conversation c = conversations.get(type.getName() + ":" + targetId);
        return c == null ? new ArrayList<Message>() : new ArrayList<>(c.getMessages());
    }

    /** Runs observer on the main thread whenever the conversations or cached users change. */
    public void addConversationObserver(Runnable observer) {
        conversationObservers.add(observer);
    }

    public void removeConversationObserver(Runnable observer) {
        conversationObservers.remove(observer);
    }

    private Conversation record(Conversation.ConversationType type, String targetId) {
        String key = type.getName() + ":" + targetId;
        Conversation c = conversations.remove(key);
        if (c == null) {
            UserInfo info = userInfoCache.get(targetId);
            c = new Conversation(type, targetId, info != null && info.getName() != null ? info.getName() : targetId);
        }
        conversations.put(key, c);
        return c;
    }

    private void notifyConversationObservers() {
        for (final Runnable observer : conversationObservers) {
            post(observer);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
