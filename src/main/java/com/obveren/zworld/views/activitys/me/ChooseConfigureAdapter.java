/*
 * RecyclerView adapter that draws each SelectTypeBean row with its name, a checked or unchecked
 * icon and a divider. It owns the list that the activity reads and mutates through getList. Row
 * taps are forwarded, with the bound position, to the single listener registered through
 * onItemClick.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseConfigureAdapter extends RecyclerView.Adapter {

    /**
     * Handed out by reference through getList, so callers change the flags in place and then call
     * a notify method here.
     */
    private List<SelectTypeBean> list=new ArrayList<>();

    private ItemOnClickListener itemOnClickListener;

    private Context context;

    public ChooseConfigureAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so repeated calls add up.
     */
    public void addData(List<SelectTypeBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces one entry, then redraws every row, not just that position.
     */
    public void setPositionData(SelectTypeBean data,int position){
        list.set(position,data);
        notifyDataSetChanged();
    }

    public List<SelectTypeBean> getList() {
        return list;
    }

    public void setList(List<SelectTypeBean> list) {
        this.list = list;
    }

    /**
     * Stores a single listener; a later call replaces the earlier one.
     */
    public void onItemClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new SelectAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_choose_agent_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        // The cast holds because onCreateViewHolder only ever creates SelectAreaViewHolder.
        final SelectAreaViewHolder holder = (SelectAreaViewHolder) holders;
        holder.typeNameTv.setText(list.get(position).getTypeName());
        if (list.get(position).isType()){
            holder.chooseIv.setImageResource(R.mipmap.choice_y3x);
        }else{
            holder.chooseIv.setImageResource(R.mipmap.choice_n3x);
        }

        // no divider under the last item
        if (position==list.size() - 1){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must already be registered. It receives the position from the last
                // bind, which stays current because every change here calls notifyDataSetChanged.
                itemOnClickListener.itemOnClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, when the row is created, so binding only sets their content.
     */
    public class SelectAreaViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLL;
        public TextView typeNameTv;
        public ImageView chooseIv;
        public View lineView;

        public SelectAreaViewHolder(View itemView) {
            super(itemView);

            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            typeNameTv = (TextView) itemView.findViewById(R.id.tv_type_name);
            chooseIv = (ImageView) itemView.findViewById(R.id.iv_choose);
            lineView = itemView.findViewById(R.id.lineView);

        }
    }

    public interface ItemOnClickListener {
        public void itemOnClick(SelectAreaViewHolder holders, int position);
    }
}
