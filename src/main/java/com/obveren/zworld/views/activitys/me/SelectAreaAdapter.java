/*
 * Lists districts by name for the user to pick from. Rows flagged isTypeOne are coloured in the
 * main green and all others black. Rows arrive through addData, which appends, or through setList,
 * which swaps the backing list without a redraw; clear empties it. A tap on a row passes the
 * holder and position to the listener registered with onItemClick, which must be set before any
 * row is tapped.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.SelectAreaResult;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * getList hands out this list itself, so changes the caller makes show up at the next redraw.
     */
    private List<SelectAreaResult.DataBean.ListBean> list = new ArrayList<>();
    private ItemOnClickListener itemOnClickListener;

    public SelectAreaAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<SelectAreaResult.DataBean.ListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<SelectAreaResult.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list and does not redraw, so the caller must notify the change; later
     * addData and clear then change the caller's list.
     */
    public void setList(List<SelectAreaResult.DataBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Only stores the listener; nothing is called until a row is tapped.
     */
    public void onItemClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = new SelectAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_select_area, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final SelectAreaViewHolder holder = (SelectAreaViewHolder) holders;
        holder.areaNameTv.setText(list.get(position).getDistrictname());
        // The colour is set in both branches, so a reused row never keeps the colour of its
        // earlier item.
        if (list.get(position).isTypeOne()){
            holder.areaNameTv.setTextColor(context.getResources().getColor(R.color.main_green_color));
        }else{
            holder.areaNameTv.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when the row was bound; with no listener registered
                // this call throws.
                itemOnClickListener.itemOnClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SelectAreaViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        TextView areaNameTv;

        public SelectAreaViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            areaNameTv = (TextView) itemView.findViewById(R.id.tv_area_name);
        }
    }

    /**
     * The receiver gets the holder, so it can restyle the tapped row directly.
     */
    public interface ItemOnClickListener {
        void itemOnClick(SelectAreaViewHolder holder, int position);
    }

}
