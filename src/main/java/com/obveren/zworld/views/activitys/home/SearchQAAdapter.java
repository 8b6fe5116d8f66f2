/*
 * Shows question search results in a RecyclerView, with every row built from the item_rv_system_qa
 * layout. addData appends a batch of DataBean items to an internal list and refreshes the whole
 * view, and clear empties it. Each bound row shows the question text, its date, its category name
 * on a background color, and a click and answer count. Tapping a row opens
 * QuestionAndAnswerDetailActivity for that item, using the constructor's context both to inflate
 * rows and to start the activity.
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

public class SearchQAAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter and created empty in the constructor, so getItemCount works before any
     * data arrives; addData copies elements in rather than keeping the caller's list.
     */
    private List<SearchQuestionResult.DataBean> list;

    public SearchQAAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends instead of replacing, so successive pages pile up; a new search needs clear first,
     * and passing null makes addAll throw NullPointerException.
     */
    public void addData(List<SearchQuestionResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses one layout; attachToRoot is false because
        // RecyclerView adds the row view itself.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_system_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {

        // The cast holds because onCreateViewHolder only ever returns this holder type.
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final SearchQuestionResult.DataBean listBean = list.get(position);

        holder.tv_question.setText(listBean.getContent());
        holder.tv_time.setText(listBean.getCreateDate());
        holder.classificationNameTv.setText(listBean.getCategoryName());

        // For clickNumber 12 and count 3 the row reads "12次点击·3次回答".
        holder.tv_count.setText(listBean.getClickNumber() + "次点击·" + listBean.getCount() + "次回答");

        // Color.parseColor throws when the string is not a color it knows, such as "#RRGGBB", so
        // a missing or bad value leaves this row with a transparent background.
        TextViewUtils.setBackgroundColor(holder.classificationNameTv, listBean.getColorValue());

        // A fresh listener is set on every bind and captures the final listBean, so a recycled row
        // opens the item it shows now, not the one it was first bound to.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuestionAndAnswerDetailActivity.class);
                // The detail screen must read the id back under this same "questionId" key.
                intent.putExtra("questionId", listBean.getTid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each child view up once per inflated row, so binding only sets text and listeners.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {


        LinearLayout itemLL;
        View lineView;
        TextView classificationNameTv;
        TextView tv_question;
        TextView tv_time;
        TextView tv_count;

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
