/*
 * Displays friend invitations as rows with an avatar, user name and time, plus agree and refuse
 * controls whose look depends on each item's state. The owning screen fills the list through
 * addData, clear and setPositionData, each of which redraws the whole list. It also registers the
 * two listeners, which receive the tapped row's position. onBindViewHolder reads the item at the
 * bound position and shows either a single status label or both buttons wired to those listeners.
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

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.msg.FriendInviteMsgResult;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAdapterTwo extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing rows, created empty in the constructor. getList hands out this same instance, so a
     * caller that mutates it changes what the adapter shows.
     */
    private List<FriendInviteMsgResult.DataBean> list;

    private OnAgreeListener onAgreeListener;

    private OnDisagreeListener onDisagreeListener;


    public SystemMsgAdapterTwo(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * Appends after the existing rows rather than replacing them, so page 2 lands under page 1.
     * The refresh paths call clear first.
     */
    public void addData(List<FriendInviteMsgResult.DataBean> lists){
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    public List<FriendInviteMsgResult.DataBean> getList() {
        return list;
    }

    /**
     * Replaces the backing list reference; unlike the other mutators it does not call
     * notifyDataSetChanged.
     */
    public void setList(List<FriendInviteMsgResult.DataBean> list) {
        this.list = list;
    }

    /**
     * Replaces one row and redraws everything. The index must lie in 0..size-1, or List.set
     * throws.
     */
    public void setPositionData(int position,FriendInviteMsgResult.DataBean dataBean){
        list.set(position,dataBean);
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position captured when the row was bound; the fragment uses it to look
     * the item up again in getList.
     */
    public interface OnAgreeListener{
        void agree(int position);
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public interface OnDisagreeListener{
        void disagree(int position);
    }

    public void setOnDisagreeListener(OnDisagreeListener onDisagreeListener) {
        this.onDisagreeListener = onDisagreeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_system_msg_two,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        final FriendInviteMsgResult.DataBean dataBean = list.get(position);
        Glide.with(context).load(dataBean.getIcon()).error(R.mipmap.smallhead).into(holder.iv_avatar);
        holder.tv_user_name.setText(dataBean.getUsername());
        holder.tv_time.setText(dataBean.getCreateDate());
        // state "1": already accepted, "2": already refused, anything else: still pending
        if (dataBean.getState() != null){
            // In the two settled states agree is hidden and refuseTv becomes a plain label. Its
            // empty click listener replaces any handler that a recycled holder still carries from
            // a pending row.
            if (dataBean.getState().equals("1")){
                holder.refuseTv.setText("已同意");
                holder.agreeTv.setVisibility(View.GONE);
                holder.refuseTv.setVisibility(View.VISIBLE);
                holder.refuseTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }else if (dataBean.getState().equals("2")){
                holder.refuseTv.setText("已拒绝");
                holder.agreeTv.setVisibility(View.GONE);
                holder.refuseTv.setVisibility(View.VISIBLE);
                holder.refuseTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }else {
                // Pending rows set both texts again because a recycled holder may still show a
                // settled label such as 已同意.
                holder.agreeTv.setText("同意");
                holder.refuseTv.setText("拒绝");
                holder.agreeTv.setVisibility(View.VISIBLE);
                holder.refuseTv.setVisibility(View.VISIBLE);
                // The field onAgreeListener is read at tap time, so the listener set when the tap
                // happens gets the position bound here.
                holder.agreeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAgreeListener.agree(position);
                    }
                });

                holder.refuseTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDisagreeListener.disagree(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each child view once per inflated row, so binding reuses the references instead of
     * searching the view tree again.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        View lineView;
        TextView agreeTv,refuseTv,tv_user_name,tv_time;
        ImageView iv_avatar;
        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            agreeTv = (TextView) itemView.findViewById(R.id.tv_agree);
            refuseTv = (TextView) itemView.findViewById(R.id.tv_refuse);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
