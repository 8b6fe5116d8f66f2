/*
 * Shows one new-house listing fetched from the server and wires every action on it: the image
 * banner, floor-plan and label strips, facility rows, participating agents, map, favourite toggle,
 * sharing, consignment and group purchase. Intent extras supply the house id and an optional
 * agent, while the saved login and agent flags come from Remember. Every onResume re-reads the
 * login state and calls initData, whose success callback stores the DataBean and hands it to
 * setData, which rebuilds all content and resets the listeners. The embedded AMap MapView is
 * driven by forwarding each lifecycle callback to it, and the activity answers RongIM user-info
 * lookups for the chats it opens.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.home.CollectNewHouseParams;
import com.obveren.zworld.domain.params.home.NewHouseDetailParams;
import com.obveren.zworld.domain.params.home.NewHouseRalateParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.NewHouseDetailResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.AMapUtil;
import com.obveren.zworld.utils.AgentDialogUtils;
import com.obveren.zworld.views.activitys.SeeGaodeLocationDetailActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.GlideImageLoader;
import com.obveren.zworld.views.widght.MyThirdSharePopWindow;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RongIM.UserInfoProvider so that, once registered in an agent's chat click handler,
 * RongIM calls getUserInfo for the names and avatars of chat participants.
 */
public class NewHouseDetailActivity extends CustomBaseActivity implements RongIM.UserInfoProvider{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.new_banner)
    Banner banner;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_location_name)
    TextView tv_location_name;
    @BindView(R.id.tv_house_price)
    TextView tv_house_price;
    @BindView(R.id.tv_money_count)
    TextView tv_money_count;
    @BindView(R.id.tv_expiredate)
    TextView tv_expiredate;
    @BindView(R.id.tv_addrequiremwnt)
    TextView tv_addrequiremwnt;
    @BindView(R.id.tv_build_name)
    TextView tv_build_name;
    @BindView(R.id.tv_homebuilder)
    TextView tv_homebuilder;
    @BindView(R.id.tv_selllicense)
    TextView tv_selllicense;
    @BindView(R.id.tv_housetype)
    TextView tv_housetype;
    @BindView(R.id.tv_landproperty)
    TextView tv_landproperty;
    @BindView(R.id.tv_buildopentime)
    TextView tv_buildopentime;
    @BindView(R.id.tv_buildpaytime)
    TextView tv_buildpaytime;
    @BindView(R.id.tv_houseCondition)
    TextView tv_houseCondition;
    @BindView(R.id.easyRecyclerView_huxing)
    EasyRecylerView huxingRecyclerView;
    @BindView(R.id.easyRecyclerView_label)
    EasyRecylerView labelRecyclerView;
    @BindView(R.id.ll_supporting_facilities)
    LinearLayout supportingFacilitiesLL;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_me_consignment)
    TextView meConsignmentTv;
    @BindView(R.id.tv_group_buy)
    TextView groupBuyTv;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_gaode_click)
    ImageView iv_gaode_click;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_add_agent_container)
    LinearLayout ll_add_agent_container;
    @BindView(R.id.ll_add_agent_container_more)
    LinearLayout ll_add_agent_container_more;
    @BindView(R.id.ll_agent_show)
    LinearLayout ll_agent_show;
    @BindView(R.id.tv_agent_all)
    TextView tv_agent_all;


    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife; every lifecycle
     * callback below dereferences it, so it has to be assigned before onResume runs.
     */
    MapView mapView;
    private MyThirdSharePopWindow sharePopWindow;
    private NewHouseHuxingShowAdapter huxingShowAdapter;
    private NewHouseLabelShowAdapter labelShowAdapter;

    /**
     * Id of the house on display; it is sent in the detail, favourite and consignment requests and
     * passed in every intent this screen starts.
     */
    private String newHouseId = "";
    /**
     * Created lazily on the first initGaoMapView call and then kept, so the marker is added only
     * once even though setData runs on every resume.
     */
    AMap aMap;
    private Marker regeoMarker;
    private LatLonPoint latLonPoint;
    /**
     * Coordinates are kept as the strings received; an empty string means unknown and skips the
     * camera move, and a null from the server leaves the previous value in place.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * isLogin and userId are refreshed on each resume, but isAgent is read only in initViews, so
     * it keeps the value it had when the screen was created.
     */
    private boolean isLogin = false;
    private boolean isAgent = false;
    private String userId = "";
    /**
     * Agent handed over by the launching intent; the group-buy button forwards these only when
     * both are non-empty.
     */
    private String agentId = "";
    private String agentName = "";
    /**
     * Last successful detail result, read by the group-buy click handler; null until the first
     * successful response.
     */
    private NewHouseDetailResult.DataBean houseDetail;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_house_detail;
    }

    @Override
    public void initVariables() {
        // getStringExtra returns null for an absent extra, which replaces the empty-string
        // defaults of these fields.
        newHouseId = getIntent().getStringExtra("newHouseId");
        agentId = getIntent().getStringExtra("agentId");
        agentName = getIntent().getStringExtra("agentName");
    }

    @Override
    public void initViews() {
        // Binding must happen before initView in onCreate, which uses the bound recycler views.
        ButterKnife.bind(this);
        toolbarTitle.setText("房源详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_green_color_trans));

        // Session values persisted through Remember; userId is the id sent with every request here
        // and is empty when nobody is logged in.
        isLogin = Remember.getBoolean("login_status",false);
        isAgent = Remember.getBoolean("is_agent",false);
        userId = Remember.getString("user_id","");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the two horizontal recycler views once; setData then refills their adapters on
        // every refresh.
        initView();
        mapView = (MapView) findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before it can draw; onResume, onPause,
        // onSaveInstanceState and onDestroy forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        isLogin = Remember.getBoolean("login_status",false);
        userId = Remember.getString("user_id","");
        // Fetching here rather than in onCreate reloads the detail and its user-specific flags,
        // such as favourite and consignment state, whenever the screen comes back to the front,
        // for example after LoginActivity finishes.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        huxingRecyclerView.setLayoutManager(linearLayoutManager);
        huxingShowAdapter = new NewHouseHuxingShowAdapter(NewHouseDetailActivity.this);
        huxingRecyclerView.setAdapter(huxingShowAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelShowAdapter = new NewHouseLabelShowAdapter(NewHouseDetailActivity.this);
        labelRecyclerView.setLayoutManager(linearLayoutManager2);
        labelRecyclerView.setAdapter(labelShowAdapter);
    }

    private void initBannerData(List<String> imgUrl) {
        // An empty list hides the banner instead of starting it; a non-empty one auto-advances
        // every 3000 ms with a centred circle indicator, and banner clicks do nothing.
        if (imgUrl.size() != 0){
            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new GlideImageLoader());
            banner.update(imgUrl);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        }else{
            banner.setVisibility(View.GONE);
        }

    }

    private void initData() {
        // The loading dialog is dismissed in both onResponse and onFailure, so it does not outlive
        // the request.
        DialogManager.showLoading(NewHouseDetailActivity.this);
        NewHouseDetailParams params = new NewHouseDetailParams();
        params.setUserId(userId);
        params.setId(newHouseId);
        HomeReposition homeReposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        homeReposition.getNewHouseDetail(params).enqueue(new Callback<NewHouseDetailResult>() {
            @Override
            public void onResponse(Call<NewHouseDetailResult> call, Response<NewHouseDetailResult> response) {
                DialogManager.dimissDialog();
                NewHouseDetailResult result = response.body();
                // A null body and a response arriving after the activity began finishing are both
                // ignored, so views of a closing screen are not touched. A flag of 1 marks
                // success; any other flag shows the server's message.
                if (result != null && !isFinishing()){
                    if (result.getFlag() == 1){
                        // Stored before setData so that click handlers created there, such as
                        // group buy, read the newest data.
                        houseDetail = result.getData();
                        setData(result.getData());
                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewHouseDetailResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    private void setData(final NewHouseDetailResult.DataBean result) {
        // The consignment button and the agent section are shown only when the saved is_agent flag
        // is true.
        if (isAgent){
            meConsignmentTv.setVisibility(View.VISIBLE);
            ll_agent_show.setVisibility(View.VISIBLE);
        }else {
            meConsignmentTv.setVisibility(View.GONE);
            ll_agent_show.setVisibility(View.GONE);
        }

        String type = "";
        // Maps the numeric property type code to its display name, e.g. "3" gives "车位"; an
        // unmatched code leaves type empty, so the title becomes name--state instead of
        // name-type-state.
        if (result.getHouseInfo().getPro_type().equals("1")){
            type = "住宅";
        }else if (result.getHouseInfo().getPro_type().equals("2")){
            type = "商业";
        }else if (result.getHouseInfo().getPro_type().equals("3")){
            type = "车位";
        }else if (result.getHouseInfo().getPro_type().equals("4")){
            type = "别墅";
        }else if (result.getHouseInfo().getPro_type().equals("5")){
            type = "写字楼";
        }
        tv_pro_name.setText(result.getHouseInfo().getPro_name()+"-"+ type +"-"+ result.getHouseInfo().getState());
        tv_location_name.setText(result.getHouseInfo().getLocation_name());
        tv_house_price.setText(result.getHouseInfo().getGroupPrice());
        tv_money_count.setText(result.getHouseInfo().getMoneycount());
        tv_expiredate.setText(result.getHouseInfo().getExpiredate());
        tv_addrequiremwnt.setText(result.getHouseInfo().getAddrequiremwnt());
        tv_build_name.setText(result.getHouseInfo().getBuild_name());
        tv_homebuilder.setText(result.getHouseInfo().getHomebuilder());
        tv_selllicense.setText(result.getHouseInfo().getSelllicense());
        tv_housetype.setText(result.getHouseInfo().getHousetype());
        tv_landproperty.setText(result.getHouseInfo().getLandproperty());
        tv_buildopentime.setText(result.getHouseInfo().getBuildopentime());
        tv_buildpaytime.setText(result.getHouseInfo().getBuildpaytime());
        tv_houseCondition.setText(result.getHouseInfo().getHouseCondition());

        //轮播图
        List<String> imgUrlBanner = new ArrayList<>();
        // Collects the gallery URLs in server order for the banner.
        for (int i = 0; i < result.getPicture().size(); i++) {
            String picUrl = result.getPicture().get(i).getPictureUrl();
            imgUrlBanner.add(picUrl);
        }
        initBannerData(imgUrlBanner);
        //户型图
        List<String> imgUrlHuxing = new ArrayList<>();
        for (int i = 0; i < result.getHousePicture().size(); i++) {
            String picUrl = result.getHousePicture().get(i).getPictureUrl();
            imgUrlHuxing.add(picUrl);
        }
        // Clearing first keeps repeated refreshes from appending duplicate floor-plan images; the
        // label adapter below is cleared for the same reason.
        huxingShowAdapter.clear();
        huxingShowAdapter.addData(imgUrlHuxing);

        //标签
        String labelShare = "";
        final List<String> labelString = new ArrayList<>();
        for (int i = 0; i < result.getHouseLable().size(); i++) {
            String label = result.getHouseLable().get(i).getLableName();
            // labelShare joins the labels with "、" and no trailing separator, so labels A, B, C
            // give "A、B、C"; the result is reused in the share text.
            if (i+1 == result.getHouseLable().size()){
                labelShare = labelShare + label;
            }else {
                labelShare = labelShare + label + "、";
            }
            labelString.add(label);
        }
        labelShowAdapter.clear();
        labelShowAdapter.addData(labelString);

        //配套设施
        supportingFacilitiesLL.removeAllViews();
        // The container was just emptied, so each refresh rebuilds the facility rows; the last row
        // hides its divider, e.g. with 3 facilities rows 0 and 1 show the line and row 2 does not.
        for (int i = 0; i < result.getSupportFacility().size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_ll_supporting_facilities,null);
            TextView tv_facilities = (TextView) itemView.findViewById(R.id.tv_facilities);
            View lineView = itemView.findViewById(R.id.lineView);
            tv_facilities.setText(result.getSupportFacility().get(i).getProjectName()+" "+result.getSupportFacility().get(i).getContent());
            if (i == result.getSupportFacility().size() - 1){
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
            supportingFacilitiesLL.addView(itemView);
        }
        //参与经纪人动态展示
        ll_add_agent_container.removeAllViews();
        // Both agent containers are emptied first because setData runs again on each resume.
        ll_add_agent_container_more.removeAllViews();
        if (result.getListAgent() != null){
            // The "all" toggle appears only when there are more than 5 agents.
            if (result.getListAgent().size() > 5){
                tv_agent_all.setVisibility(View.VISIBLE);
            }else {
                tv_agent_all.setVisibility(View.GONE);
            }
            // Each agent row is inflated, filled and wired; with 7 agents, indices 0 to 4 go to
            // the main container and 5 and 6 to the overflow container, which tv_agent_all
            // reveals.
            for (int i = 0; i < result.getListAgent().size(); i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_agent,null);
                LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.ll_item);
                ImageView iv_agent_avatar = (ImageView) itemView.findViewById(R.id.iv_agent_avatar);
                TextView tv_agent_name = (TextView) itemView.findViewById(R.id.tv_agent_name);
                TextView tv_agent_phone = (TextView) itemView.findViewById(R.id.tv_agent_phone);
                TextView tv_signup = (TextView)itemView.findViewById(R.id.tv_signup);
                ImageView iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
                ImageView iv_chat = (ImageView) itemView.findViewById(R.id.iv_chat);
                // A null entry adds no row at all, but it still counts toward the index used for
                // the split at 5.
                if (result.getListAgent().get(i) != null){
                    // Glide shows smallhead if the avatar fails to load; a null icon leaves
                    // whatever image the row layout defines.
                    if (result.getListAgent().get(i).getIcon() != null){
                        Glide.with(NewHouseDetailActivity.this).load(result.getListAgent().get(i).getIcon()).error(R.mipmap.smallhead).into(iv_agent_avatar);
                    }
                    if (result.getListAgent().get(i).getUsername() != null){
                        tv_agent_name.setText(result.getListAgent().get(i).getUsername());
                    }
                    if (result.getListAgent().get(i).getMobilephone() != null){
                        tv_agent_phone.setText(result.getListAgent().get(i).getMobilephone());
                        // The index is captured so the click reads this agent's phone number from
                        // the result at click time and opens the call dialog with it.
                        final int finalI = i;
                        iv_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiaLogUtils.showCallDialog(NewHouseDetailActivity.this,result.getListAgent().get(finalI).getMobilephone());
                            }
                        });
                    }
                    // Sign-up and chat are wired only when the agent has both an id and a name.
                    // The locals below shadow the fields of the same name: userId is the agent's
                    // chat user id and agentId is the agent record id.
                    if (result.getListAgent().get(i).getId() != null && result.getListAgent().get(i).getUsername() != null){
                        final String userId = result.getListAgent().get(i).getUserId();
                        final String userName = result.getListAgent().get(i).getUsername();
                        final String userAvatar = result.getListAgent().get(i).getIcon();
                        final String agentId =  result.getListAgent().get(i).getId();

                        // Starts a group purchase tied to this particular agent and passes the
                        // whole DataBean under "bundle", which putSerializable requires to be
                        // Serializable.
                        tv_signup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NewHouseDetailActivity.this,GroupPurchaseActivity.class);
                                intent.putExtra("houseId",newHouseId);
                                intent.putExtra("agentId",agentId);
                                intent.putExtra("agentName",userName);
                                if (result.getHouseInfo().getPro_name() != null){
                                    intent.putExtra("houseName",result.getHouseInfo().getPro_name());
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bundle", result);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        iv_chat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isLogin is read again on every resume, so a login completed
                                // elsewhere is seen on return.
                                if (isLogin){
                                    // Does nothing when the agent's chat id or name is empty.
                                    if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName))
                                        return;
                                    RongIM.setUserInfoProvider(NewHouseDetailActivity.this, true);
                                    if (RongIM.getInstance() != null) {
                                        // The partner's id, name and avatar are saved under the
                                        // rongto keys before the chat opens, because getUserInfo
                                        // reads them to answer RongIM's lookup for this partner.
                                        // The true argument to setUserInfoProvider asks RongIM to
                                        // cache what the provider returns.
                                        Remember.putString("rongtoid",userId);
                                        Remember.putString("rongtoname",userName);
                                        Remember.putString("rongtoavatar",userAvatar);
                                        RongIM.setUserInfoProvider(NewHouseDetailActivity.this, true);
                                        RongIM.getInstance().startPrivateChat(NewHouseDetailActivity.this, userId, userName);
                                    }
                                }else {
                                    startActivity(new Intent(NewHouseDetailActivity.this, LoginActivity.class));
                                    overridePendingTransition(R.anim.show,R.anim.hide);
                                }
                            }
                        });
                    }
                    if (i < 5){
                        ll_add_agent_container.addView(itemView);
                    }else {
                        ll_add_agent_container_more.addView(itemView);
                    }
                    // Tapping the toggle makes the overflow container visible and hides the toggle
                    // itself; each iteration installs the same behaviour.
                    tv_agent_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_add_agent_container_more.setVisibility(View.VISIBLE);
                            tv_agent_all.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }


        //定位
        if (result.getHouseInfo().getHouseLat() != null){
            latitude = result.getHouseInfo().getHouseLat();
        }
        if (result.getHouseInfo().getHouseLon() != null){
            longitude = result.getHouseInfo().getHouseLon();
        }
        // Called after the coordinates are updated, so the camera and marker follow this house's
        // position.
        initGaoMapView();
        iv_gaode_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the coordinates on as strings, which may be empty.
                Intent intent = new Intent(NewHouseDetailActivity.this, SeeGaodeLocationDetailActivity.class);
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                startActivity(intent);
            }
        });

        // isAgentCollect "0" means the house is not yet a favourite and any other non-null value
        // means it already is; a null leaves the label and icon unchanged.
        if (result.getIsAgentCollect() != null){
            if (result.getIsAgentCollect().equals("0")){
                tv_collect.setText("收藏");
                iv_collect.setImageResource(R.mipmap.collection_gr3x);
            }else {
                tv_collect.setText("已收藏");
                iv_collect.setImageResource(R.mipmap.collection_y3x);
            }
        }

        //收藏
        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read back from the label text: "已收藏" sends "0" to remove
                // the favourite and anything else sends "1" to add it. Logged-out users are sent
                // to LoginActivity instead.
                if (isLogin) {
                    if (tv_collect.getText().toString().equals("已收藏")){
                        collectNewHouse("0");
                    }else {
                        collectNewHouse("1");
                    }
                }else {
                    startActivity(new Intent(NewHouseDetailActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.show,R.anim.hide);
                }
            }
        });



        //分享
        String typeType = "";
        // Accepts either the numeric code or the type name itself, unlike the title mapping above.
        if (result.getHouseInfo().getPro_type().equals("1") || result.getHouseInfo().getPro_type().equals("住宅")){
            typeType = "房源类型：住宅";
        }else if (result.getHouseInfo().getPro_type().equals("2") || result.getHouseInfo().getPro_type().equals("商业")){
            typeType = "房源类型：商业";
        }else if (result.getHouseInfo().getPro_type().equals("3") || result.getHouseInfo().getPro_type().equals("车位")){
            typeType = "房源类型：车位";
        }else if (result.getHouseInfo().getPro_type().equals("4") || result.getHouseInfo().getPro_type().equals("别墅")){
            typeType = "房源类型：别墅";
        }else if (result.getHouseInfo().getPro_type().equals("5") || result.getHouseInfo().getPro_type().equals("写字楼")){
            typeType = "房源类型：写字楼";
        }
        String wuzheng;
        if (result.getHouseInfo().getHasFiveCert() != null && result.getHouseInfo().getHasFiveCert().equals("1")){
            wuzheng = " 五证齐全 ";
        }else {
            wuzheng = " ";
        }
        // For example, type "1", hasFiveCert "1" and buildarea "89" give "房源类型：住宅 五证齐全 面积：89平米";
        // without all five certificates the middle part is a single space.
        final String contentShare = typeType+wuzheng+"面积："+result.getHouseInfo().getBuildarea()+"平米";
        final String finalLabelShare = labelShare;
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one picture, the first becomes the share image and the labels
                // follow " 标签："; otherwise the share image URL is empty.
                if (result.getPicture() != null && result.getPicture().size() != 0){
                    openShare("http://www.house-share.example/Yb_ZeroWorld/appView/page/XFroom/detail.html?id="+newHouseId,result.getHouseInfo().getPro_name(),contentShare+" 价格："+result.getHouseInfo().getGroupPrice()+"元/平米 标签："+ finalLabelShare,result.getPicture().get(0).getPictureUrl());
                }else {
                    openShare("http://www.house-share.example/Yb_ZeroWorld/appView/page/XFroom/detail.html?id="+newHouseId,result.getHouseInfo().getPro_name(),contentShare+" 价格："+result.getHouseInfo().getGroupPrice()+"元/平米"+finalLabelShare,"");
                }
            }
        });
        if (result.getIsAgentRalate() != null){//是否经纪人代销
            // "0" means the current agent does not yet consign this house, so the button calls
            // ralateNewHouse; any other value switches it to opening this house's sign-up list.
            if (result.getIsAgentRalate().equals("0")){
                meConsignmentTv.setText("我要代销");
                meConsignmentTv.setClickable(true);
                meConsignmentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ralateNewHouse();
                    }
                });
            }else {
                meConsignmentTv.setText("报名信息");
                meConsignmentTv.setClickable(false);
                meConsignmentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewHouseDetailActivity.this, MyNewHouseRalateApplyListActivity.class);
                        intent.putExtra("houseId",newHouseId);
                        startActivity(intent);
                    }
                });
            }
        }
        // Unlike the per-agent sign-up, this uses the stored houseDetail and the agent from the
        // launching intent, adding agentId and agentName only when both are non-empty.
        groupBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseDetailActivity.this,GroupPurchaseActivity.class);
                intent.putExtra("houseId",newHouseId);
                if (houseDetail != null){
                    if (houseDetail.getHouseInfo() != null && houseDetail.getHouseInfo().getPro_name() != null){
                        intent.putExtra("houseName",houseDetail.getHouseInfo().getPro_name());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle", houseDetail);
                    intent.putExtras(bundle);
                }
                if (agentId != null && !agentId.equals("") && agentName != null && !agentName.equals("")){
                    intent.putExtra("agentId",agentId);
                    intent.putExtra("agentName",agentName);
                }
                startActivity(intent);
            }
        });
    }

    private void initGaoMapView() {
        if (aMap == null){
            aMap = mapView.getMap();
            // An anchor of 0.5, 1.0 places the tip at the bottom of the marker's pin on the
            // point.
            regeoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
        // Both strings must be non-empty and parse as decimals, since parseDouble throws
        // NumberFormatException otherwise; e.g. "31.2" and "121.5" centre the camera there at zoom
        // 16 and move the marker to the same point.
        if (!latitude.equals("") && !longitude.equals("")){
            latLonPoint = new LatLonPoint(Double.parseDouble(latitude),Double.parseDouble(longitude));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 16));
            regeoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
        }

    }

    /**
     * Registers the current user as consigning this house. On flag 1 it posts UserInfoDataEvent on
     * EventBus for subscribers elsewhere and switches the button to the sign-up list, matching
     * what setData shows for an already-consigned house; network failures are ignored.
     */
    private void ralateNewHouse() {
        NewHouseRalateParams params = new NewHouseRalateParams();
        params.setUserId(userId);
        params.setHouseId(newHouseId);
        HomeReposition homeReposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        homeReposition.ralateNewHouse(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result != null){
                    if (result.getFlag() == 1){
                        showToast("代销成功");
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        meConsignmentTv.setText("报名信息");
                        meConsignmentTv.setClickable(false);
                        meConsignmentTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NewHouseDetailActivity.this, MyNewHouseRalateApplyListActivity.class);
                                intent.putExtra("houseId",newHouseId);
                                startActivity(intent);
                            }
                        });
                    }else {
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
     * Sends the same user and house ids whichever way it toggles; the collect argument, "0" to
     * remove or "1" to add, only decides which label and icon are applied after a flag-1 response.
     * A failure leaves the UI unchanged.
     */
    private void collectNewHouse(final String collect) {
        CollectNewHouseParams params = new CollectNewHouseParams();
        params.setUserId(userId);
        params.setHouseId(newHouseId);
        HomeReposition homeReposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        homeReposition.collectNewHouse(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result != null){
                    if (result.getFlag() == 1){
                        if (collect.equals("0")){
                            showToast("取消收藏");
                            tv_collect.setText("收藏");
                            iv_collect.setImageResource(R.mipmap.collection_gr3x);
                        }else if (collect.equals("1")){
                            showToast("收藏成功");
                            tv_collect.setText("已收藏");
                            iv_collect.setImageResource(R.mipmap.collection_y3x);
                        }
                    }else {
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
     * Only back is handled here, and other ids fall to default. tv_me_consignment, tv_group_buy
     * and ll_share get listeners in setData that replace this one, since a view keeps a single
     * click listener.
     */
    @OnClick({R.id.back, R.id.tv_me_consignment, R.id.tv_group_buy,R.id.ll_share,R.id.ll_add_agent_container_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new popup on each call and shows it at the bottom centre over the ll_container
     * view.
     */
    private void openShare(String url, String title, String content, String imgUrl) {
        sharePopWindow = new MyThirdSharePopWindow(NewHouseDetailActivity.this,this,url,title,content,imgUrl);
        sharePopWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Fetches the current user's profile with the session token and decides on consignment. An
     * approved agent (agentManState "1") consigns at once; missing agent info or dealState "2"
     * opens the authentication dialog; dealState "0" reports that review is pending; any other
     * state opens the payment dialog.
     */
    private void initPeopleData() {
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        meReposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult result = response.body();
                if (result != null){
                    if (result.getFlag() == 1){
                        if (result.getData().getAgentInfo() != null && result.getData().getAgentInfo().getAgentMan().getAgentManState().equals("1")){//已认证
                            ralateNewHouse();
                        }else{//未成为经纪人，未认证
                            if (result.getData().getAgentInfo() == null ||  result.getData().getAgentInfo().getAgentMan().getDealState().equals("2")){
                                AgentDialogUtils.showAgentAuthenticateDialog(NewHouseDetailActivity.this);
                            } else {
                                if (result.getData().getAgentInfo().getAgentMan().getDealState().equals("0")){
                                    showToast("经纪人审核中");
                                }else {
                                    AgentDialogUtils.showAgentPayDialog(NewHouseDetailActivity.this);
                                }
                            }
                        }

                    }else {
                        showToast(result.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }


    @Override
    public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
        // A request for the current user's own id gets the current user's profile. The chat
        // partner's id is answered with the partner whose id,
        // name and avatar were stored under the "rongto" keys just before the chat was opened; any
        // other id gets null. The current user is re-registered from the "rong" keys on every lookup.
        UserInfo myInfo = new UserInfo( Remember.getString("rongid",""), Remember.getString("rongname",""), Uri.parse(Remember.getString("rongavatar","")));
        RongIM.getInstance().setCurrentUserInfo(myInfo);
        if (userId != null && userId.equals(myInfo.getUserId())){
            return myInfo;
        }
        if (userId == null || !userId.equals(Remember.getString("rongtoid", ""))){
            return null;
        }
        // If building the partner or refreshing RongIM's cache throws NullPointerException, the
        // current user's own profile is returned in its place.
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo users;
        try {
            users = new io.rong.imlib.model.UserInfo(Remember.getString("rongtoid",""),Remember.getString("rongtoname",""), uri);
            RongIM.getInstance().refreshUserInfoCache(users);
        }catch (NullPointerException e){
            users = myInfo;
        }
        return users;
    }
}
