/*
 * Shows one rental or sale listing loaded by its listing id. initVariables reads the id, a
 * property-type code and the lease/second mode from the launching intent. onCreate sets up the two
 * horizontal lists and queues the detail request, and the response data goes to setData. setData
 * fills every field, switches between the residential, shop, office and parking layouts, and wires
 * the click handlers for search, chat, map, collection and sharing. The AMap view is created in
 * onCreate and receives the activity's resume, pause, save and destroy calls. The activity also
 * serves as RongIM's user-info provider, answering from the chat target that the chat button
 * stores in Remember.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.PeizhiBean;
import com.obveren.zworld.domain.params.home.CollectLeaseHouseParams;
import com.obveren.zworld.domain.params.home.HouseResourcesDetailParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.HouseResourcesDetailResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.utils.AMapUtil;
import com.obveren.zworld.views.activitys.SeeGaodeLocationDetailActivity;
import com.obveren.zworld.views.activitys.me.EstateDictionaryDetailActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.GlideImageLoader;
import com.obveren.zworld.views.widght.MyThirdSharePopWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 房源详情（出租/出售）
 */
public class LeaseHouseDetailActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_add_agent_container)
    LinearLayout addAgentLL;
    @BindView(R.id.iv_agent_avatar)
    StrokeCircularImageView iv_agent_avatar;
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_agent_phone)
    TextView tv_agent_phone;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.new_banner)
    Banner banner;//轮播图
    @BindView(R.id.tv_build_name)
    TextView tv_build_name;//物业名称
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;//项目名称
    @BindView(R.id.tv_price_danwei)
    TextView tv_price_danwei;//价格单位
    @BindView(R.id.easyRecyclerView_peizhi)
    EasyRecylerView easyRecyclerView_peizhi;//房间配置
    /**
     * Created empty in initView and filled once in setData from the response's hrConfigs, one
     * PeizhiBean per entry.
     */
    private LeaseHousePeizhiShowAdapter peizhiShowAdapter;//房间配置
    @BindView(R.id.tv_location_name)
    TextView tv_location_name;//房源地址
    @BindView(R.id.tv_house_price)
    TextView tv_house_price;//房源价格
    @BindView(R.id.tv_month_pay)
    TextView tv_month_pay;//付款方式
    @BindView(R.id.tv_housetype)
    TextView tv_housetype;//户型
    @BindView(R.id.tv_decorate)
    TextView tv_decorate;//装修状况
    @BindView(R.id.tv_size)
    TextView tv_size;//面积
    @BindView(R.id.tv_expire)
    TextView tv_expire;//产权
    @BindView(R.id.tv_orientation)
    TextView tv_orientation;//朝向
    @BindView(R.id.tv_floor)
    TextView tv_floor;//楼层
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;//详细地址
    @BindView(R.id.tv_house_from)
    TextView tv_house_from;//房源出处
    @BindView(R.id.tv_house_order_number)
    TextView tv_house_order_number;//房间编号
    @BindView(R.id.tv_owner)
    TextView tv_owner;//房源所有者
    @BindView(R.id.tv_remark)
    TextView tv_remark;//房源备注
    @BindView(R.id.tv_houseCondition)
    TextView tv_houseCondition;//房屋状况
    @BindView(R.id.ll_supporting_facilities)
    LinearLayout supportingFacilitiesLL;//配套设施
    @BindView(R.id.easyRecyclerView_label)
    EasyRecylerView labelRecyclerView;
    /**
     * Created empty in initView and filled in setData with each non-null label name from the
     * response.
     */
    private NewHouseLabelShowAdapter labelShowAdapter;//房源标签
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;//收藏
    @BindView(R.id.iv_collect)
    ImageView iv_collect;//收藏
    @BindView(R.id.tv_collect)
    TextView tv_collect;//收藏
    @BindView(R.id.ll_share)
    LinearLayout ll_share;//分享
    @BindView(R.id.tv_xiaoqu_other_house)
    TextView tv_xiaoqu_other_house;//其他房源
    @BindView(R.id.tv_equal_price_house)
    TextView tv_equal_price_house;//相似价格房源
    @BindView(R.id.ll_agent_remark)
    LinearLayout ll_agent_remark;//经纪人备注

    //根据不同的类型展示不同的布局
    //（1：住宅 2：商铺 3：车位 4：别墅 5：写字楼）
    @BindView(R.id.ll_house_type1)
    LinearLayout ll_house_type1;//住宅，别墅，公寓
    @BindView(R.id.tv_zhuangxiu2)
    TextView tv_zhuangxiu2;//商铺装修
    @BindView(R.id.tv_chanquan2)
    TextView tv_chanquan2;//商铺产权
    @BindView(R.id.tv_build_name2)
    TextView tv_build_name2;//商铺物业名称
    @BindView(R.id.tv_size2)
    TextView tv_size2;//商铺建筑面积
    @BindView(R.id.tv_jinshen2)
    TextView tv_jinshen2;//商铺进深
    @BindView(R.id.tv_menmiankuan2)
    TextView tv_menmiankuan2;//商铺门面宽
    @BindView(R.id.tv_cenggao2)
    TextView tv_cenggao2;//商铺层高
    @BindView(R.id.tv_louceng2)
    TextView tv_louceng2;//商铺楼层分布
    @BindView(R.id.tv_hangyejinji2)
    TextView tv_hangyejinji2;//商铺行业禁忌
    @BindView(R.id.tv_house_floor)
    TextView tv_house_floor;//楼层
    @BindView(R.id.tv_house_car)
    TextView tv_house_car;//车位
    @BindView(R.id.tv_house_type2)
    TextView tv_house_type2;//商铺类型
    @BindView(R.id.ll_detail_address)
    LinearLayout ll_detail_address;//详情地址
    @BindView(R.id.ll_peizhi)
    LinearLayout ll_peizhi;//房间配置

    /**
     * Each row that setData shows or hides has its divider view toggled with it, so a hidden row
     * leaves no stray separator line.
     */
    @BindView(R.id.lineView_detail_address)
    View lineView_detail_address;
    @BindView(R.id.lineView_house_car)
    View lineView_house_car;//车位线
    @BindView(R.id.lineView_house_floor)
    View lineView_house_floor;//楼层线
    @BindView(R.id.lineView_house_from)
    View lineView_house_from;
    @BindView(R.id.lineView_house_order_number)
    View lineView_house_order_number;
    @BindView(R.id.ll_house_floor)
    LinearLayout ll_house_floor;//楼层
    @BindView(R.id.ll_house_from)
    LinearLayout ll_house_from;
    @BindView(R.id.ll_house_order_number)
    LinearLayout ll_house_order_number;
    @BindView(R.id.ll_house_car)
    LinearLayout ll_house_car;//车位

    /**
     * For house-type codes 1 to 5, setData makes exactly one of ll_house_type1 to ll_house_type4
     * visible. Any other code leaves all four as the layout defines them.
     */
    @BindView(R.id.ll_house_type2)
    LinearLayout ll_house_type2;//商铺/厂房
    @BindView(R.id.ll_house_type3)
    LinearLayout ll_house_type3;//写字楼
    @BindView(R.id.ll_house_type4)
    LinearLayout ll_house_type4;//车位

    @BindView(R.id.tv_decorate3)
    TextView tv_decorate3;//写字楼装修
    @BindView(R.id.tv_expire3)
    TextView tv_expire3;//写字楼产权
    @BindView(R.id.tv_orientation3)
    TextView tv_orientation3;//写字楼朝向
    @BindView(R.id.tv_build_name3)
    TextView tv_build_name3;//写字楼物业名称
    @BindView(R.id.tv_size3)
    TextView tv_size3;//写字楼面积
    @BindView(R.id.tv_cenggao3)
    TextView tv_cenggao3;//写字楼层高
    @BindView(R.id.tv_hangyejinji3)
    TextView tv_hangyejinji3;//写字楼行业禁忌
    @BindView(R.id.tv_house_floor3)
    TextView tv_house_floor3;//写字楼楼层

    @BindView(R.id.tv_chanquan4)
    TextView tv_chanquan4;//车位产权
    @BindView(R.id.tv_build_name4)
    TextView tv_build_name4;//车位物业名称
    @BindView(R.id.tv_cheweileixing4)
    TextView tv_cheweileixing4;//车位类型


    /**
     * Looked up with findViewById in onCreate rather than bound. Every lifecycle override below
     * calls into it, so they rely on onCreate having assigned it.
     */
    MapView mapView;
    /**
     * Added once, together with aMap, on the first call to initGaoMapView, and moved to the
     * listing's coordinates when both are known.
     */
    private Marker regeoMarker;
    /**
     * Obtained lazily from mapView in initGaoMapView. A null value means the map and marker have
     * not been set up yet.
     */
    AMap aMap;
    @BindView(R.id.iv_gaode_click)
    ImageView iv_gaode_click;
    /**
     * Built from the latitude and longitude strings only when both are non-empty, and then
     * converted for the camera and the marker.
     */
    private LatLonPoint latLonPoint;
    /**
     * The defaults are replaced in initVariables by whatever the intent carries. getStringExtra
     * returns null when an extra is absent. agent_houseid is sent with the detail request and is
     * also put into the share link.
     */
    private String agent_houseid, houseType = "", type = "";//lease 代表出租， second 代表出售
    /**
     * Kept as strings, with "" meaning no coordinate. initGaoMapView skips positioning unless both
     * are non-empty, and the map button passes them on unchanged.
     */
    private String latitude = "", longitude = "";
    /**
     * Read at click time by the chat and collect handlers. A false value sends the user to
     * LoginActivity instead.
     */
    private boolean isLogin = false;
    private boolean isAgent = false;
    /**
     * Replaced by a new popup on each share tap, so it always refers to the most recent one.
     */
    private MyThirdSharePopWindow sharePopWindow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lease_house_detail;
    }

    @Override
    public void initVariables() {
        agent_houseid = getIntent().getStringExtra("agent_houseid");
        houseType = getIntent().getStringExtra("houseType");//（1：住宅 2：商铺 3：车位 4：别墅 5：写字楼）
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        // Fills every @BindView field and hooks the @OnClick method. It must run before any of
        // those fields are touched, including in initView and setData.
        ButterKnife.bind(this);
        toolbarTitle.setText("房源详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_green_color_trans));
        // Login and agent status are read when the views are set up. isLogin is read again on each
        // resume, so logging in through LoginActivity takes effect on return.
        isLogin = Remember.getBoolean("login_status", false);
        isAgent = Remember.getBoolean("is_agent", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the fields filled by ButterKnife.bind in initViews, so that binding must
        // already have happened when this runs.
        initView();
        initData();
        // mapView is assigned after initData has queued the request. Retrofit delivers the
        // callback later on the main thread, so setData reaches initGaoMapView, which needs
        // mapView, only after this assignment.
        mapView = (MapView) findViewById(R.id.map);
        // Passing the saved bundle lets the map restore the state it wrote in onSaveInstanceState
        // when the activity is recreated.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        isLogin = Remember.getBoolean("login_status", false);
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into the same bundle that a recreated activity later hands
        // to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the map release its resources along with the activity.
        mapView.onDestroy();
    }


    private void initView() {
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time. Both lists scroll horizontally and stay
        // empty until setData adds items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        easyRecyclerView_peizhi.setLayoutManager(linearLayoutManager);
        peizhiShowAdapter = new LeaseHousePeizhiShowAdapter(this);
        easyRecyclerView_peizhi.setAdapter(peizhiShowAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayout.HORIZONTAL);
        labelShowAdapter = new NewHouseLabelShowAdapter(this);
        labelRecyclerView.setLayoutManager(linearLayoutManager2);
        labelRecyclerView.setAdapter(labelShowAdapter);
    }


    private void initData() {
        // The loading dialog covers the whole request. Both onResponse and onFailure dismiss it,
        // so it never outlives the call.
        DialogManager.showLoading(this);
        HouseResourcesDetailParams params = new HouseResourcesDetailParams();
        // The request carries only the session token from the base activity and the listing id
        // taken from the intent.
        params.setToken(getToken());
        params.setAgent_houseid(agent_houseid);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getHouseResourcesDetail(params).enqueue(new Callback<HouseResourcesDetailResult>() {
            @Override
            public void onResponse(Call<HouseResourcesDetailResult> call, Response<HouseResourcesDetailResult> response) {
                DialogManager.dimissDialog();
                // Retrofit gives a null body when there is nothing to parse, for example on an
                // HTTP error status. In that case the dialog closes and the page stays unfilled.
                HouseResourcesDetailResult body = response.body();
                if (body != null) {
                    // A flag of 1 marks success and passes the data on. Any other flag shows the
                    // server's message and leaves the views as laid out.
                    if (body.getFlag() == 1) {
                        setData(body.getData());
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesDetailResult> call, Throwable t) {
                // A network or conversion failure only closes the dialog. No message is shown and
                // the page stays unfilled.
                DialogManager.dimissDialog();
            }
        });

    }


    /**
     * Runs once for each successful load. It fills both the type-specific views and the shared
     * ones, since all of them exist in the layout and only visibility differs. Each listener set
     * here reads from result at tap time. Items and facility rows are appended without clearing
     * first.
     */
    private void setData(final HouseResourcesDetailResult.DataBean result) {
        Log.e("=========", "type:" + type + ",,,houseType:" + houseType);
        // A type other than "lease" or "second" leaves the price unit and the house-source row as
        // the layout defines them.
        if (type.equals("lease")) {
            tv_price_danwei.setText("元/月");//单位（出租/出售）
            ll_house_from.setVisibility(View.VISIBLE);
            lineView_house_from.setVisibility(View.VISIBLE);
        } else if (type.equals("second")) {
            tv_price_danwei.setText("万元");//单位（出租/出售）
            ll_house_from.setVisibility(View.VISIBLE);
            lineView_house_from.setVisibility(View.VISIBLE);
        }
        // The payment row is shown whenever a method code is present. A code outside "1" to "7"
        // keeps the row visible with whatever text the layout holds.
        if (result.getHouseResources()!=null&&result.getHouseResources().getPayment_method()!=null) {
            tv_month_pay.setVisibility(View.VISIBLE);
            if (result.getHouseResources().getPayment_method().equals("1")) {
                tv_month_pay.setText("月付");
            } else if (result.getHouseResources().getPayment_method().equals("2")) {
                tv_month_pay.setText("季付");
            } else if (result.getHouseResources().getPayment_method().equals("3")) {
                tv_month_pay.setText("半年付");
            } else if (result.getHouseResources().getPayment_method().equals("4")) {
                tv_month_pay.setText("年付");
            } else if (result.getHouseResources().getPayment_method().equals("5")) {
                tv_month_pay.setText("一次性");
            } else if (result.getHouseResources().getPayment_method().equals("6")) {
                tv_month_pay.setText("可按揭");
            } else if (result.getHouseResources().getPayment_method().equals("7")) {
                tv_month_pay.setText("可分期");
            }
        } else {
            tv_month_pay.setVisibility(View.GONE);
        }
        // Only the exact string "1" shows the agent remark block. A null value or any other value
        // hides it.
        if (result.getIsAgentHouse() != null && result.getIsAgentHouse().equals("1")) {
            ll_agent_remark.setVisibility(View.VISIBLE);
        } else {
            ll_agent_remark.setVisibility(View.GONE);
        }

        //其他房源列表
        tv_xiaoqu_other_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists other listings in the same estate: it passes this listing's floorid and an
                // empty price. The mode picks between the rental and second-hand search screens.
                if (type.equals("lease")) {
                    Intent intent = new Intent(LeaseHouseDetailActivity.this, SearchLeaseHousingActivity.class);
                    intent.putExtra("floorid", result.getHouseResources().getFloorid());
                    intent.putExtra("price", "");
                    startActivity(intent);
                } else if (type.equals("second")) {
                    Intent intent = new Intent(LeaseHouseDetailActivity.this, SearchSecondHandHousingActivity.class);
                    intent.putExtra("floorid", result.getHouseResources().getFloorid());
                    intent.putExtra("price", "");
                    startActivity(intent);
                }
            }
        });

        //相同笋盘房源
        tv_equal_price_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists listings by trading area and price instead: floorid is left blank, and
                // tradingid and this listing's price are passed.
                if (type.equals("lease")) {
                    Intent intent = new Intent(LeaseHouseDetailActivity.this, SearchLeaseHousingActivity.class);
                    intent.putExtra("floorid", "");
                    intent.putExtra("tradingid", result.getHouseResources().getTradingid());
                    intent.putExtra("price", result.getHouseResources().getPrice());
                    startActivity(intent);
                } else if (type.equals("second")) {
                    Intent intent = new Intent(LeaseHouseDetailActivity.this, SearchSecondHandHousingActivity.class);
                    intent.putExtra("floorid", "");
                    intent.putExtra("tradingid", result.getHouseResources().getTradingid());
                    intent.putExtra("price", result.getHouseResources().getPrice());
                    startActivity(intent);
                }
            }
        });

        //（1：住宅 2：商铺 3：车位 4：别墅 5：写字楼）
        if (houseType.equals("1") || houseType.equals("4")) {
            //住宅，别墅，公寓
            ll_detail_address.setVisibility(View.VISIBLE);
            lineView_detail_address.setVisibility(View.VISIBLE);
            ll_house_floor.setVisibility(View.VISIBLE);
            lineView_house_floor.setVisibility(View.VISIBLE);

            // Residential and villa listings show the unit address, the floor rows and the room
            // configuration, and hide the serial-number and parking-number rows.
            ll_house_order_number.setVisibility(View.GONE);
            lineView_house_order_number.setVisibility(View.GONE);
            ll_house_car.setVisibility(View.GONE);
            lineView_house_car.setVisibility(View.GONE);

            ll_house_type1.setVisibility(View.VISIBLE);
            ll_house_type2.setVisibility(View.GONE);
            ll_house_type3.setVisibility(View.GONE);
            ll_house_type4.setVisibility(View.GONE);
            ll_peizhi.setVisibility(View.VISIBLE);
        } else if (houseType.equals("2")) {
            //商铺
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            ll_house_floor.setVisibility(View.GONE);
            lineView_house_floor.setVisibility(View.GONE);

            // Shops swap the unit-address and floor rows for the serial-number row, and keep the
            // room configuration visible.
            ll_house_order_number.setVisibility(View.VISIBLE);
            lineView_house_order_number.setVisibility(View.VISIBLE);
            ll_house_car.setVisibility(View.GONE);
            lineView_house_car.setVisibility(View.GONE);

            ll_house_type1.setVisibility(View.GONE);
            ll_house_type2.setVisibility(View.VISIBLE);
            ll_house_type3.setVisibility(View.GONE);
            ll_house_type4.setVisibility(View.GONE);
            ll_peizhi.setVisibility(View.VISIBLE);
            //物业名称
            tv_build_name2.setText(result.getHouseResources().getFloorname());//物业名称
            // In this branch type, business_floor and taboo are compared with equals directly, so
            // the response must carry all three. A code outside the listed ones leaves that view's
            // text unchanged.
            if (result.getHouseResources().getType().equals("1")) {
                tv_house_type2.setText("商铺");
            } else if (result.getHouseResources().getType().equals("2")) {
                tv_house_type2.setText("厂房");
            }
            // Measurements are shown as received with a unit appended. For example, a size of
            // "120" reads 120平米 and a depth of "8" reads 8米.
            tv_size2.setText(result.getHouseResources().getSize() + "平米");//建筑面积
            tv_jinshen2.setText(result.getHouseResources().getDepth() + "米");//进深
            tv_menmiankuan2.setText(result.getHouseResources().getWidth() + "米");//门面宽
            tv_cenggao2.setText(result.getHouseResources().getHeight() + "米");//层高
            //businessFloor 2 :一托二， 3:一托三，1：纯一
            if (result.getHouseResources().getBusiness_floor().equals("1")) {
                tv_louceng2.setText("纯一");//楼层分布
            } else if (result.getHouseResources().getBusiness_floor().equals("2")) {
                tv_louceng2.setText("一托二");//楼层分布
            } else if (result.getHouseResources().getBusiness_floor().equals("3")) {
                tv_louceng2.setText("一托三");//楼层分布
            }
            //（1.不限 2.餐饮除外）
            if (result.getHouseResources().getTaboo().equals("1")) {
                tv_hangyejinji2.setText("不限");
            } else if (result.getHouseResources().getTaboo().equals("2")) {
                tv_hangyejinji2.setText("餐饮除外");
            }
        } else if (houseType.equals("5")) {
            //写字楼
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            // Offices keep the floor row and also show the serial-number row, while the unit
            // address stays hidden.
            ll_house_floor.setVisibility(View.VISIBLE);
            lineView_house_floor.setVisibility(View.VISIBLE);

            ll_house_order_number.setVisibility(View.VISIBLE);
            lineView_house_order_number.setVisibility(View.VISIBLE);
            ll_house_car.setVisibility(View.GONE);
            lineView_house_car.setVisibility(View.GONE);

            ll_house_type1.setVisibility(View.GONE);
            ll_house_type2.setVisibility(View.GONE);
            ll_house_type3.setVisibility(View.VISIBLE);
            ll_house_type4.setVisibility(View.GONE);
            ll_peizhi.setVisibility(View.VISIBLE);

            tv_build_name3.setText(result.getHouseResources().getFloorname());//物业名称

            if (result.getHouseResources().getSunLayers() != null && result.getHouseResources().getLayers() != null && !result.getHouseResources().getSunLayers().equals("") && !result.getHouseResources().getLayers().equals("")) {
                // Same banding as the shared floor row further down, written into the office
                // layout's own floor view. Example: sunLayers "9" gives lowFloorMax = 3 and
                // midFloorMax = 6, so layers "5" shows 中层/9层.
                double lowFloorMax = Integer.parseInt(result.getHouseResources().getSunLayers()) * 1 / 3;
                double midFloorMax = Integer.parseInt(result.getHouseResources().getSunLayers()) * 2 / 3;
                double all3 = Double.parseDouble(result.getHouseResources().getSunLayers());
                double floorNow = Double.parseDouble(result.getHouseResources().getLayers());
                if (floorNow <= lowFloorMax) {
                    tv_house_floor3.setText("低层/" + result.getHouseResources().getSunLayers() + "层");//楼层
                } else if (floorNow > lowFloorMax && floorNow <= midFloorMax) {
                    tv_house_floor3.setText("中层/" + result.getHouseResources().getSunLayers() + "层");//楼层
                } else if (floorNow > midFloorMax) {
                    tv_house_floor3.setText("高层/" + result.getHouseResources().getSunLayers() + "层");//楼层
                }
            }
            // taboo is compared without a null check here as well, so office listings must carry
            // it.
            tv_cenggao3.setText(result.getHouseResources().getHeight() + "米");//层高
            tv_size3.setText(result.getHouseResources().getSize() + "平米");//建筑面积
            //（1.不限 2.餐饮除外）
            if (result.getHouseResources().getTaboo().equals("1")) {
                tv_hangyejinji3.setText("不限");
            } else if (result.getHouseResources().getTaboo().equals("2")) {
                tv_hangyejinji3.setText("餐饮除外");
            }
        } else if (houseType.equals("3")) {
            //车位
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            ll_house_floor.setVisibility(View.GONE);
            lineView_house_floor.setVisibility(View.GONE);

            // Parking spaces show only the parking-number row among these rows, and hide the
            // room-configuration list because it has no meaning for them.
            ll_house_order_number.setVisibility(View.GONE);
            lineView_house_order_number.setVisibility(View.GONE);
            ll_house_car.setVisibility(View.VISIBLE);
            lineView_house_car.setVisibility(View.VISIBLE);

            ll_house_type1.setVisibility(View.GONE);
            ll_house_type2.setVisibility(View.GONE);
            ll_house_type3.setVisibility(View.GONE);
            ll_house_type4.setVisibility(View.VISIBLE);
            ll_peizhi.setVisibility(View.GONE);

            tv_build_name4.setText(result.getHouseResources().getFloorname());//物业名称
            // A null parking_space leaves the type blank, as does any code other than "1" (above
            // ground) or "2" (underground).
            if (result.getHouseResources().getParking_space() != null) {
                if (result.getHouseResources().getParking_space().equals("1")) {
                    tv_cheweileixing4.setText("地上");
                } else if (result.getHouseResources().getParking_space().equals("2")) {
                    tv_cheweileixing4.setText("地下");
                }
            }
        }

        // The project name becomes a link to the estate detail page only when both the name and
        // the floor id exist. Otherwise its text and click behaviour stay as laid out.
        if (result.getHouseResources().getFloorname() != null && result.getHouseResources().getFloorid() != null) {
            tv_pro_name.setText(result.getHouseResources().getFloorname());//项目名称
            tv_pro_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LeaseHouseDetailActivity.this, EstateDictionaryDetailActivity.class);
                    intent.putExtra("floorid", result.getHouseResources().getFloorid());
                    startActivity(intent);
                }
            });
        }
        if (result.getHouseResources().getFloorname() != null) {
            tv_build_name.setText(result.getHouseResources().getFloorname());//楼盘名称
        }
        if (result.getHouseResources().getAddress() != null) {
            tv_location_name.setText(result.getHouseResources().getAddress());//楼盘地址
        }
        if (result.getHouseResources().getPrice() != null) {
            // The price is turned into a string and passed through MoneyUtils.getMoneyIntOrDouble
            // before display. The unit text set above tells rent from sale.
            tv_house_price.setText(MoneyUtils.getMoneyIntOrDouble("" + result.getHouseResources().getPrice()));//楼盘价格
        }
        if (result.getHouseResources().getSunLayers() != null && result.getHouseResources().getLayers() != null && !result.getHouseResources().getSunLayers().equals("") && !result.getHouseResources().getLayers().equals("")) {
            // Integer division runs before the widening to double, so the band edges are whole
            // floors. Example: sunLayers "10" gives lowFloorMax = 3 and midFloorMax = 6, so floors
            // 1–3 are 低层, 4–6 are 中层 and 7 and above are 高层. sunLayers must be an integer string here or
            // parseInt throws NumberFormatException; layers may hold a decimal.
            double lowFloorMax = Integer.parseInt(result.getHouseResources().getSunLayers()) * 1 / 3;
            double midFloorMax = Integer.parseInt(result.getHouseResources().getSunLayers()) * 2 / 3;
            double all3 = Double.parseDouble(result.getHouseResources().getSunLayers());
            double floorNow = Double.parseDouble(result.getHouseResources().getLayers());
            if (floorNow <= lowFloorMax) {
                tv_house_floor.setText("低层/" + result.getHouseResources().getSunLayers() + "层");//楼层
            } else if (floorNow > lowFloorMax && floorNow <= midFloorMax) {
                tv_house_floor.setText("中层/" + result.getHouseResources().getSunLayers() + "层");//楼层
            } else if (floorNow > midFloorMax) {
                tv_house_floor.setText("高层/" + result.getHouseResources().getSunLayers() + "层");//楼层
            }
        }
        // All three parts are required. For example, room "3", hall "2" and toilet "1" give
        // 3室2厅1卫.
        if (result.getHouseResources().getRoom() != null && result.getHouseResources().getHall() != null && result.getHouseResources().getToilet() != null) {
            tv_housetype.setText(result.getHouseResources().getRoom() + "室" + result.getHouseResources().getHall() + "厅" + result.getHouseResources().getToilet() + "卫");//户型
        }
        if (result.getHouseResources().getDecorate() != null) {
            // One decoration code fills the residential, shop and office views at once, since only
            // one of those layouts is visible. Codes outside "1" to "5" leave all three unchanged.
            if (result.getHouseResources().getDecorate().equals("1")) {
                tv_decorate.setText("毛坯");
                tv_zhuangxiu2.setText("毛坯");
                tv_decorate3.setText("毛坯");
            } else if (result.getHouseResources().getDecorate().equals("2")) {
                tv_decorate.setText("简装");
                tv_zhuangxiu2.setText("简装");
                tv_decorate3.setText("简装");
            } else if (result.getHouseResources().getDecorate().equals("3")) {
                tv_decorate.setText("中装");
                tv_zhuangxiu2.setText("中装");
                tv_decorate3.setText("中装");
            } else if (result.getHouseResources().getDecorate().equals("4")) {
                tv_decorate.setText("精装");
                tv_zhuangxiu2.setText("精装");
                tv_decorate3.setText("精装");
            } else if (result.getHouseResources().getDecorate().equals("5")) {
                tv_decorate.setText("豪装");
                tv_zhuangxiu2.setText("豪装");
                tv_decorate3.setText("豪装");
            }
        }
        if (result.getHouseResources().getSize() != null) {
            tv_size.setText(result.getHouseResources().getSize() + "平米");//面积
        }
        if (result.getHouseResources().getExpire() != null) {
            // The title code likewise fills the title view of all four layouts, including
            // tv_chanquan4 for parking spaces.
            if (result.getHouseResources().getExpire().equals("1")) {
                tv_expire.setText("产证");
                tv_chanquan2.setText("产证");
                tv_expire3.setText("产证");
                tv_chanquan4.setText("产证");
            } else if (result.getHouseResources().getExpire().equals("2")) {
                tv_expire.setText("合同");
                tv_chanquan2.setText("合同");
                tv_expire3.setText("合同");
                tv_chanquan4.setText("合同");
            }
        }

        // Orientation arrives as comma-separated codes, and each known code adds its name and a
        // trailing space. For example, "2,10" gives "南 南北通透 ". Unknown codes are skipped.
        String orientationString = "";
        if (result.getHouseResources().getOrientation() != null) {
            String orientation = result.getHouseResources().getOrientation();
            String[] split = orientation.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("1")) {
                    orientationString += "东 ";
                } else if (split[i].equals("2")) {
                    orientationString += "南 ";
                } else if (split[i].equals("3")) {
                    orientationString += "西 ";
                } else if (split[i].equals("4")) {
                    orientationString += "北 ";
                } else if (split[i].equals("5")) {
                    orientationString += "东南 ";
                } else if (split[i].equals("6")) {
                    orientationString += "东西 ";
                } else if (split[i].equals("7")) {
                    orientationString += "东北 ";
                } else if (split[i].equals("8")) {
                    orientationString += "西南 ";
                } else if (split[i].equals("9")) {
                    orientationString += "西北 ";
                } else if (split[i].equals("10")) {
                    orientationString += "南北通透 ";
                }
            }
        }
        // Set even when no orientation arrived, which leaves both views showing an empty string.
        tv_orientation.setText(orientationString);//房朝
        tv_orientation3.setText(orientationString);
        if (result.getHouseResources().getHouseSource() != null) {
            tv_house_from.setText(result.getHouseResources().getHouseSource().getSourceName());//房源出处
        }
        if (result.getHouseResources().getFloorNumber() != null && result.getHouseResources().getUnit() != null && result.getHouseResources().getRoomNumber() != null) {
            // For example, floorNumber "3", unit "2" and roomNumber "501" give 3号楼-2单元-501室. Any
            // null part leaves the row's text untouched.
            tv_detail_address.setText(result.getHouseResources().getFloorNumber() + "号楼-" + result.getHouseResources().getUnit() + "单元-" + result.getHouseResources().getRoomNumber() + "室");//楼层号
        }
        if (result.getHouseResources().getSunLayers() != null && result.getHouseResources().getLayers() != null) {
            // Shows the raw floor and total. For example, layers "5" and sunLayers "18" give
            // 5层/18层. Unlike the banding above, empty strings are not excluded here.
            tv_floor.setText(result.getHouseResources().getLayers() + "层/" + result.getHouseResources().getSunLayers() + "层");//楼层
        }
        if (result.getHouseResources().getSerial_number() != null) {
            tv_house_order_number.setText(result.getHouseResources().getSerial_number());//房源编号
        }
        if (result.getHouseResources().getParking_number() != null) {
            tv_house_car.setText(result.getHouseResources().getParking_number());//车位号
        }
        // Unlike the rows above, name and phone are joined without a null check. Java string
        // concatenation writes a null part as the text null.
        tv_owner.setText(result.getHouseResources().getOwner_name() + " " + result.getHouseResources().getOwner_phone());//房源主人
        tv_remark.setText(result.getHouseResources().getRemark());//房源备注
        // getFloor() is dereferenced here and again for facilities and coordinates, so the
        // response must include the floor object.
        tv_houseCondition.setText(result.getHouseResources().getFloor().getMessage());//房屋状况

        //banner图片集合
        List<String> imgUrlBanner = new ArrayList<>();
        // The image list must be present. Each image's URL goes into the banner in the order the
        // server sent.
        for (int i = 0; i < result.getHouseResources().getHosueResourcesImageList().size(); i++) {
            String picUrl = result.getHouseResources().getHosueResourcesImageList().get(i).getUrl();
            imgUrlBanner.add(picUrl);
        }
        // An empty list hides the banner instead of starting it.
        initBannerData(imgUrlBanner);
        //房间配置
        List<PeizhiBean> imgUrlPeizhi = new ArrayList<>();
        // Each configuration entry is reduced to a PeizhiBean that holds just its name and icon
        // URL, and each entry must carry a config object.
        for (int i = 0; i < result.getHouseResources().getHrConfigs().size(); i++) {
            PeizhiBean peizhiBean = new PeizhiBean();
            peizhiBean.setConfigName(result.getHouseResources().getHrConfigs().get(i).getConfig().getConfigName());
            peizhiBean.setConfineUrl(result.getHouseResources().getHrConfigs().get(i).getConfig().getConfineUrl());
            imgUrlPeizhi.add(peizhiBean);
        }
        peizhiShowAdapter.addData(imgUrlPeizhi);
        //房源标签
        String labelShare = "";
        List<String> labelString = new ArrayList<>();
        // Labels are joined with "、" for the share text and also collected for the label list.
        // Example: A, B, C gives "A、B、C". The separator goes only between names that are
        // present.
        for (int i = 0; i < result.getHouseResources().getHrLabel().size(); i++) {
            // A label whose name is null adds nothing to either the share text or the label list.
            if (result.getHouseResources().getHrLabel().get(i).getLabel().getLableName() != null) {
                String label = result.getHouseResources().getHrLabel().get(i).getLabel().getLableName();
                if (labelShare.equals("")) {
                    labelShare = labelShare + label;
                } else {
                    labelShare = labelShare + "、" + label;
                }
                labelString.add(label);
            }
        }
        labelShowAdapter.addData(labelString);
        //配套设施
        for(int i=0;i<result.getHouseResources().getFloor().getFacilities().size();i++){
            // Inflated with no parent so that each facility gets its own row view, which is then
            // appended to the container below.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_ll_supporting_facilities, null);
            TextView tv_facilities = (TextView) itemView.findViewById(R.id.tv_facilities);
            View lineView = itemView.findViewById(R.id.lineView);
            tv_facilities.setText(result.getHouseResources().getFloor().getFacilities().get(i).getFacilityname()+" "+result.getHouseResources().getFloor().getFacilities().get(i).getContent());
            //最后一项不显示分割线
            if(i==result.getHouseResources().getFloor().getFacilities().size()-1){
                lineView.setVisibility(View.GONE);
            }else{
                lineView.setVisibility(View.VISIBLE);
            }
            supportingFacilitiesLL.addView(itemView);
        }
        //经纪人信息
        String userId = "";
        String userName = "";
        String userAvatar = "";
        String userPhone = "";
        if (result.getAgentMan() != null && result.getAgentMan().getUser() != null) {
            if (result.getAgentMan().getUser().getId() != null) {
                userId = result.getAgentMan().getUser().getId();
                String userid = Remember.getString("user_id", "");
                Log.e("=======", "userId:" + userId + ",,,userid:" + userid);
                // When the agent is the signed-in user, matched against the stored user_id, the
                // phone and chat buttons are hidden. A null agent id leaves their visibility as
                // laid out.
                if (userId.equals(userid)) {
                    iv_phone.setVisibility(View.GONE);
                    iv_chat.setVisibility(View.GONE);
                } else {
                    iv_phone.setVisibility(View.VISIBLE);
                    iv_chat.setVisibility(View.VISIBLE);
                }
            }
            if (result.getAgentMan().getUser().getUsername() != null) {
                userName = result.getAgentMan().getUser().getUsername();
            }
            if (result.getAgentMan().getUser().getIcon() != null) {
                userAvatar = result.getAgentMan().getUser().getIcon();
            }
            if (result.getAgentMan().getUser().getMobilephone() != null) {
                userPhone = result.getAgentMan().getUser().getMobilephone();

                // The call listener is attached only when a phone number exists, and it reads the
                // number from result again when tapped.
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DiaLogUtils.showCallDialog(LeaseHouseDetailActivity.this, result.getAgentMan().getUser().getMobilephone());
                    }
                });
            }
        }
        // With no avatar URL, or when loading fails, Glide shows R.mipmap.smallhead.
        Glide.with(this).load(userAvatar).error(R.mipmap.smallhead).into(iv_agent_avatar);
        tv_agent_name.setText(userName);//经纪人名字
        tv_agent_phone.setText(userPhone);//经纪人电话
        //聊天
        String finalUserId = userId;
        String finalUserName = userName;
        String finalUserAvatar = userAvatar;
        iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLogin is read at tap time, so a login completed through LoginActivity counts
                // once onResume has refreshed it.
                if (isLogin) {
                    // Chat opens only when both the agent id and name are non-empty. Otherwise the
                    // tap does nothing.
                    if (!TextUtils.isEmpty(finalUserId) && !TextUtils.isEmpty(finalUserName)) {
                        RongIM.setUserInfoProvider(LeaseHouseDetailActivity.this, true);
                        if (RongIM.getInstance() != null) {
                            // The target is stored before the chat starts so that getUserInfo can
                            // answer for this id. The true argument lets RongIM cache what the
                            // provider returns.
                            Remember.putString("rongtoid", finalUserId);
                            Remember.putString("rongtoname", finalUserName);
                            Remember.putString("rongtoavatar", finalUserAvatar);
                            RongIM.setUserInfoProvider(LeaseHouseDetailActivity.this, true);
                            RongIM.getInstance().startPrivateChat(LeaseHouseDetailActivity.this, finalUserId, finalUserName);
                        }
                    }
                } else {
                    // After login the user returns here, and onResume re-reads the login flag
                    // before the next tap.
                    startActivity(new Intent(LeaseHouseDetailActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.show, R.anim.hide);
                }
            }
        });
        //地图
        if (result.getHouseResources().getFloor().getDimensionality() != null) {
            // dimensionality supplies the latitude. If either coordinate is missing, its empty
            // default stays, and initGaoMapView then leaves the map unpositioned.
            latitude = result.getHouseResources().getFloor().getDimensionality();
        }
        if (result.getHouseResources().getFloor().getLongitude() != null) {
            longitude = result.getHouseResources().getFloor().getLongitude();
        }
        initGaoMapView();

        iv_gaode_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeaseHouseDetailActivity.this, SeeGaodeLocationDetailActivity.class);
                // The coordinate strings are forwarded as they are, including when empty.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
            }
        });
        //是否收藏（0未收藏 1已收藏)
        if (result.getIsConcern() != null && result.getIsConcern().equals("1")) {
            // Anything other than "1", including null, shows the not-collected label and grey
            // icon.
            tv_collect.setText("已收藏");
            iv_collect.setImageResource(R.mipmap.collection_y3x);
        } else {
            tv_collect.setText("收藏");
            iv_collect.setImageResource(R.mipmap.collection_gr3x);
        }
        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    // Both the listing id and the category are required. Without them the tap does
                    // nothing.
                    if (result.getAgent_houseid() != null && result.getHouseResources().getHr_category() != null) {
                        // The current state is read back from the label text. collectLeaseHouse
                        // changes that text only after a successful request, so after a failure
                        // the next tap sends the same choice again.
                        if (tv_collect.getText().toString().equals("已收藏")) {
                            collectLeaseHouse("0", result.getAgent_houseid(), result.getHouseResources().getHr_category());
                        } else {
                            collectLeaseHouse("1", result.getAgent_houseid(), result.getHouseResources().getHr_category());
                        }
                    }
                } else {
                    startActivity(new Intent(LeaseHouseDetailActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.show, R.anim.hide);
                }
            }
        });

        //分享
        //（1：住宅 2：商业 3：车位 4：别墅 5：写字楼）
        String typeType = "";
        String contentShare = "";
        if (type.equals("lease")) {
            // housetype matches either its code or its Chinese name. For example, a residential
            // rental with room 2, hall 1, size 89, price 3500 and labels A、B gives 房屋类型：住宅 户型：2室1厅
            // 面积：89平米 价格：3500元 标签：A、B.
            if (result.getHouseResources().getHousetype().equals("1") || result.getHouseResources().getHousetype().equals("住宅")) {
                typeType = "住宅";
                contentShare = "房屋类型：" + typeType + " 户型：" + result.getHouseResources().getRoom() + "室" + result.getHouseResources().getHall() + "厅 " + "面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("2") || result.getHouseResources().getHousetype().equals("商业")) {
                typeType = "商业";
                contentShare = "房屋类型：" + typeType + " 面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("3") || result.getHouseResources().getHousetype().equals("车位")) {
                typeType = "车位";
                contentShare = "房屋类型：" + typeType + " 价格：" + result.getHouseResources().getPrice() + "元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("4") || result.getHouseResources().getHousetype().equals("别墅")) {
                typeType = "别墅";
                contentShare = "房屋类型：" + typeType + " 户型：" + result.getHouseResources().getRoom() + "室" + result.getHouseResources().getHall() + "厅 " + "面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("5") || result.getHouseResources().getHousetype().equals("写字楼")) {
                typeType = "写字楼";
                contentShare = "房屋类型：" + typeType + " 面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "元 " + "标签：" + labelShare;
            }
        } else {
            // Every mode other than "lease" lands here, and prices use 万元. An unmatched housetype
            // leaves contentShare empty.
            if (result.getHouseResources().getHousetype().equals("1") || result.getHouseResources().getHousetype().equals("住宅")) {
                typeType = "住宅";
                contentShare = "房屋类型：" + typeType + " 户型：" + result.getHouseResources().getRoom() + "室" + result.getHouseResources().getHall() + "厅 " + "面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "万元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("2") || result.getHouseResources().getHousetype().equals("商业")) {
                typeType = "商业";
                contentShare = "房屋类型：" + typeType + " 面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "万元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("3") || result.getHouseResources().getHousetype().equals("车位")) {
                typeType = "车位";
                contentShare = "房屋类型：" + typeType + " 价格：" + result.getHouseResources().getPrice() + "万元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("4") || result.getHouseResources().getHousetype().equals("别墅")) {
                typeType = "别墅";
                contentShare = "房屋类型：" + typeType + " 户型：" + result.getHouseResources().getRoom() + "室" + result.getHouseResources().getHall() + "厅 " + "面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "万元 " + "标签：" + labelShare;
            } else if (result.getHouseResources().getHousetype().equals("5") || result.getHouseResources().getHousetype().equals("写字楼")) {
                typeType = "写字楼";
                contentShare = "房屋类型：" + typeType + " 面积：" + result.getHouseResources().getSize() + "平米 " + "价格：" + result.getHouseResources().getPrice() + "万元 " + "标签：" + labelShare;
            }
        }
        // A fixed copy of contentShare is needed for the anonymous listener, which can only
        // capture effectively final locals.
        String finalContentShare = contentShare;
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing responds only to "lease" and "second". The first image becomes the
                // thumbnail, and an empty string is passed when there are no images. The title is
                // the mode word followed by the estate name.
                if (type.equals("lease")) {
                    if (result.getHouseResources().getHosueResourcesImageList() != null && result.getHouseResources().getHosueResourcesImageList().size() != 0) {
                        openShare("http://www.house-demo.example/appView/page/ZFroom/detail.html?agent_houseid=" + agent_houseid, "出租 " + result.getHouseResources().getFloorname(), finalContentShare, result.getHouseResources().getHosueResourcesImageList().get(0).getUrl());
                    } else {
                        openShare("http://www.house-demo.example/appView/page/ZFroom/detail.html?agent_houseid=" + agent_houseid, "出租 " + result.getHouseResources().getFloorname(), finalContentShare, "");
                    }
                } else if (type.equals("second")) {
                    if (result.getHouseResources().getHosueResourcesImageList() != null && result.getHouseResources().getHosueResourcesImageList().size() != 0) {
                        openShare("http://www.house-demo.example/appView/page/ESroom/detail.html?agent_houseid=" + agent_houseid, "出售 " + result.getHouseResources().getFloorname(), finalContentShare, result.getHouseResources().getHosueResourcesImageList().get(0).getUrl());
                    } else {
                        openShare("http://www.house-demo.example/appView/page/ESroom/detail.html?agent_houseid=" + agent_houseid, "出售 " + result.getHouseResources().getFloorname(), finalContentShare, "");
                    }
                }
            }
        });
    }

    /**
     * 地图
     */
    private void initGaoMapView() {
        // The map and marker are set up once, so later calls reuse them and only move the camera
        // and marker.
        if (aMap == null) {
            aMap = mapView.getMap();
            // An anchor of 0.5, 1.0 puts the tip of the marker's pin on the point.
            regeoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
        // Both coordinates must be non-empty. parseDouble throws NumberFormatException on
        // non-numeric text. The camera animates to zoom level 16 and the marker moves to the same
        // point.
        if (!latitude.equals("") && !longitude.equals("")) {
            latLonPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 16));
            regeoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
        }
    }

    //收藏
    private void collectLeaseHouse(final String collect, String agent_houseid, String hr_category) {
        // The request sends the token, category and listing id. collect is not put into the
        // request and only chooses which toast, label and icon follow a success. No loading dialog
        // is shown here.
        CollectLeaseHouseParams params = new CollectLeaseHouseParams();
        params.setToken(getToken());
        params.setHr_category(hr_category);
        params.setAgent_houseid(agent_houseid);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.collectLeaseHouse(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                // A null body, such as on an HTTP error status, changes nothing and shows no
                // message.
                NoDataResult body = response.body();
                if (body != null) {
                    // On success the label and icon switch state. The collection handler reads
                    // that label on the next tap to decide the next action.
                    if (body.getFlag() == 1) {
                        if (collect.equals("0")) {
                            showToast("取消收藏");
                            tv_collect.setText("收藏");
                            iv_collect.setImageResource(R.mipmap.collection_gr3x);
                        } else if (collect.equals("1")) {
                            showToast("收藏成功");
                            tv_collect.setText("已收藏");
                            iv_collect.setImageResource(R.mipmap.collection_y3x);
                        }
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            // A failed call changes nothing on screen and shows no message, so the label keeps its
            // previous state.
            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }


    /**
     * 轮播图展示
     */
    private void initBannerData(List<String> imgUrl) {
        // Called once from setData with the image URLs in server order. An empty list hides the
        // banner rather than starting an empty carousel.
        if (imgUrl.size() != 0) {
            //设置banner样式（圆形指示器）
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置轮播时间
            banner.setDelayTime(3000);
            //指示器居中
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // The loader and style are set before update and start so the images are loaded and
            // drawn through Glide with the chosen indicator.
            banner.setImageLoader(new GlideImageLoader());//设置图片加载器
            banner.update(imgUrl);
            banner.start();
            // 设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @OnClick({2131689868, 2131689909, 2131689932})
    public void onClick(View view) {
        // Only a click on R.id.back is handled, and it closes the activity. Any other id that
        // reaches this method does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //分享
    private void openShare(String webUrl, String title, String conent, String picUrl) {
        // A new popup is created for each tap with the link, title, text and thumbnail URL, and
        // the field keeps the latest one.
        sharePopWindow = new MyThirdSharePopWindow(this, this, webUrl, title, conent, picUrl);
        // The popup is anchored to ll_container and appears at the bottom, centred horizontally,
        // with no offset.
        sharePopWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //融云用户信息提供者
    @Override
    public UserInfo getUserInfo(String id) {
        // Returns the chat target last stored under "rongtoid", "rongtoname" and "rongtoavatar"
        // when that id is asked for, the current user for its own id, and null for any other id.
        // It also re-registers the current user from the "rongid", "rongname" and "rongavatar"
        // entries on each call.
        UserInfo myInfo = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        RongIM.getInstance().setCurrentUserInfo(myInfo);
        if (id != null && id.equals(Remember.getString("rongid", ""))) {
            return myInfo;
        }
        if (id == null || !id.equals(Remember.getString("rongtoid", ""))) {
            return null;
        }
        // An empty stored avatar parses to an empty Uri rather than null.
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo userInfo = null;
        // If building the entry or refreshing the cache throws NullPointerException, the current
        // user's info is returned instead.
        try {
            userInfo = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri);
            // Updates RongIM's cached entry for this id so the chat shows the stored name and
            // avatar of the agent.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } catch (NullPointerException e) {
            userInfo = myInfo;
        }
        return userInfo;
    }
}
