/*
 * Binds sale-style listing rows from EstateDictionaryDetailResult's LeaseHouseBean records into a
 * RecyclerView. Each row shows a cover image, the building name, a type summary, the total price,
 * a computed price per square unit, the agent name and up to four label chips. Data enters through
 * addData, with clear beforehand to replace it. The chat listener must be set before a logged-in
 * user taps chat. The row tap opens the same LeaseHouseDetailActivity as lease rows, marked with
 * type "second". The phone and chat icons behave as in the lease adapter: a call dialog, and
 * either a chat through the listener or a redirect to LoginActivity.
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
import com.obveren.zworld.domain.result.me.EstateDictionaryDetailResult;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.OnStartChatListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the same LeaseHouseBean records as the lease adapter. Its list is the only source for
 * the item count and the bindings.
 */
public class EstateSecondHandHousingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Invoked with the agent's id, name and icon when a logged-in user taps chat, so it must be
     * set before that happens.
     */
    private OnStartChatListener onStartChatListener;
    private List<EstateDictionaryDetailResult.DataBean.LeaseHouseBean> list;
    /**
     * Needed only for the show/hide transition after LoginActivity is started.
     */
    private Activity activity;

    public EstateSecondHandHousingAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        list = new ArrayList<>();
    }

    /**
     * Appends, so a reload that skips clear duplicates rows. Every visible row is rebound
     * afterwards.
     */
    public void addData(List<EstateDictionaryDetailResult.DataBean.LeaseHouseBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list, leaving zero rows until data is added again.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setOnStartChatListener(OnStartChatListener onStartChatListener) {
        this.onStartChatListener = onStartChatListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row regardless of viewType. It includes the square-price view
        // that the lease layout is not asked for.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_second_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // Captured as final because the row and chat click handlers read this record when tapped.
        final EstateDictionaryDetailResult.DataBean.LeaseHouseBean dataBean = list.get(position);
        // Only the first image is shown. An empty image list loads null, which clears any picture
        // left from a recycled row.
        if (dataBean.getHouseResources().getHosueResourcesImageList().size() != 0) {
            Glide.with(context)
                    .load(dataBean.getHouseResources().getHosueResourcesImageList().get(0).getUrl()).into(holder.houseImgIv);
        } else {
            Glide.with(context).load((String) null).into(holder.houseImgIv);
        }
        holder.houseNameTv.setText(list.get(position).getHouseResources().getFloorname());
        // Accepts either the code "1" to "5" or the label text for the type. Types 1 and 4 list
        // rooms, halls and size, types 2 and 5 list size, and type 3 lists only its label.
        if (dataBean.getHouseResources().getHousetype().equals("1") || dataBean.getHouseResources().getHousetype().equals("住宅")) {//1是住宅
            holder.houseStyleAreaTv.setText("住宅" + "|" + dataBean.getHouseResources().getRoom() + "室" + dataBean.getHouseResources().getHall() + "厅|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("2") || dataBean.getHouseResources().getHousetype().equals("商业")) {
            holder.houseStyleAreaTv.setText("商业" + "|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("3") || dataBean.getHouseResources().getHousetype().equals("车位")) {
            holder.houseStyleAreaTv.setText("车位");
        } else if (dataBean.getHouseResources().getHousetype().equals("4") || dataBean.getHouseResources().getHousetype().equals("别墅")) {
            holder.houseStyleAreaTv.setText("别墅" + "|" + dataBean.getHouseResources().getRoom() + "室" + dataBean.getHouseResources().getHall() + "厅|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("5") || dataBean.getHouseResources().getHousetype().equals("写字楼")) {
            holder.houseStyleAreaTv.setText("写字楼" + "|" + dataBean.getHouseResources().getSize() + "平米");
        }
        // With no agent, the name is set to empty text, so a recycled row never keeps another
        // agent's name.
        holder.userNameTv.setText(dataBean.getAgentMan() != null ? dataBean.getAgentMan().getUserName() : "");
        // The total price is formatted by MoneyUtils.getMoneyIntOrDouble.
        holder.priceTv.setText(MoneyUtils.getMoneyIntOrDouble(dataBean.getHouseResources().getPrice()));
        // The unit price is the price scaled by 10000 and divided by the size. Both must be
        // non-null and non-empty, and both must parse as numbers. For example, price "300" and
        // size "100" give 3000000 / 100 = 30000.0, passed as "30000.0" to
        // MoneyUtils.getDoubleMoneyInt and suffixed with 元/平.
        if (dataBean.getHouseResources().getPrice() != null && dataBean.getHouseResources().getSize() != null && !dataBean.getHouseResources().getPrice().equals("") && !dataBean.getHouseResources().getSize().equals("")) {
            double doubleMoney = Double.parseDouble(dataBean.getHouseResources().getPrice()) * 10000;
            double doubleSize = Double.parseDouble(dataBean.getHouseResources().getSize());
            holder.squarePriceTv.setText(MoneyUtils.getDoubleMoneyInt(doubleMoney / doubleSize + "") + "元/平");
        } else {
            // Cleared when either value is missing, so a recycled row does not show another
            // record's unit price.
            holder.squarePriceTv.setText("");
        }

        // Removes the chips of the record this holder showed before.
        holder.houseLabelLL.removeAllViews();
        if (dataBean.getHouseResources().getHrLabel().size() != 0) {
            for (int i = 0; i < dataBean.getHouseResources().getHrLabel().size(); i++) {
                // Caps the chips at indices 0 to 3.
                if (i < 4) {
                    View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);
                    TextView textView = (TextView) item_label.findViewById(R.id.tv_label);
                    View space_view = item_label.findViewById(R.id.space_view);
                    // Index 3 is the last possible chip, so its spacer is hidden. A shorter list
                    // leaves the spacer on its last chip.
                    if (i != 3) {
                        space_view.setVisibility(View.VISIBLE);
                    } else {
                        space_view.setVisibility(View.GONE);
                    }
                    // Null or empty label names are skipped but still use up one of the four
                    // slots.
                    if (dataBean.getHouseResources().getHrLabel().get(i).getLabel() != null) {
                        if (dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName() != null) {
                            if (!dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName().equals("")) {
                                textView.setText(dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName());
                                holder.houseLabelLL.addView(item_label);
                            }
                        }
                    }
                }
            }
            // Shown for any non-empty label list, even when no chip was added.
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        } else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }
        //跳转到房源详情
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same detail screen as lease rows, distinguished by the "second" type
                // extra.
                Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
                intent.putExtra("type", "second");
                intent.putExtra("houseType",dataBean.getHouseResources().getHousetype());
                intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                context.startActivity(intent);
            }
        });
        //打电话
        holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number comes from the record at the bound position. Missing agent,
                // user or phone makes the tap do nothing.
                if (list.get(position).getAgentMan() != null) {
                    if (list.get(position).getAgentMan().getUser() != null) {
                        if (list.get(position).getAgentMan().getUser().getMobilephone() != null) {
                            DiaLogUtils.showCallDialog(context, list.get(position).getAgentMan().getUser().getMobilephone());
                        }
                    }
                }
            }
        });
        // The login flag is read on each click, so a click acts on the current state.
        holder.chatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取登录状态
                final boolean isLogin = Remember.getBoolean("login_status", false);
                //点击跳转到聊天界面
                if (isLogin) {
                    // Chat starts only when agent, user, user name and icon are all present. The
                    // icon is cast to String.
                    if (dataBean.getAgentMan() != null) {
                        if (dataBean.getAgentMan().getUser() != null) {
                            if (dataBean.getAgentMan().getUserName() != null) {
                                if (dataBean.getAgentMan().getUser().getIcon() != null) {
                                    onStartChatListener.startChat(dataBean.getAgentMan().getUser().getId(),
                                            dataBean.getAgentMan().getUserName(), (String) dataBean.getAgentMan().getUser().getIcon());
                                }
                            }
                        }
                    }
                } else {
                    // The Activity passed to the constructor applies the transition.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    activity.overridePendingTransition(R.anim.show, R.anim.hide);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equals the number of records added since the last clear.
        return list.size();
    }


    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;
        TextView houseNameTv;
        TextView houseStyleAreaTv;
        TextView priceTv, squarePriceTv;
        TextView userNameTv;
        ImageView callPhoneIv;
        ImageView chatIv;
        ImageView houseImgIv;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
            squarePriceTv = (TextView) itemView.findViewById(R.id.tv_square_price);
            // Made visible once per created holder; binding changes only its text.
            squarePriceTv.setVisibility(View.VISIBLE);
            houseNameTv = (TextView) itemView.findViewById(R.id.tv_pro_name);
            houseStyleAreaTv = (TextView) itemView.findViewById(R.id.tv_house_style_area);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            userNameTv = (TextView) itemView.findViewById(R.id.tv_user_name);
            callPhoneIv = (ImageView) itemView.findViewById(R.id.iv_call_phone);
            chatIv = (ImageView) itemView.findViewById(R.id.iv_chat);
            houseImgIv = (ImageView) itemView.findViewById(R.id.iv_house_img);
        }
    }
}
