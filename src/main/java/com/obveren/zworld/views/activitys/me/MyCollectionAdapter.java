/*
 * Fills the collection list from the item_rv_my_collection layout. getItemCount always reports 10
 * rows, whatever addData or clear leave in the string list. Each bound row gets three fixed text
 * labels added to its label container.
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

/**
 * 我的收藏适配器
 */

public class MyCollectionAdapter extends RecyclerView.Adapter{
    /**
     * Starts empty. addData appends to it and clear empties it; binding does not read it.
     */
    private List<String> list;
    private Context context;

    public MyCollectionAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
    }
    /**
     * datas must not be null, because addAll throws on null. Each call redraws the whole list.
     */
    public void addData(List<String> datas){
        list.addAll(datas);
        notifyDataSetChanged();
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_rv_my_collection,parent,false);
        return new ClosingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder= (ClosingRecordViewHolder) holders;
        // Recycled holders keep the labels from their last binding. Without this, a reused row
        // would grow to 6, 9 and more labels.
        holder.houseLabelLL.removeAllViews();
        // Three labels per row, each with 4/2 pixel padding and a 12 pixel right margin.
        for (int i = 0; i <3; i++) {
            TextView textView = new TextView(context);
            textView.setPadding(4, 2, 4, 2);
            textView.setBackgroundColor(context.getResources().getColor(R.color.main_green_color));
            textView.setTextColor(context.getResources().getColor(R.color.white));
            // Single-line mode keeps each label on one line, so the max-lines setting after it
            // does not add lines.
            textView.setSingleLine(true);
            textView.setMaxLines(4);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 12, 0);
            textView.setLayoutParams(lp);
            textView.setText("地铁房");
            holder.houseLabelLL.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        // Ten rows are always reported, even after clear or an empty addData.
        return 10;
    }
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Looks up its views once, when the holder is created, so binding only has to touch
     * houseLabelLL.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
        }
    }
}
