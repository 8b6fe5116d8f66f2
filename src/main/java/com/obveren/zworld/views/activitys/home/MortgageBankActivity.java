/*
 * Lists derived-service entries for one category in the chosen city, with keyword search, pull to
 * refresh and paged load-more. Every load goes through initData, which sends page, search text,
 * city code and category id, then appends the result to MortgageBankAdapter. A new search or a
 * refresh first clears the adapter and sets page back to 1. requestSeq drops replies that a newer
 * request has overtaken, and a failed later page steps page back so the next load-more asks for it
 * again.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obveren.zworld.domain.params.home.DeriveListParams;
import com.obveren.zworld.domain.result.home.DeriveListResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Response;

public class MortgageBankActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.et_input)
    ContainsEmojiEditText inputSearchEt;
    /**
     * Inner container of the empty-state header; only its visibility switches the message on or
     * off, because the header itself stays in the list.
     */
    private LinearLayout ll_no_container;
    private View emptyView;
    private MortgageBankAdapter adapter;
    private String titleName;
    private String categoryId="";
    private String searchContent="";
    /**
     * City code read once in initViews from the stored choice; a city picked elsewhere later does
     * not change this open screen.
     */
    private String adCode = "";
    /**
     * Last page requested; load-more increments it before the request, and the error paths step it
     * back.
     */
    private int page = 1;
    /** Sequence number of the latest list request. Responses to older requests are ignored. */
    private int requestSeq;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_taxation;
    }

    @Override
    public void initVariables() {
        titleName = getIntent().getStringExtra("titleName");
        categoryId = getIntent().getStringExtra("categoryId");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText(titleName);
        adCode = Remember.getString("choose_city_code","");
        initView();
        initData(1);
    }
    private void initView() {
        // The empty view is added as a list header rather than replacing the list, so the list can
        // still be pulled to refresh when nothing matches.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container,false);
        ((ImageView)emptyView.findViewById(R.id.iv_no_content)).setImageResource(R.mipmap.noderivativeservices3x);
        ((TextView)emptyView.findViewById(R.id.tv_no_content)).setText("暂无此类衍生服务");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        refreshRecyclerView.addHeaderView(emptyView);
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or to an Enter key; event can be null for
                // a plain IME action, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //执行搜索
                    if(TextUtils.isEmpty(inputSearchEt.getText())){
                        searchContent = "";
                    }else{
                        searchContent = inputSearchEt.getText().toString();
                    }
                    // Paging is reset and the adapter emptied first, because initData only
                    // appends.
                    page = 1;
                    adapter.clear();
                    initData(1);
                    return true;
                }
                return false;
            }
        });
        adapter = new MortgageBankAdapter(this,titleName);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay only postpones the reload; the spinner stops before the request
                // is sent, not when the reply arrives.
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
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // The shared field goes up before the request; if this page fails it is
                        // stepped back, so a failed page 3 leaves page at 2 and the next load-more
                        // asks for 3 again.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
    }

    /**
     * The parameter page is the page sent; the field is reached only through
     * MortgageBankActivity.this, so a rollback is computed from the requested page, not from
     * whatever the field holds now.
     */
    private void initData(final int page) {
        DeriveListParams deriveListParams = new DeriveListParams();
        deriveListParams.setPage(page+"");
        deriveListParams.setSearch(searchContent);
        deriveListParams.setAdcode(adCode);
        deriveListParams.setCategoryId(categoryId);
        HomeReposition main = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<DeriveListResult> model =  main.getDeriveList(deriveListParams);
        // Each call takes a new number, so a refresh or search started while a load-more is still
        // running causes that older reply to be dropped instead of adding its rows to the cleared
        // list.
        final int seq = ++requestSeq;
        model.enqueue(new retrofit2.Callback<DeriveListResult>() {
            @Override
            public void onResponse(Call<DeriveListResult> call, Response<DeriveListResult> response) {
                if (seq != requestSeq) {
                    return;
                }
                DeriveListResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // An empty page disables load-more; only an empty first page shows the
                        // empty view. Any non-empty page turns load-more back on.
                        if (result.getData().size()==0) {
                            ll_no_container.setVisibility(page==1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        }else{
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        adapter.addData(result.getData());
                    } else {
                        // A server error on a later page steps page back; on page 1 it stays at 1.
                        if (page > 1) {
                            MortgageBankActivity.this.page = page - 1;
                        }
                        showToast(result.getMessage());
                    }
                } else if (page > 1) {
                    MortgageBankActivity.this.page = page - 1;
                }
            }

            // A failed request leaves the list as it is, with no message, and steps a later page
            // number back so the same page is requested again.
            @Override
            public void onFailure(Call<DeriveListResult> call, Throwable t) {
                if (seq == requestSeq && page > 1) {
                    MortgageBankActivity.this.page = page - 1;
                }
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Whitespace-only input counts as empty here because it is trimmed before the
                // check, unlike the keyboard path; other text is sent without trimming.
                if(inputSearchEt.getText().toString().trim().equals("")){
                    searchContent = "";
                }else{
                    searchContent = inputSearchEt.getText().toString();
                }

                adapter.clear();
                page = 1;
                initData(page);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
