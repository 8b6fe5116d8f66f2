/*
 * Searches questions and answers. A category list fetched once at startup sets the category
 * filter, the search box sets the text filter, and results load page by page into a
 * pull-to-refresh list. initData builds each request from the shared fields categoryId,
 * searchContent and page. Each path that starts a new query clears the adapter, resets page to 1
 * and calls initData(1). requestSeq numbers these page-1 requests so replies from superseded
 * queries are dropped. A failed later page rolls page back so the next load-more asks for it
 * again, and an empty first page shows a header view instead of rows.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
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
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.params.question.SearchQuestionParams;
import com.obveren.zworld.domain.result.question.AnswerCategoryResult;
import com.obveren.zworld.domain.result.question.SearchQuestionResult;
import com.obveren.zworld.reposition.QuestionReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索问答页面
 */
public class SearchQAActivity extends CustomBaseActivity {
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    @BindView(R.id.iv_category)
    ImageView iv_category;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.ll_category_container)
    LinearLayout ll_category_container;
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView easyRecylerView;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Holds the category entries; entry 0 is the 全部 item added first, which has no type id.
     */
    private QuestionCategoryAdapter categoryAdapter;
    private SearchQAAdapter adapter;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Inflated once in initView; added as a header when page 1 is empty and removed before the
     * next successful result is shown.
     */
    private View emptyView;
    private LinearLayout ll_no_container;

    /**
     * An empty value means no category filter; otherwise it holds the chosen entry's type id.
     */
    private String categoryId = "";
    /**
     * The last page requested; moved back by one when that page's request fails while the field
     * still holds it.
     */
    private int page = 1;
    /**
     * The text filter sent with every request; it is empty when the box is blank.
     */
    private String searchContent = "";
    /**
     * Bumped on each page-1 request. Load-more requests reuse the current value, so their replies
     * are kept until a new query starts.
     */
    private int requestSeq = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_qa;
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
        // Binding has to come first, since initView and both requests use the bound views.
        ButterKnife.bind(this);
        initView();
        initQuestionCategoryData();
        // Runs with an empty categoryId and searchContent, so the first load lists every question.
        initData(1);
    }

    private void initView() {
        // ll_container is passed only for layout parameters; the view is not attached until it is
        // added as a header.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);
        ((ImageView) emptyView.findViewById(R.id.iv_no_content)).setImageResource(R.mipmap.niask3x);
        ((TextView) emptyView.findViewById(R.id.tv_no_content)).setText("暂无问答");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isSearch = false;
                // Handles the IME search action and the Enter key; any other action returns false
                // so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    isSearch = true;
                    // Unlike the search icon, blankness is not trimmed here, so input of only
                    // spaces is sent as typed.
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        searchContent = "";
                    } else {
                        searchContent = inputSearchEt.getText().toString();
                    }
                    page = 1;
                    adapter.clear();
                    initData(1);
                }
                return isSearch;
            }
        });
        categoryAdapter = new QuestionCategoryAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecylerView.setAdapter(categoryAdapter);
        categoryAdapter.onItemClick(new QuestionCategoryAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(QuestionCategoryAdapter.SelectAreaViewHolder holder, int position) {
                // Marks only the tapped entry as selected, so one category is highlighted at a
                // time.
                for (int i = 0; i < categoryAdapter.getList().size(); i++) {
                    SelectTypeBean selectTypeBean = categoryAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                // Position 0 is the 全部 entry from initQuestionCategoryData and carries no type id,
                // so choosing it clears the filter.
                if (position == 0) {
                    tv_category_name.setText("全部");
                    categoryId = "";
                } else {
                    tv_category_name.setText(holder.typeNameTv.getText().toString());
                    categoryId = categoryAdapter.getList().get(position).getTypeId();
                }
                categoryAdapter.setPositionData(categoryAdapter.getList().get(position), position);
                // Closes the category panel once a choice is made, before the new search is sent.
                ll_category_container.setVisibility(View.GONE);

                adapter.clear();
                page = 1;
                initData(1);
            }
        });

        adapter = new SearchQAAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more both wait 500 ms. Each stops its indicator before sending
                // the request, not when the reply arrives.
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
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // page moves forward before the request is sent; a failed reply moves it
                        // back.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
    }

    /**
     * 获取问答分类
     */
    private void initQuestionCategoryData() {
        // Fetched once. A null body leaves the category list empty, and a flag other than 1 shows
        // the server message.
        QuestionReposition questionReposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        Call<AnswerCategoryResult> call = questionReposition.getAnswerCategory(new NoParameterParams());
        call.enqueue(new Callback<AnswerCategoryResult>() {
            @Override
            public void onResponse(Call<AnswerCategoryResult> call, Response<AnswerCategoryResult> response) {
                AnswerCategoryResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> typeBeanList = new ArrayList<>();
                        // The preselected 全部 entry goes in first so it sits at position 0, which
                        // the item click handler relies on.
                        SelectTypeBean selectTypeBean = new SelectTypeBean("全部", true);
                        typeBeanList.add(selectTypeBean);

                        for (int i = 0; i < result.getData().size(); i++) {
                            AnswerCategoryResult.DataBean dataBean = result.getData().get(i);
                            SelectTypeBean selectTypeBean1 = new SelectTypeBean(dataBean.getCategoryName(), false);
                            selectTypeBean1.setTypeId(dataBean.getTid());
                            typeBeanList.add(selectTypeBean1);
                        }
                        categoryAdapter.addData(typeBeanList);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            // A failed request is ignored, leaving the category list empty.
            @Override
            public void onFailure(Call<AnswerCategoryResult> call, Throwable t) {

            }
        });
    }

    /**
     * The back id toggles the category panel after hiding the keyboard, a tap on the panel itself
     * hides it, and toolbar_title_right closes the screen.
     */
    @OnClick({R.id.iv_search, R.id.ll_category_container, R.id.back, R.id.toolbar_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideSoft();
                if (ll_category_container.getVisibility() == View.GONE) {
                    ll_category_container.setVisibility(View.VISIBLE);
                } else {
                    ll_category_container.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_category_container:
                ll_category_container.setVisibility(View.GONE);
                break;
            case R.id.toolbar_title_right:
                finish();
                break;
            case R.id.iv_search:
                // Blank input is checked after trimming but other text is sent untrimmed, e.g. two
                // spaces clear the filter while " abc" is sent with its leading space.
                if (inputSearchEt.getText().toString().trim().equalsIgnoreCase("")) {
                    this.searchContent = "";
                } else {
                    this.searchContent = inputSearchEt.getText().toString();
                }
                adapter.clear();
                page = 1;
                initData(1);
                break;
        }
    }

    /**
     * 搜索问答列表数据
     */
    private void initData(final int page) {
        SearchQuestionParams params = new SearchQuestionParams();
        // Userid is always sent empty.
        params.setUserid("");
        params.setCategoryId(categoryId);
        params.setContent(searchContent);
        params.setPage("" + page);
        // A page-1 request starts a new list, so replies to earlier requests are ignored.
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        QuestionReposition questionReposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        Call<SearchQuestionResult> call = questionReposition.searchQuestion(params);
        call.enqueue(new Callback<SearchQuestionResult>() {
            @Override
            public void onResponse(Call<SearchQuestionResult> call, Response<SearchQuestionResult> response) {
                // Drops a reply if a later page-1 request has started since this one was sent.
                if (seq != requestSeq) {
                    return;
                }
                SearchQuestionResult result = response.body();
                // Rolls back only while the field still equals this request's page, so a later
                // load-more that moved on is not undone; e.g. page 3 failing with the field at 3
                // sets it to 2, and page 1 is never rolled back.
                if ((result == null || result.getFlag() != 1) && page > 1 && SearchQAActivity.this.page == page) {
                    SearchQAActivity.this.page = page - 1;
                }
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Removes the empty-view header left by an earlier empty result before the
                        // new data is shown.
                        if (refreshRecyclerView.getHeaderViews().size() != 0) {
                            refreshRecyclerView.removeAllHeaderViews();
                        }
                        // The empty view appears only when page 1 returns nothing. An empty page
                        // disables load-more; an empty later page adds nothing.
                        if (page == 1 && result.getData().size() == 0) {
                            ll_no_container.setVisibility(View.VISIBLE);
                            refreshRecyclerView.addHeaderView(emptyView);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(result.getData().size() != 0);
                        }
                        // Appends after earlier pages; only the paths that start a new query clear
                        // the adapter.
                        adapter.addData(result.getData());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchQuestionResult> call, Throwable t) {
                if (seq != requestSeq) {
                    return;
                }
                // Same rollback rule as a failed or rejected reply: only for pages after 1, and
                // only while the field still holds this page.
                if (page > 1 && SearchQAActivity.this.page == page) {
                    SearchQAActivity.this.page = page - 1;
                }
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports it is active, using the search
        // box's window token.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(inputSearchEt.getWindowToken(), 0);
        }
    }

}
