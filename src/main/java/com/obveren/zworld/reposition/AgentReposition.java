/*
 * Retrofit interface for agent calls. Each method POSTs its params object as the request body,
 * serialized by the Retrofit instance's converter, and returns a Call that does nothing until it
 * is executed or enqueued. Paths have no leading slash, so each one resolves beneath the base
 * URL's path.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.agent.AddAgentFriendParams;
import com.obveren.zworld.domain.params.agent.AgentDetailParams;
import com.obveren.zworld.domain.params.agent.AgentListParams;
import com.obveren.zworld.domain.params.agent.AgentShopLeaseHouseListParams;
import com.obveren.zworld.domain.params.agent.AgreeAgentFriendParams;
import com.obveren.zworld.domain.params.agent.AuthenticationFeeParams;
import com.obveren.zworld.domain.params.agent.CopyAgentShopHouseParams;
import com.obveren.zworld.domain.params.chat.GetFriendListParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.agent.AgentDetailResult;
import com.obveren.zworld.domain.result.agent.AgentListResult;
import com.obveren.zworld.domain.result.agent.AuthenticationFeeResult;
import com.obveren.zworld.domain.result.home.FriendListResult;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * agent
 */

public interface AgentReposition {
    @POST("agentManController/getAgentManByIdApp")
    Call<AgentDetailResult> getAgentDetail(@Body AgentDetailParams params);
    @POST("agentManController/listAgentManApp")
    Call<AgentListResult> getAgentList(@Body AgentListParams params);
    /**
     * The friend list lives under agentManController but reuses chat's GetFriendListParams and
     * home's FriendListResult.
     */
    @POST("agentManController/listAgentFriend")
    Call<FriendListResult> getFriendList(@Body GetFriendListParams params);
    /**
     * Both shop-lease list calls take AgentShopLeaseHouseListParams and return
     * HouseResourcesListResult; they differ only in path, myShop versus otherShop.
     */
    @POST("AppHouseResourcesController/myShopHouseRecourcesList")
    Call<HouseResourcesListResult> getMyShopLeaseHouseList(@Body AgentShopLeaseHouseListParams params);
    @POST("AppHouseResourcesController/otherShopHouseRecourcesList")
    Call<HouseResourcesListResult> getAgentShopLeaseHouseList(@Body AgentShopLeaseHouseListParams params);
    /**
     * The add, agree and copy calls all parse their replies into the shared NoDataResult type.
     */
    @POST("agentManController/associateAgent")
    Call<NoDataResult> addAgentFriend(@Body AddAgentFriendParams params);
    @POST("agentManController/agreeAssociateAgent")
    Call<NoDataResult> agreeAgentFriend(@Body AgreeAgentFriendParams params);
    @POST("CopyHouseController/copyHouse")
    Call<NoDataResult> copyAgentShopHouse(@Body CopyAgentShopHouseParams params);
    @POST("agentManController/listByModuleId")
    Call<AuthenticationFeeResult> getAuthenticationFee(@Body AuthenticationFeeParams params);
}
