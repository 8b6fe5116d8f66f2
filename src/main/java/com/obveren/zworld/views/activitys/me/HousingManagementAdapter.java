/*
 * Binds house listing records to RecyclerView rows on a listing management screen. Each row shows
 * a cover image, a type and area summary, the price with its unit, up to four labels, a price per
 * square metre and a status line chosen by the record's source. The owning screen changes the data
 * through addData, clear, removePositionData and refreshPositionData, and each of these calls
 * notifyDataSetChanged so every row is bound again. The delete, refresh, set-state and share
 * buttons pass the row position back through the four listener interfaces. Edit, detail, call and
 * chat start activities or dialogs directly. When msgChooseType is "msgChoose", tapping a row
 * returns that record to the calling activity and the other buttons do nothing.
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
import com.tumblr.remember.Remember;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.publish.PublishHouseActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源管理
 */

public class HousingManagementAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, to load images with Glide and to start the detail, edit and login
     * screens. The activity field is used separately for setResult, finish and the login
     * transition.
     */
    private Context context;
    private Activity activity;
    /**
     * "1" means rentals: the unit is "元/月", the per-square price is hidden and detail or edit
     * screens get "lease". "2" means second-hand sales: the unit is "万", the per-square price is
     * shown and they get "second". Any other value changes neither label on a recycled row and
     * adds no type or edit extra.
     */
    private String fragmentType;
    /**
     * Only the exact value "msgChoose" turns on selection mode. Null or any other value keeps
     * normal behaviour. The empty default is replaced by whatever the constructor receives.
     */
    private String msgChooseType = "";
    /**
     * Starts as an empty ArrayList that the adapter owns, until setList swaps in the caller's
     * list.
     */
    private List<HouseResourcesListResult.DataBean> list;

    private OnDeleteListener onDeleteListener;
    private OnRefreshListener onRefreshListener;
    private OnSetStateListener onSetStateListener;
    private OnShareListener onShareListener;

    /**
     * All four callbacks receive the position captured when the row was bound. Since every change
     * here calls notifyDataSetChanged, rows are bound again and their captured positions match the
     * list after each change.
     */
    public interface OnDeleteListener {
        void delete(int position);
    }

    public interface OnRefreshListener {
        void refresh(int position);
    }

    public interface OnSetStateListener {
        void setState(int position);
    }

    public interface OnShareListener {
        void share(int position);
    }

    public HousingManagementAdapter(Context context, Activity activity, String fragmentType, String msgChooseType) {
        this.context = context;
        this.activity = activity;
        this.fragmentType = fragmentType;
        this.msgChooseType = msgChooseType;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces. With 10 rows already loaded, adding a page of 10 gives 20
     * rows, so call clear first to start from an empty list.
     */
    public void addData(List<HouseResourcesListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Later items shift down one index. For example, removing index 2 of 5 moves the old index 3
     * to index 2, and the full rebind refreshes each row's captured position.
     */
    public void removePositionData(int position){
        list.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Replaces the record at that index in place, leaving the size unchanged, then rebinds every
     * row.
     */
    public void refreshPositionData(int position, HouseResourcesListResult.DataBean dataBean){
        list.set(position,dataBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes the caller makes show up on the next notify.
     */
    public List<HouseResourcesListResult.DataBean> getList() {
        return list;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the caller must trigger a
     * redraw. Later addData, clear and remove calls then act on the caller's list.
     */
    public void setList(List<HouseResourcesListResult.DataBean> list) {
        this.list = list;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnSetStateListener(OnSetStateListener onSetStateListener) {
        this.onSetStateListener = onSetStateListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored, so the holder cast in
        // onBindViewHolder always holds.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_housing_manegement, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final HouseResourcesListResult.DataBean dataBean = list.get(position);

        // The first image is used as the cover, and the view is cleared when there are none.
        if (dataBean.getHouseResources().getHosueResourcesImageList().size() != 0) {
            Glide.with(context).load(dataBean.getHouseResources().getHosueResourcesImageList().get(0).getUrl()).into(holder.houseImgIv);
        } else {
            Glide.with(context).load((String) null).into(holder.houseImgIv);
        }
        // The floor name goes into the view held as typeTv.
        holder.typeTv.setText(list.get(position).getHouseResources().getFloorname());
        // The type may arrive as a numeric code or as its Chinese name, and both forms are
        // matched. Residential and villa rows show rooms, halls and size; commercial and office
        // rows show size; parking shows only the type. For example, room "3", hall "2" and size
        // "89" give "住宅|3室2厅|89平米". A type matching none of the five branches leaves whatever text
        // the recycled view held.
        if (dataBean.getHouseResources().getHousetype().equals("1") || dataBean.getHouseResources().getHousetype().equals("住宅")) {
            //住宅
            String type = "住宅";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getRoom() + "室" +
                    dataBean.getHouseResources().getHall() + "厅|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("2") || dataBean.getHouseResources().getHousetype().equals("商业")) {
            //商业
            String type = "商业";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("3") || dataBean.getHouseResources().getHousetype().equals("车位")) {
            //车位
            String type = "车位";
            holder.houseStyleAreaTv.setText(type);
        } else if (dataBean.getHouseResources().getHousetype().equals("4") || dataBean.getHouseResources().getHousetype().equals("别墅")) {
            //别墅
            String type = "别墅";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getRoom()
                    + "室" + dataBean.getHouseResources().getHall() + "厅|"
                    + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("5") || dataBean.getHouseResources().getHousetype().equals("写字楼")) {
            //写字楼
            String type = "写字楼";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getSize() + "平米");
        }
        holder.userNameTv.setText(dataBean.getHouseResources().getOwner_name());
        // The raw price string is passed through MoneyUtils before display. Its unit comes from
        // fragmentType further down.
        holder.priceTv.setText(MoneyUtils.getMoneyIntOrDouble(dataBean.getHouseResources().getPrice()));

        //添加房源标签
        holder.houseLabelLL.removeAllViews();
        // Chips from the previous binding were removed just above, because recycled rows keep
        // their children. The spacer is shown after indexes 0 to 2 and hidden after index 3, so
        // the last possible chip has no trailing gap.
        if (dataBean.getHouseResources().getHrLabel().size() != 0) {
            for (int i = 0; i < dataBean.getHouseResources().getHrLabel().size(); i++) {
                // Only indexes 0 to 3 are considered. A label with a null or empty name is skipped
                // but still uses one of those four slots. With five labels where index 1 is empty,
                // the chips come from indexes 0, 2 and 3.
                if (i < 4) {
                    View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);
                    TextView textView = item_label.findViewById(R.id.tv_label);
                    View space_view = item_label.findViewById(R.id.space_view);
                    if (i != 3) {
                        space_view.setVisibility(View.VISIBLE);
                    } else {
                        space_view.setVisibility(View.GONE);
                    }
                    if (dataBean.getHouseResources().getHrLabel().get(i).getLabel() != null) {
                        if (dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName() != null && !dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName().equals("")) {

                            textView.setText(dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName());
                            holder.houseLabelLL.addView(item_label);
                        }
                    }
                }

            }
            // Shown whenever the label list is non-empty, even if every label was skipped for
            // having no name.
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        } else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }

        if (fragmentType.equals("1")) {
            //租房
            holder.tv_square_price.setVisibility(View.GONE);
            holder.tv_price_danwei.setText("元/月");
        } else if (fragmentType.equals("2")) {
            //二手房
            holder.tv_square_price.setVisibility(View.VISIBLE);
            holder.tv_price_danwei.setText("万");
        }

        // The price is read as 万 and multiplied by 10000, then divided by the size. For example,
        // price "150" and size "100" give 1500000 / 100 = 15000, shown after getDoubleMoneyInt
        // with "元/平". The value is also computed for rentals, but that view is hidden when
        // fragmentType is "1".
        if (dataBean.getHouseResources().getPrice() != null && dataBean.getHouseResources().getSize() != null
                && !dataBean.getHouseResources().getPrice().equals("") && !dataBean.getHouseResources().getSize().equals("")) {
            double doubleMoney = Double.parseDouble(dataBean.getHouseResources().getPrice()) * 10000;
            double doubleSize = Double.parseDouble(dataBean.getHouseResources().getSize());
            holder.tv_square_price.setText(MoneyUtils.getDoubleMoneyInt((doubleMoney / doubleSize) + "") + "元/平");
        } else {
            holder.tv_square_price.setText("");
        }

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In selection mode the record's description goes back under "houseMsgInfo" with
                // RESULT_OK, and the hosting activity closes.
                if (msgChooseType != null && msgChooseType.equals("msgChoose")) {
                    //消息来的选择房源
                    Intent intent = new Intent();
                    intent.putExtra("houseMsgInfo", dataBean.getHousedescinfo());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    // Otherwise the detail screen opens with the listing kind, house type,
                    // agent_houseid and hrid.
                    Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
                    if (fragmentType.equals("1")) {
                        //租房
                        intent.putExtra("type", "lease");
                    } else if (fragmentType.equals("2")) {
                        //二手房
                        intent.putExtra("type", "second");
                    }
                    intent.putExtra("houseType", dataBean.getHouseResources().getHousetype());
                    intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                    intent.putExtra("hrid", dataBean.getHouseResources().getHrid());

                    context.startActivity(intent);
                }
            }
        });

        // The phone number is read from the list at click time through the captured position, not
        // from dataBean.
        holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgChooseType != null) {
                    //消息来的选择房源
                    if (msgChooseType.equals("msgChoose")) {

                    } else {
                        //打电话
                        DiaLogUtils.showCallDialog(context, list.get(position).getHouseResources().getOwner_phone());
                    }
                } else {
                    //打电话
                    DiaLogUtils.showCallDialog(context, list.get(position).getHouseResources().getOwner_phone());
                }

            }
        });

        // The login flag is read once per bind. A login that happens after this row was bound is
        // only seen once the row is bound again.
        final boolean isLogin = Remember.getBoolean("login_status", false);
        // When the user is not logged in, tapping chat opens LoginActivity with the show and hide
        // animations. When logged in, this handler starts nothing.
        holder.chatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgChooseType != null) {
                    //消息来的选择房源
                    if (msgChooseType.equals("msgChoose")) {

                    } else {
                        if (!isLogin) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                            activity.overridePendingTransition(R.anim.show,R.anim.hide);
                        }
                    }
                } else {
                    if (!isLogin) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        activity.overridePendingTransition(R.anim.show,R.anim.hide);
                    }
                }

            }
        });

        // Source "1" rows show the status, the edit button and a clickable state. Source "2" rows
        // show the copying agent and the share button instead. Any other source, including null,
        // leaves the status empty and hides both buttons.
        holder.tv_state_now.setText("");
        // These resets come before the branch because rows are recycled. Without them, a row would
        // keep the buttons and status of whatever record it last showed.
        holder.editLL.setVisibility(View.GONE);
        holder.shareLL.setVisibility(View.GONE);
        holder.iv_state_now.setVisibility(View.GONE);
        if (dataBean.getSource() != null){
            if (dataBean.getSource().equals("1")){
                //主动复制
                if (dataBean.getHouseResources().getStatus() != null){
                    // A status outside "1" to "4" leaves the status empty.
                    if (dataBean.getHouseResources().getStatus().equals("1")){
                        holder.tv_state_now.setText("当前状态："+"推广");
                    }else if (dataBean.getHouseResources().getStatus().equals("2")){
                        holder.tv_state_now.setText("当前状态："+"流通");
                    }else if (dataBean.getHouseResources().getStatus().equals("3")){
                        holder.tv_state_now.setText("当前状态："+"暂停");
                    }else if (dataBean.getHouseResources().getStatus().equals("4")){
                        holder.tv_state_now.setText("当前状态："+"成交");
                    }
                }

                holder.editLL.setVisibility(View.VISIBLE);
                holder.shareLL.setVisibility(View.GONE);

                // The state arrow appears only on source "1" rows, whose status row is clickable.
                holder.iv_state_now.setVisibility(View.VISIBLE);

                // Passes the position to onSetStateListener, except in selection mode, where the
                // tap is ignored.
                holder.ll_state_now.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (msgChooseType != null) {
                            //消息来的选择房源
                            if (msgChooseType.equals("msgChoose")) {

                            } else {
                                onSetStateListener.setState(position);
                            }
                        } else {
                            onSetStateListener.setState(position);
                        }

                    }
                });

            }else if (dataBean.getSource().equals("2")){
                //被动复制
                if (dataBean.getPassive_agentname() != null){
                    holder.tv_state_now.setText("复制房源："+dataBean.getPassive_agentname());
                }

                holder.editLL.setVisibility(View.GONE);
                holder.shareLL.setVisibility(View.VISIBLE);

                holder.iv_state_now.setVisibility(View.GONE);
                // A no-op listener replaces any set-state handler left on this recycled view by an
                // earlier source "1" binding.
                holder.ll_state_now.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
        // In normal mode, passes the position to onRefreshListener. What a refresh does is left to
        // that listener.
        holder.refreshLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgChooseType != null) {
                    //消息来的选择房源
                    if (msgChooseType.equals("msgChoose")) {

                    } else {
                        onRefreshListener.refresh(position);
                    }
                } else {
                    onRefreshListener.refresh(position);
                }

            }
        });

        // The share button is only visible on source "2" rows. A tap passes the position to
        // onShareListener except in selection mode.
        holder.shareLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgChooseType != null) {
                    //消息来的选择房源
                    if (msgChooseType.equals("msgChoose")) {

                    } else {
                        onShareListener.share(position);
                    }
                } else {
                    onShareListener.share(position);
                }

            }
        });

        // Opens PublishHouseActivity in edit mode, "lease" or "second" by fragmentType, with
        // agent_houseid, publishHouseType and hrid. The button is only visible on source "1" rows.
        // Both non-selection branches build the same intent.
        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgChooseType != null) {
                    //消息来得选择房源
                    if (msgChooseType.equals("msgChoose")) {

                    } else {
                        //编辑发布
                        Intent intent = new Intent(context, PublishHouseActivity.class);
                        if (fragmentType.equals("1")) {
                            //租房
                            intent.putExtra("edit", "lease");

                        } else if (fragmentType.equals("2")) {
                            //二手房
                            intent.putExtra("edit", "second");
                        }

                        intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                        intent.putExtra("publishHouseType", dataBean.getHouseResources().getHousetype());
                        intent.putExtra("hrid", dataBean.getHouseResources().getHrid());

                        context.startActivity(intent);
                    }
                } else {
                    //编辑发布
                    Intent intent = new Intent(context, PublishHouseActivity.class);
                    if (fragmentType.equals("1")) {
                        //租房
                        intent.putExtra("edit", "lease");

                    } else if (fragmentType.equals("2")) {
                        //二手房
                        intent.putExtra("edit", "second");
                    }

                    intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                    intent.putExtra("publishHouseType", dataBean.getHouseResources().getHousetype());
                    intent.putExtra("hrid", dataBean.getHouseResources().getHrid());

                    context.startActivity(intent);
                }
            }
        });

        // Only reports the position. Removing the row is left to onDeleteListener, which can call
        // removePositionData.
        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgChooseType != null) {
                    //消息来的选择房源
                    if (msgChooseType.equals("msgChoose")) {

                    } else {
                        //删除
                        onDeleteListener.delete(position);
                    }
                } else {
                    //删除
                    onDeleteListener.delete(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // Follows the current backing list, including one swapped in by setList.
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding does not repeat findViewById.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {

        ImageView houseImgIv, chatIv, callPhoneIv;
        TextView typeTv, priceTv, userNameTv, houseNameTv, houseStyleAreaTv, tv_square_price, tv_price_danwei,tv_state_now;
        LinearLayout itemLL, houseLabelLL, shareLL, editLL, refreshLL, deleteLL,ll_user,ll_state_now;
        ImageView iv_state_now;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = itemView.findViewById(R.id.ll_item);
            ll_user =itemView.findViewById(R.id.ll_user);
            shareLL = itemView.findViewById(R.id.ll_share);
            editLL = itemView.findViewById(R.id.ll_edit);
            refreshLL = itemView.findViewById(R.id.ll_refresh);
            deleteLL = itemView.findViewById(R.id.ll_delete);
            houseLabelLL = itemView.findViewById(R.id.ll_house_label);
            houseNameTv = itemView.findViewById(R.id.tv_pro_name);
            houseStyleAreaTv = itemView.findViewById(R.id.tv_house_style_area);
            priceTv = itemView.findViewById(R.id.tv_price);
            userNameTv = itemView.findViewById(R.id.tv_user_name);
            callPhoneIv = itemView.findViewById(R.id.iv_call_phone);
            chatIv = itemView.findViewById(R.id.iv_chat);
            houseImgIv = itemView.findViewById(R.id.iv_house_img);
            typeTv = itemView.findViewById(R.id.tv_type);
            tv_square_price = itemView.findViewById(R.id.tv_square_price);
            tv_price_danwei = itemView.findViewById(R.id.tv_price_danwei);
            tv_state_now = itemView.findViewById(R.id.tv_state_now);
            ll_state_now = itemView.findViewById(R.id.ll_state_now);
            iv_state_now = itemView.findViewById(R.id.iv_state_now);
            // The user row is hidden here for every row, and onBindViewHolder never makes it
            // visible again.
            ll_user.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a short toast using the adapter's context.
     */
    private void showToast(String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

}
