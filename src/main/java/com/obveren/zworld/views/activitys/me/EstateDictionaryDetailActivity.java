/*
 * Shows the details of one estate, whose id arrives as the "floorid" intent extra. initData
 * fetches the estate over Retrofit, and setData fills the whole screen from that one response:
 * header values, facility rows, price trend rows, image banner, map marker, agent chat, subscribe
 * label, share text and the two recommended listing lists. The MapView is created by hand in
 * onCreate and gets every lifecycle callback forwarded to it. The activity is also the RongIM user
 * info provider. Before a private chat starts, the peer's id, name and avatar are stored in
 * Remember under the "rongto*" keys, and getUserInfo later reads them back. Subscribing flips the
 * local isConcern flag only after the server answers with flag 1.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.EstateDictionaryDetailParams;
import com.obveren.zworld.domain.params.me.SubscribeEstateParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.me.EstateDictionaryDetailResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.AMapUtil;
import com.obveren.zworld.views.activitys.SeeGaodeLocationDetailActivity;
import com.obveren.zworld.views.widght.GlideImageLoader;
import com.obveren.zworld.views.widght.MyThirdSharePopWindow;
import com.obveren.zworld.views.widght.OnStartChatListener;
import com.obveren.zworld.views.widght.TabLayoutViewPagerAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RongIM.UserInfoProvider so that RongIM can ask this activity for the name and avatar
 * of either chat party, by id, while a private chat opened from here is running.
 */
