/*
 * Shows agents near a map point in a paged list and lets the user chat with them or send them a
 * friend request. onCreate loads the saved city, coordinates and user from Remember, builds the
 * list with its empty-state header, and sets up the map. When the map loads, a center marker is
 * placed. After that, each finished camera move, EventBus refresh event or chosen site resets page
 * to 1 and calls initData, which posts the current coordinates and city code and appends the
 * results, and a sequence counter lets only the latest request update the screen. Starting a chat
 * stores the target in Remember, where getUserInfo reads it back for the chat library.
 */
package com.obveren.zworld.views.activitys.agent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshNearbyAgentListEvent;
import com.obveren.zworld.domain.params.agent.AddAgentFriendParams;
import com.obveren.zworld.domain.params.agent.AgentListParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.agent.AgentListResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.utils.AMapUtil;
import com.obveren.zworld.views.widght.OnStartChatListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchNearbyAgentActivity extends CustomBaseActivity implements  RongIM.UserInfoProvider {
    @BindView(R.id.easyRecyclerView)
    PullToRefreshRecyclerView recylerView;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    private View emptyView;
    private LinearLayout ll_no_container;
    private AgentListAdapter adapter;

    @BindView(R.id.et_input_search)
    TextView inputSearchEt; // 输入

    /**
     * Coordinates are kept as strings and parsed with Double.parseDouble wherever the map needs
     * them; onCameraChangeFinish and onActivityResult overwrite latitude and longitude, so each
     * later initData searches around the new point.
     */
    private String cityName = "", cityCode = "", latitude = "", longitude = "";
    private String userId = "", userName = "";
    /**
     * The 1-based number of the last page requested; load-more increments it before the request,
     * and a failed request for that page decrements it again.
     */
    private int page = 1;
    /**
     * Each initData call increments this; a callback whose captured seq no longer equals it
     * belongs to an older search and is ignored, so a slow reply for a previous location cannot
     * append to the current list.
     */
    private int listRequestSeq = 0;

    /**
     * Request code matched in onActivityResult for the site picker opened from the search bar.
     */
    private final int REQUEST_CHOOSE_SITE_CODE = 0x00; // 选择位置
    /**
     * Target the camera animates to in addMarkerInScreenCenter; it is rebuilt from latitude and
     * longitude in onCreate and after a site is chosen.
     */
    private LatLonPoint latLonPoint;

    MapView mMapView;
    AMap aMap;
    /**
     * Center marker whose geographic position is read after every camera move to become the search
     * point.
     */
    Marker screenMarker = null;

    Marker growMarker, growMarker2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_nearby_agent;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityCode = Remember.getString("choose_city_code", "");
        cityName = Remember.getString("choose_city_name", "");
        latitude = Remember.getString("latitude", "");
        longitude = Remember.getString("longitude", "");
        userId = Remember.getString("user_id", "");
        userName = Remember.getString("user_name", "");

        // Set to true while this screen exists and reset to false in onDestroy.
        Remember.putBoolean("SearchNearbyAgentActivity_is_open", true);
        // Registration lets onEvent receive RefreshNearbyAgentListEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        // The search field cannot take focus for typing; a place is chosen through the
        // ll_search_layout click instead.
        inputSearchEt.setFocusable(false);
        initView();

        // Requires the saved latitude and longitude to be numeric strings, since
        // Double.parseDouble throws NumberFormatException otherwise.
        latLonPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mMapView = (MapView) findViewById(R.id.map);
        // MapView must receive onCreate with the saved state before getMap is used; the lifecycle
        // methods below forward onResume, onPause, onSaveInstanceState and onDestroy the same way.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16)); // 16
                // The center marker is created here, after the map has loaded, so screenMarker
                // stays null until this point.
                addMarkersToMap();// 往地图上添加marker
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished camera move takes the geographic position of the pinned center
                // marker as the new search point and restarts the list from page 1.
                latitude = screenMarker.getPosition().latitude + "";
                longitude = screenMarker.getPosition().longitude + "";

                Log.e("=========otherCamera", "latitude:" + screenMarker.getPosition().latitude + ",,," +
                        "longitude" + screenMarker.getPosition().longitude);
                adapter.clear();
                page = 1;
                initData(page);
            }
        });


    }

    @Subscribe
    public void onEvent(RefreshNearbyAgentListEvent event) {
        // An external refresh event restarts the list from page 1 at the current coordinates.
        adapter.clear();
        page = 1;
        initData(page);
    }

    private void initData(final int pn) {
        // Capturing the incremented counter in seq ties both callbacks to this call; see
        // listRequestSeq.
        final int seq = ++listRequestSeq;
        // A loading dialog already shown is dismissed first, so overlapping requests leave one
        // dialog on screen.
        DialogManager.dimissDialog();
        DialogManager.showLoading(SearchNearbyAgentActivity.this);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        AgentListParams params = new AgentListParams();
        params.setPage(pn + "");
        params.setSearch("");
        params.setToken(getToken());
        params.setLat(latitude);
        params.setLon(longitude);
        params.setCityId(cityCode);
        params.setType("2");

        reposition.getAgentList(params).enqueue(new Callback<AgentListResult>() {
            @Override
            public void onResponse(Call<AgentListResult> call, Response<AgentListResult> response) {
                if (seq != listRequestSeq) {
                    return;
                }
                DialogManager.dimissDialog();
                AgentListResult body = response.body();
                // Rolls back a failed load-more so the next attempt asks for the same page. For
                // example, if page 3 returns flag 0 while page is still 3, page becomes 2 and the
                // next onLoadMore requests 3 again. Page 1 is never rolled back, and neither is a
                // page that a later load-more has already moved past.
                if ((body == null || body.getFlag() != 1) && pn > 1 && pn == page) {
                    page--;
                }
                if (body != null) {
                    if (body.getFlag() == 1) {

                        // The field page is checked here, not pn. The empty-state header shows
                        // only when the first page returns no agents, and any empty page turns
                        // loading more off.
                        if (body.getData().size() == 0) {
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            recylerView.setLoadingMoreEnabled(false);
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            recylerView.setLoadingMoreEnabled(true);
                        }

                        // Rows are appended; every caller that starts a new search clears the
                        // adapter first, so page 1 results never mix with the old list.
                        adapter.addData(body.getData());

                    } else {
                        // A flag other than 1 shows the server message; a null body, such as from
                        // a non-2xx response, shows nothing beyond dismissing the dialog.
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentListResult> call, Throwable t) {
                if (seq != listRequestSeq) {
                    return;
                }
                DialogManager.dimissDialog();
                // Same rollback as in onResponse, so a network failure during load-more can be
                // retried for the same page.
                if (pn > 1 && pn == page) {
                    page--;
                }
            }
        });
    }

    private void addMarkersToMap() {
        addMarkerInScreenCenter();
    }

    private void addMarkerInScreenCenter() {
        // The pixel location of the current camera target is taken before the camera moves; the
        // marker is pinned to that screen point below.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        // Removing the previous marker keeps a single center marker when a new site is chosen.
        if (screenMarker != null) {
            screenMarker.remove();
        }
        screenMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(longitude), Double.parseDouble(latitude))).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        // Animates to the stored point at zoom 16; when the camera settles, onCameraChangeFinish
        // reads the marker's position and reloads the list.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 16));
        screenMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
        // Pinning the marker to those pixels holds it at a fixed screen point while the map moves
        // under it, so its geographic position follows whatever lies at that point.
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

    }


    // 绘制一个marker
    private void addGrowMarker(String latitude, String longitude) {
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(longitude), Double.parseDouble(latitude)))
                .icon(BitmapDescriptorFactory.defaultMarker(210.0f)).draggable(true);
        growMarker = aMap.addMarker(markerOptions);

        Log.e("======", "ssssss添加marker=latitude：" + latitude + ",,,longitude:" + longitude);
        // The position given in the options is replaced here by one built from latitude, then
        // longitude, through AMapUtil.convertToLatLng.
        growMarker.setPosition(AMapUtil.convertToLatLng(new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude))));
    }

    // 绘制多个点
    private void addGrowMarkers(List<PositionBean> positionBeanList) {
        List<MarkerOptions> markerOptionlst = new ArrayList<>();
        MarkerOptions markerOptions;
        for (int i = 0; i < positionBeanList.size(); i++) {
            markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(positionBeanList.get(i).getLongitude()),
                    Double.parseDouble(positionBeanList.get(i).getLatitude()))).anchor(0.5f, 0.5f)
                    .title("标记点")
                    .icon(BitmapDescriptorFactory.defaultMarker(210.0f)).draggable(true);

            markerOptionlst.add(markerOptions);

            growMarker2 = aMap.addMarker(markerOptions);
            // Each marker carries a new empty NearObject as its attached object; growMarker2 ends
            // up referring to the last marker added.
            growMarker2.setObject(new NearObject());

            Log.e("======", "bbbbbb添加marker=latitude：" + positionBeanList.get(i).getLatitude() + ",,,longitude:"
                    + positionBeanList.get(i).getLongitude());
            growMarker2.setPosition(AMapUtil.convertToLatLng(new LatLonPoint(Double.parseDouble(positionBeanList.get(i).getLatitude()),
                    Double.parseDouble(positionBeanList.get(i).getLongitude()))));
        }
    }

    private void initView() {
        // The empty state is added as a list header rather than swapped in, and initData toggles
        // only its ll_no_container part; the message says no agents are within 5 km.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);
        ((ImageView) emptyView.findViewById(R.id.iv_no_content)).setImageResource(R.mipmap.nocustomer3x);
        ((TextView) emptyView.findViewById(R.id.tv_no_content)).setText("5公里内无经纪人");

        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);

        recylerView.addHeaderView(emptyView);
        adapter = new AgentListAdapter(this, this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so paging comes from onLoadMore; the onRefresh handler
        // still restarts at page 1 if it is called.
        recylerView.setPullRefreshEnabled(false);
        recylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(page);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // After a 500 ms delay the footer is reset and the next page is requested;
                // initData rolls page back if that request fails.
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setLoadMoreComplete();
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });

        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String id, String name, String icon) {
                // A chat starts only with a non-empty id and name; the target id, name and avatar
                // are saved in Remember so getUserInfo can return them for that id.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                    RongIM.setUserInfoProvider(SearchNearbyAgentActivity.this, true);//设置用户信息提供者。
                    if (RongIM.getInstance() != null) {
                        Remember.putString("rongtoid", id);
                        Remember.putString("rongtoname", name);
                        Remember.putString("rongtoavatar", icon);
                        RongIM.setUserInfoProvider(SearchNearbyAgentActivity.this, true);//设置用户信息提供者。
                        RongIM.getInstance().startPrivateChat(SearchNearbyAgentActivity.this, id, name);
                    }
                }
            }
        });
        adapter.setOnAddFriendListener(new AgentListAdapter.OnAddFriendListener() {
            @Override
            public void addFriend(final String id, final int position) {
                // A confirmation dialog comes first; only its OK button sends the friend request.
                DiaLogUtils.showDialog(SearchNearbyAgentActivity.this, "提示", "是否添加好友", "确定", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        addFriends(id, position);
                    }

                    @Override
                    public void dismiss() {

                    }
                });

            }
        });

    }

    /**
     * Sends a friend request from the saved current user (userId1, username1) to the chosen agent
     * (userId2); the list is left unchanged, and the outcome shows only as a toast, with the
     * server message when the flag is not 1.
     */
    private void addFriends(String id, int position) {
        AddAgentFriendParams params = new AddAgentFriendParams();
        params.setUserId1(userId);
        params.setUsername1(userName);
        params.setUserId2(id); // 被添加为好友的id

        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.addAgentFriend(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        showToast("添加好友请求成功");
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                showToast("添加好友请求失败");
            }
        });
    }

    @OnClick({R.id.back, R.id.ll_search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: // 返回
                finish();
                break;

            case R.id.ll_search_layout: // 输入
                // Opens the site picker with the current city; the pick returns through
                // onActivityResult with REQUEST_CHOOSE_SITE_CODE.
                Intent intent = new Intent(this, ChooseSiteActivity.class);
                intent.putExtra("titleName", "选择场所");
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent, REQUEST_CHOOSE_SITE_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent is ignored, so the current search point stays.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_SITE_CODE:
                    String citySiteName = data.getStringExtra("citySiteName");
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                    // The returned strings must parse as doubles; the new point becomes the
                    // animation target for the center marker.
                    latLonPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));

                    // Places the marker again and animates there, then the list restarts at once
                    // from page 1 with the new coordinates; when the camera move finishes,
                    // onCameraChangeFinish reloads again.
                    addMarkerInScreenCenter();

                    adapter.clear();
                    page = 1;
                    initData(page);

                    Log.e("======", "citySiteName:" + citySiteName + ",,,longitude:" + longitude + ",,,latitude:" + latitude);

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Clears the open flag set in onCreate and stops event delivery, so the destroyed Activity
        // no longer receives refresh events.
        Remember.putBoolean("SearchNearbyAgentActivity_is_open", false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Empty type attached to each marker created by addGrowMarkers.
     */
    public class NearObject {

    }

    /**
     * Holds one coordinate pair as strings, read by addGrowMarkers.
     */
    private class PositionBean {
        String latitude, longitude;

        public PositionBean(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    @Override
    public UserInfo getUserInfo(String id) {
        // Builds the current user's info from the saved rong values and sets it as the chat
        // library's current user on every lookup.
        UserInfo info = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        RongIM.getInstance().setCurrentUserInfo(info);//设置当前的用户信息。
        // Only two ids resolve: the current user, and the last chat target saved by startChat; any
        // other id, or null, returns null.
        if (id != null && id.equals(Remember.getString("rongid", ""))) {
            return info;
        }
        if (id == null || !id.equals(Remember.getString("rongtoid", ""))) {
            return null;
        }
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo targetInfo;
        try {
            targetInfo = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri);
            //刷新用户缓存数据
            RongIM.getInstance().refreshUserInfoCache(targetInfo);

        } catch (NullPointerException e) {
            // If building or caching the target info throws NullPointerException, the current
            // user's info is returned instead.
            targetInfo = info;
        }
        return targetInfo;
    }


}
