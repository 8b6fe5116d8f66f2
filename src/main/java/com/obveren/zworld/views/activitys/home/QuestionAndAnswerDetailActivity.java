/*
 * Shows one question with its paged list of answers and lets the user answer it, collect it and
 * like answers. The question id comes from the launching intent. initViews builds a header view
 * for the question and the answer adapter, then reports a view through clickQuestion. Each
 * onResume, pull-to-refresh or load-more goes through initData, which fills the header from page 1
 * and appends the answers of every successful page. restorePage rolls the page counter back after
 * a failed later page. Collect and like requests change the header label or the tapped answer only
 * after the server returns flag 1.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.question.ClickQuestionCountParams;
import com.obveren.zworld.domain.params.question.CollectQuestionParams;
import com.obveren.zworld.domain.params.question.QAdetailParams;
import com.obveren.zworld.domain.params.question.ZanAnswerParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.question.QAdetailResult;
import com.obveren.zworld.reposition.QuestionReposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问答详情
 */

public class QuestionAndAnswerDetailActivity extends CustomBaseActivity {


    /**
     * Holds only the answers; the question itself is shown in the header view added to
     * refreshRecyclerView, not in this list.
     */
    private QADetailAdapter adapter;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Page number of the latest request, starting at 1; load-more raises it before requesting, and
     * restorePage lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Replaced in initVariables by the intent extra, which makes it null if the launching intent
     * carries no "questionId" extra.
     */
    private String questionId = "";
    /**
     * Logged-in user id read from Remember, or the empty string when nothing is stored under
     * "user_id"; sent with the detail, collect and like requests.
     */
    private String userId = "";
    /**
     * These header fields come from header_rv_qa_detail, inflated by hand in initView, so
     * ButterKnife does not bind them.
     */
    private LinearLayout ll_container_qa;
    private StrokeCircularImageView iv_question_user_avatar;
    private TextView tv_question_user_name, tv_question_content, tv_question_time, tv_classification_name;
    private LinearLayout collectionLL;
    /**
     * Its text doubles as the collect state: the click handler in initView compares it to choose
     * between collecting and cancelling.
     */
    private TextView tv_collection;
    private ImageView iv_collection;
    @BindView(R.id.ll_container)
    RelativeLayout containerLL;
    @BindView(R.id.et_input_comment)
    TextView inputCommentEt;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_question_and_answer_detail;
    }

    @Override
    public void initVariables() {
        // Keeps the soft keyboard closed when the screen opens; answers are typed in
        // AnswerQuestionActivity instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        questionId = getIntent().getStringExtra("questionId");

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("问答详情");
        userId = Remember.getString("user_id", "");
        initView();
        // Sent once per creation of the screen; the reloads in onResume do not repeat it.
        clickQuestion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the return from AnswerQuestionActivity,
        // so the list matches the server. adapter is created in initView, so initViews must have
        // run before the first onResume.
        page = 1;
        adapter.clear();
        initData(page);
    }

    private void initView() {
        // containerLL is passed only for layout parameters (attachToRoot false); the view is
        // attached as the recycler's header below.
        View view = LayoutInflater.from(this).inflate(R.layout.header_rv_qa_detail, containerLL, false);
        ll_container_qa = (LinearLayout) view.findViewById(R.id.ll_container_qa);
        collectionLL = (LinearLayout) view.findViewById(R.id.ll_collection);
        iv_question_user_avatar = (StrokeCircularImageView) view.findViewById(R.id.iv_question_user_avatar);
        tv_question_user_name = (TextView) view.findViewById(R.id.tv_question_user_name);
        tv_question_content = (TextView) view.findViewById(R.id.tv_question_content);
        tv_question_time = (TextView) view.findViewById(R.id.tv_question_time);
        tv_classification_name = (TextView) view.findViewById(R.id.tv_classification_name);
        iv_collection = (ImageView) view.findViewById(R.id.iv_collection);
        tv_collection = (TextView) view.findViewById(R.id.tv_collection);
        refreshRecyclerView.addHeaderView(view);
        collectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only record of collect state: it is set from isColloect on
                // page 1 and switched after each successful collect or cancel.
                if (tv_collection.getText().toString().equals("收藏")) {
                    //收藏
                    collectQuestion();
                } else {
                    //取消收藏
                    cancelCollectQuestion();
                }
            }
        });
        adapter = new QADetailAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, ends the refresh indicator, empties the list and reloads
                // page 1, which also refills the header.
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
                        // Incremented before the request. If page 3 then fails, restorePage sets
                        // it back to 2, so the next load-more asks for page 3 again.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
        adapter.setOnZanClickListener(new QADetailAdapter.OnZanClickListener() {
            @Override
            public void zanClick(int position) {
                // isPraise "1" means the user already likes this answer, so a tap cancels the
                // like; any other value sends a like.
                if (adapter.getList().get(position).getIsPraise().equals("1")) {
                    //取消赞
                    cancelZanAnswer(adapter.getList().get(position).getTid(), position);
                } else {
                    //赞
                    zanAnswer(adapter.getList().get(position).getTid(), position);
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.et_input_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_input_comment:
                //回答问题
                Intent intent = new Intent(this, AnswerQuestionActivity.class);
                intent.putExtra("questionId", questionId);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the field. Inside the callback, page is the page this request asked
     * for, while restorePage compares it with the current field.
     */
    private void initData(final int page) {
        QAdetailParams params = new QAdetailParams();
        params.setQuestionId(questionId);
        params.setPage(page + "");
        params.setUserid(userId);
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        reposition.getQAdetail(params).enqueue(new Callback<QAdetailResult>() {
            @Override
            public void onResponse(Call<QAdetailResult> call, Response<QAdetailResult> response) {
                QAdetailResult result = response.body();
                // Runs before the isFinishing check, so the counter is rolled back even while the
                // screen is closing; a flag other than 1 also shows the server message below.
                if (result == null || result.getFlag() != 1) {
                    restorePage(page);
                }
                if (result != null && !isFinishing()) {
                    if (result.getFlag() == 1) {
                        // Only page 1 fills the header; later pages only add answers.
                        if (page == 1) {
                            Glide.with(QuestionAndAnswerDetailActivity.this).load(result.getData().getQuestion().getIcon()).into(iv_question_user_avatar);
                            tv_question_user_name.setText(result.getData().getQuestion().getQuesName());
                            tv_question_content.setText(result.getData().getQuestion().getContent());
                            tv_question_time.setText(result.getData().getQuestion().getCreateDate());
                            tv_classification_name.setText(result.getData().getQuestion().getCategoryName());
                            // The colour value is a string such as "#RRGGBB". One that
                            // Color.parseColor does not accept leaves a transparent background.
                            TextViewUtils.setBackgroundColor(tv_classification_name, result.getData().getQuestion().getColorValue());

                            // isColloect "0" means not collected; any other value shows the
                            // collected label and icon.
                            if (result.getData().getQuestion().getIsColloect().equals("0")) {
                                tv_collection.setText("收藏");
                                iv_collection.setImageResource(R.mipmap.collection_gr3x);
                            } else {
                                tv_collection.setText("已收藏");
                                iv_collection.setImageResource(R.mipmap.collection_y3x);
                            }
                            // The question block is made visible only after page 1 has filled it.
                            ll_container_qa.setVisibility(View.VISIBLE);
                        }

                        // Appends answers. The list is cleared before each page 1 request from
                        // onResume or refresh, so page 1 starts a fresh list.
                        adapter.addData(result.getData().getAnswer());
                    } else {
                        showToast(result.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<QAdetailResult> call, Throwable t) {
                // A network failure only rolls the page counter back; no message is shown.
                restorePage(page);

            }
        });
    }

    /**
     * Steps the page counter back when a later page did not load, so the next load-more asks
     * for it again.
     */
    private void restorePage(int failedPage) {
        // Example: page was raised to 3, request 3 fails, page becomes 2. If a refresh has already
        // reset page to 1, the check fails and the counter stays. A failed page 1 needs no
        // rollback.
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    private void clickQuestion() {
        ClickQuestionCountParams params = new ClickQuestionCountParams();
        // Reports a view of this question; the response and any failure are ignored.
        params.setTid(questionId);
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        reposition.clickQuestion(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * On flag 1 switches the header to the collected label and icon; other flags show the server
     * message, and a failed call leaves the header unchanged without a message.
     */
    private void collectQuestion() {
        CollectQuestionParams params = new CollectQuestionParams();
        params.setUserId(userId);
        params.setQuesId(questionId);
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        reposition.collectQuestion(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        showToast("收藏成功");
                        tv_collection.setText("已收藏");
                        iv_collection.setImageResource(R.mipmap.collection_y3x);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * Mirror of collectQuestion: on flag 1 it restores the uncollected label and icon.
     */
    private void cancelCollectQuestion() {
        CollectQuestionParams params = new CollectQuestionParams();
        params.setUserId(userId);
        params.setQuesId(questionId);
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        reposition.cancelCollectQuestion(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        showToast("取消成功");
                        tv_collection.setText("收藏");
                        iv_collection.setImageResource(R.mipmap.collection_gr3x);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * position is used only to capture the tapped answer before the request; when the response
     * comes, the answer is found again through that object.
     */
    private void zanAnswer(String answerId, final int position) {
        ZanAnswerParams params = new ZanAnswerParams();
        params.setUserid(userId);
        params.setAnswerID(answerId);
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        final QAdetailResult.DataBean.AnswerBean tappedBean = adapter.getList().get(position);
        reposition.zanAnswer(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // The item tapped is looked up again after the response arrives; if the
                        // list was reloaded meanwhile, it is no longer there and nothing changes.
                        int index = adapter.getList().indexOf(tappedBean);
                        if (index < 0) {
                            return;
                        }
                        QAdetailResult.DataBean.AnswerBean answerBean = adapter.getList().get(index);
                        answerBean.setIsPraise("1");
                        String answerPraise = answerBean.getCount();

                        int answerInt = 0;
                        try {
                            // Example: count "5" becomes "6"; a count that does not parse leaves
                            // answerInt at 0, so the stored count becomes "0".
                            answerInt = Integer.parseInt(answerPraise) + 1;
                        } catch (Exception e) {

                        }

                        answerBean.setCount(answerInt + "");
                        // Passes the changed answer back at its current index, which may differ
                        // from the position that was tapped.
                        adapter.setPositionData(index, answerBean);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * Mirror of zanAnswer: on flag 1 it sets isPraise to "0" and lowers the count by one.
     */
    private void cancelZanAnswer(String answerId, final int position) {
        ZanAnswerParams params = new ZanAnswerParams();
        params.setUserid(userId);
        params.setAnswerID(answerId);
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        final QAdetailResult.DataBean.AnswerBean tappedBean = adapter.getList().get(position);
        reposition.cancelZanAnswer(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Same lookup again as in zanAnswer; if the list was reloaded since the
                        // tap, there is nothing to update.
                        int index = adapter.getList().indexOf(tappedBean);
                        if (index < 0) {
                            return;
                        }
                        QAdetailResult.DataBean.AnswerBean answerBean = adapter.getList().get(index);
                        answerBean.setIsPraise("0");
                        String answerPraise = answerBean.getCount();

                        int answerInt = 0;
                        try {
                            // Example: count "5" becomes "4"; a count that does not parse is
                            // stored as "0".
                            answerInt = Integer.parseInt(answerPraise) - 1;
                        } catch (Exception e) {
                        }

                        answerBean.setCount(answerInt + "");


                        adapter.setPositionData(index, answerBean);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }
}
