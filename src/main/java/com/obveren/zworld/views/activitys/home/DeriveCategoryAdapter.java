/*
 * Feeds the category grid: each row shows an image loaded by Glide and a name, and a tap opens
 * MortgageBankActivity with that category's name as titleName and its tid as categoryId. The list
 * starts empty and changes only through addData, which appends, and clear, which empties it; both
 * redraw the whole list afterward.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.DeriveCategoryResult;

import java.util.ArrayList;
import java.util.List;

public class DeriveCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, image loading and starting activities; DeriveActivity passes itself.
     */
    private Context context;
    private List<DeriveCategoryResult.DataBean> list;

    public DeriveCategoryAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends after existing items and redraws every row; ArrayList.addAll throws
     * NullPointerException if data is null.
     */
    public void addData(List<DeriveCategoryResult.DataBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false so the parent's layout params apply while the RecyclerView
        // attaches the view itself.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_derive_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // The cast holds because onCreateViewHolder creates only ClosingRecordViewHolder.
        ClosingRecordViewHolder holder=(ClosingRecordViewHolder)holders;
        // Final so the click listener below can capture the item at this position.
        final DeriveCategoryResult.DataBean dataBean = list.get(position);
        Glide.with(context).load(dataBean.getImageUrl()).into(holder.iv_img);
        holder.tv_category_name.setText(dataBean.getName());
        // A new listener replaces the old one each time a recycled holder is rebound, so a tap
        // opens the item now shown.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,MortgageBankActivity.class);
                intent.putExtra("titleName",dataBean.getName());
                intent.putExtra("categoryId",dataBean.getTid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        ImageView iv_img;
        TextView tv_category_name;

        /**
         * Views are looked up once per holder and reused across rebinds.
         */
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL=(LinearLayout) itemView.findViewById(R.id.ll_item);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
        }
    }

    private void showToast(String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }



}
