/*
 * Shows a user's recharge and spending records, one row per record. Rows live in a list owned by
 * the adapter: addData appends to it and clear empties it, and both redraw every row.
 * onBindViewHolder fills a row from its record, choosing the title and the sign of the amount from
 * the status and pay product codes. The last row hides its divider line. ClosingRecordViewHolder
 * looks up the row's views once, when the row is inflated.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.RechargeListResult;

import java.util.ArrayList;
import java.util.List;

/**
 *  充值和支出记录
 */

public class RechargeConsumptionDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Filled only through addData, which adds the caller's elements into this list, so later
     * changes to the caller's list do not show here.
     */
    private List<RechargeListResult.DataBean> list;

    public RechargeConsumptionDetailAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends after the rows already held, so a page fetched later lands below earlier pages; a
     * null argument makes addAll throw.
     */
    public void addData(List<RechargeListResult.DataBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows before a reload from the first page, so the new page replaces the old rows
     * rather than following them.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_recharge_consumption_detail, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final RechargeListResult.DataBean dataBean = list.get(position);
        // Only the last row hides its divider: with 3 rows, position 2 hides it because the size 3
        // equals 2 + 1.
        if (list.size() == position + 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // With a null status neither the title nor the amount is set for this row.
        if (dataBean.getStatus() != null) {
            // Status "1" is shown as a top-up with a plus sign; any other status is shown as
            // spending with a minus sign.
            if (dataBean.getStatus().equals("1")) {
                holder.tv_title.setText("用户充值");
                if (dataBean.getPayAmount() != null) {
                    holder.tv_money.setText("+" + dataBean.getPayAmount());
                }
            } else {
                holder.tv_title.setText("");
                if (dataBean.getPayProduct() != null) {
                    // Pay products 2 to 5 all show as a certification payment and 6 as a phone
                    // call. Other codes leave the title empty.
                    if (dataBean.getPayProduct().equals("2") || dataBean.getPayProduct().equals("3") || dataBean.getPayProduct().equals("4") || dataBean.getPayProduct().equals("5")) {
                        holder.tv_title.setText("认证支付");
                    } else {
                        if (dataBean.getPayProduct().equals("6")) {
                            holder.tv_title.setText("拨打电话");
                        }
                    }
                }
                // The amount string is shown as the server sent it, e.g. payAmount "30" becomes
                // "-30".
                if (dataBean.getPayAmount() != null) {
                    holder.tv_money.setText("-"+dataBean.getPayAmount());
                }
            }
        }
        // The creation date string goes into the content field unchanged.
        if (dataBean.getCreateDate() != null) {
            holder.tv_content.setText(dataBean.getCreateDate());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        TextView tv_title, tv_content;
        TextView tv_money;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Shows msg as a short toast on the adapter's context.
     */
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
