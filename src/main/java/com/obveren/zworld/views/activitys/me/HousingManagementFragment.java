/*
 * Shows the signed-in user's own house listings, for rent or for sale depending on the arguments,
 * in a paged pull-to-refresh list with a name search, four single-choice filter dropdowns and a
 * multi-choice "more" panel. Every filter, search or refresh path writes the chosen values into
 * string fields, clears the list adapter, sets page to 1 and calls initData, which copies those
 * fields into one request and appends the returned rows. selectTabPosition records which dropdown
 * is open, so tapping the same tab again closes it. Row buttons delete, refresh, change the status
 * of or share a listing. An EventBus event reloads the whole list.
 */
package com.obveren.zworld.views.activitys.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.event.RefreshEditHouseManageEvent;
import com.obveren.zworld.domain.params.home.LabelListParams;
import com.obveren.zworld.domain.params.me.DeleteHouseResourcesManageParams;
import com.obveren.zworld.domain.params.me.HouseResourcesManageListParams;
import com.obveren.zworld.domain.params.me.UpdateHouseStateParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.domain.result.home.LabelListResult;
import com.obveren.zworld.domain.result.me.DeletaHouseResourcesManageResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.views.widght.MyThirdSharePopWindow;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function 从房源管理找房的fragment
 */
public class HousingManagementFragment extends CustomBaseFragment {

    /**
     * Tapping this icon runs the same page-1 search as the keyboard search action, through the
     * iv_search case in onClick.
     */
    @BindView(R.id.iv_search)
    ImageView searchIv;

    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;

    /**
     * Parent used only for inflating the empty-list header, and the anchor view that openShare
     * finds again through getView() to place the share popup.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Holds the loaded listing rows. The empty-list view is added to it as a header, so the header
     * sits above the first row and is shown or hidden from initData.
     */
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    //筛选弹窗
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;

    /**
     * Tapping this area beside the open dropdown closes every single-choice list (case
     * left_pop_view) and keeps all applied filters as they are.
     */
    @BindView(R.id.left_pop_view)
    View leftPopView;

    /**
     * The "more" panel that holds the four multi-choice grids. It is shown on its own, outside
     * selectPopLL, and only while selectTabPosition is "5".
     */
    @BindView(R.id.select_more_pop)
    LinearLayout selectMorePop;

    /**
     * Tapping beside the "more" panel closes it without applying anything. Ticks already made stay
     * on the beans, so they are still shown next time the panel opens, but they reach a request
     * only through tv_sure.
     */
    @BindView(R.id.left_more_pop)
    View leftMorePop;

    /**
     * List for the status filter, opened by the tab whose ids are named "area" (selectTabPosition
     * "1").
     */
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;

    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;

    /**
     * List for the property-type filter, opened with selectTabPosition "2" and filled the first
     * time the type tab is tapped.
     */
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;

    /**
     * List for the room-count filter, opened with selectTabPosition "3".
     */
    @BindView(R.id.easyRecyclerViewHouseStyle)
    EasyRecylerView recylerViewHouseStyle;

    /**
     * List for the price filter, opened with selectTabPosition "4".
     */
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;

    //搜索条件选择
    @BindView(R.id.ll_area)
    LinearLayout areaLL;

    /**
     * The views whose ids are named "area" label the status filter. The status listener writes
     * "状态" or the chosen status text into areaTv, and the tab handlers switch areaIv between the
     * down and open arrows.
     */
    @BindView(R.id.iv_area)
    ImageView areaIv;

    @BindView(R.id.tv_area)
    TextView areaTv;

    @BindView(R.id.ll_type)
    LinearLayout typeLL;

    @BindView(R.id.iv_type)
    ImageView typeIv;

    @BindView(R.id.tv_type)
    TextView typeTv;

    @BindView(R.id.ll_house_style)
    LinearLayout houseStyleLL;

    @BindView(R.id.iv_house_style)
    ImageView houseStyleIv;

    @BindView(R.id.tv_house_style)
    TextView houseStyleTv;

    @BindView(R.id.ll_price)
    LinearLayout priceLL;

    @BindView(R.id.iv_price)
    ImageView priceIv;

    @BindView(R.id.tv_price)
    TextView priceTv;

    /**
     * The fifth tab, which opens and closes the "more" panel instead of a single list.
     */
    @BindView(R.id.ll_more)
    LinearLayout moreLL;

    @BindView(R.id.iv_more)
    ImageView moreIv;

    @BindView(R.id.tv_more)
    TextView moreTv;

    /**
     * Three-column grid of orientation options. A tap toggles one option, and values are sent only
     * after tv_sure.
     */
    @BindView(R.id.easyRecyclerView_more_orientation)
    EasyRecylerView moreOrientationRecyclerView;

    /**
     * Three-column grid of floor-area ranges, read on tv_sure as 1-based positions.
     */
    @BindView(R.id.easyRecyclerView_more_space)
    EasyRecylerView moreSpaceRecyclerView;

    /**
     * Three-column grid of decoration grades, read on tv_sure as 1-based positions.
     */
    @BindView(R.id.easyRecyclerView_more_decoration)
    EasyRecylerView moreDecorationRecyclerView;

    /**
     * Three-column grid of labels loaded from the server by getLabelData. On confirm it sends each
     * ticked label's server id, not its position.
     */
    @BindView(R.id.easyRecyclerView_more_label)
    EasyRecylerView moreLabelRecyclerView;

    /**
     * The four single-choice adapters hold SelectTypeBean rows whose type flag marks the chosen
     * row. Position 0 is always "不限" and clears its filter. Any other position n is sent as the
     * string n.
     */
    private SelectTypeAdapter selectStateAdapter;
    private SelectTypeAdapter selectTypeAdapter;
    private SelectHouseStyleAdapter selectHouseStyleAdapter;
    private SelectPriceAdapter selectPriceAdapter;

    /**
     * The four multi-choice adapters share SelectOrientationAdapter. A tap only flips the tapped
     * bean's flag, and the flags are turned into request values in the tv_sure case.
     */
    private SelectOrientationAdapter orientationAdapter;
    private SelectOrientationAdapter spaceAdapter;
    private SelectOrientationAdapter decorationAdapter;
    private SelectOrientationAdapter labelAdapter;

