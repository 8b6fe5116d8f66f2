/*
 * Runs a second-hand housing search screen: it loads pages of listings from the housing-resources
 * endpoint and narrows them with a search box, four single-choice dropdowns (area, type, house
 * style, price) and a multi-choice "more" panel (orientation, size, labels, decoration). Each
 * filter handler writes into shared string fields, then clears the result adapter, sets page back
 * to 1 and calls initData, which packs all of those fields into one HouseResourcesListParams
 * request. selectTabPosition records which dropdown is open, so tapping the same tab again closes
 * it. The area lists and the labels come from the server, and the other option lists are built in
 * code. The activity also starts private chats through RongIM and serves as its user-info
 * provider, reading back the partner data that startChat stores.
 */
package com.obveren.zworld.views.activitys.home;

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
 * Overrides setLayoutId, initVariables and initViews from CustomBaseActivity, and implements
 * RongIM.UserInfoProvider so chats opened from a listing can resolve names and avatars through
 * getUserInfo.
 */
public class SearchSecondHandHousingActivity extends CustomBaseActivity implements RongIM.UserInfoProvider {
    /**
     * Left column of the area dropdown: districts from getSelectArea, with an inserted "区域" entry
     * at index 0 that stands for every district.
     */
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    /**
     * Right column of the area dropdown: trading areas for the district picked on the left, always
     * headed by a "不限" entry.
     */
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;
    /**
     * Dropdown list for the property type filter, filled the first time the type tab opens while
     * no type is chosen.
     */
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;
    @BindView(R.id.easyRecyclerViewHouseStyle)
    EasyRecylerView recylerViewHouseStyle;
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;
    /**
     * Parent used only for inflating emptyView's layout parameters; the inflated view is not
     * attached to it.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Main result list; emptyView is added to it as a header, and it drives refresh and load-more
     * callbacks.
     */
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.iv_search)
    ImageView searchIv;
    @BindView(R.id.iv_area)
    ImageView areaIv;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    @BindView(R.id.iv_more)
    ImageView moreIv;
    @BindView(R.id.tv_more)
    TextView moreTv;
    @BindView(R.id.ll_more)
    LinearLayout moreLL;
    /**
     * Overlay beside the single-choice dropdowns; tapping it closes whichever dropdown is open
     * without sending a request.
     */
    @BindView(R.id.left_pop_view)
    View leftPopView;
    /**
     * Container that holds the single-choice dropdown lists; each tab shows it together with just
     * its own list.
     */
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;
    @BindView(R.id.iv_type)
    ImageView typeIv;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.ll_type)
    LinearLayout typeLL;
    @BindView(R.id.iv_house_style)
    ImageView houseStyleIv;
    @BindView(R.id.tv_house_style)
    TextView houseStyleTv;
    @BindView(R.id.ll_house_style)
    LinearLayout houseStyleLL;
    @BindView(R.id.iv_price)
    ImageView priceIv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.ll_price)
    LinearLayout priceLL;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;

    /**
     * The four grids of the "more" panel each use their own SelectOrientationAdapter, and taps
     * only toggle items until tv_sure applies them.
     */
    @BindView(R.id.easyRecyclerView_more_orientation)
    EasyRecylerView moreOrientationRecyclerView;
    @BindView(R.id.easyRecyclerView_more_space)
    EasyRecylerView moreSpaceRecyclerView;
    @BindView(R.id.easyRecyclerView_more_label)
    EasyRecylerView moreLabelRecyclerView;
    @BindView(R.id.easyRecyclerView_more_decoration)
    EasyRecylerView moreDecorationRecyclerView;
    /**
     * Overlay beside the "more" panel; tapping it closes the panel without applying the toggled
     * items.
     */
    @BindView(R.id.left_more_pop)
    View leftMorePop;
    @BindView(R.id.select_more_pop)
    LinearLayout selectMorePop;

    /**
     * Adapter for the listing rows; pages are appended to it and it is cleared before any reload
     * from page 1.
     */
    private SearchSecondHandHousingAdapter adapter;
    private SelectAreaAdapterOhter selectAreaAdapter;
    private SelectAreaAdapterTwoOther selectAreaAdapterTwo;
    private SelectTypeAdapter selectTypeAdapter;
    private SelectHouseStyleAdapter selectHouseStyleAdapter;
    private SelectPriceAdapter selectPriceAdapter;
    /**
     * Four separate instances of the same adapter class, one per "more" section, so their
     * selections never mix.
     */
    private SelectOrientationAdapter orientationAdapter;
    private SelectOrientationAdapter spaceAdapter;
    private SelectOrientationAdapter labelAdapter;
    private SelectOrientationAdapter decorationAdapter;


    /**
     * Set to false by the first area response with flag 1; that list always holds at least the
     * inserted placeholder, so ll_area retries the area request only after a failed or rejected
     * load.
     */
    private boolean isFirstSelectArea = true;
    /**
     * True while an area request is in flight, so a tap on the area tab during the first load does
     * not start a second one.
     */
    private boolean isLoadingArea = false;
    /**
     * Which dropdown is open: "0" none, "1" area, "2" type, "3" house style, "4" price, "5" more
     * panel. Each tab compares against its own code to decide between opening and closing.
     */
    private String selectTabPosition = "0";
    /**
     * Page most recently requested; load-more raises it before calling initData, and initData
     * lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Search text sent as floorname; "" means no name filter.
     */
    private String pro_name = "";
    /**
     * Type filter sent as housetype: the tapped row's index as text, or "" when the "不限" row
     * (index 0) is chosen.
     */
    private String pro_type = "";
    private String houseStyle = "";
    /**
     * City code read from Remember at start; sent both as adcode for listings and as cityId for
     * the area request.
     */
    private String cityId = "";
    /**
     * Chosen district id; set as soon as a district is tapped, but no request goes out until a
     * trading area is picked.
     */
    private String districtId = "";
    private String tradingId = "";
    /**
     * Price range index sent as priceSelect, kept apart from price, which comes from the intent.
     */
    private String priceLevel = "";
    /**
     * Applied orientation indices as sent by initData; the choose* strings hold what tv_sure
     * built, and only tv_sure copies them into the applied fields.
     */
    private String orientation = "";
    private String chooseOrientation = "";
    private String space = "";
    private String chooseSpace = "";
    private String decoration = "";
    private String chooseDecoration = "";
    /**
     * Applied label ids sent with every request; may arrive preset through the "bundle" extra and
     * is replaced as a whole by tv_sure.
     */
    private List<HouseResourcesListParams.LabelIdsBean> labelIdsBeanList = new ArrayList<>();
    /**
     * Label ids collected from the grid by tv_sure; tv_reset clears it without touching the
     * applied list.
     */
    private List<HouseResourcesListParams.LabelIdsBean> chooseLabelIdsBeanList = new ArrayList<>();
    /**
     * Building filter passed in by the caller and sent unchanged with every request.
     */
    private String floorid = "";
    private String price = "";
    /**
     * Placeholder header shown when page 1 returns no rows; its inner container is toggled instead
     * of adding or removing the header.
     */
    private View emptyView;
    private LinearLayout ll_no_container;
    /**
     * Login state read once in initViews, so it keeps the value from when the screen was created.
     */
    private boolean isLogin = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_lease_housing;
    }

    /**
     * Copies optional extras into the filter fields; any extra that is absent leaves its field at
     * "". The cast assumes the "bundle" extra holds a serialized list of LabelIdsBean.
     */
    @Override
    public void initVariables() {
        if (getIntent().getStringExtra("floorid") != null) {
            floorid = getIntent().getStringExtra("floorid");
        }
        if (getIntent().getStringExtra("price") != null) {
            price = getIntent().getStringExtra("price");
        }

        if (getIntent().getStringExtra("tradingid") != null) {
            tradingId = getIntent().getStringExtra("tradingid");
        }
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("bundle") != null) {
                labelIdsBeanList = (List<HouseResourcesListParams.LabelIdsBean>) getIntent().getExtras().getSerializable("bundle");
            }
        }
    }

    @Override
    public void initViews() {
        // Binding must happen before any annotated view field is used by the steps below.
        ButterKnife.bind(this);

        toolbarTitleRight.setText("我要出售");
        inputSearchEt.setHint("搜索二手房");
        // Remember is a key-value store; both values fall back to false and "" when nothing was
        // saved.
        isLogin = Remember.getBoolean("login_status", false);
        cityId = Remember.getString("choose_city_code", "");
        // Order matters: initView creates every adapter and the empty view that initData's
        // callback, getSelectArea and the add*Data methods write into, so it has to run before all
        // of them.
        initView();
        // The first page loads at once, filtered only by the intent extras and the stored city.
        initData(1);
        getSelectArea();
        addOrientationData();
        addSpaceData();
        // Labels come from the server asynchronously, while the other three "more" sections are
        // filled locally and at once.
        getLabelData();
        addDecorationData();
    }


    private void initView() {
        // Inflating with ll_container as parent and false gives the header proper layout
        // parameters without attaching it there.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);
        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.nohouse3x);
        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("未找到房源");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        refreshRecyclerView.addHeaderView(emptyView);

        // pro_name follows every keystroke, so a refresh, load-more or filter reload uses the
        // current text even if the search key was never pressed.
        inputSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pro_name = inputSearchEt.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard search action or an Enter key. Enter produces both a down
                // and an up event, and the second check consumes the non-down one without
                // searching, so one press sends one request.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                    if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // An empty box clears the name filter instead of sending stale text.
                    if (TextUtils.isEmpty(inputSearchEt.getText()))
                    {
                        pro_name ="";
                    }
                    else {
                        pro_name = inputSearchEt.getText().toString();
                    }
                    page =1;
                    adapter.clear();
                    initData(1);
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
        selectAreaAdapter = new SelectAreaAdapterOhter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectAreaAdapter);
        // District tap: marks the tapped district, rebuilds the right column, and updates
        // districtId; tradingId keeps its previous value until a trading area is picked.
        selectAreaAdapter.onItemClick(new SelectAreaAdapterOhter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterOhter.SelectAreaViewHolder holder, int position) {
                // The right column is emptied first because addData below appends to whatever it
                // holds.
                selectAreaAdapterTwo.clear();
                // Index 0 is the "区域" placeholder inserted by getSelectArea, which shows every
                // district's trading areas; any other index shows only that district's.
                if (position != 0) {
                    // Only the tapped district keeps typeOne true, so exactly one row is
                    // highlighted.
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean dataBean = selectAreaAdapter.getList().get(i);
                        if (i == position) {
                            dataBean.setTypeOne(true);
                        } else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);
                    // The right column is a new list headed by a fresh "不限" entry, followed by the
                    // district's own trade beans.
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList  = new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBean.setTradingname("不限");
                    tradingListBean.setTypeTwo(true);
                    tradingListBeanList.add(0, tradingListBean);
                    tradingListBeanList.addAll(selectAreaAdapter.getList().get(position).getTradeList());
                    // The trade beans are the same objects held by the district data and may keep
                    // a mark from an earlier pick, so every entry is reset and only index 0 stays
                    // selected.
                    for (int i = 0; i < tradingListBeanList.size(); i++) {
                        SelectAreaResultOther.DataBean.TradeListBean beanTwo = tradingListBeanList.get(i);
                        if (i == 0) {
                            beanTwo.setTypeTwo(true);
                        } else {
                            beanTwo.setTypeTwo(false);
                        }
                    }
                    selectAreaAdapterTwo.addData(tradingListBeanList);

                    districtId = selectAreaAdapter.getList().get(position).getDistrictid();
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
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList  = new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean  tradingListBeanFirst = new SelectAreaResultOther.DataBean.TradeListBean () ;
                    tradingListBeanFirst.setTradingname("不限");
                    tradingListBeanFirst.setTypeTwo(true);
                    tradingListBeanList.add(0,tradingListBeanFirst);
                    // Starts at index 1 to skip the placeholder and gathers every real district's
                    // trading areas, each unmarked.
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean listBean = selectAreaAdapter.getList().get(i);
                        if (i != 0) {
                            for (int j = 0; j < listBean.getTradeList().size(); j++) {
                                SelectAreaResultOther.DataBean.TradeListBean tradingListBean = listBean.getTradeList().get(j);
                                tradingListBean.setTypeTwo(false);
                                tradingListBeanList.add(tradingListBean);
                            }
                        }
                    }
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    // Clearing districtId widens the district filter to the whole city for the
                    // next request.
                    districtId = "";
                }
            }
        });

        selectAreaAdapterTwo = new SelectAreaAdapterTwoOther(this);
        recylerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recylerViewRight.setAdapter(selectAreaAdapterTwo);
        // Trading-area tap: marks the row, updates the tab label and tradingId, closes the
        // dropdown and reloads from page 1.
        selectAreaAdapterTwo.onItemClick(new SelectAreaAdapterTwoOther.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterTwoOther.SelectAreaViewHolder holder, int position) {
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
                // Index 0 is the "不限" row, so the tab label goes back to "区域" and the trading
                // filter is dropped; otherwise the label copies the tapped row's text.
                if (position == 0) {
                    areaTv.setText("区域");
                    tradingId = "";
                } else {
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    tradingId = selectAreaAdapterTwo.getList().get(position).getTradingid();
                }
                // Every dropdown list and its container are hidden and the tab code is reset to
                // "0", so the next tap on any tab opens instead of closing.
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                selectAreaAdapterTwo.setPositionData(selectAreaAdapterTwo.getList().get(position), position);

                // Old rows are cleared before the page-1 reload because initData only appends.
                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        selectTypeAdapter = new SelectTypeAdapter(this);
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        // Type tap: the index becomes the filter value. Example: tapping "商业" at index 2 sets
        // pro_type to "2", and initData sends housetype "2"; index 0 sends "".
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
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

        selectHouseStyleAdapter = new SelectHouseStyleAdapter(this);
        recylerViewHouseStyle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewHouseStyle.setAdapter(selectHouseStyleAdapter);
        // House style tap works like the type list. Example: "三居室" at index 3 sets houseStyle to
        // "3", sent as style; "不限" at index 0 sends "".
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

        selectPriceAdapter = new SelectPriceAdapter(this);
        recylerViewPrice.setLayoutManager(new LinearLayoutManager(this));
        recylerViewPrice.setAdapter(selectPriceAdapter);
        // Price tap works like the type list. Example: "50-80万" at index 3 sets priceLevel to "3",
        // sent as priceSelect; "不限" at index 0 sends "".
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

        orientationAdapter = new SelectOrientationAdapter(this);
        // Three-column grid. A tap flips one item's selected flag, so several can be on at once,
        // and no request goes out until tv_sure.
        moreOrientationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreOrientationRecyclerView.setAdapter(orientationAdapter);
        orientationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                // The flag flips in place on the adapter's own bean, which is then passed back
                // through setPositionData.
                SelectTypeBean selectTypeBean = orientationAdapter.getList().get(position);
                if (selectTypeBean.isType()) {
                    selectTypeBean.setType(false);
                } else {
                    selectTypeBean.setType(true);
                }
                orientationAdapter.setPositionData(orientationAdapter.getList().get(position), position);
            }
        });

        // Size options use the same toggle rule; tv_sure turns their positions into the size
        // value.
        spaceAdapter = new SelectOrientationAdapter(this);
        moreSpaceRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreSpaceRecyclerView.setAdapter(spaceAdapter);
        spaceAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = spaceAdapter.getList().get(position);
                if (selectTypeBean.isType()) {
                    selectTypeBean.setType(false);
                } else {
                    selectTypeBean.setType(true);
                }
                spaceAdapter.setPositionData(spaceAdapter.getList().get(position), position);
            }
        });

        // Label options use the same toggle rule, but tv_sure reads their server ids instead of
        // positions.
        labelAdapter = new SelectOrientationAdapter(this);
        moreLabelRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreLabelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = labelAdapter.getList().get(position);
                if (selectTypeBean.isType()) {
                    selectTypeBean.setType(false);
                } else {
                    selectTypeBean.setType(true);
                }
                labelAdapter.setPositionData(labelAdapter.getList().get(position), position);
            }
        });

        // Decoration options use the same toggle rule; tv_sure turns their positions into the
        // decorate value.
        decorationAdapter = new SelectOrientationAdapter(this);
        moreDecorationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreDecorationRecyclerView.setAdapter(decorationAdapter);
        decorationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = decorationAdapter.getList().get(position);
                if (selectTypeBean.isType()) {
                    selectTypeBean.setType(false);
                } else {
                    selectTypeBean.setType(true);
                }
                decorationAdapter.setPositionData(decorationAdapter.getList().get(position), position);
            }
        });

        adapter = new SearchSecondHandHousingAdapter(this,this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        // Both callbacks wait 500 ms, stop their spinner first, then reload; refresh starts over
        // at page 1, while load-more asks for the next page.
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {


            @Override
            public void onRefresh() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh spinner stops before the request is sent; the loading dialog
                        // from initData marks the request instead.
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
                        refreshRecyclerView.setLoadMoreComplete();
                        // The page number advances before the request and initData moves it back if
                        // the call fails.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
        // A chat starts only when both id and name are non-empty; the avatar may be empty. The
        // partner data is stored under the rongto* keys that getUserInfo reads, and this activity
        // is registered as provider before the chat opens.
        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String userId, String userName, String userAvatar) {
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                    RongIM.setUserInfoProvider(SearchSecondHandHousingActivity.this, true);
                    if (RongIM.getInstance() != null) {
                        Remember.putString("rongtoid", userId);
                        Remember.putString("rongtoname", userName);
                        Remember.putString("rongtoavatar", userAvatar);
                        RongIM.setUserInfoProvider(SearchSecondHandHousingActivity.this, true);
                        RongIM.getInstance().startPrivateChat(SearchSecondHandHousingActivity.this, userId, userName);
                    }
                }
            }
        });
    }

    /**
     * Builds one request from every filter field and appends the result page. The parameter
     * shadows the field so the callbacks can tell whether the page they asked for is still the
     * current one.
     */
    private void initData(final int page) {
        // Any open dialog is closed first so only one loading dialog is showing.
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        HouseResourcesListParams paramsAll = new HouseResourcesListParams();
        paramsAll.setToken(getToken());
        paramsAll.setPage(page + "");
        paramsAll.setFloorid(floorid);
        paramsAll.setAdcode(cityId);
        paramsAll.setDecorate(decoration);
        paramsAll.setDistrictid(districtId);
        paramsAll.setFloorname(pro_name);
        paramsAll.setHousetype(pro_type);
        // The category is fixed at "2" for every request from this screen.
        paramsAll.setHr_category("2");
        paramsAll.setOrientations(orientation);
        paramsAll.setPrice(price);
        paramsAll.setPriceSelect(priceLevel);
        paramsAll.setTradingid(tradingId);
        paramsAll.setStyle(houseStyle);
        paramsAll.setSize(space);
        // The applied label list is sent as it is; an empty list adds no label filter as far as
        // this code goes.
        paramsAll.setLabel_ids(labelIdsBeanList);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getHouseResourcesList(paramsAll).enqueue(new Callback<HouseResourcesListResult>() {
            @Override
            public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                DialogManager.dimissDialog();
                HouseResourcesListResult body = response.body();
                // Rolls back a failed or rejected load-more. Example: the field is 3, page 3
                // returns flag 0, so the field goes back to 2 and the next load-more asks for 3
                // again. If a refresh set the field to 1 first, 1 differs from 3 and the field
                // stays 1. Page 1 is never rolled back.
                if ((body == null || body.getFlag() != 1) && page > 1 && SearchSecondHandHousingActivity.this.page == page) {
                    SearchSecondHandHousingActivity.this.page = page - 1;
                }
                // A null body ends here without a message, with only the rollback above applied.
                if (body != null) {
                    if (body.getFlag() == 1) {
                        // The empty placeholder shows only when the first page is empty. Any page
                        // that returns no rows turns load-more off.
                        if (body.getData().size() == 0) {
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        // Rows are appended; reloads from page 1 clear the adapter before calling,
                        // so pages build up in order.
                        adapter.addData(body.getData());
                    } else {
                        // A non-1 flag counts as a server-side rejection; its message is shown and
                        // the list is left as it was.
                        SearchSecondHandHousingActivity.this.showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                // A failed request closes the dialog and steps a load-more page back. No message
                // is shown, and the list keeps its current rows.
                DialogManager.dimissDialog();
                if (page > 1 && SearchSecondHandHousingActivity.this.page == page) {
                    SearchSecondHandHousingActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * One handler serves the filter tabs, both overlays, the "more" panel's reset and confirm
     * buttons, back, and the toolbar action.
     */
    @OnClick({R.id.iv_search, R.id.ll_area, R.id.ll_type, R.id.ll_house_style, R.id.ll_price, R.id.ll_more, R.id.left_pop_view, R.id.left_more_pop, R.id.tv_reset, R.id.tv_sure, R.id.back, R.id.toolbar_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                // A logged-in user is first checked for agent status by initPeopleData; a user who
                // was not logged in when the screen opened goes straight to the publish screen
                // with managestate "2".
                hideSoft();
                //出售
                if (isLogin) {
                    initPeopleData("2");
                } else {
                    Intent intent = new Intent(this, PublishPersonalHouseActivity.class);
                    intent.putExtra("managestate","2");
                    startActivity(intent);
                }
        break;
            case R.id.iv_search:
                // Text that is blank after trimming clears the filter; other text is kept
                // untrimmed, spaces included.
                if (inputSearchEt.getText().toString().trim().equalsIgnoreCase("")) {
                    pro_name = "";

                } else {
                    pro_name = inputSearchEt.getText().toString();
                }
                adapter.clear();
                page = 1;
                initData(1);
                break;
            // Area tab: greys every other tab header, retries the area load if needed, then
            // toggles its own dropdown.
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

                // Reloads only while no area response has succeeded and none is in flight; both
                // columns are cleared first because getSelectArea appends.
                if (isFirstSelectArea && !isLoadingArea) {
                    selectAreaAdapter.clear();
                    selectAreaAdapterTwo.clear();
                    getSelectArea();
                }
                // Tapping the open tab again closes everything and resets the code to "0".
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
                    // Opening shows both area columns and hides the "more" panel, since the two
                    // panels share the screen space.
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

            // Closes every single-choice dropdown and greys every header; filters and list stay
            // unchanged.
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

                // The option list is rebuilt only while no type is chosen, so a chosen type keeps
                // its highlighted row. Row positions are the values sent, so the order here fixes
                // the encoding.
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

                // Same toggle rule as the area tab, with code "2" and only the type list shown
                // when opening.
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

                // Rebuilt only while no house style is chosen; row positions 1 to 6 become the
                // style value, with 0 meaning any.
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

                // Same toggle rule with code "3", showing only the house style list.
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

                // Rebuilt only while no price range is chosen; row positions 1 to 8 become
                // priceSelect, with 0 meaning any.
                if (priceLevel.equals("")) {
                    selectPriceAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
                    SelectTypeBean selectTypeBean2 = new SelectTypeBean("30万以下", false);
                    SelectTypeBean selectTypeBean3 = new SelectTypeBean("30-50万", false);
                    SelectTypeBean selectTypeBean4 = new SelectTypeBean("50-80万", false);
                    SelectTypeBean selectTypeBean5 = new SelectTypeBean("80-100万", false);
                    SelectTypeBean selectTypeBean6 = new SelectTypeBean("100-150万", false);
                    SelectTypeBean selectTypeBean7 = new SelectTypeBean("150-200万", false);
                    SelectTypeBean selectTypeBean8 = new SelectTypeBean("200-300万", false);
                    SelectTypeBean selectTypeBean9 = new SelectTypeBean("300万以上", false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    listType.add(selectTypeBean6);
                    listType.add(selectTypeBean7);
                    listType.add(selectTypeBean8);
                    listType.add(selectTypeBean9);
                    selectPriceAdapter.addData(listType);
                }

                // Same toggle rule with code "4", showing only the price list.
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

            // "More" tab: greys the other headers and toggles the separate "more" panel with code
            // "5".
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
                if (selectTabPosition.equals("5")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    // This tab and the panel's own buttons close selectMorePop. The other tabs
                    // hide it when they open their own dropdown.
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
                    // The single-choice container is always hidden when the "more" panel opens, so
                    // both never show at once.
                    selectPopLL.setVisibility(View.GONE);
                    selectMorePop.setVisibility(View.VISIBLE);
                    selectTabPosition = "5";
                    moreTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    moreIv.setImageResource(R.mipmap.stop2x);
                }
                break;

            // Closes the "more" panel without applying; toggled items stay marked in the grids and
            // show again on reopening, but the request keeps the last applied values until
            // tv_sure.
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

            // Unmarks every grid item and clears the staged choose* values. The applied
            // orientation, size, labels and decoration stay as they were, no request is sent, and
            // the panel stays open.
            case R.id.tv_reset:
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

            // Each selected grid position is sent as position plus one, joined by commas. Example:
            // orientation items at positions 1 and 4 give "2,5," and then "2,5" after the trailing
            // comma is cut; with nothing selected the filter becomes "".
            case R.id.tv_sure:
                StringBuffer stringBufferOritention = new StringBuffer();
                for (int i = 0; i < orientationAdapter.getList().size(); i++) {
                    if (orientationAdapter.getList().get(i).isType()) {
                        stringBufferOritention.append(i + 1 + ",");
                    }
                }
                if (stringBufferOritention.length() > 0) {
                    // The length check above keeps substring from running on an empty buffer.
                    chooseOrientation = stringBufferOritention.substring(0, stringBufferOritention.length() - 1);
                    Log.e("=======", "chooseOrientation:" + chooseOrientation);
                    orientation = chooseOrientation;
                } else {
                    orientation = "";
                }

                StringBuffer stringBufferSpace = new StringBuffer();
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
                // Labels are sent by their server ids (typeId from getLabelData), not by grid
                // position, so their order does not affect the request.
                for (int i = 0; i < labelAdapter.getList().size(); i++) {
                    if (labelAdapter.getList().get(i).isType()) {
                        HouseResourcesListParams.LabelIdsBean labelIdsBean = new HouseResourcesListParams.LabelIdsBean();
                        labelIdsBean.setLabel_id(labelAdapter.getList().get(i).getTypeId());
                        chooseLabelIdsBeanList.add(labelIdsBean);
                    }
                }
                // labelIdsBeanList gets its own copy, so a later tv_reset that clears
                // chooseLabelIdsBeanList does not change the labels initData sends until the user
                // confirms again.
                labelIdsBeanList = new ArrayList<>(chooseLabelIdsBeanList);

                StringBuffer stringBufferDecoration = new StringBuffer();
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
                // After applying, the panel closes, every header goes grey and the list reloads
                // from page 1.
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
                adapter.clear();
                page = 1;
                initData(1);
                break;
        }
    }

    /**
     * Fetches districts for cityId, puts a "区域" placeholder at index 0 and fills the right column
     * with "不限" plus every trading area, the same view a tap on the placeholder builds.
     */
    private void getSelectArea() {
        // Set before the call and cleared in both callbacks, so ll_area never starts a duplicate
        // request.
        isLoadingArea = true;
        SelectAreaParamsOther params = new SelectAreaParamsOther();
        params.setCityId(cityId);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getSelectAreaListOther(params).enqueue(new Callback<SelectAreaResultOther>() {
            @Override
            public void onResponse(Call<SelectAreaResultOther> call, Response<SelectAreaResultOther> response) {
                isLoadingArea = false;
                SelectAreaResultOther result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectAreaResultOther.DataBean> listBeanList = new ArrayList<>();
                        // The response list is copied into a new list so the placeholder can be
                        // inserted without changing result.getData().
                        listBeanList.addAll(result.getData());
                        List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                        SelectAreaResultOther.DataBean newBean = new SelectAreaResultOther.DataBean();
                        newBean.setDistrictname("区域");
                        newBean.setTypeOne(true);
                        listBeanList.add(0, newBean);

                        // Index 0 is the placeholder and stays selected; the loop gathers every
                        // real district's trading areas, unmarked, for the right column.
                        for (int i = 0; i < listBeanList.size(); i++) {
                            SelectAreaResultOther.DataBean bean = listBeanList.get(i);
                            if (i == 0) {
                                bean.setTypeOne(true);
                            } else {
                                bean.setTypeOne(false);
                                for (int j = 0; j < bean.getTradeList().size(); j++) {
                                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = bean.getTradeList().get(j);
                                    tradingListBean.setTypeTwo(false);
                                    tradingListBeanList.add(tradingListBean);
                                }
                            }
                        }

                        // The list always holds the placeholder here, so any response with flag 1
                        // ends the retries from ll_area.
                        if (listBeanList.size()!=0){
                            isFirstSelectArea = false;
                        }
                        selectAreaAdapter.addData(listBeanList);
                        recylerView.setAdapter(selectAreaAdapter);

                        SelectAreaResultOther.DataBean.TradeListBean tradingListBean = new SelectAreaResultOther.DataBean.TradeListBean();
                        tradingListBean.setTradingname("不限");
                        tradingListBean.setTypeTwo(true);
                        // "不限" goes to the front after the gathering loop, and the next loop
                        // leaves only it selected.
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
                        SearchSecondHandHousingActivity.this.showToast(result.getMessage());
                    }
                }
            }

            // A failure only clears the in-flight flag so the next area tap can retry; no message
            // is shown.
            @Override
            public void onFailure(Call<SelectAreaResultOther> call, Throwable t) {
                isLoadingArea = false;

            }
        });
    }


    /**
     * List order is the request encoding: tv_sure sends position plus one, so "东" becomes 1 and
     * "南北通透" becomes 10.
     */
    private void addOrientationData() {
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

    /**
     * Same encoding for size: "50以下" is sent as 1 and "200+" as 8.
     */
    private void addSpaceData() {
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

    /**
     * Builds the label grid from the server list; each option keeps its server id through
     * setTypeId, which tv_sure reads. A failure or null body leaves the grid empty and shows
     * nothing.
     */
    private void getLabelData() {
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        LabelListParams params = new LabelListParams();
        reposition.getLabelList(params).enqueue(new Callback<LabelListResult>() {
            @Override
            public void onResponse(Call<LabelListResult> call, Response<LabelListResult> response) {
                LabelListResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> typeBeanList = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getLableName(), false);
                            selectTypeBean.setTypeId(result.getData().get(i).getId());
                            typeBeanList.add(selectTypeBean);
                        }
                        labelAdapter.addData(typeBeanList);
                    } else {
                        SearchSecondHandHousingActivity.this.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LabelListResult> call, Throwable t) {

            }
        });
    }


    /**
     * Same position-plus-one encoding for decoration: "毛坯" is sent as 1 and "豪装" as 5.
     */
    private void addDecorationData() {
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

    /**
     * Fetches the user's profile before the publish screen opens and lets through only users
     * without an active agent record.
     */
    private void initPeopleData(final String managestate) {
        //获取个人信息
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        UserInfoParams params = new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        // An agentManState of "1" stores is_agent as true and blocks publishing
                        // with a toast.
                        if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && "1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())) {
                            Remember.putBoolean("is_agent", true);
                            SearchSecondHandHousingActivity.this.showToast("经纪人无法发布个人房源");
                        } else {
                            Remember.putBoolean("is_agent", false);
                            // In every other case is_agent is stored false; an agent record whose
                            // dealState is not "2" still blocks, so publishing opens only with no
                            // agent record or with dealState "2".
                            if (body.getData().getAgentInfo() != null && body.getData().getAgentInfo().getAgentMan() != null && !body.getData().getAgentInfo().getAgentMan().getDealState().equals("2")) {
                                SearchSecondHandHousingActivity.this.showToast("经纪人无法发布个人房源");
                            } else {
                                Intent intent = new Intent(SearchSecondHandHousingActivity.this, PublishPersonalHouseActivity.class);
                                intent.putExtra("managestate",managestate);
                                SearchSecondHandHousingActivity.this.startActivity(intent);
                            }
                        }
                    } else {
                        SearchSecondHandHousingActivity.this.showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // A failure just closes the dialog; the user stays on this screen with no message.
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * isActive() without arguments reports whether the input method is active for any view; the
     * keyboard is then hidden using the search field's window token.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the provider that startChat registered, so RongIM no longer holds this activity
        // as its provider once it is gone.
        RongIM.setUserInfoProvider(null, true);
        super.onDestroy();
    }

    /**
     * Rebuilds the current user's info from the rong* keys on every call and sets it as current,
     * then answers by id: the partner stored by startChat for rongtoid, the current user for
     * rongid, and null for any other id.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        if (userId == null || !userId.equals(Remember.getString("rongtoid", ""))) {
            // Covers a null id as well: the equality test fails, so null is returned.
            return userId != null && userId.equals(Remember.getString("rongid", "")) ? userInfo : null;
        }

        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo toUserInfo = null;
        // The partner info is also pushed into RongIM's cache; if that throws a
        // NullPointerException, the current user's info is returned in its place.
        try {
            toUserInfo = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri);
            RongIM.getInstance().refreshUserInfoCache(toUserInfo);
        } catch (NullPointerException e) {
            toUserInfo = userInfo;
        }

        return toUserInfo;
    }
}
