/*
 * Shows the signed-in user's questions in a pull-to-refresh list that can be filtered by keyword.
 * Every load goes through initData, which posts the stored user id, an empty category, the current
 * keyword and a page number to searchQuestion, and appends the results to the adapter. The page
 * and loadGeneration fields are shared by the search, refresh and load-more paths. A request for
 * page 1 starts a new generation, so replies to an older list are dropped. A failed load-more
 * steps page back so that the next load-more asks for the same page again.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.obveren.zworld.domain.params.question.SearchQuestionParams;
import com.obveren.zworld.domain.result.question.SearchQuestionResult;
import com.obveren.zworld.reposition.QuestionReposition;
import com.obveren.zworld.views.activitys.home.MyQAAdapter;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的问答
 */
public class MyQAActivity extends CustomBaseActivity{
    @BindView(R.id.easyRecyclerView)
    PullToRefreshRecyclerView recylerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_search)
    LinearLayout searchLL;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText inputSearchEt;
    private MyQAAdapter adapter;
    /**
     * Last page requested. Load-more increments it before asking, and a failed or rejected reply
     * sets it back by one.
     */
    private int page=1;
    // Moves on with every request for page 1, so an answer to an older list is dropped.
    private int loadGeneration;
    /**
     * Keyword sent with every page. Only the two search actions change it, so refresh and
     * load-more keep the last keyword.
     */
    private String searchContent="";
    /**
     * Filled once in initViews from the stored "user_id", or "" when nothing is stored.
     */
    private String userid="";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_qa;
    }
    @Override
    public void initVariables() {

    }
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("我的问答");
         userid= Remember.getString("user_id","");
        // initView must run before initData, because the reply callback adds to the adapter that
        // initView creates.
        initView();
        initData(1);
    }

    private void initView() {
        //自己键盘部分的回车操作
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionID, KeyEvent event) {
                boolean isHandled = false;
                // Accepts either the keyboard's search action or a hardware Enter key. For
                // keyboard actions the event may be null.
                if (actionID == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter key sends both a down and an up event. Only the down event
                    // searches, and the up event is consumed so the search does not run twice.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Unlike the search icon, an empty box here clears the keyword and reloads the
                    // unfiltered list.
                    if (TextUtils.isEmpty(inputSearchEt.getText())){
                        searchContent="";
                    }else{
                        searchContent=inputSearchEt.getText().toString();
                    }
                    //按关键字重新查询问答
                    page=1;
                    // Clearing before the page-1 request makes the new results replace the old
                    // rows instead of being appended to them.
                    adapter.clear();
                    initData(1);
                    isHandled=true;
                }
                return isHandled;
            }
        });
        adapter=new MyQAAdapter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(adapter);
        //下拉刷新
        recylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

                // After 500 ms the spinner is stopped right away, before the new data has arrived.
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setRefreshComplete();
                        adapter.clear();
                        page=1;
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
                        // For example, page goes from 2 to 3 and page 3 is requested. If that
                        // request fails, page returns to 2.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });

    }

    /**
     * The parameter shadows the field, so the callbacks reach the field through
     * MyQAActivity.this.page.
     */
    private void initData(final int page) {
        // Only page 1 starts a new list. A load-more keeps the current generation, so its reply is
        // still accepted unless a newer page-1 request has started since.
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
        Call<SearchQuestionResult> call = reposition.searchQuestion(params);
        call.enqueue(new Callback<SearchQuestionResult>() {
            @Override
            public void onResponse(Call<SearchQuestionResult> call, Response<SearchQuestionResult> response) {
                SearchQuestionResult body = response.body();
                // For example, a search at generation 2 followed quickly by a refresh at
                // generation 3 means the search's late reply is ignored.
                if (generation != loadGeneration) {
                    return;
                }
                // The rollback happens only while the field still equals this request's page, so a
                // later load-more that has already moved it on is not undone.
                if ((body == null || body.getFlag() != 1) && page > 1 && MyQAActivity.this.page == page) {
                    MyQAActivity.this.page = page - 1;
                }
                // A null body, such as from a non-2xx reply, shows nothing.
                if (body!=null){
                    if (body.getFlag()==1){
                        adapter.addData(body.getData());
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchQuestionResult> call, Throwable t) {
                // A network failure uses the same rollback rule as a rejected reply.
                if (page > 1 && MyQAActivity.this.page == page) {
                    MyQAActivity.this.page = page - 1;
                }
                showToast("网络异常，请稍后重试");
            }
        });

    }

    @OnClick({R.id.back,R.id.iv_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.iv_search:
                // The search icon ignores blank or whitespace-only input and keeps the previous
                // keyword. The Enter key instead clears the keyword.
                if (!inputSearchEt.getText().toString().trim().equalsIgnoreCase("")){
                    searchContent=inputSearchEt.getText().toString();
                    adapter.clear();
                    page=1;
                    initData(1);
                }
                break;
        }
    }
}
