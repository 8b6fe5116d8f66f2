/*
 * Recycler adapter for system messages, showing each message's content and creation time. Title
 * and content are black while a message's status is 0 and grey once it is 1. A row linked to a
 * house, meaning its agent_houseid is present and not 0, opens LeaseHouseDetailActivity on tap
 * with the listing type, house type and id as extras. Any other row gets a click handler that does
 * nothing. Data enters only through addData, which appends, and leaves through clear; both redraw
 * every row.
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

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.msg.SysMsgResult;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAdapterOne extends RecyclerView.Adapter {

    private Context context;
    /**
     * Created empty in the constructor, so getItemCount is 0 before the first addData.
     */
    private List<SysMsgResult.DataBean> list;

    public SystemMsgAdapterOne(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Appends to what is already shown. Call clear first to replace the whole set of messages.
     */
    public void addData(List<SysMsgResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_system_msg_one, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder)holders;
        final SysMsgResult.DataBean dataBean = list.get(position);
        holder.tv_msg_content.setText(dataBean.getContent());
        holder.tv_msg_time.setText(dataBean.getCreateDate());
        // Title and content always change colour together: status 0 paints both black and status 1
        // paints both grey.
        if (dataBean.getStatus().equals("0")) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tv_msg_content.setTextColor(context.getResources().getColor(R.color.text_black));
        }else if (dataBean.getStatus().equals("1")){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.tv_msg_content.setTextColor(context.getResources().getColor(R.color.text_gray));
        }

        // The string 0 is treated like a missing id, so such rows never lead to a detail page.
        if (dataBean.getAgent_houseid() != null && !dataBean.getAgent_houseid().equals("0")) {
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
                    // Category 1 sends type lease and category 2 sends type second. A null or any
                    // other category sends no type extra at all.
                    if (dataBean.getHr_category()!=null){
                        if (dataBean.getHr_category().equals("1")) {//出租
                            intent.putExtra("type", "lease");
                        } else if (dataBean.getHr_category().equals("2")) {//出售
                            intent.putExtra("type", "second");
                        }
                    }
                    // House type and agent_houseid are passed on as strings, exactly as received.
                    intent.putExtra("houseType", dataBean.getHousetype());
                    intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                    context.startActivity(intent);
                }
            });
        }else {
            // Rows without a house still get a listener because holders are reused. It replaces
            // one left from an earlier bind, so a recycled row cannot open the previous message's
            // house.
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one message row, looked up once when the row is inflated rather than on
     * every bind.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        TextView tv_msg_content;
        TextView tv_msg_time;
        TextView tv_title;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            tv_msg_content = itemView.findViewById(R.id.tv_msg_content);
            tv_msg_time = itemView.findViewById(R.id.tv_msg_time);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
