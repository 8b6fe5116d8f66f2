/*
 * Shows a list of label strings in a RecyclerView, with one inflated item_rv_new_house_label row
 * per string and the string placed in that row's tv_label text. The adapter owns its list, and
 * callers change it only through addData and clear. Each of those redraws every row, so
 * getItemCount and onBindViewHolder always read the current list.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源标签: shows each label name as a chip, in a horizontal list on the detail screens.
 */
public class NewHouseLabelShowAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Starts empty, so the list shows nothing until addData is called.
     */
    private List<String> list;

    public NewHouseLabelShowAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the labels shown. Call clear() first to replace them.
     */
    public void addData(List<String> datas) {
        // A null argument throws NullPointerException here. Duplicates are kept, so adding ["A"]
        // twice shows two "A" chips.
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // parent without adding the row to it yet.
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_new_house_label, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // The cast holds because onCreateViewHolder is the only place rows are made and it always
        // builds a LabelViewHolder.
        LabelViewHolder holder = (LabelViewHolder) holders;
        holder.labelTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        TextView labelTv;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // Looks up the label view once per row, so rebinding a recycled row only sets its
            // text.
            labelTv = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
