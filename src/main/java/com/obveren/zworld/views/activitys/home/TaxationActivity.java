/*
 * Lists taxation entries page by page for the city code saved under "choose_city_code", filtered
 * by the text in the search box. It passes its "type" extra to TaxationAdapter, which decides what
 * tapping a row does. The keyboard search key, the search icon, pull-to-refresh and load-more all
 * set page and searchContent, then call initData. initData sends page, search text and city code
 * through HomeReposition.getTaxationList and appends a successful page to the adapter. A failed
 * load-more hands its page number back, so the next load-more asks for it again.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.home.TaxationListParams;
import com.obveren.zworld.domain.result.home.TaxationListResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxationActivity extends CustomBaseActivity{

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    private TaxationAdapter adapter;
    private int page=1;
    private String searchContent="";
    private String adCode="";
    @BindView(R.id.et_input)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String type="";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_taxation;
    }

    @Override
    public void initVariables() {
        // getStringExtra gives null when no "type" extra was sent; the adapter checks for null
        // before comparing it to "choose".
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("税费");
        // Falls back to "" when no city code has been saved, and that empty value is then sent as
        // cityId.
        adCode = Remember.getString("choose_city_code","");
        initView();
        initData(1);
    }
    private void initView(){
    inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean flag=false;
            // Reacts to the keyboard's search action or to a hardware Enter key. In the Enter case
            // event is non-null, so event.getAction() on the next line cannot fail.
            if((actionId == EditorInfo.IME_ACTION_SEARCH)||(event != null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER)) {
                // An Enter key sends both a down and an up event; the up event is consumed without
                // searching, so one press runs one search.
                if(actionId != EditorInfo.IME_ACTION_SEARCH && event.getAction() != KeyEvent.ACTION_DOWN){
                    return true;
                }
                // An empty box sends an empty search; any other text is sent as typed, spaces
                // included.
                if(TextUtils.isEmpty(inputSearchEt.getText())){
                    searchContent="";
                }else {
                    searchContent=inputSearchEt.getText().toString();
                }
                // The counter is reset and the rows are cleared before page 1 is requested,
                // because addData appends and initData reads searchContent when it builds the
                // request.
                page=1;
                adapter.clear();
                initData(1);
                flag=true;
            }
            // Returns true only when the action was handled here, so other editor actions keep
            // their default handling.
            return flag;
        }
    });
        adapter = new TaxationAdapter(this,this,type);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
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
     * The parameter page shadows the field. searchContent and adCode are read when the request is
     * built, so they must be set before this is called.
     */
    private void initData(final int page){
        TaxationListParams params=new TaxationListParams();
        params.setPage(page+"");
        params.setSearch(searchContent);
        params.setCityId(adCode);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<TaxationListResult> call = reposition.getTaxationList(params);
        call.enqueue(new Callback<TaxationListResult>() {
            @Override
            public void onResponse(Call<TaxationListResult> call, Response<TaxationListResult> response) {
                TaxationListResult result = response.body();
                // A rejected or empty reply to a load-more lowers the counter while it still
                // equals the requested page. Example: the counter is 4, page 4 comes back without
                // a flag of 1, and the counter becomes 3.
                if ((result == null || result.getFlag() != 1) && page > 1 && TaxationActivity.this.page == page) {
                    TaxationActivity.this.page--;
                }
                if (result != null) {
                    if (result.getFlag() == 1) {
                        adapter.addData(result.getData());
                    }else {
                        showToast(result.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<TaxationListResult> call, Throwable t) {
                // A failed request gets the same rollback and also shows a network-failure toast,
                // which a rejected reply does not.
                if (page > 1 && TaxationActivity.this.page == page) {
                    TaxationActivity.this.page--;
                }
                showToast("网络请求失败");
            }
        });
    }
    @OnClick({R.id.iv_search, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //搜索
                if(inputSearchEt.getText().toString().trim().equals("")){
                    searchContent="";
                }else {
                    searchContent=inputSearchEt.getText().toString();
                }
                adapter.clear();
                this.page=1;
                // page here is the field, which was set to 1 on the line before.
                initData(page);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
