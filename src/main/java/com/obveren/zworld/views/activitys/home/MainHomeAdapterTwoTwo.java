/*
 * Shows agents as avatar-and-name cells in the home page agent grid, at most six of them, and
 * opens AgentDetailActivity for the one tapped. Entries only build up through addData until clear
 * empties them.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.content.Intent;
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
import com.obveren.zworld.views.activitys.agent.AgentDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面二级适配器
 */

public class MainHomeAdapterTwoTwo extends RecyclerView.Adapter{
    private Context context;
    private List<IndexAgentListResult.DataBean> list;
    public MainHomeAdapterTwoTwo(Context context){
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addData(List<IndexAgentListResult.DataBean> list){
        // Appends copies of the caller's entries to this adapter's own list, so two calls without
        // clear show duplicates, and later changes to the caller's list do not appear here.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_main_home_two_two, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        Glide.with(context)
                .load(list.get(position).getIcon())
                .into(holder.iv_agent_avatar);
        holder.tv_agent_name.setText(list.get(position).getUsername());
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AgentDetailActivity.class);
                // The agent's id is passed under "agentId" for the detail screen.
                intent.putExtra("agentId",list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Shows at most six agents: ten entries give 6, four give 4.
        return list.size()<6?list.size():6;
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        ImageView iv_agent_avatar;
        TextView tv_agent_name;
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iv_agent_avatar = (ImageView) itemView.findViewById(R.id.iv_agent_avatar);
            tv_agent_name = (TextView) itemView.findViewById(R.id.tv_agent_name);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
