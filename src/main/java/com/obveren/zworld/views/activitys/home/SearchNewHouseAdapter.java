/*
 * Shows new-house listings as RecyclerView rows and opens a detail screen when a row is tapped.
 * Callers append pages with addData or empty the list with clear, and each call redraws every row.
 * onBindViewHolder fills each row's picture, title, address and price, a type|certificate|area
 * line and up to four labels from one DataBean. A tap starts NewHouseDetailActivity with the
 * listing id, plus the agent id and name given to the constructor when both are non-empty.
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
import com.obveren.zworld.domain.result.home.NewHouseListResult;

import java.util.ArrayList;
import java.util.List;

public class SearchNewHouseAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; this list grows only through addData and empties only through clear.
     */
    private List<NewHouseListResult.DataBean> list;
    private Context context;
    /**
     * Agent id and name fixed at construction; the click handler forwards them only when neither
     * is null or empty.
     */
    private String agentId;
    private String agentName;

    public SearchNewHouseAdapter(Context context, String agentId, String agentName) {
        this.context = context;
        this.list = new ArrayList<>();
        this.agentId = agentId;
        this.agentName = agentName;
    }

    /**
     * Appends rather than replaces, so each new page follows earlier ones; the argument must be
     * non-null because addAll fails on null.
     */
    public void addData(List<NewHouseListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_new_house_consignment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;

        // Only the first picture is loaded. An empty picture list clears the image.
        if (list.get(position).getHousePicture().size() != 0){
            Glide.with(context)
                    .load(list.get(position).getHousePicture().get(0).getPictureUrl())
                    .into(holder.houseImgIv);
        }else {
            // The holder may be recycled, so loading null clears a picture left over from the item
            // it showed before.
            Glide.with(context)
                    .load((String) null)
                    .into(holder.houseImgIv);
        }

        // The title is set only when both name and state are present, and then reads like
        // "name-state". Otherwise it is cleared.
        if (list.get(position).getPro_name() != null && list.get(position).getState() != null){
            holder.proNameTv.setText(list.get(position).getPro_name() + "-" + list.get(position).getState());
        }else {
            holder.proNameTv.setText("");
        }
        holder.addressTv.setText(list.get(position).getLocation_name());
        // Null, empty and "0" all count as no price and fall back to the placeholder text.
        if (list.get(position).getGroupPrice() != null && !list.get(position).getGroupPrice().equals("") && !list.get(position).getGroupPrice().equals("0")){
            holder.priceTv.setText(list.get(position).getGroupPrice());
        }else {
            holder.priceTv.setText("暂无");
        }

        // The numeric code and the name map to the same name, e.g. "2" and "商业" both give "商业";
        // any other value leaves type empty.
        String type = "";
        if (list.get(position).getPro_type().equals("1") || list.get(position).getPro_type().equals("住宅")){
            type = "住宅";
        }else if (list.get(position).getPro_type().equals("2") || list.get(position).getPro_type().equals("商业")){
            type = "商业";
        }else if (list.get(position).getPro_type().equals("3") || list.get(position).getPro_type().equals("车位")){
            type = "车位";
        }else if (list.get(position).getPro_type().equals("4") || list.get(position).getPro_type().equals("别墅")){
            type = "别墅";
        }else if (list.get(position).getPro_type().equals("5") || list.get(position).getPro_type().equals("写字楼")){
            type = "写字楼";
        }

        // Only "1" adds the certificate marker; null or any other value leaves a single separator.
        String wuzheng = "";
        if (list.get(position).getHasFiveCert() != null && list.get(position).getHasFiveCert().equals("1")) {
            wuzheng = "|五证齐全|";
        }else {
            wuzheng = "|";
        }

        // Example: type code "1", certificate "1" and area 6000 give "住宅|五证齐全|6000平米"; without the
        // certificate the text is "住宅|6000平米".
        holder.detailTv.setText(type + wuzheng + list.get(position).getBuildarea() + "平米");

        //添加标签
        holder.houseLabelLL.removeAllViews();
        // Only indices 0 to 3 are inflated, so at most four labels show; a label with a null or
        // empty name is skipped.
        if (list.get(position).getListRalationLable().size() != 0){
            for (int i = 0; i < list.get(position).getListRalationLable().size(); i++) {
                if (i < 4){
                    View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);

                    TextView textView = item_label.findViewById(R.id.tv_label);
                    View space_view = item_label.findViewById(R.id.space_view);
                    // Each label is followed by a spacer except the one at index 3, the last slot,
                    // so no trailing gap is left.
                    if (i != 3){
                        space_view.setVisibility(View.VISIBLE);
                    }else {
                        space_view.setVisibility(View.GONE);
                    }
                    if (list.get(position).getListRalationLable() != null && list.get(position).getListRalationLable().get(i).getLableName() != null && !list.get(position).getListRalationLable().get(i).getLableName().equals("")){
                        textView.setText(list.get(position).getListRalationLable().get(i).getLableName());
                        holder.houseLabelLL.addView(item_label);
                    }
                }
            }
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        }else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }

        // position is fixed when the row is bound, and the tap reads that index from list when it
        // happens.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,NewHouseDetailActivity.class);
                if (agentId != null && !agentId.equals("") && agentName != null && !agentName.equals("")){
                    intent.putExtra("agentId",agentId);
                    intent.putExtra("agentName",agentName);
                }
                intent.putExtra("newHouseId",list.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up by id once when the holder is created, so binding does not
     * search the layout again.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;
        //楼盘名字
        TextView proNameTv;
        //价格
        TextView priceTv;
        TextView danweiTv;
        //住宅|6000平米
        TextView detailTv;
        //地址
        TextView addressTv;
        //图片
        ImageView houseImgIv;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = itemView.findViewById(R.id.ll_house_label);
            proNameTv = itemView.findViewById(R.id.tv_pro_name);
            priceTv = itemView.findViewById(R.id.tv_price);
            detailTv = itemView.findViewById(R.id.tv_detail);
            addressTv = itemView.findViewById(R.id.tv_address);
            houseImgIv = itemView.findViewById(R.id.iv_house_img);
            danweiTv = itemView.findViewById(R.id.tv_danwei);
        }
    }

    /**
     * Shows a short toast with the given text, using the adapter's context.
     */
    private void showToast(String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }
}
