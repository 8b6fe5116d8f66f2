/*
 * Shows the signed-in user's customers as a paged list that can be searched by name and filtered
 * by state, customer type and trade type, and lets the user star, re-state or delete a customer.
 * Every search, filter pick, pull-to-refresh and return to the screen follows the same path: clear
 * the adapter, set page to 1, and call initData, which sends all current filter fields to
 * MeReposition and appends the result. Load-more raises page and fetches the next page, and a
 * failed fetch moves it back. Three filter lists share one pop-up container, and selectTabPosition
 * records which one is open. Row actions call their own endpoints and then patch the affected row
 * in place rather than reloading.
 */
package com.obveren.zworld.views.activitys.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.me.CustomerManageListParams;
import com.obveren.zworld.domain.params.me.DeleteCustomerParams;
import com.obveren.zworld.domain.params.me.SetEmergentParams;
import com.obveren.zworld.domain.params.me.UpdateCustomerStateParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.me.CustomerManageListResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我 - 客户管理
 */

public class CustomerManagementActivity extends CustomBaseActivity {

    /**
     * Supplies the layout that holds every view bound below by ButterKnife.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_customer_management;
    }

    @Override
    public void initVariables() {

    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Holds the state filter options. The ll_area tab opens it, and its choice is shown in areaTv.
     */
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    /**
     * Holds the trade-type filter options. The ll_price tab opens it, and its choice is shown in
     * priceTv.
     */
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;
    /**
     * Holds the customer-type filter options. The ll_type tab opens it, and its choice is shown in
     * typeTv.
     */
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;
    /**
     * Container shown whenever any filter list is open and hidden when all of them are closed.
     */
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;
    @BindView(R.id.left_pop_view)
    View leftPopView;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Lives inside the empty-view header. initData shows it only when the first page comes back
     * empty.
     */
    private LinearLayout ll_no_container;

    /**
     * The price group (icon, layout, text) belongs to the trade-type filter tab. A green colour
     * with the stop icon means its list is open; gray with the down icon means closed.
     */
    @BindView(R.id.iv_price)
    ImageView priceIv;
    @BindView(R.id.ll_price)
    LinearLayout priceLL;
    @BindView(R.id.tv_price)
    TextView priceTv;

    /**
     * The area group belongs to the state filter tab, and uses the same colour and icon convention
     * as the price group.
     */
    @BindView(R.id.iv_area)
    ImageView areaIv;
    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    @BindView(R.id.tv_area)
    TextView areaTv;


    /**
     * The type group belongs to the customer-type filter tab, and uses the same colour and icon
     * convention.
     */
    @BindView(R.id.iv_type)
    ImageView typeIv;

    @BindView(R.id.ll_type)
    LinearLayout typeLL;
    @BindView(R.id.tv_type)
    TextView typeTv;

    @BindView(R.id.iv_search)
    ImageView searchIv;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Header row added once to the main list. It carries the "no customers" image and text.
     */
    private View emptyView;

    /**
     * Each adapter holds its own option list. The index of the picked option becomes the filter
     * code sent to the server, and index 0 clears that filter.
     */
    private SelectTypeAdapter selectStateAdapter, selectTypeAdapter, selectTradeTypeAdapter;

    /**
     * Tells which filter list is open: "0" none, "1" state, "2" customer type, "3" trade type.
     * Tapping the tab that is already open closes it.
     */
    private String selectTabPosition = "0";

    private CustomerManagementAdapter adapter;
    /**
     * The last page number requested, starting at 1. It is reset to 1 before every fresh load and
     * raised by load-more.
     */
    private int page = 1;


    /**
     * Filter values sent with every list request. An empty string means that filter is not
     * applied.
     */
    private String cusName = "";
    private String state = "";
    private String tradeType = "";
    private String customerType = "";
    /**
     * Read from Remember under the key "user_id" in initViews and sent with each list request.
     */
    private String userId = "";


