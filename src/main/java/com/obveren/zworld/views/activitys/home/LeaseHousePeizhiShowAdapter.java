/*
 * Shows a list of PeizhiBean entries in a RecyclerView, where each cell loads an image from its
 * URL with Glide and shows the entry's name under it. addData appends entries and clear empties
 * the list, and each of them redraws the whole list. Tapping an image opens LookPhotoActivity with
 * the image URLs of every entry and the index of the tapped one.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.PeizhiBean;
import com.obveren.zworld.views.activitys.LookPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeaseHousePeizhiShowAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate the cells and to start the photo activity, so it must stay valid for as
     * long as the adapter is in use.
     */
    private Context context;
    /**
     * Backing list for every position. It starts empty, so getItemCount is 0 until addData is
     * called.
     */
    List<PeizhiBean> list;

    public LeaseHousePeizhiShowAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without removing duplicates, so calling this twice with the same list shows each
     * entry twice. Passing null makes ArrayList.addAll throw a NullPointerException.
     */
    public void addData(List<PeizhiBean> datas) {
        this.list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell to the parent itself.
        RecyclerView.ViewHolder viewHolder = new PeizhiViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_rv_peizhi, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PeizhiViewHolder peizhiHolder = (PeizhiViewHolder) holder;
        Glide.with(context).load(list.get(position).getConfineUrl()).into(peizhiHolder.ivPeizhi);
        peizhiHolder.tvPeizhi.setText(list.get(position).getConfigName());
        // Set on every bind, because a recycled cell may have had a different visibility before.
        peizhiHolder.spaceView.setVisibility(View.VISIBLE);
        peizhiHolder.ivPeizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                List<String> imgUrlList = new ArrayList<>();
                // The URL list is rebuilt from the whole current list on each tap. With three
                // entries and a tap on position 1, the activity gets three URLs and a position of
                // 1.
                for (int i = 0; i < list.size(); i++) {
                    imgUrlList.add(list.get(i).getConfineUrl());
                }
                bundle.putSerializable("list", (Serializable) imgUrlList);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                // NEW_TASK lets startActivity work even when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class PeizhiViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        ImageView ivPeizhi;
        TextView tvPeizhi;
        View spaceView;

        public PeizhiViewHolder(View itemView) {
            super(itemView);
            // Each cast throws a ClassCastException if item_rv_peizhi uses a different view type
            // for that id.
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivPeizhi = (ImageView) itemView.findViewById(R.id.iv_huxing);
            spaceView = itemView.findViewById(R.id.space_view);
            tvPeizhi = (TextView) itemView.findViewById(R.id.tv_peizhi);
        }
    }


}
