/*
 * Shows one agent's profile. The agent id arrives as the "agentId" intent extra, onCreate reads
 * the logged-in user from Remember storage and sends one detail request, and the Retrofit callback
 * hands the returned data to setData. setData fills the header, the counts, the company block and
 * the business-circle grid, sets how the add-friend button behaves, wires the online-shop and map
 * buttons, and finally centres the embedded map on the agent's coordinates. The MapView gets its
 * lifecycle calls forwarded from the activity, and an unfinished detail request is cancelled in
 * onDestroy. Adding a friend is a second request, sent only after a confirm dialog and a fresh
 * login check.
 */
package com.obveren.zworld.views.activitys.agent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.agent.AddAgentFriendParams;
import com.obveren.zworld.domain.params.agent.AgentDetailParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.agent.AgentDetailResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.utils.AMapUtil;
import com.obveren.zworld.views.activitys.SeeGaodeLocationDetailActivity;
import com.obveren.zworld.views.activitys.me.MyOnlineShopActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentDetailActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView avatarIv;
    @BindView(R.id.tv_agent_name)
    TextView agentNameTv;
    @BindView(R.id.tv_agent_level)
    TextView agentLevelTv;
    @BindView(R.id.tv_agent_phone)
    TextView agentPhoneTv;
    @BindView(R.id.tv_house_num)
    TextView houseNumTv;
    @BindView(R.id.tv_customer_num)
    TextView customerNumTv;
    @BindView(R.id.tv_deal_num)
    TextView dealNumTv;
    @BindView(R.id.tv_agent_trading)
    TextView agentTradingTv;
    @BindView(R.id.tv_agent_company)
    TextView agentCompanyTv;
    @BindView(R.id.tv_company_shop)
    TextView companyShopTv;
    @BindView(R.id.tv_company_brand)
    TextView companyBrandTv;
    @BindView(R.id.tv_company_business)
    TextView companyBusinessTv;
    @BindView(R.id.tv_trade_experience)
    TextView tradeExperienceTv;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.lineView_company)
    View ll_lineView_company;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.lineView_shop)
    View ll_lineView_shop;
    @BindView(R.id.tv_add_friend)
    TextView tv_add_friend;
    @BindView(R.id.tv_his_online_shop)
    TextView tv_his_online_shop;
    @BindView(R.id.iv_gaode_click)
    ImageView iv_gaode_click;


    /**
     * Looked up by id in onCreate, after the detail request is queued, rather than bound. It must
     * be assigned before setData runs, which holds because the Retrofit callback is delivered
     * later on the main thread.
     */
    MapView mapView;
    private AgentDetailBusinessCircleAdapter adapter;
    private String agentId;
    /**
     * Kept as strings straight from the response. The empty default means no position is known and
     * keeps initGaoMapView from moving the map.
     */
    private String latitude = "";//纬度
    private String longitude = "";//经度
    /**
     * userId, userName and isLogin are read from Remember in onCreate and read again when the
     * add-friend dialog is confirmed, so addFriend sends the latest stored values.
     */
    private String userId = "";//当前登录用户id
    private String userName="";
    AMap aMap;
    /**
     * The single marker, created together with aMap and moved rather than recreated whenever the
     * map is re-centred.
     */
    private Marker regeoMarker;
    private LatLonPoint latLonPoint;
    private boolean isLogin=false;
    /**
     * Kept so onDestroy can cancel an unfinished detail request; the add-friend call is not
     * stored.
     */
    private Call<AgentDetailResult> detailCall;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    public void initVariables() {
        // Null if the launching intent has no "agentId" extra; the value is sent unchanged in the
        // detail request.
        agentId = getIntent().getStringExtra("agentId");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Empty strings and false are the defaults when nothing is stored, as for a user who has
        // not logged in.
        userId = Remember.getString("user_id", "");

        userName = Remember.getString("user_name", "");

        isLogin = Remember.getBoolean("login_status", false);
        initView();
        initData();

        mapView = (MapView) findViewById(R.id.map);
        // MapView needs its own onCreate with the saved state before use. The matching forwards in
        // onResume, onPause, onSaveInstanceState and onDestroy below tie its rendering to the
        // activity lifecycle.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailCall != null) {
            // Cancelling makes Retrofit report onFailure with isCanceled true, which the callback
            // uses to skip the error toast.
            detailCall.cancel();
        }
        mapView.onDestroy();
    }


    private void initView() {
        adapter = new AgentDetailBusinessCircleAdapter(this);
        // Four-column grid for the business-circle items that setData adds from getListFloor.
        recylerView.setLayoutManager(new GridLayoutManager(this, 4));
        recylerView.setAdapter(adapter);
    }

    private void initData() {
        AgentDetailParams params = new AgentDetailParams();
        params.setId(agentId);
        params.setUserId(userId);
        // A new Retrofit service is created for each request; addFriend does the same.
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        // The current user's id, possibly empty, is sent together with the agent id.
        detailCall = reposition.getAgentDetail(params);
        detailCall.enqueue(new Callback<AgentDetailResult>() {
            @Override
            public void onResponse(Call<AgentDetailResult> call, Response<AgentDetailResult> response) {
                // A null body (non-2xx) is ignored silently; only flag 1 counts as success.
                AgentDetailResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        setData(body.getData());
                    } else {
                        // Any flag other than 1 shows the server's own message.
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentDetailResult> call, Throwable t) {
                // Real network errors still show the toast; only the cancellation from onDestroy
                // is silent.
                if (!call.isCanceled()) {
                    showToast("网络连接失败");
                }
            }
        });
    }

    /**
     * Reads getAgentMan().getUser() directly for the header. Each later block checks its nested
     * objects for null and leaves its view as the layout set it when one is missing.
     */
    private void setData(final AgentDetailResult.DataBean result) {
        Glide.with(this).load(result.getAgentMan().getUser().getIcon()).error(R.mipmap.smallhead).into(avatarIv);
        agentNameTv.setText(result.getAgentMan().getUser().getUsername());
        agentLevelTv.setText(result.getAgentGrade());
        agentPhoneTv.setText(result.getAgentMan().getUser().getMobilephone());
        // A null or empty count hides the view instead of showing a blank. A count of "0" is still
        // shown.
        if (null != result.getCountHouse() && !result.getCountHouse().equals("")) {
            houseNumTv.setText(result.getCountHouse());
        } else {
            houseNumTv.setVisibility(View.GONE);
        }

        if (null != result.getCountCustomer() && !result.getCountCustomer().equals("")) {
            customerNumTv.setText(result.getCountCustomer());
        } else {
            customerNumTv.setVisibility(View.GONE);
        }
        if (null != result.getCountDeal() && !result.getCountDeal().equals("")) {
            dealNumTv.setText(result.getCountDeal());
        } else {
            dealNumTv.setVisibility(View.GONE);
        }
        // Shown as "商圈：" + district + "-" + trading area, so district A and area B give "商圈：A-B".
        // If any part is null the text keeps its layout value.
        if (null != result.getAgentMan() && null != result.getAgentMan().getTrading() && null != result.getAgentMan().getTrading().getTradingname() && null != result.getAgentMan().getDistrict() && null != result.getAgentMan().getDistrict().getDistrictname()) {
            agentTradingTv.setText("商圈：" + result.getAgentMan().getDistrict().getDistrictname() + "-" + result.getAgentMan().getTrading().getTradingname());
        }
        if (null != result.getAgentMan()) {
            if (null != result.getAgentMan().getCi() && null != result.getAgentMan().getCi().getCompanyName()) {
                agentCompanyTv.setText(result.getAgentMan().getCi().getCompanyName());
            }
            if (null != result.getAgentMan().getSfi() && null != result.getAgentMan().getSfi().getStoreName()) {
                companyShopTv.setText(result.getAgentMan().getSfi().getStoreName());
            }
            if (null != result.getAgentMan().getCb() && null != result.getAgentMan().getCb().getBrandName()) {
                companyBrandTv.setText(result.getAgentMan().getCb().getBrandName());
            }
            if (null != result.getAgentMan().getBusinessType()) {
                String businessType = result.getAgentMan().getBusinessType();
                // A comma list of codes 1 to 5 is mapped to labels and joined again with commas,
                // so "1,3" gives "住宅,车位". An unknown code becomes an empty label but keeps its
                // comma, so "1,7" gives "住宅,".
                if (businessType.contains(",")) {
                    String[] split = businessType.split(",");
                    String typeName = "";
                    String typeNames = "";
                    for (int i = 0; i < split.length; i++) {
                        // Reset for each element so that an unknown code does not carry over the
                        // previous label.
                        typeName = "";
                        if (split[i].equals("1")) {
                            typeName = "住宅";
                        } else if (split[i].equals("2")) {
                            typeName = "商业";
                        } else if (split[i].equals("3")) {
                            typeName = "车位";
                        } else if (split[i].equals("4")) {
                            typeName = "别墅";
                        } else if (split[i].equals("5")) {
                            typeName = "写字楼";
                        }
                        // The first label has no leading comma; each later one is prefixed with
                        // one.
                        if (i == 0) {
                            typeNames += typeName;
                        } else {
                            typeNames += "," + typeName;
                        }
                    }
                    companyBusinessTv.setText(typeNames);
                } else {
                    // A single code uses the same mapping; an unknown single code leaves the text
                    // unchanged.
                    if (result.getAgentMan().getBusinessType().equals("1")) {
                        companyBusinessTv.setText("住宅");
                    } else if (result.getAgentMan().getBusinessType().equals("2")) {
                        companyBusinessTv.setText("商业");
                    } else if (result.getAgentMan().getBusinessType().equals("3")) {
                        companyBusinessTv.setText("车位");
                    } else if (result.getAgentMan().getBusinessType().equals("4")) {
                        companyBusinessTv.setText("别墅");
                    } else if (result.getAgentMan().getBusinessType().equals("5")) {
                        companyBusinessTv.setText("写字楼");
                    }
                }
            }
            if (null != result.getAgentMan().getExperienceCount()) {
                // "11" is shown as "10年以上"; any other value has "年" appended, so "3" gives "3年".
                if (result.getAgentMan().getExperienceCount().equals("11")) {
                    tradeExperienceTv.setText("10年以上");
                } else {
                    tradeExperienceTv.setText(result.getAgentMan().getExperienceCount() + "年");
                }

            }
        }

        if (null != result.getAgentMan() && null != result.getAgentMan().getAgentType()) {
            // Type "1" hides the company and shop rows together with their divider lines, and type
            // "2" shows them. Any other value leaves the layout's visibility.
            if (result.getAgentMan().getAgentType().equals("1")) {
                ll_company.setVisibility(View.GONE);
                ll_lineView_company.setVisibility(View.GONE);
                ll_shop.setVisibility(View.GONE);
                ll_lineView_shop.setVisibility(View.GONE);
            } else if (result.getAgentMan().getAgentType().equals("2")) {
                ll_company.setVisibility(View.VISIBLE);
                ll_lineView_company.setVisibility(View.VISIBLE);
                ll_shop.setVisibility(View.VISIBLE);
                ll_lineView_shop.setVisibility(View.VISIBLE);
            }
        }
        if (result.getListFloor() != null) {
            // Items are appended to the adapter; setData runs once per activity, after the single
            // detail request.
            adapter.addData(result.getListFloor());
        }

        // On the user's own profile the add-friend button is hidden. Otherwise isFriend "1"
        // switches it to the "已添加" state, and any other value leaves its layout text and
        // visibility.
        if (null != result.getAgentMan() && result.getAgentMan().getUserId().equals(userId)) {
            tv_add_friend.setVisibility(View.GONE);
        } else if (null != result.getAgentMan() && null != result.getIsFriend() && result.getIsFriend().equals("1")) {// 1：已是好友
            tv_add_friend.setText("已添加");
            tv_add_friend.setVisibility(View.VISIBLE);
        }
        if (null != result.getAgentMan() && null != result.getAgentMan().getUser() && null != result.getAgentMan().getUser().getId() && null != result.getAgentMan().getUser().getUsername()) {
            // Picks the listener by the button's current text, set just above: the "添加好友" text
            // opens the confirm dialog, and "已添加" only shows a toast. These listeners replace the
            // one the binding class attached, so the activity's onClick no longer receives clicks
            // from this button.
            if (tv_add_friend.getText().toString().equals("添加好友")) {
                tv_add_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiaLogUtils.showDialog(AgentDetailActivity.this, "提示", "是否添加好友", "确定", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                // The login state is read again at each tap. A logged-out user is
                                // sent to the login screen instead.
                                isLogin = Remember.getBoolean("login_status", false);
                                userId = Remember.getString("user_id", "");
                                userName = Remember.getString("user_name", "");
                                if (isLogin) {
                                    addFriend(result.getAgentMan().getUserId());
                                } else {
                                    startActivity(new Intent(AgentDetailActivity.this,LoginActivity.class));
                                    overridePendingTransition(R.anim.show, R.anim.hide);
                                }

                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }
                });

            } else if (tv_add_friend.getText().toString().equals("已添加")) {
                tv_add_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("已添加");
                    }
                });
            }

            // Replaces the bound listener in the same way. Opening one's own shop sends an empty
            // agentId extra, and another agent's shop sends this page's agentId; viewing oneself
            // gives userId set to one's own id and agentId "".
            tv_his_online_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgentDetailActivity.this, MyOnlineShopActivity.class);
                    intent.putExtra("userId", result.getAgentMan().getUserId());
                    if (null != result.getAgentMan() && result.getAgentMan().getUserId().equals(userId)) {
                        intent.putExtra("agentId", "");
                    } else {
                        intent.putExtra("agentId", agentId);
                    }
                    startActivity(intent);
                }
            });

        } else {
            // Without the agent's user id and name the friend button is hidden, and the
            // online-shop button keeps only the bound listener, which does nothing for it.
            tv_add_friend.setVisibility(View.GONE);
        }

        // Coordinates keep their empty default when absent, which stops initGaoMapView from moving
        // the camera.
        if (null != result.getAgentMan().getLon()) {
            longitude = result.getAgentMan().getLon();
        }
        if (null != result.getAgentMan().getLat()) {
            latitude = result.getAgentMan().getLat();
        }
        initGaoMapView();


        // Passes the raw coordinate strings, possibly empty, on to the location detail screen.
        iv_gaode_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AgentDetailActivity.this, SeeGaodeLocationDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
            }
        });

    }

    /**
     * Creates the map and its marker on the first call only; later calls just move the camera and
     * the marker.
     */
    private void initGaoMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
            // Marker's pin tip on the point; hue 0 is the red default marker.
            regeoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }

        // Both strings must hold decimal numbers for parseDouble. The camera zooms to level 16 on
        // the point, and the marker moves to the same converted LatLng.
        if (!latitude.equals("") && !longitude.equals("")) {
            latLonPoint=new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 16));
            regeoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
        }


    }

    /**
     * userId2 is the agent's user id. userId1 and username1 come from the fields refreshed in the
     * dialog's OnClick just before this call.
     */
    private void addFriend(String userId2) {
        AddAgentFriendParams params = new AddAgentFriendParams();
        params.setUserId1(userId);
        params.setUsername1(userName);
        params.setUserId2(userId2);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.addAgentFriend(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body = response.body();
                if (body != null) {
                    // Flag 1 means the request was accepted and any other flag shows the server's
                    // message. A null body shows nothing.
                    if (body.getFlag() == 1) {
                        showToast("添加好友请求成功");
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                // This call is never cancelled, so every failure shows the toast.
                showToast("添加好友请求失败");
            }
        });
    }




    /**
     * tv_add_friend and tv_his_online_shop reach this method only until setData replaces their
     * listeners, and they fall through to default. Only back acts, by finishing the activity.
     */
    @OnClick({R.id.back, R.id.tv_add_friend, R.id.tv_his_online_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;

        }
    }
}
