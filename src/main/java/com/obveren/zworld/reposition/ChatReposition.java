/*
 * Retrofit interface for chat lookups: each method POSTs its params object as the body and returns
 * an unexecuted Call that parses the reply into its own result type.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.chat.AllUserNotFriendParams;
import com.obveren.zworld.domain.params.chat.GetAgentFlagParams;
import com.obveren.zworld.domain.params.chat.GetMyBusinessCardParams;
import com.obveren.zworld.domain.params.chat.GetUserInfoByIdParams;
import com.obveren.zworld.domain.result.chat.AllUserNotFriendResult;
import com.obveren.zworld.domain.result.chat.GetAgentFlagResult;
import com.obveren.zworld.domain.result.chat.GetMyBusinessCardResult;
import com.obveren.zworld.domain.result.chat.GetUserInfoByIdResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * chat
 */

public interface ChatReposition {
    @POST("AppUserController/getNotAddAllUser")
    Call<AllUserNotFriendResult> getAllUserNotFriend(@Body AllUserNotFriendParams params);

    /**
     * These two calls go to agentManController and sysConfigController, unlike the
     * AppUserController user calls around them.
     */
    @POST("agentManController/agentFlag")
    Call<GetAgentFlagResult> getAgentFlag(@Body GetAgentFlagParams params);
    @POST("sysConfigController/businessCardApp")
    Call<GetMyBusinessCardResult> getMyBusinessCard(@Body GetMyBusinessCardParams params);
    @POST("AppUserController/getUserInfoById")
    Call<GetUserInfoByIdResult> getUserInfo(@Body GetUserInfoByIdParams params);
}
