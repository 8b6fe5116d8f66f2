/*
 * Fills ten rows, each with three identical green labels built in code. The row count is fixed and
 * binding never reads list, so addData and clear only trigger a redraw. Tapping any row opens
 * EstateDictionaryDetailActivity with no extras.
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

public class SearchNewHouseConsignmentAdapter extends RecyclerView.Adapter {
    /**
     * Filled by addData and emptied by clear; neither binding nor the row count reads it.
     */
    private List<String> list;
    private Context context;

    public SearchNewHouseConsignmentAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_lease_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;

        // The holder may be recycled, so old labels are removed first; without this each rebind
        // would add three more.
        holder.houseLabelLL.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(context);
            // Padding and margins are raw pixels, not dp, and the 12-pixel right margin spaces the
            // labels apart.
            textView.setPadding(4,2,4,2);
            textView.setBackgroundColor(context.getResources().getColor(R.color.main_green_color));
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setSingleLine(true);
            textView.setMaxLines(4);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,0,12,0);
            textView.setLayoutParams(lp);

            textView.setText("地铁房");

            holder.houseLabelLL.addView(textView);
        }

        // The intent carries no extras, so every row opens the same screen.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,EstateDictionaryDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always ten, whatever list holds, so ten rows bind even while list is empty.
        return 10;
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = itemView.findViewById(R.id.ll_house_label);
        }
    }

    private void showToast(String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }
}
