/*
 * Shows question rows from a question search, each with its text, creation time, category label
 * and a count line, and opens QuestionAndAnswerDetailActivity for the tapped question. Rows are
 * only appended or cleared, and each of these redraws the whole list. The category label takes its
 * background colour from the row's own colour value.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.question.SearchQuestionResult;

import java.util.ArrayList;
import java.util.List;

public class MyQAAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Rows in display order. The list starts empty and is owned by the adapter.
     */
    private List<SearchQuestionResult.DataBean> list;

    public MyQAAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the rows already shown and appends the new page after them. A null list throws
     * NullPointerException from ArrayList.addAll.
     */
    public void addData(List<SearchQuestionResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_system_qa, parent, false));
    }

    /**
     * Sets every text field and a new click listener on each bind, so a recycled row always opens
     * the question it currently shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final SearchQuestionResult.DataBean listBean = list.get(position);
        holder.tv_question.setText(listBean.getContent());
        holder.tv_time.setText(listBean.getCreateDate());
        holder.classificationNameTv.setText(listBean.getCategoryName());
        // Builds the count line from the click number and the answer number; for example, 12 and 3
        // give "12次点击·3次回答".
        holder.tv_count.setText(listBean.getClickNumber()+"次点击·"+listBean.getCount()+"次回答");
        // The colour is applied only when present. Text Color.parseColor cannot parse, such as an
        // empty string, leaves this row with a transparent background.
        if(listBean.getColorValue()!=null){
            // When the colour value is null this call is skipped, so a recycled label keeps the
            // background it was last given.
            TextViewUtils.setBackgroundColor(holder.classificationNameTv, listBean.getColorValue());
        }
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question's tid travels as the questionId extra, which is the only data this
                // click passes to the detail screen.
                Intent intent=new Intent(context,QuestionAndAnswerDetailActivity.class);
                intent.putExtra("questionId",listBean.getTid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        TextView classificationNameTv,tv_question,tv_time,tv_count;
        LinearLayout itemLL;
        View lineView;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            classificationNameTv = (TextView) itemView.findViewById(R.id.tv_classification_name);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);

        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
