/*
 * Declares the Retrofit HTTP contract behind the app's personal area. It covers customer and
 * closing-record management, points and recharge orders, agent authentication and company lookup,
 * estate dictionary and region data, collected and recommended listings, the agent's own house
 * library, invitations, profile edits and image upload. Each method maps to one POST endpoint and
 * returns a Call that sends nothing until it is executed, so the interface keeps no state and
 * imposes no call order of its own. Several operations share a request type with their
 * counterpart: adding and editing a customer, adding and editing a closing record, authenticating
 * and editing an agent, and deleting or refreshing a listing.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.CreateOrderParams;
import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.params.PayOrderParams;
import com.obveren.zworld.domain.params.UploadImgParams;
import com.obveren.zworld.domain.params.agent.AgentAuthenticationParams;
import com.obveren.zworld.domain.params.me.AddClosingRecordParams;
import com.obveren.zworld.domain.params.me.AddCustomerParams;
import com.obveren.zworld.domain.params.me.AddEstateDictionaryParams;
import com.obveren.zworld.domain.params.me.ClosingRecordListParams;
import com.obveren.zworld.domain.params.me.CustomerManageListParams;
import com.obveren.zworld.domain.params.me.DeleteClosingRecordParams;
import com.obveren.zworld.domain.params.me.DeleteCustomerParams;
import com.obveren.zworld.domain.params.me.DeleteHouseResourcesManageParams;
import com.obveren.zworld.domain.params.me.EstateDictionaryDetailParams;
import com.obveren.zworld.domain.params.me.EstateDictionaryListParams;
import com.obveren.zworld.domain.params.me.GetAdministrativeDataParams;
import com.obveren.zworld.domain.params.me.GetCompanyBrandParams;
import com.obveren.zworld.domain.params.me.GetCompanyInfoParams;
import com.obveren.zworld.domain.params.me.GetCompanyStoreParams;
import com.obveren.zworld.domain.params.me.GetCustomerDetailInfoParams;
import com.obveren.zworld.domain.params.me.GetEditClosingRecordParams;
import com.obveren.zworld.domain.params.me.GetMatchingItemParams;
import com.obveren.zworld.domain.params.me.GetMyIntegralParams;
import com.obveren.zworld.domain.params.me.GetProcessListParams;
import com.obveren.zworld.domain.params.me.HouseResourcesManageListParams;
import com.obveren.zworld.domain.params.me.InviteFriendParams;
import com.obveren.zworld.domain.params.me.MatchHouseForCustomerParams;
import com.obveren.zworld.domain.params.me.MyCollectionsLeaseHouseParams;
import com.obveren.zworld.domain.params.me.MyCollectionsNewHouseParams;
import com.obveren.zworld.domain.params.me.MyInviteFriendParams;
import com.obveren.zworld.domain.params.me.MyNewHouseRalateParams;
import com.obveren.zworld.domain.params.me.RechargeListParams;
import com.obveren.zworld.domain.params.me.SelectAreaParams;
import com.obveren.zworld.domain.params.me.SetEmergentParams;
import com.obveren.zworld.domain.params.me.SetMatchingItemParams;
import com.obveren.zworld.domain.params.me.SubscribeEstateParams;
import com.obveren.zworld.domain.params.me.SuggestParams;
import com.obveren.zworld.domain.params.me.UpdateCustomerStateParams;
import com.obveren.zworld.domain.params.me.UpdateHouseStateParams;
import com.obveren.zworld.domain.params.me.UpdateUserAvatarParams;
import com.obveren.zworld.domain.params.me.UpdateUserNameParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.params.question.MyCollectionQAParams;
import com.obveren.zworld.domain.result.CreateOrderResult;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.UploadImgResult;
import com.obveren.zworld.domain.result.agent.AgentAuthenticationResult;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.domain.result.home.NewHouseListResult;
import com.obveren.zworld.domain.result.me.AddClosingRecordResult;
import com.obveren.zworld.domain.result.me.AddEstateDictionaryResult;
import com.obveren.zworld.domain.result.me.ClosingRecordListResult;
import com.obveren.zworld.domain.result.me.CustomerManageListResult;
import com.obveren.zworld.domain.result.me.DeletaHouseResourcesManageResult;
import com.obveren.zworld.domain.result.me.DeleteClosingRecordResult;
import com.obveren.zworld.domain.result.me.EstateDictionaryDetailResult;
import com.obveren.zworld.domain.result.me.EstateDictionaryListResult;
import com.obveren.zworld.domain.result.me.GetAdministrativeDataResult;
import com.obveren.zworld.domain.result.me.GetCompanyBrandResult;
import com.obveren.zworld.domain.result.me.GetCompanyInfoResult;
import com.obveren.zworld.domain.result.me.GetCompanyStoreResult;
import com.obveren.zworld.domain.result.me.GetCustomerDetailInfoResult;
import com.obveren.zworld.domain.result.me.GetEditClosingRecordResult;
import com.obveren.zworld.domain.result.me.GetMatchingItemResult;
import com.obveren.zworld.domain.result.me.GetMyIntegralResult;
import com.obveren.zworld.domain.result.me.GetProcessListResult;
import com.obveren.zworld.domain.result.me.GetSysPhoneResult;
import com.obveren.zworld.domain.result.me.InviteFriendResult;
import com.obveren.zworld.domain.result.me.MyInviteFriendResult;
import com.obveren.zworld.domain.result.me.RechargeListResult;
import com.obveren.zworld.domain.result.me.SelectAreaResult;
import com.obveren.zworld.domain.result.me.SuggestResult;
import com.obveren.zworld.domain.result.me.UpdateUserAvatarResult;
import com.obveren.zworld.domain.result.me.UpdateUserNameResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.domain.result.question.SearchQuestionResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface MeReposition {

    /**
     * 消息提醒
     **/
    @POST("cusDealController/getMatchInfo")
    Call<GetMatchingItemResult> getMatchingItem(@Body GetMatchingItemParams params);

    /**
     * 设置消息提醒
     **/
    @POST("cusDealController/setMatchInfo")
    Call<NoDataResult> setMatchingItem(@Body SetMatchingItemParams params);

    /**
     * 客户管理列表
     **/
    @POST("cusDealController/listAgentCustomerApp")
    Call<CustomerManageListResult> getCustomerManageList(@Body CustomerManageListParams params);

    /**
     * 删除客户
     **/
    @POST("cusDealController/delAgentCustomerApp")
    Call<NoDataResult> deleteCustomer(@Body DeleteCustomerParams params);

    /**
     * 标记紧急程度
     **/
    @POST("cusDealController/setEmergentCus")
    Call<NoDataResult> setEmergent(@Body SetEmergentParams params);

    /**
     * 获取后台配置的客服电话
     **/
    @POST("sysConfigController/getSysPhoneApp")
    Call<GetSysPhoneResult> getSysPhone(@Body NoParameterParams params);

    /**
     * 修改客户信息
     **/
    @POST("cusDealController/editAgentCustomerApp")
    Call<NoDataResult> editCustomer(@Body AddCustomerParams params);

    /**
     * 修改客户状态
     **/
    @POST("cusDealController/editCustomerStateApp")
    Call<NoDataResult> updateCustomerState(@Body UpdateCustomerStateParams params);

    /**
     * 匹配房源
     **/
    @POST("cusDealController/matchAgentCustomerApp")
    Call<HouseResourcesListResult> matchHouseForCustomer(@Body MatchHouseForCustomerParams params);

    /**
     * 获取客户详情
     **/
    @POST("cusDealController/getAgentCustomerByIdApp")
    Call<GetCustomerDetailInfoResult> getCustomerDetailInfo(@Body GetCustomerDetailInfoParams params);

    /**
     * 成交记录列表
     **/
    @POST("cusDealController/listAgentDealApp")
    Call<ClosingRecordListResult> getClosingRecordList(@Body ClosingRecordListParams params);

    /**
     * 删除成交记录
     **/
    @POST("cusDealController/delAgentDealApp")
    Call<DeleteClosingRecordResult> deleteClosingRecord(@Body DeleteClosingRecordParams params);

    /**
     * 添加成交记录
     **/
    @POST("cusDealController/addAgentDealApp")
    Call<AddClosingRecordResult> addClosingRecord(@Body AddClosingRecordParams params);

    /**
     * 获取修改成交记录回显数据
     **/
    @POST("cusDealController/getAgentDealByIdApp")
    Call<GetEditClosingRecordResult> getEditClosingRecord(@Body GetEditClosingRecordParams params);

    /**
     * 编辑成交记录
     **/
    @POST("cusDealController/editAgentDealApp")
    Call<AddClosingRecordResult> editClosingRecord(@Body AddClosingRecordParams params);

    /**
     * 找房进程
     **/
    @POST("AppProcessController/processList")
    Call<GetProcessListResult> getProcessList(@Body GetProcessListParams params);

    /**
     * 我的积分
     **/
    @POST("pointInfoController/listPointInfoApp")
    Call<GetMyIntegralResult> getIntegral(@Body GetMyIntegralParams params);

    /**
     * 充值金额列表
     **/
    @POST("payOrderController/listPayOrderApp")
    Call<RechargeListResult> getRechargeList(@Body RechargeListParams params);

    /**
     * 修改用户信息
     **/
    @POST("AppUserController/editorUserMessage")
    Call<UpdateUserNameResult> updateUserInfo(@Body UpdateUserNameParams params);

    /**
     * 充值支付信息请求
     **/
    @POST("payOrderController/addChargeOrderApp")
    Call<CreateOrderResult> createOrder(@Body CreateOrderParams params);


    /**
     * 用户充值回调
     **/
    @POST("payOrderController/addPayOrderApp")
    Call<NoDataResult> payOrder(@Body PayOrderParams params);

    /**
     * 获取公司信息
     **/
    @POST("agentManController/getCompanyInfoApp")
    Call<GetCompanyInfoResult> getCompanyInfo(@Body GetCompanyInfoParams params);

    /**
     * 获取经纪人公司
     **/
    @POST("agentManController/listCompanyBrandsApp")
    Call<GetCompanyBrandResult> getCompanyBrand(@Body GetCompanyBrandParams params);

    /**
     * 获取公司门店
     **/
    @POST("agentManController/getStoreByCompanyId")
    Call<GetCompanyStoreResult> getCompanyStore(@Body GetCompanyStoreParams params);

    /**
     * 经纪人信息认证
     **/
    @POST("agentManController/addAgentMan")
    Call<AgentAuthenticationResult> agentAuthentication(@Body AgentAuthenticationParams params);

    /**
     * 修改个人信息（经纪人）
     **/
    @POST("agentManController/editAgentManApp")
    Call<AgentAuthenticationResult> editAgentData(@Body AgentAuthenticationParams params);

    /**
     * 选择小区字典信息列表
     **/
    @POST("AppFloorDictionaryController/DictionryList")
    Call<EstateDictionaryListResult> getEstateDictionaryList(@Body EstateDictionaryListParams params);

    /**
     * 选择小区字典信息列表（查询）
     **/
    @POST("AppFloorDictionaryController/SearchCondition")
    Call<EstateDictionaryListResult> getEstateDictionaryListSearch(@Body EstateDictionaryListParams params);

    /**
     * 小区字典详情
     **/
    @POST("AppFloorDictionaryController/floorDictionryInfo")
    Call<EstateDictionaryDetailResult> getEstateDictionaryDetail(@Body EstateDictionaryDetailParams params);

    /**
     * 获取省市县区域业务字典
     **/
    @POST("AppCityController/getAdministration")
    Call<GetAdministrativeDataResult> getAdministrativeData(@Body GetAdministrativeDataParams params);

    /**
     * 新增小区字典
     **/
    @POST("AppFloorDictionaryController/saveFloorDictionry")
    Call<AddEstateDictionaryResult> addEstateDictionary(@Body AddEstateDictionaryParams params);

    /**
     * 获取我的关注房源
     **/
    @POST("AppUserConcernController/userResourceConcernList")
    Call<HouseResourcesListResult> getMyCollectionsLeaseHouseList(@Body MyCollectionsLeaseHouseParams params);

    /**
     * 获取我的关注楼盘
     **/
    @POST("houseInfoControllerApp/listCollectHouse")
    Call<NewHouseListResult> getMyCollectionsNewHouseList(@Body MyCollectionsNewHouseParams params);

    /**
     * 获取我的关注问答
     **/
    @POST("questionController/listQuestionCollectApp")
    Call<SearchQuestionResult> getMyCollectionsQAList(@Body MyCollectionQAParams params);

    /**
     * 获取我的推荐楼盘
     **/
    @POST("houseInfoControllerApp/agentRalateHouse")
    Call<NewHouseListResult> getMyNewHouseRalateList(@Body MyNewHouseRalateParams params);

    /**
     * 获取我的房源库列表
     **/
    @POST("AppHouseResourcesController/adminHouseRecourcesList")
    Call<HouseResourcesListResult> getHouseResourcesManageList(@Body HouseResourcesManageListParams params);

    /**
     * 修改房源状态
     **/
    @POST("AppHouseResourcesController/updateHouseStatus")
    Call<NoDataResult> updateHouseState(@Body UpdateHouseStateParams params);


    /**
     * 删除房源（我的房源库）
     **/
    @POST("AppHouseResourcesController/deleteHouseResources")
    Call<DeletaHouseResourcesManageResult> deleteHouseResourcesManageList(@Body DeleteHouseResourcesManageParams params);

    /**
     * 刷新房源（我的房源库）
     **/
    @POST("AppHouseResourcesController/refresh")
    Call<DeletaHouseResourcesManageResult> refreshHouseResourcesManageList(@Body DeleteHouseResourcesManageParams params);

    /**
     * 订阅楼盘
     **/
    @POST("AppUserConcernController/userFloorConcern")
    Call<NoDataResult> subscribeEstate(@Body SubscribeEstateParams params);

    /**
     * 查询行政区域省市县开关项数据
     **/
    @POST("AppFloorDictionaryController/RegionList")
    Call<SelectAreaResult> getSelectAreaList(@Body SelectAreaParams params);

    /**
     * 获取邀请码
     **/
    @POST("sysConfigController/inviteFriendApp")
    Call<InviteFriendResult> inviteFriend(@Body InviteFriendParams params);

    /**
     * 邀请好友列表
     **/
    @POST("AppUserController/invitationListApp")
    Call<MyInviteFriendResult> getMyInviteFriend(@Body MyInviteFriendParams params);

    /**
     * 获取用户信息
     **/
    @POST("AppUserController/userDate")
    Call<UserInfoResult> getUserInfo(@Body UserInfoParams params);

    /**
     * 添加客户
     **/
    @POST("cusDealController/addAgentCustomerApp")
    Call<NoDataResult> addCustomer(@Body AddCustomerParams params);

    /**
     * 意见反馈
     **/
    @POST("AppUserController/userOpinion")
    Call<SuggestResult> suggest(@Body SuggestParams params);

    /**
     * 更新用户头像
     **/
    @POST("AppUserController/headImage")
    Call<UpdateUserAvatarResult> updateUserAvatar(@Body UpdateUserAvatarParams params);


    /**
     * 图片上传
     **/
    @POST("uploadApp")
    Call<UploadImgResult> uploadImg(@Body UploadImgParams params);

    /**
     * Sends a multipart form to upload, unlike the uploadApp endpoints that follow. The state
     * value is a plain String rather than a RequestBody, so Retrofit turns it into a part body
     * with the configured request-body converter. Each fileMap entry becomes its own part, with
     * the key used as the part name, so a key can embed a filename in the same way uploadImg4
     * does. An empty map sends only the state part, and a null map is rejected by Retrofit when
     * the request is built.
     */
    @Multipart
    @POST("upload")
    Call<UploadImgResult> uploadImg3(@Part("state") String rawData,
                                        @PartMap Map<String, RequestBody> fileMap);

    /**
     * Retrofit writes a named part's header as form-data; name="<name>". The embedded quotes in
     * this part name therefore close the name early and append a filename, so the header becomes
     * form-data; name="file"; filename="image.png". Every image sent through this method carries
     * the filename image.png whatever its real format, and its Content-Type comes from img's
     * MediaType. The filename and state arguments are Strings that the configured converter turns
     * into part bodies, so their exact encoding depends on that converter.
     */
    @Multipart
    @POST("uploadApp")
    Call<UploadImgResult> uploadImg4(@Part("filename") String des,
                                        @Part("state") String state,
                                        @Part("file\"; filename=\"image.png") RequestBody img);

    @Multipart
    @POST("uploadApp")
    Call<ResponseBody> uploadImg5(@Part("filename") String des,
                                     @Part("state") String state,
                                     @Part MultipartBody.Part img);

    /**
     * Takes the whole form as a list of prebuilt parts, each carrying its own name and headers.
     * Parts are written in list order, so a caller that needs the text fields ahead of the file
     * must place them first. An empty list leaves the form with no parts, which OkHttp's multipart
     * builder rejects when the request is built. The declared result wraps UploadImgResult in
     * Result from the RxJava adapter package.
     */
    @Multipart
    @POST("uploadApp")
    Call<Result<UploadImgResult>> uploadImg2(@Part List<MultipartBody.Part> list);

}
