/*
 * Binds lease listing records from EstateDictionaryDetailResult into RecyclerView rows. Each row
 * shows a cover image, the building name, a type summary, a price with a per-month unit, the agent
 * name and up to four label chips. Callers fill the adapter with addData, calling clear first to
 * replace the contents. They must set an OnStartChatListener before a logged-in user taps the chat
 * icon. onBindViewHolder fills each row and wires three taps: the row opens
 * LeaseHouseDetailActivity, the phone icon opens a call dialog, and the chat icon starts a chat or
 * sends the user to LoginActivity.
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
 * The single list field is the only data source, so the item count and every binding read from it.
 */
public class EstateLeaseHousingAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and chips, to load images with Glide and to start activities.
     */
    private Context context;
    /**
     * Receives the agent's id, name and icon when a logged-in user taps chat, so it must be set
     * before such a tap.
     */
    private OnStartChatListener onStartChatListener;
    private List<EstateDictionaryDetailResult.DataBean.LeaseHouseBean> list;
    /**
     * Used only to apply the show/hide transition after LoginActivity is started.
     */
    private Activity activity;

    public EstateLeaseHousingAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so adding 10 records twice gives 20 rows. notifyDataSetChanged
     * then rebinds every visible row.
     */
    public void addData(List<EstateDictionaryDetailResult.DataBean.LeaseHouseBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Leaves zero rows until the next addData.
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
        // viewType is ignored, so every row uses this one layout. attachToRoot is false because
        // the RecyclerView attaches the row itself, while the parent still supplies the layout
        // params.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_lease_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // The unit text is fixed for lease rows and is rewritten on every bind.
        holder.tv_price_danwei.setText("元/月");
        final EstateDictionaryDetailResult.DataBean.LeaseHouseBean dataBean = list.get(position);
        // Only the first image is used as the cover. With an empty image list, the image is cleared.
        if (dataBean.getHouseResources().getHosueResourcesImageList().size() != 0) {
            Glide.with(context)
                    .load(dataBean.getHouseResources().getHosueResourcesImageList().get(0).getUrl()).into(holder.houseImgIv);
        } else {
            Glide.with(context).load((String) null).into(holder.houseImgIv);
        }
        holder.houseNameTv.setText(list.get(position).getHouseResources().getFloorname());
        // Housetype may arrive as a numeric code or as the matching label text, so each branch
        // accepts both. Types 1 and 4 add rooms, halls and size; for example, room 3, hall 2 and
        // size 89 give "住宅|3室2厅|89平米". Types 2 and 5 show only the size, and type 3 shows only its
        // label.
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
        // Agent name and price are only written when present. When they are absent, the text view
        // is left empty.
        holder.userNameTv.setText("");
        holder.priceTv.setText("");
        if (dataBean.getAgentMan() != null) {
            if (dataBean.getAgentMan().getUserName() != null) {
                holder.userNameTv.setText(dataBean.getAgentMan().getUserName());
            }
        }
        if (dataBean.getHouseResources() != null) {
            if (dataBean.getHouseResources().getPrice() != null) {
                // The price string is formatted by MoneyUtils.getMoneyIntOrDouble, and the unit
                // comes from the fixed text set above.
                holder.priceTv.setText(MoneyUtils.getMoneyIntOrDouble(dataBean.getHouseResources().getPrice()));
            }
        }
        // A recycled row still holds its previous record's chips, so the container is emptied
        // before new chips are added.
        holder.houseLabelLL.removeAllViews();
        if (dataBean.getHouseResources().getHrLabel().size() != 0) {
            for (int i = 0; i < dataBean.getHouseResources().getHrLabel().size(); i++) {
                // Only indices 0 to 3 are considered, so at most four chips appear and later
                // labels are ignored.
                if (i < 4) {
                    View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);
                    TextView textView = (TextView) item_label.findViewById(R.id.tv_label);
                    View space_view = item_label.findViewById(R.id.space_view);
                    // The spacer separates chips and is hidden only at index 3. When fewer labels
                    // exist, the last chip shown keeps its spacer.
                    if (i != 3) {
                        space_view.setVisibility(View.VISIBLE);
                    } else {
                        space_view.setVisibility(View.GONE);
                    }
                    // A label with no object, or with a null or empty name, is skipped but still
                    // uses one of the four slots. For example, ["", "A", "B", "C", "D"] shows only
                    // A, B and C.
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
            // The container is shown whenever the label list is non-empty, even if every entry was
            // skipped.
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        } else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }
        //跳转到租房房源详情
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "lease" as the type, plus the housetype and agent_houseid of the record
                // captured at bind time.
                Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
                intent.putExtra("type", "lease");
                intent.putExtra("houseType",dataBean.getHouseResources().getHousetype());
                intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                context.startActivity(intent);
            }
        });
        //打电话
        holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the record by the position captured when the row was bound. The dialog
                // opens only when agent, user and mobile phone are all present; otherwise the tap
                // does nothing.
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
                    // Agent, user, user name and icon must all be non-null, or the tap does
                    // nothing. The icon is cast to String before it is passed on.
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
                    // The transition is applied through the Activity given to the constructor.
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
     * Looks up each child view once per inflated row, so binding reuses these references.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        LinearLayout houseLabelLL;
        TextView houseNameTv;
        TextView houseStyleAreaTv;
        TextView priceTv, tv_price_danwei;
        TextView userNameTv;
        ImageView callPhoneIv;
        ImageView chatIv;
        ImageView houseImgIv;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
            houseNameTv = (TextView) itemView.findViewById(R.id.tv_pro_name);
            houseStyleAreaTv = (TextView) itemView.findViewById(R.id.tv_house_style_area);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            userNameTv = (TextView) itemView.findViewById(R.id.tv_user_name);
            callPhoneIv = (ImageView) itemView.findViewById(R.id.iv_call_phone);
            chatIv = (ImageView) itemView.findViewById(R.id.iv_chat);
            houseImgIv = (ImageView) itemView.findViewById(R.id.iv_house_img);
            tv_price_danwei = (TextView) itemView.findViewById(R.id.tv_price_danwei);
        }
    }
}
