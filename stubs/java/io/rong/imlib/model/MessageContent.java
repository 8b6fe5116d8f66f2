// Stand-in for RongCloud IMLib's MessageContent (io.rong.imlib, not served by any registry): the
// body of a Message.
package io.rong.imlib.model;

public abstract class MessageContent {
    /** A short text for the conversation list, e.g. "[图片]". */
    public abstract String getSummary();
}
