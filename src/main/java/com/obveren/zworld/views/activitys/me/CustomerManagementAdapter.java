/*
 * Shows a list of customer demand records, one card per record, and turns coded fields into labels
 * and price ranges. The records live in this adapter's own list. Callers fill it with addData,
 * empty it with clear, or change one row with removePositionData or refreshPositionData, and each
 * of these redraws the whole list. Taps on match and edit open other screens straight from here.
 * Delete, state and urgent taps are passed, with the row position, to listeners that the hosting
 * screen registers.
 */
package com.obveren.zworld.views.activitys.me;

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

import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.CustomerManageListResult;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagementAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list for getItemCount and onBindViewHolder. It starts empty and is shared by
     * reference through getList and setList, so outside changes to it show up on the next rebind.
     */
    private List<CustomerManageListResult.DataBean> list;
    /**
     * These three listeners receive the tapped row's position. Each setter must be called before
     * its button can be tapped, because the click handlers in onBindViewHolder call them without
     * checking for null.
     */
    private OnDeleteListener onDeleteListener;
    private OnSetStateListener onSetStateListener;
    private OnSetEmergentListener onSetEmergentListener;

    public CustomerManagementAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the current rows rather than replacing them, so later pages pile up under earlier
     * ones; call clear first to reload from scratch.
     */
    public void addData(List<CustomerManageListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy. Edits made through it change what the adapter
     * shows, but only after something calls a notify method.
     */
    public List<CustomerManageListResult.DataBean> getList() {
        return list;
    }

    /**
     * Swaps the backing list without notifying RecyclerView. The caller must call
     * notifyDataSetChanged itself, or the shown rows and getItemCount can disagree.
     */
    public void setList(List<CustomerManageListResult.DataBean> list) {
        this.list = list;
    }

    /**
     * Uses a full notifyDataSetChanged rather than notifyItemRemoved, so every row is bound again.
     * This matters because each click handler keeps the position it was bound with; after the
     * rebind, rows below the removed one get their new, shifted positions.
     */
    public void removePositionData(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the record at the given position in place; the index must already exist in the
     * list.
     */
    public void refreshPositionData(int position, CustomerManageListResult.DataBean dataBean) {
        list.set(position, dataBean);
        notifyDataSetChanged();
    }


    public interface OnDeleteListener {
        void delete(int position);
    }

    public interface OnSetStateListener {
        void setState(int position);
    }

    public interface OnSetEmergentListener {
        void setEmergent(int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnSetStateListener(OnSetStateListener onSetStateListener) {
        this.onSetStateListener = onSetStateListener;
    }

    public void setOnSetEmergentListener(OnSetEmergentListener onSetEmergentListener) {
        this.onSetEmergentListener = onSetEmergentListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so the item gets the parent's layout
        // params while RecyclerView stays in charge of adding it.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_customer_management, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final CustomerManageListResult.DataBean dataBean = list.get(position);
        // State code "1", "2" or "3" maps to a label. A null or any other code leaves the string
        // empty, so the title ends in a bare dash.
        String state = "";
        if (dataBean.getState() != null) {
            if (dataBean.getState().equals("1")) {
                state = "流通";
            } else if (dataBean.getState().equals("2")) {
                state = "成交";
            } else if (dataBean.getState().equals("3")) {
                state = "暂停";
            }
        }
        // Customer type codes "1" to "5" map the same way, and unmatched codes also leave an empty
        // part in the title.
        String houseType = "";
        if (dataBean.getCustomerType() != null) {
            if (dataBean.getCustomerType().equals("1")) {
                houseType = "住宅";
            } else if (dataBean.getCustomerType().equals("2")) {
                houseType = "商业";
            } else if (dataBean.getCustomerType().equals("3")) {
                houseType = "车位";
            } else if (dataBean.getCustomerType().equals("4")) {
                houseType = "别墅";
            } else if (dataBean.getCustomerType().equals("5")) {
                houseType = "写字楼";
            }
        }
        String tradeType = "";
        // Defaults are set first because holders are recycled. Without them, a row with a null or
        // unrecognised trade type would keep the previous row's price, and only codes "1" and "2"
        // overwrite these defaults.
        holder.tv_average_price.setText("");
        holder.tv_yuan_ping.setText("暂无");
        if (dataBean.getTradeType() != null) {
            if (dataBean.getTradeType().equals("1")) {
                tradeType = "求租";
                // For rent requests the raw min and max strings are shown unchanged, with a
                // per-month unit.
                if (dataBean.getPriceMin() != null && dataBean.getPriceMax() != null) {
                    holder.tv_average_price.setText(dataBean.getPriceMin() + "-" + dataBean.getPriceMax());
                    holder.tv_yuan_ping.setText("元/月");
                } else {
                    holder.tv_average_price.setText("");
                    holder.tv_yuan_ping.setText("暂无");
                }
            } else if (dataBean.getTradeType().equals("2")) {
                tradeType = "求购";
                if (dataBean.getPriceMin() != null && dataBean.getPriceMax() != null) {
                    // Purchase prices are divided by 10000 so they read in units of ten thousand
                    // yuan. For example, priceMin "1500000" and priceMax "2000000" become 150.0
                    // and 200.0 before MoneyUtils formats them. A non-numeric price string makes
                    // parseDouble throw NumberFormatException.
                    double doublePriceMin = Double.parseDouble(dataBean.getPriceMin()) / 10000;
                    double doublePriceMax = Double.parseDouble(dataBean.getPriceMax()) / 10000;
                    holder.tv_average_price.setText(MoneyUtils.getDoubleMoney("" + doublePriceMin) + "-" +
                            MoneyUtils.getDoubleMoney("" + doublePriceMax));
                    holder.tv_yuan_ping.setText("万元");
                } else {
                    holder.tv_average_price.setText("");
                    holder.tv_yuan_ping.setText("暂无");
                }
            }
        }
        // Joins trade type, customer type and state; for codes "2", "1" and "1" the title reads
        // 求购-住宅-流通.
        holder.tv_house_title.setText(tradeType + "-" + houseType + "-" + state);
        // All four bounds must be present to show anything. For example, rooms 2 and 3 with areas
        // 80 and 120 give "2-3室|80-120平"; if any bound is missing the line is blanked.
        if (dataBean.getHouseRoomMin() != null && dataBean.getHouseRoomMax() != null
                && dataBean.getHouseAreaMin() != null && dataBean.getHouseAreaMax() != null) {
            holder.tv_house_style.setText(dataBean.getHouseRoomMin() + "-" + dataBean.getHouseRoomMax() + "室|"
                    + dataBean.getHouseAreaMin() + "-" + dataBean.getHouseAreaMax() + "平");
        } else {
            holder.tv_house_style.setText("");
        }

        // The dial listener is set only when both name and number exist. The else branch removes
        // it so a recycled row cannot call the previous customer.
        if (dataBean.getCusName() != null && dataBean.getCusTelphone() != null) {
            holder.tv_user.setText(dataBean.getCusName() + "：" + dataBean.getCusTelphone());
            holder.iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DiaLogUtils.showCallDialog(context, dataBean.getCusTelphone());
                }
            });
        } else {
            holder.tv_user.setText("");
            holder.iv_phone.setOnClickListener(null);
        }
        if (dataBean.getCusPurpose() != null && dataBean.getCusSource() != null) {
            holder.tv_use_from.setText("用途：" + dataBean.getCusPurpose() + "|来源：" + dataBean.getCusSource());
        } else {
            holder.tv_use_from.setText("");
        }
        // Cleared first so that a null or unknown state leaves no stale text. This view is also
        // the tap target that asks the host to change the state.
        holder.tv_state_now.setText("");
        if (dataBean.getState() != null) {
            if (dataBean.getState().equals("1")) {
                holder.tv_state_now.setText("当前状态：流通");
            } else if (dataBean.getState().equals("2")) {
                holder.tv_state_now.setText("当前状态：成交");
            } else if (dataBean.getState().equals("3")) {
                holder.tv_state_now.setText("当前状态：暂停");
            }
        }

        // Only the exact string "1" counts as urgent; null or any other value shows the unchecked
        // icon.
        if (dataBean.getIsEmergent() != null && dataBean.getIsEmergent().equals("1")) {
            holder.iv_emergent.setImageResource(R.mipmap.choice_y3x);
        } else {
            holder.iv_emergent.setImageResource(R.mipmap.choice_n3x);
        }

        // The position is fixed when the row is bound. It stays correct because every list change
        // in this adapter triggers a full rebind.
        holder.ll_emergent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSetEmergentListener.setEmergent(position);
            }
        });

        // Sends the record's tid as customerId along with the raw trade type code, so the result
        // screen receives the rent-or-buy code as well as the customer.
        holder.matchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MatchHouseResultActivity.class);
                intent.putExtra("customerId", dataBean.getTid());
                intent.putExtra("tradeType", dataBean.getTradeType());
                context.startActivity(intent);
            }
        });
        holder.editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "edit" extra puts AddCustomerActivity in edit mode, and tid names the record
                // it should load.
                Intent intent = new Intent(context, AddCustomerActivity.class);
                intent.putExtra("edit", "edit");
                intent.putExtra("tid", dataBean.getTid());
                context.startActivity(intent);
            }
        });
        // The adapter does not remove the row itself. The row stays until the host calls
        // removePositionData or changes the list some other way.
        holder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteListener.delete(position);
            }
        });
        holder.tv_state_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSetStateListener.setState(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated item, so onBindViewHolder only sets values on
     * views it already holds.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLL;
        LinearLayout matchLL;
        LinearLayout editLL;
        LinearLayout deleteLL;
        TextView tv_house_title;
        TextView tv_average_price;
        TextView tv_yuan_ping;
        TextView tv_house_style;
        TextView tv_use_from;
        TextView tv_user;
        ImageView iv_phone;
        TextView tv_state_now,tv_emergent;
        ImageView iv_emergent;
        LinearLayout ll_emergent;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            matchLL = (LinearLayout) itemView.findViewById(R.id.ll_match);
            editLL = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            deleteLL = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            tv_house_title = (TextView) itemView.findViewById(R.id.tv_house_title);
            tv_average_price = (TextView) itemView.findViewById(R.id.tv_average_price);
            tv_yuan_ping = (TextView) itemView.findViewById(R.id.tv_yuan_ping);
            tv_house_style = (TextView) itemView.findViewById(R.id.tv_house_style);
            tv_use_from = (TextView) itemView.findViewById(R.id.tv_use_from);
            tv_user = (TextView) itemView.findViewById(R.id.tv_user);
            iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
            tv_state_now = (TextView) itemView.findViewById(R.id.tv_state_now);
            tv_emergent = (TextView) itemView.findViewById(R.id.tv_emergent);
            iv_emergent = (ImageView) itemView.findViewById(R.id.iv_emergent);
            ll_emergent = (LinearLayout) itemView.findViewById(R.id.ll_emergent);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
