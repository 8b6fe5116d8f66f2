/*
 * Declares the Retrofit calls used when publishing a listing: fetching the listing source, its
 * labels and configuration options, saving or updating a house resource, and publishing a personal
 * listing. Each method returns an unexecuted Call for one POST endpoint.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.publish.GetConfigureListParams;
import com.obveren.zworld.domain.params.publish.HouseSourceLabelParams;
import com.obveren.zworld.domain.params.publish.HouseSourceParams;
import com.obveren.zworld.domain.params.publish.PublishHouseParams;
import com.obveren.zworld.domain.params.publish.PublishPersonalHouseParams;
import com.obveren.zworld.domain.result.publish.GetConfigureListResult;
import com.obveren.zworld.domain.result.publish.HouseSourceLabelResult;
import com.obveren.zworld.domain.result.publish.HouseSourceResult;
import com.obveren.zworld.domain.result.publish.PublishHouseResult;
import com.obveren.zworld.domain.result.publish.PublishPersonalHouseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * publishHouse and editHouse send the same PublishHouseParams and parse the same
 * PublishHouseResult, differing only in endpoint, so one params object can back both a new-listing
 * form and its edit form. publishPersonalHouse uses its own params and result types and a separate
 * controller path.
 */
public interface PublishReposition {

    /**
     * 获取发布房源
     **/
    @POST("AppHouseResourcesController/appHouseSourceList")
    Call<HouseSourceResult> getHouseSource(@Body HouseSourceParams houseSourceParams);

    /**
     * app响应获取房源标签
     **/
    @POST("HouseLableControllerApp/listHouseLable")
    Call<HouseSourceLabelResult> getHouseSourceLabel(@Body HouseSourceLabelParams houseSourceLabelParams);

    /**
     * 保存新房源信息
     **/
    @POST("AppHouseResourcesController/saveHouseResources")
    Call<PublishHouseResult> publishHouse(@Body PublishHouseParams houseSourceParams);

    /**
     * 修改房源信息
     **/
    @POST("AppHouseResourcesController/updateHouseResources")
    Call<PublishHouseResult> editHouse(@Body PublishHouseParams houseSourceParams);

    /**
     * 配置列表
     **/
    @POST("HouseConfigControllerApp/listTConfig")
    Call<GetConfigureListResult> getConfigureList(@Body GetConfigureListParams getConfigureListParams);

    /**
     * 发布私有房源
     **/
    @POST("personalHouseResControllerApp/addPersonalHouseRes")
    Call<PublishPersonalHouseResult> publishPersonalHouse(@Body PublishPersonalHouseParams publishPersonalHouseParams);

}
