// Stand-in for RongCloud IMLib's RongIMClient (io.rong.imlib, not served by any registry): the
// callback types and error codes the RongIM stand-in answers with, written from their callers.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    private RongIMClient() {
    }

    public enum ErrorCode {
        UNKNOWN("未知错误"),
        NOT_INIT("未初始化"),
        NOT_CONNECTED("未连接"),
        PARAMETER_ERROR("参数错误");

        private final String msg;

        ErrorCode(String msg) {
            this.msg = msg;
        }

        public String getMessage() {
            return msg;
        }
    }

    /** Answers RongIM.connect on the main thread. */
    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userid);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Answers RongIM.sendImageMessage: onAttached when stored, then onProgress and onSuccess. */
    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many received messages are still to come
         */
        boolean onReceived(Message message, int left);
    }
}
