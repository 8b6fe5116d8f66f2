/*
 * Shows second-hand housing search results in a RecyclerView, one row per listing, always using
 * the same row layout. Callers fill the backing list with addData, empty it with clear, and each
 * call redraws every row. onBindViewHolder reads the listing's house resources and agent to fill
 * the first photo, the name, a type/room/size line, the agent name, the total price, the price per
 * square metre and up to four labels. It also wires taps to a detail screen, a call dialog for the
 * agent's phone, and a chat callback, or the login screen when the user is not logged in.
 */
package com.obveren.zworld.views.activitys.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.OnStartChatListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter with a single view type, so onBindViewHolder casts every holder to
 * ClosingRecordViewHolder.
 */
public class SearchSecondHandHousingAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Used only for overridePendingTransition after starting the login screen; inflation, Glide
     * and other activity launches go through context.
     */
    private Activity activity;
    /**
     * Backing rows; created empty in the constructor and then only appended to or cleared, never
     * replaced.
     */
    private List<HouseResourcesListResult.DataBean> list;
    private OnStartChatListener onStartChatListener;

    public SearchSecondHandHousingAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.list = new ArrayList<>();
    }

    /**
     * Appends after existing rows, so successive pages accumulate; dataList must not be null,
     * since ArrayList.addAll throws on null.
     */
    public void addData(List<HouseResourcesListResult.DataBean> dataList) {
        this.list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, so a new search can start from nothing before addData.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The chat icon calls this listener, so it must be set before a logged-in user taps chat on a
     * complete agent record.
     */
    public void setOnStartChatListener(OnStartChatListener onStartChatListener) {
        this.onStartChatListener = onStartChatListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_second_house, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // Final so the click listeners created below can read this row's listing.
        final HouseResourcesListResult.DataBean dataBean = list.get(position);
        // Only the first image is shown. With an empty image list the image view is cleared.
        if (dataBean.getHouseResources().getHosueResourcesImageList().size() != 0) {
            Glide.with(context).load(dataBean.getHouseResources().getHosueResourcesImageList().get(0).getUrl()).into(holder.houseImgIv);
        } else {
            // Loading null also cancels any earlier Glide request on this recycled view, so it
            // does not finish with another row's picture.
            Glide.with(context).load((String) null).into(holder.houseImgIv);
        }
        holder.houseNameTv.setText(list.get(position).getHouseResources().getFloorname());

        // housetype may arrive as a code "1" to "5" or as the label itself, and each branch
        // accepts either. Types 1 and 4 show type, rooms, halls and size; 2 and 5 show type and
        // size; 3 shows the type only. Example: housetype "1", room 3, hall 2, size 89 gives
        // "住宅|3室2厅|89平米".
        String houseTypeStr = "";
        //  住宅 : 1  商业 :2 ,车位 : 3,别墅4,写字楼5
        if (dataBean.getHouseResources().getHousetype().equals("1") || dataBean.getHouseResources().getHousetype().equals("住宅")) {
            houseTypeStr = "住宅";
            holder.houseStyleAreaTv.setText(houseTypeStr + "|" + dataBean.getHouseResources().getRoom() + "室"
                    + dataBean.getHouseResources().getHall() + "厅|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("2") || dataBean.getHouseResources().getHousetype().equals("商业")) {
            houseTypeStr = "商业";
            holder.houseStyleAreaTv.setText(houseTypeStr + "|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("3") || dataBean.getHouseResources().getHousetype().equals("车位")) {
            houseTypeStr = "车位";
            holder.houseStyleAreaTv.setText(houseTypeStr);
        } else if (dataBean.getHouseResources().getHousetype().equals("4") || dataBean.getHouseResources().getHousetype().equals("别墅")) {
            houseTypeStr = "别墅";
            holder.houseStyleAreaTv.setText(houseTypeStr + "|" + dataBean.getHouseResources().getRoom() + "室"
                    + dataBean.getHouseResources().getHall() + "厅|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("5") || dataBean.getHouseResources().getHousetype().equals("写字楼")) {
            houseTypeStr = "写字楼";
            holder.houseStyleAreaTv.setText(houseTypeStr + "|" + dataBean.getHouseResources().getSize() + "平米");
        }


        holder.userNameTv.setText(dataBean.getAgentMan().getUserName());
        // The total price is shown as MoneyUtils formats it. The per-metre figure below multiplies
        // it by 10000, so it is treated as a count of ten-thousand yuan.
        String moneyStr = MoneyUtils.getMoneyIntOrDouble(dataBean.getHouseResources().getPrice());
        holder.priceTv.setText(moneyStr);

        // Computed only when both price and size are non-null and non-empty, otherwise the text is
        // cleared. Example: price "150", size "100" gives 150 * 10000 / 100 = 15000, formatted by
        // getDoubleMoneyInt and followed by "元/平".
        if (dataBean.getHouseResources().getPrice() != null && dataBean.getHouseResources().getSize() != null && !dataBean.getHouseResources().getPrice().equals("") && !dataBean.getHouseResources().getSize().equals("")) {
            double price = Double.parseDouble(dataBean.getHouseResources().getPrice());
            double size = Double.parseDouble(dataBean.getHouseResources().getSize());
            double squarePrice = (price * 10000) / size;
            String squarePriceFormat = MoneyUtils.getDoubleMoneyInt(squarePrice + "");
            holder.squarePriceTv.setText(squarePriceFormat + "元/平");
        } else {
            holder.squarePriceTv.setText("");
        }

        // The holder is recycled, so labels from a previously bound row must be removed before
        // adding this row's labels, or they would pile up.
        holder.houseLabelLL.removeAllViews();
        if (dataBean.getHouseResources().getHrLabel().size() != 0) {
            for (int i = 0; i < dataBean.getHouseResources().getHrLabel().size(); i++) {
                // Only indexes 0 to 3 are used, so at most four labels appear; the spacer follows
                // each of the first three and is hidden on the fourth.
                if (i < 4) {
                    View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);
                    TextView textView = item_label.findViewById(R.id.tv_label);
                    View space_view = item_label.findViewById(R.id.space_view);
                    if (i != 3) {
                        space_view.setVisibility(View.VISIBLE);
                    } else {
                        space_view.setVisibility(View.GONE);
                    }
                    // A label with no Label object or an empty name is not added, but its index
                    // still counts toward the four.
                    if (dataBean.getHouseResources().getHrLabel().get(i).getLabel() != null) {
                        if (dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName() != null && !dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName().equals("")) {
                            textView.setText(dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName());
                            holder.houseLabelLL.addView(item_label);

                            Log.e("===========", "应用里字体大小:" + textView.getTextSize());
                        }
                    }
                }
            }
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        } else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with type "second" plus this listing's housetype and
                // agent_houseid as extras.
                Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
                intent.putExtra("type", "second");
                intent.putExtra("houseType", dataBean.getHouseResources().getHousetype());
                intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                context.startActivity(intent);
            }
        });
        holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when agent, agent user and mobile number are all present;
                // otherwise the tap does nothing.
                if (list.get(position).getAgentMan() != null) {
                    if (list.get(position).getAgentMan().getUser() != null) {
                        if (list.get(position).getAgentMan().getUser().getMobilephone() != null) {
                            DiaLogUtils.showCallDialog(context, list.get(position).getAgentMan().getUser().getMobilephone());
                        }
                    }
                }
            }
        });

        // Login state is read when the chat icon is tapped, not when the row is bound.
        holder.chatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is read from Remember storage and defaults to false when it was
                // never written.
                boolean isLogin = Remember.getBoolean("login_status", false);
                if (isLogin) {
                    if (dataBean.getAgentMan() != null) {
                        if (dataBean.getAgentMan().getUser() != null) {
                            if (dataBean.getAgentMan().getUserName() != null) {
                                if (dataBean.getAgentMan().getUser().getIcon() != null) {
                                    // Chat starts only when the agent, the user, the user name and
                                    // the icon are all non-null; the icon is cast to String for
                                    // the callback.
                                    onStartChatListener.startChat(dataBean.getAgentMan().getUser().getId(), dataBean.getAgentMan().getUserName(), (String) dataBean.getAgentMan().getUser().getIcon());
                                }
                            }
                        }
                    }
                } else {
                    // Sends the user to log in and applies the show/hide animations to the host
                    // activity.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    activity.overridePendingTransition(R.anim.show, R.anim.hide);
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
     * Looks up each child view once per inflated row so binding does not repeat findViewById
     * calls.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        /**
         * 分割线
         */

        View lineView;

        /**
         * 房源样式标签
         */
        LinearLayout houseLabelLL;
        ImageView houseImgIv;
        /**
         * 多少元/平
         */
        TextView squarePriceTv;
        /**
         * 房源名称
         */
        TextView houseNameTv;
        /**
         * 一室一厅
         */
        TextView houseStyleAreaTv;

        TextView priceTv;

        TextView userNameTv;
        ImageView callPhoneIv;
        ImageView chatIv;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = itemView.findViewById(R.id.ll_house_label);
            squarePriceTv = itemView.findViewById(R.id.tv_square_price);
            // Made visible when the row is created; onBindViewHolder sets or clears its text on
            // every bind.
            squarePriceTv.setVisibility(View.VISIBLE);
            houseNameTv = itemView.findViewById(R.id.tv_pro_name);

            houseStyleAreaTv = itemView.findViewById(R.id.tv_house_style_area);
            priceTv = itemView.findViewById(R.id.tv_price);
            userNameTv = itemView.findViewById(R.id.tv_user_name);
            callPhoneIv = itemView.findViewById(R.id.iv_call_phone);
            chatIv = itemView.findViewById(R.id.iv_chat);
            houseImgIv = itemView.findViewById(R.id.iv_house_img);
        }
    }
}
