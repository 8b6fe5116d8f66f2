/*
 * Shows up to four tappable label images for one house section, picked by the type string given at
 * construction: "1" reads the rent labels and "2" the second-hand labels of the data set through
 * setAllData. Tapping an image opens the matching search screen with a one-element label-id list
 * placed in the extras under "bundle".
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.home.HouseResourcesListParams;
import com.obveren.zworld.domain.result.home.IndexPicShowResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面二级适配器
 */

public class MainHomeAdapterTwo extends RecyclerView.Adapter{
    private Context context;
    private List<String> list;
    /**
     * Fixed at construction; binding loads an image only for "1" or "2", while getItemCount treats
     * anything other than "1" as second-hand.
     */
    private String type;
    /**
     * Null until setAllData is called; getItemCount returns zero while it is null, so binding
     * never reads null data.
     */
    private IndexPicShowResult.DataBean data;
    public MainHomeAdapterTwo(Context context,String type){
        this.context = context;
        this.list = new ArrayList<>();
        this.type = type;
    }

    public void addData(List<String> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }
    public void setAllData(IndexPicShowResult.DataBean data){
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_main_home_two, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        if(type.equals("1")){//租房
            Glide.with(context)
                    .load(data.getRentHouselable().get(position).getLableUrl())
                    .into(holder.iv_img);
        }else if(type.equals("2")){//二手房
            Glide.with(context)
                    .load(data.getSecondHouselable().get(position).getLableUrl())
                    .into(holder.iv_img);
        }
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target screen and the label id both come from the entry at position, so the
                // search screen opens filtered by the label that was tapped.
                Intent intent = new Intent();
                final List<HouseResourcesListParams.LabelIdsBean> labelIdsBeanList = new ArrayList<>();
                HouseResourcesListParams.LabelIdsBean labelIdsBean = new HouseResourcesListParams.LabelIdsBean();
                if(type.equals("1")){//租房
                    intent.setClass(context, SearchLeaseHousingActivity.class);//跳转到租房页面
                    labelIdsBean.setLabel_id(data.getRentHouselable().get(position).getId());
                }else if(type.equals("2")){//二手房
                    intent.setClass(context, SearchSecondHandHousingActivity.class);//跳转到二手房页面
                    labelIdsBean.setLabel_id(data.getSecondHouselable().get(position).getId());
                }
                labelIdsBeanList.add(labelIdsBean);
                Bundle bundle = new Bundle();
                // The list is cast to Serializable for the Bundle, and the receiving screen reads
                // it back under the key "bundle".
                bundle.putSerializable("bundle", (Serializable) labelIdsBeanList);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Caps the count at four: six rent labels give 4, three give 3, null data gives 0.
        int size;
        if(type.equals("1")){//租房
            if (data!=null) {
                if (data.getRentHouselable().size()<4) {
                    size =  data.getRentHouselable().size();
                }else{
                    size = 4;
                }
            }else{
                size= 0;
            }
        }else{//二手房
            if (data!=null) {
                if (data.getSecondHouselable().size()<4) {
                    size =  data.getSecondHouselable().size();
                }else{
                    size = 4;
                }
            }else{
                size = 0;
            }
        }
        return size;
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        ImageView iv_img;
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
