/*
 * Retrofit interface for the home area: city and district data, index pictures, derive and news
 * lists, tax and loan data, the calculator, second-hand and new house listings, sign-in and the
 * version check. Every method POSTs its params object as the request body and returns an
 * unexecuted Call typed to its result. Paths carry no leading slash, so each one resolves under
 * the base URL's path. The marked sections group the second-hand and new house calls.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.params.OnlyTokenParameterParams;
import com.obveren.zworld.domain.params.WebTelCountParams;
import com.obveren.zworld.domain.params.home.AddGroupPurchaseParams;
import com.obveren.zworld.domain.params.home.CalculatorParams;
import com.obveren.zworld.domain.params.home.CityListParams;
import com.obveren.zworld.domain.params.home.CollectLeaseHouseParams;
import com.obveren.zworld.domain.params.home.CollectNewHouseParams;
import com.obveren.zworld.domain.params.home.DeletePersonalHouseParams;
import com.obveren.zworld.domain.params.home.DeriveListParams;
import com.obveren.zworld.domain.params.home.GetTodaySignParams;
import com.obveren.zworld.domain.params.home.HouseResourcesDetailParams;
import com.obveren.zworld.domain.params.home.HouseResourcesListParams;
import com.obveren.zworld.domain.params.home.IndexAgentListParams;
import com.obveren.zworld.domain.params.home.IndexPicShowParams;
import com.obveren.zworld.domain.params.home.IsOpenCityParams;
import com.obveren.zworld.domain.params.home.LabelListParams;
import com.obveren.zworld.domain.params.home.LoanRateParams;
import com.obveren.zworld.domain.params.home.NewHouseDetailParams;
import com.obveren.zworld.domain.params.home.NewHouseListParams;
import com.obveren.zworld.domain.params.home.NewHouseRalateApplyListParams;
import com.obveren.zworld.domain.params.home.NewHouseRalateParams;
import com.obveren.zworld.domain.params.home.NewsListParams;
import com.obveren.zworld.domain.params.home.PersonalHouseListParams;
import com.obveren.zworld.domain.params.home.TaxationListParams;
import com.obveren.zworld.domain.params.me.SelectAreaParamsOther;
import com.obveren.zworld.domain.result.GetVersionResult;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.CalculatorResult;
import com.obveren.zworld.domain.result.home.CityListResult;
import com.obveren.zworld.domain.result.home.DeriveCategoryResult;
import com.obveren.zworld.domain.result.home.DeriveListResult;
import com.obveren.zworld.domain.result.home.GetMonthSignResult;
import com.obveren.zworld.domain.result.home.GetTodaySignResult;
import com.obveren.zworld.domain.result.home.HouseResourcesDetailResult;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.domain.result.home.IndexPicShowResult;
import com.obveren.zworld.domain.result.home.LabelListResult;
import com.obveren.zworld.domain.result.home.LoanRateResult;
import com.obveren.zworld.domain.result.home.NewHouseDetailResult;
import com.obveren.zworld.domain.result.home.NewHouseListResult;
import com.obveren.zworld.domain.result.home.NewHouseRalateApplyListResult;
import com.obveren.zworld.domain.result.home.NewsListResult;
import com.obveren.zworld.domain.result.home.PersonalHouseListResult;
import com.obveren.zworld.domain.result.home.TaxationListResult;
import com.obveren.zworld.domain.result.me.SelectAreaResultOther;
import com.obveren.zworld.views.activitys.home.IndexAgentListResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * home
 */

public interface HomeReposition {

