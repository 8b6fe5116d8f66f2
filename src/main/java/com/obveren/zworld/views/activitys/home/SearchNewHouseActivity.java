/*
 * Searches new-house listings by name plus three dropdown filters (area, type and price) and shows
 * the results in a paged pull-to-refresh list. The filter values live in string fields that
 * initData reads when it builds each request. Every filter pick, search action and pull-to-refresh
 * clears the list and asks for page 1, while load-more asks for the next page. Area choices come
 * from the server through getSelectArea in two levels, districts on the left and trading areas on
 * the right. Type and price rows are built locally, and the tapped row's index is sent as the
 * value. One shared overlay holds the four lists, and selectTabPosition records which tab has it
 * open, so a second tap on the same tab closes it.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.obveren.zworld.domain.params.home.NewHouseListParams;
import com.obveren.zworld.domain.params.me.SelectAreaParamsOther;
import com.obveren.zworld.domain.result.home.NewHouseListResult;
import com.obveren.zworld.domain.result.me.SelectAreaResultOther;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.activitys.me.SelectPriceAdapter;
import com.obveren.zworld.views.activitys.me.SelectTypeAdapter;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchNewHouseActivity extends CustomBaseActivity {
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.iv_area)
    ImageView areaIv;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;
    @BindView(R.id.left_pop_view)
    View leftPopView;
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Inner part of the empty-state header that initData shows or hides; the header itself stays
     * attached to the list the whole time.
     */
    private LinearLayout ll_no_container;
    private SelectTypeAdapter selectTypeAdapter;
    private SelectPriceAdapter selectPriceAdapter;
    /**
     * Stays true until getSelectArea gets a flag-1 reply, so opening the area tab after a failed
     * or pending load clears both area lists and asks again.
     */
    private boolean isFirstSelectArea=true;
    //选择选项标签  0   空闲   1  选择区域   2  选择类型   3 选择价位
    private String selectTabPosition="0";
    @BindView(R.id.iv_search)
    ImageView searchIv;

    private View emptyView;

    /**
     * Result list adapter; it is cleared before every page-1 request so new results replace old
     * ones, while later pages are appended.
     */
    private SearchNewHouseAdapter adapter;
    /**
     * Last page asked for, starting at 1. Load-more raises it before the request and the callbacks
     * step it back when that page fails, so the next load-more retries the same number.
     */
    private int page=1;
    /**
     * Kept so each new list request can cancel the one still in flight, and only the latest
     * request's reply reaches the adapter.
     */
    private Call<NewHouseListResult> houseListCall;
    /**
     * Same role for the area request: getSelectArea cancels the previous call before sending a new
     * one.
     */
    private Call<SelectAreaResultOther> areaCall;

    private SelectAreaAdapterOhter selectAreaAdapter;
    private SelectAreaAdapterTwoOther selectAreaAdapterTwo;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.iv_price)
    ImageView priceIv;
    @BindView(R.id.ll_price)
    LinearLayout priceLL;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.iv_type)
    ImageView typeIv;
    @BindView(R.id.ll_type)
    LinearLayout typeLL;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;

    //请求参数
    private String pro_name="";
    /**
     * These filter fields are read only when initData builds its params, so changing one alone
     * does not refresh the list. pro_type and priceLevel hold a row index as text, while
     * districtId and tradingId hold ids taken from the server's area data.
     */
    private String pro_type="";
    /**
     * Filled from Remember under "choose_city_code" in initViews and copied into both the list
     * request and the area request; nothing else in this screen changes it.
     */
    private String cityId="";
    private String districtId="";
    private String tradingId="";
    private String priceLevel="";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_new_house_consignment;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run first, because every later line in this method touches bound views.
        ButterKnife.bind(this);
        toolbarTitleRight.setVisibility(View.GONE);
        // cityId has to be set before initData and getSelectArea run, since both copy it into
        // their params.
        cityId= Remember.getString("choose_city_code","");
        // initView has to run before the first request, because the reply handler writes to
        // adapter and ll_no_container, and both are created there.
        initView();
        initData(1);
        // The area lists are fetched up front so the area tab already has data when it opens; if
        // this load fails, isFirstSelectArea makes the tab retry.
        getSelectArea();

    }
    private void initView() {
        // Inflated against ll_container with attachToRoot false, so its layout params resolve but
        // it is added only as the list header below.
        emptyView= LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container,false);
        ImageView noContentIv= (ImageView) emptyView.findViewById(R.id.iv_no_content);
        noContentIv.setImageResource(R.mipmap.nohouse3x);
        TextView mTvNoContent= (TextView) emptyView.findViewById(R.id.tv_no_content);
        mTvNoContent.setText("未找到房源");
        ll_no_container= (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        // Added as a header rather than swapped in for the list, so it sits above any results;
        // initData toggles only its inner container.
        refreshRecyclerView.addHeaderView(emptyView);
        inputSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps pro_name in step with every keystroke, so a filter pick also searches by
                // the typed text even if search was never pressed.
                pro_name=inputSearchEt.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's search action or a hardware Enter key; event can be
                // null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(inputSearchEt.getText())){
                        pro_name = "";
                    }
                    else{
                        pro_name = inputSearchEt.getText().toString();
                    }
                    // Resetting to page 1 and clearing before the request makes the new results
                    // replace the old list instead of being appended to it.
                    page=1;
                    adapter.clear();
                    initData(1);

                    // Returning true consumes the action; any other action falls through to
                    // default handling.
                    return true;
                }
                return false;

            }
        });

        //   =============================选择区域=============================
        selectAreaAdapter = new SelectAreaAdapterOhter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectAreaAdapter);
        selectAreaAdapter.onItemClick(new SelectAreaAdapterOhter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterOhter.SelectAreaViewHolder holder, int position) {
                // The right list is emptied first, and both branches below rebuild it from
                // scratch.
                selectAreaAdapterTwo.clear();
                // Row 0 is the "区域" row that getSelectArea inserts, and it stands for all
                // districts at once.
                if(position!=0) {
                    //先将列表设置成全部没点击
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean dataBean = selectAreaAdapter.getList().get(i);
                        if (i == position) {
                            dataBean.setTypeOne(true);
                        } else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    //position对应的localBean设置成点击
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);

                    // The right list always starts with a fresh "不限" row marked selected, followed
                    // by the tapped district's trading areas, all unmarked. For example, a
                    // district with trades a1 and a2 gives [不限, a1, a2].
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBean.setTradingname("不限");
                    tradingListBean.setTypeTwo(true);
                    tradingListBeanList.add(0, tradingListBean);
                    tradingListBeanList.addAll(selectAreaAdapter.getList().get(position).getTradeList());
                    // This pass also clears any selection flag left on those trade beans from an
                    // earlier pick, since they are the same objects the district holds.
                    for (int i = 0; i < tradingListBeanList.size(); i++) {
                        SelectAreaResultOther.DataBean.TradeListBean beanTwo = tradingListBeanList.get(i);
                        if (i == 0) {
                            beanTwo.setTypeTwo(true);
                        } else {
                            beanTwo.setTypeTwo(false);
                        }
                    }
                    // districtId changes right after this, but no request is sent; the new
                    // district takes effect only when a right-list row is tapped.
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    //记录当前选择的市辖区
                    districtId = selectAreaAdapter.getList().get(position).getDistrictid();

                }else{
                    //先将列表设置成全部没点击
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean dataBean = selectAreaAdapter.getList().get(i);
                        if (i == position) {
                            dataBean.setTypeOne(true);
                        } else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    //position对应的localBean设置成点击
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);

                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBeanFirst = new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBeanFirst.setTradingname("不限");
                    tradingListBeanFirst.setTypeTwo(true);
                    tradingListBeanList.add(0, tradingListBeanFirst);
                    // Every trading area of every real district is flattened under one "不限" row;
                    // index 0 is skipped because it is the synthetic "区域" row, not a district.
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean listBean = selectAreaAdapter.getList().get(i);
                        if(i!=0) {
                            for (int j = 0; j < listBean.getTradeList().size(); j++) {
                                SelectAreaResultOther.DataBean.TradeListBean tradingListBean = listBean.getTradeList().get(j);
                                tradingListBean.setTypeTwo(false);
                                tradingListBeanList.add(tradingListBean);
                            }
                        }
                    }
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    // Clearing districtId means a later right-list pick filters only by trading
                    // area across the whole city.
                    districtId="";
                }
            }
        });



        selectAreaAdapterTwo = new SelectAreaAdapterTwoOther(this);
        recylerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recylerViewRight.setAdapter(selectAreaAdapterTwo);
        selectAreaAdapterTwo.onItemClick(new SelectAreaAdapterTwoOther.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterTwoOther.SelectAreaViewHolder holder, int position) {
                //先将列表设置成全部没点击
                for (int i=0;i<selectAreaAdapterTwo.getList().size();i++){
                    // Marks only the tapped row as selected so the adapter can highlight it.
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = selectAreaAdapterTwo.getList().get(i);
                    if(i==position){
                        tradingListBean.setTypeTwo(true);
                    }else{
                        tradingListBean.setTypeTwo(false);
                    }
                }
                // Picking a row closes the dropdown, so the tab goes back to gray with the down
                // arrow.
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                // Row 0 is "不限": the tab label returns to "区域" and the trading filter is dropped.
                // Any other row puts the picked name on the tab.
                if (position==0){
                    areaTv.setText("区域");
                    tradingId="";
                }else{
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    // The id is read from the adapter's list rather than the holder, since the
                    // holder only carries the shown text.
                    tradingId=selectAreaAdapterTwo.getList().get(position).getTradingid();
                }
                // All four lists and the overlay are hidden and selectTabPosition is reset, so the
                // next tab tap opens a dropdown instead of closing one.
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                //position对应的localBean设置成点击
                selectAreaAdapterTwo.setPositionData(selectAreaAdapterTwo.getList().get(position),position);
                // A pick always restarts the search at page 1 with the filters as they now stand.
                adapter.clear();
                page=1;
                initData(1);
            }
        });

        selectTypeAdapter = new SelectTypeAdapter(this);
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                //先将列表设置成全部没点击
                for (int i=0;i<selectTypeAdapter.getList().size();i++){
                    SelectTypeBean selectTypeBean = selectTypeAdapter.getList().get(i);
                    if(i==position){
                        selectTypeBean.setType(true);
                    }else{
                        selectTypeBean.setType(false);
                    }
                }
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                // The row index is the value sent. "不限" at 0 clears the filter, and "商业" at index
                // 2 sends pro_type "2", so the row order built in onClick defines these codes.
                if (position==0){
                    typeTv.setText("类型");
                    pro_type="";
                }else{
                    typeTv.setText(holder.areaNameTv.getText().toString());
                    pro_type=""+position;
                }
                //position对应的localBean设置成点击
                selectTypeAdapter.setPositionData(selectTypeAdapter.getList().get(position),position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                adapter.clear();
                page=1;
                initData(1);
            }
        });

        selectPriceAdapter = new SelectPriceAdapter(this);
        recylerViewPrice.setLayoutManager(new LinearLayoutManager(this));
        recylerViewPrice.setAdapter(selectPriceAdapter);
        selectPriceAdapter.onItemClick(new SelectPriceAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectPriceAdapter.SelectAreaViewHolder holder, int position) {
                //先将列表设置成全部没点击
                for (int i=0;i<selectPriceAdapter.getList().size();i++){
                    SelectTypeBean selectTypeBean = selectPriceAdapter.getList().get(i);
                    if(i==position){
                        selectTypeBean.setType(true);
                    }else{
                        selectTypeBean.setType(false);
                    }
                }
                // Same closing steps as the type pick: the tab goes back to gray before the label
                // is set.
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                if (position==0){
                    priceTv.setText("价位");
                    priceLevel="";
                }else{
                    priceTv.setText(holder.areaNameTv.getText().toString());
                    // Same index rule as type: "9000-10000" at index 3 sends priceLevel "3", so
                    // reordering the rows in onClick changes what is requested.
                    priceLevel=""+position;
                }
                //position对应的localBean设置成点击
                selectPriceAdapter.setPositionData(selectPriceAdapter.getList().get(position),position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                adapter.clear();
                page=1;
                initData(1);
            }
        });


        // The filter listeners above use adapter only when a row is tapped, and by then this
        // assignment has already run.
        adapter=new SearchNewHouseAdapter(this, "", "");
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Both handlers wait 500 ms before acting. Refresh then ends the spinner, clears
                // the list and asks for page 1.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page=1;
                        initData(1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // page moves forward before the request, and the initData callbacks move
                        // it back if that page fails.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });

    }

    /**
     * Requests page requestPage, which starts at 1, using whatever filter fields are current, and
     * appends the result to the list. An empty string in any filter field means no filter on that
     * field.
     */
    private void initData(final int requestPage){
        // Each request first dismisses whatever dialog DialogManager holds, then opens the loading
        // dialog that the callbacks close.
        DialogManager.dimissDialog();
        DialogManager.showLoading(SearchNewHouseActivity.this);
        NewHouseListParams params = new NewHouseListParams();
        // The page goes out as text, so 2 becomes "2".
        params.setPage(requestPage+"");
        params.setCityId(cityId);
        params.setDistrictId(districtId);
        params.setPriceLevel(priceLevel);
        params.setPro_name(pro_name);
        params.setPro_type(pro_type);
        params.setTradingId(tradingId);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        // Cancelling the previous call keeps a slow older reply from appending stale rows after a
        // newer page-1 reset.
        if(houseListCall!=null){
            houseListCall.cancel();
        }
        houseListCall=reposition.getNewHouseList(params);
        houseListCall.enqueue(new retrofit2.Callback<NewHouseListResult>() {
            @Override
            public void onResponse(Call<NewHouseListResult> call, Response<NewHouseListResult> response) {
                DialogManager.dimissDialog();
                NewHouseListResult body = response.body();
                if(body!=null){
                    // A flag of 1 means success. Any other flag shows the server's message. Such a
                    // flag, a null body and a network failure step a load-more page back, and the
                    // list is left as it was.
                    if(body.getFlag()==1){
                        // Only an empty first page shows the "未找到房源" view. Any empty page turns
                        // off load-more.
                        if(body.getData().size()==0){
                            ll_no_container.setVisibility(requestPage==1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        }else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        // Always appends; callers that want a fresh list clear the adapter before
                        // calling initData.
                        adapter.addData(body.getData());
                    }else{
                        if(requestPage>1){
                            page=requestPage-1;
                        }
                        showToast(body.getMessage());
                    }
                }else if(requestPage>1){
                    page=requestPage-1;
                }

            }

            @Override
            public void onFailure(Call<NewHouseListResult> call, Throwable t) {
                // A cancelled call was replaced by a newer request, so it returns before closing
                // that request's loading dialog and before touching page.
                if(call.isCanceled()){
                    return;
                }
                DialogManager.dimissDialog();
                if(requestPage>1){
                    page=requestPage-1;
                }
            }
        });
    }

    /**
     * One handler serves the search icon, the overlay backdrop, the three tabs, the toolbar action
     * and back. Each tab tap first hides the keyboard and grays the other two tabs.
     */
    @OnClick({R.id.iv_search, R.id.left_pop_view, R.id.ll_area, R.id.ll_price, R.id.ll_type, R.id.toolbar_title_right, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Same as the keyboard search action: empty text clears the name filter, and the
                // search restarts from page 1.
                if(inputSearchEt.getText().toString().equalsIgnoreCase("")){
                    pro_name="";
                }else {
                    pro_name=inputSearchEt.getText().toString();
                }
                adapter.clear();
                page=1;
                initData(1);
                break;
            case R.id.ll_area:
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                // Area data is reloaded only until one load has succeeded. Both lists are cleared
                // first because addData appends.
                if(isFirstSelectArea){
                    selectAreaAdapter.clear();
                    selectAreaAdapterTwo.clear();
                    getSelectArea();
                }
                // "1" means the area dropdown is already open, so this tap closes it. Any other
                // value opens it and hides the type and price lists.
                if (selectTabPosition.equals("1")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition="0";
                    areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                    areaIv.setImageResource(R.mipmap.down2x);
                }else{
                    // The area dropdown shows two lists side by side, districts on the left and
                    // trading areas on the right.
                    recylerView.setVisibility(View.VISIBLE);
                    recylerViewRight.setVisibility(View.VISIBLE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition="1";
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
                // Type rows are rebuilt only while no type is chosen, so an existing choice keeps
                // its highlight. After "不限" is picked, pro_type is "" again and the list is
                // rebuilt.
                if(pro_type.equals("")) {
                    selectTypeAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<SelectTypeBean>();
                    // Row order defines the code sent in pro_type: indexes 1 to 5 map to the five
                    // types, and index 0 means no filter.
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
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition="0";
                    typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                    typeIv.setImageResource(R.mipmap.down2x);
                }else{

                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.VISIBLE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition="2";
                    typeTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    typeIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            case R.id.ll_price:
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                // Same rebuild rule as the type list, keyed on priceLevel.
                if(priceLevel.equals("")){
                    selectPriceAdapter.clear();
                    List<SelectTypeBean> listType = new ArrayList<SelectTypeBean>();
                    // Indexes 1 to 6 become priceLevel "1" to "6", and index 0 clears the filter.
                    SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
                    SelectTypeBean selectTypeBean2 = new SelectTypeBean("8000以内", false);
                    SelectTypeBean selectTypeBean3 = new SelectTypeBean("8000-9000", false);
                    SelectTypeBean selectTypeBean4 = new SelectTypeBean("9000-10000", false);
                    SelectTypeBean selectTypeBean5 = new SelectTypeBean("10000-11000", false);
                    SelectTypeBean selectTypeBean6 = new SelectTypeBean("11000-12000", false);
                    SelectTypeBean selectTypeBean7 = new SelectTypeBean("12000以上", false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    listType.add(selectTypeBean6);
                    listType.add(selectTypeBean7);
                    selectPriceAdapter.addData(listType);
                }
                if (selectTabPosition.equals("3")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition="0";
                    priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                    priceIv.setImageResource(R.mipmap.down2x);
                }else{
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.VISIBLE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition="3";
                    priceTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    priceIv.setImageResource(R.mipmap.stop2x);
                }
                break;
            // Tapping the backdrop closes the dropdown and grays all three tabs without changing
            // any filter or reloading.
            case R.id.left_pop_view:
                hideSoft();
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                hideSoft();
                // Only shows a toast; nothing else happens on this tap.
                showToast("我要代销");
                break;

        }
    }



    /**
     * Loads the city's districts and builds both area levels. For example, districts A(a1, a2) and
     * B(b1) yield the left list [区域, A, B] and the right list [不限, a1, a2, b1], with only the
     * first row of each marked.
     */
    private void getSelectArea(){
        SelectAreaParamsOther params = new SelectAreaParamsOther();
        params.setCityId(cityId);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        if(areaCall!=null){
            areaCall.cancel();
        }
        areaCall=reposition.getSelectAreaListOther(params);
        areaCall.enqueue(new retrofit2.Callback<SelectAreaResultOther>() {
            @Override
            public void onResponse(Call<SelectAreaResultOther> call, Response<SelectAreaResultOther> response) {
                SelectAreaResultOther body = response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        // Server data goes into a new list so the synthetic "区域" row can be put at
                        // index 0 ahead of the districts.
                        List<SelectAreaResultOther.DataBean> listBeanList = new ArrayList<>();
                        listBeanList.addAll(body.getData());
                        List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                        SelectAreaResultOther.DataBean newBean = new SelectAreaResultOther.DataBean();
                        newBean.setDistrictname("区域");
                        newBean.setTypeOne(true);
                        listBeanList.add(0,newBean);
                        for (int i=0;i<listBeanList.size();i++){
                            SelectAreaResultOther.DataBean listBean = listBeanList.get(i);
                            if(i==0){
                                listBean.setTypeOne(true);
                            }else{
                                //设置默认显示
                                listBean.setTypeOne(false);
                                // Each real district's trade beans are unmarked and gathered into
                                // the flat right list; they stay the same objects the district
                                // holds, which the left-list handler later reuses.
                                for (int j=0;j<listBean.getTradeList().size();j++) {
                                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = listBean.getTradeList().get(j);
                                    tradingListBean.setTypeTwo(false);
                                    tradingListBeanList.add(tradingListBean);
                                }
                            }
                        }
                        // Set after a flag-1 reply, so the area tab stops reloading once this
                        // succeeds.
                        if(listBeanList.size()!=0) {
                            isFirstSelectArea=false;
                        }
                        //添加数据
                        selectAreaAdapter.addData(listBeanList);
                        recylerView.setAdapter(selectAreaAdapter);
                        SelectAreaResultOther.DataBean.TradeListBean tradingListBean = new SelectAreaResultOther.DataBean.TradeListBean();
                        tradingListBean.setTradingname("不限");
                        tradingListBean.setTypeTwo(true);
                        // "不限" is put in front after the loop so it is index 0, which the
                        // right-list handler treats as no trading filter.
                        tradingListBeanList.add(0,tradingListBean);
                        for (int k=0;k<tradingListBeanList.size();k++){
                            SelectAreaResultOther.DataBean.TradeListBean beanTwo = tradingListBeanList.get(k);
                            if(k==0){
                                beanTwo.setTypeTwo(true);
                            }else{
                                beanTwo.setTypeTwo(false);
                            }
                        }
                        //添加数据
                        selectAreaAdapterTwo.addData(tradingListBeanList);
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            // Failures are ignored here; isFirstSelectArea stays true, so the next area-tab tap
            // retries.
            @Override
            public void onFailure(Call<SelectAreaResultOther> call, Throwable t) {

            }
        });
    }

    /**
     * Hides the keyboard from the search box's window when a dropdown opens or closes, and asks to
     * hide only when the input method reports being active.
     */
    private void hideSoft(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen=imm.isActive();//isOpen若返回true，则表示输入法打开
        if(isOpen){
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(),0);
        }

    }


}
