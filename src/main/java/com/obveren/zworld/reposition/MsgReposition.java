/*
 * Declares the Retrofit calls for system messages: listing them, counting unread ones, and listing
 * friend-invite messages.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.msg.MsgParams;
import com.obveren.zworld.domain.params.msg.MsgUnreadNumParams;
import com.obveren.zworld.domain.result.msg.FriendInviteMsgResult;
import com.obveren.zworld.domain.result.msg.MsgUnreadNumResult;
import com.obveren.zworld.domain.result.msg.SysMsgResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSysMsgList and getFriendInviteMsgList POST the same MsgParams to the same path and differ
 * only in the type the response body is parsed into.
 */
public interface MsgReposition {
    /**
     * 系统消息列表
     **/
    @POST("sysMessageController/listSysMessageApp")
    Call<SysMsgResult> getSysMsgList(@Body MsgParams params);

    /**
     * 未读消息数
     **/
    @POST("sysMessageController/countSysMessageApp")
    Call<MsgUnreadNumResult> getMsgUnreadNum(@Body MsgUnreadNumParams params);

    /**
     * 好友邀请消息列表
     **/
    @POST("sysMessageController/listSysMessageApp")
    Call<FriendInviteMsgResult> getFriendInviteMsgList(@Body MsgParams params);
}
