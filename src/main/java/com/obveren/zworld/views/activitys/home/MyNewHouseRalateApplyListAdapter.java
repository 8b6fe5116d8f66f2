/*
 * Shows sign-up rows, each with a name, a phone number, the intention type and the sign-up time
 * (the last two after fixed labels), plus a phone icon that passes the row's number to
 * DiaLogUtils.showCallDialog. Rows are appended, cleared, replaced or removed through the
 * adapter's own methods, and each of these redraws the whole list. getList and setList expose the
 * backing list itself or swap it for another.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Context;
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
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.NewHouseRalateApplyListResult;
import com.obveren.zworld.views.widght.OnCallPhoneListener;

import java.util.ArrayList;
import java.util.List;

public class MyNewHouseRalateApplyListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Rows in display order. This is the same object that getList returns and setList replaces.
     */
    private List<NewHouseRalateApplyListResult.DataBean> list;
    private OnLongClickDeleteListener onLongClickDeleteListener;
    private OnCallPhoneListener onCallPhoneListener;

    public MyNewHouseRalateApplyListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends after the existing rows and redraws them all. A null argument throws
     * NullPointerException from ArrayList.addAll.
     */
    public void addData(List<NewHouseRalateApplyListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }


    /**
     * 根据位置删除数据
     */
    public void removePositionData(int position) {
        // position must lie between 0 and size - 1, or List.remove throws
        // IndexOutOfBoundsException. Rows after it move up one place.
        this.list.remove(position);
        notifyDataSetChanged();
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }


    public void setOnLongClickDeleteListener(OnLongClickDeleteListener onLongClickDeleteListener) {
        this.onLongClickDeleteListener = onLongClickDeleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_my_ralate_apply_list, parent, false));
    }

    /**
     * Returns the live list, not a copy. Edits made through it reach the adapter but request no
     * redraw.
     */
    public List<NewHouseRalateApplyListResult.DataBean> getList() {
        return list;
    }

    /**
     * Makes the caller's list the backing store. Unlike addData and clear, it requests no redraw.
     */
    public void setList(List<NewHouseRalateApplyListResult.DataBean> list) {
        this.list = list;
    }

    /**
     * Overwrites the row at position in place. List.set throws on an out-of-range position.
     */
    public void setPositionData(int position, NewHouseRalateApplyListResult.DataBean dataBeanX) {
        this.list.set(position, dataBeanX);
        notifyDataSetChanged();
    }

    /**
     * Reads each text from the list by position and sets the phone icon listener. The listener
     * looks the row up again when tapped, using the position captured at bind time; addData,
     * clear, removePositionData and setPositionData redraw every row, which rebinds that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        boolean loginStatus = Remember.getBoolean("login_status", false);
        boolean isAgent = Remember.getBoolean("is_agent", false);
        holder.ownerNameTv.setText(list.get(position).getUsername());
        holder.ownerPhoneTv.setText(list.get(position).getTelephone());
        holder.tv_house_huxing.setText("意向户型："+list.get(position).getIntentiontype());
        holder.publishTimeTv.setText("报名时间：" + list.get(position).getCreateDate());
        holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiaLogUtils.showCallDialog(context,list.get(position).getTelephone());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        ImageView callPhoneIv;
        LinearLayout itemLL;
        View lineView;
        TextView ownerNameTv, ownerPhoneTv, publishTimeTv,tv_house_huxing;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            ownerNameTv = (TextView) itemView.findViewById(R.id.tv_owner_name);
            ownerPhoneTv = (TextView) itemView.findViewById(R.id.tv_owner_phone);
            publishTimeTv = (TextView) itemView.findViewById(R.id.tv_publish_time);
            callPhoneIv = (ImageView) itemView.findViewById(R.id.iv_call_phone);
            tv_house_huxing = (TextView) itemView.findViewById(R.id.tv_house_huxing);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback type that receives the position of the row to delete. It is set through
     * setOnLongClickDeleteListener.
     */
    public  interface OnLongClickDeleteListener {
        void longClickDelete(int postion);
    }
}
