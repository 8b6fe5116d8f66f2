/*
 * Searches housing in three categories picked from an in-page list. Types "1" and "2" share one
 * listing request that sends the type as hr_category, while type "3" uses a separate new-project
 * request, and each type has its own adapter, pull-to-refresh list and empty-state header, with
 * only the list for the current categoryId visible. The search button, the keyboard search action
 * and a category pick all reset the shared page to 1, clear every adapter and load the first page,
 * while pull-to-refresh and load-more reload or advance that page. Each request takes a new number
 * from requestSeq, and a callback whose number is no longer the latest returns at once, so only
 * the last request changes the dialog, the lists or the page. Tapping chat on a listing row stores
 * the peer's id, name and avatar and registers the activity as RongIM's user-info provider, and
 * getUserInfo answers RongIM from those stored keys.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.net.Uri;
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
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.home.HouseResourcesListParams;
import com.obveren.zworld.domain.params.home.NewHouseListParams;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.domain.result.home.NewHouseListResult;
import com.obveren.zworld.reposition.HomeReposition;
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
 * 搜索房源/新房
 */
public class SearchHousingActivity extends CustomBaseActivity implements RongIM.UserInfoProvider{
    @BindView(R.id.iv_category)
    ImageView iv_category;
    /**
     * Overlay holding the category list; the back control toggles it, and a tap on it or a
     * category pick hides it.
     */
    @BindView(R.id.ll_category_container)
    LinearLayout ll_category_container;
    /**
     * List for type "1", fed by adapter.
     */
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * List for type "2", fed by adapter2.
     */
    @BindView(R.id.pullToRefreshRecyclerView2)
    PullToRefreshRecyclerView refreshRecyclerView2;
    /**
     * List for type "3", fed by adapter3 from the single-argument initData.
     */
    @BindView(R.id.pullToRefreshRecyclerView3)
    PullToRefreshRecyclerView refreshRecyclerView3;
    /**
     * Its text is copied into searchContent only on the search button or the keyboard search
     * action, not while typing.
     */
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView easyRecylerView;
    /**
     * Shows the label of the category picked last.
     */
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    /**
     * Used only as the parent for inflating the three empty-state headers, so they get matching
     * layout params.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;


    /**
     * Holds type "1" rows; addData appends each page, and it is cleared before page 1 is requested
     * again.
     */
    private SearchLeaseHousingAdapter adapter;
    /**
     * Holds type "2" rows, filled by the same listing request as adapter.
     */
    private SearchSecondHandHousingAdapter adapter2;
    /**
     * Holds type "3" new-project rows.
     */
    private SearchNewHouseAdapter adapter3;
    /**
     * Rows of the category overlay; the position of the tapped row decides categoryId.
     */
    private QuestionCategoryAdapter categoryAdapter;
    /**
     * Starts as "1", matching the first row that initHouseCategoryData marks as selected.
     */
    private String categoryId="1";
    /**
     * One page counter shared by all three lists: resets set it to 1, load-more raises it before
     * the request, and rollbackPage lowers it again when that request fails.
     */
    private int page=1;
    /**
     * Raised by every request in either initData overload; a callback carrying an older number is
     * ignored.
     */
    private int requestSeq;
    private View emptyView;//搜索不到内容时显示的view
    /**
     * Empty-state header for the type "2" list.
     */
    private View emptyView2;
    private View emptyView3;
    private String searchContent="";//输入搜索内容
    /**
     * Inner part of emptyView that is shown or hidden; the header itself stays attached to the
     * list.
     */
    private LinearLayout ll_no_container;
    /**
     * Inner part of emptyView2, toggled by type "2" responses.
     */
    private LinearLayout ll_no_container2;
    /**
     * Inner part of emptyView3, toggled by new-project responses.
     */
    private LinearLayout ll_no_container3;
    private String cityId="";//城市id
    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_housing;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first because initView and the requests use the bound views.
        ButterKnife.bind(this);
        //获取城市id
        cityId=Remember.getString("choose_city_code","");
        // initView runs before initHouseCategoryData because it creates categoryAdapter. It
        // also runs before the first load because the response callbacks add to the adapters made
        // there.
        initView();
        initHouseCategoryData();
        // Nothing has changed categoryId yet, so it still holds "1" and the first load is the type
        // "1" listing request.
        if(categoryId.equals("3")){
            initData(1);
        }else {
            initData(1, categoryId);
        }
    }

    /**
     * Each empty view is inflated against ll_container without being attached to it, then added to
     * its list as a header. The method also wires the keyboard search, the category overlay and
     * the three pull-to-refresh lists, and it gives the two listing adapters a chat listener.
     */
    private void initView() {
        //租房空布局
        emptyView= LayoutInflater.from(this).inflate(R.layout.item_no_house_manage,ll_container,false);
        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.nohouse3x);
        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("未找到房源");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        //二手房空布局
        emptyView2= LayoutInflater.from(this).inflate(R.layout.item_no_house_manage,ll_container,false);
        ImageView iv_no_content2 = (ImageView) emptyView2.findViewById(R.id.iv_no_content);
        iv_no_content2.setImageResource(R.mipmap.nohouse3x);
        TextView tv_no_content2 = (TextView) emptyView2.findViewById(R.id.tv_no_content);
        tv_no_content2.setText("未找到房源");
        ll_no_container2 = (LinearLayout) emptyView2.findViewById(R.id.ll_no_container);
        //新房空布局
        emptyView3 = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage,ll_container,false);
        ImageView iv_no_content3 = (ImageView) emptyView3.findViewById(R.id.iv_no_content);
        iv_no_content3.setImageResource(R.mipmap.nohouse3x);
        TextView tv_no_content3 = (TextView) emptyView3.findViewById(R.id.tv_no_content);
        tv_no_content3.setText("未找到房源");
        ll_no_container3 = (LinearLayout) emptyView3.findViewById(R.id.ll_no_container);
        // Each empty view stays as a permanent header, so showing "未找到房源" means toggling
        // ll_no_container inside it, not adding or removing the header.
        refreshRecyclerView.addHeaderView(emptyView);
        refreshRecyclerView2.addHeaderView(emptyView2);
        refreshRecyclerView3.addHeaderView(emptyView3);
        //软件盘上搜索按钮监听
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The Enter check covers keyboards that send a key event instead of an action id.
                // Returning true consumes the action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || ((keyEvent != null)
                        && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // For a hardware Enter only the ACTION_DOWN event searches; the ACTION_UP that
                    // follows is consumed too, so one press sends one request.
                    if (actionId != EditorInfo.IME_ACTION_SEARCH && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Only a truly empty field becomes ""; text made only of spaces is sent as
                    // typed.
                    if(TextUtils.isEmpty(inputSearchEt.getText())){
                        searchContent="";
                    }else {
                        searchContent=inputSearchEt.getText().toString();
                    }
                    page=1;
                    // Clearing before the page-1 request makes the results of the new term replace
                    // the earlier rows instead of following them.
                    adapter.clear();
                    adapter2.clear();
                    adapter3.clear();
                    // Only the list for categoryId is made visible. Types "1" and "2" call the
                    // listing request with the id as its category, and type "3" calls the
                    // new-project request.
                    if(categoryId.equals("1")){
                        initData(page,categoryId);
                        refreshRecyclerView.setVisibility(View.VISIBLE);
                        refreshRecyclerView2.setVisibility(View.GONE);
                        refreshRecyclerView3.setVisibility(View.GONE);
                    }else if(categoryId.equals("2")){
                        initData(page,categoryId);
                        refreshRecyclerView.setVisibility(View.GONE);
                        refreshRecyclerView2.setVisibility(View.VISIBLE);
                        refreshRecyclerView3.setVisibility(View.GONE);
                    }else if(categoryId.equals("3")){
                        initData(1);
                        refreshRecyclerView.setVisibility(View.GONE);
                        refreshRecyclerView2.setVisibility(View.GONE);
                        refreshRecyclerView3.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });

        categoryAdapter = new QuestionCategoryAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecylerView.setAdapter(categoryAdapter);
        categoryAdapter.onItemClick(new QuestionCategoryAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(QuestionCategoryAdapter.SelectAreaViewHolder holder, int position) {
                // Flags exactly the tapped row as selected and every other row as unselected, so
                // one category stays highlighted.
                for(int i=0;i<categoryAdapter.getList().size();i++){
                    SelectTypeBean selectTypeBean=categoryAdapter.getList().get(i);
                    if(i==position){
                        selectTypeBean.setType(true);
                    }else {
                        selectTypeBean.setType(false);
                    }
                }
                // The header label is copied from the tapped row's text.
                tv_category_name.setText(holder.typeNameTv.getText().toString());
                // Category ids are the list position plus one, following the order built in
                // initHouseCategoryData. Position 0 "租房" gives "1", 1 "二手房" gives "2" and 2
                // "新房" gives "3". Reordering that list changes which request each row sends.
                categoryId=""+(position+1);
                categoryAdapter.setPositionData(categoryAdapter.getList().get(position),position);
                // The overlay closes as soon as a category is picked.
                ll_category_container.setVisibility(View.GONE);
                // A switch restarts from page 1 with every list empty, so the shared page counter
                // never carries a page number from the old category into the new one.
                adapter.clear();
                adapter2.clear();
                adapter3.clear();
                page=1;
                if(categoryId.equals("1")){
                    initData(page,categoryId);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                    refreshRecyclerView2.setVisibility(View.GONE);
                    refreshRecyclerView3.setVisibility(View.GONE);
                }else if(categoryId.equals("2")){
                    initData(page,categoryId);
                    refreshRecyclerView.setVisibility(View.GONE);
                    refreshRecyclerView2.setVisibility(View.VISIBLE);
                    refreshRecyclerView3.setVisibility(View.GONE);
                }else if(categoryId.equals("3")){
                    initData(1);
                    refreshRecyclerView.setVisibility(View.GONE);
                    refreshRecyclerView2.setVisibility(View.GONE);
                    refreshRecyclerView3.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter = new SearchLeaseHousingAdapter(this,this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull. The refresh indicator is closed before
                // the request starts, and the loading dialog shown by initData covers the wait.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        // This list's rows are dropped before page 1 is requested, so the
                        // refreshed page replaces them.
                        adapter.clear();
                        page=1;
                        if(categoryId.equals("1")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.VISIBLE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("2")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.VISIBLE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("3")){
                            initData(page);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request. If the request fails, rollbackPage
                        // restores it, so the next load-more asks for the same page again.
                        // Example: page 2 is shown, load-more sets 3, the call fails, and page
                        // goes back to 2.
                        refreshRecyclerView.setLoadMoreComplete();
                        page++;
                        if(categoryId.equals("1")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.VISIBLE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("2")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.VISIBLE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("3")){
                            initData(page);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);
            }
        });

        adapter2 = new SearchSecondHandHousingAdapter(this,this);
        refreshRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView2.setAdapter(adapter2);
        refreshRecyclerView2.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same refresh flow as the type "1" list, clearing adapter2 first.
                        refreshRecyclerView2.setRefreshComplete();
                        adapter2.clear();
                        page=1;
                        if(categoryId.equals("1")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.VISIBLE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("2")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.VISIBLE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("3")){
                            initData(page);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same load-more flow as the type "1" list, with the same rollback on
                        // failure.
                        refreshRecyclerView2.setLoadMoreComplete();
                        page++;
                        if(categoryId.equals("1")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.VISIBLE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("2")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.VISIBLE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("3")){
                            initData(page);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);
            }
        });

        adapter3 = new SearchNewHouseAdapter(this,"","");
        refreshRecyclerView3.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView3.setAdapter(adapter3);
        refreshRecyclerView3.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecyclerView3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView3.setRefreshComplete();
                        adapter3.clear();
                        page=1;
                        if(categoryId.equals("1")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.VISIBLE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("2")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.VISIBLE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("3")){
                            initData(page);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView3.setLoadMoreComplete();
                        page++;
                        if(categoryId.equals("1")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.VISIBLE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("2")){
                            initData(page,categoryId);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.VISIBLE);
                            refreshRecyclerView3.setVisibility(View.GONE);
                        }else if(categoryId.equals("3")){
                            initData(page);
                            refreshRecyclerView.setVisibility(View.GONE);
                            refreshRecyclerView2.setVisibility(View.GONE);
                            refreshRecyclerView3.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);
            }
        });

        // Rows lacking an id or a name are ignored. Otherwise the peer is stored and this activity
        // is registered as provider before the chat opens.
        adapter.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String id,String communityName,String avatarPath) {
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(communityName)) {
                    return;
                }
                RongIM.setUserInfoProvider(SearchHousingActivity.this,true);
                if (RongIM.getInstance() != null){
                    // Stored under the "rongto" keys because getUserInfo reads them when RongIM
                    // asks for this id's profile.
                    Remember.putString("rongtoid", id);
                    Remember.putString("rongtoname", communityName);
                    Remember.putString("rongtoavatar", avatarPath);
                    RongIM.setUserInfoProvider(SearchHousingActivity.this, true);
                    RongIM.getInstance().startPrivateChat(SearchHousingActivity.this,
                            id,communityName);
                }
            }
        });

        // Same chat flow for type "2" rows.
        adapter2.setOnStartChatListener(new OnStartChatListener() {
            @Override
            public void startChat(String id,String communityName,String avatarPath) {
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(communityName)) {
                    return;
                }
                RongIM.setUserInfoProvider(SearchHousingActivity.this,true);
                if (RongIM.getInstance() != null){
                    Remember.putString("rongtoid", id);
                    Remember.putString("rongtoname", communityName);
                    Remember.putString("rongtoavatar", avatarPath);
                    RongIM.setUserInfoProvider(SearchHousingActivity.this, true);
                    RongIM.getInstance().startPrivateChat(SearchHousingActivity.this,
                            id,communityName);
                }
            }
        });
    }

    /**
     * 房源类型数据
     */
    private void initHouseCategoryData() {
        // Only the labels and selected flags are stored here; the id each row sends comes from its
        // position in this list.
        List<SelectTypeBean> typeBeanList=new ArrayList<>();
        SelectTypeBean selectTypeBean=new SelectTypeBean("租房",true);
        SelectTypeBean selectTypeBean2=new SelectTypeBean("二手房",false);
        SelectTypeBean selectTypeBean3=new SelectTypeBean("新房",false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean2);
        typeBeanList.add(selectTypeBean3);
        categoryAdapter.addData(typeBeanList);
    }

    /**
     * 获取房源列表
     * @param page
     */
    private void initData(final int page, final String type) {
        // Closing any open dialog before showing a new one keeps a single loading dialog on
        // screen. A stale callback never dismisses the dialog, so without this step one could be
        // left behind.
        DialogManager.dimissDialog();
        DialogManager.showLoading(SearchHousingActivity.this);
        // Only the token, page, city code, search text (sent as floorname) and category vary;
        // every other filter is sent as an empty string and the labels as an empty list.
        HouseResourcesListParams listParams=new HouseResourcesListParams();
        listParams.setToken(getToken());
        listParams.setPage(page+"");
        listParams.setFloorid("");
        listParams.setAdcode(cityId);
        listParams.setDecorate("");
        listParams.setDistrictid("");
        listParams.setFloorname(searchContent);
        listParams.setHousetype("");
        listParams.setHr_category(type);
        listParams.setOrientations("");
        listParams.setPrice("");
        listParams.setPriceSelect("");
        listParams.setTradingid("");
        listParams.setStyle("");
        listParams.setSize("");
        listParams.setLabel_ids(new ArrayList<String>());
        // A Retrofit service for HomeReposition is created for each request.
        HomeReposition reposition= RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<HouseResourcesListResult> c=reposition.getHouseResourcesList(listParams);
        // Shared by both overloads. Example: a search sends request 4, then a category pick sends
        // 5. When 4 answers, 4 != 5, so it is dropped, and the dialog stays open until 5 answers.
        final int seq=++requestSeq;
        c.enqueue(new Callback<HouseResourcesListResult>() {
            @Override
            public void onResponse(Call<HouseResourcesListResult> call, Response<HouseResourcesListResult> response) {
                if(seq!=requestSeq){
                    return;
                }
                DialogManager.dimissDialog();
                // Retrofit returns a null body for an unsuccessful HTTP response, which reaches
                // the rollback branch without a toast.
                HouseResourcesListResult resourcesListResult=response.body();
                if(resourcesListResult!=null){
                    // A flag of 1 means success; any other flag shows the server message and steps
                    // the page back.
                    if(resourcesListResult.getFlag()== 1){
                        // Only "1" and "2" reach this overload from the shown calls; any other
                        // type would count as success but add no rows.
                        if(type.equals("1")){
                            // The empty-state header applies only when the first page comes back
                            // empty. An empty page disables load-more and adds nothing.
                            if(resourcesListResult.getData().size()==0){
                                // Example: a term with no matches returns 0 rows on page 1, so the
                                // message shows. 0 rows on page 4 only stops load-more and hides
                                // the message.
                                ll_no_container.setVisibility(page==1 ? View.VISIBLE : View.GONE);
                                refreshRecyclerView.setLoadingMoreEnabled(false);
                            }else {
                                ll_no_container.setVisibility(View.GONE);
                                refreshRecyclerView.setLoadingMoreEnabled(true);
                            }
                            // Rows are appended after earlier pages; a reset cleared the adapter
                            // before page 1 was requested.
                            adapter.addData(resourcesListResult.getData());
                        }else if(type.equals("2")){
                            if(resourcesListResult.getData().size()==0){
                                ll_no_container2.setVisibility(page==1 ? View.VISIBLE : View.GONE);
                                refreshRecyclerView2.setLoadingMoreEnabled(false);
                            }else {
                                ll_no_container2.setVisibility(View.GONE);
                                refreshRecyclerView2.setLoadingMoreEnabled(true);
                            }
                            adapter2.addData(resourcesListResult.getData());
                        }
                    }else {
                        rollbackPage(page);
                        showToast(resourcesListResult.getMessage());
                    }
                }else {
                    rollbackPage(page);
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesListResult> call, Throwable t) {
                // A failed request closes the dialog and steps the page back; the list keeps its
                // current items.
                if(seq!=requestSeq){
                    return;
                }
                DialogManager.dimissDialog();
                rollbackPage(page);
            }
        });
    }
    /**
     * 获取新房
     * @param page
     */
    private void initData(final int page) {
        // Unlike the listing request, no token is sent; the search text goes in pro_name and the
        // other filters are empty.
        DialogManager.dimissDialog();
        DialogManager.showLoading(SearchHousingActivity.this);
        NewHouseListParams listParams=new NewHouseListParams();
        listParams.setPage(page+"");
        listParams.setCityId(cityId);
        listParams.setDistrictId("");
        listParams.setPriceLevel("");
        listParams.setPro_name(searchContent);
        listParams.setPro_type("");
        listParams.setTradingId("");
        HomeReposition reposition= RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<NewHouseListResult> c=reposition.getNewHouseList(listParams);
        // Taken from the same counter as listing requests, so a request of either kind supersedes
        // one of the other kind.
        final int seq=++requestSeq;
        c.enqueue(new Callback<NewHouseListResult>() {
            @Override
            public void onResponse(Call<NewHouseListResult> call, Response<NewHouseListResult> response) {
                if(seq!=requestSeq){
                    return;
                }
                DialogManager.dimissDialog();
                NewHouseListResult newHouseListResult=response.body();
                if(newHouseListResult!=null){
                    if(newHouseListResult.getFlag()== 1){
                        // Same empty-page rule as the listing request.
                        if(newHouseListResult.getData().size()==0){
                            ll_no_container3.setVisibility(page==1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView3.setLoadingMoreEnabled(false);
                        }else {
                            ll_no_container3.setVisibility(View.GONE);
                            refreshRecyclerView3.setLoadingMoreEnabled(true);
                        }
                        adapter3.addData(newHouseListResult.getData());
                    }else {
                        rollbackPage(page);
                        showToast(newHouseListResult.getMessage());
                    }
                }else {
                    rollbackPage(page);
                }
            }

            @Override
            public void onFailure(Call<NewHouseListResult> call, Throwable t) {
                if(seq!=requestSeq){
                    return;
                }
                DialogManager.dimissDialog();
                rollbackPage(page);
            }
        });
    }

    @OnClick({R.id.iv_search,R.id.ll_category_container,R.id.back,R.id.toolbar_title_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_search://搜索
                // The button treats blank or whitespace-only input as no search term; any other
                // text is sent with its spaces kept.
                if(!inputSearchEt.getText().toString().trim().equalsIgnoreCase("")){
                    searchContent=inputSearchEt.getText().toString();
                }else {
                    searchContent="";
                }
                adapter.clear();
                adapter2.clear();
                adapter3.clear();
                page=1;
                if(categoryId.equals("1")){
                    initData(page,categoryId);
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                    refreshRecyclerView2.setVisibility(View.GONE);
                    refreshRecyclerView3.setVisibility(View.GONE);
                }else if(categoryId.equals("2")){
                    initData(page,categoryId);
                    refreshRecyclerView.setVisibility(View.GONE);
                    refreshRecyclerView2.setVisibility(View.VISIBLE);
                    refreshRecyclerView3.setVisibility(View.GONE);
                }else if(categoryId.equals("3")){
                    initData(1);
                    refreshRecyclerView.setVisibility(View.GONE);
                    refreshRecyclerView2.setVisibility(View.GONE);
                    refreshRecyclerView3.setVisibility(View.VISIBLE);
                }
                break;
            // This id toggles the category overlay instead of leaving the screen; the keyboard is
            // hidden first so it does not cover the overlay.
            case R.id.back:
                hideSoft();
                //切换类型选择框的显示
                if(ll_category_container.getVisibility()==View.GONE){
                    ll_category_container.setVisibility(View.VISIBLE);
                }else {
                    ll_category_container.setVisibility(View.GONE);
                }
                break;
            // The right title control is the one that closes the screen.
            case R.id.toolbar_title_right:
                finish();
                break;
            // A tap on the overlay itself hides it.
            case R.id.ll_category_container:
                 ll_category_container.setVisibility(View.GONE);
                 break;
        }
    }

    /**
     * Steps back only when the failed page is past the first and page has not moved since.
     * Example: load-more sets 3 and fails, so page becomes 2. If a reset had already set page to
     * 1, it stays 1, and a failed page 1 never drops to 0.
     */
    private void rollbackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    /**
     * 关闭输入法
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the search field's window token only when the input
        // method reports itself active.
        boolean isOpen = imm.isActive();
        if(isOpen){
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        // Passes null in place of this activity as RongIM's user-info provider, so RongIM no
        // longer holds this activity as provider after it is destroyed.
        RongIM.setUserInfoProvider(null, true);
        super.onDestroy();
    }

    @Override
    public UserInfo getUserInfo(String s) {
        // The current user's info is rebuilt from stored keys on each call and pushed to RongIM,
        // and missing keys become empty strings. The argument s selects the returned info: the
        // current user, the last stored chat peer, or null for any other id.
        UserInfo info = new UserInfo(Remember.getString("rongid", ""), Remember.getString("rongname", ""), Uri.parse(Remember.getString("rongavatar", "")));
        // Runs on every lookup, so changes to the stored "rong" keys reach RongIM the next time
        // any id is resolved.
        RongIM.getInstance().setCurrentUserInfo(info);
        Uri uri = Uri.parse(Remember.getString("rongtoavatar", ""));
        UserInfo toUserInfo = null;
        try {
            toUserInfo = new UserInfo(Remember.getString("rongtoid", ""), Remember.getString("rongtoname", ""), uri);
            // The peer from the last startChat is also pushed into RongIM's cache on every lookup.
            RongIM.getInstance().refreshUserInfoCache(toUserInfo);
        } catch (NullPointerException e) {
            // If building or caching the peer throws NullPointerException, the peer falls back to
            // the current user's info.
            toUserInfo = info;
        }
        // The current-user test runs first. If both stored ids match s, for example both are
        // missing and s is "", the current user's info is returned.
        if (s != null && s.equals(Remember.getString("rongid", ""))) {
            return info;
        }
        return s != null && s.equals(Remember.getString("rongtoid", "")) ? toUserInfo : null;

    }
}
