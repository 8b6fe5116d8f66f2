/*
 * Drives the home screen: it finds the device's city, checks with the server whether that city is
 * served, and fills a pull-to-refresh list with a banner, a group-purchase card, agent entries and
 * feature shortcuts. Data flows along one chain: a one-shot location fix stores city, coordinates
 * and province in Remember, then starts a district search; each adcode it returns triggers
 * isOpenCity, and a success there loads the agent list into MainHomeAdapter. Banner and home data
 * load on their own at view creation and on every pull-to-refresh. Fields such as currentCityCode,
 * lon, lat and isLogin are shared state that the async callbacks read at the moment they fire.
 */
package com.obveren.zworld.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.PrivilegeManagementUtils;
import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshSysNotReadEvent;
import com.obveren.zworld.domain.params.home.IndexAgentListParams;
import com.obveren.zworld.domain.params.home.IndexPicShowParams;
import com.obveren.zworld.domain.params.home.IsOpenCityParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.params.msg.MsgUnreadNumParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.IndexPicShowResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.domain.result.msg.MsgUnreadNumResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.reposition.MsgReposition;
import com.obveren.zworld.utils.AgentDialogUtils;
import com.obveren.zworld.views.activitys.HelpWebActivity;
import com.obveren.zworld.views.activitys.WebActivity;
import com.obveren.zworld.views.activitys.home.ChooseCityIndexActivity;
import com.obveren.zworld.views.activitys.home.DeriveActivity;
import com.obveren.zworld.views.activitys.home.HouseLoanCalculateActivity;
import com.obveren.zworld.views.activitys.home.IndexAgentListResult;
import com.obveren.zworld.views.activitys.home.MainHomeAdapter;
import com.obveren.zworld.views.activitys.home.NewHouseDetailActivity;
import com.obveren.zworld.views.activitys.home.NewsActivity;
import com.obveren.zworld.views.activitys.home.QuestionAndAnswerActivity;
import com.obveren.zworld.views.activitys.home.SearchHousingActivity;
import com.obveren.zworld.views.activitys.home.SearchLeaseHousingActivity;
import com.obveren.zworld.views.activitys.home.SearchNewHouseActivity;
import com.obveren.zworld.views.activitys.home.SearchPersonalHousingActivity;
import com.obveren.zworld.views.activitys.home.SearchSecondHandHousingActivity;
import com.obveren.zworld.views.activitys.home.SignCalendarActivity;
import com.obveren.zworld.views.activitys.home.SystemMsgActivity;
import com.obveren.zworld.views.activitys.home.TaxationActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.GlideImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */

