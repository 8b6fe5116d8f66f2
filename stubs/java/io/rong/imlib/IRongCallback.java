// Stand-in for RongCloud IMLib's IRongCallback (io.rong.imlib, not served by any registry): the
// callback of RongIM.sendMessage, written from its callers (the app's chat plugins).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /** Answers RongIM.sendMessage: onAttached when stored, then onSuccess (or onError). */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
