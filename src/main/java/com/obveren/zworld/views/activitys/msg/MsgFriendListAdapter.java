/*
 * Binds a list of FriendBean to rows that show a username and a Glide-loaded avatar. Row taps go
 * to a single OnClickListener with the position and the adapter's list. The adapter owns its list:
 * setDatas appends the given elements and clear empties it, and both refresh the whole list, so
 * replacing the contents takes clear followed by setDatas.
 */
package com.obveren.zworld.views.activitys.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

public class MsgFriendListAdapter extends RecyclerView.Adapter {

    private OnClickListener onClickListener;

    protected Context mContext;
    /**
     * Created in the constructor and not reassigned in this class, so lists passed to setDatas are
     * never held directly.
     */
    protected List<FriendBean> mDatas;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MsgFriendListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Returns the live internal list, so edits made through it change what is shown without a
     * refresh.
     */
    public List<FriendBean> getDatas() {
        return mDatas;
    }

    /**
     * Appends rather than replaces. For example, holding [A] and passing [B, C] gives [A, B, C].
     */
    public void setDatas(List<FriendBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();

    }
    public void clear(){
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_friend_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        FriendViewHolder holder = (FriendViewHolder) holders;
        Log.e("==========","适配器里mDatas的size："+mDatas.size());
        FriendBean friendListBean = mDatas.get(position);
        holder.tvUsername.setText(friendListBean.getUsername());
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

        public FriendViewHolder(View itemView) {
            super(itemView);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_user_name);
            ivUserAvatar = (ImageView) itemView.findViewById(R.id.iv_user_avatar);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // A listener must be set before any row is tapped, because it is called without a null
            // check. The position comes from getAdapterPosition at tap time, so it matches the
            // current data.
            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(getAdapterPosition(),mDatas);
                }
            });
        }
    }

    public interface OnClickListener{
        void onClick(int position, List<FriendBean> mDatas);
    }
}
