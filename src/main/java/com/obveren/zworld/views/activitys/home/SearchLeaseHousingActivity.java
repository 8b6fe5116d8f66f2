/*
 * Lists rental listings from a paged server query and lets the user narrow them by search text,
 * district and trading zone, type, room count, price band, and a multi-select panel of
 * orientation, size, labels and decoration. Every filter lives in a String or list field, and
 * initData reads all of them into one HouseResourcesListParams, so a filter is applied by clearing
 * the list adapter, setting page to 1 and calling initData. Five header tabs toggle their
 * drop-down panels through selectTabPosition, and picking an item in a single-choice panel closes
 * the panel and reloads. The list adapter can start a RongIM private chat; from the first chat
 * until onDestroy this activity serves as the library's user info provider. A toolbar action
 * checks the user's agent status before it opens the personal listing publish screen.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.home.HouseResourcesListParams;
import com.obveren.zworld.domain.params.home.LabelListParams;
import com.obveren.zworld.domain.params.me.SelectAreaParamsOther;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.domain.result.home.LabelListResult;
import com.obveren.zworld.domain.result.me.SelectAreaResultOther;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.me.SelectHouseStyleAdapter;
import com.obveren.zworld.views.activitys.me.SelectOrientationAdapter;
import com.obveren.zworld.views.activitys.me.SelectPriceAdapter;
import com.obveren.zworld.views.activitys.me.SelectTypeAdapter;
import com.obveren.zworld.views.activitys.publish.PublishPersonalHouseActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.views.widght.OnStartChatListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RongIM.UserInfoProvider so the chat library can ask this activity for the names and
 * avatars of both chat parties. The Remember preference store is the shared source for login
 * state, city code and those chat identities.
 */
public class SearchLeaseHousingActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {

