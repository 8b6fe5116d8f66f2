/*
 * Lists question categories in a RecyclerView, drawing each name green when its bean's isType flag
 * is set and black otherwise. A tap on a row is passed, with its holder and position, to the
 * listener registered through onItemClick. The adapter changes no selection itself, so callers
 * update beans and call setPositionData or addData to redraw.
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
import com.obveren.zworld.domain.bean.SelectTypeBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; addData appends and clear empties, each followed by a redraw of the whole
     * list.
     */
    private List<SelectTypeBean> list=new ArrayList<>();
    private Context context;

    public QuestionCategoryAdapter(Context context){
        this.context=context;
    }

    public void addData(List<SelectTypeBean> datas){
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces one item and redraws every row; position must lie within the current list.
     */
    public void setPositionData(SelectTypeBean selectTypeBean,int position){
        list.set(position,selectTypeBean);

        notifyDataSetChanged();
    }

    public List<SelectTypeBean> getList() {
        return list;
    }

    /**
     * Swaps the list reference without notifying, so rows change only after a later notify call.
     */
    public void setList(List<SelectTypeBean> list) {
        this.list = list;
    }
    private ItemOnClickListener itemOnClickListener;

    /**
     * Must be called before any row is tapped, since the row click calls this listener directly.
     */
    public void onItemClick(ItemOnClickListener itemOnClickListener) {
       this.itemOnClickListener=itemOnClickListener;
    }

    public interface ItemOnClickListener{
        public void itemOnClick(SelectAreaViewHolder holder, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_select_question_cotegory,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final SelectAreaViewHolder holder= (SelectAreaViewHolder) holders;
        holder.typeNameTv.setText(list.get(position).getTypeName());
        if(list.get(position).isType()){
            holder.typeNameTv.setTextColor(context.getResources().getColor(R.color.main_green_color));
        }else{
            holder.typeNameTv.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        // no divider under the last item
        if(position==list.size()-1){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; every list change in this adapter calls
                // notifyDataSetChanged, which rebinds the rows with current positions.
                itemOnClickListener.itemOnClick(holder,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class  SelectAreaViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout itemLL;
        public TextView typeNameTv;
        public View lineView;
        /**
         * Looks up the row container, the name text and the divider in
         * item_rv_select_question_cotegory.
         */
        public SelectAreaViewHolder(View itemView) {
            super(itemView);
            itemLL=(LinearLayout) itemView.findViewById(R.id.ll_item);
            typeNameTv=(TextView) itemView.findViewById(R.id.tv_area_name);
            lineView=itemView.findViewById(R.id.lineView);
        }
    }


}
