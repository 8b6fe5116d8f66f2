/*
 * Declares the Retrofit calls for the question-and-answer section. It covers paged question lists,
 * categories, search and detail views, posting questions and answers, following and unfollowing
 * questions, recording clicks, and liking or unliking answers. Each method returns an unexecuted
 * Call for one POST endpoint under questionController.
 */
package com.obveren.zworld.reposition;

import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.params.OnlyPageParameterParams;
import com.obveren.zworld.domain.params.question.AddQuestionParams;
import com.obveren.zworld.domain.params.question.AnswerQuestionParams;
import com.obveren.zworld.domain.params.question.ClickQuestionCountParams;
import com.obveren.zworld.domain.params.question.CollectQuestionParams;
import com.obveren.zworld.domain.params.question.QAdetailParams;
import com.obveren.zworld.domain.params.question.SearchQuestionParams;
import com.obveren.zworld.domain.params.question.ZanAnswerParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.question.AnswerCategoryResult;
import com.obveren.zworld.domain.result.question.QAdetailResult;
import com.obveren.zworld.domain.result.question.QuestionListResult;
import com.obveren.zworld.domain.result.question.SearchQuestionResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Actions and their reversals come in pairs that share one params type: collectQuestion and
 * cancelCollectQuestion both take CollectQuestionParams, and zanAnswer and cancelZanAnswer both
 * take ZanAnswerParams. The same params object can therefore be sent to either side of a toggle,
 * with only the path differing. getAnswerCategory takes NoParameterParams, the same request type
 * that getSysPhone sends, while getQuestionList takes only OnlyPageParameterParams.
 */
public interface QuestionReposition {

    /**
     * 查询问答列表
     **/
    @POST("questionController/listQuestionApp")
    Call<QuestionListResult> getQuestionList(@Body OnlyPageParameterParams params);

    /**
     * 查询问答分类
     **/
    @POST("questionController/answerCategoryListApp")
    Call<AnswerCategoryResult> getAnswerCategory(@Body NoParameterParams params);

    /**
     * 发布问题
     **/
    @POST("questionController/addQuestionApp")
    Call<NoDataResult> addQuestion(@Body AddQuestionParams params);

    /**
     * 回答问题
     **/
    @POST("questionController/addAnswerApp")
    Call<NoDataResult> answerQuestion(@Body AnswerQuestionParams params);

    /**
     * 关注问题
     **/
    @POST("questionController/questionCollectApp")
    Call<NoDataResult> collectQuestion(@Body CollectQuestionParams params);

    /**
     * 查看问答详情
     **/
    @POST("questionController/viewQuestionApp")
    Call<QAdetailResult> getQAdetail(@Body QAdetailParams params);

    /**
     * 搜索问答
     **/
    @POST("questionController/searchQuestionApp")
    Call<SearchQuestionResult> searchQuestion(@Body SearchQuestionParams params);

    /**
     * 取消关注
     **/
    @POST("questionController/questionCancelCollectApp")
    Call<NoDataResult> cancelCollectQuestion(@Body CollectQuestionParams params);

    /**
     * 点击问答信息
     **/
    @POST("questionController/clickQuestionApp")
    Call<NoDataResult> clickQuestion(@Body ClickQuestionCountParams params);

    /**
     * 赞回答问题
     **/
    @POST("questionController/clickAnswerApp")
    Call<NoDataResult> zanAnswer(@Body ZanAnswerParams params);

    /**
     * 取消赞回答问题
     **/
    @POST("questionController/cancelClickAnswerApp")
    Call<NoDataResult> cancelZanAnswer(@Body ZanAnswerParams params);

}