public class MainFragment extends CustomBaseFragment implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreateView, so none of these views may be touched before that bind
     * has run.
     */
    @BindView(R.id.back)
    LinearLayout addressLL;
    @BindView(R.id.tv_current_city)
    TextView currentCityTv;
    @BindView(R.id.ll_search)
    LinearLayout searchLL;
    @BindView(R.id.rl_msg)
    RelativeLayout msgRL;
    @BindView(R.id.msg_unread_view)
    TextView msg_unread_view;

    /**
     * Hosts the list, and initViews adds the header view to it; pull-to-refresh reloads every data
     * source in this fragment.
     */
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Created in initViews; initPicShowData fills it with home data and initIndexAgentData with
     * agent data, and a refresh clears it first.
     */
    private MainHomeAdapter adapter;

    //轮播
    private Banner banner;

    /**
     * Shortcut entries found in the inflated header layout rather than bound by ButterKnife, so
     * they exist only after initViews has run.
     */
    private LinearLayout leaseHouseLL, secondHouseLL, newHouseLL, calculateLL, questionAnswerLL,
            texesLL, newsLL, moreLL, personalHouseLL, deriveLL, closeLL, moreAllLL;
    private ImageView signIv;

    /**
     * Group-purchase card views; initPicShowData shows or hides space_view, groupRL and
     * tv_company_name together, depending on whether the response carries a tuangou value.
     */
    private View space_view;
    private RelativeLayout groupRL;
    private ImageView iv_group_house;
    private TextView tv_tuangou_num, tv_original_price, tv_group_price, tv_company_name;


    /**
     * Request code for ChooseCityIndexActivity; onActivityResult matches on it to take over the
     * chosen city.
     */
    private final int CHOOSE_CITY = 0x100;
    /**
     * Requested through ActivityCompat on the host activity when the location permission is not
     * granted, so the permission result goes to that activity and not to this fragment.
     */
    private static String[] PERMISSIONS_LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private static final int REQUEST_LOCATION = 1;
    /**
     * Empty until initViews reads stored values; an empty code means no district search has ever
     * stored an adcode, and onViewCreated then skips isOpenCity.
     */
    private String currentCityName = "";
    private String currentCityCode = "";
    /**
     * Coordinates kept as strings, because initIndexAgentData passes them as strings to the
     * agent-list request.
     */
    private String lon = "", lat = "";
    /**
     * isLogin decides, in onClick, whether a gated entry opens its screen or LoginActivity.
     */
    private boolean isLogin = false, isAgent = false;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied; ButterKnife then binds every @BindView field from this view.
        View view = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with unregister in onDestroy. A second onViewCreated without
        // onDestroy in between keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initViews must run first, because it creates the adapter and header views that the later
        // network callbacks write into, and it loads currentCityCode, which the check below reads.
        initViews();
        initData();
        initGaodeLocation();
        initPicShowData();
        // Only a code stored by an earlier district search under "Maps" triggers this; on a first
        // run the location chain calls isOpenCity later instead.
        if (!currentCityCode.equals("")) {
            isOpenCity();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from LoginActivity changes which onClick branches
        // open their screen.
        isLogin = Remember.getBoolean("login_status", false);
        // Locates again whenever no city name is held; currentCityName is set only in initViews
        // and onActivityResult.
        if (currentCityName == null|| currentCityName.equals("")){
            initGaodeLocation();
        }

    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onViewCreated; the location client is also destroyed and
        // nulled, so a later gaodeLocation starts from a fresh client.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Subscribe
    public void onRefreshSysNotReadEvent(RefreshSysNotReadEvent event) {
        // Posted on the EventBus by other screens; each event repeats the unread-count request.
        initUnreadMsgNum();
    }

    private void initGaodeLocation() {
        // Takes exactly one of two paths: without permission it asks for it and does not locate,
        // and with permission it starts a one-shot fix at once.
        PrivilegeManagementUtils.setLocationJurisdiction(getActivity(), new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_LOCATION, REQUEST_LOCATION);
            }

            @Override
            public void alreadyOpen() {
                gaodeLocation();
            }
        });
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored. Any code but LOCATION_SUCCESS only shows a toast.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源
                    // String concatenation turns the double coordinates into text, e.g. 116.4
                    // becomes "116.4", and the same text is both stored and sent later.
                    String  longitude = amapLocation.getLongitude() + "";
                    String  latitude = amapLocation.getLatitude() + "";
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    String provinceName = amapLocation.getProvince();//省信息
                    String address = amapLocation.getAddress();
                    String cityCode = amapLocation.getCityCode();
                    String cityName = amapLocation.getCity();
                    String areaName = amapLocation.getDistrict();
                    String areaCode = amapLocation.getAdCode();

                    // Searches by city name, not by coordinates; the result comes back
                    // asynchronously to the listener field, which stores the adcode and calls
                    // isOpenCity.
                    DistrictSearch districtSearch = new DistrictSearch(getContext());
                    DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();//这里没有封装经纬度查询，如有需要可自行封装
                    districtSearchQuery.setKeywords(cityName);// 传入关键字
                    districtSearchQuery.setShowBoundary(true); //是否返回边界值
                    districtSearch.setQuery(districtSearchQuery);
                    districtSearch.setOnDistrictSearchListener(listener);
                    districtSearch.searchDistrictAnsy();


                    //本地永久保存一下省市区县名、代码、经纬度
                    Remember.putString("province_name",provinceName);
                    Remember.putString("city_name",cityName);//默认定位位置的城市名称
                    Remember.putString("city_code",cityCode);
                    Remember.putString("area_name",areaName);
                    Remember.putString("area_code",areaCode);
                    Remember.putString("longitude",longitude);
                    Remember.putString("latitude",latitude);


                    if (cityName != null) {
                        currentCityTv.setText(cityName);
                    }
                    if (latitude != null && longitude != null) {
                        // The agent-list request reads these fields when it is built, so a fix
                        // that arrives first changes the coordinates that request sends.
                        lon=longitude;
                        lat=latitude;
                    }

                    //选择的城市名称
                    Remember.putString("choose_city_name",cityName);


                    Log.e("gaogaogao", "address:" + address + ",,,provinceName:" + provinceName + ",,,cityName:" + cityName + ",,,cityCode:" + cityCode + ",,,areaName:" + areaName + ",,,areaCode:" + areaCode + "\n" + "经度lon:" + longitude+",,,"+"维度lat:" + latitude);

                } else {
                    //显示定位失败
                    showToast("定位失败");
                    Log.e("定位失败", "errorCode:" + amapLocation.getErrorCode() + ",,errorInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Stops and destroys any earlier client before creating a new one, so a repeat call from
     * refresh or resume leaves only one client reporting to mLocationListener.
     */
    private void gaodeLocation() {
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果：
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        // 设置网络请求超时时间
        mLocationOption.setHttpTimeOut(1000 * 10);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    //行政区划查询回调
    public DistrictSearch.OnDistrictSearchListener listener = new DistrictSearch.OnDistrictSearchListener() {
        @Override
        public void onDistrictSearched(DistrictResult districtResult) {
            // Any code but CODE_AMAP_SUCCESS leaves currentCityCode and the stored codes as they
            // were.
            if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                ArrayList<DistrictItem> districtItems = districtResult.getDistrict();
                // Each matched district overwrites currentCityCode and fires its own isOpenCity.
                // Example: with two items A and B, two requests go out carrying A and B, but both
                // agent-list requests that follow read currentCityCode, which by then is B.
                for (int i = 0; i < districtItems.size(); i++){
                    DistrictItem districtItem =  districtItems.get(i);
                    Log.e("gggggggggg", "高德定位item:" + districtItem.toString());
                    //精确获取到的城市编码
                    Remember.putString("Maps", districtItem.getAdcode());
                    currentCityCode=districtItem.getAdcode();

                    //用于显示页面上的选择的城市code
                    Remember.putString("choose_city_code",districtItem.getAdcode());
                    isOpenCity();
                }
            }
        }
    };


    /**
     * 获取系统未读消息数量
     */
    private void initUnreadMsgNum() {
        MsgUnreadNumParams params = new MsgUnreadNumParams();
        params.setToken(getToken());
        MsgReposition reposition = RetrofitManger.initRetrofitJava().create(MsgReposition.class);
        reposition.getMsgUnreadNum(params).enqueue(new Callback<MsgUnreadNumResult>() {
            @Override
            public void onResponse(Call<MsgUnreadNumResult> call, Response<MsgUnreadNumResult> response) {
                MsgUnreadNumResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Compared as text, so only the exact string "0" hides the badge; for
                        // example, "3" shows it.
                        if (result.getData().getCount().equals("0")) {
                            msg_unread_view.setVisibility(View.GONE);
                        } else {
                            msg_unread_view.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<MsgUnreadNumResult> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the stored session, city and coordinates, wires every click target to onClick, and
     * sets up the list, its header and its refresh behaviour.
     */
    private void initViews() {
        // Login and agent state are read here. The login state is read again on each resume, so
        // a login made after the view was created changes which items are gated.
        isLogin = Remember.getBoolean("login_status", false);
        isAgent = Remember.getBoolean("is_agent", false);
        currentCityName = Remember.getString("city_name", "");
        currentCityCode = Remember.getString("Maps", "");

        lon = Remember.getString("longitude", "");
        lat = Remember.getString("latitude", "");
        if (currentCityName != null && !currentCityName.equals("")) {
            currentCityTv.setText(currentCityName);
        } else {
            currentCityTv.setText("未知");
        }


        addressLL.setOnClickListener(this);
        msgRL.setOnClickListener(this);
        searchLL.setOnClickListener(this);

        // Inflated separately and added as a list header, so its children have to be looked up
        // through headerView and not bound by ButterKnife.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_rv_mian, null);
        refreshRecyclerView.addHeaderView(headerView);

        banner = (Banner) headerView.findViewById(R.id.new_banner);

        leaseHouseLL = (LinearLayout) headerView.findViewById(R.id.ll_my_extension);
        secondHouseLL = (LinearLayout) headerView.findViewById(R.id.ll_my_collection);
        newHouseLL = (LinearLayout) headerView.findViewById(R.id.ll_recommend_friends);
        calculateLL = (LinearLayout) headerView.findViewById(R.id.ll_my_question_and_answer);
        questionAnswerLL = (LinearLayout) headerView.findViewById(R.id.ll_process_data);
        texesLL = (LinearLayout) headerView.findViewById(R.id.ll_closing_record);
        newsLL = (LinearLayout) headerView.findViewById(R.id.ll_suggestion);
        moreLL = (LinearLayout) headerView.findViewById(R.id.ll_about_us);
        personalHouseLL = (LinearLayout) headerView.findViewById(R.id.ll_personal_housing);
        deriveLL = (LinearLayout) headerView.findViewById(R.id.ll_contact_customer_service);
        closeLL = (LinearLayout) headerView.findViewById(R.id.ll_close);
        moreAllLL = (LinearLayout) headerView.findViewById(R.id.ll_more_all);

        signIv = (ImageView) headerView.findViewById(R.id.iv_sign);

        space_view = headerView.findViewById(R.id.space_view);
        groupRL = (RelativeLayout) headerView.findViewById(R.id.rl_group_container);
        iv_group_house = (ImageView) headerView.findViewById(R.id.iv_group_house);
        tv_tuangou_num = (TextView) headerView.findViewById(R.id.tv_tuangou_num);
        tv_original_price = (TextView) headerView.findViewById(R.id.tv_original_price);
        tv_group_price = (TextView) headerView.findViewById(R.id.tv_group_price);
        tv_company_name = (TextView) headerView.findViewById(R.id.tv_company_name);

        leaseHouseLL.setOnClickListener(this);
        secondHouseLL.setOnClickListener(this);
        newHouseLL.setOnClickListener(this);
        calculateLL.setOnClickListener(this);
        questionAnswerLL.setOnClickListener(this);
        texesLL.setOnClickListener(this);
        newsLL.setOnClickListener(this);
        moreLL.setOnClickListener(this);
        personalHouseLL.setOnClickListener(this);
        deriveLL.setOnClickListener(this);
        closeLL.setOnClickListener(this);
        signIv.setOnClickListener(this);
        // This routes to onClick, which has no case for rl_group_container; initGroupPurchaseData
        // replaces it once a card arrives.
        groupRL.setOnClickListener(this);


        // The token is passed once here, so the adapter keeps the token that was current when the
        // view was created.
        adapter = new MainHomeAdapter(getContext(), getActivity(), getToken());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapter);

        // After a 500 ms delay the spinner is ended first, then the list is cleared and the banner
        // data, location chain and unread count are all requested again, so the agent list comes
        // back only through location, district search and isOpenCity.
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        initPicShowData();
                        initGaodeLocation();
                        initUnreadMsgNum();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Only ends the load-more spinner after 500 ms; no further page is requested.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                    }
                }, 500);

            }
        });
    }

    private void initData() {

    }

    /**
     * Loads banner pictures, the group-purchase card and the adapter's home data in one request; a
     * flag other than 1 shows the server message, while a null body or a failure changes nothing.
     */
    private void initPicShowData() {
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getIndexPicShow(new IndexPicShowParams()).enqueue(new Callback<IndexPicShowResult>() {
            @Override
            public void onResponse(Call<IndexPicShowResult> call, Response<IndexPicShowResult> response) {
                IndexPicShowResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        initBannerData(result.getData().getIndexPicture());

                        // A non-null tuangou is the only switch for the card section; the house
                        // info may still be null, and initGroupPurchaseData then leaves the card's
                        // views unchanged.
                        if (result.getData().getTuangou() != null) {
                            space_view.setVisibility(View.VISIBLE);
                            groupRL.setVisibility(View.VISIBLE);
                            tv_company_name.setVisibility(View.VISIBLE);

                            initGroupPurchaseData(result.getData().getHouseInfo(), result.getData().getTuangou());
                        } else {
                            space_view.setVisibility(View.GONE);
                            groupRL.setVisibility(View.GONE);
                            tv_company_name.setVisibility(View.GONE);
                        }


                        adapter.setAllData(result.getData());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<IndexPicShowResult> call, Throwable t) {

            }
        });
    }


    /**
     * Sends currentCityCode as it is when called; flag 1 goes on to load agents, and any other
     * flag shows the server message in a toast.
     */
    private void isOpenCity() {
        IsOpenCityParams params = new IsOpenCityParams();
        params.setAdcode(currentCityCode);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.isOpenCity(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        //用于显示页面上下显示代理人信息
                        initIndexAgentData();
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });


    }


    /**
     * Builds its request from the shared fields when it runs, so the code and coordinates are
     * those current at the time the isOpenCity response arrived.
     */
    private void initIndexAgentData() {
        IndexAgentListParams params = new IndexAgentListParams();
        params.setAdcode(currentCityCode);
        params.setLat(lat);
        params.setLon(lon);
        params.setUserId(Remember.getString("user_id", ""));

        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getIndexAgentList(params).enqueue(new Callback<IndexAgentListResult>() {
            @Override
            public void onResponse(Call<IndexAgentListResult> call, Response<IndexAgentListResult> response) {

                IndexAgentListResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        adapter.setAgentData(result.getData());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<IndexAgentListResult> call, Throwable t) {

            }
        });

    }


    /**
     * The banner is configured, updated and started once per picture with the URLs collected so
     * far. Example: three pictures give updates with one, two and then three URLs. An empty list
     * runs no iteration, so the banner keeps its earlier state.
     */
    private void initBannerData(final List<IndexPicShowResult.DataBean.IndexPictureBean> indexPictureBeanList) {
        final List<String> imgUrl = new ArrayList<>();
        List<String> name = new ArrayList<>();
        for (int i = 0; i < indexPictureBeanList.size(); i++) {
            imgUrl.add(indexPictureBeanList.get(i).getPicUrl());
            if (imgUrl.size() == 0) {
                banner.setVisibility(View.GONE);
            } else {
                //设置banner样式
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置轮播间隔
                banner.setDelayTime(3000);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(BannerConfig.CENTER);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                banner.update(imgUrl);
                //banner设置方法全部调用完毕时最后调用
                banner.start();

                //设置图片点击事件
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Click position indexes the original bean list; picType "1" opens
                        // WebActivity with the link as a URL, and any other value opens
                        // HelpWebActivity with it as content.
                        if (indexPictureBeanList.get(position).getPicType().equals("1")) {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("title", indexPictureBeanList.get(position).getName());
                            intent.putExtra("url", indexPictureBeanList.get(position).getLinkContent());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), HelpWebActivity.class);
                            intent.putExtra("title", indexPictureBeanList.get(position).getName());
                            intent.putExtra("content", indexPictureBeanList.get(position).getLinkContent());
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the card from the house info; a null house info leaves every card view untouched.
     * Example: tuangou "12" shows "12人报名", and a house price of "8000" shows "原价8000/平米" with a
     * strikethrough.
     */
    private void initGroupPurchaseData(final IndexPicShowResult.DataBean.HouseInfoBean result, String tuangou) {
        if (result != null) {
            tv_tuangou_num.setText(tuangou + "人报名");
            if (result.getHousePrice() != null) {
                tv_original_price.setText("原价" + result.getHousePrice() + "/平米");
                TextViewUtils.setStrikethrough(tv_original_price);//删除线
            }
            if (result.getGroupPrice() != null) {
                tv_group_price.setText(result.getGroupPrice() + "/平米");
            }
            if (result.getPro_name() != null) {
                tv_company_name.setText(result.getPro_name());
            }
            if (result.getHousePicture() != null) {
                if (result.getHousePicture().size() > 0) {
                    // Uses only the first house picture; the getContext check skips the Glide load
                    // when the fragment is no longer attached by the time the response arrives.
                    if (result.getHousePicture().get(0).getPictureUrl() != null && getContext() != null) {
                        Glide.with(this).load(result.getHousePicture().get(0).getPictureUrl()).into(iv_group_house);
                    }
                }
            }
            // Replaces the click listener set in initViews; it holds this response's house info,
            // and a null id makes clicks do nothing.
            groupRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (result.getId() != null) {
                        Intent intent = new Intent(getContext(), NewHouseDetailActivity.class);
                        intent.putExtra("newHouseId", result.getId());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {

        // Entries gated on isLogin open LoginActivity with the show/hide animation when not logged
        // in; the others start their screen straight away.
        switch (view.getId()) {
            case R.id.back:
                startActivityForResult(new Intent(getContext(), ChooseCityIndexActivity.class), CHOOSE_CITY);
                break;
            case R.id.ll_search:
                startActivity(new Intent(getContext(), SearchHousingActivity.class));
                break;
            case R.id.rl_msg:
                if (isLogin) {
                    startActivity(new Intent(getContext(), SystemMsgActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.show, R.anim.hide);

                }

                break;

            case R.id.ll_my_extension:
                startActivity(new Intent(getContext(), SearchLeaseHousingActivity.class));//租房
                break;
            case R.id.ll_my_collection:
                startActivity(new Intent(getContext(), SearchSecondHandHousingActivity.class));//二手房
                break;
            case R.id.ll_recommend_friends:
                startActivity(new Intent(getContext(), SearchNewHouseActivity.class));//新房
                break;
            case R.id.ll_my_question_and_answer:
                startActivity(new Intent(getContext(), HouseLoanCalculateActivity.class));//房贷计算器
                break;
            case R.id.ll_process_data:
                if (isLogin) {
                    startActivity(new Intent(getContext(), QuestionAndAnswerActivity.class));//问与答
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.show, R.anim.hide);

                }

                break;
            case R.id.ll_closing_record:
                startActivity(new Intent(getContext(), TaxationActivity.class));//税费测算
                break;
            case R.id.ll_suggestion:
                startActivity(new Intent(getContext(), NewsActivity.class));//资讯
                break;
            // Expands the shortcut grid by showing the full row and the personal-housing entry and
            // hiding the "more" entry; ll_close reverses each of the three changes.
            case R.id.ll_about_us:
                moreAllLL.setVisibility(View.VISIBLE);
                personalHouseLL.setVisibility(View.VISIBLE);
                moreLL.setVisibility(View.GONE);
                break;
            case R.id.ll_contact_customer_service:
                if (isLogin) {
                    // Logged-in users go through a user-info check first, and only agent-approved
                    // accounts reach DeriveActivity.
                    initPeopleDataToDeriveActivity();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.show, R.anim.hide);


                }

                break;
            case R.id.iv_sign:
                if (isLogin) {
                    initPeopleData();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.show, R.anim.hide);

                }
                break;
            case R.id.ll_personal_housing:
                if (isLogin) {
                    startActivity(new Intent(getContext(), SearchPersonalHousingActivity.class));//个人房源 搜索列表
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.show, R.anim.hide);

                }

                break;
            case R.id.ll_close:
                moreAllLL.setVisibility(View.GONE);
                personalHouseLL.setVisibility(View.GONE);
                moreLL.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息 判断是否是经纪人-签到
     */
    private void initPeopleData() {
        DialogManager.showLoading(getContext());
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult result = response.body();
                if (result != null && getContext() != null) {
                    if (result.getFlag() == 1) {
                        if (result.getData().getAgentInfo() != null && result.getData().getAgentInfo().getAgentMan() != null && "1".equals(result.getData().getAgentInfo().getAgentMan().getAgentManState())) {
                            Remember.putBoolean("is_agent", true);
                            startActivity(new Intent(getContext(), SignCalendarActivity.class));

                        } else {
                            Remember.putBoolean("is_agent", false);
                            // Chooses the prompt by dealState: "0" shows the under-review toast,
                            // any value other than "0" and "2" shows the pay dialog, and "2" or a
                            // missing agent record shows the authenticate dialog.
                            if (result.getData().getAgentInfo() != null && result.getData().getAgentInfo().getAgentMan() != null && (!result.getData().getAgentInfo().getAgentMan().getDealState().equals("2"))) {
                                if (result.getData().getAgentInfo().getAgentMan().getDealState().equals("0")) {//审核中
                                    showToast("经纪人审核中");
                                } else {//已经认证 未支付
                                    AgentDialogUtils.showAgentPayDialog(getContext());
                                }

                            } else {
                                AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                            }
                        }
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });

    }

    /**
     * 获取用户信息 判断是否是经纪人-一键衍生
     */
    private void initPeopleDataToDeriveActivity() {
        DialogManager.showLoading(getContext());
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult result = response.body();
                if (result != null && getContext() != null) {
                    if (result.getFlag() == 1) {
                        if (result.getData().getAgentInfo() != null && result.getData().getAgentInfo().getAgentMan() != null && "1".equals(result.getData().getAgentInfo().getAgentMan().getAgentManState())) {
                            Remember.putBoolean("is_agent", true);
                            startActivity(new Intent(getContext(), DeriveActivity.class));//一键衍生
                        } else {
                            Remember.putBoolean("is_agent", false);
                            if (result.getData().getAgentInfo() != null && result.getData().getAgentInfo().getAgentMan() != null && (!result.getData().getAgentInfo().getAgentMan().getDealState().equals("2"))) {
                                if (result.getData().getAgentInfo().getAgentMan().getDealState().equals("0")) {//审核中
                                    showToast("经纪人审核中");
                                } else {//已经认证 未支付
                                    AgentDialogUtils.showAgentPayDialog(getContext());
                                }

                            } else {
                                AgentDialogUtils.showAgentAuthenticateDialog(getContext());
                            }
                        }
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case CHOOSE_CITY:
                    if (resultCode == Activity.RESULT_OK) {
                        currentCityName = data.getStringExtra("cityName");
                        currentCityCode = data.getStringExtra("cityCode");
                        currentCityTv.setText(currentCityName);
                        isOpenCity();
                        //选择的城市名称
                        Remember.putString("choose_city_name",data.getStringExtra("cityName"));
                        // The "Maps" and "city_name" keys are not written here, so the next view
                        // creation starts again from the last located city.
                        Remember.putString("choose_city_code",data.getStringExtra("cityCode"));
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
