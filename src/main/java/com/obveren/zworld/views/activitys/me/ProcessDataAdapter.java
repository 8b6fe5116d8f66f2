/*
 * Shows a growing list of process records in a RecyclerView. Each row displays a title, content
 * and creation date, and every row except the last shows a divider. Rows are appended with addData
 * and wiped with clear(). Each of these calls makes the whole list rebind, which keeps the
 * last-row divider correct as the size changes.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.GetProcessListResult;

import java.util.ArrayList;
import java.util.List;

/**
 *  流程资料
 */
public class ProcessDataAdapter extends RecyclerView.Adapter {

    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Rows are appended page by page, so this list only grows until clear() is called.
     */
    private List<GetProcessListResult.DataBean> list;

    public ProcessDataAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * A null argument makes ArrayList.addAll throw. A full refresh is needed because the old last
     * row must get its divider back: with three rows, row 2 hides its line; after two more are
     * added, row 2 shows it and row 4 hides it.
     */
    public void addData(List<GetProcessListResult.DataBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, so getItemCount returns 0 and no rows remain on screen.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type. Every holder created here is therefore a
        // ProcessDataViewHolder, which is what the cast in onBindViewHolder relies on.
        return new ProcessDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_process_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // This cast cannot fail, because onCreateViewHolder only ever builds this holder type.
        ProcessDataViewHolder holder = (ProcessDataViewHolder) holders;
        GetProcessListResult.DataBean dataBean = list.get(position);
        holder.tv_title.setText(dataBean.getTitle());
        holder.tv_content.setText(dataBean.getContent());
        holder.tv_time.setText(dataBean.getCreateDate());
        // Only the last row hides its divider. Both branches set it, because rows are recycled.
        if (position == list.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four child views once per inflated row, so binding a recycled row does not search
     * the row's views again.
     */
    class ProcessDataViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        View lineView;

        public ProcessDataViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }
}
