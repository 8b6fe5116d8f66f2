/*
 * RecyclerView adapter that shows the answers to a question. Each row has the author, time, text,
 * like count, avatar and liked state. The adapter owns its list. The host appends with addData,
 * empties with clear, or swaps one entry with setPositionData, and each of these redraws every
 * row. Likes are not handled here: tapping a row's like area hands that row's position to the
 * OnZanClickListener the host registered. setPositionData lets the host put an updated bean back
 * at that position.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.question.QAdetailResult;

import java.util.ArrayList;
import java.util.List;

public class QADetailAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Starts as an empty ArrayList, so binding and counting work before any data arrives.
     */
    private List<QAdetailResult.DataBean.AnswerBean> list;
    private OnZanClickListener onZanClickListener;
    public QADetailAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
    }
    /**
     * Appends rather than replaces; for a full reload the host calls clear() first.
     */
    public void addData(List<QAdetailResult.DataBean.AnswerBean> list){
        this.list.addAll(list);
        // Notifies a full data change even for an append, so every visible row is rebound.
        notifyDataSetChanged();
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1, otherwise List.set throws IndexOutOfBoundsException.
     */
    public void setPositionData(int position, QAdetailResult.DataBean.AnswerBean  bean){
        this.list.set(position,bean);
        notifyDataSetChanged();
    }

    public void setOnZanClickListener(OnZanClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    /**
     * Returns the live list, so changes made through it are not followed by any notify call.
     */
    public List<QAdetailResult.DataBean.AnswerBean> getList() {
        return list;
    }

    /**
     * Swaps the reference without notifying the RecyclerView, so the screen changes only on a
     * later notify.
     */
    public void setList(List<QAdetailResult.DataBean.AnswerBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is ignored. Passing the parent with attach=false
        // gives correct layout params without adding the view twice.
        return new ClosingRecordViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_rv_qa_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ClosingRecordViewHolder.
        ClosingRecordViewHolder holder= (ClosingRecordViewHolder) holders;
        final QAdetailResult.DataBean.AnswerBean  answerBean=list.get(position);
        holder.tv_answer_user_name.setText(answerBean.getUsername());
        holder.tv_answer_time.setText(answerBean.getCreateDate());
        holder.tv_answer_content.setText(answerBean.getContent());
        holder.tv_answer_zan_num.setText(answerBean.getCount());
        // Shows the smallhead image when the avatar URL fails to load.
        Glide.with(context).load(answerBean.getIcon()).error(R.mipmap.smallhead).into(holder.iv_answer_user_avatar);

        // "1" means the current user already liked the answer: orange icon and count. Any other
        // value gives the gray versions. Both branches set icon and color, so a recycled row never
        // keeps the previous item's state.
        if (answerBean.getIsPraise().equals("1")){//已赞
            holder.likeIv.setImageResource(R.mipmap.like_y3x);
            holder.tv_answer_zan_num.setTextColor(context.getResources().getColor(R.color.text_orange_fe8503));
        }else{
            holder.likeIv.setImageResource(R.mipmap.like3x);
            holder.tv_answer_zan_num.setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        // The listener is replaced on every bind and captures the position at bind time. For
        // example, row 3 reports zanClick(3).
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZanClickListener.zanClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void showToast(String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks the row's views up once when the holder is created, so onBindViewHolder only assigns
     * values.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemLL;
        ImageView likeIv;

        TextView tv_answer_user_name,tv_answer_time,tv_answer_content,tv_answer_zan_num;
        LinearLayout ll_like;
        View lineView;
        ImageView iv_answer_user_avatar;
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL= (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView= itemView.findViewById(R.id.lineView);
            likeIv= (ImageView) itemView.findViewById(R.id.iv_like);
            tv_answer_user_name= (TextView) itemView.findViewById(R.id.tv_answer_user_name);
            tv_answer_time= (TextView) itemView.findViewById(R.id.tv_answer_time);
            tv_answer_content= (TextView) itemView.findViewById(R.id.tv_answer_content);
            tv_answer_zan_num= (TextView) itemView.findViewById(R.id.tv_answer_zan_num);
            ll_like= (LinearLayout) itemView.findViewById(R.id.ll_like);
            iv_answer_user_avatar= (ImageView) itemView.findViewById(R.id.iv_answer_user_avatar);
        }
    }

    /**
     * Receives the adapter position of the like area that was tapped.
     */
    public interface OnZanClickListener{
        void zanClick(int position);
    }
}
