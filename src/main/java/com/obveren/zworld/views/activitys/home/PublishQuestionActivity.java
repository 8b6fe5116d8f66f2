/*
 * Lets the user type a question, pick a category on a separate picker screen, and post both to the
 * server. Tapping the category row starts ChooseAgentTypeActivity for a result. onActivityResult
 * stores the returned typeId, shows typeName and marks a category as chosen. The confirm button
 * runs checkInput, which calls submit only when the trimmed text is non-empty and a category has
 * been picked. submit sends the text, category and stored user id; on flag 1 it posts refresh
 * events so other screens reload, then closes.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshQAEvent;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.question.AddQuestionParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.reposition.QuestionReposition;
import com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishQuestionActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input_question)
    ContainsEmojiEditText edInputQuestion;
    @BindView(R.id.tv_question_category)
    TextView tv_question_category;


    /**
     * Request code that identifies the category picker's reply in onActivityResult.
     */
    private final int  REQUEST_CHOOSE_QUESTION_CATEGORY_CODE =0;
    private String categoryId="";
    /**
     * Validation relies on this flag rather than on categoryId, which starts empty. It turns true
     * only after the picker returns RESULT_OK with data, and nothing resets it.
     */
    private boolean chooseCategory=false;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_question;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must run before initView, because toolbarTitle is injected here.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("发布问题");
    }

    @OnClick({R.id.btn_sure, R.id.back,R.id.ll_classify_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://发布
                checkInput();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_classify_question://分类
                Intent intent=new Intent(PublishQuestionActivity.this,ChooseAgentTypeActivity.class);
                intent.putExtra("title","问题分类");
                // The reply arrives in onActivityResult, tagged with the request code.
                startActivityForResult(intent,REQUEST_CHOOSE_QUESTION_CATEGORY_CODE);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a reply without an Intent, leaves any earlier category and label
        // as they were.
        if (data!=null && resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CHOOSE_QUESTION_CATEGORY_CODE://问题分类
                    categoryId=data.getStringExtra("typeId");
                    tv_question_category.setText(data.getStringExtra("typeName"));
                    chooseCategory=true;

                    break;
            }
        }
    }

    private void checkInput() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "" and the first
        // toast is shown.
        if (edInputQuestion.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请输入问题");
        }else if(!chooseCategory){
            showToast("请选择问题分类");
        }else{
            submit();
        }
    }

    private void submit() {

        // Falls back to "" when no id has been stored under "user_id".
        String userid= Remember.getString("user_id","");
        AddQuestionParams params=new AddQuestionParams();
        params.setAgentId(userid);
        params.setCategory(categoryId);
        // The content is sent untrimmed; trim is used only for the emptiness check.
        params.setContent(edInputQuestion.getText().toString());
        QuestionReposition reposition= RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        reposition.addQuestion(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result=response.body();
                // Retrofit leaves body() null for non-2xx HTTP responses, so those show no message
                // at all.
                if (result!=null){
                    // Flag 1 is success; any other flag shows the server's own message and keeps
                    // the screen open.
                    if (result.getFlag()==1){
                        showToast("发布成功");
                        // Both events are posted before finish() so subscribers refresh the
                        // question list and the user info.
                        EventBus.getDefault().post(new RefreshQAEvent());
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        finish();
                    }else{
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                // Reached on network or conversion errors, not on server-side rejections.
                showToast("发布失败");
            }
        });
    }

}
