/*
 * Shows a list of floor names, one row per ListFloorBean, for an agent's detail page. Callers feed
 * rows through addData, which appends to the adapter's own list and redraws every row, and clear,
 * which empties it. Each row is inflated from item_rv_agent_detail_business_circle, and its holder
 * looks up the name text once.
 */
package com.obveren.zworld.views.activitys.agent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.agent.AgentDetailResult;

import java.util.ArrayList;
import java.util.List;

public class AgentDetailBusinessCircleAdapter extends
        RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter. Callers' entries are copied in by addAll, so later changes to a passed
     * list do not reach the rows.
     */
    private List<AgentDetailResult.DataBean.ListFloorBean> list;

    public AgentDetailBusinessCircleAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each floor twice;
     * call clear first to reload.
     */
    public void addData(List<AgentDetailResult.DataBean.ListFloorBean> list) {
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
                .inflate(R.layout.item_rv_agent_detail_business_circle, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // A null entry or a null floor name leaves the row's text empty.
        if(list.get(position) != null&&list.get(position).getFloorname()!=null ) {
            holder.tv_floor_name.setText(list.get(position).getFloorname());
        } else {
            holder.tv_floor_name.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    private void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        TextView tv_floor_name;

        /**
         * Looks up the row's views once per inflated row, so binding does not search the view tree
         * again.
         */
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_floor_name= (TextView) itemView.findViewById(R.id.tv_floor_name);
        }
    }


}
