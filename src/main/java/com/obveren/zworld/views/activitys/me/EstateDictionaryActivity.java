/*
 * Shows a paged, searchable list of estates for the saved city, filtered by keyword, district and
 * trade area, and building type. The area and type panels write the filter fields. A search or a
 * final panel choice clears the list, sets page to 1 and calls initData, which sends every filter
 * in one request. Pull-to-refresh restarts at page 1, while load-more advances page and rolls it
 * back if that page fails. selectTabPosition records which panel is open, and the area data is
 * fetched at start and again from the area tab until one reply succeeds.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.me.EstateDictionaryListParams;
import com.obveren.zworld.domain.params.me.SelectAreaParamsOther;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.me.EstateDictionaryListResult;
import com.obveren.zworld.domain.result.me.SelectAreaResultOther;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.utils.AgentDialogUtils;
import com.obveren.zworld.views.activitys.home.SelectAreaAdapterOhter;
import com.obveren.zworld.views.activitys.home.SelectAreaAdapterTwoOther;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EstateDictionaryActivity extends CustomBaseActivity{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * List adapter for the estate results. Each successful initData appends one page to it, and
     * every filter change or refresh clears it first.
     */
    private EstateDictionaryAdapter adapter;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.iv_area)
    ImageView areaIv;
    @BindView(R.id.iv_type)
    ImageView typeIv;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    /**
     * First-level area adapter. Index 0 is a local "区域" entry that stands for every district,
     * followed by the districts returned by getSelectArea.
     */
    private SelectAreaAdapterOhter selectAreaAdapter;
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;
    @BindView(R.id.easyRecyclerViewMiddle)
    EasyRecylerView recylerViewMiddle;
    @BindView(R.id.easyRecyclerViewPrice)
    EasyRecylerView recylerViewPrice;
    /**
     * Second-level adapter for trade areas. Index 0 is always a local "不限" entry, which clears
     * tradingid when picked.
     */
    private SelectAreaAdapterTwoOther selectAreaAdapterTwo;
    /**
     * Type panel adapter, filled in onClick from a fixed five-entry list whose positions double as
     * type codes.
     */
    private SelectTypeAdapter selectTypeAdapter;
    @BindView(R.id.ll_select_pop)
    LinearLayout selectPopLL;
    @BindView(R.id.click_menu_right)
    LinearLayout click_menu_right;
    @BindView(R.id.iv_search)
    ImageView searchIv;
    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    @BindView(R.id.ll_type)
    LinearLayout typeLL;
    @BindView(R.id.left_pop_view)
    View leftPopView;

    /**
     * Query filters sent by initData, where an empty string means no filter on that field. adcode
     * comes from the saved city and also keys the area request.
     */
    private String adcode="";
    /**
     * Next page to request, starting at 1. Load-more increments it before the request, and
     * initData steps it back if that page fails.
     */
    private int page=1;
    private String managestate="";
    private String buildingName="";
    private String tradingid="";
    private String districtid="";
    private String houseType="";
    /**
     * Stays true until an area reply succeeds, so tapping the area tab retries getSelectArea after
     * a failed or still pending first load.
     */
    private boolean isFirstSelectArea=true;
    /**
     * Which filter panel is open: "0" none, "1" area, "2" type. The tab handlers read it so a
     * second tap closes their own panel.
     */
    private String selectTabPosition ="0";
    /**
     * Non-empty when another screen opened this list. It hides the add button and is also handed
     * to the list adapter.
     */
    private String fromActivity="";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_estate_dictionary;
    }


    @Override
    public void initVariables() {
        // getStringExtra returns null when the extra is absent, which is why initViews checks for
        // both null and empty.
        fromActivity=getIntent().getStringExtra("fromActivity");
    }

    @Override
    public void initViews() {
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        toolbarTitle.setText("楼盘字典");
        ivMenuRight.setImageResource(R.mipmap.add_nav3x);
        boolean isAgent=Remember.getBoolean("is_agent",false);
        // When opened from another screen there is no add button at all. When opened directly, the
        // button shows only for users saved as agents, and is_agent defaults to false.
        if(fromActivity!=null&&!fromActivity.equals("")){
            ivMenuRight.setVisibility(View.GONE);
            click_menu_right.setVisibility(View.GONE);
        }else {
            if(isAgent){
                ivMenuRight.setVisibility(View.VISIBLE);
                click_menu_right.setVisibility(View.VISIBLE);
            }else {
                ivMenuRight.setVisibility(View.GONE);
                click_menu_right.setVisibility(View.GONE);
            }
        }

        // The city code must be loaded before the first list and area requests, since both of them
        // send it.
        adcode= Remember.getString("choose_city_code","");
        initView();
        initData(1);
        getSelectArea();
    }

    private void initView(){
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Runs on the keyboard's search action or on an Enter key event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // A hardware Enter produces a down event and an up event. Only the down event
                    // searches, and the up event is consumed so the search does not run twice.
                    if ((keyEvent != null) && (keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
                        return true;
                    }
                    // An empty box clears the keyword filter instead of sending stale text.
                    if(TextUtils.isEmpty(inputSearchEt.getText())){
                        buildingName="";
                    }else {
                        buildingName=inputSearchEt.getText().toString();
                    }
                    page=1;
                    adapter.clear();
                    initData(1);
                    return true;
                }
                return false;
            }
        });
        //区域
        selectAreaAdapter=new SelectAreaAdapterOhter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectAreaAdapter);
        selectAreaAdapter.onItemClick(new SelectAreaAdapterOhter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterOhter.SelectAreaViewHolder holder, int position) {
                // The trade list is rebuilt on every district tap, so its old entries are removed
                // first.
                selectAreaAdapterTwo.clear();
                // Picking a real district shows "不限" plus that district's trade areas and sets
                // districtid. Picking index 0 shows "不限" plus the trade areas of every district
                // and clears districtid. Neither branch reloads the list, so districtid takes
                // effect only when a trade row is tapped.
                if(position!=0){
                    // Marks only the tapped district as selected.
                    for(int i=0;i<selectAreaAdapter.getList().size();i++){
                        SelectAreaResultOther.DataBean dataBean=selectAreaAdapter.getList().get(i);
                        if(i==position){
                            dataBean.setTypeOne(true);
                        }else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position),position);
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList=new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean=new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBean.setTradingname("不限");
                    tradingListBean.setTypeTwo(true);
                    tradingListBeanList.add(0,tradingListBean);
                    tradingListBeanList.addAll(selectAreaAdapter.getList().get(position).getTradeList());
                    // The trade beans are the district's own objects and may still carry a
                    // selection from an earlier tap. All flags are therefore reset, leaving only
                    // "不限" at index 0 selected.
                    for(int i=0;i<tradingListBeanList.size();i++){
                        SelectAreaResultOther.DataBean.TradeListBean beanTwo=tradingListBeanList.get(i);
                        if(i==0){
                            beanTwo.setTypeTwo(true);
                        }else {
                            beanTwo.setTypeTwo(false);
                        }
                    }
                    selectAreaAdapterTwo.addData(tradingListBeanList);
                    districtid=selectAreaAdapter.getList().get(position).getDistrictid();
                }else {
                    for(int i=0;i<selectAreaAdapter.getList().size();i++){
                        SelectAreaResultOther.DataBean dataBean=selectAreaAdapter.getList().get(i);
                        if(i==position){
                            dataBean.setTypeOne(true);
                        }else {
                            dataBean.setTypeOne(false);
                        }
                    }
                    selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position),position);
                    List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList=new ArrayList<>();
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBeanFirst=new SelectAreaResultOther.DataBean.TradeListBean();
                    tradingListBeanFirst.setTradingname("不限");
                    tradingListBeanFirst.setTypeTwo(true);
                    tradingListBeanList.add(0,tradingListBeanFirst);
                    // Index 0 is the local "区域" entry, built with only a name and a flag, so only
                    // the server districts are walked. With district A holding 2 trade areas and
                    // district B holding 3, the list has 1 + 2 + 3 = 6 rows.
                    for(int i=0;i<selectAreaAdapter.getList().size();i++){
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
                    districtid="";
                }
            }
        });
        //区域
        selectAreaAdapterTwo=new SelectAreaAdapterTwoOther(this);
        recylerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recylerViewRight.setAdapter(selectAreaAdapterTwo);
        selectAreaAdapterTwo.onItemClick(new SelectAreaAdapterTwoOther.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterTwoOther.SelectAreaViewHolder holder, int position) {
                // Keeps a single selection across the trade rows.
                for(int i=0;i<selectAreaAdapterTwo.getList().size();i++){
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean=selectAreaAdapterTwo.getList().get(i);
                    if(i==position){
                        tradingListBean.setTypeTwo(true);
                    }else {
                        tradingListBean.setTypeTwo(false);
                    }
                }
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                // "不限" restores the tab label and drops the trade filter. Any other row puts its
                // name on the tab and filters by its id.
                if(position==0){
                    areaTv.setText("区域");
                    tradingid="";
                }else {
                    areaTv.setText(holder.areaNameTv.getText().toString());
                    tradingid=selectAreaAdapterTwo.getList().get(position).getTradingid();
                }
                // A trade choice closes the whole panel and resets the open-tab state, then
                // reloads page 1 with the new filters.
                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);
                recylerViewMiddle.setVisibility(View.GONE);
                recylerViewPrice.setVisibility(View.GONE);
                selectPopLL.setVisibility(View.GONE);
                selectTabPosition="0";
                selectAreaAdapterTwo.setPositionData(selectAreaAdapterTwo.getList().get(position),position);
                adapter.clear();
                page=1;
                initData(1);
            }
        });
       //类型选择
        selectTypeAdapter=new SelectTypeAdapter(this);
        recylerViewMiddle.setLayoutManager(new LinearLayoutManager(this));
        recylerViewMiddle.setAdapter(selectTypeAdapter);
        selectTypeAdapter.onItemClick(new SelectTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectTypeAdapter.SelectAreaViewHolder holder, int position) {
                // Keeps a single selection across the type rows.
                for (int i=0;i<selectTypeAdapter.getList().size();i++){
                    SelectTypeBean selectTypeBean=selectTypeAdapter.getList().get(i);
                    if(i==position){
                        selectTypeBean.setType(true);
                    }else {
                        selectTypeBean.setType(false);
                    }
                }
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                // The position maps straight to the type code sent by initData. The list built in
                // onClick runs 不限, 住宅, 商住, 商业, 办公, so tapping 商业 at position 3 sends "3".
                // Reordering that list changes the codes.
                if(position==0){
                    typeTv.setText("类型");
                    houseType="";
                }else {
                    typeTv.setText(holder.areaNameTv.getText().toString());
                    houseType=position+"";
                }
                selectTypeAdapter.setPositionData(selectTypeAdapter.getList().get(position),position);
                // Closes every pane and reloads from page 1 with the new type.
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
        //列表
        adapter=new EstateDictionaryAdapter(this,fromActivity,this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the pull spinner is stopped and the list restarts from page
                // 1. The loading dialog shown by initData then covers the request.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page=1;
                        initData(page);
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                // Advances page before requesting it. If that request fails, initData rolls the
                // counter back, so the next pull asks for the same page again.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        page++;
                        initData(page);
                    }
                },500);
            }
        });
    }
    /**
     * The page parameter shadows the field. The field is written here only by the rollback in the
     * callbacks.
     */
    private void initData(final int page){
        // The loading dialog is dismissed in both callbacks, whatever the outcome.
        DialogManager.showLoading(this);
        EstateDictionaryListParams params=new EstateDictionaryListParams();
        params.setAdcode(adcode);
        params.setPage(page+"");
        params.setType(houseType);  //空:不限 1:住宅 2：商住 3：商业 4:办公
        params.setDistrictid(districtid);
        params.setFloorname(buildingName);
        params.setTradingid(tradingid);
        MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getEstateDictionaryListSearch(params).enqueue(new Callback<EstateDictionaryListResult>() {
            @Override
            public void onResponse(Call<EstateDictionaryListResult> call, Response<EstateDictionaryListResult> response) {
                DialogManager.dimissDialog();
                EstateDictionaryListResult body=response.body();
                // Rolls the field back after a failed or rejected later page, but only while the
                // field still equals the requested page. For example, load-more moves page to 3,
                // the reply fails, and page returns to 2. If a search reset page to 1 while page 3
                // was in flight, the mismatch leaves 1 untouched. Page 1 is never rolled back.
                if((body==null||body.getFlag()!=1)&&page>1&&EstateDictionaryActivity.this.page==page){
                    EstateDictionaryActivity.this.page=page-1;
                }
                if(body!=null){
                    if(body.getFlag()==1){
                        // Appends the rows. Callers clear the adapter before asking for page 1, so
                        // page 1 replaces the old rows rather than adding to them.
                        adapter.addData(body.getData());
                    }else {
                        // A null body shows nothing, while a body with any other flag shows the
                        // server message.
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EstateDictionaryListResult> call, Throwable t) {
                DialogManager.dimissDialog();
                // Applies the same rollback as a rejected reply, so a transport failure on a later
                // page can be retried by the next pull.
                if(page>1&&EstateDictionaryActivity.this.page==page){
                    EstateDictionaryActivity.this.page=page-1;
                }
            }
        });
    }

    /**
     * Single handler for the back, add, search and filter-tab clicks, and for the area outside the
     * panes.
     */
    @OnClick({R.id.back,R.id.iv_search,R.id.ll_area,R.id.ll_type,R.id.left_pop_view,R.id.click_menu_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.click_menu_right:
                // Goes straight to the add screen. This button is visible only for agents, and
                // only when the list was not opened from another screen.
                startActivity(new Intent(this,AddEstateDictionaryActivityNew.class));
                break;
            //关键字查询
            case R.id.iv_search:
                // Unlike the keyboard path, the text is taken as it is. An empty box gives an
                // empty keyword, which still clears the filter.
                buildingName=inputSearchEt.getText().toString();
                adapter.clear();
                page=1;
                initData(1);
                break;
            case R.id.ll_area:
                // Opening a panel hides the keyboard and returns the type tab to its idle look,
                // since only one panel shows at a time.
                hideSoft();
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                // Retries the area request until one succeeds. The panel opens at once and fills
                // when the reply arrives.
                if(isFirstSelectArea){
                    selectAreaAdapter.clear();
                    selectAreaAdapterTwo.clear();
                    getSelectArea();
                }
                if(selectTabPosition.equals("1")){  //如果点击区域是展示的则关闭
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition="0";
                    areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                    areaIv.setImageResource(R.mipmap.down2x);
                }else {
                    // Otherwise the district and trade panes open side by side, the type pane is
                    // hidden and the area tab is highlighted.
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
                // The type list is rebuilt with "不限" selected only while no type is chosen. Once a
                // type is set, the existing list keeps its highlight.
                if(houseType.equals("")){
                    selectTypeAdapter.clear();
                    List<SelectTypeBean> listType=new ArrayList<>();
                    SelectTypeBean selectTypeBean1=new SelectTypeBean("不限",true);
                    SelectTypeBean selectTypeBean2=new SelectTypeBean("住宅",false);
                    SelectTypeBean selectTypeBean3=new SelectTypeBean("商住",false);
                    SelectTypeBean selectTypeBean4=new SelectTypeBean("商业",false);
                    SelectTypeBean selectTypeBean5=new SelectTypeBean("办公",false);
                    listType.add(selectTypeBean1);
                    listType.add(selectTypeBean2);
                    listType.add(selectTypeBean3);
                    listType.add(selectTypeBean4);
                    listType.add(selectTypeBean5);
                    selectTypeAdapter.addData(listType);
                }
                // A second tap on the open type tab closes it. Otherwise the type pane opens alone
                // and both area panes are hidden.
                if(selectTabPosition.equals("2")){
                    recylerView.setVisibility(View.GONE);
                    recylerViewRight.setVisibility(View.GONE);
                    recylerViewMiddle.setVisibility(View.GONE);
                    recylerViewPrice.setVisibility(View.GONE);
                    selectPopLL.setVisibility(View.GONE);
                    selectTabPosition="0";
                    typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                    typeIv.setImageResource(R.mipmap.down2x);
                }else {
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
            case R.id.left_pop_view://点击隐藏pop
                // Besides closing every pane, this resets both tabs to their idle colour and
                // arrow.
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
                break;
        }
    }
    /**
     * Reads the user's agent state. agentManState "1" opens the add screen. Otherwise, if agent
     * info exists and dealState is not "2", dealState "0" shows a review notice and any other
     * value shows the pay dialog. Missing agent info or dealState "2" shows the authenticate
     * dialog, as does agent info without an agent man.
     */
    private void initPeopleData(){
        // The dialog is dismissed in both callbacks, and a transport failure shows nothing else.
        DialogManager.showLoading(this);
        UserInfoParams params=new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body=response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        // Both null checks short-circuit before agentManState is read, and the
                        // "1".equals form also accepts a null state.
                        if(body.getData().getAgentInfo()!=null&&body.getData().getAgentInfo().getAgentMan()!=null&&"1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())){ //已认证
                            startActivity(new Intent(EstateDictionaryActivity.this,AddEstateDictionaryActivityNew.class));
                        }else if(body.getData().getAgentInfo()!=null&&body.getData().getAgentInfo().getAgentMan()!=null&&!(body.getData().getAgentInfo().getAgentMan().getDealState()).equals("2")){
                            if(body.getData().getAgentInfo().getAgentMan().getDealState().equals("0")){
                                showToast("经纪人审核中");
                            }else {
                                AgentDialogUtils.showAgentPayDialog(EstateDictionaryActivity.this);
                            }
                        }else {
                            AgentDialogUtils.showAgentAuthenticateDialog(EstateDictionaryActivity.this);
                        }
                    }else {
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
     * Loads the districts and their trade areas for the saved city without a loading dialog. A
     * transport failure leaves the panels as they were, while a rejected reply only shows its
     * message.
     */
    private void getSelectArea(){
        SelectAreaParamsOther params=new SelectAreaParamsOther();
        params.setCityId(adcode);
        HomeReposition reposition=RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getSelectAreaListOther(params).enqueue(new Callback<SelectAreaResultOther>() {
            @Override
            public void onResponse(Call<SelectAreaResultOther> call, Response<SelectAreaResultOther> response) {
                SelectAreaResultOther body=response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        // Copies the server list so the local "区域" header can be placed in front
                        // of it.
                        List<SelectAreaResultOther.DataBean> listBeanList=new ArrayList<>();
                        listBeanList.addAll(body.getData());
                        List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList=new ArrayList<>();
                        SelectAreaResultOther.DataBean newBean=new SelectAreaResultOther.DataBean();
                        newBean.setDistrictname("区域");
                        newBean.setTypeOne(true);
                        listBeanList.add(0,newBean);
                        // Index 0 is the only selected district. Every trade area of the server
                        // districts is gathered unselected into the default second list, which
                        // matches what tapping "区域" later shows.
                        for(int i=0;i<listBeanList.size();i++){
                            SelectAreaResultOther.DataBean bean=listBeanList.get(i);
                            if(i==0){
                                bean.setTypeOne(true);
                            }else {
                                bean.setTypeOne(false);
                                for(int j=0;j<bean.getTradeList().size();j++){
                                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean=bean.getTradeList().get(j);
                                    tradingListBean.setTypeTwo(false);
                                    tradingListBeanList.add(tradingListBean);
                                }
                            }
                        }
                        // The header is always added, so any successful reply clears
                        // isFirstSelectArea and stops further retries from the area tab.
                        if(listBeanList.size()!=0){
                            isFirstSelectArea=false;
                        }
                        // Clearing first keeps repeated replies from duplicating rows, for example
                        // when the area tab retried while the first reply was still pending.
                        selectAreaAdapter.clear();
                        selectAreaAdapterTwo.clear();
                        selectAreaAdapter.addData(listBeanList);
                        recylerView.setAdapter(selectAreaAdapter);
                        // Prepends "不限" and then forces the flags so only index 0 is marked as
                        // selected.
                        SelectAreaResultOther.DataBean.TradeListBean tradingListBean=new SelectAreaResultOther.DataBean.TradeListBean();
                        tradingListBean.setTradingname("不限");
                        tradingListBean.setTypeTwo(true);
                        tradingListBeanList.add(0,tradingListBean);
                        for(int i=0;i<tradingListBeanList.size();i++){
                            SelectAreaResultOther.DataBean.TradeListBean beanTwo=tradingListBeanList.get(i);
                            if(i==0){
                                beanTwo.setTypeTwo(true);
                            }else {
                                beanTwo.setTypeTwo(false);
                            }
                        }
                        selectAreaAdapterTwo.addData(tradingListBeanList);
                    }else {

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
     * isActive reports whether the input method is active, and the hide request uses the search
     * box's window token.
     */
    private void hideSoft(){
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen=imm.isActive();
        if(isOpen){
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken() ,0);
        }
    }
}
