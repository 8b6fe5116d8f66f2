/*
 * Shows a list of image URLs as tappable images, each loaded with Glide. addData appends to the
 * single backing list and clear empties it, and both tell the RecyclerView to redraw everything.
 * Tapping an image opens LookPhotoActivity with the whole list and the index of that image.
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

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.views.activitys.LookPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewHouseHuxingShowAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Always the ArrayList made in the constructor, which is why the cast to Serializable in the
     * click handler succeeds.
     */
    List<String> list;

    public NewHouseHuxingShowAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so call clear first to reload; a null argument throws from
     * addAll.
     */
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
        return new HuxingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_huxing, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        HuxingViewHolder holder = (HuxingViewHolder) holders;
        String imgUrl = list.get(position);
        Glide.with(context).load(imgUrl).into(holder.ivHuxing);
        // The spacer is hidden only on the first item. With three images, positions 1 and 2 show
        // it and position 0 does not.
        if (position == 0) {
            holder.spaceView.setVisibility(View.GONE);
        } else {
            holder.spaceView.setVisibility(View.VISIBLE);
        }
        holder.ivHuxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                Bundle bundle = new Bundle();
                // The adapter's own list object goes into the bundle, together with the position
                // captured when this row was bound.
                bundle.putSerializable("list", (Serializable) list);
                intent.putExtra("position", position);
                intent.putExtras(bundle);
                // NEW_TASK lets startActivity succeed even when context is not an Activity, such
                // as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HuxingViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        ImageView ivHuxing;
        View spaceView;

        public HuxingViewHolder(View itemView) {
            super(itemView);
            itemLL=(LinearLayout) itemView.findViewById(R.id.ll_item);
            ivHuxing = (ImageView) itemView.findViewById(R.id.iv_huxing);
            spaceView = itemView.findViewById(R.id.space_view);
        }
    }
}
