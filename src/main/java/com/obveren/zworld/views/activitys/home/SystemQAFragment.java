/*
 * Shows a paged list of questions under a header of up to three hot questions, loading each page
 * from QuestionReposition.getQuestionList. onViewCreated builds the header and the list, then
 * loads page 1. Pull-to-refresh, a RefreshQAEvent from EventBus and load-more all end in initData,
 * which appends each page's rows to SystemQAAdapter and fills the header only from page 1. The
 * page field and loadGeneration are shared between those triggers and the async callbacks: every
 * page-1 load starts a new generation so that replies to older requests are dropped, and a failed
 * load-more hands its page number back. EventBus registration in onCreateView is paired with
 * unregistration in onDestroy.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshQAEvent;
import com.obveren.zworld.domain.params.OnlyPageParameterParams;
import com.obveren.zworld.domain.result.question.QuestionListResult;
import com.obveren.zworld.reposition.QuestionReposition;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemQAFragment extends CustomBaseFragment{
    @BindView(R.id.ll_search)
    LinearLayout searchLL;
    @BindView(R.id.easyRecyclerView)
    PullToRefreshRecyclerView recylerView;
    @BindView(R.id.ll_container)
    RelativeLayout containerLL;
    /**
     * These header views are looked up in initView from the inflated header layout, not bound by
     * ButterKnife, so they stay null until onViewCreated has run initView.
     */
    private LinearLayout ll_container_hot;
    private LinearLayout ll_hot_qa_1;
    private TextView tv_hot_qa_category_1;
    private TextView tv_hot_qa_q_1;
    private TextView tv_hot_qa_read_num_1;
    private LinearLayout ll_hot_qa_2;
    private TextView tv_hot_qa_category_2;
    private TextView tv_hot_qa_q_2;
    private TextView tv_hot_qa_read_num_2;
    private LinearLayout ll_hot_qa_3;
    private TextView tv_hot_qa_category_3;
    private TextView tv_hot_qa_q_3;
    private TextView tv_hot_qa_read_num_3;
    /**
     * Number of the last page asked for. Load-more raises it before requesting, a refresh or an
     * event puts it back to 1, and a failed load-more lowers it by one.
     */
    private int page=1;
    /**
     * Raised by each page-1 request. Every request remembers the value it started with, and its
     * reply is applied only if no page-1 request has started since.
     */
    private int loadGeneration;
    /**
     * Created in initView; onEvent, the refresh listener and the load callbacks all use this one
     * instance.
     */
    private SystemQAAdapter adapter;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_qa, null);
        ButterKnife.bind(this, view);
        // greenrobot EventBus throws if the same object registers twice, and the view can be
        // recreated before onDestroy unregisters, so registration is skipped when already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come before initData, because the load callbacks write into the header
        // views and the adapter that initView creates.
        initView();
        initData(1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView; after this, RefreshQAEvent no longer
        // reaches this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from scratch when a RefreshQAEvent is posted. The rows are cleared first so that
     * page 1 is not appended after the old rows, and initData(1) starts a new generation, so
     * load-mores still in flight are dropped.
     */
    @Subscribe
    public void onEvent(RefreshQAEvent event)    {
        adapter.clear();
        page=1;
        initData(1);
    }

    private void initView(){
        // The header takes its layout parameters from containerLL but is not attached to it
        // (false); it reaches the list only through addHeaderView.
        View rvHeader = LayoutInflater.from(getContext()).inflate(R.layout.header_rv_system_qa,containerLL,false);
            ll_container_hot = (LinearLayout)rvHeader.findViewById(R.id.ll_container_hot);
            ll_hot_qa_1 = (LinearLayout) rvHeader.findViewById(R.id.ll_hot_qa_1);
            tv_hot_qa_category_1 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_category_1);
            tv_hot_qa_q_1 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_q_1);
            tv_hot_qa_read_num_1 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_read_num_1);
            ll_hot_qa_2 = (LinearLayout) rvHeader.findViewById(R.id.ll_hot_qa_2);
            tv_hot_qa_category_2 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_category_2);
            tv_hot_qa_q_2 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_q_2);
            tv_hot_qa_read_num_2 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_read_num_2);
            ll_hot_qa_3 = (LinearLayout) rvHeader.findViewById(R.id.ll_hot_qa_3);
            tv_hot_qa_category_3 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_category_3);
            tv_hot_qa_q_3 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_q_3);
            tv_hot_qa_read_num_3 = (TextView) rvHeader.findViewById(R.id.tv_hot_qa_read_num_3);
        recylerView.addHeaderView(rvHeader);
        adapter = new SystemQAAdapter(getContext());
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerView.setAdapter(adapter);
        recylerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 500 ms, and the refresh indicator is cleared before the request
                // is sent, so it does not wait for the reply.
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setRefreshComplete();
                        // Clearing comes before asking for page 1 again, because addData only
                        // appends.
                        adapter.clear();
                        page=1;
                        initData(1);
                    }
                },500);
            }

            @Override
            public void onLoadMore() {
                recylerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recylerView.setLoadMoreComplete();
                        // The counter rises before the request. With pages 1 and 2 loaded it goes
                        // from 2 to 3 and page 3 is asked for; if that fails, the callbacks set it
                        // back to 2.
                        page++;
                        initData(page);
                    }
                },500);
            }
        });
    }
    /**
     * The parameter page shadows the field. Inside this method and its callbacks, page is the
     * requested page, and SystemQAFragment.this.page is the shared counter.
     */
    private void initData(final int page){
        // Only page 1 opens a new generation, and load-mores share the current one, so a refresh
        // makes replies to earlier load-mores stale. Example: loadGeneration is 1 while page 3
        // loads; a refresh raises it to 2, and the page-3 reply, which carries 1, returns early
        // below.
        if(page==1){
            loadGeneration++;
        }
        final int generation=loadGeneration;
        OnlyPageParameterParams params=new OnlyPageParameterParams();
        // The page is sent as its decimal string, for example 3 becomes "3".
        params.setPage(page+"");
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        Call<QuestionListResult> call = reposition.getQuestionList(params);
        call.enqueue(new Callback<QuestionListResult>() {
            @Override
            public void onResponse(Call<QuestionListResult> call, Response<QuestionListResult> response) {
                QuestionListResult result = response.body();
                // The stale check runs before the rollback, so a stale reply never touches the
                // counter, even if it failed.
                if (generation != loadGeneration) {
                    return;
                }
                // A null body is ignored without a message, and so is onFailure. A flag of 1
                // counts as success, and any other flag shows the server's message. A failed
                // load-more gives its page back, so the next load-more asks for it again.
                if ((result == null || result.getFlag() != 1) && page > 1 && SystemQAFragment.this.page == page) {
                    SystemQAFragment.this.page = page - 1;
                }
                if (result != null) {
                    if (result.getFlag() == 1) {
                        //页数为1的时候设置热门问答
                        if(page==1){
                                // Only the first three entries fill the header slots, and any
                                // further entries are ignored. Colour values look like "#FF6600";
                                // one that Color.parseColor does not accept leaves it transparent.
                                final List<QuestionListResult.DataBean.ViewListBean> viewList = result.getData().getViewList();
                                // All three slots are made visible first because an earlier page-1
                                // load may have hidden some of them. Each size branch below then
                                // hides the slots it does not fill.
                                ll_hot_qa_1.setVisibility(View.VISIBLE);
                                ll_hot_qa_2.setVisibility(View.VISIBLE);
                                ll_hot_qa_3.setVisibility(View.VISIBLE);
                                // An empty list hides the container too; the check after the
                                // branches shows the container again for any non-empty list.
                                if(viewList.size()==0){
                                    ll_hot_qa_1.setVisibility(View.GONE);
                                    ll_hot_qa_2.setVisibility(View.GONE);
                                    ll_hot_qa_3.setVisibility(View.GONE);
                                    ll_container_hot.setVisibility(View.GONE);
                                }else if(viewList.size()>=3){
                                    tv_hot_qa_q_1.setText(viewList.get(0).getContent());
                                    tv_hot_qa_category_1.setText(viewList.get(0).getCategoryName());
                                    TextViewUtils.setBackgroundColor(tv_hot_qa_category_1, viewList.get(0).getColorValue());
                                    // The read count is the click number placed between two fixed
                                    // texts, for example 25 gives "查看25次".
                                    tv_hot_qa_read_num_1.setText("查看"+viewList.get(0).getClickNumber()+"次");
                                    tv_hot_qa_q_2.setText(viewList.get(1).getContent());
                                    tv_hot_qa_category_2.setText(viewList.get(1).getCategoryName());
                                    TextViewUtils.setBackgroundColor(tv_hot_qa_category_2, viewList.get(1).getColorValue());
                                    tv_hot_qa_read_num_2.setText("查看"+viewList.get(1).getClickNumber()+"次");
                                    tv_hot_qa_q_3.setText(viewList.get(2).getContent());
                                    tv_hot_qa_category_3.setText(viewList.get(2).getCategoryName());
                                    TextViewUtils.setBackgroundColor(tv_hot_qa_category_3, viewList.get(2).getColorValue());
                                    tv_hot_qa_read_num_3.setText("查看"+viewList.get(2).getClickNumber()+"次");
                                    // Each listener holds this load's viewList and passes the
                                    // entry's tid as the "questionId" extra. setOnClickListener
                                    // replaces the listener from an earlier load, so a click opens
                                    // the question now shown in that slot.
                                    ll_hot_qa_1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),QuestionAndAnswerDetailActivity.class);
                                            intent.putExtra("questionId",viewList.get(0).getTid());
                                            startActivity(intent);
                                        }
                                    });
                                    ll_hot_qa_2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),QuestionAndAnswerDetailActivity.class);
                                            intent.putExtra("questionId",viewList.get(1).getTid());
                                            startActivity(intent);
                                        }
                                    });
                                    ll_hot_qa_3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),QuestionAndAnswerDetailActivity.class);
                                            intent.putExtra("questionId",viewList.get(2).getTid());
                                            startActivity(intent);
                                        }
                                    });
                                }else if(viewList.size()==2){
                                    tv_hot_qa_q_1.setText(viewList.get(0).getContent());
                                    tv_hot_qa_category_1.setText(viewList.get(0).getCategoryName());
                                    TextViewUtils.setBackgroundColor(tv_hot_qa_category_1, viewList.get(0).getColorValue());
                                    tv_hot_qa_read_num_1.setText("查看"+viewList.get(0).getClickNumber()+"次");
                                    tv_hot_qa_q_2.setText(viewList.get(1).getContent());
                                    tv_hot_qa_category_2.setText(viewList.get(1).getCategoryName());
                                    TextViewUtils.setBackgroundColor(tv_hot_qa_category_2, viewList.get(1).getColorValue());
                                    tv_hot_qa_read_num_2.setText("查看"+viewList.get(1).getClickNumber()+"次");
                                    // Slot 3 is hidden. A listener from an earlier load may stay
                                    // on it, but a GONE view gets no clicks.
                                    ll_hot_qa_3.setVisibility(View.GONE);
                                    ll_hot_qa_1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),QuestionAndAnswerDetailActivity.class);
                                            intent.putExtra("questionId",viewList.get(0).getTid());
                                            startActivity(intent);
                                        }
                                    });
                                    ll_hot_qa_2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),QuestionAndAnswerDetailActivity.class);
                                            intent.putExtra("questionId",viewList.get(1).getTid());
                                            startActivity(intent);
                                        }
                                    });
                                }else if(viewList.size()==1){
                                    tv_hot_qa_q_1.setText(viewList.get(0).getContent());
                                    tv_hot_qa_category_1.setText(viewList.get(0).getCategoryName());
                                    TextViewUtils.setBackgroundColor(tv_hot_qa_category_1, viewList.get(0).getColorValue());
                                    tv_hot_qa_read_num_1.setText("查看"+viewList.get(0).getClickNumber()+"次");
                                    ll_hot_qa_2.setVisibility(View.GONE);
                                    ll_hot_qa_3.setVisibility(View.GONE);
                                    ll_hot_qa_1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),QuestionAndAnswerDetailActivity.class);
                                            intent.putExtra("questionId",viewList.get(0).getTid());
                                            startActivity(intent);
                                        }
                                    });
                                }
                                // Shows the container again, since an earlier load with an empty
                                // list may have hidden it.
                                if(viewList.size()!=0){
                                    ll_container_hot.setVisibility(View.VISIBLE);
                                }
                        }

                        // Rows of every successful page are appended, page 1 included. Callers
                        // clear the adapter before asking for page 1 again, so the old rows are
                        // not repeated.
                        adapter.addData(result.getData().getList());
                    }else {
                        showToast(result.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<QuestionListResult> call, Throwable t) {
                // A failure is handled like a rejected reply: only a current load-more that is
                // still the latest gives its page back.
                if (generation == loadGeneration && page > 1 && SystemQAFragment.this.page == page) {
                    SystemQAFragment.this.page = page - 1;
                }
            }
        });
    }
    @OnClick({R.id.ll_search, R.id.iv_release_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                //搜索
                startActivity(new Intent(getContext(),SearchQAActivity.class));
                break;
            case R.id.iv_release_question:
                //发起提问
                startActivity(new Intent(getContext(),PublishQuestionActivity.class));
                break;
        }
    }
}
