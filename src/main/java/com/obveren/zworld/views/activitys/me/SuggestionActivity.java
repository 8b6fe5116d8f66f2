/*
 * Collects free-text feedback and posts it with the user's token through the MeReposition service.
 * The confirm button validates the input first, and only non-blank input reaches submit. The
 * submit callback shows the server result and closes the page on success. The back button just
 * closes the page.
 */
package com.obveren.zworld.views.activitys.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.SuggestParams;
import com.obveren.zworld.domain.result.me.SuggestResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈页面
 */
public class SuggestionActivity extends CustomBaseActivity {


    @BindView(R.id.et_suggestion)
    ContainsEmojiEditText edInputSuggestion;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must happen before toolbarTitle is used, because the ButterKnife fields are null
        // until then.
        ButterKnife.bind(this);
        toolbarTitle.setText("意见反馈");

    }

    @OnClick({R.id.btn_sure, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    private void checkInput() {
        String suggest = edInputSuggestion.getText().toString().trim();
        // Input made only of spaces trims to "" and is rejected here, so no request is sent.
        if (suggest.equalsIgnoreCase("")) {
            showToast("请填写意见反馈");
        } else {
            submit();
        }
    }

    //意见反馈提交
    private void submit() {

        SuggestParams params = new SuggestParams();
        params.setToken(getToken());
        // The check used the trimmed text, but the untrimmed text is what gets sent.
        params.setContent(edInputSuggestion.getText().toString());
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.suggest(params).enqueue(new Callback<SuggestResult>() {
            @Override
            public void onResponse(Call<SuggestResult> call, Response<SuggestResult> response) {
                SuggestResult result = response.body();
                if (result != null) {
                    // Flag 1 means success. Any other flag shows the server's message and keeps
                    // the page open for another try. A null body shows nothing.
                    if (result.getFlag() == 1) {
                        showToast("意见反馈成功");
                        finish();
                    } else {
                        showToast(result.getMesaage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuggestResult> call, Throwable t) {
                // Runs on network errors or an unreadable reply. The page stays open with the
                // input intact.
                showToast("意见反馈提交失败，请检查网络后重试");

            }
        });
    }
}
