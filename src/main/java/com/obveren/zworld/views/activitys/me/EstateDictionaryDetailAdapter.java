/*
 * Holds a list of strings for a RecyclerView of estate detail rows. addData appends to the list
 * and clear empties it, each followed by a full redraw. Rows are inflated from the estate-detail
 * item layout, and the holder looks up the row container and its divider once per created row.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

public class EstateDictionaryDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> list;

    public EstateDictionaryDetailAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without removing duplicates and redraws all rows.
     */
    public void addData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent for layout params but leaves attaching the row to RecyclerView.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_estate_dictionary_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
    }


    @Override
    public int getItemCount() {
        return 10;
    }


    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Holds the row container and divider views so they are looked up only when a row is created.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLL;
        View lineView;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }
}
