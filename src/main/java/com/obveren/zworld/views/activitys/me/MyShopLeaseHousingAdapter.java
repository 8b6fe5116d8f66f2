/*
 * Binds a list of house listings into rows that show the price and its unit, the first photo, the
 * name, the type and size, the agent's name and up to four labels. Each row also opens a detail
 * screen, dials the agent, starts a chat (or the login screen) and may offer a copy action.
 * Whether the contact and copy controls appear depends on otherUserId and on per-item flags.
 * Copying posts to copyAgentShopHouse with the token and, on success, marks the item as copied so
 * later binds show it that way. The list is owned by the adapter, and addData and clear both
 * redraw every row.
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
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.agent.CopyAgentShopHouseParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.views.activitys.home.LeaseHouseDetailActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.OnStartChatListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreateViewHolder only ever creates ClosingRecordViewHolder, which onBindViewHolder relies on
 * when it casts.
 */
public class MyShopLeaseHousingAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty. addData only appends, so a caller reloading from page 1 must call clear first.
     */
    private List<HouseResourcesListResult.DataBean> list;
    private Context context;
    private OnStartChatListener onStartChatListener;
    /**
     * Only tested for null or "". Either value hides the copy text, the phone icon and the chat
     * icon in every row.
     */
    private String otherUserId;
    /**
     * Passed unchanged as the "type" extra to the detail screen.
     */
    private String leaseType;
    /**
     * Sent with each copy request.
     */
    private String token;
    /**
     * Used only to set the transition animation when the login screen is opened.
     */
    private Activity activity;
    public MyShopLeaseHousingAdapter(Context context, Activity activity, String token,String otherUserId,String leaseType) {
        this.context = context;
        this.activity = activity;
        this.token = token;
        this.otherUserId = otherUserId;
        this.leaseType = leaseType;
        list=new ArrayList<>();
    }

    /**
     * The argument must be non-null, because addAll reads it.
     */
    public void addData(List<HouseResourcesListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnStartChatListener(OnStartChatListener onStartChatListener) {
        this.onStartChatListener = onStartChatListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params. The RecyclerView attaches the row itself.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_agent_shop_lease_house, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final HouseResourcesListResult.DataBean dataBean = list.get(position);
        //设置租金,租金单位
        if (dataBean.getHouseResources().getHr_category() != null) {
            if (dataBean.getHouseResources().getHr_category().equals("1")) {
                holder.tv_price_danwei.setText("元/月");
                holder.squarePriceTv.setVisibility(View.GONE);
            } else {
                holder.tv_price_danwei.setText("万");
                if (dataBean.getHouseResources().getPrice() != null && dataBean.getHouseResources().getSize() != null
                        && !dataBean.getHouseResources().getPrice().equals("") && !dataBean.getHouseResources().getSize().equals("")) {
                    //价格*10000
                    double doublemoney = Double.parseDouble(dataBean.getHouseResources().getPrice()) * 10000;
                    double houseArea = Double.parseDouble(dataBean.getHouseResources().getSize());
                    holder.squarePriceTv.setText(MoneyUtils.getDoubleMoneyInt((doublemoney / houseArea) + "") + "元/平");
                    holder.squarePriceTv.setVisibility(View.VISIBLE);
                } else {
                    // When price or size is missing, only the text is emptied.
                    holder.squarePriceTv.setText("");
                }
            }
        }
        //设置房源图片
        if (dataBean.getHouseResources().getHosueResourcesImageList().size() != 0) {
            Glide.with(context)
                    .load(dataBean.getHouseResources().getHosueResourcesImageList().get(0).getUrl())
                    .into(holder.houseImgIv);
        } else {
            Glide.with(context)
                    .load((String) null)
                    .into(holder.houseImgIv);
        }
        //设置小区名称
        holder.houseNameTv.setText(list.get(position).getHouseResources().getFloorname());
        String type;
        //  设置房源类型,房源面积/平米
        if (dataBean.getHouseResources().getHousetype().equals("1") || dataBean.getHouseResources().getHousetype().equals("住宅")) {
            type = "住宅";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getRoom() + "室" + dataBean.getHouseResources().getHall() + "厅|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("2") || dataBean.getHouseResources().getHousetype().equals("商业")) {
            type = "商业";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("3") || dataBean.getHouseResources().getHousetype().equals("车位")) {
            type = "车位";
            holder.houseStyleAreaTv.setText(type);
        } else if (dataBean.getHouseResources().getHousetype().equals("4") || dataBean.getHouseResources().getHousetype().equals("别墅")) {
            type = "别墅";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getRoom() + "室" + dataBean.getHouseResources().getHall() + "厅|" + dataBean.getHouseResources().getSize() + "平米");
        } else if (dataBean.getHouseResources().getHousetype().equals("5") || dataBean.getHouseResources().getHousetype().equals("写字楼")) {
            type = "写字楼";
            holder.houseStyleAreaTv.setText(type + "|" + dataBean.getHouseResources().getSize() + "平米");
        }
        //设置经纪人名称
        holder.userNameTv.setText(dataBean.getAgentMan().getUserName());
        if (dataBean.getHouseResources().getPrice() != null) {
            //设置租金
            holder.priceTv.setText(MoneyUtils.getMoneyIntOrDouble(dataBean.getHouseResources().getPrice()));
        }
        //设置标签
        holder.houseLabelLL.removeAllViews();
        // The container was emptied just above, so recycled rows do not pile up labels. Only the
        // first four entries are read, and an entry with an empty name is skipped but still counts
        // toward the four. For example, five labels whose second is empty show three.
        if (dataBean.getHouseResources().getHrLabel().size() != 0) {
            for (int i = 0; i < dataBean.getHouseResources().getHrLabel().size(); i++) {
                if (i < 4) {
                    // With a null parent, the label layout's own root layout params are not
                    // applied.
                    final View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);
                    TextView textView = (TextView) item_label.findViewById(R.id.tv_label);
                    View space_view = item_label.findViewById(R.id.space_view);
                    // Every label except the fourth keeps its spacer, so with fewer than four the
                    // last one shown still has a spacer after it.
                    if (i != 3) {
                        space_view.setVisibility(View.VISIBLE);
                    } else {
                        space_view.setVisibility(View.GONE);
                    }
                    if (dataBean.getHouseResources().getHrLabel().get(i).getLabel() != null && dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName() != null && !dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName().equals("")) {
                        textView.setText(dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName());
                        holder.houseLabelLL.addView(item_label);
                    }
                }
            }
            // The container is shown whenever the label list is non-empty, even if every name was
            // skipped.
            holder.houseLabelLL.setVisibility(View.VISIBLE);
        } else {
            holder.houseLabelLL.setVisibility(View.GONE);
        }
        //跳转至代理人房源详情页面
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
                intent.putExtra("type", leaseType);
                intent.putExtra("houseType", dataBean.getHouseResources().getHousetype());
                intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
                context.startActivity(intent);
            }
        });
        //拨打电话
        holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up by the bound position when clicked. The dialog opens only
                // when the agent, its user and the phone number are all non-null.
                if (list.get(position).getAgentMan() != null) {
                    if (list.get(position).getAgentMan().getUser() != null) {
                        if (list.get(position).getAgentMan().getUser().getMobilephone() != null) {
                            DiaLogUtils.showCallDialog(context, list.get(position).getAgentMan().getUser().getMobilephone());
                        }
                    }
                }
            }
        });
        //聊天
        holder.chatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //得到登录状态
                boolean isLogin = Remember.getBoolean("login_status", false);
                //已经登录
                if (isLogin) {
                    // A chat starts only when the agent, its user, the name and the icon are all
                    // non-null. onStartChatListener must have been set before such a click.
                    if (dataBean.getAgentMan() != null) {
                        if (dataBean.getAgentMan().getUser() != null) {
                            if (dataBean.getAgentMan().getUserName() != null) {
                                if (dataBean.getAgentMan().getUser().getIcon() != null) {
                                    onStartChatListener.startChat(dataBean.getAgentMan().getUser().getId(), dataBean.getAgentMan().getUserName(), (String) dataBean.getAgentMan().getUser().getIcon());
                                }
                            }
                        }
                    }
                }
                //未登录
                else {
                    // Without the stored login flag, the login screen opens with the show and hide
                    // animations applied through activity.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    activity.overridePendingTransition(R.anim.show, R.anim.hide);
                }
            }
        });
        // These controls are set on every bind, because holders are reused. The copy text uses
        // INVISIBLE so it keeps its space, while the icons use GONE.
        if (otherUserId == null || otherUserId.equals("")) {
            holder.tv_copy.setVisibility(View.INVISIBLE);
            holder.callPhoneIv.setVisibility(View.GONE);
            holder.chatIv.setVisibility(View.GONE);
        } else {
            // The copy text appears only when source and myIsAgent are both "1". A friend with
            // isCopy "1" gets the copy action, a friend with any other isCopy sees 已复制 with no
            // action, and a non-friend gets a toast.
            if (dataBean.getSource() != null && dataBean.getSource().equals("1")) {
                //自己是经纪人
                if (dataBean.getMyIsAgent() != null && dataBean.getMyIsAgent().equals("1")) {
                    //是好友才能复制
                    if (dataBean.getIsFriend() != null && dataBean.getIsFriend().equals("1")) {
                        if (dataBean.getIsCopy() != null && dataBean.getIsCopy().equals("1")) {
                            // Restores the label captured from the layout, because a reused holder
                            // may still show 已复制.
                            holder.tv_copy.setText(holder.copyLabel);
                            holder.tv_copy.setVisibility(View.VISIBLE);
                            holder.tv_copy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    copyFloor(dataBean.getHouseResources().getHrid(), dataBean.getAgentMan().getId(), dataBean.getAgentMan().getUserName(), holder.tv_copy, dataBean);
                                }
                            });
                        } else {
                            holder.tv_copy.setText("已复制");
                            // Removes any copy listener set by an earlier bind of this holder.
                            holder.tv_copy.setOnClickListener(null);
                            holder.tv_copy.setVisibility(View.VISIBLE);

                        }
                    } else {
                        holder.tv_copy.setText(holder.copyLabel);
                        holder.tv_copy.setVisibility(View.VISIBLE);
                        holder.tv_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showToast("请先添加好友");
                            }
                        });
                    }
                } else {
                    holder.tv_copy.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tv_copy.setVisibility(View.INVISIBLE);
            }
            // The icons show whenever otherUserId is non-empty, whatever the copy rules decided.
            holder.callPhoneIv.setVisibility(View.VISIBLE);
            holder.chatIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 访问网络，复制房源
     *
     * @param hrid             房源id
     * @param passive_agentid  被复制房源主人的经纪人的Id
     * @param passive_agentname 被复制房源主人的经纪人的姓名
     * @param tv_copy          复制成功后显示"已复制"的控件
     * @param dataBean         复制成功后标记为已复制的房源
     */
    private void copyFloor(String hrid, String passive_agentid, String passive_agentname, final TextView tv_copy, final HouseResourcesListResult.DataBean dataBean) {
        // The request carries the listing id, the passive agent's id and name, and the adapter's
        // token.
        CopyAgentShopHouseParams params = new CopyAgentShopHouseParams();
        params.setHrid(hrid);
        params.setPassive_agentid(passive_agentid);
        params.setPassive_agentname(passive_agentname);
        params.setToken(token);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        Call<NoDataResult> call = reposition.copyAgentShopHouse(params);
        call.enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body = response.body();
                if (body != null) {
                    // On success the button stops responding, and isCopy becomes "0", so later
                    // binds of this item take the 已复制 branch.
                    if (body.getFlag() == 1) {
                        showToast("复制成功");
                        tv_copy.setText("已复制");
                        tv_copy.setOnClickListener(null);
                        dataBean.setIsCopy("0");
                    } else {
                        // Any other flag shows the server's message. A null body is ignored.
                        showToast(body.getMessage());
                    }
                }
            }

            // Nothing is shown on failure, and the button keeps its listener, so the user can tap
            // again.
            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * Looks up each row's views once per inflation, so binds reuse them.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL, houseLabelLL;
        View lineView;
        TextView houseNameTv, priceTv, userNameTv, houseStyleAreaTv, tv_price_danwei, tv_copy;
        ImageView callPhoneIv, chatIv, houseImgIv;
        TextView squarePriceTv;
        CharSequence copyLabel;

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
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);
            // Captured before any bind changes the text, so binds can restore the copy label on
            // reused holders.
            copyLabel = tv_copy.getText();
            squarePriceTv = (TextView)itemView.findViewById(R.id.tv_square_price);
        }
    }
}
