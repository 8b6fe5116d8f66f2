/*
 * Shows GetCompanyStoreResult.DataBean entries as rows of store names in a RecyclerView and
 * reports row taps to the listener set through onItemClick. The adapter owns the backing list;
 * addData, clear and setPositionData each change it and then call notifyDataSetChanged so all rows
 * redraw. setList swaps the list without notifying. Every row except the last shows a divider line
 * below it.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.GetCompanyStoreResult;

import java.util.ArrayList;
import java.util.List;

public class ChooseCompanyStoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GetCompanyStoreResult.DataBean> list = new ArrayList<>();

    public void addData(List<GetCompanyStoreResult.DataBean> list) {
        // Appends to the current entries, which is why the activity clears the adapter before each
        // new search.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setPositionData(GetCompanyStoreResult.DataBean bean, int position) {
        // position must already exist in the list, since List.set throws instead of growing it.
        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; the activity edits the selection flags through it and then relies on
     * a notify to show them.
     */
    public List<GetCompanyStoreResult.DataBean> getList() {
        return list;
    }

    /**
     * No notify happens here, so the RecyclerView keeps showing stale rows until the caller
     * refreshes it.
     */
    public void setList(List<GetCompanyStoreResult.DataBean> list) {
        this.list = list;
    }

    private ItemOnClickListener itemOnClickListener;

    public void onItemClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        void itemOnClick(SelectAreaViewHolder holder, int position);
    }

    public ChooseCompanyStoreAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_select_type,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final SelectAreaViewHolder holder = (SelectAreaViewHolder) holders;
        holder.typeNameTv.setText(list.get(position).getStoreName());
        // With three stores only position 2 hides its divider; the else branch restores it on
        // recycled rows.
        if (position == list.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time; onItemClick must have been called
                // before any row is tapped.
                itemOnClickListener.itemOnClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SelectAreaViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLL;
        public TextView typeNameTv;
        public View lineView;

        public SelectAreaViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            typeNameTv = (TextView) itemView.findViewById(R.id.tv_area_name);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }

}
