/*
 * Shows rows built from the item_rv_agent_list layout with no data bound into them. A tap on any
 * row opens AgentDetailActivity without extras, so the detail screen gets no agent id. addData and
 * clear change the held list of strings and redraw, though binding never reads that list.
 */
package com.obveren.zworld.views.activitys.agent;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAgentListAdapter extends
        RecyclerView.Adapter {
    private Context context;
    private List<String> list;

    public SearchAgentListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();

    }

    public void addData(List<String> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.item_rv_agent_list, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;

        // Each bind replaces the row's click listener, so a recycled row carries no listener over
        // from its earlier position.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,AgentDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    private void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;

        /**
         * Only the row container and the divider are looked up; the layout's other views keep
         * whatever the layout file sets.
         */
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }
}
