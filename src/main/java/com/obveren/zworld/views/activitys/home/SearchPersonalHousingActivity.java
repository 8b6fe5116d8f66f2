/*
 * Screen for searching personal housing listings by building name and three dropdown filters: area
 * (district, then trade area), house type, and rent-or-sale. Results load page by page, and agents
 * can pay a fee from a listing row. On start it reads the city, user and login state from Remember
 * storage, then posts a message. The handler for that message loads the area lists and the call
 * fee, and for logged-in users also page 1 and the user profile. Filter taps write shared fields
 * (areaCode, tradingId, houseType, leaseType, buildingName) that initData reads for every request,
 * and selectTabPosition records which dropdown panel is open. Call and long-press callbacks from
 * the results adapter lead to payOrder and deleteItem, which update rows in place by their
 * position.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.PayOrderParams;
import com.obveren.zworld.domain.params.agent.AuthenticationFeeParams;
import com.obveren.zworld.domain.params.home.DeletePersonalHouseParams;
import com.obveren.zworld.domain.params.home.PersonalHouseListParams;
import com.obveren.zworld.domain.params.me.SelectAreaParamsOther;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.agent.AuthenticationFeeResult;
import com.obveren.zworld.domain.result.home.PersonalHouseListResult;
import com.obveren.zworld.domain.result.me.SelectAreaResultOther;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.me.RechargeConsumptionActivity;
import com.obveren.zworld.views.activitys.me.SelectLeaseTypeAdapter;
import com.obveren.zworld.views.activitys.me.SelectTypeAdapter;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.views.widght.OnCallPhoneListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPersonalHousingActivity extends CustomBaseActivity{

    @BindView(R.id.iv_search)
    ImageView searchIv;
    /**
     * First-level area list; it shows the districts loaded by getSelectArea behind a "区域" header
     * row.
     */
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    /**
     * Adapter for the first-level area list. Row 0 is always the "区域" header that getSelectArea
     * inserts, so district rows start at position 1.
     */
    private SelectAreaAdapterOhter selectAreaAdapter;
    /**
     * Adapter for the second-level list. Row 0 is always a "不限" entry built in this class, so real
     * trade areas start at position 1.
     */
    private SelectAreaAdapterTwoOther selectAreaAdapterTwo;
    /**
     * Cleared by the first successful getSelectArea. While it is still true, opening the area tab
     * clears both area lists and fetches them again.
     */
    private boolean isFirstSelectArea=true;//是否是第一次点击区域，获取列表
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;//二级区域
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;//类型
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;//租售
    /**
     * Dimmed area beside the open dropdown; its click handler closes every panel and leaves all
     * filters unchanged.
     */
    @BindView(R.id.left_pop_view)
    View leftPopView;
    /**
     * Wrapper that is shown whenever any of the three dropdown lists is open and hidden when all
     * of them close.
     */
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;
    @BindView(R.id.iv_area)
    ImageView areaIv;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    @BindView(R.id.iv_type)
    ImageView typeIv;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.ll_type)
    LinearLayout typeLL;
    @BindView(R.id.iv_lease_type)
    ImageView leaseTypeIv;
    @BindView(R.id.tv_lease_type)
    TextView leaseTypeTv;
    @BindView(R.id.ll_lease_type)
    LinearLayout leaseTypeLL;
    /**
     * "1" means the area panel is open, "2" the type panel and "3" the lease panel. Each tab
     * handler compares this with its own value to decide whether to close or open, and every list
     * selection resets it to "0".
     */
    private String selectTabPosition="0";//当前展开的筛选项，0表示未展开
    private SelectTypeAdapter selectTypeAdapter;
    private SelectLeaseTypeAdapter selectLeaseTypeAdapter;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;//输入搜索内容
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Results adapter. Each reload path clears it before asking for page 1, and later pages are
     * appended to it.
     */
    private SearchPersonalHousingAdapter adapter;
    /**
     * Number of the last requested result page, starting at 1. onLoadMore raises it before
     * requesting. initData lowers it again when that page fails, so the next load-more asks for
     * the same page.
     */
    private int page=1;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;//为空时的view容器
    /**
     * Header row of the results list that carries the no-result picture and text; it is created
     * once in initView.
     */
    private View emptyView;
    /**
     * Part of emptyView that initData shows only after an empty first page and hides after any
     * page that has rows.
     */
    private LinearLayout ll_no_container;//没有合适的资源时的容器
    private String managestate="";//房源性质
    /**
     * Building-name search term sent by initData. The text watcher keeps it equal to the input
     * box, so a filter change also searches for whatever is currently typed.
     */
    private String buildingName="";//楼盘名称
    private String tradeArea="";//交易区域
    /**
     * Derived from the row index of the type list, so the list built in onClick must keep this
     * order. For example, row 2 "商业" yields "2" and row 0 "不限" yields "".
     */
    private String houseType="";//房源类型（类型：1代表住宅 2代表商业3代表车位 4代表别墅5代表写字楼
    /**
     * Derived from the row index of the lease list and sent under the managestate key by initData.
     * Row 1 "出租" yields "1".
     */
    private String leaseType="";//租售标志（空代表不限 1代表出租 2代表出售）
    private String cityCode="";//城市id
    /**
     * District id chosen in the first-level list. It is empty when the "区域" header row is chosen.
     */
    private String areaCode="";//区域id
    /**
     * Trade-area id chosen in the second-level list. It is empty for that list's "不限" row, and
     * initData sends it alongside areaCode.
     */
    private String tradingId="";//交易区域id
    /**
     * Kept as the server's string. The call handler parses it with Double.parseDouble only after
     * checking that it is not empty.
     */
    private String moneyBalance="";//余额
    private String callPhoneFee="";//拨打电话费用
    private String userId="";
    /**
     * Written only by initPeopleData. It is true when the profile's agent record reports
     * agentManState "1".
     */
    private boolean isAgent=false;//是否做经纪人

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_personal_housing;
    }

    @Override
    public void initVariables() {

    }

    /**
     * ButterKnife.bind must run before initView, because initView uses the bound views. The worker
     * thread only posts message 1. The handler was created on the main thread when the activity
     * was built, so the network loads start there after this method returns.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Values are saved under these keys elsewhere in the app. Absent keys give an empty string
        // or false.
        cityCode=Remember.getString("choose_city_code", "");
        userId= Remember.getString("user_id", "");
        isLogin= Remember.getBoolean("login_status", false);
        initView();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the call fee with module id "2" and stores the first entry's sysValue in
     * callPhoneFee. An empty data list keeps the previous value. A flag other than 1 shows the
     * server message, and a failed request changes nothing.
     */
    private void initFeeData() {
        AuthenticationFeeParams params=new AuthenticationFeeParams();
        params.setModuleId("2");
        AgentReposition reposition= RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        Call<AuthenticationFeeResult> call=reposition.getAuthenticationFee(params);
        call.enqueue(new Callback<AuthenticationFeeResult>() {
            @Override
            public void onResponse(Call<AuthenticationFeeResult> call, Response<AuthenticationFeeResult> response) {
                AuthenticationFeeResult body=response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        if(body.getData()!=null&&body.getData().size()!=0){
                            callPhoneFee= body.getData().get(0).getSysValue();
                        }
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthenticationFeeResult> call, Throwable t) {

            }
        });
    }
    /**
     * Read once in initViews. The keyboard search, every filter selection, the startup page load
     * and the profile fetch all run only when it is true.
     */
    private boolean isLogin=false;
    /**
     * Startup loader. Message 1 always fetches the area lists and the call fee; for logged-in
     * users it also fetches page 1 and the profile. Other message codes are ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    getSelectArea();
                    if(isLogin){
                        initData(1);
                        initPeopleData();//获取用户信息
                    }
                    initFeeData();//获取拨打电话费用
                    break;
            }
        }
    };
    /**
     * Loads the profile to refresh moneyBalance and isAgent; it is called at startup and before
     * each call decision. Any open dialog is dismissed first so that only one loading dialog
     * shows, and both callbacks dismiss the loading dialog.
     */
    private void initPeopleData() {
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        UserInfoParams params=new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<UserInfoResult> call=reposition.getUserInfo(params);
        call.enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body=response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        // A null balance keeps the old value. getData() is dereferenced without a
                        // check, so a successful response must carry data.
                        if(body.getData().getAccountBalance()!=null){
                            moneyBalance= body.getData().getAccountBalance();
                        }
                        if(body.getData().getAgentInfo()!=null) {
                            // isAgent is true only when both agentInfo and agentMan are present
                            // and the state is exactly "1". Any other state, or a missing record,
                            // sets it to false.
                            if (body.getData().getAgentInfo().getAgentMan() != null && "1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())) {
                                isAgent = true;
                            } else {
                                isAgent = false;
                            }
                        }else{
                            isAgent = false;
                        }
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * Wires all listeners and adapters exactly once. initData, payOrder and deleteItem use the
     * adapter and ll_no_container created here.
     */
    private void initView() {
        // Inflated with ll_container only to supply layout params (attach is false), then added as
        // a header of the results list.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);
        ((ImageView) emptyView.findViewById(R.id.iv_no_content)).setImageResource(R.mipmap.nohouse3x);
        ((TextView) emptyView.findViewById(R.id.tv_no_content)).setText("未找到房源");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        refreshRecyclerView.addHeaderView(emptyView);
        // Copies the box text into buildingName on every edit, so any reload, not only a search
        // action, filters by what is typed.
        inputSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                buildingName=inputSearchEt.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or to a hardware Enter key. Other actions
                // return false, so the default handling still runs for them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // For an Enter key, only ACTION_DOWN starts a search. The matching ACTION_UP
                    // is consumed by returning true, so one key press searches once rather than
                    // twice.
                    if (actionId != EditorInfo.IME_ACTION_SEARCH && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if(TextUtils.isEmpty(inputSearchEt.getText())){
                        buildingName="";
                    }else{
                        buildingName=inputSearchEt.getText().toString();
                    }
                    // Clearing the adapter and resetting page before requesting page 1 stops the
                    // new results from being appended after the old ones.
                    if(isLogin) {
                        page = 1;
                        adapter.clear();
                        initData(1);
                    }
                    return true;
                }
                return false;
            }
        });
        selectAreaAdapter=new SelectAreaAdapterOhter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectAreaAdapter);
        selectAreaAdapter.onItemClick(new SelectAreaAdapterOhter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterOhter.SelectAreaViewHolder holder, int position) {
                // The second-level list is rebuilt on every first-level click, so it is emptied
                // first.
                selectAreaAdapterTwo.clear();
                // Any row other than the header shows only that district's trade areas and sets
                // areaCode to its districtid. The header row (position 0) instead shows every
                // district's trade areas and clears areaCode.
                if(position!=0) {
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean dataBean = selectAreaAdapter.getList().get(i);
                        if (i == position) {
                            dataBean.setTypeOne(true);
                        } else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                    // A fresh "不限" row goes to index 0. The loop below marks only that row, which
                    // also clears marks left on the shared trade beans by earlier clicks. Example:
                    // a district with 3 trade areas gives a 4-row list in which rows 1 to 3 are
                    // unmarked.
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean=new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBean.setTradingname("不限");
                    tradingListBean.setTypeTwo(true);
                    tradingListBeanList.add(0,tradingListBean);
                    tradingListBeanList.addAll(selectAreaAdapter.getList().get(position).getTradeList());
                    for (int i = 0; i < tradingListBeanList.size(); i++) {
                        SelectAreaResultOther.DataBean.TradeListBean beanTwo = tradingListBeanList.get(i);
                        if (i == 0) {
                            beanTwo.setTypeTwo(true);
                        } else {
                            beanTwo.setTypeTwo(false);
                        }
                    }
                    // Picking a district only updates areaCode and the second list. The results
                    // reload later, when a second-level row is picked.
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    areaCode=selectAreaAdapter.getList().get(position).getDistrictid();
                }else{
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean dataBean = selectAreaAdapter.getList().get(i);
                        if (i == position) {
                            dataBean.setTypeOne(true);
                        } else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBeanFirst=new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBeanFirst.setTradingname("不限");
                    tradingListBeanFirst.setTypeTwo(true);
                    tradingListBeanList.add(0,tradingListBeanFirst);
                    // Starts the copy at index 1 because row 0 is the header bean, which has no
                    // trade list. The trade beans of each district are appended in server order,
                    // all unmarked.
                    for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                        SelectAreaResultOther.DataBean listBean=selectAreaAdapter.getList().get(i);
                        if(i!=0){
                            for(int j=0;j<listBean.getTradeList().size();j++){
                                SelectAreaResultOther.DataBean.TradeListBean tradingListBean=listBean.getTradeList().get(j);
                                tradingListBean.setTypeTwo(false);
                                tradingListBeanList.add(tradingListBean);
                            }
                        }
                    }
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    areaCode="";
                }
            }
        });
        selectAreaAdapterTwo=new SelectAreaAdapterTwoOther(this);
        recylerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recylerViewRight.setAdapter(selectAreaAdapterTwo);
        selectAreaAdapterTwo.onItemClick(new SelectAreaAdapterTwoOther.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterTwoOther.SelectAreaViewHolder holder, int position) {
                // Marks only the tapped trade-area row as selected, so the adapter can highlight
                // it.
                for (int i = 0; i < selectAreaAdapterTwo.getList().size(); i++) {
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = selectAreaAdapterTwo.getList().get(i);
                    if (i == position) {
                        tradingListBean.setTypeTwo(true);
                    } else {
                        tradingListBean.setTypeTwo(false);
                    }
                }
                // Choosing a trade area closes every panel and returns the area tab to its closed
                // look. The tab shows the chosen name, or "区域" with tradingId cleared when row 0
                // "不限" is picked.
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                if(position==0) {
                    areaTv.setText("区域");
                    tradingId="";
                }else{
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    tradingId=selectAreaAdapterTwo.getList().get(position).getTradingid();
                }
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                selectAreaAdapterTwo.setPositionData(selectAreaAdapterTwo.getList().get(position),position);
                // Only logged-in users reload. The order clear, reset page, load page 1 matches
                // the other filter handlers.
                if(isLogin) {
                    adapter.clear();
                    page = 1;
                    initData(1);
                }
            }
        });

       selectTypeAdapter=new SelectTypeAdapter(this);
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                // The row index doubles as the houseType code: row 4 "别墅" sends "4", and row 0
                // "不限" clears the filter. The tab label takes the tapped row's text.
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
                if(position==0) {
                    typeTv.setText("类型");
                    houseType="";
                }else{
                    typeTv.setText(holder.areaNameTv.getText().toString());
                    houseType=position+"";
                }
                selectTypeAdapter.setPositionData(selectTypeAdapter.getList().get(position),position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                if(isLogin) {
                    adapter.clear();
                    page = 1;
                    initData(1);
                }
            }
        });
        selectLeaseTypeAdapter=new SelectLeaseTypeAdapter(this);
        recylerViewPrice.setLayoutManager(new LinearLayoutManager(this));
        recylerViewPrice.setAdapter(selectLeaseTypeAdapter);
        selectLeaseTypeAdapter.onItemClick(new SelectLeaseTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectLeaseTypeAdapter.SelectAreaViewHolder holder, int position) {
                // Same scheme as the type list. Row 1 "出租" gives leaseType "1", row 2 "出售" gives
                // "2", and row 0 clears the value and resets the label to "租售".
                for (int i = 0; i < selectLeaseTypeAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = selectLeaseTypeAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                leaseTypeTv.setTextColor(getResources().getColor(R.color.text_gray));
                leaseTypeIv.setImageResource(R.mipmap.down2x);
                if(position==0) {
                    leaseTypeTv.setText("租售");
                    leaseType="";
                }else{
                    leaseTypeTv.setText(holder.areaNameTv.getText().toString());
                    leaseType=position+"";
                }
                selectLeaseTypeAdapter.setPositionData(selectLeaseTypeAdapter.getList().get(position),position);
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                if(isLogin) {
                    adapter.clear();
                    page = 1;
                    initData(1);
                }
            }
        });



        adapter=new SearchPersonalHousingAdapter(this,this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms it closes the refresh indicator, drops all rows and reloads page 1.
                // This runs whether or not the user is logged in.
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
                // page is raised before it is requested. If that request fails, initData moves
                // page back. Example: with page 2 loaded, load-more requests 3; on failure page
                // returns to 2, so the next load-more asks for 3 again.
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
        // Returns false so the long click on the list itself is not consumed. Row deletion comes
        // from the adapter's own long-click callback below.
        refreshRecyclerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        adapter.setOnCallPhoneListener(new OnCallPhoneListener() {
            @Override
            public void callPhone(String phone, final int position) {
                // Both fetches run asynchronously. The decision below reads the isAgent,
                // moneyBalance and callPhoneFee already stored, and the new responses update those
                // fields afterwards. Non-agents, and agents whose balance or fee is still empty,
                // get no dialog.
                if(isLogin) {
                    initPeopleData();//获取用户信息
                }
                initFeeData();//获取拨打电话费用
                if(isAgent==false){
                    //不是经纪人，不需要扣费
                }else{
                    //是经纪人，需要判断余额，然后扣费
                    if(moneyBalance==null||moneyBalance.equals("")||callPhoneFee==null||callPhoneFee.equals("")){

                    }else{
                        //余额充足
                        if(Double.parseDouble(moneyBalance)>=Double.parseDouble(callPhoneFee)){
                            // Both strings go through Double.parseDouble, so they must be numeric.
                            // Example: balance "10" against fee "2" opens the pay dialog, and
                            // confirming calls payOrder with product code "6" and this row's
                            // position. An equal balance also counts as enough.
                            DiaLogUtils.showDialog(SearchPersonalHousingActivity.this, "提示", "支付首次拨打费用￥" + callPhoneFee + "，可用余额￥" + moneyBalance, "确认支付", new DiaLogUtils.OnOKClickLisenter(){

                                @Override
                                public void OnClick() {
                                   payOrder(callPhoneFee,"6",phone,position);
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                        }
                        else{//余额不足
                            // Reached when the balance is below the fee, for example "1" against
                            // "2". The dialog's button opens RechargeConsumptionActivity instead
                            // of paying.
                            DiaLogUtils.showDialog(SearchPersonalHousingActivity.this, "提示", "余额不足，支付首次拨打费用￥" +callPhoneFee + "，可用余额￥" + moneyBalance, "充值", new DiaLogUtils.OnOKClickLisenter(){

                                @Override
                                public void OnClick() {
                                    Intent intent=new Intent(SearchPersonalHousingActivity.this, RechargeConsumptionActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                        }
                    }
                }

            }
        });
        adapter.setOnLongClickDeleteListener(new SearchPersonalHousingAdapter.OnLongClickDeleteListener() {
            @Override
            public void longClickDelete(final int position) {
                DiaLogUtils.showDialog(SearchPersonalHousingActivity.this, "提示", "确认删除此房源信息", "确认", new DiaLogUtils.OnOKClickLisenter(){

                    @Override
                    public void OnClick() {
                        // The row's id is read when the user confirms, using the position captured
                        // at the long-press.
                        PersonalHouseListResult.DataBean dataBean=adapter.getList().get(position);
                        deleteItem(position,dataBean.getId());
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }

    /**
     * Sends a payment for the listing at position, using userId and that row's id. On flag 1 the
     * row gets isTel "1" and its telCount goes up by one, then it is written back through
     * setPositionData. Other flags show the server message, and a failed request is silent.
     */
    private void payOrder(String payMoney, String payProduct, String phone, final int position) {
        PayOrderParams params=new PayOrderParams();
        params.setUserId(userId);
        // The row is looked up before the request is sent, so position must still be a valid index
        // in the adapter when this runs.
        params.setPerHouseId(adapter.getList().get(position).getId());
        params.setPayAmount(payMoney);
        params.setPayProduct(payProduct);
        MeReposition reposition=RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<NoDataResult> call=reposition.payOrder(params);
        call.enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body=response.body();
                if(body!=null) {
                    if (body.getFlag() == 1) {
                        showToast("购买成功");
                        //支付成功后标记isTel并增加拨打次数
                        PersonalHouseListResult.DataBean dataBean = adapter.getList().get(position);
                        dataBean.setIsTel("1");
                        String telCount=dataBean.getTelCount();
                        // telCount must parse as an integer. For example, "4" becomes 5 and is
                        // stored back as "5".
                        int tel=Integer.parseInt(telCount);
                        tel++;
                        dataBean.setTelCount(tel+"");
                        adapter.setPositionData(position, dataBean);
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
     * Builds the list request from the shared filter fields, so callers set those fields first.
     * The page parameter shadows the field, and the field is reached as
     * SearchPersonalHousingActivity.this.page. Results are appended, so callers that want a fresh
     * list clear the adapter before asking for page 1.
     */
    private void initData(int page) {
        PersonalHouseListParams params=new PersonalHouseListParams();
        params.setToken(getToken());
        params.setPage(page+"");
        params.setBuildingName(buildingName);
        params.setHouseType(houseType);
        params.setManagestate(leaseType);
        params.setCityId(cityCode);
        params.setDistrictId(areaCode);
        params.setTradingId(tradingId);
        HomeReposition reposition=RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<PersonalHouseListResult> call=reposition.getPersonalHouseList(params);
        call.enqueue(new Callback<PersonalHouseListResult>() {
            @Override
            public void onResponse(Call<PersonalHouseListResult> call, Response<PersonalHouseListResult> response) {
                PersonalHouseListResult body=response.body();
                // After a bad response for a later page, page is rolled back by one. This happens
                // only when no newer request has already moved it, and a page-1 failure never
                // changes it.
                if ((body == null || body.getFlag() != 1) && page > 1 && SearchPersonalHousingActivity.this.page == page) {
                    SearchPersonalHousingActivity.this.page = page - 1;
                }
                if(body!=null){
                    if(body.getFlag()==1){
                        // Only an empty first page shows the "未找到房源" view; any empty page turns
                        // load-more off. Any other successful response hides that view and turns
                        // load-more on.
                        if (body.getData().size() == 0) {
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        adapter.addData(body.getData());
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonalHouseListResult> call, Throwable t) {
                // Same rollback as for a bad response: only for pages after the first, and only if
                // page still equals the requested page.
                if (page > 1 && SearchPersonalHousingActivity.this.page == page) {
                    SearchPersonalHousingActivity.this.page = page - 1;
                }
            }
        });
    }
    /**
     * Each tab case hides the keyboard, greys the other tabs and fills its list if needed, then
     * toggles. Tapping the tab that is already open closes everything and resets selectTabPosition
     * to "0". Otherwise only that tab's list and the wrapper are shown, and the tab turns green.
     */
    @OnClick({R.id.iv_search, R.id.ll_area,R.id.left_pop_view,R.id.ll_type,R.id.back,R.id.ll_lease_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Text made only of whitespace counts as empty; otherwise the untrimmed text is
                // sent. This button reloads page 1 whether or not the user is logged in.
                if(inputSearchEt.getText().toString().trim().equalsIgnoreCase("")){
                    buildingName="";
                }else{
                    buildingName=inputSearchEt.getText().toString();
                }
                adapter.clear();
                page=1;
                initData(1);
                break;
            case R.id.ll_area:
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                leaseTypeTv.setTextColor(getResources().getColor(R.color.text_gray));
                leaseTypeIv.setImageResource(R.mipmap.down2x);
                // Areas are fetched again only until one load succeeds. The panel below toggles at
                // once, and the lists fill in when the response arrives.
                if(isFirstSelectArea) {
                    selectAreaAdapter.clear();
                    selectAreaAdapterTwo.clear();

                    getSelectArea();
                }
                if(selectTabPosition.equals("1")){
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition="0";
                    areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                    areaIv.setImageResource(R.mipmap.down2x);
                }else{
                    recylerView.setVisibility(View.VISIBLE);
                    // The area panel shows both levels side by side, unlike the type and lease
                    // panels, which each use one list.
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
                leaseTypeTv.setTextColor(getResources().getColor(R.color.text_gray));
                leaseTypeIv.setImageResource(R.mipmap.down2x);
                // The type list is rebuilt only while no type is chosen, so a chosen type keeps
                // its highlighted row on reopen. Its row order must match the houseType codes,
                // because the row index is the code.
                if(houseType.equals("")) {
                    selectTypeAdapter.clear();
                    List<SelectTypeBean> listType=new ArrayList<>();
                    SelectTypeBean selectTypeBean1=new SelectTypeBean("不限",true);
                    SelectTypeBean selectTypeBean2=new SelectTypeBean("住宅",false);
                    SelectTypeBean selectTypeBean3=new SelectTypeBean("商业",false);
                    SelectTypeBean selectTypeBean4=new SelectTypeBean("车位",false);
                    SelectTypeBean selectTypeBean5=new SelectTypeBean("别墅",false);
                    SelectTypeBean selectTypeBean6=new SelectTypeBean("写字楼",false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    listType.add(selectTypeBean6);
                    selectTypeAdapter.addData(listType);
                }
                if(selectTabPosition.equals("2")){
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
            // Closes every panel and resets all three tabs to grey, without changing any filter or
            // reloading.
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
                leaseTypeTv.setTextColor(getResources().getColor(R.color.text_gray));
                leaseTypeIv.setImageResource(R.mipmap.down2x);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_lease_type:
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                // Rebuilt only while no lease type is chosen, for the same reason as the type
                // list. Row order gives the codes: "出租" is 1 and "出售" is 2.
                if(leaseType.equals("")) {
                    selectLeaseTypeAdapter.clear();
                    List<SelectTypeBean> listType=new ArrayList<>();
                    SelectTypeBean selectTypeBean1=new SelectTypeBean("不限",true);
                    SelectTypeBean selectTypeBean2=new SelectTypeBean("出租",false);
                    SelectTypeBean selectTypeBean3=new SelectTypeBean("出售",false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    selectLeaseTypeAdapter.addData(listType);
                }
                if(selectTabPosition.equals("3")){
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition="0";
                    leaseTypeTv.setTextColor(getResources().getColor(R.color.text_gray));
                    leaseTypeIv.setImageResource(R.mipmap.down2x);
                }else{
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.VISIBLE);
                    selectPopLL.setVisibility(View.VISIBLE);
                    selectTabPosition="3";
                    leaseTypeTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    leaseTypeIv.setImageResource(R.mipmap.stop2x);
                }
                break;
        }
    }

    /**
     * Loads the districts for cityCode and rebuilds both area lists with only their header rows
     * marked. The first level gets a "区域" header plus the districts. The second level gets "不限"
     * plus the trade areas of every district. A flag other than 1 shows the server message, and a
     * failed request is silent.
     */
    private void getSelectArea() {
        SelectAreaParamsOther params=new SelectAreaParamsOther();
        params.setCityId(cityCode);
        HomeReposition reposition=RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<SelectAreaResultOther> call=reposition.getSelectAreaListOther(params);
        call.enqueue(new Callback<SelectAreaResultOther>() {
            @Override
            public void onResponse(Call<SelectAreaResultOther> call, Response<SelectAreaResultOther> response) {
                SelectAreaResultOther body=response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        List<SelectAreaResultOther.DataBean> listBeanList=new ArrayList<>();
                        listBeanList.addAll(body.getData());
                        List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList=new ArrayList<>();
                        SelectAreaResultOther.DataBean newBean=new SelectAreaResultOther.DataBean();
                        newBean.setDistrictname("区域");
                        newBean.setTypeOne(true);
                        // The header is inserted at index 0, so the loop below must skip it when
                        // collecting trade lists; every other district needs a non-null trade
                        // list.
                        listBeanList.add(0,newBean);
                        for(int i=0;i<listBeanList.size();i++){
                            SelectAreaResultOther.DataBean bean=listBeanList.get(i);
                            if(i==0){
                                bean.setTypeOne(true);
                            }else{
                                bean.setTypeOne(false);
                                for(int j=0;j<bean.getTradeList().size();j++){
                                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean=bean.getTradeList().get(j);
                                    tradingListBean.setTypeTwo(false);
                                    tradingListBeanList.add(tradingListBean);
                                }
                            }
                        }
                        // The header row alone makes the list non-empty, so every successful
                        // response sets isFirstSelectArea to false.
                        if(listBeanList.size()!=0) {
                            isFirstSelectArea = false;
                        }
                        selectAreaAdapter.clear();
                        selectAreaAdapter.addData(listBeanList);
                        recylerView.setAdapter(selectAreaAdapter);
                        SelectAreaResultOther.DataBean.TradeListBean tradingListBean=new SelectAreaResultOther.DataBean.TradeListBean();
                        tradingListBean.setTradingname("不限");
                        tradingListBean.setTypeTwo(true);
                        // "不限" is added after all trade areas are collected, so it ends up at
                        // index 0. The loop then marks only it as selected.
                        tradingListBeanList.add(0,tradingListBean);
                        for (int i = 0; i < tradingListBeanList.size(); i++) {
                            SelectAreaResultOther.DataBean.TradeListBean beanTwo = tradingListBeanList.get(i);
                            if (i == 0) {
                                beanTwo.setTypeTwo(true);
                            } else {
                                beanTwo.setTypeTwo(false);
                            }
                        }
                        selectAreaAdapterTwo.clear();
                        selectAreaAdapterTwo.addData(tradingListBeanList);
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SelectAreaResultOther> call, Throwable t) {

            }
        });
    }
    /**
     * isActive() with no argument reports whether the input method is active for any view. If it
     * is, the keyboard is hidden using the search box's window token.
     */
    private void hideSoft() {
        //隐藏键盘
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen=im.isActive();//isOpen若返回true，则表示输入法打开
        if(isOpen){
            im.hideSoftInputFromWindow(inputSearchEt.getWindowToken() , 0);}
    }

    /**
     * Deletes the listing by id. On flag 1 it removes the row at the position captured when the
     * long-press dialog opened. Other flags show the server message, and a failed request leaves
     * the list as it is.
     */
    private void deleteItem(final int position,String id) {
        DeletePersonalHouseParams params=new DeletePersonalHouseParams();
        params.setId(id);
        HomeReposition reposition=RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<NoDataResult> call=reposition.deletePersonalHouseList(params);
        call.enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body=response.body();
                if(body!=null) {
                    if (body.getFlag() == 1) {
                        showToast("删除成功");
                        adapter.removePositionData(position);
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
}
