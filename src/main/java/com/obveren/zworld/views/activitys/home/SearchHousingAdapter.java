/*
 * Feeds a RecyclerView of housing search rows: each row inflates item_rv_search_lease_house, fills
 * its label strip with tag views and opens EstateDictionaryDetailActivity when tapped. addData and
 * clear change the held string list and notify the view to redraw everything.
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
import com.obveren.zworld.views.activitys.me.EstateDictionaryDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName：com.obveren.zworld.views.activitys.home
 */

public class SearchHousingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty; addData appends, so repeated calls grow it until clear.
     */
    private List<String> list;

    public SearchHousingAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addData(List<String> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and false, so layout params come from the parent while
        // RecyclerView attaches the view itself.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_lease_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holder1;
        // Each bind replaces the contents of houseLabelLL with three "地铁房" labels.
        holder.houseLabelLL.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(context);
            // Padding and margin values are raw pixels, not dp, so the tags shrink on denser
            // screens.
            textView.setPadding(4, 2, 4, 2);
            textView.setBackgroundColor(context.getResources().getColor(R.color.main_green_color));
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setSingleLine(true);
            textView.setMaxLines(4);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 12 px right margin spaces each tag from the next one in the strip.
            lp.setMargins(0, 0, 12, 0);
            textView.setLayoutParams(lp);
            textView.setText("地铁房");
            holder.houseLabelLL.addView(textView);
        }
        // Set on every bind; a recycled holder's earlier listener is replaced, not stacked.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so every row opens the detail screen the same way.
                Intent intent = new Intent(context, EstateDictionaryDetailActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    //绑定id
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;

        /**
         * Views are looked up once when the holder is created and reused across binds.
         */
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
        }
    }
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