    /**
     * Views must be bound before initView touches them, and initView must create the three filter
     * adapters before the init*ShowData methods fill them.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("客户管理");

        userId = Remember.getString("user_id", "");
        initView();

        initStateShowData();
        initHouseTypeShowData();
        initTradeTypeShowData();
    }

    /**
     * Reloads from page 1 each time the screen comes back to the front, so changes made on screens
     * opened from here show up. This relies on adapter already having been created in initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.clear();
        page = 1;
        initData(1);
    }

    private void initView() {

        // Inflating with ll_container as parent but without attaching gives the header proper
        // layout params before it is added to the list.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);

        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.nocustomer3x);

        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("暂无客户");

        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        // As a header, the empty view scrolls with the list and stays above the customer rows.
        refreshRecyclerView.addHeaderView(emptyView);


        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Reacts to the keyboard's search action or to a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An Enter key press arrives as both a down and an up event. The up event is
                    // consumed here without searching, so a single press runs only one search.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        cusName = "";
                    } else {
                        cusName = inputSearchEt.getText().toString();
                    }
                    page = 1;
                    adapter.clear();
                    initData(1);
                    handled = true;
                }
                return handled;
            }
        });

        // The state filter list. Picking an option closes the panel and reloads from page 1.
        selectStateAdapter = new SelectTypeAdapter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectStateAdapter);
        selectStateAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, final int position) {
                // Keeps exactly one option marked as selected: the tapped index is marked and
                // every other entry is cleared.
                for (int i = 0; i < selectStateAdapter.getList().size(); i++) {
                    SelectTypeBean selectAreaBean = selectStateAdapter.getList().get(i);
                    if (i == position) {
                        selectAreaBean.setType(true);
                    } else {
                        selectAreaBean.setType(false);
                    }
                }

                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);

                // Index 0 clears the filter and restores the tab's default label. Any other index
                // is sent as the code, so for example the third option (index 2) sends state "2".
                if (position == 0) {
                    areaTv.setText("状态");
                    state = "";
                } else {
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    state = position + "";
                }

                selectStateAdapter.setPositionData(selectStateAdapter.getList().get(position), position);

                // Closes every panel and marks none open, so the next tab tap opens its list
                // instead of closing it.
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";

                // A new filter must not be mixed with rows already loaded, so the list is cleared
                // before page 1 is requested.
                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        // The customer-type filter list. Its indices 1 to 5 become customerType "1" to "5", and
        // index 0 clears the filter.
        selectTypeAdapter = new SelectTypeAdapter(this);
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, final int position) {
                for (int i = 0; i < selectTypeAdapter.getList().size(); i++) {
                    SelectTypeBean selectAreaBean = selectTypeAdapter.getList().get(i);
                    if (i == position) {
                        selectAreaBean.setType(true);
                    } else {
                        selectAreaBean.setType(false);
                    }
                }

                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);

                if (position == 0) {
                    typeTv.setText("类型");
                    customerType = "";
                } else {
                    typeTv.setText(holder.areaNameTv.getText().toString());
                    customerType = position + "";
                }

                selectTypeAdapter.setPositionData(selectTypeAdapter.getList().get(position), position);

                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";

                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        // The trade-type filter list. Index 1 or 2 becomes tradeType "1" or "2", matching the
        // codes noted at the request, and index 0 clears the filter.
        selectTradeTypeAdapter = new SelectTypeAdapter(this);
        recylerViewPrice.setLayoutManager(new LinearLayoutManager(this));
        recylerViewPrice.setAdapter(selectTradeTypeAdapter);
        selectTradeTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, final int position) {
                for (int i = 0; i < selectTradeTypeAdapter.getList().size(); i++) {
                    SelectTypeBean selectAreaBean = selectTradeTypeAdapter.getList().get(i);
                    if (i == position) {
                        selectAreaBean.setType(true);
                    } else {
                        selectAreaBean.setType(false);
                    }
                }

                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);

                if (position == 0) {
                    priceTv.setText("交易");
                    tradeType = "";
                } else {
                    priceTv.setText(holder.areaNameTv.getText().toString());
                    tradeType = position + "";
                }

                selectTradeTypeAdapter.setPositionData(selectTradeTypeAdapter.getList().get(position), position);

                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";

                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        // The main customer list. Its row buttons for delete, state and star report the tapped
        // position back through the listeners set below.
        adapter = new CustomerManagementAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the spinner is marked complete first, and then the list is
                // cleared and page 1 is fetched, so new rows arrive after the spinner has gone.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Load-more also waits 500 ms and ends its spinner before the next page is
                // requested.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // page advances before the request is sent; a failed request moves it
                        // back.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });

        // The row's tid and position are captured before the dialog opens. Only confirming sends
        // the delete, and dismissing the dialog does nothing.
        adapter.setOnDeleteListener(new CustomerManagementAdapter.OnDeleteListener() {
            @Override
            public void delete(final int position) {
                final String tid = adapter.getList().get(position).getTid();
                DiaLogUtils.showDialog(CustomerManagementActivity.this, "提示", "确认删除此客户信息", "确认", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        deleteItem(tid, position);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });

        // Opens the three-way state chooser for the tapped row.
        adapter.setOnSetStateListener(new CustomerManagementAdapter.OnSetStateListener() {
            @Override
            public void setState(final int position) {
                String tid = adapter.getList().get(position).getTid();
                showStateDialog(tid, position);
            }
        });

        // Toggles the star. A null flag or any value other than "1" counts as not starred, so for
        // example a row with no flag sends "1".
        adapter.setOnSetEmergentListener(new CustomerManagementAdapter.OnSetEmergentListener() {
            @Override
            public void setEmergent(final int position) {
                String tid = adapter.getList().get(position).getTid();
                if (adapter.getList().get(position).getIsEmergent() != null &&
                        adapter.getList().get(position).getIsEmergent().equals("1")) {
                    setEmergentData(tid, "0", position);
                } else {
                    setEmergentData(tid, "1", position);
                }
            }
        });
    }


    /**
     * Option order matters: the index of each entry is the state code sent to the server (1, 2,
     * 3), and the first entry starts out selected.
     */
    private void initStateShowData() {
        selectStateAdapter.clear();

        List<SelectTypeBean> listType = new ArrayList<>();
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("流通", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("成交", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("暂停", false);
        listType.add(selectTypeBean1);
        listType.add(selectTypeBean2);
        listType.add(selectTypeBean3);
        listType.add(selectTypeBean4);

        selectStateAdapter.addData(listType);
    }

    /**
     * Six entries, so the customer-type codes are 1 to 5, with index 0 meaning no filter.
     */
    private void initHouseTypeShowData() {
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

    /**
     * Three entries, so the trade-type codes are 1 and 2, with index 0 meaning no filter.
     */
    private void initTradeTypeShowData() {
        selectTradeTypeAdapter.clear();

        List<SelectTypeBean> listType = new ArrayList<>();
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("不限", true);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("求租", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("求购", false);

        listType.add(selectTypeBean1);
        listType.add(selectTypeBean2);
        listType.add(selectTypeBean3);

        selectTradeTypeAdapter.addData(listType);
    }


    /**
     * Builds the request from the current filter fields. The page parameter shadows the field, and
     * the callbacks compare the two to tell whether this response is still the latest load.
     */
    private void initData(final int page) {
        CustomerManageListParams params = new CustomerManageListParams();
        params.setPage(page + "");
        params.setCusName(cusName);
        params.setCustomerType(customerType);
        params.setState(state); //1-流通 2-成交 3-暂停
        params.setTradeType(tradeType); //1、求租  2、求购
        params.setUserId(userId);

        // A service instance is created on every call rather than kept in a field.
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getCustomerManageList(params)
                .enqueue(new Callback<CustomerManageListResult>() {
                    @Override
                    public void onResponse(Call<CustomerManageListResult> call, Response<CustomerManageListResult> response) {
                        CustomerManageListResult body = response.body();
                        // A failed load-more gives its page back only if no newer load has changed
                        // page meanwhile. For example, a request for page 3 fails while page is
                        // still 3, so page becomes 2 and the next load-more asks for 3 again. If a
                        // refresh has set page to 1 in the meantime, nothing changes.
                        if ((body == null || body.getFlag() != 1) && page > 1 && CustomerManagementActivity.this.page == page) {
                            CustomerManagementActivity.this.page--;
                        }
                        if (body != null) {
                            if (body.getFlag() == 1) {
                                // Only an empty first page shows the empty view. An empty page
                                // turns load-more off; any non-empty page turns it back on.
                                if (page == 1) {
                                    if (body.getData().size() == 0) {
                                        ll_no_container.setVisibility(View.VISIBLE);
                                        refreshRecyclerView.setLoadingMoreEnabled(false);
                                    } else {
                                        ll_no_container.setVisibility(View.GONE);
                                        refreshRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                } else {
                                    ll_no_container.setVisibility(View.GONE);
                                    refreshRecyclerView.setLoadingMoreEnabled(body.getData().size() != 0);
                                }
                                // addData appends to the list, which is why every fresh load
                                // clears the adapter before asking for page 1.
                                adapter.addData(body.getData());
                            } else {
                                // A flag other than 1 shows the server message. A null body
                                // leaves the list unchanged without any notice. Both give a
                                // load-more's page back.
                                showToast(body.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerManageListResult> call, Throwable t) {
                        // The same rule as for a failed response: only the latest load-more gives
                        // its page back, and a page-1 request never lowers page.
                        if (page > 1 && CustomerManagementActivity.this.page == page) {
                            CustomerManagementActivity.this.page--;
                        }
                        showToast("网络请求失败");
                    }
                });
    }

    /**
     * Handles the toolbar buttons, the search icon, the three filter tabs and the left_pop_view
     * area.
     */
    @OnClick({R.id.back, R.id.toolbar_menu_right, R.id.toolbar_menu_right2,
            R.id.ll_type, R.id.ll_area, R.id.ll_price,
            R.id.iv_search, R.id.left_pop_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_menu_right:
                startActivity(new Intent(this, AddCustomerActivity.class));
                break;
            case R.id.toolbar_menu_right2:
                Intent intent = new Intent(this, SetMatchingItemActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_search:

                // Same result as the keyboard search: an empty field clears the name filter, and
                // the list is reloaded from page 1.
                if (inputSearchEt.getText().toString().equalsIgnoreCase("")) {
                    cusName = "";
                } else {
                    cusName = inputSearchEt.getText().toString();
                }
                adapter.clear();
                page = 1;
                initData(1);
                break;

            // The state tab first sets the other two tabs to their closed look, then toggles its
            // own list.
            case R.id.ll_area:
                hideSoft();

                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);

                // A second tap on the open tab closes all panels. Otherwise only this tab's list
                // is shown inside the pop-up container.
                if (selectTabPosition.equals("1")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";

                    areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                    areaIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.VISIBLE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition = "1";

                    areaTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    areaIv.setImageResource(R.mipmap.stop2x);
                }
                break;

            // The customer-type tab follows the same toggle as the state tab, using "2" as its
            // open marker.
            case R.id.ll_type:
                hideSoft();

                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);

                if (selectTabPosition.equals("2")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";

                    typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                    typeIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.VISIBLE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition = "2";
                    typeTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    typeIv.setImageResource(R.mipmap.stop2x);
                }
                break;

            // The trade-type tab follows the same toggle, using "3" as its open marker.
            case R.id.ll_price:
                hideSoft();

                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);

                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);

                if (selectTabPosition.equals("3")) {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition = "0";

                    priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                    priceIv.setImageResource(R.mipmap.down2x);
                } else {
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.VISIBLE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition = "3";
                    priceTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    priceIv.setImageResource(R.mipmap.stop2x);
                }
                break;

            // Tapping left_pop_view closes whichever panel is open and sets all three tabs to
            // their closed look.
            case R.id.left_pop_view:
                hideSoft();
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition = "0";

                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                priceTv.setTextColor(getResources().getColor(R.color.text_gray));
                priceIv.setImageResource(R.mipmap.down2x);
                break;
            default:
                break;
        }
    }

    /**
     * The three choices send state "1", "2" and "3", the same codes the state filter uses. The
     * dialog closes as soon as a choice is sent, and the result arrives later through
     * updateCustomerState.
     */
    public void showStateDialog(final String tid, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_Alert = LayoutInflater.from(this).inflate(R.layout.customer_state_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        TextView tvOne = (TextView) view_Alert.findViewById(R.id.tv_one);
        TextView tvTwo = (TextView) view_Alert.findViewById(R.id.tv_two);
        TextView tvThree = (TextView) view_Alert.findViewById(R.id.tv_three);

        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCustomerState(tid, "1", position);
                dialog.dismiss();
            }
        });

        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCustomerState(tid, "2", position);
                dialog.dismiss();
            }
        });

        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCustomerState(tid, "3", position);
                dialog.dismiss();
            }
        });
    }

    /**
     * On success only the in-memory row at position gets the new state and is redrawn. The list is
     * not refetched, so the row stays even if it no longer matches an active state filter.
     */
    private void updateCustomerState(String itemId, final String state, final int position) {
        UpdateCustomerStateParams params = new UpdateCustomerStateParams();
        params.setTid(itemId);
        params.setState(state);

        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.updateCustomerState(params)
                .enqueue(new Callback<NoDataResult>() {
                    @Override
                    public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                        NoDataResult body = response.body();
                        if (body != null) {
                            if (body.getFlag() == 1) {
                                showToast("改变状态成功");

                                final CustomerManageListResult.DataBean dataBean = adapter.getList().get(position);
                                dataBean.setState(state);
                                adapter.refreshPositionData(position, dataBean);

                            } else {
                                showToast(body.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataResult> call, Throwable t) {

                    }
                });
    }

    /**
     * Hides the keyboard through the search field's window token, and only when the input method
     * manager reports itself active.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(), 0);
        }
    }

    /**
     * Deletes by tid. On success the row at the captured position is removed.
     */
    private void deleteItem(final String ids, final int position) {
        DeleteCustomerParams params = new DeleteCustomerParams();
        params.setTid(ids);

        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.deleteCustomer(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        adapter.removePositionData(position);
                        // When the last loaded row is removed, page 1 is requested again, so
                        // either further customers appear or the empty view is shown.
                        if (adapter.getList().size() == 0) {
                            adapter.clear();
                            page = 1;
                            initData(page);
                        }
                        showToast("删除成功");
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    //设置客户是否为星标客户
    private void setEmergentData(final String tid, final String isEmergent, final int position) {
        // Sends the new star flag for one customer, then updates the loaded rows to match.
        SetEmergentParams params = new SetEmergentParams();
        params.setTid(tid);
        params.setIsEmergent(isEmergent);

        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.setEmergent(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                // Un-starring ("0") changes only the tapped row.
                if (isEmergent.equals("0")) {
                    CustomerManageListResult.DataBean dataBean = adapter.getList().get(position);
                    dataBean.setIsEmergent("0");
                    adapter.refreshPositionData(position, dataBean);
                    showToast("取消星标客户成功");
                } else if (isEmergent.equals("1")) {
                    // Starring first clears every other starred row in the loaded list, so at most
                    // one loaded row shows as starred. For example, if row 2 is starred and row 5
                    // is tapped, row 2 becomes "0" and then row 5 becomes "1".
                    for (int i = 0; i < adapter.getList().size(); i++){
                        CustomerManageListResult.DataBean dataBean = adapter.getList().get(i);
                        if (dataBean.getIsEmergent() != null && dataBean.getIsEmergent().equals("1")){
                            dataBean.setIsEmergent("0");
                            adapter.refreshPositionData(i, dataBean);
                        }
                    }
                    CustomerManageListResult.DataBean dataBean = adapter.getList().get(position);
                    dataBean.setIsEmergent("1");
                    adapter.refreshPositionData(position, dataBean);
                    showToast("设置星标客户成功");
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }
}