    /**
     * Holds every row loaded so far across pages. The delete, refresh, status and share callbacks
     * read rows back from getList() by the position they are given.
     */
    private HousingManagementAdapter adapter;

    /**
     * "0" means no dropdown is open. "1" to "5" mean status, type, room count, price and more.
     * Each tab handler compares against its own value to decide whether to close or open.
     */
    private String selectTabPosition = "0";
    // 需要的一些参数
    private int page = 1;
    // Moves on with every request for page 1, so an answer to an older list is dropped.
    private int loadGeneration;
    /**
     * Typed search text. The TextWatcher updates it on every keystroke, so a filter change or
     * pull-to-refresh also searches with the current text even if search was never pressed.
     */
    private String pro_name = ""; // 楼盘名称
    /**
     * Property-type filter. "" for none, otherwise "1" to "5" from the type list position, the
     * same codes the share text maps back to type names.
     */
    private String pro_type = ""; // 物业类别
    /**
     * Status filter. "" for none, otherwise "1" to "4" from the status list position.
     */
    private String houseStatus = ""; //房源状态
    /**
     * Room-count filter. "" for none, otherwise "1" to "6" from the seven-entry room list.
     */
    private String houseStyle = ""; // 户型
    /**
     * Sent with every list request by initData. The three location ids start as "" and only the
     * request builder reads them.
     */
    private String cityId = ""; // 城市id
    private String districtId = ""; // 区域id
    private String tradingId = ""; // 商圈id

    //更多筛选
    private String priceLevel = ""; // 价格等级   1 1000以内   2 1000-1500   3 1500-2000   4 2000-3000   5 3000以上
    /**
     * Applied orientation filter sent by initData. Example: ticking 南 (index 1) and 西北 (index 8)
     * and confirming gives "2,9".
     */
    private String orientation = ""; // 朝向   多条   选中位置加1，以，分割   1 东  2 南  3 西 4 北 5 东南  6 东西 7东北 8西南 9 西北 10 南北通透
    /**
     * Last built orientation string. tv_sure sets it and orientation together, while tv_reset
     * clears only this one, so a reset changes nothing in the request until the next confirm.
     */
    private String chooseOrientation = "";
    /**
     * Applied floor-area filter. Example: ticking the first and last of the eight ranges gives
     * "1,8".
     */
    private String space = ""; // 面积   多条   选中位置加1，以，分割   1 50以下  2 50-70  3 70-90  4 90-110  5 110-130   6 130-150   7  150-200   8 200以上
    private String chooseSpace = "";
    /**
     * Applied decoration filter. Example: ticking 简装 and 精装 (indexes 1 and 3) gives "2,4".
     */
    private String decoration = ""; // 装修   选中位置加1，以，分割   1 毛坯  2 简装  3 中装  4 精装  5 豪装
    private String chooseDecoration = "";
    /**
     * Applied label filter handed to every request. tv_sure replaces it with a fresh list, so
     * clearing the working list later leaves this one unchanged.
     */
    private List<HouseResourcesManageListParams.LabelIdsBean> labelIdsBeanList = new ArrayList<>();
    /**
     * Working label list, rebuilt from the ticked grid beans on confirm and emptied on reset.
     */
    private List<HouseResourcesManageListParams.LabelIdsBean> chooseLabelIdsBeanList = new ArrayList<>();

    /**
     * Set from the "find-1" argument: "0" gives 1 and "1" gives 2, and any other value keeps 1. It
     * is sent as hr_category, passed to the row adapter, and chooses the price unit and link path
     * in the share text.
     */
    private int type = 1; // 类型为租房和售房   1为租，2为售房

    /**
     * Read from the arguments before initView, because initView passes it to the row adapter's
     * constructor.
     */
    private String msgChooseType = ""; // 传给列表适配器的选择类型

    /**
     * A new popup is created for every share, replacing the previous one.
     */
    private MyThirdSharePopWindow sharePopWindow;

    /**
     * Header inflated once in initView. Only its inner ll_no_container is toggled, so the header
     * row stays in the list while its content is shown or hidden.
     */
    private View emptyView;
    private LinearLayout ll_no_container;

