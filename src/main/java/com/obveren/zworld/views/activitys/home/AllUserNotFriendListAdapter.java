/*
 * Shows users who are not yet friends in a RecyclerView, one row per DataBean with phone number,
 * user name and a Glide-loaded avatar. The adapter owns one list: setDatas appends to it and clear
 * empties it, and each is followed by a full refresh. A tap on a row's ll_item layout reaches the
 * listener given to setOnClickListener, along with the tapped position and that same list.
 * setOnClickListener must therefore be called before any row can be tapped.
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

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.chat.AllUserNotFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 非好友列表适配器类
 */

public class AllUserNotFriendListAdapter extends RecyclerView.Adapter {
    protected Context mContext;
    protected List<AllUserNotFriendResult.DataBean> mDatas;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public AllUserNotFriendListAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy; edits made through it reach the screen only after
     * a notify call on the adapter.
     */
    public List<AllUserNotFriendResult.DataBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<AllUserNotFriendResult.DataBean> datas) {
        // Appends rather than replaces, so a second page adds to the first; call clear first to
        // show a fresh list, or users passed again will appear twice.
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }



    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_all_user_not_friend_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        FriendViewHolder holder = (FriendViewHolder) holders;
        // The position indexes mDatas directly, so the list should change only through this
        // adapter's methods or be followed by a notify call.
        AllUserNotFriendResult.DataBean friendListBean = mDatas.get(position);
        holder.tv_user_phone.setText(friendListBean.getMobilePhone());
        holder.tvUsername.setText(friendListBean.getUserName());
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
        TextView tv_user_phone;

        public FriendViewHolder(View itemView) {
            super(itemView);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_user_name);
            ivUserAvatar = (ImageView) itemView.findViewById(R.id.iv_user_avatar);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_user_phone = (TextView) itemView.findViewById(R.id.tv_user_phone);
            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                    // pending, and that value reaches the listener unchanged along with the live
                    // list.
                    onClickListener.onClick(getAdapterPosition(),mDatas);
                }
            });
        }
    }

    public interface OnClickListener{
        void onClick(int position, List<AllUserNotFriendResult.DataBean> mDatas);
    }
}
