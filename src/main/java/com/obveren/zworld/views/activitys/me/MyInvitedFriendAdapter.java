/*
 * Shows the invited-friend records in a RecyclerView, one row per entry of mDatas. Callers append
 * a page with addData or empty the list with clear, and both tell the view to redraw.
 * onCreateViewHolder inflates a row whose holder looks up its views once. onBindViewHolder fills
 * the phone, name, type and registration time, and loads the avatar with Glide. A tap on a row
 * goes to the optional OnClickListener together with the whole list.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.MyInviteFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Me：邀请好友的记录
 */
public class MyInvitedFriendAdapter extends RecyclerView.Adapter {

    protected Context mContext;
    /**
     * Created empty in the constructor, so it starts non-null; getItemCount still guards against
     * null.
     */
    protected List<MyInviteFriendResult.DataBean.ListBean> mDatas;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyInvitedFriendAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it appear only after a
     * notify call on this adapter.
     */
    public List<MyInviteFriendResult.DataBean.ListBean> getDatas(){
        return mDatas;
    }

    /**
     * Appends to the existing rows rather than replacing them; a null argument makes
     * ArrayList.addAll throw.
     */
    public void addData(List<MyInviteFriendResult.DataBean.ListBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_my_invited_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // The cast holds because onCreateViewHolder creates only FriendViewHolder instances.
        FriendViewHolder holder = (FriendViewHolder) holders;
        MyInviteFriendResult.DataBean.ListBean friendListBean = mDatas.get(position);


        holder.tv_user_phone.setText(friendListBean.getMobilephone());
        holder.tvUsername.setText(friendListBean.getUsername());
        holder.tv_user_type.setText(friendListBean.getAgentType());
        holder.tv_time.setText(friendListBean.getRegistertime());
        Glide.with(mContext).load(friendListBean.getIcon()).into(holder.ivUserAvatar);


    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {
        TextView tvUsername;
        ImageView ivUserAvatar;
        LinearLayout itemLL;
        TextView tv_user_phone,tv_user_type,tv_time;

        public FriendViewHolder(View itemView) {
            super(itemView);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_user_name);
            ivUserAvatar = (ImageView) itemView.findViewById(R.id.iv_user_avatar);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_user_phone = (TextView) itemView.findViewById(R.id.tv_user_phone);
            tv_user_type = (TextView) itemView.findViewById(R.id.tv_user_type);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            // The whole ll_item row is the tap target; with no listener set (MyInvitedFriendActivity
            // sets none) a tap does nothing.
            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is
                        // tapped while the adapter is updating, so a handler that indexes the list
                        // must check for it.
                        onClickListener.onClick(getAdapterPosition(), mDatas);
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped position and the adapter's own list, so the handler can read the row's
     * bean itself.
     */
    public interface OnClickListener {
        void onClick(int position, List<MyInviteFriendResult.DataBean.ListBean> mDatas);
    }
}
