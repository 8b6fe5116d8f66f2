/*
 * Recycler adapter that shows district entries by name. An entry whose isTypeOne flag is set is
 * coloured main green and any other entry is black. Callers fill the list with addData or setList
 * and can swap a single entry with setPositionData. A tap on a row is passed to the listener
 * registered through onItemClick, along with the holder and the row's position.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.SelectAreaResultOther;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaAdapterOhter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list, handed out live by getList. It starts empty, so getItemCount is 0 until data
     * arrives.
     */
    private List<SelectAreaResultOther.DataBean> list= new ArrayList<>();

    /**
     * Appends rather than replaces, so call clear first to show a fresh set. Every row is redrawn
     * afterwards.
     */
    public void addData(List<SelectAreaResultOther.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * Index must already exist (0 to size-1). Swapping in a bean with a changed isTypeOne flag and
     * redrawing every row moves the green highlight.
     */
    public void setPositionData(SelectAreaResultOther.DataBean bean,int position) {
        list.set(position,bean);
        notifyDataSetChanged();
    }

    public List<SelectAreaResultOther.DataBean> getList() {
        return list;
    }

    /**
     * Swaps the reference without notifying, so the view shows the new content only after a later
     * notify. Later addData and clear calls act on the passed list.
     */
    public void setList(List<SelectAreaResultOther.DataBean> list) {
        this.list = list;
    }

    public SelectAreaAdapterOhter(Context context) {
        this.context = context;
    }
    private ItemOnClickListener itemOnClickListener;
    public interface ItemOnClickListener{
        void itemOnClick(SelectAreaViewHolder holder, int position);
    }
    public void onItemClick(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener=itemOnClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaAdapterOhter.SelectAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_select_area, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        // The cast holds because onCreateViewHolder only creates SelectAreaViewHolder.
        final SelectAreaViewHolder holder = (SelectAreaViewHolder) holders;
        holder.areaNameTv.setText(list.get(position).getDistrictname());
        if (list.get(position).isTypeOne()){
            holder.areaNameTv.setTextColor(context.getResources().getColor(R.color.main_green_color));
        }else{
            holder.areaNameTv.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. There is no null check, so onItemClick
                // must be called before any row can be tapped.
                itemOnClickListener.itemOnClick(holder,position);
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
            itemLL=itemView.findViewById(R.id.ll_item);
            areaNameTv=itemView.findViewById(R.id.tv_area_name);
        }
    }
}