    /**
     * args must not be null, since the key is put into it directly. initFragmentData also calls
     * equals on its "find-1" string, so callers are expected to put that key in as well.
     */
    public static HousingManagementFragment createFragment(Bundle args, String msgChooseType) {
        HousingManagementFragment fragment = new HousingManagementFragment();
        // msgChooseType travels in the arguments, which initFragmentData reads, so a fragment
        // rebuilt from them (after a rotation) is still a picker.
        args.putString("msgChooseType", msgChooseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and returned unattached. The framework then adds it to the
        // container.
        View view  = inflater.inflate(R.layout.fragment_housing_management,null);
        // Fills every @BindView field and wires the @OnClick method. Everything after this in the
        // lifecycle depends on those views being set.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order below is needed. The arguments must be read before initView builds the row
        // adapter with type and msgChooseType. initView must create the adapters and empty view
        // before initData's callback and the add*Data fillers use them.
        super.onViewCreated(view, savedInstanceState);

        // The check keeps a second onViewCreated on the same fragment instance from registering it
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 初始化参数
        initFragmentData();
        // 初始化列表控件
        initView();
        // 默认右边二列表控件选择不显示
        recylerViewRight.setVisibility(View.GONE);

        // 请求网络
        initData(1);

        // 各种条件的数据
        // 状态
        addSateData();
        // 朝向
        addOrientationData();
        // 面积
        addSpaceData();
        // 获取标签
        getLabelData();
        // 装修
        addDecorationData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated. The subscription lasts until the fragment
        // itself is destroyed, not only its view.
        EventBus.getDefault().unregister(this);
    }

    //刷新整个界面
    @Subscribe
    public void onRefreshEdit(RefreshEditHouseManageEvent event) {
        // Reloads from scratch with the current filters. Clearing first and using page 1 also
        // moves loadGeneration on, so answers for the old list are dropped.
        adapter.clear();
        page = 1;
        initData(1);
    }

    private void initView() {
        // Only onTextChanged does work. It mirrors the field into pro_name without starting a
        // request.
        inputSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pro_name = inputSearchEt.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Handles the keyboard's search action and the Enter key as a search submit.
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent can be null for soft-keyboard actions, so each use of it is checked
                // first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter delivers both a down and an up event. Only the down runs
                    // the search, and returning true for the other consumes it, so one press
                    // searches once.
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // 输入结束
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        // Unlike the search-icon path, which trims before the empty test,
                        // whitespace-only text here is sent as typed.
                        pro_name = "";
                    } else {
                        pro_name = inputSearchEt.getText().toString();
                    }
                    // A new search restarts paging. Clearing the rows before the request keeps old
                    // results from mixing with the new ones.
                    page = 1;
                    adapter.clear();
                    initData(page);
                    return true;
                }
                return false;
            }
        });

        //设置空置显示
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_house_manage,ll_container,false);
        // Only this inner layout is toggled by initData, once a page-1 answer is known to be
        // empty.
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        // Added as a header, so it is part of the list's own views rather than a separate overlay.
        refreshRecyclerView.addHeaderView(emptyView);

        // 设置状态的点击事件
        selectStateAdapter = new SelectTypeAdapter(getContext());
        // The status list is filled right away by addSateData, unlike the type, room and price
        // lists, which are filled on first tap of their tab.
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerView.setAdapter(selectStateAdapter);
        // Single choice: the tapped row becomes the only selected row, then the filter is written
        // and a new page-1 list is requested.
        selectStateAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                // Clears every other flag while setting the tapped one, so at most one status bean
                // is ever marked.
                for (int i=0;i<selectStateAdapter.getList().size();i++)
                {
                    SelectTypeBean selectTypeBean = selectStateAdapter.getList().get(i);
                    if (i==position)
                    {
                        selectTypeBean.setType(true);
                    }else {
                        selectTypeBean.setType(false);
                    }
                }
                // 设置选择的状态
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                // Position 0 is "不限": the tab label goes back to "状态" and the filter is cleared.
                // Example: tapping "暂停" at index 3 shows that text on the tab and sends status
                // "3".
                if (position==0)
                {
                    areaTv.setText("状态");
                    houseStatus = "";
                }else {
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    houseStatus = position + "";
                }

                // Redraws the tapped row with its new flag.
                selectStateAdapter.setPositionData(selectStateAdapter.getList().get(position),position);
                // Choosing a value closes every dropdown and marks none open, so the next tab tap
                // opens instead of closing.
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                // The filter is applied at once: rows are cleared and page 1 is requested with all
                // current fields.
                adapter.clear();
                page = 1;
                initData(page);
            }
        });

        // 设置类型的点击事件
        selectTypeAdapter = new SelectTypeAdapter(getContext());
        // Filled lazily by the ll_type case in onClick, so it is empty until that tab is first
        // tapped.
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        // Same single-choice flow as status. Example: tapping "商业" at index 2 sends housetype "2",
        // and position 0 clears the filter and restores the "类型" label.
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                for (int i=0;i<selectTypeAdapter.getList().size();i++)
                {
                    SelectTypeBean selectTypeBean = selectTypeAdapter.getList().get(i);
                    if (i==position)
                    {
                        selectTypeBean.setType(true);
                    }else {
                        selectTypeBean.setType(false);
                    }
                }
                // 设置选择的类型
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                // Position 0 resets the tab text and sends no type filter.
                if (position==0)
                {
                    typeTv.setText("类型");
                    pro_type = "";
                }else {
                    typeTv.setText(holder.areaNameTv.getText().toString());
                    pro_type = position + "";
                }

                selectTypeAdapter.setPositionData(selectTypeAdapter.getList().get(position),position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                adapter.clear();
                page = 1;
                initData(page);
            }
        });

        // 户型点击事件
        selectHouseStyleAdapter = new SelectHouseStyleAdapter(getContext());
        recylerViewHouseStyle.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerViewHouseStyle.setAdapter(selectHouseStyleAdapter);
        // Same single-choice flow. Example: "三居室" at index 3 sends style "3", and "五居室以上" at index
        // 6 sends "6".
        selectHouseStyleAdapter.onItemClick(new SelectHouseStyleAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectHouseStyleAdapter.SelectAreaViewHolder holder, int position) {
                for (int i=0;i<selectHouseStyleAdapter.getList().size();i++)
                {
                    SelectTypeBean selectTypeBean = selectHouseStyleAdapter.getList().get(i);
                    if (i==position)
                    {
                        selectTypeBean.setType(true);
                    }else {
                        selectTypeBean.setType(false);
                    }
                }
                // 设置选择的户型
                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);
                // Position 0 restores the "户型" label and clears the room filter.
                if (position==0)
                {
                    houseStyleTv.setText("户型");
                    houseStyle = "";
                }else {
                    houseStyleTv.setText(holder.areaNameTv.getText().toString());
                    houseStyle = position + "";
                }

                selectHouseStyleAdapter.setPositionData(selectHouseStyleAdapter.getList().get(position),position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                adapter.clear();
                page = 1;
                initData(page);
            }
        });

        // 价格点击事件
        selectPriceAdapter = new SelectPriceAdapter(getContext());
        recylerViewPrice.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerViewPrice.setAdapter(selectPriceAdapter);
        // Same single-choice flow. Example: "1500-2000" at index 3 sends priceSelect "3", the
        // level listed in the priceLevel field's table.
        selectPriceAdapter.onItemClick(new SelectPriceAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectPriceAdapter.SelectAreaViewHolder holder, int position) {
                for (int i=0;i<selectPriceAdapter.getList().size();i++)
                {
                    SelectTypeBean selectTypeBean = selectPriceAdapter.getList().get(i);
                    if (i==position)
                    {
                        selectTypeBean.setType(true);
                    }else {
                        selectTypeBean.setType(false);
                    }
                }
                // 设置选择的价位
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                // Position 0 restores the "价位" label and clears the price filter.
                if (position==0)
                {
                    priceTv.setText("价位");
                    priceLevel = "";
                }else {
                    priceTv.setText(holder.areaNameTv.getText().toString());
                    priceLevel = position + "";
                }

                selectPriceAdapter.setPositionData(selectPriceAdapter.getList().get(position),position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";
                adapter.clear();
                page = 1;
                initData(page);
            }
        });

        // 朝向的点击事件
        orientationAdapter = new SelectOrientationAdapter(getContext());
        // Three options per row, so the ten orientations take four rows.
        moreOrientationRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        moreOrientationRecyclerView.setAdapter(orientationAdapter);
        // Multi-choice toggle: flips only the tapped bean and redraws that row. No request is made
        // until tv_sure is pressed.
        orientationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = orientationAdapter.getList().get(position);
                // 设置多选
                if (!selectTypeBean.isType()) {
                    // 未选过
                    selectTypeBean.setType(true);
                } else {
                    // 选过，设置不选中
                    selectTypeBean.setType(false);
                }

                // Only the tapped position is redrawn, since no other bean changed.
                orientationAdapter.setPositionData(orientationAdapter.getList().get(position), position);
            }
        });

        // 面积的点击事件
        spaceAdapter = new SelectOrientationAdapter(getContext());
        moreSpaceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        moreSpaceRecyclerView.setAdapter(spaceAdapter);
        // Same toggle as orientation, for floor-area ranges.
        spaceAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = spaceAdapter.getList().get(position);
                // 设置多选
                if (!selectTypeBean.isType()) {
                    // 未选过
                    selectTypeBean.setType(true);
                } else {
                    // 选过，设置不选中
                    selectTypeBean.setType(false);
                }

                spaceAdapter.setPositionData(spaceAdapter.getList().get(position), position);
            }
        });

        // 标签的点击事件
        labelAdapter = new SelectOrientationAdapter(getContext());
        moreLabelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        moreLabelRecyclerView.setAdapter(labelAdapter);
        // Same toggle, for server labels. Each bean's typeId keeps the server id used on confirm.
        labelAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = labelAdapter.getList().get(position);
                // 设置多选
                if (!selectTypeBean.isType()) {
                    // 未选过
                    selectTypeBean.setType(true);
                } else {
                    // 选过，设置不选中
                    selectTypeBean.setType(false);
                }

                labelAdapter.setPositionData(labelAdapter.getList().get(position), position);
            }
        });

        // 装修的点击事件
        decorationAdapter = new SelectOrientationAdapter(getContext());
        moreDecorationRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        moreDecorationRecyclerView.setAdapter(decorationAdapter);
        // Same toggle, for decoration grades.
        decorationAdapter.onItemClick(new SelectOrientationAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectOrientationAdapter.SelectAreaViewHolder holder, int position) {
                SelectTypeBean selectTypeBean = decorationAdapter.getList().get(position);
                // 设置多选
                if (!selectTypeBean.isType()) {
                    // 未选过
                    selectTypeBean.setType(true);
                } else {
                    // 选过，设置不选中
                    selectTypeBean.setType(false);
                }

                decorationAdapter.setPositionData(decorationAdapter.getList().get(position), position);
            }
        });


        // 设置recycleview的点击事件
        adapter = new HousingManagementAdapter(getContext(),getActivity(),type+"",msgChooseType);
        // The row list starts empty. The first page arrives through initData(1) from
        // onViewCreated.
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapter);
        // Both actions wait 500 ms, stop the pull indicator, then request data. The indicator ends
        // before the network answer, not after it.
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops all loaded rows and restarts at page 1, which also
                // discards late answers for the old list.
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
                // Load-more moves page forward first, then requests it. If that request fails or
                // is rejected, initData's callbacks move page back. Example: page 3 fails, page
                // returns to 2, and the next load-more asks for 3 again.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });

        // Delete asks for confirmation first. The listing id is read when the button is tapped, so
        // the dialog deletes the row that was tapped.
        adapter.setOnDeleteListener(new HousingManagementAdapter.OnDeleteListener() {
            @Override
            public void delete(final int position) {
                final HouseResourcesListResult.DataBean dataBean = adapter.getList().get(position);
                // Only the confirm callback acts. Dismissing the dialog does nothing.
                DiaLogUtils.showDialog(getContext(), "提示", "确认删除此房源信息", "确认", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        deleteItem(position,dataBean.getAgent_houseid());
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });

        // Asks the server to refresh this listing, then reloads the whole list from page 1 on
        // success (see refreshItem).
        adapter.setOnRefreshListener(new HousingManagementAdapter.OnRefreshListener() {
            @Override
            public void refresh(final int position) {
                HouseResourcesListResult.DataBean dataBean = adapter.getList().get(position);
                refreshItem(position, dataBean.getAgent_houseid());
            }
        });

        // The status dialog needs the nested listing's hrid, not the agent id used for delete and
        // refresh.
        adapter.setOnSetStateListener(new HousingManagementAdapter.OnSetStateListener() {
            @Override
            public void setState(final int position) {
                HouseResourcesListResult.DataBean dataBean = adapter.getList().get(position);
                HouseResourcesListResult.DataBean.HouseResourcesBean houseResourcesBean = dataBean.getHouseResources();
                String hrid = houseResourcesBean.getHrid();
                // 设置状态
                showHouseStateDialog(hrid,position);
            }
        });

        // Builds share text from the tapped row and opens the share popup. The text's fields and
        // units depend on property type and on rent or sale.
        adapter.setOnShareListener(new HousingManagementAdapter.OnShareListener() {
            @Override
            public void share(int position) {
                HouseResourcesListResult.DataBean result = adapter.getList().get(position);
                String agent_houseid = result.getAgent_houseid();
                // Joins label names with "、" and skips null names. Example: labels A and B give
                // "A、B".
                String labelShare = "";
                for (int i=0;i<result.getHouseResources().getHrLabel().size();i++)
                {
                    if (result.getHouseResources().getHrLabel().get(i).getLabel().getLableName()!=null)
                    {
                        String label = result.getHouseResources().getHrLabel().get(i).getLabel().getLableName();
                        // A separator is left off only after the item at the last index.
                        if ((i+1)==result.getHouseResources().getHrLabel().size())
                        {
                            labelShare += label;
                        }else {
                            labelShare += label + "、";
                        }
                    }

                }
                String contentShare = "";
                String typeType = "";
                // Housetype may arrive as a code "1" to "5" or as its name, and both are accepted.
                // Residential and villa include rooms, halls and area; commercial and office give
                // area and price; parking gives price only. Any other value leaves contentShare
                // empty.
                if (type==1)
                {
                    // 租房
                    if (result.getHouseResources().getHousetype().equals("1")||result.getHouseResources().getHousetype().equals("住宅"))
                    {
                        typeType = "住宅";
                        // Rent prices are labelled in 元, while the sale branch below labels them
                        // in 万元.
                        contentShare = "房屋类型："+typeType+" 户型："+result.getHouseResources().getRoom()+"室"+result.getHouseResources().getHall()+"厅 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("2")||result.getHouseResources().getHousetype().equals("商业")){
                        typeType = "商业";
                        contentShare = "房屋类型："+typeType+" 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("3")||result.getHouseResources().getHousetype().equals("车位")){
                        typeType = "车位";
                        contentShare = "房屋类型："+typeType+" 价格："+result.getHouseResources().getPrice()+"元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("4")||result.getHouseResources().getHousetype().equals("别墅")) {
                        typeType = "别墅";
                        contentShare = "房屋类型："+typeType+" 户型："+result.getHouseResources().getRoom()+"室"+result.getHouseResources().getHall()+"厅 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("5")||result.getHouseResources().getHousetype().equals("写字楼")){
                        typeType = "写字楼";
                        contentShare = "房屋类型："+typeType+" 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"元 标签："+labelShare;

                    }
                }else {
                    // 售房
                    if (result.getHouseResources().getHousetype().equals("1")||result.getHouseResources().getHousetype().equals("住宅"))
                    {
                        typeType = "住宅";
                        contentShare = "房屋类型："+typeType+" 户型："+result.getHouseResources().getRoom()+"室"+result.getHouseResources().getHall()+"厅 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"万元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("2")||result.getHouseResources().getHousetype().equals("商业")){
                        typeType = "商业";
                        contentShare = "房屋类型："+typeType+" 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"万元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("3")||result.getHouseResources().getHousetype().equals("车位")){
                        typeType = "车位";
                        contentShare = "房屋类型："+typeType+" 价格："+result.getHouseResources().getPrice()+"万元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("4")||result.getHouseResources().getHousetype().equals("别墅")) {
                        typeType = "别墅";
                        contentShare = "房屋类型："+typeType+" 户型："+result.getHouseResources().getRoom()+"室"+result.getHouseResources().getHall()+"厅 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"万元 标签："+labelShare;

                    }else if (result.getHouseResources().getHousetype().equals("5")||result.getHouseResources().getHousetype().equals("写字楼")){
                        typeType = "写字楼";
                        contentShare = "房屋类型："+typeType+" 面积："+result.getHouseResources().getSize()+"平米 价格："+result.getHouseResources().getPrice()+"万元 标签："+labelShare;

                    }
                }

                // Rent and sale use different detail pages, and the title is prefixed with 出租 or
                // 出售. The first image's URL is shared when the image list is non-null and
                // non-empty, otherwise an empty image string.
                if (type==1)
                {
                    // 租房

                    if (result.getHouseResources().getHosueResourcesImageList()!=null&&result.getHouseResources().getHosueResourcesImageList().size()!=0)
                    {
                        openShare("http://www.listing-portal.example/Yb_ZeroWorld/appView/page/ZFroom/detail.html?agent_houseid="+agent_houseid, "出租 "+result.getHouseResources().getFloorname(), contentShare,result.getHouseResources().getHosueResourcesImageList().get(0).getUrl());

                    }else {
                        openShare("http://www.listing-portal.example/Yb_ZeroWorld/appView/page/ZFroom/detail.html?agent_houseid="+agent_houseid, "出租 "+result.getHouseResources().getFloorname(), contentShare,"");

                    }

                }else if (type==2) {
                    // 售房
                    if (result.getHouseResources().getHosueResourcesImageList()!=null&&result.getHouseResources().getHosueResourcesImageList().size()!=0)
                    {
                        openShare("http://www.listing-portal.example/Yb_ZeroWorld/appView/page/ESroom/detail.html?agent_houseid="+agent_houseid, "出售 "+result.getHouseResources().getFloorname(), contentShare,result.getHouseResources().getHosueResourcesImageList().get(0).getUrl());

                    }else{
                        openShare("http://www.listing-portal.example/Yb_ZeroWorld/appView/page/ESroom/detail.html?agent_houseid="+agent_houseid, "出售 "+result.getHouseResources().getFloorname(), contentShare,"");

                    }

                }
            }
        });
    }

    /**
     * A new popup is built for each share and placed at the bottom centre of ll_container.
     */
    private void openShare(final String shareUrl, final String shareTitle, final String content, final String imgUrl) {
        sharePopWindow = new MyThirdSharePopWindow(getContext(), getActivity(), shareUrl, shareTitle, content, imgUrl);
        // getView() is needed here, so this may only run while the fragment's view exists.
        sharePopWindow.showAtLocation((View) getView().findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Reads the two arguments used before initView.
     */
    private void initFragmentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives "" rather than null.
            msgChooseType = bundle.getString("msgChooseType", "");
            // "find-1" selects rent or sale: "0" for rent (1), "1" for sale (2). Other strings
            // leave the default 1.
            if (bundle.getString("find-1").equals("0")) {
                this.type = 1;
            } else if (bundle.getString("find-1").equals("1")) {
                this.type = 2;
            }
        }
    }

    /**
     * 请求数据
     *
     * @param page
     */
    private void initData(final int page) {
        // The page parameter shadows the field. The request uses the value passed in, and the
        // field is changed by the callers and moved back by a failed load-more.
        if (page == 1) {
            loadGeneration++;
        }
        // Captured per request. The response callback compares it with the field and ignores this
        // answer if a newer page-1 load started meanwhile.
        final int generation = loadGeneration;
        // Each value is copied from the fields when the call is made, so filter changes after this
        // point do not affect a request already sent.
        HouseResourcesManageListParams params = new HouseResourcesManageListParams();
        params.setToken(getToken());
        params.setPage(page+"");
        params.setStatus(houseStatus);
        params.setAdcode(cityId);
        params.setDecorate(decoration);
        params.setDistrictid(districtId);
        params.setFloorname(pro_name);
        params.setHousetype(pro_type);
        params.setHr_category(type+"");
        params.setOrientations(orientation);
        params.setPriceSelect(priceLevel);
        params.setTradingid(tradingId);
        params.setStyle(houseStyle);
        params.setSize(space);
        // The applied label list is passed directly. tv_sure replaces the field with a new list
        // instead of changing this one.
        params.setLabel_ids(labelIdsBeanList);

        // A service is created for each call. enqueue runs the request off the main thread and
        // delivers the callbacks later.
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getHouseResourcesManageList(params).enqueue(new Callback<HouseResourcesListResult>() {
            @Override
            public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                // Retrofit leaves body() null for non-success HTTP codes, which the rollback below
                // and the null check treat as no data.
                HouseResourcesListResult result = response.body();
                // Stale answers are dropped before anything else, so an old page can neither
                // change page nor append rows.
                if (generation != loadGeneration) {
                    return;
                }
                // A null body and a non-1 flag leave the list unchanged and give a load-more's
                // page back. Only a non-1 flag shows the server message.
                if ((result == null || result.getFlag() != 1) && page > 1 && HousingManagementFragment.this.page == page) {
                    HousingManagementFragment.this.page -= 1;
                }
                if (result!=null)
                {
                    if (result.getFlag()==1)
                    {
                        // An empty page turns load-more off; the empty view shows only when the
                        // first page comes back empty. Any other successful response hides the
                        // empty view and turns load-more back on.
                        if (result.getData().size()==0){
                            // Example: page 1 empty shows the empty view, page 4 empty hides it.
                            // Either way load-more stays off until a later non-empty answer.
                            ll_no_container.setVisibility(page==1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        }else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }

                        // Appends, never replaces. Callers clear the adapter first when starting
                        // over.
                        adapter.addData(result.getData());
                    }else {
                        // Non-1 flags show the server message but keep any rows already loaded.
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1 && HousingManagementFragment.this.page == page) {
                    HousingManagementFragment.this.page -= 1;
                }
            }
        });
    }

    /**
     * Deletes one listing on the server and, on success, drops its row locally instead of
     * reloading.
     */
    private void deleteItem( final int position, String agent_houseid) {
        DeleteHouseResourcesManageParams params = new DeleteHouseResourcesManageParams();
        params.setToken(getToken());
        params.setAgent_houseid(agent_houseid);

        // A failure gives no message and leaves the row in place.
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.deleteHouseResourcesManageList(params).enqueue(new Callback<DeletaHouseResourcesManageResult>() {
            @Override
            public void onResponse(Call<DeletaHouseResourcesManageResult> call, Response<DeletaHouseResourcesManageResult> response) {
                DeletaHouseResourcesManageResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // position is the one given when the delete button was tapped.
                        adapter.removePositionData(position);
                        // When the last loaded row is removed, page 1 is reloaded so later rows
                        // come in, or the empty view shows if none are left.
                        if (adapter.getList().size()==0)
                        {
                            adapter.clear();
                            page = 1;
                            initData(page);
                        }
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
     * Uses the same token-and-id params as delete but calls the refresh endpoint. Success reloads
     * the list from page 1, and failure is silent.
     */
    private void refreshItem(final int position, String agent_houseid) {
        DeleteHouseResourcesManageParams params = new DeleteHouseResourcesManageParams();
        params.setToken(getToken());
        params.setAgent_houseid(agent_houseid);

        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.refreshHouseResourcesManageList(params).enqueue(new Callback<DeletaHouseResourcesManageResult>() {
            @Override
            public void onResponse(Call<DeletaHouseResourcesManageResult> call, Response<DeletaHouseResourcesManageResult> response) {
                DeletaHouseResourcesManageResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // The whole list is rebuilt, not just this row.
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

    // 选择房源状态的弹窗
    public void showHouseStateDialog(final String hrid, final int position) {
        // Builds the status choice dialog from a layout with four text options.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view_Alert = LayoutInflater.from(getContext()).inflate(R.layout.house_state_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        // Tapping outside the dialog closes it without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        TextView tvOne = (TextView) view_Alert.findViewById(R.id.tv_one);
        TextView tvTwo = (TextView) view_Alert.findViewById(R.id.tv_two);
        TextView tvThree = (TextView) view_Alert.findViewById(R.id.tv_three);
        TextView tvFour = (TextView) view_Alert.findViewById(R.id.tv_four);
        // The four options send status "1" to "4", the same strings the status filter sends for
        // its entries at positions 1 to 4.
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent before the dialog closes, and its answer arrives later
                // through updateHouseState.
                updateHouseState(hrid,"1",position);
                dialog.dismiss();
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateHouseState(hrid,"2",position);
                dialog.dismiss();
            }
        });
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateHouseState(hrid,"3",position);
                dialog.dismiss();
            }
        });
        tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateHouseState(hrid,"4",position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Changes one listing's status on the server. On success it patches the local row instead of
     * reloading.
     */
    private void updateHouseState(final String hrid, final String state, final int position) {
        UpdateHouseStateParams params = new UpdateHouseStateParams();
        params.setToken(getToken());
        params.setHrid(hrid);
        // state is one of "1" to "4" from showHouseStateDialog.
        params.setStatus(state);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.updateHouseState(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result!=null)
                {
                    if (result.getFlag()==1)
                    {
                        showToast("改变状态成功");
                        // Uses the position captured when the status button was tapped, then
                        // redraws only that row with the new status.
                        HouseResourcesListResult.DataBean dataBean = adapter.getList().get(position);
                        HouseResourcesListResult.DataBean.HouseResourcesBean houseResourcesBean = dataBean.getHouseResources();
                        houseResourcesBean.setStatus(state);
                        adapter.refreshPositionData(position,dataBean);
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
     * One handler for the search icon, the five filter tabs, the two outside areas and the reset
     * and confirm buttons of the "more" panel.
     */
    @OnClick({R.id.iv_search, R.id.ll_area, R.id.ll_type, R.id.ll_house_style, R.id.ll_price, R.id.ll_more,
            R.id.left_pop_view, R.id.left_more_pop,R.id.tv_reset,R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            // Search icon: text that is empty after trimming clears the name filter. Otherwise the
            // untrimmed text is sent.
            case R.id.iv_search:
                // 添加搜索事件
                if (inputSearchEt.getText().toString().trim().equals("")) {
                    pro_name = "";
                } else {
                    // Sets the same value the TextWatcher already holds, then reloads from page 1.
                    pro_name = inputSearchEt.getText().toString();
                }
                adapter.clear();
                page = 1;
                initData(1);
                break;
            case R.id.ll_area:
                // 点击区域
                hideSoft();
                // Every other tab is reset to grey with a down arrow, so only the tapped tab can
                // look selected.
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);

                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);

                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);

                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);

                // Tapping the open tab closes all lists and returns it to the unselected look.
                if (selectTabPosition.equals("1")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";

                    // 设置未选中状态
                    areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                    areaIv.setImageResource(R.mipmap.down2x);
                } else {
                    // Opening the status list also hides the "more" panel, so only one filter
                    // surface shows at a time.
                    recylerView.setVisibility(View.VISIBLE);
                    selectMorePop.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition = "1";

                    // 设置选中状态
                    areaTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    areaIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            case R.id.ll_type:
                // 点击类型
                hideSoft();
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);

                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);

                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);

                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);

                // The type list is rebuilt only when no type filter is applied. A rebuild restores
                // "不限" as the only ticked row. With a filter applied, the existing beans and their
                // tick are kept.
                if (pro_type.equals(""))
                {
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

                    // Six entries, so type values range from "1" (住宅) to "5" (写字楼).
                    selectTypeAdapter.addData(listType);
                }

                // Same toggle as the status tab, keyed on "2".
                if (selectTabPosition.equals("2")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";

                    // 设置未选中状态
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

                    // 设置选中状态
                    typeTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    typeIv.setImageResource(R.mipmap.stop2x);
                }

                break;
            case R.id.ll_house_style:
                // 点击户型
                hideSoft();
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);

                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);

                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);

                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);

                // Same lazy rebuild as the type list, only while no room filter is applied.
                if (houseStyle.equals(""))
                {
                    selectHouseStyleAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
                    SelectTypeBean selectTypeBean2 = new SelectTypeBean("一居室", false);
                    SelectTypeBean selectTypeBean3 = new SelectTypeBean("二居室", false);
                    SelectTypeBean selectTypeBean4 = new SelectTypeBean("三居室", false);
                    SelectTypeBean selectTypeBean5 = new SelectTypeBean("四居室", false);
                    SelectTypeBean selectTypeBean6 = new SelectTypeBean("五居室", false);
                    // Seven entries, so room values range from "1" to "6".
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

                    // 设置未选中状态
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

                    // 设置选中状态
                    houseStyleTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    houseStyleIv.setImageResource(R.mipmap.stop2x);
                }

                break;
            case R.id.ll_price:
                // 点击价格
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);

                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);

                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);

                moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                moreIv.setImageResource(R.mipmap.down2x);

                // Same lazy rebuild, only while no price filter is applied.
                if (priceLevel.equals(""))
                {
                    selectPriceAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<>();
                    SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
                    SelectTypeBean selectTypeBean2 = new SelectTypeBean("1000以内", false);
                    SelectTypeBean selectTypeBean3 = new SelectTypeBean("1000-1500", false);
                    SelectTypeBean selectTypeBean4 = new SelectTypeBean("1500-2000", false);
                    SelectTypeBean selectTypeBean5 = new SelectTypeBean("2000-3000", false);
                    // Six entries, so price levels range from "1" to "5", as listed on the
                    // priceLevel field.
                    SelectTypeBean selectTypeBean6 = new SelectTypeBean("3000以上", false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    listType.add(selectTypeBean6);

                    selectPriceAdapter.addData(listType);
                }

                // Same toggle as the other tabs, keyed on "4".
                if (selectTabPosition.equals("4")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";

                    // 设置未选中状态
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

                    // 设置选中状态
                    priceTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    priceIv.setImageResource(R.mipmap.stop2x);
                }

                break;
            case R.id.ll_more:
                // 点击更多
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);

                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);

                houseStyleTv.setTextColor(getResources().getColor(R.color.text_gray));
                houseStyleIv.setImageResource(R.mipmap.down2x);

                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);

                // The "more" tab closes both the panel and any single-choice list when it is
                // already open.
                if (selectTabPosition.equals("5")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectMorePop.setVisibility(View.GONE);
                    selectTabPosition = "0";

                    // 设置未选中状态
                    moreTv.setTextColor(getResources().getColor(R.color.text_gray));
                    moreIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewHouseStyle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    // Opening the panel hides the single-choice container so the two never
                    // overlap.
                    selectPopLL.setVisibility(View.GONE);
                    selectMorePop.setVisibility(View.VISIBLE);
                    selectTabPosition = "5";

                    // 设置选中状态
                    moreTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    moreIv.setImageResource(R.mipmap.stop2x);
                }

                break;
            // Closes every single-choice list and resets all tab looks. No filter value changes
            // and no request is made.
            case R.id.left_pop_view:
                // 点击空白处
                hideSoft();
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewHouseStyle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";

                // 设置未选中状态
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
            // Closes only the "more" panel. Pending ticks stay on the beans and are not applied.
            case R.id.left_more_pop:
                // 点击更多弹窗的空白处
                hideSoft();
                selectMorePop.setVisibility(View.GONE);
                selectTabPosition = "0";

                // 设置未选中状态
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
            // Reset unticks every option in the four grids and clears the working values. The
            // applied filters and the list stay as they are until tv_sure.
            case R.id.tv_reset:
                // Each bean is redrawn after its flag is cleared, so the grid shows nothing
                // ticked.
                for (int i = 0; i < orientationAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = orientationAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    orientationAdapter.setPositionData(selectTypeBean,i);
                }
                chooseOrientation = "";

                for (int i = 0; i < spaceAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = spaceAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    spaceAdapter.setPositionData(selectTypeBean,i);
                }
                chooseSpace = "";

                for (int i = 0; i < labelAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = labelAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    labelAdapter.setPositionData(selectTypeBean,i);
                }
                // Only the working label list is emptied. labelIdsBeanList is a separate list and
                // keeps being sent until the next confirm.
                chooseLabelIdsBeanList.clear();

                for (int i = 0; i < decorationAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = decorationAdapter.getList().get(i);
                    selectTypeBean.setType(false);
                    decorationAdapter.setPositionData(selectTypeBean,i);
                }
                chooseDecoration = "";
                break;
            // Confirm turns the ticked beans into request values, closes the panel, resets all
            // tabs and loads page 1.
            case R.id.tv_sure:

                // Builds a comma list of 1-based positions of the ticked orientations.
                StringBuffer orientationBuff = new StringBuffer();
                for (int i = 0; i < orientationAdapter.getList().size(); i++) {
                    if (orientationAdapter.getList().get(i).isType()) {
                        // i + 1 is added as numbers before joining the comma, so index 4 appends
                        // "5,".
                        orientationBuff.append(i + 1 + ",");
                    }
                }
                // An empty buffer means nothing is ticked and the filter is cleared. Otherwise the
                // trailing comma is cut. Example: "1,5," becomes "1,5".
                if (orientationBuff.length() > 0) {
                    chooseOrientation = orientationBuff.substring(0, orientationBuff.length() - 1);
                    Log.e("=======","chooseOrientation:"+chooseOrientation);
                    orientation = chooseOrientation;
                } else {
                    orientation = "";
                }

                // Same 1-based comma list for floor-area ranges.
                StringBuffer spaceBuff = new StringBuffer();
                for (int i = 0; i < spaceAdapter.getList().size(); i++) {
                    if (spaceAdapter.getList().get(i).isType()) {
                        spaceBuff.append(i + 1 + ",");
                    }
                }
                if (spaceBuff.length() > 0) {
                    // Example: ranges at indexes 2 and 3 give "3,4,", sent as "3,4".
                    chooseSpace = spaceBuff.substring(0, spaceBuff.length() - 1);
                    Log.e("=======","chooseSpace:"+chooseSpace);
                    space = chooseSpace;
                } else {
                    space = "";
                }

                // Rebuilt from scratch so labels unticked since the last confirm are dropped.
                chooseLabelIdsBeanList.clear();
                for (int i = 0; i < labelAdapter.getList().size(); i++) {
                    if (labelAdapter.getList().get(i).isType()) {
                        HouseResourcesManageListParams.LabelIdsBean labelIdsBean = new HouseResourcesManageListParams.LabelIdsBean();
                        // Sends the server id stored by getLabelData, not the grid position.
                        labelIdsBean.setLabel_id(labelAdapter.getList().get(i).getTypeId());
                        chooseLabelIdsBeanList.add(labelIdsBean);
                    }
                }
                // 拷贝一份，重置选择时不影响已生效的筛选
                labelIdsBeanList = new ArrayList<>(chooseLabelIdsBeanList);

                // Same 1-based comma list for decoration grades.
                StringBuffer decorationBuff = new StringBuffer();
                for (int i = 0; i < decorationAdapter.getList().size(); i++) {
                    if (decorationAdapter.getList().get(i).isType()) {
                        decorationBuff.append(i + 1 + ",");
                    }
                }
                // Empty means no decoration filter. Otherwise "2,4," is cut to "2,4".
                if (decorationBuff.length() > 0) {
                    chooseDecoration = decorationBuff.substring(0, decorationBuff.length() - 1);
                    Log.e("=======","chooseDecoration:"+chooseDecoration);
                    decoration = chooseDecoration;
                } else {
                    decoration = "";
                }

                // Closes the panel and marks no dropdown open, so the next tab tap opens its list.
                selectMorePop.setVisibility(View.GONE);
                selectTabPosition = "0";

                // 设置未选中状态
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

                // 请求网络数据
                adapter.clear();
                // All applied values, including the single-choice ones, go into this new page-1
                // request.
                page = 1;
                initData(1);

                break;
        }
    }

    /**
     * Five status entries with "不限" first and ticked, so positions 1 to 4 become status values.
     * This list is filled once when the view is created.
     */
    private void addSateData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("推广", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("流通", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("暂停", false);
        SelectTypeBean selectTypeBean5 = new SelectTypeBean("成交", false);
        typeBeanList.add(selectTypeBean1);
        typeBeanList.add(selectTypeBean2);
        typeBeanList.add(selectTypeBean3);
        typeBeanList.add(selectTypeBean4);
        typeBeanList.add(selectTypeBean5);

        // Appended to the adapter created in initView, so this must run after initView.
        selectStateAdapter.addData(typeBeanList);
    }

    /**
     * Ten orientations, so confirm produces values 1 to 10, matching the orientation field's
     * table.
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
     * Eight floor-area ranges, giving values 1 to 8 on confirm.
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
     * Loads the label grid from the server once. Until the answer arrives the grid is empty and no
     * label can be ticked. A failure leaves it empty with no message.
     */
    private void getLabelData() {
        HomeReposition homeReposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        // The request params object is created empty.
        homeReposition.getLabelList(new LabelListParams()).enqueue(new Callback<LabelListResult>() {
            @Override
            public void onResponse(Call<LabelListResult> call, Response<LabelListResult> response) {
                LabelListResult labelListResult = response.body();
                if (labelListResult != null) {
                    if (labelListResult.getFlag() == 1) {
                        List<SelectTypeBean> typeBeanList = new ArrayList<>();
                        for (int i = 0; i < labelListResult.getData().size(); i++) {
                            // Each label's display name becomes the bean text.
                            SelectTypeBean selectTypeBean = new SelectTypeBean(labelListResult.getData().get(i).getLableName(), false);
                            // The server id is kept on the bean and read back on confirm.
                            selectTypeBean.setTypeId(labelListResult.getData().get(i).getId());
                            typeBeanList.add(selectTypeBean);
                        }

                        labelAdapter.addData(typeBeanList);
                    } else {
                        // A non-1 flag shows the server message and leaves the grid empty.
                        showToast(labelListResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LabelListResult> call, Throwable t) {

            }
        });
    }

    /**
     * Five decoration grades, giving values 1 to 5 on confirm.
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


    // 隐藏键盘
    private void hideSoft() {
        // Called before any dropdown opens or closes, so the keyboard does not cover the panels.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no view reports whether any view is currently active in the input
        // method.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            // Hides the keyboard through the search field's window token, which works whichever
            // view has focus in that window.
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(), 0);
        }
    }
}
