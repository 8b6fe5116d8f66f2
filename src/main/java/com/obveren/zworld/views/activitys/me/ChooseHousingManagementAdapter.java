/*
 * Supplies a RecyclerView with house listing rows for a chooser screen. Callers change the row
 * list through addData, clear, removePositionData and refreshPositionData, and each of these
 * redraws the whole list. onBindViewHolder maps one DataBean onto a recycled row, and
 * fragmentType, fixed in the constructor, switches the wording between rent ("1") and sale ("2").
 * Tapping a row sends that listing's hrid and floorname back to the hosting activity with
 * RESULT_OK and finishes it.
 */
package com.obveren.zworld.views.activitys.me;

import android.app.Activity;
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
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;

import java.util.ArrayList;
import java.util.List;

public class ChooseHousingManagementAdapter extends RecyclerView.Adapter {

    /**
     * The row data; it starts empty. getList returns this same object, not a copy, so changes made
     * through it reach the screen only after a notify call.
     */
    private List<HouseResourcesListResult.DataBean> list;
    private Activity activity;
    private Context context;
    private OnRefreshListener onRefreshListener;

    private OnDeleteListener onDeleteListener;
    /**
     * "1" gives rent wording and "2" gives sale wording. Any other value leaves the type label and
     * unit views as the layout or a recycled row last left them.
     */
    private String fragmentType;

