/*
 * Splash screen that asks the server for the latest app version, stores the installed version name
 * and code, and after a short countdown opens MainActivity. A Timer counts down and hands off to
 * judgeIsLogin, while tapping tv_timer cancels the countdown and goes to MainActivity at once.
 * Results are kept in Remember preferences under fixed keys for other screens to read.
 * gaodeLocation holds an AMap location setup. Its success callback stores the place names, codes
 * and coordinates and starts a district search by city name, whose own callback stores the
 * district adcode.
 */
package com.obveren.zworld.views.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.result.GetVersionResult;
import com.obveren.zworld.reposition.HomeReposition;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends CustomBaseActivity {
    @BindView(R.id.tv_timer) TextView tv_timer;
    /**
     * Ticks left before leaving; it is decremented on the Timer thread, so with a start value of 2
     * the hand-off happens on the second tick.
     */
    private int count=2;
    private Timer mTimer;
    /**
     * District items are walked only on a success code; each item's adcode is written to the same
     * "Maps" key, so when several items come back, the last one in the list is what stays stored.
     */
    public DistrictSearch.OnDistrictSearchListener listener = new DistrictSearch.OnDistrictSearchListener() {
        @Override
        public void onDistrictSearched(DistrictResult districtResult) {
            if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                ArrayList<DistrictItem> list = districtResult.getDistrict();
                for (int i = 0;i < list.size();i ++) {
                    DistrictItem districtItem = list.get(i);
                    Log.e("gggggggggg","高德定位item:"+districtItem.toString());
                    Remember.putString("Maps",districtItem.getAdcode());
                }
            }
        }
    };
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored; an error code other than success shows a toast and logs
            // the code and message instead of storing anything.
            if (amapLocation != null) {
                // Only a successful fix stores the values below.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    // Coordinates are turned into their decimal text, so a longitude of 116.4 is
                    // stored as "116.4".
                    String longitude = amapLocation.getLongitude()+"";//"经度";
                    String latitude = amapLocation.getLatitude()+"";//"维度";
                    amapLocation.getAccuracy();//"精度";

                    amapLocation.getAddress();
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    String provinceName = amapLocation.getProvince();//"省信息";
                    String address = amapLocation.getAddress();//"地址";
                    String cityCode = amapLocation.getCityCode();//"城市编码";
                    String cityName = amapLocation.getCity();//"城市信息";
                    String areaName = amapLocation.getDistrict();//"城区信息";
                    String areaCode = amapLocation.getAdCode();//"城区编码";
                    //按城市名搜索行政区
                    DistrictSearch districtSearch = new DistrictSearch(getApplicationContext());
                    DistrictSearchQuery query = new DistrictSearchQuery();
                    // The district search is keyed by the city name from this fix, and its result
                    // arrives asynchronously in listener, after the values below have already been
                    // stored.
                    query.setKeywords(cityName);//传入关键字"北京市"
                    query.setShowBoundary(true);//是否返回边界值

                    districtSearch.setQuery(query);
                    districtSearch.setOnDistrictSearchListener(listener);
                    districtSearch.searchDistrictAnsy();//开始搜索

                    //数据存储
                    Remember.putString("province_name",provinceName);
                    // Values are written under fixed keys, overwriting those of any earlier fix;
                    // together with the "Maps" adcode they make up the stored location.
                    Remember.putString("city_name",cityName);
                    Remember.putString("city_code",cityCode);
                    Remember.putString("area_name",areaName);
                    Remember.putString("area_code",areaCode);
                    Remember.putString("longitude",longitude);//经度
                    Remember.putString("latitude",latitude);//维度

                    Log.e("gaogaogao","address:"+address+",,,provinceName:"+provinceName+",,,cityName:"+cityName+",,,cityCode:"+cityCode+
                            ",,,areaName:"+areaName+",,,areaCode:"+areaCode+"\n经度lon:"+longitude+",,,维度lat:"+latitude);

                } else {
                    showToast("定位失败");
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("定位失败", "errorCode:"+ amapLocation.getErrorCode()+",,errorInfo:"+amapLocation.getErrorInfo());
                }
            }
        }
    };
    public  AMapLocationClientOption mLocationOption = null;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Both steps run before the countdown starts; the version request is asynchronous and may
        // finish after this screen has moved on.
        jcUpData();
        getVersionInfo();
        final Timer timer= new Timer();
        mTimer = timer;
        // With a start delay of 0 and a period of 1000 ms, the task runs at 0 ms (count goes from
        // 2 to 1) and at 1000 ms (from 1 to 0), so MainActivity opens after about one second; the
        // timer then cancels itself, and no further ticks run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count--;
                if (count == 0){
                    judgeIsLogin();
                    timer.cancel();
                }
            }
        },0,1000);
        tv_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Cancelling first stops the countdown from also starting MainActivity after this
              // tap.
              if (timer != null){
                  timer.cancel();
              }
              Intent intent= new Intent(WelcomeActivity.this,MainActivity.class);
                startActivity(intent);
                finishCurrentActivity();
            }
        });
    }



    /**
     * Runs on the Timer thread when the countdown reaches zero; it starts MainActivity and then
     * passes this class to the base class's finishActivity.
     */
    private void judgeIsLogin() {
        boolean login_status = Remember.getBoolean("login_status",false);
        startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
        finishActivity(WelcomeActivity.class);
    }

    @Override
    protected void onDestroy() {
        // The countdown may still be pending if the screen is destroyed early, so it is cancelled
        // here as well.
        if (mTimer != null){
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * On flag 1, a non-empty version code from the server is parsed and stored as "service_code".
     * A non-numeric code or a missing data object throws inside the try and is dropped without
     * notice, as are null bodies and network failures.
     */
    private void jcUpData(){
        HomeReposition homeReposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<GetVersionResult> call = homeReposition.getAppVersion(new NoParameterParams());
        call.enqueue(new Callback<GetVersionResult>() {
            @Override
            public void onResponse(Call<GetVersionResult> call, Response<GetVersionResult> response) {
                GetVersionResult result = response.body();
                if(result != null){
                    try {
                        if (result.getFlag() == 1){
                            if (result.getData().getCode() !=null && !result.getData().getCode().equals("")){
                                Remember.putInt("service_code",Integer.parseInt(result.getData().getCode()));
                            }
                            Remember.putString("",result.getData().getUrl());

                        }
                    }catch (Exception e){

                    }

                }
            }

            @Override
            public void onFailure(Call<GetVersionResult> call, Throwable t) {

            }
        });
    }
    private  static  final int REQUEST_EXTERNAL_STORAGE = 1;
    private  static String[]  PERMISSIONS_LOCATION={
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Reads this app's own package info and stores versionName under "package_name" and
     * versionCode under "package_code"; if the lookup fails, nothing is stored and 0 is returned.
     */
    private int getVersionInfo(){
        int code=0;
        PackageManager manager;
        PackageInfo info = null;
        manager = this.getPackageManager();
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            code=info.versionCode;
            String name=info.versionName;
            Remember.putString("package_name",name);
            Remember.putInt("package_code",code);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        return code;
    }

    /**
     * Configures a single, most recent location fix with address lookup, mock locations allowed,
     * no location caching and a 10-second request timeout. The Battery_Saving mode, set second,
     * replaces Hight_Accuracy. Results go to mLocationListener.
     */
    private void gaodeLocation(){
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位模式 为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//设置单次定位
        mLocationOption.setOnceLocation(true);
//设置获取最近的精确定位结果
        mLocationOption.setOnceLocationLatest(true);
//设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
//设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //模拟定位（true表示允许模拟定位）
        mLocationOption.setMockEnable(true);
        //定位请求的超时时间。单位：毫秒
        mLocationOption.setHttpTimeOut(10*1000);
        //设置是否缓存定位信息
        mLocationOption.setLocationCacheEnable(false);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();

    }
}