    /**
     * This path and listTaxationApp below have no controller segment, so they resolve directly
     * under the base URL path, unlike the others.
     */
    @POST("getDistrctByCityIdApp")
    Call<SelectAreaResultOther> getSelectAreaListOther(@Body SelectAreaParamsOther params);
    @POST("AppCityController/CityList")
    Call<CityListResult> getCityList(@Body CityListParams params);
    @POST("indexPictureController/listIndexPictureApp")
    Call<IndexPicShowResult> getIndexPicShow(@Body IndexPicShowParams params);
    /**
     * Shares NoParameterParams with getAppVersion; the category list and the derive list sit under
     * the same deriveController.
     */
    @POST("deriveController/listDeriveCategoryApp")
    Call<DeriveCategoryResult> getDeriveCategory(@Body NoParameterParams params);
    @POST("deriveController/listDeriveInfoApp")
    Call<DeriveListResult> getDeriveList(@Body DeriveListParams params);
    @POST("newsController/listNewsInfoApp")
    Call<NewsListResult> getNewsList(@Body NewsListParams params);
    @POST("listTaxationApp")
    Call<TaxationListResult> getTaxationList(@Body TaxationListParams params);
    /**
     * getLoanRate reads from AppLoanController, while calculator posts to
     * calculatorController/businessLoan; each is a separate request with its own params.
     */
    @POST("AppLoanController/appLoanList")
    Call<LoanRateResult> getLoanRate(@Body LoanRateParams params);
    @POST("calculatorController/businessLoan")
    Call<CalculatorResult> calculator(@Body CalculatorParams params);
    /*=====二手房======*/
    @POST("AppHouseLableController/houseLable")
    Call<LabelListResult> getLabelList(@Body LabelListParams params);
    /**
     * The agent shop list calls in AgentReposition return the same HouseResourcesListResult type
     * from their own paths.
     */
    @POST("AppHouseResourcesController/houseRecourcesList")
    Call<HouseResourcesListResult> getHouseResourcesList(@Body HouseResourcesListParams params);
    @POST("AppHouseResourcesController/houseResourcesInfo")
    Call<HouseResourcesDetailResult> getHouseResourcesDetail(@Body HouseResourcesDetailParams params);
    @POST("AppSignController/getSginInfo")
    Call<GetTodaySignResult> getTodaySign(@Body GetTodaySignParams params);
    /**
     * Sends the same GetTodaySignParams type as getTodaySign to a sibling path but parses into
     * GetMonthSignResult; sign below sends OnlyTokenParameterParams instead.
     */
    @POST("AppSignController/getMonthSgin")
    Call<GetMonthSignResult> getMonthSign(@Body GetTodaySignParams params);
    @POST("AppSignController/sgin")
    Call<NoDataResult> sign(@Body OnlyTokenParameterParams params);
    @POST("personalHouseResControllerApp/listPersonalHouseResApp")
    Call<PersonalHouseListResult> getPersonalHouseList(@Body PersonalHouseListParams params);
    /**
     * Deletion posts to the same personalHouseResControllerApp controller as the list call, and
     * its reply parses into NoDataResult.
     */
    @POST("personalHouseResControllerApp/deletePersonalHouseRes")
    Call<NoDataResult> deletePersonalHouseList(@Body DeletePersonalHouseParams params);
    /**
     * IndexAgentListResult comes from the views.activitys.home package, not the domain.result
     * packages used by the other result types.
     */
    @POST("agentManController/nearAgentManApp")
    Call<IndexAgentListResult> getIndexAgentList(@Body IndexAgentListParams params);
    @POST("AppUserConcernController/userResourceConcern")
    Call<NoDataResult> collectLeaseHouse(@Body CollectLeaseHouseParams params);
    /**
     * The two counter calls send the same WebTelCountParams to deriveController and differ only by
     * path, viewAddApp versus viewTelNumApp.
     */
    @POST("deriveController/viewAddApp")
    Call<NoDataResult> webViewClickCount(@Body WebTelCountParams params);
    @POST("deriveController/viewTelNumApp")
    Call<NoDataResult> webViewTelCount(@Body WebTelCountParams params);
    @POST("AppCityController/isOpenCity")
    Call<NoDataResult> isOpenCity(@Body IsOpenCityParams params);
    @POST("sysConfigController/getVersion")
    Call<GetVersionResult> getAppVersion(@Body NoParameterParams params);
    /*=====新房======*/
    @POST("houseInfoControllerApp/listHouseInfoApp")
    Call<NewHouseListResult> getNewHouseList(@Body NewHouseListParams params);
    @POST("houseInfoControllerApp/getHouseInfoById")
    Call<NewHouseDetailResult> getNewHouseDetail(@Body NewHouseDetailParams params);
    @POST("houseInfoControllerApp/collectHouse")
    Call<NoDataResult> collectNewHouse(@Body CollectNewHouseParams params);
    /**
     * ralateNewHouse posts to houseInfoControllerApp, while the apply-list and group-purchase
     * calls below go to HouseGroupController.
     */
    @POST("houseInfoControllerApp/houseRalateAgent")
    Call<NoDataResult> ralateNewHouse(@Body NewHouseRalateParams params);
    @POST("HouseGroupController/getSignUpGroupInfo")
    Call<NewHouseRalateApplyListResult> getNewHouseRalateApplyList(@Body NewHouseRalateApplyListParams params);
    @POST("HouseGroupController/addHouseGroupInfoApp")
    Call<NoDataResult> addGroupPurchase(@Body AddGroupPurchaseParams params);
}
