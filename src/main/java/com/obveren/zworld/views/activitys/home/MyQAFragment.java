/*
 * Lists questions found with the stored user id and the search box text in a pull-to-refresh list,
 * loading them page by page from the question search service. A keyboard search, a tap on the
 * search icon and a pull to refresh each clear the rows and request page 1 with the current search
 * text, while load-more asks for the next page. The page counter and loadGeneration are shared by
 * the UI listeners and the network callbacks. The counter is rolled back when a load-more fails,
 * and the generation lets onResponse drop answers to requests made before the latest page 1
 * request.
 */
package com.obveren.zworld.views.activitys.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.question.SearchQuestionParams;
import com.obveren.zworld.domain.result.question.SearchQuestionResult;
import com.obveren.zworld.reposition.QuestionReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQAFragment extends CustomBaseFragment {

    @BindView(R.id.easyRecyclerView)
    PullToRefreshRecyclerView recylerView;
    @BindView(R.id.ll_search)
    LinearLayout searchLL;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    private MyQAAdapter adapter;
    /**
     * Last page requested. Every search or refresh resets it to 1.
     */
    private int page = 1;
    // Moves on with every request for page 1, so an answer to an older list is dropped.
    private int loadGeneration;
    /**
     * Search text sent with every request. It starts empty and changes only when a search runs.
     */
    private String searchContent="";
    /**
     * Read once from Remember when the view is created; it is "" if no user id is stored.
     */
    private String userid="";
    /**
     * Inflates the layout without a parent and binds the annotated views to it. Those views stay
     * null until this runs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_qa, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * userid must be read before the first initData, which sends it. initView must run first too,
     * because it creates the adapter that the response handler appends to.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userid=Remember.getString("user_id","");
        initView();
        initData(1);
    }

    private void initView() {
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or to an Enter key. A key event other
                // than ACTION_DOWN is consumed without searching, so only the down half of an
                // Enter press starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // With an empty box, searchContent is set to empty before the reload.
                    if (TextUtils.isEmpty(inputSearchEt.getText())) {
                        searchContent = "";
                    } else {
                        searchContent = inputSearchEt.getText().toString();
                    }
                    // Unlike the search icon, this path also runs when the box holds only spaces,
                    // and it sends the text untrimmed.
                    page = 1;
                    adapter.clear();
                    initData(1);
                    return true;
                } else {
                    return false;
                }

            }
        });
        adapter = new MyQAAdapter(getContext());
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerView.setAdapter(adapter);
        recylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the indicator is stopped, the rows are cleared and page 1 is
                // requested. initData(1) also advances loadGeneration, so answers still pending
                // for the old list are dropped.
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(1);
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setLoadMoreComplete();
                        // The counter moves up before the request. With page at 2, load-more asks
                        // for page 3, and a failed answer puts the counter back to 2.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
    }

    private void initData(final int page) {
        // Only page 1 requests start a new generation, and load-more requests share the current
        // one. For example, a load-more for page 3 is sent in generation 4, then a refresh makes
        // the generation 5, so the page 3 answer returns early.
        if (page == 1) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        SearchQuestionParams params = new SearchQuestionParams();
        params.setUserid(userid);
        params.setCategoryId("");
        params.setContent(searchContent);
        params.setPage(page+"");
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        reposition.searchQuestion(params).enqueue(new Callback<SearchQuestionResult>() {
            @Override
            public void onResponse(Call<SearchQuestionResult> call, Response<SearchQuestionResult> response) {
                SearchQuestionResult body = response.body();
                // This check comes before the rollback, so a stale answer changes neither page nor
                // the list.
                if (generation != loadGeneration) {
                    return;
                }
                // The parameter page shadows the field, hence MyQAFragment.this.page. The rollback
                // happens only while this request's page is still the latest, so a counter that a
                // newer refresh has reset is kept.
                if ((body == null || body.getFlag() != 1) && page > 1 && MyQAFragment.this.page == page) {
                    MyQAFragment.this.page = page - 1;
                }
                if (body != null) {
                    if (body.getFlag() == 1) {
                        // getData() must not be null, because ArrayList.addAll throws on null.
                        adapter.addData(body.getData());
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            // Failures leave the list unchanged and show a message.
            @Override
            public void onFailure(Call<SearchQuestionResult> call, Throwable t) {
                // There is no generation check here. The counter is rolled back only if it still
                // equals this request's page.
                if (page > 1 && MyQAFragment.this.page == page) {
                    MyQAFragment.this.page = page - 1;
                }
                showToast("网络异常，请稍后重试");
            }
        });
    }


    /**
     * The icon searches only when the trimmed text is non-empty, but it sends the untrimmed text.
     * A blank box leaves both the list and the page as they are.
     */
    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (!inputSearchEt.getText().toString().trim().equalsIgnoreCase("")) {
                    searchContent = inputSearchEt.getText().toString();
                    adapter.clear();
                    page = 1;
                    initData(1);
                }
                break;
        }
    }


}
