/*
 * Drives a RecyclerView that shows ten rows from the item_rv_my_collection layout. Each row gets
 * two green tag labels reading 地铁房, created when it is bound. The holder looks up its views once
 * and makes the copy text visible. addData and clear change the stored string list and trigger a
 * full redraw.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.zworld.R;

import java.util.ArrayList;
import java.util.List;

public class MyOnlineShopAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> list;

    public MyOnlineShopAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, then notifies that the whole data set changed.
     */
    public void addData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_my_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;

        //设置楼盘标签
        List<TextView> textViewList = new ArrayList<>();
        // Two new label views are built on every bind. Each has 4 by 2 px padding, white text on
        // the main green color, and a 16 px right margin that keeps the labels apart.
        for (int i = 0; i < 2; i++) {
            TextView textView = new TextView(context);
            textView.setPadding(4, 2, 4, 2);
            textView.setBackgroundColor(context.getResources().getColor(R.color.main_green_color));
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setSingleLine(true);
            textView.setMaxLines(4);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 16, 0);
            textView.setLayoutParams(lp);
            textView.setText("地铁房");
            textViewList.add(textView);
        }

        // 复用的条目先清掉旧标签
        holder.houseLabelLL.removeAllViews();
        for (int i = 0; i < textViewList.size(); i++) {
            holder.houseLabelLL.addView(textViewList.get(i));
        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10, so positions 0 through 9 are bound.
        return 10;
    }


    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row repeats no
     * findViewById calls.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;
        TextView copyTv;


        public ClosingRecordViewHolder(View itemView) {
            super(itemView);

            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
            copyTv = (TextView) itemView.findViewById(R.id.tv_copy);
            // The copy label becomes visible as soon as the holder is created, and binding never
            // hides it.
            copyTv.setVisibility(View.VISIBLE);
        }
    }
}
