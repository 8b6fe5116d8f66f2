/*
 * Lets an agent answer one question: the question id arrives as the Intent extra "questionId", and
 * the answer is typed into an emoji-checking edit text. Confirm rejects blank input, then sends
 * the question id, the text and the stored user id through Retrofit. A response with flag 1 toasts
 * success, posts UserInfoDataEvent on EventBus and closes the screen; any other flag toasts the
 * server's message. Back simply closes.
 */
package com.obveren.zworld.views.activitys.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.question.AnswerQuestionParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.reposition.QuestionReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回答问题
 */
public class AnswerQuestionActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    private String questionId="";

    @BindView(R.id.et_input_question)
    ContainsEmojiEditText edInputQuestion;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_answer_question;
    }

    @Override
    public void initVariables() {
        // If the extra is missing, getStringExtra returns null, which replaces the "" default, and
        // that null is what submit sends.
        questionId=getIntent().getStringExtra("questionId");

    }

    @Override
    public void initViews() {
        // Binding must come first, since toolbarTitle and edInputQuestion stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        toolbarTitle.setText("回答问题");

    }

    @OnClick({
            R.id.back,
            R.id.btn_sure
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sure:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        String content = edInputQuestion.getText().toString().trim();
        // Only the trimmed text is checked, so input of just spaces is refused, while submit
        // re-reads and sends the untrimmed text.
        if (content.equalsIgnoreCase("")){
            showToast("请填写答案");
            return;
        }

        submit();
    }

    private void submit() {
        AnswerQuestionParams params=new AnswerQuestionParams();
        params.setQuestionId(questionId);
        params.setContent(edInputQuestion.getText().toString());
        // Falls back to "" when no user id has been stored.
        String userId = Remember.getString("user_id","");
        params.setAgentId(userId);
        QuestionReposition reposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        reposition.answerQuestion(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body = response.body();
                // A null body, which Retrofit gives for non-2xx responses, shows nothing and
                // leaves the screen open for another try.
                if (body != null) {
                    if (body.getFlag()==1) {
                        showToast("发布成功");
                        // Posted with no arguments and before finish, so subscribers hear of the
                        // new answer even though this screen then closes.
                        EventBus.getDefault().post(new UserInfoDataEvent());
                    finish();
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            // Network failures show a message, and the user can tap submit again.
            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                showToast("提交失败，请检查网络后重试");
            }
        });
    }
}
