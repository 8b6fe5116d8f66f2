/*
 * Shows a paged list of house-resource entries from the server and lets the user narrow it with a
 * name search, four single-choice dropdowns (status, type, house style, price) and a "more" panel
 * with orientation, size, label and decoration choices. Each dropdown click writes its chosen code
 * into a String field, clears the list adapter, resets page to 1 and calls initData. initData
 * packs every applied filter field into one HouseResourcesManageListParams and appends the
 * returned rows. The "more" panel keeps its choices on the option beans until tv_sure copies them
 * into the applied fields. selectTabPosition records which dropdown is open, so a second tap on
 * the same tab closes it. Pull-to-refresh restarts at page 1, and load-more asks for the next
 * page.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.home.LabelListParams;
import com.obveren.zworld.domain.params.me.DeleteHouseResourcesManageParams;
import com.obveren.zworld.domain.params.me.HouseResourcesManageListParams;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.domain.result.home.LabelListResult;
import com.obveren.zworld.domain.result.me.DeletaHouseResourcesManageResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 房源管理
 */
public class ChooseHouseSourceManageActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_search)
    ImageView searchIv;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    /**
     * Despite its id, this tab and its label areaTv and arrow areaIv drive the status filter: the
     * list it opens holds status options, and its default label is reset to "状态".
     */
    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.iv_area)
    ImageView areaIv;
    /**
     * List of status options, filled by addSateData and backed by selectStateAdapter.
     */
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    /**
     * Hidden in initViews, and each close path hides it again.
     */
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;
    /**
     * List of type options, backed by selectTypeAdapter and opened by the ll_type tab.
     */
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;
    /**
     * List of house-style options, backed by selectHouseStyleAdapter.
     */
    @BindView(R.id.easyRecyclerViewHouseStyle)
    EasyRecylerView recylerViewHouseStyle;
    /**
     * List of price options, backed by selectPriceAdapter.
     */
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;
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
    /**
     * Container for the four single-choice lists; it is shown while any of them is open and hidden
     * when a choice is made or the outside area is tapped.
     */
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;
    /**
     * Separate panel for orientation, size, label and decoration; selectPopLL is hidden whenever
     * this panel opens.
     */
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
     * Area outside the dropdown; tapping it closes the open list without changing any filter.
     */
    @BindView(R.id.left_pop_view)
    View leftPopView;
    /**
     * Area outside the "more" panel; tapping it closes the panel without applying its choices.
     */
    @BindView(R.id.left_more_pop)
    View leftMorePop;
    /**
     * Main list of house entries; its pull-to-refresh and load-more callbacks drive paging.
     */
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Status options; the clicked row's index becomes houseStatus, with index 0 meaning no filter.
     */
    private SelectTypeAdapter selectStateAdapter;
    /**
     * Which dropdown is open: "0" none, "1" status, "2" type, "3" house style, "4" price, "5" the
     * more panel.
     */
    private String selectTabPosition = "0";
    private SelectTypeAdapter selectTypeAdapter;
    private SelectHouseStyleAdapter selectHouseStyleAdapter;
    private SelectPriceAdapter selectPriceAdapter;
    private SelectOrientationAdapter orientationAdapter;
    private SelectOrientationAdapter spaceAdapter;
    private SelectOrientationAdapter labelAdapter;
    private SelectOrientationAdapter decorationAdapter;
    private ChooseHousingManagementAdapter adapter;
    /**
     * Last page requested, starting at 1; load-more raises it, and initData's callbacks lower it
     * again when that page fails.
     */
    private int page = 1;
    /**
     * Name search text sent as floorname; set only when the keyboard search action fires, and ""
     * means no name filter.
     */
    private String pro_name = "";
    /**
     * Type filter as the option index in text, such as "2"; "" when 不限 is chosen or nothing has
     * been picked.
     */
    private String pro_type = "";
    /**
     * Status filter as the option index in text; "" for no filter.
     */
    private String houseStatus = "";
    /**
     * House-style filter as the option index in text; "" for no filter.
     */
    private String houseStyle = "";
    /**
     * Sent as adcode; starts as "".
     */
    private String cityId = "";
    /**
     * Sent as districtid; starts as "".
     */
    private String districtId = "";
    /**
     * Sent as tradingid; starts as "".
     */
    private String tradingId = "";
    /**
     * Price filter as the option index in text; "" for no filter.
     */
    private String priceLevel = "";
    /**
     * Applied orientation filter: a comma list of 1-based option numbers, such as "1,3", or "" for
     * none. It changes only on tv_sure.
     */
    private String orientation = "";
    /**
     * Working orientation value built on tv_sure and cleared on tv_reset.
     */
    private String chooseOrientation = "";
    /**
     * Applied size filter: one 1-based option number, or "".
     */
    private String space = "";
    /**
     * Working size value rebuilt on tv_sure and cleared on tv_reset.
     */
    private String chooseSpace = "";
    /**
     * Applied decoration filter: one 1-based option number, or "".
     */
    private String decoration = "";
    /**
     * Working decoration value rebuilt on tv_sure and cleared on tv_reset.
     */
    private String chooseDecoration = "";
    /**
     * Label ids that initData sends; tv_sure replaces this list with a fresh copy.
     */
    private List<HouseResourcesManageListParams.LabelIdsBean> labelIdsBeanList = new ArrayList<>();
    /**
     * Label ids gathered from the label panel on tv_sure, and cleared on tv_reset.
     */
    private List<HouseResourcesManageListParams.LabelIdsBean> chooseLabelIdsBeanList = new ArrayList<>();
    /**
     * Listing category sent as hr_category and handed to the list adapter. If the intent lacks the
     * "type" extra, getStringExtra returns null and concatenation then yields the text "null".
     */
    private String type = "1";

    @Override
    protected int setLayoutId() {
        // Layout holding the toolbar, the filter tabs, the dropdown lists, the more panel and the
        // refreshable list.
        return R.layout.activity_choose_housing_management;
    }

    @Override
    public void initVariables() {
        // Reads the category before initViews builds the list adapter and sends the first request,
        // both of which use it.
        type = getIntent().getStringExtra("type");
    }

    /**
     * Order matters: ButterKnife.bind fills the view fields that initView uses. initView creates
     * the adapters that initData's callback and the option loaders below write into.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("房源管理");
        initView();
        recylerViewRight.setVisibility(View.GONE);
        // First page with every filter empty.
        initData(1);
        // Fills the status list. Type, house style and price are filled only when their tab is
        // first opened.
        addSateData();
        addOrientationData();
        addSpaceData();
        // Label options arrive later from the server; until then the label panel is empty and
        // tv_sure collects no label ids.
        getLabelData();
        addDecorationData();
    }

    /**
     * Wires the search box, builds each filter list with its click handler, and sets up the main
     * list's adapter and paging callbacks. Every handler reads or writes the filter fields that
     * initData later sends.
     */
    private void initView() {
        // Runs a search on the keyboard's search action or on an Enter key event.
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter key delivers both a down and an up event. Only the down
                    // event searches, and the up event is consumed with true so the search runs
                    // once per key press.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // An empty box clears the name filter, so searching with no text lists
                    // everything under the other filters.
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        pro_name = "";
                    } else {
                        pro_name = inputSearchEt.getText().toString();
                    }
                    // Clearing the adapter and going back to page 1 makes the new results replace
                    // the old rows rather than append to them.
                    page = 1;
                    adapter.clear();
                    initData(1);
                    // Returning true tells the editor that the action was handled.
                    flag=true;
                }
                return flag;
            }
        });
        // Status dropdown: single choice, with index 0 (不限) meaning no status filter.
        selectStateAdapter = new SelectTypeAdapter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectStateAdapter);
        selectStateAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                // Marks only the clicked option as chosen, so exactly one status bean is selected
                // after each click.
                for (int i = 0; i < selectStateAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = selectStateAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                // Puts the tab back to its closed look (gray text, down arrow), since the list
                // closes below.
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                // Index 0 restores the tab's default title and drops the filter. Any other index
                // is sent as-is; tapping 流通 at index 2, for example, sets houseStatus to "2".
                if (position == 0) {
                    areaTv.setText("状态");
                    houseStatus = "";
                } else {
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    houseStatus = position + "";
                }
                // Hands the updated bean back to the adapter at its position.
                selectStateAdapter.setPositionData(selectStateAdapter.getList().get(position), position);
                // Closes every dropdown list and the container, and marks no tab as open.
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                // A new status means a new query, so the list restarts from page 1.
                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        // Type dropdown, handled like status; for example, 商业 at index 2 gives pro_type "2", and
        // 不限 at 0 gives "".
        selectTypeAdapter = new SelectTypeAdapter(this);
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                // Marks only the clicked type as chosen.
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
                // Index 0 restores the "类型" title and clears the type filter.
                if (position == 0) {
                    typeTv.setText("类型");
                    pro_type = "";
                } else {
                    typeTv.setText(holder.areaNameTv.getText().toString());
                    pro_type = position + "";
                }
                selectTypeAdapter.setPositionData(selectTypeAdapter.getList().get(position), position);
                // Closes the dropdown and reloads from page 1 with the new type.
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

        // House-style dropdown, handled like status; for example, 二居室 at index 2 gives houseStyle
        // "2".
        selectHouseStyleAdapter = new SelectHouseStyleAdapter(this);
        recylerViewHouseStyle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewHouseStyle.setAdapter(selectHouseStyleAdapter);
        selectHouseStyleAdapter.onItemClick(new SelectHouseStyleAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectHouseStyleAdapter.SelectAreaViewHolder holder, int position) {
                // Marks only the clicked house style as chosen.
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
                // Index 0 restores the "户型" title and clears the house-style filter.
                if (position == 0) {
                    houseStyleTv.setText("户型");
                    houseStyle = "";
                } else {
                    houseStyleTv.setText(holder.areaNameTv.getText().toString());
                    houseStyle = position + "";
                }
                selectHouseStyleAdapter.setPositionData(selectHouseStyleAdapter.getList().get(position), position);
                // Closes the dropdown and reloads from page 1 with the new house style.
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

        // Price dropdown, handled like status; for example, "1000-1500" at index 2 gives
        // priceLevel "2".
        selectPriceAdapter = new SelectPriceAdapter(this);
        recylerViewPrice.setLayoutManager(new LinearLayoutManager(this));
        recylerViewPrice.setAdapter(selectPriceAdapter);
        selectPriceAdapter.onItemClick(new SelectPriceAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectPriceAdapter.SelectAreaViewHolder holder, int position) {
                // Marks only the clicked price range as chosen.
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
                // Index 0 restores the "价位" title and clears the price filter.
                if (position == 0) {
                    priceTv.setText("价位");
                    priceLevel = "";
                } else {
                    priceTv.setText(holder.areaNameTv.getText().toString());
                    priceLevel = position + "";
                }
                selectPriceAdapter.setPositionData(selectPriceAdapter.getList().get(position), position);
                // Closes the dropdown and reloads from page 1 with the new price range.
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


        // Orientation options in a three-column grid. Several may be chosen at once; a click only
        // flips the bean's flag, and nothing is applied until tv_sure.
        orientationAdapter = new SelectOrientationAdapter(this);
        moreOrientationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreOrientationRecyclerView.setAdapter(orientationAdapter);
        orientationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = orientationAdapter.getList().get(position);
                // Toggles the clicked option, so a second click on it unselects it.
                if (!selectTypeBean.isType()) {
                    selectTypeBean.setType(true);
                } else {
                    selectTypeBean.setType(false);
                }
                orientationAdapter.setPositionData(orientationAdapter.getList().get(position), position);
            }
        });

        // Size options in a three-column grid. Choice is single: clicking marks only that option,
        // and clicking it again keeps it chosen, so only tv_reset clears it.
        spaceAdapter = new SelectOrientationAdapter(this);
        moreSpaceRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreSpaceRecyclerView.setAdapter(spaceAdapter);
        spaceAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                // Leaves the clicked size as the only chosen bean, which tv_sure later reads as a
                // single number.
                for (int i = 0; i < spaceAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = spaceAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                spaceAdapter.setPositionData(spaceAdapter.getList().get(position), position);
            }
        });

        // Label options from getLabelData; multi-select toggles like orientation, with each bean
        // carrying the server label id in typeId.
        labelAdapter = new SelectOrientationAdapter(this);
        moreLabelRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreLabelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = labelAdapter.getList().get(position);
                // Toggles the clicked label on or off.
                if (!selectTypeBean.isType()) {
                    selectTypeBean.setType(true);
                } else {
                    selectTypeBean.setType(false);
                }
                labelAdapter.setPositionData(labelAdapter.getList().get(position), position);

            }
        });

        // Decoration options in a three-column grid; single choice like size, applied on tv_sure.
        decorationAdapter = new SelectOrientationAdapter(this);
        moreDecorationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moreDecorationRecyclerView.setAdapter(decorationAdapter);
        decorationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                // Leaves the clicked decoration as the only chosen bean.
                for (int i = 0; i < decorationAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = decorationAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                decorationAdapter.setPositionData(decorationAdapter.getList().get(position), position);
            }
        });


        // Main list adapter, given the activity twice and the category as text.
        adapter = new ChooseHousingManagementAdapter(this, this, "" + type);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, ends the refresh indicator, then reloads from page 1 with the
                // current filters.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        // Clearing before the reload keeps page-1 rows from being appended after
                        // the old rows.
                        adapter.clear();
                        page = 1;
                        initData(page);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request is sent, and a network failure in
                // initData steps it back again.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the load-more indicator before the request, so the loading dialog
                        // is the only sign of the request in progress.
                        refreshRecyclerView.setLoadMoreComplete();
                        page += 1;
                        initData(page);
                    }
                }, 500);
            }
        });
    }

    /**
     * Sends one page request built from the applied filter fields and appends the rows on success.
     * The parameter page hides the field of the same name; the callbacks compare the two to tell
     * whether the field still points at this request. For example, after load-more raises the
     * field to 3 and page 3 fails, the field drops to 2. If a refresh has already reset the field
     * to 1, the failed page-3 result leaves it alone. Callers must clear the adapter first when
     * they want a fresh list.
     */
    private void initData(final int page) {
        // The loading dialog shown here is dismissed in both callbacks.
        DialogManager.showLoading(this);
        HouseResourcesManageListParams params = new HouseResourcesManageListParams();
        params.setToken(getToken());
        // The server takes every value as text, so the page number is sent as a string, such as
        // "2".
        params.setPage(page + "");
        params.setStatus(houseStatus);
        params.setAdcode(cityId);
        params.setDecorate(decoration);
        params.setDistrictid(districtId);
        params.setFloorname(pro_name);
        params.setHousetype(pro_type);
        // The category from the intent; a null value is sent as "null".
        params.setHr_category(type+"");
        params.setOrientations(orientation);
        params.setPriceSelect(priceLevel);
        params.setTradingid(tradingId);
        params.setStyle(houseStyle);
        params.setSize(space);
        // Sends the applied labels from the last tv_sure, not the panel's current selections.
        params.setLabel_ids(labelIdsBeanList);
        // Builds a fresh service from the Retrofit instance on each request.
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<HouseResourcesListResult> call = meReposition.getHouseResourcesManageList(params);
        call.enqueue(new Callback<HouseResourcesListResult>() {
            @Override
            public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                DialogManager.dimissDialog();
                // Retrofit returns a null body for a non-2xx response. That case, like onFailure,
                // dismisses the loading dialog and leaves the list as it was. It and any flag
                // other than 1 give a load-more's page back.
                HouseResourcesListResult result = response.body();
                // For example, field 4 with a flag-0 answer to request 4 sets the field to 3. A
                // page-1 request never steps back, so the counter stays at least 1.
                if ((result == null || result.getFlag() != 1) && page > 1 && ChooseHouseSourceManageActivity.this.page == page) {
                    ChooseHouseSourceManageActivity.this.page -= 1;
                }
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Appends rows after whatever the adapter holds, which the caller has
                        // already cleared for a new query.
                        adapter.addData(result.getData());
                    } else {
                        // A reply whose flag is not 1 shows the server's message and adds nothing.
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                DialogManager.dimissDialog();
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1 && ChooseHouseSourceManageActivity.this.page == page) {
                    ChooseHouseSourceManageActivity.this.page -= 1;
                }
            }
        });
    }

    /**
     * 删除
     *
     * @param position
     * @param agent_houseid
     */
    private void deleteItem(final int position, String agent_houseid) {
        // Asks the server to delete the entry with this agent_houseid. With flag 1, it removes the
        // row at the position captured when the call was made. No loading dialog is shown, and
        // onFailure does nothing, so a network error leaves the row in place without a message.
        DeleteHouseResourcesManageParams params = new DeleteHouseResourcesManageParams();
        params.setToken(getToken());
        params.setAgent_houseid(agent_houseid);
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<DeletaHouseResourcesManageResult> call = meReposition.deleteHouseResourcesManageList(params);
        call.enqueue(new Callback<DeletaHouseResourcesManageResult>() {
            @Override
            public void onResponse(Call<DeletaHouseResourcesManageResult> call, Response<DeletaHouseResourcesManageResult> response) {
                // A null body (a non-2xx reply) does nothing.
                DeletaHouseResourcesManageResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Removes only that row locally; the list is not reloaded.
                        adapter.removePositionData(position);
                        showToast("删除成功");
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletaHouseResourcesManageResult> call, Throwable t) {

            }
        });
    }

    /**
     * 刷新
     *
     * @param position
     * @param agent_houseid
     */
    private void refreshItem(int position, String agent_houseid) {
        // Posts agent_houseid to the refresh endpoint, reusing the delete parameter and result
        // types. With flag 1, it reloads the whole list from page 1 so the entry's new state
        // shows, rather than updating the row in place.
        DeleteHouseResourcesManageParams params = new DeleteHouseResourcesManageParams();
        params.setToken(getToken());
        params.setAgent_houseid(agent_houseid);
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<DeletaHouseResourcesManageResult> call = meReposition.refreshHouseResourcesManageList(params);
        call.enqueue(new Callback<DeletaHouseResourcesManageResult>() {
            @Override
            public void onResponse(Call<DeletaHouseResourcesManageResult> call, Response<DeletaHouseResourcesManageResult> response) {
                // A null body does nothing; a flag other than 1 shows the server's message.
                DeletaHouseResourcesManageResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Clear, reset page, then reload; the same order used by every fresh query
                        // in this class.
                        adapter.clear();
                        page = 1;
                        initData(page);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletaHouseResourcesManageResult> call, Throwable t) {

            }
        });
    }

    /**
     * One handler for the back button, the search icon, the five filter tabs, the two outside
     * areas and the more panel's reset and confirm buttons.
     */
    @OnClick({R.id.back, R.id.iv_search, R.id.left_pop_view, R.id.left_more_pop, R.id.ll_area, R.id.ll_type, R.id.ll_house_style, R.id.ll_price, R.id.ll_more, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_search:
                // Reloads page 1 with the name last submitted from the keyboard; pro_name is not
                // reread from the box here.
                adapter.clear();
                page = 1;
                initData(1);
                break;
            case R.id.ll_area:
                // Each tab first hides the keyboard and resets the other tabs to their closed
                // look.
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);
                // Status tab already open ("1"): close everything. Otherwise open the status list
                // and hide the more panel.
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
                    // Shows the status list inside the container and gives the tab its open look
                    // (green text, stop icon).
                    recylerView.setVisibility(View.VISIBLE);
                    selectMorePop.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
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
                // While no type is applied, the six type options are rebuilt on every opening with
                // 不限 selected. Once a type is chosen, the list and its selection are kept as they
                // are.
                if (pro_type.equals("")) {
                    selectTypeAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean s1 = new SelectTypeBean("不限", true);
                    SelectTypeBean s2 = new SelectTypeBean("住宅", false);
                    SelectTypeBean s3 = new SelectTypeBean("商业", false);
                    SelectTypeBean s4 = new SelectTypeBean("车位", false);
                    SelectTypeBean s5 = new SelectTypeBean("别墅", false);
                    SelectTypeBean s6 = new SelectTypeBean("写字楼", false);
                    listType.add(s1);
                    listType.add(s2);
                    listType.add(s3);
                    listType.add(s4);
                    listType.add(s5);
                    listType.add(s6);
                    selectTypeAdapter.addData(listType);

                }
                // Second tap on an open type tab ("2") closes it; otherwise the type list is shown
                // alone.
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
                    // Shows only the type list, hides the more panel, and records tab "2".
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
                // While no house style is applied, the six house-style options are rebuilt on each
                // opening with 不限 selected.
                if (houseStyle.equals("")) {
                    selectHouseStyleAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean s1 = new SelectTypeBean("不限", true);
                    SelectTypeBean s2 = new SelectTypeBean("一居室", false);
                    SelectTypeBean s3 = new SelectTypeBean("二居室", false);
                    SelectTypeBean s4 = new SelectTypeBean("三居室", false);
                    SelectTypeBean s5 = new SelectTypeBean("四居室", false);
                    SelectTypeBean s6 = new SelectTypeBean("五居室", false);
                    listType.add(s1);
                    listType.add(s2);
                    listType.add(s3);
                    listType.add(s4);
                    listType.add(s5);
                    listType.add(s6);
                    selectHouseStyleAdapter.addData(listType);

                }
                // Second tap on an open house-style tab ("3") closes it; otherwise its list is
                // shown alone.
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
                // While no price is applied, the six price options are rebuilt on each opening
                // with 不限 selected.
                if (priceLevel.equals("")) {
                    selectPriceAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean s1 = new SelectTypeBean("不限", true);
                    SelectTypeBean s2 = new SelectTypeBean("1000以内", false);
                    SelectTypeBean s3 = new SelectTypeBean("1000-1500", false);
                    SelectTypeBean s4 = new SelectTypeBean("1500-2000", false);
                    SelectTypeBean s5 = new SelectTypeBean("2000-3000", false);
                    SelectTypeBean s6 = new SelectTypeBean("3000以上", false);
                    listType.add(s1);
                    listType.add(s2);
                    listType.add(s3);
                    listType.add(s4);
                    listType.add(s5);
                    listType.add(s6);
                    selectPriceAdapter.addData(listType);

                }
                // Second tap on an open price tab ("4") closes it; otherwise its list is shown
                // alone.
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
                // The more panel is separate from selectPopLL. Opening it hides the dropdown
                // container, and closing it hides both.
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
                    // Hides the dropdown container so only the more panel is visible, then records
                    // tab "5".
                    selectPopLL.setVisibility(View.GONE);
                    selectMorePop.setVisibility(View.VISIBLE);
                    selectTabPosition = "5";
                    moreTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    moreIv.setImageResource(R.mipmap.stop2x);
                }

                break;
            // Tapping outside closes every dropdown list and resets every tab's look; applied
            // filters and the list stay as they are.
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
            // Closes the more panel without applying. Bean selections stay, so reopening shows the
            // same marks while the applied values are unchanged.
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
            // Unselects every option in the more panel and clears the working values. The applied
            // orientation, size, label and decoration fields stay unchanged, and the list is not
            // reloaded; those take effect only on tv_sure.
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
            case R.id.tv_sure:
                // Collects chosen orientations as 1-based numbers, each followed by a comma. For
                // example, choosing 东 (index 0) and 西 (index 2) builds "1,3,".
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < orientationAdapter.getList().size(); i++) {
                    if (orientationAdapter.getList().get(i).isType()) {
                        buf.append((i + 1) + ",");
                    }
                }
                // Drops the trailing comma, so "1,3," becomes "1,3". With nothing chosen, the
                // filter is cleared.
                if (buf.length() > 0) {
                    chooseOrientation = buf.substring(0, buf.length() - 1);
                    Log.e("=======", "chooseOrientation:" + chooseOrientation);
                    orientation = chooseOrientation;
                } else {
                    orientation = "";
                }

                // Size is sent as one 1-based number, unlike the dropdowns, where index 0 is 不限.
                // For example, 70-90 at index 2 gives "3", and no choice gives "".
                chooseSpace="";
                for (int i = 0; i < spaceAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = spaceAdapter.getList().get(i);
                    if (selectTypeBean.isType()){
                        chooseSpace=(i+1)+"";
                    }
                }
                space = chooseSpace;

                // Each chosen label becomes a LabelIdsBean holding the server id stored in its
                // typeId.
                chooseLabelIdsBeanList.clear();
                for (int i = 0; i < labelAdapter.getList().size(); i++) {
                    if (labelAdapter.getList().get(i).isType()) {
                        HouseResourcesManageListParams.LabelIdsBean labelIdsBean = new HouseResourcesManageListParams.LabelIdsBean();
                        labelIdsBean.setLabel_id(labelAdapter.getList().get(i).getTypeId());
                        chooseLabelIdsBeanList.add(labelIdsBean);
                    }
                }
                // The applied list is a separate copy, so later changes made through
                // chooseLabelIdsBeanList do not reach labelIdsBeanList, which initData sends with
                // every request.
                labelIdsBeanList = new ArrayList<>(chooseLabelIdsBeanList);


                // Decoration uses the same 1-based number; for example, 精装 at index 3 gives "4".
                chooseDecoration = "";
                for (int i = 0; i < decorationAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = decorationAdapter.getList().get(i);
                    if (selectTypeBean.isType()){
                        chooseDecoration=(i+1)+"";
                    }
                }
                decoration = chooseDecoration;
                // Closes the panel and resets every tab to its closed look.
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
                // Applies the new panel values by reloading from page 1.
                adapter.clear();
                page = 1;
                initData(1);
                break;
        }
    }


    /**
     * 状态数据
     */
    private void addSateData() {
        // Five status options with 不限 preselected at index 0, so indexes 1 to 4 become status
        // codes 1 to 4 when clicked.
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean s1 = new SelectTypeBean("不限", true);
        SelectTypeBean s2 = new SelectTypeBean("推广", false);
        SelectTypeBean s3 = new SelectTypeBean("流通", false);
        SelectTypeBean s4 = new SelectTypeBean("暂停", false);
        SelectTypeBean s5 = new SelectTypeBean("成交", false);
        typeBeanList.add(s1);
        typeBeanList.add(s2);
        typeBeanList.add(s3);
        typeBeanList.add(s4);
        typeBeanList.add(s5);
        selectStateAdapter.addData(typeBeanList);
    }

    /**
     * 方向数据
     */
    private void addOrientationData() {
        // Ten orientation options, none preselected; tv_sure turns them into numbers 1 to 10.
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean s1 = new SelectTypeBean("东", false);
        SelectTypeBean s2 = new SelectTypeBean("南", false);
        SelectTypeBean s3 = new SelectTypeBean("西", false);
        SelectTypeBean s4 = new SelectTypeBean("北", false);
        SelectTypeBean s5 = new SelectTypeBean("东南", false);
        SelectTypeBean s6 = new SelectTypeBean("东西", false);
        SelectTypeBean s7 = new SelectTypeBean("东北", false);
        SelectTypeBean s8 = new SelectTypeBean("西南", false);
        SelectTypeBean s9 = new SelectTypeBean("西北", false);
        SelectTypeBean s10 = new SelectTypeBean("南北通透", false);
        typeBeanList.add(s1);
        typeBeanList.add(s2);
        typeBeanList.add(s3);
        typeBeanList.add(s4);
        typeBeanList.add(s5);
        typeBeanList.add(s6);
        typeBeanList.add(s7);
        typeBeanList.add(s8);
        typeBeanList.add(s9);
        typeBeanList.add(s10);
        orientationAdapter.addData(typeBeanList);
    }

    /**
     * 面积数据
     */
    private void addSpaceData() {
        // Eight size ranges, none preselected; tv_sure turns them into numbers 1 to 8.
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean s1 = new SelectTypeBean("50以下", false);
        SelectTypeBean s2 = new SelectTypeBean("50-70", false);
        SelectTypeBean s3 = new SelectTypeBean("70-90", false);
        SelectTypeBean s4 = new SelectTypeBean("90-110", false);
        SelectTypeBean s5 = new SelectTypeBean("110-130", false);
        SelectTypeBean s6 = new SelectTypeBean("130-150", false);
        SelectTypeBean s7 = new SelectTypeBean("150-200", false);
        SelectTypeBean s8 = new SelectTypeBean("200+", false);
        typeBeanList.add(s1);
        typeBeanList.add(s2);
        typeBeanList.add(s3);
        typeBeanList.add(s4);
        typeBeanList.add(s5);
        typeBeanList.add(s6);
        typeBeanList.add(s7);
        typeBeanList.add(s8);
        spaceAdapter.addData(typeBeanList);
    }

    /**
     * 标签数据
     */
    private void getLabelData() {
        // Requests the label list with empty parameters. On flag 1, each label becomes an
        // unselected bean with the server id in typeId, which tv_sure later sends as label_id. On
        // failure, nothing is added and no message is shown.
        HomeReposition homeReposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        LabelListParams params = new LabelListParams();
        Call<LabelListResult> call = homeReposition.getLabelList(params);
        call.enqueue(new Callback<LabelListResult>() {
            @Override
            public void onResponse(Call<LabelListResult> call, Response<LabelListResult> response) {
                LabelListResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> typeBeanList = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Uses the label's name as the option text and keeps its id alongside.
                            SelectTypeBean s1 = new SelectTypeBean(result.getData().get(i).getLableName(), false);
                            s1.setTypeId(result.getData().get(i).getId());
                            typeBeanList.add(s1);
                        }
                        labelAdapter.addData(typeBeanList);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LabelListResult> call, Throwable t) {

            }
        });
    }

    /**
     * 装修数据
     */
    private void addDecorationData() {
        // Five decoration options, none preselected; tv_sure turns them into numbers 1 to 5.
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean s1 = new SelectTypeBean("毛坯", false);
        SelectTypeBean s2 = new SelectTypeBean("简装", false);
        SelectTypeBean s3 = new SelectTypeBean("中装", false);
        SelectTypeBean s4 = new SelectTypeBean("精装", false);
        SelectTypeBean s5 = new SelectTypeBean("豪装", false);
        typeBeanList.add(s1);
        typeBeanList.add(s2);
        typeBeanList.add(s3);
        typeBeanList.add(s4);
        typeBeanList.add(s5);
        decorationAdapter.addData(typeBeanList);
    }

    private void hideSoft() {
        // Hides the keyboard via the search box's window token, and only when the input method
        // reports it is active.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm.isActive()) {
            // 如果开启
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(), 0);
            // 关闭软键盘
        }
    }
}
