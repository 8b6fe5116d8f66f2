/*
 * Lets the user pick a place by keyword, using AMap's POI search within the city passed in, and
 * returns the picked place to the caller. initViews wires the search box and the pull-to-refresh
 * list, then runs a first search. Every search goes through initData, which shows a loading dialog
 * and starts an asynchronous query for the current page. onPoiSearched closes the dialog and
 * appends the results to SiteAdapter; tapping a row sets RESULT_OK with that place's name and
 * coordinates and finishes. The fields siteName and page are shared state: their values when a
 * query starts decide what comes back.
 */
package com.obveren.zworld.views.activitys.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.NetworkHelper;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseSiteActivity extends CustomBaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.EasyRecyclerView)
    PullToRefreshRecyclerView easyRecylerView;
    private SiteAdapter adapter;
    private String titleName;
    private String cityName;
    private String siteName;
    /**
     * Page of results last requested. It is reset to 1 for each new search or refresh, raised by
     * load-more, and lowered again when a load-more fails.
     */
    private int page = 1;
    private List<PoiItem> poiItems;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_second_site_search;
    }

    @Override
    public void initVariables() {
        // Keeps the keyboard hidden when the screen opens; the first search uses the default
        // keyword without any typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        // The city bounds every query built in initPoiSearch.
        cityName = intent.getStringExtra("cityName");
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("");
        // Default keyword, used until the user submits non-empty text; the first results load for
        // it.
        siteName = "楼盘";
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key. A key press
                // arrives as a down event and then an up event, so the up event is consumed here
                // without searching, and the query runs once per press.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Empty text keeps the previous keyword, so submitting an empty box reruns the
                    // last search from page 1.
                    if (!TextUtils.isEmpty(searchEt.getText())) {
                        siteName = searchEt.getText().toString();
                    }
                    page = 1;
                    // Clearing before the query means the new page-1 results replace the old rows
                    // instead of being appended to them.
                    adapter.clear();
                    initData(page);
                    return true;
                }
                return false;
            }
        });

        adapter = new SiteAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        easyRecylerView.setAdapter(adapter);
        initData(page);
        //设置上拉、下拉监听
        easyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs 500 ms after the pull. The refresh indicator is ended before the list is
                // cleared and page 1 is fetched again.
                easyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //设置刷新完成，必须调用
                        easyRecylerView.setRefreshComplete();
                        page = 1;
                        adapter.clear();
                        initData(page);
                    }
                    //更新时间，可以自己设置
                }, 500);
            }

            @Override
            public void onLoadMore() {
                easyRecylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //设置加载完成，必须调用
                        easyRecylerView.setLoadMoreComplete();
                        //分页加载
                        page++;
                        // Example: after pages 1 and 2 are loaded, page becomes 3 and its results
                        // are appended below the earlier rows; if that search fails, onPoiSearched
                        // sets page back to 2.
                        initData(page);
                    }
                }, 500);
            }
        });

    }

    /**
     * The parameter shadows the field, but callers always pass the field's current value;
     * onPoiSearched dismisses the dialog shown here.
     */
    private void initData(int page) {
        if (!NetworkHelper.isNetworkConnected(this)) {

        }
        DialogManager.showLoading(this);
        initPoiSearch(page);

    }

    private void initPoiSearch(int page) {
        // The keyword is read from siteName when the query is built, so a later change does not
        // affect a query already sent; the type filter is empty and the search is limited to
        // cityName.
        PoiSearch.Query query = new PoiSearch.Query(siteName, "", cityName);
        // With 20 results per page, each load-more asks for the next 20 results.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        Log.e("-----", "page:" + page);
        query.setPageNum(page);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The result comes back through onPoiSearched on this activity, which was registered as
        // the listener.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // The dialog is closed before any result check, so it does not stay open after a failed
        // search.
        DialogManager.dimissDialog();
        // A failed search can deliver a null result or a null POI list. A failed load-more gives
        // its page back, so the next load-more asks for it again.
        if (poiResult == null || poiResult.getPois() == null) {
            Log.e("------", "poiResult empty, poiResultcode:" + code);
            if (page > 1) {
                page--;
            }
            return;
        }
        Log.e("------", "poiResult:" + poiResult.toString() + "poiResultcode:" + code);

        // Gson turns the whole result into JSON only for the log line below.
        Gson gson = new Gson();
        String json = gson.toJson(poiResult);
        Log.e("------", "poiResult+++++json:" + json + "poiResultcode:" + code);
        poiItems = poiResult.getPois();
        Log.e("-----", "poiItems.page:" + page);
        Log.e("-----", "poiItems.size:" + poiItems.size());
        // An empty page 1 adds no rows and shows nothing; only an empty later page shows the
        // no-more-data message. page is not lowered here, so after an empty page 3 the next
        // load-more asks for page 4.
        if (poiItems.size() == 0 && page != 1) {
            showToast("没有更多数据");
        }
        // Appends, so refreshes and new searches rely on clear having run before their query.
        adapter.addData(poiItems);// 刷新数据
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
        DialogManager.dimissDialog();
        Log.e("------", "poiItem:" + poiItem.toString() + "poiItemcode:" + code);

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * An inner, non-static class, so rows can read the activity's current siteName and call
     * setResult and finish on the activity.
     */
    public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteHolder> {
        private Context context;

        private List<PoiItem> list;

        public SiteAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
        }

        public void addData(List<PoiItem> list) {
            this.list.addAll(list);
            this.notifyDataSetChanged();
        }

        public void clear() {
            this.list.clear();
            this.notifyDataSetChanged();
        }

        @Override
        public SiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SiteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_choose_second_site, parent, false));
        }

        @Override
        public void onBindViewHolder(final SiteHolder holder, final int position) {
            holder.siteName.setVisibility(View.VISIBLE);
            holder.cityName.setVisibility(View.VISIBLE);
            holder.citySiteName.setText(list.get(position).getTitle());
            holder.cityName.setText(list.get(position).getAdName());
            // Every row shows the current keyword rather than a field of the POI, so rows already
            // on screen show the new keyword once a search rebinds them.
            holder.siteName.setText(siteName);

            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("citySiteName", list.get(position).getTitle());
                    // Coordinates go back as strings built by concatenation with "", so a
                    // longitude of 116.4 becomes "116.4", and the caller has to parse them.
                    intent.putExtra("longitude", "" + list.get(position).getLatLonPoint().getLongitude());
                    intent.putExtra("latitude", "" + list.get(position).getLatLonPoint().getLatitude());
                    // When this activity is embedded in a parent activity, the result is set on
                    // the parent, so it reaches whoever started the parent.
                    if (getParent() == null) {
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        getParent().setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        class SiteHolder extends RecyclerView.ViewHolder {
            TextView citySiteName, cityName, siteName;
            LinearLayout itemLL;

            public SiteHolder(View itemView) {
                super(itemView);
                citySiteName = (TextView) itemView.findViewById(R.id.tv_city_site_name);
                cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
                siteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);

            }


        }
    }
}
