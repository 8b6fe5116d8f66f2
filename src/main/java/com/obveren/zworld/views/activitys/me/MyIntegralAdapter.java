/*
 * Keeps the point records for MyIntegralActivity in one growing list and binds each record to a
 * row of item_rv_my_integral showing its name, date and points. The activity appends each loaded
 * page with addData and empties the list with clear on refresh; both redraw the whole list.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.GetMyIntegralResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */

public class MyIntegralAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Owned by the adapter. addData copies the caller's elements into it, so the caller's list is
     * not kept.
     */
    private List<GetMyIntegralResult.DataBean.ListBean> list;

    public MyIntegralAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<GetMyIntegralResult.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one holder type, which is why onBindViewHolder can cast to it
        // without checking.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_my_integral,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder)holders;
        GetMyIntegralResult.DataBean.ListBean listBean = list.get(position);
        holder.tv_title.setText(listBean.getSysName());
        holder.tv_time.setText(listBean.getCreateDate());
        // A plus sign is always put in front, so a point value of 20 shows as "+20".
        holder.tv_num.setText("+"+listBean.getPoint());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    private void showToast(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }


    /**
     * Looks up the row views once per holder, so binding only sets text. itemLL and lineView are
     * found here but never changed in onBindViewHolder.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemLL;
        View lineView;
        private TextView tv_title,tv_time,tv_num;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

}