public class EstateDictionaryDetailActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.new_banner)
    Banner banner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Gives the label of each tab, and its length sets how many fragments initTabLayout builds, so
     * both the tabs and the fragments follow this array.
     */
    private String[] titles = new String[]{"租","售"};
    private TabLayoutViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.rl_second_house)
    RelativeLayout rl_second_house;
    @BindView(R.id.rl_lease_house)
    RelativeLayout rl_lease_house;
    @BindView(R.id.tv_second_house)
    TextView tv_second_house;
    @BindView(R.id.tv_second_house_num)
    TextView tv_second_house_num;
    @BindView(R.id.tv_lease_house)
    TextView tv_lease_house;
    @BindView(R.id.tv_lease_house_num)
    TextView tv_lease_house_num;
    @BindView(R.id.lineview_second_house)
    View lineview_second_house;
    @BindView(R.id.lineview_lease_house)
    View lineview_lease_house;
    //二手房
    @BindView(R.id.easyRecyclerView_second)
    EasyRecylerView easyRecyclerView_second;
    private EstateSecondHandHousingAdapter secondHousingAdapter;
    //出租房
    @BindView(R.id.easyRecyclerView_lease)
    EasyRecylerView easyRecyclerView_lease;
    private EstateLeaseHousingAdapter leaseHousingAdapter;

    //楼盘名字
    @BindView(R.id.tv_floor_name)
    TextView floorNameTv;
    //均价
    @BindView(R.id.tv_average_price)
    TextView averagePriceTv;
    //均价单位
    @BindView(R.id.tv_price_unit)
    TextView priceUnitTv;
    //对比上月
    @BindView(R.id.tv_compare_last_month)
    TextView compareLastMonthTv;
    //出租数量，出售数量
    @BindView(R.id.tv_lease_count)
    TextView leaseCountTv;
    //商圈
    @BindView(R.id.tv_trading)
    TextView tv_trading;
    //商业地址
    @BindView(R.id.tv_business_address)
    TextView businessAddressTv;
    //开发商
    @BindView(R.id.tv_build_developer)
    TextView buildDeveloperTv;
    //建造年份
    @BindView(R.id.tv_build_year)
    TextView buildYearTv;
    //产权年限
    @BindView(R.id.tv_property_time)
    TextView propertyTimeTv;
    //容积率
    @BindView(R.id.tv_cubage)
    TextView cubageTv;
    //绿化率
    @BindView(R.id.tv_greening_rate)
    TextView greeningRateTv;
    //楼栋总数
    @BindView(R.id.tv_building_sum)
    TextView buildingSumTv;
    //总户数
    @BindView(R.id.tv_people_sum)
    TextView peopleSumTv;
    //物业费
    @BindView(R.id.tv_property_fee)
    TextView propertyFeeTv;
    //物业公司
    @BindView(R.id.tv_property_company)
    TextView propertyCompanyTv;
    //物业公司联系方式
    @BindView(R.id.tv_property_tel)
    TextView propertyTelTv;
    //小区内部配套设施
    @BindView(R.id.ll_supporting_facilities)
    LinearLayout supportingFacilitiesLL;
    //房况介绍
    @BindView(R.id.tv_houseCondition)
    TextView tv_houseCondition;
    //价格动态
    @BindView(R.id.ll_add_price_trend)
    LinearLayout addPriceTrendLL;
    //查看大地图
    @BindView(R.id.iv_show_map)
    ImageView showMapIv;
    /**
     * Not bound by ButterKnife. It is looked up in onCreate so that MapView.onCreate can receive
     * the saved state before the map is used.
     */
    MapView mapView;
    /**
     * Stays null until initMapView first runs. The null check there makes sure the map is fetched,
     * and the marker added, only once.
     */
    AMap aMap;
    /**
     * The single red pin for the estate. It is created with the map and moved to the estate point
     * once the coordinates are known.
     */
    private Marker regeoMarker;
    private LatLonPoint latLonPoint;//定位中心的经纬度

    //联系经纪人
    @BindView(R.id.ll_consult_agent)
    LinearLayout ll_consult_agent;

    //订阅小区
    @BindView(R.id.tv_subsrcible_estate)
    TextView tv_subsrcible_estate;

    //分享
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    private MyThirdSharePopWindow sharePopWindow;
    /**
     * Read from the launching intent. It is sent with the detail request and the subscribe
     * request, and it is appended to the share link.
     */
    private String floorid = "";
    /**
     * Kept as text as the server sends it. The empty string means "no coordinate", and initMapView
     * then leaves the map untouched.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Subscription state as sent by the server: "0" means not subscribed and "1" means subscribed.
     * subscribeEstate flips it after each successful request.
     */
    private String isConcern = "0";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_estate_dictionary_detail;
    }

    @Override
    public void initVariables() {
        // If the extra is absent, getStringExtra returns null, and that replaces the empty
        // default.
        floorid = getIntent().getStringExtra("floorid");
    }

    @Override
    public void initViews() {
        // Binding has to happen before initView, initTabLayout and initData, because all three use
        // @BindView fields.
        ButterKnife.bind(this);
        toolbarTitle.setText("房源详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_green_color_trans));
        initView();
        initTabLayout();
        // The request goes last, so that the adapters created in initView already exist when
        // setData adds the recommended listings to them.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        // AMap requires MapView.onCreate before the map is used. The bundle carries the map state
        // written in onSaveInstanceState.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    /**
     * 初始化AMap地图
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
            regeoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

        }
        // Both coordinates must be non-empty. Double.parseDouble throws NumberFormatException for
        // text that is not a number.
        if (!latitude.equals("")&&!longitude.equals(""))
        {
            latLonPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // Zoom level 16 centres the map closely on the estate. The marker is anchored at the
            // tip of its pin (0.5, 1.0), so it points exactly at the point.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    AMapUtil.convertToLatLng(latLonPoint), 16f));
            // Moves the pin to the same point the camera is animated to.
            regeoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
        }
    }

    /**
     * Builds one tab and one EstateDictionaryDetailFragment per title. Each fragment receives its
     * index as text under the key "find-1", for example "0" for 租 and "1" for 售.
     */
    private void initTabLayout()
    {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int i=0;i<titles.length;i++)
        {

            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
            Bundle bundle = new Bundle();
            bundle.putString("find-1",""+i);
            EstateDictionaryDetailFragment fragment = EstateDictionaryDetailFragment.createFragment(bundle);
            fragmentList.add(fragment);
        }
        viewPagerAdapter = new TabLayoutViewPagerAdapter(getSupportFragmentManager(),titles);
        viewPagerAdapter.cleatData();
        viewPagerAdapter.addData(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter. That
        // is why the loop below sets the titles again.
        tabLayout.setupWithViewPager(viewPager);
        for (int i=0;i<titles.length;i++)
        {
            // Re-applies the titles to the rebuilt tabs, index by index.
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    //通过反射修改TabLayout指示器的宽度
    private void adjustTabLayoutLine()
    {
        // Reads TabLayout's private "mTabStrip" field by reflection. It is the LinearLayout that
        // holds the tab views. If the field cannot be found or read, the exception is printed and
        // the tabs keep their default layout.
        Class tabLayoutClass = tabLayout.getClass();
        try {
            // 这里拿属性的名字就是源码中TabLayout的名字
            Field tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0,0,0,0);
                // 设置tab左右间距
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                params.setMarginStart(155);
                params.setMarginEnd(155);
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initBannerData(List<String> imgUrl)
    {
        // An empty list hides the banner entirely instead of showing an empty carousel.
        if (imgUrl.size() != 0)
        {
            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // 设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new GlideImageLoader());
            // The image URLs are handed over before start(), so the carousel starts with this
            // list, moving every 3000 ms with centred circle indicators.
            banner.update(imgUrl);
            //开始轮播
            banner.start();
            // Clicking a banner image does nothing.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        }else
        {
            banner.setVisibility(View.GONE);
        }
    }

    private  void initView()
    {
        // The lease list and the second-hand list each get their own vertical LinearLayoutManager
        // and adapter. Their visibility is switched later in onClick.
        leaseHousingAdapter = new EstateLeaseHousingAdapter(this,this);
        easyRecyclerView_lease.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView_lease.setAdapter(leaseHousingAdapter);
        secondHousingAdapter = new EstateSecondHandHousingAdapter(this,this);
        easyRecyclerView_second.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView_second.setAdapter(secondHousingAdapter);
        //出租房联系经纪人
        leaseHousingAdapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String userId, String userName, String userAvatar) {
                // A chat starts only when both the agent id and the agent name are present.
                // Otherwise the click is silently ignored; there is no toast here.
                if (!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(userName))
                {
                    RongIM.setUserInfoProvider(EstateDictionaryDetailActivity.this, true);
                    if (RongIM.getInstance() != null) {
                        // The peer details are stored before startPrivateChat, because getUserInfo
                        // answers for the peer id only when it matches the stored "rongtoid".
                        Remember.putString("rongtoid",userId);
                        Remember.putString("rongtoname",userName);
                        Remember.putString("rongtoavatar",userAvatar);
                        RongIM.setUserInfoProvider(EstateDictionaryDetailActivity.this, true);
                        RongIM.getInstance().startPrivateChat(EstateDictionaryDetailActivity.this,userId,userName);
                    }
                }
            }
        });
        //二手房联系经纪人
        secondHousingAdapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String userId, String userName, String userAvatar) {
                // Same rule as the lease list: a chat needs both a non-empty id and a non-empty
                // name.
                if (!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(userName))
                {
                    RongIM.setUserInfoProvider(EstateDictionaryDetailActivity.this, true);
                    if (RongIM.getInstance() != null) {
                        // Stores the peer under the same "rongto*" keys, so whichever list started
                        // the last chat is the one getUserInfo reports.
                        Remember.putString("rongtoid",userId);
                        Remember.putString("rongtoname",userName);
                        Remember.putString("rongtoavatar",userAvatar);
                        RongIM.setUserInfoProvider(EstateDictionaryDetailActivity.this, true);
                        RongIM.getInstance().startPrivateChat(EstateDictionaryDetailActivity.this,userId,userName);
                    }
                }
            }
        });
    }

    /**
     * Sends the estate id and the user token. The call is asynchronous, and Retrofit delivers the
     * callback on the Android main thread, so setData can update views directly.
     */
    private void initData()
    {
        EstateDictionaryDetailParams params = new EstateDictionaryDetailParams();
        params.setFloorid(floorid);
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<EstateDictionaryDetailResult> call = reposition.getEstateDictionaryDetail(params);
        call.enqueue(new Callback<EstateDictionaryDetailResult>() {
            @Override
            public void onResponse(Call<EstateDictionaryDetailResult> call, Response<EstateDictionaryDetailResult> response) {
                EstateDictionaryDetailResult body = response.body();
                // A null body, for example from a non-2xx HTTP response, is ignored, and the
                // screen keeps its layout defaults.
                if (body != null)
                {
                    // Flag 1 means success. Any other flag shows the server's message and leaves
                    // the screen unfilled.
                    if (body.getFlag() == 1)
                    {
                        setData(body.getData());
                    }else
                    {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EstateDictionaryDetailResult> call, Throwable t) {
                // Any transport failure gives the same generic network-error toast, and no retry
                // is made.
                showToast("网络异常，请稍后重试");
            }
        });
    }

    private void setData(EstateDictionaryDetailResult.DataBean result)
    {
        floorNameTv.setText(result.getFloorname());
        // A missing price or a price of "0" counts as unknown. Example: "8500" shows "8500"
        // followed by "元/平米 ". For "0", the value is cleared and the unit view shows "暂无".
        if (result.getAverage_price()!=null&&!result.getAverage_price().equals("0"))
        {
            averagePriceTv.setText(result.getAverage_price());
            priceUnitTv.setText("元/平米 ");
        }else
        {
            averagePriceTv.setText("");
            priceUnitTv.setText("暂无");
        }

        // The month-on-month change is also treated as absent when it is null, "" or "0".
        // Otherwise the number is followed by "%", for example "2.5" shows "2.5" and "%".
        if (result.getIncrease()!=null&&!result.getIncrease().equals("")&&!result.getIncrease().equals("0"))
        {
            compareLastMonthTv.setText(result.getIncrease());
            tv_percent.setText("%");
        }else
        {
            compareLastMonthTv.setText("");
            tv_percent.setText("暂无");
        }
        // Example: leasecount 3 and twohouse 5 give "出租3套 出售5套". The share text later reuses this
        // displayed string.
        leaseCountTv.setText("出租"+result.getLeasecount()+"套 "+"出售"+result.getTwohouse()+"套");
        tv_trading.setText("商圈："+result.getDistrictname()+"-"+result.getTradingname());
        businessAddressTv.setText("地址："+result.getAddress());
        buildDeveloperTv.setText(result.getDevelopers());
        buildYearTv.setText(result.getYear());
        propertyTimeTv.setText(result.getExpire());
        cubageTv.setText(result.getCubage());
        greeningRateTv.setText(result.getVirescence());
        buildingSumTv.setText(result.getSum());
        peopleSumTv.setText(result.getHouseholds());
        propertyFeeTv.setText(result.getCompany_price());
        propertyCompanyTv.setText(result.getCompany());
        propertyTelTv.setText(result.getPhone());
        tv_houseCondition.setText(result.getMessage());
        //配置设施
        for (int i = 0;i<result.getFacilities().size();i++)
        {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_ll_supporting_facilities,null);
            TextView tv_facilities = (TextView) itemView.findViewById(R.id.tv_facilities);
            View lineView = itemView.findViewById(R.id.lineView);
            tv_facilities.setText(result.getFacilities().get(i).getFacilityname()+" "+result.getFacilities().get(i).getContent());
            // 最后一项不显示分割线
            if (i == result.getFacilities().size() - 1)
            {
                lineView.setVisibility(View.GONE);
            }
            else {
                lineView.setVisibility(View.VISIBLE);
            }
            supportingFacilitiesLL.addView(itemView);
        }
        //价格动态
        for (int i= 0;i<result.getFloorTrend().size();i++)
        {
            View floorTrendItemView = LayoutInflater.from(this).inflate(R.layout.item_ll_price_trend,null);
            LinearLayout itemLL = (LinearLayout) floorTrendItemView.findViewById(R.id.ll_item);
            TextView monthTv = (TextView) floorTrendItemView.findViewById(R.id.tv_price_month);
            TextView secondHousePriceTv = (TextView) floorTrendItemView.findViewById(R.id.tv_price_second_house);
            TextView leaseHousePriceTv = (TextView) floorTrendItemView.findViewById(R.id.tv_price_lease_house);
            monthTv.setText(result.getFloorTrend().get(i).getTime()+"月");
            secondHousePriceTv.setText(result.getFloorTrend().get(i).getTwohouse()+"元/平米");
            leaseHousePriceTv.setText(result.getFloorTrend().get(i).getLease()+"元");
            // Alternating background colours: even rows (0, 2, …) are white and odd rows (1, 3, …)
            // are grey.
            if( i % 2 != 0)
            {
                itemLL.setBackgroundColor(getResources().getColor(R.color.bg_grey_eef3f0));
            }else
            {
                itemLL.setBackgroundColor(getResources().getColor(R.color.white));
            }
            addPriceTrendLL.addView(floorTrendItemView);
        }
        // Image URLs are collected in server order. The first one is also used as the share image.
        List<String > imgUrl = new ArrayList<>();
        for (int i=0;i<result.getFloorimageList().size();i++)
        {
            imgUrl.add(result.getFloorimageList().get(i).getUrl());
        }
        initBannerData(imgUrl);
        // A null latitude or longitude leaves the field at its previous value, the empty string on
        // the first load, so the map is not moved.
        if (result.getDimensionality()!=null)
        {
            latitude = result.getDimensionality();
        }
        if (result.getLongitude()!=null)
        {
            longitude = result.getLongitude();
        }
        // Runs only after both coordinates have been copied, because initMapView reads them from
        // the fields.
        initMapView();

        // The large map screen receives the coordinate strings exactly as stored, including empty
        // strings when the server sent none.
        showMapIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EstateDictionaryDetailActivity.this, SeeGaodeLocationDetailActivity.class);
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                startActivity(intent);
            }
        });
        // Empty defaults mean that a missing agent, or a missing id or name, makes the consult
        // button show "暂无经纪人" instead of opening a chat.
        String userId = "";
        String userName = "";
        String userAvatar = "";
        if (result.getConsultAgentMan() != null)
        {
            if (result.getConsultAgentMan().getId() != null) {
                userId = result.getConsultAgentMan().getId();
            }
            if (result.getConsultAgentMan().getUsername() != null) {
                userName = result.getConsultAgentMan().getUsername();
            }
            if (result.getConsultAgentMan().getIcon() != null) {
                userAvatar = result.getConsultAgentMan().getIcon();
            }
            if (result.getConsultAgentMan().getMobilephone() != null){
                result.getConsultAgentMan().getMobilephone();
            }
        }
        // The anonymous listener below can only capture effectively final locals, so the values
        // are copied into these final copies.
        String finalUserId = userId;
        String finalUserName = userName;
        String finalUserAvatar = userAvatar;
        ll_consult_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same chat start sequence as the list adapters, but here a missing id or name
                // gives a toast.
                if (!TextUtils.isEmpty(finalUserId)&&!TextUtils.isEmpty(finalUserName))
                {
                    RongIM.setUserInfoProvider(EstateDictionaryDetailActivity.this, true);
                    if (RongIM.getInstance() != null) {
                        Remember.putString("rongtoid",finalUserId);
                        Remember.putString("rongtoname",finalUserName);
                        Remember.putString("rongtoavatar", finalUserAvatar);
                        RongIM.setUserInfoProvider(EstateDictionaryDetailActivity.this, true);
                        RongIM.getInstance().startPrivateChat(EstateDictionaryDetailActivity.this,finalUserId,finalUserName);
                    }
                }else {
                    showToast("暂无经纪人");
                }

            }
        });

        isConcern = result.getIsConcern();
        // Only "0" and "1" change the label. Any other value keeps whatever text the layout
        // already shows.
        if (isConcern.equals("0"))
        {
            tv_subsrcible_estate.setText("订阅小区");
        }else if (isConcern.equals("1"))
        {
            tv_subsrcible_estate.setText("已订阅");
        }
        String type = "";
        // Maps the type codes 1 to 4 to a label used only in the share text. Example: "2" gives
        // "楼盘类型：商住". Any other code leaves type empty, so the share text then starts with a space.
        if (result.getType().equals("1"))
        {
            type = "楼盘类型：住宅";
        }else if (result.getType().equals("2"))
        {
            type = "楼盘类型：商住";
        }else if (result.getType().equals("3"))
        {
            type = "楼盘类型：商业";
        }else if (result.getType().equals("4"))
        {
            type = "楼盘类型：办公";
        }
        String finalType = type;
        // The share description is built at click time from the displayed price and count texts.
        // Example: "… 建造年份：2010年 均价：8500元/平米  出租3套 出售5套". When the price is unknown, it reads
        // "均价：暂无".
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first banner image becomes the share picture. A null or empty image list
                // shares with an empty image path instead.
                if (result.getFloorimageList() != null && result.getFloorimageList().size()!=0)
                {
                    openShare("http://www.estate-share.example/appView/page/floorCode/floorDetail.html?floorid="+floorid
                            ,result.getFloorname(), finalType +" "+"建造年份："+result.getYear()+"年"+" 均价："+averagePriceTv.getText().toString()+priceUnitTv.getText().toString()+" "+leaseCountTv.getText().toString()
                            ,result.getFloorimageList().get(0).getUrl());
                }else
                {
                    //宣传图片为空
                    openShare("http://www.estate-share.example/appView/page/floorCode/floorDetail.html?floorid="+floorid
                            ,result.getFloorname(), finalType +" "+"建造年份："+result.getYear()+"年"+" 均价："+averagePriceTv.getText().toString()+priceUnitTv.getText().toString()+" "+leaseCountTv.getText().toString()
                            ,"");
                }


            }
        });

        // Count label in full-width parentheses. Example: 4 recommended second-hand houses give
        // "（4个）".
        tv_second_house_num.setText("（" +result.getRecommendTwoHouse().size() + "个" + "）");
        secondHousingAdapter.addData(result.getRecommendTwoHouse());
        tv_lease_house_num.setText("（" +result.getRecommendlessHouse().size() + "个" + "）");
        leaseHousingAdapter.addData(result.getRecommendlessHouse());
    }

    /**
     * The two section headers act as a pair of tabs. Only the case branches below do anything; a
     * click on any other listed id matches no case.
     */
    @OnClick({R.id.back, R.id.rl_second_house, R.id.rl_lease_house,R.id.ll_subscription_cell, 2131689899, 2131689903})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_second_house:
                // The selected section gets green text, a visible underline and a visible list.
                // The other section's underline is INVISIBLE, so it keeps its space, and its list
                // is GONE, so only one list takes up room.
                tv_second_house.setTextColor(getResources().getColor(R.color.text_green_30a766));
                tv_second_house_num.setTextColor(getResources().getColor(R.color.text_green_30a766));
                tv_lease_house.setTextColor(getResources().getColor(R.color.text_gray));
                tv_lease_house_num.setTextColor(getResources().getColor(R.color.text_gray));
                lineview_second_house.setVisibility(View.VISIBLE);
                lineview_lease_house.setVisibility(View.INVISIBLE);
                easyRecyclerView_second.setVisibility(View.VISIBLE);
                easyRecyclerView_lease.setVisibility(View.GONE);
                break;
            case R.id.rl_lease_house:
                tv_second_house.setTextColor(getResources().getColor(R.color.text_gray));
                tv_second_house_num.setTextColor(getResources().getColor(R.color.text_gray));
                tv_lease_house.setTextColor(getResources().getColor(R.color.text_green_30a766));
                tv_lease_house_num.setTextColor(getResources().getColor(R.color.text_green_30a766));
                lineview_second_house.setVisibility(View.INVISIBLE);
                lineview_lease_house.setVisibility(View.VISIBLE);
                easyRecyclerView_second.setVisibility(View.GONE);
                easyRecyclerView_lease.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_subscription_cell:
                subscribeEstate();
                break;
        }
    }

    //打开分享
    private void openShare(String urlPath, String title, String content, String imagePath) {
        //实例化SharePopWindow
        sharePopWindow = new MyThirdSharePopWindow(EstateDictionaryDetailActivity.this,EstateDictionaryDetailActivity.this, urlPath, title, content, imagePath);
        //在底部居中显示
        sharePopWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the same request whatever the current state. Only a flag 1 reply flips isConcern and
     * the label.
     */
    private void subscribeEstate()
    {
        SubscribeEstateParams params = new SubscribeEstateParams();
        params.setToken(getToken());
        params.setFloorid(floorid);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<NoDataResult> call = reposition.subscribeEstate(params);
        call.enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body = response.body();
                if (body != null)
                {
                    if (body.getFlag() == 1)
                    {
                        // Example: with isConcern "0", success sets it to "1" and shows "已订阅".
                        // With "1", success sets it to "0" and shows "订阅小区". Any other value
                        // changes nothing.
                        if (isConcern.equals("0"))
                        {
                            showToast(body.getMessage());
                            isConcern = "1";
                            tv_subsrcible_estate.setText("已订阅");
                        }else  if (isConcern.equals("1"))
                        {
                            showToast(body.getMessage());
                            isConcern = "0";
                            tv_subsrcible_estate.setText("订阅小区");
                        }
                    }else
                    {
                        // A non-1 flag shows the server message and leaves the subscription state
                        // as it was.
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                showToast("网络异常，请稍后重试");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap needs each lifecycle event forwarded to its MapView so the map resumes, pauses,
        // saves and frees its resources along with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the bundle that onCreate passes back to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Clears the provider, so RongIM no longer asks this destroyed activity for user info.
        RongIM.setUserInfoProvider(null, false);
    }

    @Override
    public UserInfo getUserInfo(String s) {
        // The current user is taken from the "rong*" keys and returned when s is that user's id.
        // When s is the peer saved under the "rongto*" keys, the peer is returned; any other id
        // gets null. On a NullPointerException while building the peer, the current user's info
        // is returned instead.
        UserInfo currentUserInfo = new UserInfo(Remember.getString("rongid",""), Remember.getString("rongname",""), Uri.parse(Remember.getString("rongavatar","")));
        // Refreshes the current user in RongIM on every lookup, whatever id was asked for.
        RongIM.getInstance().setCurrentUserInfo(currentUserInfo);
        if (TextUtils.equals(s, Remember.getString("rongid",""))) {
            return currentUserInfo;
        }
        if (!TextUtils.equals(s, Remember.getString("rongtoid",""))) {
            return null;
        }
        UserInfo toUserInfo = null;
        Uri uri = Uri.parse(Remember.getString("rongtoavatar",""));
        try {
            toUserInfo = new UserInfo(Remember.getString("rongtoid",""), Remember.getString("rongtoname",""), uri);
            // Puts the peer into RongIM's user cache, so later displays can use the cached name
            // and avatar.
            RongIM.getInstance().refreshUserInfoCache(toUserInfo);
        }catch (NullPointerException e)
        {
            toUserInfo = currentUserInfo;
        }

        return toUserInfo;
    }

}
