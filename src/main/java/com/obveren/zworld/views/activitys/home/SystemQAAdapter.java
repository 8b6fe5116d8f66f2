/*
 * Shows questions as rows with the question text, date, a category label and a click and answer
 * count. Tapping a row opens that question's detail screen. Items arrive through addData, which
 * appends, and leave through clear; both redraw the whole list.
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
import com.obveren.zworld.domain.result.question.QuestionListResult;

import java.util.ArrayList;
import java.util.List;

public class SystemQAAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty and only grows through addData until clear empties it.
     */
    private List<QuestionListResult.DataBean.ListBean> list;

    public SystemQAAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<QuestionListResult.DataBean.ListBean> lists){
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, because RecyclerView adds the row
        // itself.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_system_qa,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final QuestionListResult.DataBean.ListBean listBean = list.get(position);

        holder.tv_question.setText(listBean.getContent());
        holder.tv_time.setText(listBean.getCreateDate());
        holder.classificationNameTv.setText(listBean.getCategoryName());
        // Builds text such as 12次点击·3次回答 from a click number of 12 and a count of 3.
        holder.tv_count.setText(listBean.getClickNumber()+"次点击·"+listBean.getCount()+"次回答");
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; an empty or bad value
        // leaves the row transparent. With null, the background is left untouched.
        if (listBean.getColorValue() != null){
            TextViewUtils.setBackgroundColor(holder.classificationNameTv, listBean.getColorValue());
        }
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses listBean captured at bind time, so the detail screen gets the
                // tid of the item this row showed when it was bound, passed as the extra
                // "questionId".
                Intent intent = new Intent(context, QuestionAndAnswerDetailActivity.class);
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
     * Looks up each child view once per inflated row, so binding reuses the references.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        TextView classificationNameTv,tv_question,tv_time,tv_count;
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