    @BindView(R.id.iv_search)
    ImageView searchIv;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Not bound by ButterKnife, because it sits inside the inflated empty-state header. initView
     * looks it up, and initData shows or hides it depending on whether the first page came back
     * empty.
     */
    private LinearLayout ll_no_container;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;


    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.iv_area)
    ImageView areaIv;

    @BindView(R.id.ll_type)
    LinearLayout typeLL;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.iv_type)
    ImageView typeIv;

    @BindView(R.id.ll_house_style)
    LinearLayout houseStyleLL;
    @BindView(R.id.tv_house_style)
    TextView houseStyleTv;
    @BindView(R.id.iv_house_style)
    ImageView houseStyleIv;

    @BindView(R.id.ll_price)
    LinearLayout priceLL;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.iv_price)
    ImageView priceIv;

    @BindView(R.id.ll_more)
    LinearLayout moreLL;
    @BindView(R.id.tv_more)
    TextView moreTv;
    @BindView(R.id.iv_more)
    ImageView moreIv;

    @BindView(R.id.left_pop_view)
    View leftPopView;
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;
    @BindView(R.id.easyRecyclerViewHouseStyle)
    EasyRecylerView recylerViewHouseStyle;
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;

    @BindView(R.id.left_more_pop)
    View leftMorePop;
    @BindView(R.id.select_more_pop)
    LinearLayout selectMorePop;
    @BindView(R.id.easyRecyclerView_more_orientation)
    EasyRecylerView moreOrientationRecyclerView;
    @BindView(R.id.easyRecyclerView_more_space)
    EasyRecylerView moreSpaceRecyclerView;
    @BindView(R.id.easyRecyclerView_more_label)
    EasyRecylerView moreLabelRecyclerView;
    @BindView(R.id.easyRecyclerView_more_decoration)
    EasyRecylerView moreDecorationRecyclerView;

    /**
     * Left column of the area panel. It holds the districts from getSelectArea, with a locally
     * built "区域" entry at index 0 that stands for no district.
     */
    private SelectAreaAdapterOhter selectAreaAdapter;
    /**
     * Right column of the area panel. It holds trading zones with a "不限" entry at index 0, either
     * for the chosen district or for all districts.
     */
    private SelectAreaAdapterTwoOther selectAreaAdapterTwo;
    private SelectTypeAdapter selectTypeAdapter;
    private SelectHouseStyleAdapter selectHouseStyleAdapter;
    private SelectPriceAdapter selectPriceAdapter;
    /**
     * Four instances of this multi-select adapter back the "more" panel. Item order matters:
     * tv_sure sends each marked index plus one, except for labels, which send server ids.
     */
    private SelectOrientationAdapter orientationAdapter;
    private SelectOrientationAdapter spaceAdapter;
    private SelectOrientationAdapter labelAdapter;
    private SelectOrientationAdapter decorationAdapter;
    private SearchLeaseHousingAdapter adapter;
    /**
     * Stays true until getSelectArea gets a flag 1 response, so opening the area tab retries the
     * district request after an earlier failure.
     */
    private boolean isFirstSelectArea = true;
    private String selectTabPosition = "0"; //记录选中 1: 商圈;2: 类型;3: 户型;4: 价格;5: 更多
    /**
     * Page of the latest list request, starting at 1. Refresh and every filter change reset it,
     * load more increments it, and initData steps it back when a load-more page fails.
     */
    private int page = 1;
    private View emptyView;
    /**
     * Filter values sent on every list request; an empty string means no restriction. floorid,
     * price and tradingId can be seeded from the launching intent in initVariables.
     */
    private String floorid = "";
    private String pro_name = "";
    private String pro_type = "";
    private String houseStyle = "";
    /**
     * City code read from Remember in initViews; it scopes both the list request and the district
     * request.
     */
    private String cityId = "";
    private String districtId = "";
    private String tradingId = "";
    /**
     * Position of the chosen price band as a string, for example "2" for "1000-1500". It is sent
     * as priceSelect and is separate from price, which only comes from the intent.
     */
    private String priceLevel = "";

    /**
     * Each "more" filter keeps two values: the choose* string built when sure is pressed, and the
     * plain field that initData actually sends. Reset clears only the choose* values and the
     * marks, so the last applied filter stays in force until sure is pressed again.
     */
    private String orientation = "";
    private String chooseOrientation = "";

    private String space = "";
    private String chooseSpace = "";


    private String decoration = "";
    private String chooseDecoration = "";

    /**
     * Label ids sent as label_ids. They are first taken from the intent bundle, then replaced on
     * each press of sure by a copy of chooseLabelIdsBeanList.
     */
    private List<HouseResourcesListParams.LabelIdsBean> labelIdsBeanList = new ArrayList<>();

    private List<HouseResourcesListParams.LabelIdsBean> chooseLabelIdsBeanList = new ArrayList<>();

    private String price = "";

    /**
     * Read once in initViews; it decides whether the toolbar action fetches user info before
     * publishing.
     */
    private boolean isLogin = false;


    /**
     * Copies optional extras into the filter fields before any view exists, so the first initData
     * call already carries them. A missing extra leaves the empty default.
     */
    @Override
    public void initVariables() {
        if (getIntent().getStringExtra("floorid")!=null){
            floorid = getIntent().getStringExtra("floorid");
        }

        if (getIntent().getStringExtra("price")!=null){
            price = getIntent().getStringExtra("price");
        }

        if (getIntent().getStringExtra("tradingid")!=null){
            tradingId = getIntent().getStringExtra("tradingid");
        }


        // The "bundle" extra is read as a serialized list of label ids and used unchanged for the
        // first request, even though every item in the label panel starts unmarked.
        if (getIntent().getExtras()!=null && getIntent().getExtras().getSerializable("bundle")!=null){
            labelIdsBeanList = (List<HouseResourcesListParams.LabelIdsBean>) getIntent().getExtras().getSerializable("bundle");
        }
    }


    @Override
    public void initViews() {
        // Binding must come first, since initView and everything after it use the bound views.
        ButterKnife.bind(this);
        // Login state and city code are read before any request, so the first list and district
        // requests both carry the city.
        isLogin = Remember.getBoolean("login_status", false);
        cityId = Remember.getString("choose_city_code", "");
        // initView creates every adapter, so it must run before initData, whose callback appends
        // to the list adapter, and before the add*Data and getLabelData loaders, which fill the
        // more-panel adapters.
        initView();
        initData(1);
        getSelectArea();
        addOrientationData();
        addSpaceData();
        getLabelData();
        addDecorationData();
    }

    /**
     * Builds the empty-state header and wires every listener. The listeners share the filter
     * fields, and each reload goes through clear, page 1 and initData.
     */
    private void initView() {
        //无数据
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);
        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.nohouse3x);
        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("未找到房源");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        // The empty view is added as a header of the refreshing list rather than replacing the
        // list, so it stays in place while rows are added; only its inner container is toggled.
        refreshRecyclerView.addHeaderView(emptyView);


        //搜索框
        inputSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps pro_name in step with the box on every keystroke, so a filter picked from
                // a panel also searches by the text typed so far, even if search was never
                // pressed.
                SearchLeaseHousingActivity.this.pro_name = SearchLeaseHousingActivity.this.inputSearchEt.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires for the keyboard's search action or for the Enter key. When the action is
                // not search, this test has already made sure keyEvent is not null, so the next
                // line can read its action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An Enter key sends both a down and an up event. Only the down event reloads;
                    // the up event is consumed by returning true, so one press runs one search.
                    if (actionId != EditorInfo.IME_ACTION_SEARCH && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // No trim is applied here, so text made only of spaces is sent as the name;
                    // the search icon path trims before its emptiness test.
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        pro_name = "";
                    } else {
                        pro_name = inputSearchEt.getText().toString();
                    }
                    page = 1;
                    // initData appends to the adapter, so the list must be cleared before a page-1
                    // request, or the new results would follow the old ones.
                    adapter.clear();
                    initData(1);
                    return true;
                }
                return false;
            }
        });

        //全部区域
        selectAreaAdapter = new SelectAreaAdapterOhter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectAreaAdapter);
        selectAreaAdapter.onItemClick(new SelectAreaAdapterOhter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterOhter.SelectAreaViewHolder holder, int position) {
                // Each click rebuilds the right column from scratch. Choosing a district only
                // updates districtId and the columns; the list is reloaded later, when an item on
                // the right is chosen.
                selectAreaAdapterTwo.clear();
                // Index 0 is the "区域" entry that getSelectArea prepends, meaning no district. The
                // right column then receives every trading zone of every district, and districtId
                // is cleared.
                if (position == 0) {
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean dataBean = selectAreaAdapter.getList().get(i);
                        if (i == position) {
                            dataBean.setTypeOne(true);
                        } else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);
                    //显示所有商圈
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBeanFirst = new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBeanFirst.setTradingname("不限");
                    tradingListBeanFirst.setTypeTwo(true);
                    tradingListBeanList.add(0, tradingListBeanFirst);
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean listBean = selectAreaAdapter.getList().get(i);
                        // Index 0 is skipped because it is the entry built locally, not a district
                        // from the server.
                        if (i != 0) {
                            for (int j = 0; j < listBean.getTradeList().size(); j++) {
                                SelectAreaResultOther.DataBean.TradeListBean tradingListBean = listBean.getTradeList().get(j);
                                // These zones are the same objects the district entries hold, so
                                // clearing their mark here also clears it inside the district
                                // lists.
                                tradingListBean.setTypeTwo(false);
                                tradingListBeanList.add(tradingListBean);
                            }
                        }
                    }
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    districtId = "";
                } else {

                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean dataBean = selectAreaAdapter.getList().get(i);
                        if (i == position) {
                            dataBean.setTypeOne(true);
                        } else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);
                    //显示对应商圈
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBean.setTradingname("不限");
                    tradingListBean.setTypeTwo(true);
                    tradingListBeanList.add(0, tradingListBean);
                    // For a real district, the right column is "不限" followed by that district's
                    // own zones, and the loop below leaves only "不限" marked. Example: a district
                    // with zones A and B gives 不限, A, B with 不限 selected.
                    tradingListBeanList.addAll(selectAreaAdapter.getList().get(position).getTradeList());
                    for (int i = 0; i < tradingListBeanList.size(); i++) {
                        SelectAreaResultOther.DataBean.TradeListBean beanTwo = tradingListBeanList.get(i);
                        if (i == 0) {
                            beanTwo.setTypeTwo(true);
                        } else {
                            beanTwo.setTypeTwo(false);
                        }
                    }
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    // The district id is sent with the next list request, together with whichever
                    // zone is picked on the right.
                    districtId = selectAreaAdapter.getList().get(position).getDistrictid();
                }
            }
        });

        //区域对应的商圈
        selectAreaAdapterTwo = new SelectAreaAdapterTwoOther(this);
        recylerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recylerViewRight.setAdapter(selectAreaAdapterTwo);
        selectAreaAdapterTwo.onItemClick(new SelectAreaAdapterTwoOther.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterTwoOther.SelectAreaViewHolder holder, int position) {
                // Exactly one zone ends up marked: the clicked one.
                for (int i = 0; i < selectAreaAdapterTwo.getList().size(); i++) {
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = selectAreaAdapterTwo.getList().get(i);
                    if (i == position) {
                        tradingListBean.setTypeTwo(true);
                    } else {
                        tradingListBean.setTypeTwo(false);
                    }
                }
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                // Index 0 is "不限": the tab label returns to "区域" and tradingId is cleared, so only
                // districtId, if set, narrows the result. Any other index puts the zone name on
                // the tab and sends that zone's id.
                if (position == 0) {
                    areaTv.setText("区域");
                    tradingId = "";
                } else {
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    tradingId = selectAreaAdapterTwo.getList().get(position).getTradingid();
                }
                // Hides every single-choice list and the shared panel, then sets selectTabPosition
                // to "0" so the next tap on any tab opens its panel instead of closing it.
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                selectAreaAdapterTwo.setPositionData(selectAreaAdapterTwo.getList().get(position), position);
                // A new filter always restarts paging: the list is emptied and page 1 is fetched.
                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        //类型
        selectTypeAdapter = new SelectTypeAdapter(this);
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                // Single choice: the loop marks only the clicked type, and every other entry is
                // unmarked.
                for (int i = 0; i < selectTypeAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = selectTypeAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                // Index 0 "不限" clears the filter. Any other index is sent as its position string,
                // following the list built in onClick for ll_type; for example "1" for 住宅 and "5"
                // for 写字楼.
                if (position == 0) {
                    typeTv.setText("类型");
                    pro_type = "";
                } else {
                    typeTv.setText(holder.areaNameTv.getText().toString());
                    pro_type = position + "";
                }
                selectTypeAdapter.setPositionData(selectTypeAdapter.getList().get(position), position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        //户型
        selectHouseStyleAdapter = new SelectHouseStyleAdapter(this);
        recylerViewHouseStyle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewHouseStyle.setAdapter(selectHouseStyleAdapter);
        selectHouseStyleAdapter.onItemClick(new SelectHouseStyleAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectHouseStyleAdapter.SelectAreaViewHolder holder, int position) {
                for (int i = 0; i < selectHouseStyleAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = selectHouseStyleAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                // Same position coding as the type list: 三居室 at position 3 sends "3", and 五居室以上 at
                // position 6 sends "6".
                if (position == 0) {
                    houseStyleTv.setText("户型");
                    houseStyle = "";
                } else {
                    houseStyleTv.setText(holder.areaNameTv.getText().toString());
                    houseStyle = position + "";
                }
                selectHouseStyleAdapter.setPositionData(selectHouseStyleAdapter.getList().get(position), position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        //价格
        selectPriceAdapter = new SelectPriceAdapter(this);
        recylerViewPrice.setLayoutManager(new LinearLayoutManager(this));
        recylerViewPrice.setAdapter(selectPriceAdapter);
        selectPriceAdapter.onItemClick(new SelectPriceAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectPriceAdapter.SelectAreaViewHolder holder, int position) {
                for (int i = 0; i < selectPriceAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = selectPriceAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                // Same position coding: 1000以内 sends "1" and 3000以上 sends "5".
                if (position == 0) {
                    priceTv.setText("价位");
                    priceLevel = "";
                } else {
                    priceTv.setText(holder.areaNameTv.getText().toString());
                    priceLevel = position + "";

                }
                selectPriceAdapter.setPositionData(selectPriceAdapter.getList().get(position), position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        //朝向
        orientationAdapter = new SelectOrientationAdapter(this);
        // Each more-panel list shows three items per row.
        moreOrientationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreOrientationRecyclerView.setAdapter(orientationAdapter);
        orientationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                // Multi-select: a tap only flips the item's mark, so several items can be marked
                // at once. Nothing is sent until sure collects the marked items.
                SelectTypeBean selectTypeBean = orientationAdapter.getList().get(position);
                if (!selectTypeBean.isType()) {
                    selectTypeBean.setType(true);
                } else {
                    selectTypeBean.setType(false);
                }
                orientationAdapter.setPositionData(orientationAdapter.getList().get(position), position);
            }
        });

        //面积
        spaceAdapter = new SelectOrientationAdapter(this);
        moreSpaceRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreSpaceRecyclerView.setAdapter(spaceAdapter);
        spaceAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                // Same toggle as orientation. Marked sizes are coded by position only when sure is
                // pressed.
                SelectTypeBean selectTypeBean = spaceAdapter.getList().get(position);
                if (!selectTypeBean.isType()) {
                    selectTypeBean.setType(true);
                } else {
                    selectTypeBean.setType(false);
                }
                spaceAdapter.setPositionData(spaceAdapter.getList().get(position), position);
            }
        });

        //标签
        labelAdapter = new SelectOrientationAdapter(this);
        moreLabelRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreLabelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                // Label items carry their server id in typeId, which sure reads; the toggle itself
                // works like the other more-panel lists.
                SelectTypeBean selectTypeBean = labelAdapter.getList().get(position);
                if (!selectTypeBean.isType()) {
                    selectTypeBean.setType(true);
                } else {
                    selectTypeBean.setType(false);
                }
                labelAdapter.setPositionData(labelAdapter.getList().get(position), position);
            }
        });

        //装修
        decorationAdapter = new SelectOrientationAdapter(this);
        moreDecorationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreDecorationRecyclerView.setAdapter(decorationAdapter);
        decorationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = decorationAdapter.getList().get(position);
                if (!selectTypeBean.isType()) {
                    selectTypeBean.setType(true);
                } else {
                    selectTypeBean.setType(false);
                }
                decorationAdapter.setPositionData(decorationAdapter.getList().get(position), position);
            }
        });

        //列表
        adapter = new SearchLeaseHousingAdapter(this,this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        //刷新
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Both pull actions wait 500 ms before acting. Refresh then ends the spinner,
                // empties the list and fetches page 1.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(page);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The load-more indicator is ended before the next page is requested, not
                        // when the request returns.
                        refreshRecyclerView.setLoadMoreComplete();
                        // The page counter advances before the request; initData moves it back if
                        // the load fails.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });


        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String chatTargetId, String realName, String photoUrl) {
                // A chat starts only when both a target id and a name are present; an empty photo
                // url is still stored.
                if (!TextUtils.isEmpty(chatTargetId) && !TextUtils.isEmpty(realName)) {
                    // 设置用户信息提供者
                    RongIM.setUserInfoProvider(SearchLeaseHousingActivity.this, true);
                    if (RongIM.getInstance() != null) {
                        // The target's id, name and avatar are saved under the "rongto" keys
                        // before the chat opens, because getUserInfo reads them from there when
                        // the library asks about the target.
                        Remember.putString("rongtoid", chatTargetId);
                        Remember.putString("rongtoname", realName);
                        Remember.putString("rongtoavatar", photoUrl);
                        RongIM.setUserInfoProvider(SearchLeaseHousingActivity.this, true);
                        RongIM.getInstance().startPrivateChat(SearchLeaseHousingActivity.this, chatTargetId, realName);

                    }
                }
            }
        });
    }

    /**
     * The page parameter is the page to fetch, and it shadows the field. The callbacks compare the
     * two to tell whether a newer request has moved paging since this one was sent.
     */
    private void initData(final int page) {
        // Any dialog DialogManager is still showing is dismissed before a new loading dialog
        // appears; both callbacks dismiss it again.
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        HouseResourcesListParams params = new HouseResourcesListParams();
        // The request is built from the current fields on every call. A load-more page uses the
        // same filters as page 1 because every filter change also clears the list and resets page.
        params.setToken(getToken());
        params.setPage(page + "");
        params.setFloorid(floorid);
        params.setAdcode(cityId);
        params.setDecorate(decoration);
        params.setDistrictid(districtId);
        params.setFloorname(pro_name);
        params.setHousetype(pro_type);
        // hr_category is the same fixed value on every request from this screen.
        params.setHr_category("1");
        params.setOrientations(orientation);
        params.setPrice(price);
        params.setPriceSelect(priceLevel);
        params.setTradingid(tradingId);
        params.setStyle(houseStyle);
        params.setSize(space);
        params.setLabel_ids(labelIdsBeanList);

        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getHouseResourcesList(params).enqueue(new Callback<HouseResourcesListResult>() {
            @Override
            public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                DialogManager.dimissDialog();
                HouseResourcesListResult result = response.body();
                // A null body, or a call that fails, dismisses the dialog and steps a load-more
                // page back. Nothing is shown and the list is left as it was.
                if ((result == null || result.getFlag() != 1) && page > 1 && SearchLeaseHousingActivity.this.page == page) {
                    // The rollback applies only while the field still equals the page this call
                    // asked for, so a refresh that set it to 1 in the meantime is kept. Example:
                    // load more moves page from 2 to 3, the call fails, page goes back to 2, and
                    // the next load more asks for 3 again.
                    SearchLeaseHousingActivity.this.page = page - 1;
                }
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Only an empty first page shows the "no house" view. Any empty page
                        // disables load more.
                        if (result.getData().size() == 0) {
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        // Appends the rows, even when the list is empty. Callers that start over
                        // have already cleared the adapter.
                        adapter.addData(result.getData());
                    } else {
                        // A response with a flag other than 1 shows the server's message and adds
                        // no rows.
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                DialogManager.dimissDialog();
                // Same rollback rule as in onResponse. A network failure shows no message.
                if (page > 1 && SearchLeaseHousingActivity.this.page == page) {
                    SearchLeaseHousingActivity.this.page = page - 1;
                }
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.back, R.id.ll_area, R.id.ll_type, R.id.ll_house_style, R.id.ll_price, R.id.ll_more
            , R.id.left_pop_view, R.id.tv_reset, R.id.tv_sure, R.id.left_more_pop, R.id.toolbar_title_right
    })
    public void onClick(View view) {
        // Handles every clickable control. The five tab headers share one pattern: turn the other
        // headers gray with a down arrow, then close their own panel if selectTabPosition already
        // names it, or else open it and turn the header green.
        switch (view.getId()) {
            case R.id.iv_search:
                // The emptiness test trims, but a nonblank name is sent untrimmed. Example: " abc
                // " is sent as typed, while "   " becomes an empty name.
                if (inputSearchEt.getText().toString().trim().equalsIgnoreCase("")) {
                    pro_name = "";
                } else {
                    pro_name = inputSearchEt.getText().toString();
                }
                adapter.clear();
                page = 1;
                initData(page);
                break;
            case R.id.ll_area:
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);
                // The district request is retried while isFirstSelectArea is still true, and both
                // area columns are emptied first.
                if (isFirstSelectArea) {
                    selectAreaAdapter.clear();
                    selectAreaAdapterTwo.clear();
                    getSelectArea();
                }
                // A second tap on the open area tab closes it. Otherwise both area columns are
                // shown inside the shared panel and the "more" panel is hidden, so only one panel
                // is open at a time.
                if (selectTabPosition.equals("1")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";
                    areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                    areaIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.VISIBLE);
                    recylerViewRight.setVisibility(View.VISIBLE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectMorePop.setVisibility(View.GONE);
                    selectTabPosition = "1";
                    areaTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    areaIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            case R.id.ll_type:
                hideSoft();
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);
                // The type options are rebuilt only while no type is chosen, so an applied choice
                // keeps its mark when the tab is reopened. With "不限" in force, the list is reset
                // to six fresh entries with 不限 marked.
                if (pro_type.equals("")) {
                    selectTypeAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
                    SelectTypeBean selectTypeBean2 = new SelectTypeBean("住宅", false);
                    SelectTypeBean selectTypeBean3 = new SelectTypeBean("商业", false);
                    SelectTypeBean selectTypeBean4 = new SelectTypeBean("车位", false);
                    SelectTypeBean selectTypeBean5 = new SelectTypeBean("别墅", false);
                    SelectTypeBean selectTypeBean6 = new SelectTypeBean("写字楼", false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    listType.add(selectTypeBean6);
                    selectTypeAdapter.addData(listType);
                }
                if (selectTabPosition.equals("2")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";
                    typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                    typeIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.VISIBLE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectMorePop.setVisibility(View.GONE);
                    selectTabPosition = "2";
                    typeTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    typeIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            case R.id.ll_house_style:
                hideSoft();
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);
                // Same rebuild rule as types: seven room-count entries, rebuilt only while
                // houseStyle is empty.
                if (houseStyle.equals("")) {
                    selectHouseStyleAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
                    SelectTypeBean selectTypeBean2 = new SelectTypeBean("一居室", false);
                    SelectTypeBean selectTypeBean3 = new SelectTypeBean("二居室", false);
                    SelectTypeBean selectTypeBean4 = new SelectTypeBean("三居室", false);
                    SelectTypeBean selectTypeBean5 = new SelectTypeBean("四居室", false);
                    SelectTypeBean selectTypeBean6 = new SelectTypeBean("五居室", false);
                    SelectTypeBean selectTypeBean7 = new SelectTypeBean("五居室以上", false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    listType.add(selectTypeBean6);
                    listType.add(selectTypeBean7);
                    selectHouseStyleAdapter.addData(listType);
                }
                if (selectTabPosition.equals("3")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";
                    houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                    houseStyleIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.VISIBLE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectMorePop.setVisibility(View.GONE);
                    selectTabPosition = "3";
                    houseStyleTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    houseStyleIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            case R.id.ll_price:
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);
                // Same rebuild rule for the six price bands, keyed on priceLevel.
                if (priceLevel.equals("")) {
                    selectPriceAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
                    SelectTypeBean selectTypeBean2 = new SelectTypeBean("1000以内", false);
                    SelectTypeBean selectTypeBean3 = new SelectTypeBean("1000-1500", false);
                    SelectTypeBean selectTypeBean4 = new SelectTypeBean("1500-2000", false);
                    SelectTypeBean selectTypeBean5 = new SelectTypeBean("2000-3000", false);
                    SelectTypeBean selectTypeBean6 = new SelectTypeBean("3000以上", false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    listType.add(selectTypeBean6);
                    selectPriceAdapter.addData(listType);
                }
                if (selectTabPosition.equals("4")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";
                    priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                    priceIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.VISIBLE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectMorePop.setVisibility(View.GONE);
                    selectTabPosition = "4";
                    priceTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    priceIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            case R.id.ll_more:
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                // The "more" tab uses its own panel, selectMorePop, and hides the shared
                // single-choice panel when it opens.
                if (selectTabPosition.equals("5")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectMorePop.setVisibility(View.GONE);
                    selectTabPosition = "0";
                    moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                    moreIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectMorePop.setVisibility(View.VISIBLE);
                    selectTabPosition = "5";
                    moreTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    moreIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            // Tapping the area beside the single-choice panel closes it and turns every header
            // gray. The filters are left as they were.
            case R.id.left_pop_view:
                hideSoft();
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);
                break;
            // Closes the more panel without applying anything. Marks made since the last sure stay
            // on the items but are not sent until sure is pressed.
            case R.id.left_more_pop:
                hideSoft();
                selectMorePop.setVisibility(View.GONE);
                selectTabPosition = "0";
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);
                break;
            case R.id.tv_reset:
                // Reset sends no request. It unmarks every item in the four lists and clears the
                // choose* values, while the filters currently sent stay in force.
                for (int i = 0; i < orientationAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = orientationAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    orientationAdapter.setPositionData(selectTypeBean, i);
                }
                chooseOrientation = "";
                for (int i = 0; i < spaceAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = spaceAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    spaceAdapter.setPositionData(selectTypeBean, i);
                }
                chooseSpace = "";
                for (int i = 0; i < labelAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = labelAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    labelAdapter.setPositionData(selectTypeBean, i);
                }
                chooseLabelIdsBeanList.clear();
                for (int i = 0; i < decorationAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = decorationAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    decorationAdapter.setPositionData(selectTypeBean, i);
                }
                chooseDecoration = "";
                break;
            case R.id.tv_sure:
                // Each marked orientation is sent as its index plus one, comma separated, with the
                // trailing comma cut off. Example: marking 南 (index 1) and 东南 (index 4) builds
                // "2,5," and sends "2,5"; with nothing marked, an empty string is sent.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < orientationAdapter.getList().size(); i++) {
                    if (orientationAdapter.getList().get(i).isType()) {
                        stringBuffer.append(i + 1 + ",");
                    }
                }
                if (stringBuffer.length() > 0) {
                    chooseOrientation = stringBuffer.substring(0, stringBuffer.length() - 1);
                    Log.e("=======", "chooseOrientation:" + chooseOrientation);
                    orientation = chooseOrientation;
                } else {
                    orientation = "";
                }
                StringBuffer stringBufferSpace = new StringBuffer();
                // Sizes use the same coding: 50-70 alone gives "2", and 200+ gives "8".
                for (int i = 0; i < spaceAdapter.getList().size(); i++) {
                    if (spaceAdapter.getList().get(i).isType()) {
                        stringBufferSpace.append(i + 1 + ",");
                    }
                }
                if (stringBufferSpace.length() > 0) {
                    chooseSpace = stringBufferSpace.substring(0, stringBufferSpace.length() - 1);
                    Log.e("=======", "chooseSpace:" + chooseSpace);
                    space = chooseSpace;
                } else {
                    space = "";
                }
                chooseLabelIdsBeanList.clear();
                // Labels are sent as objects holding the server id taken from typeId, not as a
                // position.
                for (int i = 0; i < labelAdapter.getList().size(); i++) {
                    if (labelAdapter.getList().get(i).isType()) {
                        HouseResourcesListParams.LabelIdsBean labelIdsBean = new HouseResourcesListParams.LabelIdsBean();
                        labelIdsBean.setLabel_id(labelAdapter.getList().get(i).getTypeId());
                        chooseLabelIdsBeanList.add(labelIdsBean);
                    }
                }
                // A copy is assigned, so the next clear of chooseLabelIdsBeanList cannot empty the
                // list that initData sends. Labels that came from the intent are replaced here by
                // whatever is marked.
                labelIdsBeanList = new ArrayList<>(chooseLabelIdsBeanList);

                StringBuffer stringBufferDecoration = new StringBuffer();
                // Decoration uses the same position coding: 毛坯 is "1" and 豪装 is "5".
                for (int i = 0; i < decorationAdapter.getList().size(); i++) {
                    if (decorationAdapter.getList().get(i).isType()) {
                        stringBufferDecoration.append(i + 1 + ",");
                    }
                }
                if (stringBufferDecoration.length() > 0) {
                    chooseDecoration = stringBufferDecoration.substring(0, stringBufferDecoration.length() - 1);
                    Log.e("=======", "chooseDecoration:" + chooseDecoration);
                    decoration = chooseDecoration;
                } else {
                    decoration = "";
                }

                selectMorePop.setVisibility(View.GONE);
                selectTabPosition = "0";
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);

                // Applying the more filters restarts paging, like every other filter change.
                adapter.clear();
                page = 1;
                initData(page);

                break;
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                hideSoft();
                //跳转发布房源
                if (isLogin) {
                    //获取个人信息
                    initPeopleData("1");
                } else {
                    // Without a stored login, the publish screen opens directly with managestate
                    // "1"; the logged-in path passes the same value through initPeopleData.
                    Intent intent = new Intent(this, PublishPersonalHouseActivity.class);
                    intent.putExtra("managestate", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Loads districts and zones for cityId and fills both area columns with 区域 and 不限 marked,
     * which means no area filter.
     */
    private void getSelectArea() {
        SelectAreaParamsOther params = new SelectAreaParamsOther();
        params.setCityId(cityId);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getSelectAreaListOther(params).enqueue(new Callback<SelectAreaResultOther>() {
            @Override
            public void onResponse(Call<SelectAreaResultOther> call, Response<SelectAreaResultOther> response) {
                SelectAreaResultOther result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectAreaResultOther.DataBean> listBeanList = new ArrayList<>();
                        // A new list is filled, so prepending the 区域 entry leaves the response's
                        // own list unchanged.
                        listBeanList.addAll(result.getData());
                        List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                        SelectAreaResultOther.DataBean newBean = new SelectAreaResultOther.DataBean();
                        newBean.setDistrictname("区域");
                        newBean.setTypeOne(true);
                        listBeanList.add(0, newBean);
                        for (int i = 0; i < listBeanList.size(); i++) {
                            SelectAreaResultOther.DataBean bean = listBeanList.get(i);
                            if (i == 0) {
                                bean.setTypeOne(true);
                            } else {
                                bean.setTypeOne(false);
                                // The zones of every district are gathered in district order for
                                // the default right column, all of them unmarked.
                                for (int j = 0; j < bean.getTradeList().size(); j++) {
                                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = bean.getTradeList().get(j);
                                    tradingListBean.setTypeTwo(false);
                                    tradingListBeanList.add(tradingListBean);
                                }

                            }
                        }
                        // The prepended 区域 entry makes this list at least one long, so any flag-1
                        // response ends the retries from the area tab.
                        if (listBeanList.size() != 0) {
                            isFirstSelectArea = false;
                        }
                        // Both columns are cleared before they are filled, so a retry from the
                        // area tab replaces their entries instead of appending to them.
                        selectAreaAdapter.clear();
                        selectAreaAdapterTwo.clear();
                        selectAreaAdapter.addData(listBeanList);
                        recylerView.setAdapter(selectAreaAdapter);
                        //默认显示所有商圈
                        SelectAreaResultOther.DataBean.TradeListBean tradingListBean = new SelectAreaResultOther.DataBean.TradeListBean();
                        tradingListBean.setTradingname("不限");
                        tradingListBean.setTypeTwo(true);
                        // 不限 goes first and is the only marked zone, matching the state after
                        // choosing 区域 on the left.
                        tradingListBeanList.add(0, tradingListBean);
                        for (int i = 0; i < tradingListBeanList.size(); i++) {
                            SelectAreaResultOther.DataBean.TradeListBean beanTwo = tradingListBeanList.get(i);
                            if (i == 0) {
                                beanTwo.setTypeTwo(true);
                            } else {
                                beanTwo.setTypeTwo(false);
                            }
                        }
                        selectAreaAdapterTwo.addData(tradingListBeanList);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            // A failure leaves isFirstSelectArea true, so the next tap on the area tab sends the
            // request again.
            @Override
            public void onFailure(Call<SelectAreaResultOther> call, Throwable t) {
            }
        });

    }

    //朝向
    private void addOrientationData() {
        // Ten orientations. Their positions fix the codes that sure sends, so reordering or
        // inserting entries changes what the server receives.
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("东", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("南", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("西", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("北", false);
        SelectTypeBean selectTypeBean5 = new SelectTypeBean("东南", false);
        SelectTypeBean selectTypeBean6 = new SelectTypeBean("东西", false);
        SelectTypeBean selectTypeBean7 = new SelectTypeBean("东北", false);
        SelectTypeBean selectTypeBean8 = new SelectTypeBean("西南", false);
        SelectTypeBean selectTypeBean9 = new SelectTypeBean("西北", false);
        SelectTypeBean selectTypeBean10 = new SelectTypeBean("南北通透", false);
        typeBeanList.add(selectTypeBean1);
        typeBeanList.add(selectTypeBean2);
        typeBeanList.add(selectTypeBean3);
        typeBeanList.add(selectTypeBean4);
        typeBeanList.add(selectTypeBean5);
        typeBeanList.add(selectTypeBean6);
        typeBeanList.add(selectTypeBean7);
        typeBeanList.add(selectTypeBean8);
        typeBeanList.add(selectTypeBean9);
        typeBeanList.add(selectTypeBean10);
        orientationAdapter.addData(typeBeanList);
    }

    //面积
    private void addSpaceData() {
        // Eight size bands, coded 1 to 8 by position in the same way.
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("50以下", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("50-70", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("70-90", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("90-110", false);
        SelectTypeBean selectTypeBean5 = new SelectTypeBean("110-130", false);
        SelectTypeBean selectTypeBean6 = new SelectTypeBean("130-150", false);
        SelectTypeBean selectTypeBean7 = new SelectTypeBean("150-200", false);
        SelectTypeBean selectTypeBean8 = new SelectTypeBean("200+", false);
        typeBeanList.add(selectTypeBean1);
        typeBeanList.add(selectTypeBean2);
        typeBeanList.add(selectTypeBean3);
        typeBeanList.add(selectTypeBean4);
        typeBeanList.add(selectTypeBean5);
        typeBeanList.add(selectTypeBean6);
        typeBeanList.add(selectTypeBean7);
        typeBeanList.add(selectTypeBean8);
        spaceAdapter.addData(typeBeanList);
    }

    //标签
    private void getLabelData() {
        // Labels come from the server together with their ids. On failure the label list stays
        // empty; a flag other than 1 also shows the server's message.
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getLabelList(new LabelListParams()).enqueue(new Callback<LabelListResult>() {
            @Override
            public void onResponse(Call<LabelListResult> call, Response<LabelListResult> response) {
                LabelListResult labelListResult = response.body();
                if (labelListResult != null) {
                    if (labelListResult.getFlag() == 1) {
                        List<SelectTypeBean> typeBeanList = new ArrayList<>();
                        for (int i = 0; i < labelListResult.getData().size(); i++) {
                            SelectTypeBean selectTypeBean = new SelectTypeBean(labelListResult.getData().get(i).getLableName(), false);
                            selectTypeBean.setTypeId(labelListResult.getData().get(i).getId());
                            typeBeanList.add(selectTypeBean);
                        }
                        labelAdapter.addData(typeBeanList);
                    } else {
                        showToast(labelListResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LabelListResult> call, Throwable t) {

            }
        });
    }


    //装修
    private void addDecorationData() {
        // Five decoration levels, coded 1 to 5 by position.
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("毛坯", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("简装", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("中装", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("精装", false);
        SelectTypeBean selectTypeBean5 = new SelectTypeBean("豪装", false);
        typeBeanList.add(selectTypeBean1);
        typeBeanList.add(selectTypeBean2);
        typeBeanList.add(selectTypeBean3);
        typeBeanList.add(selectTypeBean4);
        typeBeanList.add(selectTypeBean5);
        decorationAdapter.addData(typeBeanList);
    }

    @Override
    protected int setLayoutId() {
        // Layout that holds every view bound by the annotations above.
        return R.layout.activity_search_lease_housing;
    }

    /**
     * 获取个人信息
     */
    private void initPeopleData(final String managestate) {

        // Fetches the user's profile to decide whether publishing a personal listing is allowed;
        // managestate is only passed on to the publish screen.
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // A user whose agentManState is "1" is refused, and is_agent is stored as
                        // true in Remember.
                        if (result.getData().getAgentInfo() != null && result.getData().getAgentInfo().getAgentMan() != null && "1".equals(result.getData().getAgentInfo().getAgentMan().getAgentManState())) {
                            //经纪人无法进行操作
                            Remember.putBoolean("is_agent", true);
                            showToast("经纪人无法发布个人房源");
                        } else {
                            Remember.putBoolean("is_agent", false);
                            // Otherwise is_agent is stored as false, but an agent record whose
                            // dealState is anything other than "2" is still refused. The screen
                            // opens only when there is no agent record or dealState is "2"; for
                            // example, agentManState "0" with dealState "2" opens it.
                            if (result.getData().getAgentInfo() != null && result.getData().getAgentInfo().getAgentMan() != null && !result.getData().getAgentInfo().getAgentMan().getDealState().equals("2")) {
                                showToast("经纪人无法发布个人房源");
                            } else {
                                Intent intent = new Intent(SearchLeaseHousingActivity.this, PublishPersonalHouseActivity.class);
                                intent.putExtra("managestate", managestate);
                                startActivity(intent);
                            }
                        }
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // A failed profile request only dismisses the dialog; no screen opens and no
                // message appears.
                DialogManager.dimissDialog();
            }
        });

    }

    /**
     * 隐藏键盘
     */
    private void hideSoft() {
        // Called whenever a panel opens or closes. isActive without arguments asks whether any
        // view is using the input method, and the search box's window token names the window to
        // hide the keyboard from.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取状态信息
        boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
        if (isOpen) {
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        // Removes the provider registered in the chat listener, so the chat library no longer
        // calls into this activity once it is destroyed.
        RongIM.setUserInfoProvider(null, true);
        super.onDestroy();
    }

    /**
     * The requested id selects the answer: the current user from the "rong" keys, the last chat
     * target stored under the "rongto" keys by the startChat listener, or null for any other id.
     * The current user is registered on the way, and it is also the fallback if building the
     * target throws a NullPointerException. Missing keys give empty strings, not null.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        //调用缓存中的user信息 提供给rongyun
        Uri avatarUri = Uri.parse(Remember.getString("rongavatar", ""));
        UserInfo userInfo = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), avatarUri);
        RongIM.getInstance().setCurrentUserInfo(userInfo);

        // The target's record is rebuilt from the "rongto" keys on every lookup, so it reflects
        // the chat started most recently.
        Uri targetAvatarUri = Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo toUserInfo = userInfo;
        try {
            toUserInfo = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), targetAvatarUri);
            // The target is pushed into the library's cache on every lookup, whichever id was
            // asked for.
            RongIM.getInstance().refreshUserInfoCache(toUserInfo);
        } catch (NullPointerException e) {
            toUserInfo = userInfo;
        }
        // The current user is checked first, so if both stored ids were equal, the current user's
        // record would be returned.
        if (s != null && s.equals(Remember.getString("rongid", ""))) {
            return userInfo;
        }
        return s != null && s.equals(Remember.getString("rongtoid", "")) ? toUserInfo : null;
    }


}