    public ChooseHousingManagementAdapter(Context context, Activity activity, String fragmentType) {
        this.context = context;
        this.activity = activity;
        this.fragmentType = fragmentType;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces. For example, 10 rows plus a page of 10 gives 20 rows, so call
     * clear first to start over.
     */
    public void addData(List<HouseResourcesListResult.DataBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be in 0 to size-1, or List.remove throws IndexOutOfBoundsException. Later rows
     * shift down by one.
     */
    public void removePositionData(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces in place at the same position, with the same index range as removal; the row count
     * does not change.
     */
    public void refreshPositionData(int position, HouseResourcesListResult.DataBean data) {
        list.set(position, data);
        notifyDataSetChanged();
    }


    public List<HouseResourcesListResult.DataBean> getList() {
        return list;
    }

    public void setList(List<HouseResourcesListResult.DataBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_housing_manegement, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final HouseResourcesListResult.DataBean bean = list.get(position);

        // Only the first image is loaded. With no images, the image view is cleared for this
        // row.
        if (bean.getHouseResources().getHosueResourcesImageList().size() != 0) {
            Glide.with(context).load(bean.getHouseResources().getHosueResourcesImageList().get(0).getUrl()).into(holder.houseImgIv);
        } else {
            Glide.with(context).load((String) null).into(holder.houseImgIv);
        }

        // list.get(position) returns the same item as bean, read again.
        holder.houseNameTv.setText(list.get(position).getHouseResources().getFloorname());

        // Maps the house type code: "1" residential, "2" commercial, "3" parking space, "4" villa,
        // "5" office. Any other code leaves the type empty, so type "2" with size 120 shows
        // "商业|120平米", and an unknown type shows "|120平米".
        String type = "";
        if (bean.getHouseResources().getHousetype().equals("1")) {
            type = "住宅";
        } else if (bean.getHouseResources().getHousetype().equals("2")) {
            type = "商业";
        } else if (bean.getHouseResources().getHousetype().equals("3")) {
            type = "车位";
        } else if (bean.getHouseResources().getHousetype().equals("4")) {
            type = "别墅";
        } else if (bean.getHouseResources().getHousetype().equals("5")) {
            type = "写字楼";
        }
        holder.houseStyleAreaTv.setText(type + "|" + bean.getHouseResources().getSize() + "平米");
        holder.userNameTv.setText(bean.getHouseResources().getOwner_name());

        holder.priceTv.setText(bean.getHouseResources().getPrice());

        // The holder may be recycled with the previous row's labels still attached. Without this
        // clear, labels would pile up on every bind.
        holder.houseLabelLL.removeAllViews();
        if (bean.getHouseResources().getHrLabel().size() != 0) {
            for (int i = 0; i < bean.getHouseResources().getHrLabel().size(); i++) {
                // Builds one new chip per label; the padding and the right margin of 12 are in
                // pixels.
                TextView label = new TextView(context);
                label.setPadding(4, 2, 4, 2);
                label.setBackgroundColor(context.getResources().getColor(R.color.main_green_color));
                label.setTextColor(context.getResources().getColor(R.color.white));
                label.setSingleLine(true);
                label.setMaxLines(4);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 12, 0);
                label.setLayoutParams(lp);

                // Labels whose label object or name is null or empty are skipped. The container is
                // still made visible whenever the label list is non-empty, even if every entry was
                // skipped.
                if (bean.getHouseResources().getHrLabel().get(i).getLabel() != null && bean.getHouseResources().getHrLabel().get(i).getLabel().getLableName() != null && !bean.getHouseResources().getHrLabel().get(i).getLabel().getLableName().equals("")) {
                    label.setText(bean.getHouseResources().getHrLabel().get(i).getLabel().getLableName());
                    holder.houseLabelLL.addView(label);
                }

            }
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        } else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }

        // Rent rows show the unit "元/月" (yuan per month) and hide the per-square price. Sale rows
        // show "万" (ten thousand) and reveal the per-square view, which this method never fills
        // with text.
        if (fragmentType.equals("1")) {
            holder.typeTv.setText("出租");
            holder.tv_square_price.setVisibility(View.GONE);
            holder.tv_price_danwei.setText("元/月");
        } else if (fragmentType.equals("2")) {
            holder.typeTv.setText("出售");
            holder.tv_square_price.setVisibility(View.VISIBLE);
            holder.tv_price_danwei.setText("万");
        }


        // A new listener is attached on each bind and captures this row's bean, so a recycled row
        // always returns the listing it currently shows.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("floorid", bean.getHouseResources().getHrid());
                intent.putExtra("floorname", bean.getHouseResources().getFloorname());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();

            }
        });


        // Source "1" rows show a status code from "1" to "4" as text and offer editing. Rows with
        // source "2" show the passive agent's name and offer sharing. A null or other source leaves
        // the status empty and hides both.
        holder.tv_state_now.setText("");
        holder.editLL.setVisibility(View.GONE);
        holder.shareLL.setVisibility(View.GONE);
        if (bean.getSource() != null && bean.getSource().equals("1")) {
            //"1": 自己的 "2":被动的
            if (bean.getHouseResources().getStatus() != null) {

                if (bean.getHouseResources().getStatus().equals("1")) {
                    holder.tv_state_now.setText("当前状态：推广");
                } else if (bean.getHouseResources().getStatus().equals("2")) {
                    holder.tv_state_now.setText("当前状态：流通");
                } else if (bean.getHouseResources().getStatus().equals("3")) {
                    holder.tv_state_now.setText("当前状态：暂停");
                } else if (bean.getHouseResources().getStatus().equals("4")) {
                    holder.tv_state_now.setText("当前状态：成交");
                }
            }
            holder.editLL.setVisibility(View.VISIBLE);
            holder.shareLL.setVisibility(View.GONE);
        } else if (bean.getSource() != null && bean.getSource().equals("2")) {

            // A missing agent name leaves the status empty while the share button still appears.
            if (bean.getPassive_agentname() != null) {
                holder.tv_state_now.setText("导入房源：" + bean.getPassive_agentname());
            }

            holder.editLL.setVisibility(View.GONE);
            holder.shareLL.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Looks up each child view by id once, when the holder is created, so later binds reuse the
     * references. An id that is absent from the item layout leaves its field null.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tv_square_price;
        TextView tv_price_danwei;
        TextView tv_state_now;

        LinearLayout itemLL;
        LinearLayout shareLL;
        LinearLayout editLL;
        LinearLayout refreshLL;
        LinearLayout deleteLL;

        LinearLayout houseLabelLL;
        TextView houseNameTv;
        TextView houseStyleAreaTv;
        TextView priceTv;
        TextView userNameTv;

        ImageView callPhoneIv;
        ImageView chatIv;

        ImageView houseImgIv;

        TextView typeTv;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            shareLL = (LinearLayout) itemView.findViewById(R.id.ll_share);
            editLL = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            refreshLL = (LinearLayout) itemView.findViewById(R.id.ll_refresh);
            deleteLL = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
            houseNameTv = (TextView) itemView.findViewById(R.id.tv_pro_name);
            houseStyleAreaTv = (TextView) itemView.findViewById(R.id.tv_house_style_area);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            userNameTv = (TextView) itemView.findViewById(R.id.tv_user_name);
            callPhoneIv = (ImageView) itemView.findViewById(R.id.iv_call_phone);
            chatIv = (ImageView) itemView.findViewById(R.id.iv_chat);
            houseImgIv = (ImageView) itemView.findViewById(R.id.iv_house_img);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);

            tv_square_price = (TextView) itemView.findViewById(R.id.tv_square_price);
            tv_price_danwei = (TextView) itemView.findViewById(R.id.tv_price_danwei);
            tv_state_now = (TextView) itemView.findViewById(R.id.tv_state_now);
        }


    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Callback that receives the adapter position of the row to delete.
     */
    public interface OnDeleteListener {
        public void delete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }


    /**
     * Callback that receives the adapter position of the row to refresh.
     */
    public interface OnRefreshListener {
        public void refresh(int position);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


}
