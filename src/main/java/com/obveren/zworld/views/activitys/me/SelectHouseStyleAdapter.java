/*
 * Backs a RecyclerView of selectable text rows, one per SelectTypeBean in the list field. Callers
 * fill or change that list through addData, clear or setPositionData, and each of these redraws
 * every row. Binding shows each bean's type name, coloured green when isType() is true and black
 * otherwise, and hands row taps to the listener registered with onItemClick, which decides what a
 * tap selects.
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
import com.obveren.zworld.domain.bean.SelectTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseStyleAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Live backing list: getList returns this same object, and setList swaps the reference without
     * a redraw, so a caller using setList has to call notifyDataSetChanged itself.
     */
    private List<SelectTypeBean> list=new ArrayList<>();

    private ItemOnClickListener itemOnClickListener;

    public SelectHouseStyleAdapter(Context context){
        this.context=context;
    }

    public void addData(List<SelectTypeBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();

    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The index must already exist (0 to size-1), or List.set throws; the whole list is redrawn,
     * not just that row.
     */
    public void setPositionData(SelectTypeBean bean,int position){
        this.list.set(position,bean);
        notifyDataSetChanged();
    }

    public List<SelectTypeBean> getList() {
        return list;
    }

    public void setList(List<SelectTypeBean> list) {
        this.list = list;
    }

    /**
     * Has to be registered before any row is tapped, because the row click handler calls this
     * listener directly.
     */
    public void onItemClick(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener=itemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_select_type,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final SelectAreaViewHolder holder= (SelectAreaViewHolder) holders;

        holder.areaNameTv.setText(list.get(position).getTypeName());
        // Both branches set a colour because a recycled holder still carries the colour of the row
        // it showed last.
        if(list.get(position).isType()){
            holder.areaNameTv.setTextColor(context.getResources().getColor(R.color.main_green_color));
        }else {
            holder.areaNameTv.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        // A fresh listener replaces the old one on every bind and reports the position captured at
        // bind time along with this holder.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.itemOnClick(holder,position);
            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SelectAreaViewHolder extends RecyclerView.ViewHolder{
        public TextView areaNameTv;
        public LinearLayout itemLL;
        public SelectAreaViewHolder(View itemView) {
            super(itemView);
            itemLL= (LinearLayout) itemView.findViewById(R.id.ll_item);
            areaNameTv= (TextView) itemView.findViewById(R.id.tv_area_name);
        }
    }

    public interface ItemOnClickListener{
        public void itemOnClick(SelectAreaViewHolder holder,int position);
    }


}
