/*
 * Binds personal housing listings into RecyclerView rows. Each row shows the building name with a
 * rent or sale suffix, owner contact, area, floor and orientation, room layout, publish date,
 * price and up to four labels. The adapter owns the backing list. addData, clear,
 * removePositionData and setPositionData each change it and call notifyDataSetChanged, while
 * setList swaps the reference without notifying. Login and agent flags are read from Remember
 * storage on every bind and decide whether the call icon shows and whether a long press reports
 * the row for deletion. Calls and deletions go to listeners the host sets.
 */
package com.obveren.zworld.views.activitys.home;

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

import com.tumblr.remember.Remember;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.TextViewUtils;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.PersonalHouseListResult;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.OnCallPhoneListener;

import java.util.ArrayList;
import java.util.List;

public class SearchPersonalHousingAdapter extends RecyclerView.Adapter {
    private Context context;
    private Activity activity;
    /**
     * Starts empty in the constructor; getList hands out this same instance, so changes made
     * through it alter the rows without any notify.
     */
    private List<PersonalHouseListResult.DataBean> list;
    private OnCallPhoneListener onCallPhoneListener;
    private OnLongClickDeleteListener onLongClickDeleteListener;

    /**
     * context inflates rows and labels and starts the login screen; activity is used only for the
     * transition animation after that start.
     */
    public SearchPersonalHousingAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.list = new ArrayList<>();
    }


    public void addData(List<PersonalHouseListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws every row rather than one, which also rebinds each long-press listener so the
     * position it captured matches the shifted list.
     */
    public void removePositionData(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    public void setOnLongClickDeleteListener(OnLongClickDeleteListener onLongClickDeleteListener) {
        this.onLongClickDeleteListener = onLongClickDeleteListener;
    }

    public List<PersonalHouseListResult.DataBean> getList() {
        return list;
    }

    /**
     * The adapter then reads the caller's list directly; nothing is redrawn until the next notify.
     */
    public void setList(List<PersonalHouseListResult.DataBean> list) {
        this.list = list;
    }

    /**
     * Replaces an existing index only; set does not append, so the position must already be in
     * range.
     */
    public void setPositionData(int position, PersonalHouseListResult.DataBean dataBean) {
        this.list.set(position, dataBean);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_personal_housing, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        // Only one holder type is ever created, so this cast holds for every row.
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // Managestate "1" marks a rental priced per month (元/月), "2" a sale priced in 万; any other
        // value leaves the name and unit text from whatever row this recycled holder showed
        // before.
        if (list.get(position).getManagestate().equals("1")){
            holder.houseNameTv.setText(list.get(position).getBuildingName() + "-出租");
            holder.priceUnitTv.setText("元/月");
        }else if (list.get(position).getManagestate().equals("2")){
            holder.houseNameTv.setText(list.get(position).getBuildingName() + "-出售");
            holder.priceUnitTv.setText("万");
        }

        // Both flags default to false when never stored, so an empty store is treated as a
        // logged-out non-agent.
        final boolean isLogin = Remember.getBoolean("login_status", false);
        final boolean isAgent = Remember.getBoolean("is_agent", false);
        // Drops any long-press listener left by an earlier bind of this recycled holder; only the
        // logged-in non-agent branch sets a new one.
        holder.itemLL.setOnLongClickListener(null);
        if (isLogin) {
            if (isAgent) {
                holder.ownerPhoneTv.setVisibility(View.VISIBLE);
                holder.callPhoneIv.setVisibility(View.VISIBLE);
                // Agents also see how often the number was dialled, e.g. a count of 3 appends 拨打3次
                // after the masked number.
                holder.ownerPhoneTv.setText(TextViewUtils.phoneNumberMidGone(list.get(position).getOwnerTelephone())+"拨打"+list.get(position).getTelCount()+"次");
            } else {
                holder.ownerPhoneTv.setVisibility(View.VISIBLE);
                holder.callPhoneIv.setVisibility(View.GONE);
                holder.ownerPhoneTv.setText(TextViewUtils.phoneNumberMidGone(list.get(position).getOwnerTelephone()));
                // Returns false, so the long press is not marked as consumed after the delete
                // listener is told the bound position.
                holder.itemLL.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        onLongClickDeleteListener.longClickDelete(position);
                        return false;
                    }
                });
            }
        } else {
            holder.ownerPhoneTv.setVisibility(View.VISIBLE);
            holder.callPhoneIv.setVisibility(View.GONE);
            holder.ownerPhoneTv.setText(TextViewUtils.phoneNumberMidGone(list.get(position).getOwnerTelephone()));
        }
        holder.ownerNameTv.setText(list.get(position).getOwnerName());
        // Stays empty for a null or unmatched direction code, leaving the orientation field blank.
        String orientationString = "";
        // Codes "1" to "10" map to single or combined compass labels, e.g. "5" gives 东南 and "10"
        // gives 南北通透.
        if (list.get(position).getpDirection()!=null) {
            if (list.get(position).getpDirection().equals("1")) {
                orientationString = "东";
            } else if (list.get(position).getpDirection().equals("2")) {
                orientationString = "南";
            } else if (list.get(position).getpDirection().equals("3")) {
                orientationString = "西";
            } else if (list.get(position).getpDirection().equals("4")) {
                orientationString = "北";
            } else if (list.get(position).getpDirection().equals("5")) {
                orientationString = "东南";
            } else if (list.get(position).getpDirection().equals("6")) {
                orientationString = "东西";
            } else if (list.get(position).getpDirection().equals("7")) {
                orientationString = "东北";
            } else if (list.get(position).getpDirection().equals("8")) {
                orientationString = "西南";
            } else if (list.get(position).getpDirection().equals("9")) {
                orientationString = "西北";
            }else if (list.get(position).getpDirection().equals("10")) {
                orientationString = "南北通透";
            }
        }
        // Example: area 89, floor 5 of 18 and code "2" give 面积：89|楼层：5层/18层|朝向：南.
        holder.tv_house_style.setText("面积：" + list.get(position).getpArea() + "|楼层：" +
                list.get(position).getpFloorNum() + "层/" + list.get(position).getpTotalFloorNum()+"层|朝向：" +orientationString);
        // Example: 3 bedrooms, 2 living rooms and 1 toilet give 户型：3室2厅1卫.
        holder.tv_house_huxing.setText("户型：" + list.get(position).getpBedRoom() + "室" +
                list.get(position).getpLiveRoom() + "厅" + list.get(position).getpToilet()+"卫");
        holder.publishTimeTv.setText("发布日期" + list.get(position).getPublishTime());
        // The price is cast to String before MoneyUtils formats it, so the bean's price must hold
        // a String value.
        holder.priceTv.setText(MoneyUtils.getMoneyIntOrDouble((String) list.get(position).getPrice()));
        // Clears label views added by an earlier bind of this recycled holder before the current
        // ones are added.
        holder.houseLabelLL.removeAllViews();
        if (list.get(position).getList().size()!=0) {
            for (int i=0;i<list.get(position).getList().size();i++) {
                // Only the first four entries can produce labels; later ones are visited but
                // skipped.
                if (i < 4) {
                    View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);
                    TextView textView = (TextView) item_label.findViewById(R.id.tv_label);
                    View space_view= item_label.findViewById(R.id.space_view);
                    // The first three slots keep their trailing spacer and the fourth hides it,
                    // whatever the total number of labels.
                    if (i!=3){
                        space_view.setVisibility(View.VISIBLE);
                    }else {
                        space_view.setVisibility(View.GONE);
                    }
                    PersonalHouseListResult.DataBean.ListBean listBean = list.get(position).getList().get(i);
                    // A label is added only when both its config and config name are non-null; a
                    // skipped entry still uses up one of the four slots.
                    if (listBean.getTConfig()!=null) {
                        if (listBean.getTConfig().getConfigName()!=null) {
                            textView.setText(listBean.getTConfig().getConfigName());
                            holder.houseLabelLL.addView(item_label);
                        }
                    }
                }
            }
            // Shown whenever the entry list is non-empty, even if every entry was skipped for a
            // null name.
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        }else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }

        // Guests are sent to login. For logged-in users, isTel "0" hands the raw number to the
        // listener. Any other non-null value (the first-call fee is paid) shows the call dialog
        // with the owner's number. A null isTel does nothing. isLogin is the value from bind time.
        holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    if (list.get(position).getIsTel()!=null) {
                        if (list.get(position).getIsTel().equals("0")) {
                            onCallPhoneListener.callPhone(list.get(position).getOwnerTelephone(), position);
                        } else {
                            DiaLogUtils.showCallDialog(context, list.get(position).getOwnerTelephone());
                        }
                    }
                }else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    // Sets the show and hide animations for the login screen just started; it has
                    // to follow startActivity.
                    activity.overridePendingTransition(R.anim.show,R.anim.hide);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the host to delete the row at the given position; only the logged-in
     * non-agent long press calls it.
     */
    public interface OnLongClickDeleteListener {
        void longClickDelete(int position);
    }

    /**
     * Looks up each row view once when the holder is created, so binding reuses these references
     * instead of searching the layout again.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;
        TextView ownerNameTv;
        TextView ownerPhoneTv;
        TextView houseNameTv;
        TextView publishTimeTv;
        TextView priceTv;
        TextView priceUnitTv;
        ImageView callPhoneIv;
        TextView tv_house_style;
        TextView tv_house_huxing;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
            ownerNameTv = (TextView) itemView.findViewById(R.id.tv_owner_name);
            ownerPhoneTv = (TextView) itemView.findViewById(R.id.tv_owner_phone);
            houseNameTv = (TextView) itemView.findViewById(R.id.tv_house_name);
            publishTimeTv = (TextView) itemView.findViewById(R.id.tv_publish_time);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            priceUnitTv = (TextView) itemView.findViewById(R.id.tv_price_unit);
            callPhoneIv = (ImageView) itemView.findViewById(R.id.iv_call_phone);
            tv_house_style= (TextView) itemView.findViewById(R.id.tv_house_style);
            tv_house_huxing= (TextView) itemView.findViewById(R.id.tv_house_huxing);
        }
    }
}
