/*
 * Lists agents in a RecyclerView, showing each agent's avatar, name, brand, phone and grade, and
 * wires each row's actions. A row tap opens AgentDetailActivity with the agent's id. The chat and
 * add-friend taps check the stored login flag at click time. When logged in, they hand the agent
 * to a listener set by the owning screen; otherwise they open LoginActivity with a transition
 * played on the activity passed in. The phone icon opens a call dialog. The adapter owns the list:
 * addData grows it, clear empties it, and it can be swapped or patched by position.
 */
package com.obveren.zworld.views.activitys.agent;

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
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.agent.AgentListResult;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.OnStartChatListener;

import java.util.ArrayList;
import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept beside context because overridePendingTransition is an Activity method; the login
     * redirects use it to play the show and hide animations.
     */
    private Activity activity;
    private List<AgentListResult.DataBean> list;
    /**
     * Must be set before a logged-in user taps an add-friend control, since the click handler
     * calls it without a check.
     */
    private OnAddFriendListener onAddFriendListener;
    /**
     * Called only when the user is logged in and the agent's user id, name and icon are all
     * non-null.
     */
    private OnStartChatListener onStartChatListener;

    public AgentListAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        list = new ArrayList<>();

    }

    public void addData(List<AgentListResult.DataBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits through it change what the rows show
     * but do not redraw them until a notify call.
     */
    public List<AgentListResult.DataBean> getList() {
        return list;
    }

    /**
     * Makes the caller's list the backing list without notifying, so the rows change only on the
     * next redraw, and later addData and clear calls then modify the caller's list.
     */
    public void setList(List<AgentListResult.DataBean> list) {
        this.list = list;
    }

    /**
     * Replaces one entry and redraws all rows; the position must lie between 0 and size minus 1,
     * or List.set throws IndexOutOfBoundsException.
     */
    public void setPositionData(int position, AgentListResult.DataBean dataBean) {
        this.list.set(position, dataBean);
        this.notifyDataSetChanged();

    }

    public void setOnStartChatListener(OnStartChatListener onStartChatListener) {
        this.onStartChatListener = onStartChatListener;
    }

    public void setOnAddFriendListener(OnAddFriendListener onAddFriendListener) {
        this.onAddFriendListener = onAddFriendListener;
    }

    public interface OnAddFriendListener {
        /**
         * Receives the agent's user id and the row position captured when the row was bound.
         */
        public void addFriend(String userId, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new
                ClosingRecordViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_rv_agent_list, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // The bean is captured at bind time, so the add-friend and chat handlers below act on this
        // object even if the list changes later.
        final AgentListResult.DataBean bean = list.get(position);
        // The avatar loads only for a non-empty URL. Otherwise the default head image is shown.
        if (bean.getIcon() != null && !bean.getIcon().equals("")) {
            Glide.with(context).load(bean.getIcon())
                    .error(R.mipmap.smallhead).into(holder.user_avatar);
        } else {
            Glide.with(context).load(R.mipmap.smallhead).into(holder.user_avatar);
        }
        holder.tv_user_name.setText(bean.getUsername());
        holder.tv_describe.setText(list.get(position).getBrandName());
        holder.tv_phone.setText(bean.getMobilephone());
        holder.tv_Grade.setText(bean.getAgentGrade());

        // Unlike the handlers below, this reads the list again at click time and passes the
        // entry's id as the "agentId" extra.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AgentDetailActivity.class);
                intent.putExtra("agentId", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        // Login state is read by the click handlers below when they are clicked.
        // If isfriend or userid is null, the add-friend views and their click handler stay as a
        // recycled holder left them.
        if (bean.getIsfriend() != null && bean.getUserid() != null) {
            // Only the exact string "0" counts as not yet a friend; any other value shows the
            // added state with no click action.
            if (bean.getIsfriend().equals("0")) {
                holder.iv_add_friend.setVisibility(View.VISIBLE);
                holder.tv_add_friend.setText("加好友");
                holder.ll_addfriend.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The "login_status" flag stored through Remember is read on each click
                        // and defaults to false when never written, so a login after binding takes
                        // effect without a rebind.
                        final boolean isLogin = Remember.getBoolean("login_status", false);
                        if (isLogin) {
                            onAddFriendListener.addFriend(bean.getUserid(), position);
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                            activity.overridePendingTransition(R.anim.show, R.anim.hide);
                        }
                    }
                });

            } else {
                holder.iv_add_friend.setVisibility(View.GONE);
                holder.tv_add_friend.setText("已添加");
                // Clearing the listener matters because holders are reused: without it, a recycled
                // row could still send a friend request for an agent already added.
                holder.ll_addfriend.setOnClickListener(null);
            }
        }
        holder.iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final boolean isLogin = Remember.getBoolean("login_status", false);
                if (isLogin) {
                    // When any of these is null, the tap does nothing for a logged-in user, and no
                    // message is shown.
                    if (bean != null && bean.getUserid() != null && bean.getUsername() != null && bean.getIcon() != null)
                        onStartChatListener.startChat(bean.getUserid(), bean.getUsername(), bean.getIcon());
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    activity.overridePendingTransition(R.anim.show, R.anim.hide);
                }

            }
        });
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials whatever text the row shows, which is the bound agent's mobilephone.
                DiaLogUtils.showCallDialog(context, holder.tv_phone.getText().toString());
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

    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL, ll_addfriend;
        View lineView;
        StrokeCircularImageView user_avatar;
        TextView tv_user_name, tv_describe, tv_phone, tv_Grade, tv_add_friend;
        ImageView iv_phone, iv_chat, iv_add_friend;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_addfriend = (LinearLayout) itemView.findViewById(R.id.ll_addfriend);
            lineView = itemView.findViewById(R.id.lineView);
            user_avatar = (StrokeCircularImageView) itemView
                    .findViewById(R.id.user_avatar);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
            iv_chat = (ImageView) itemView.findViewById(R.id.iv_chat);
            tv_Grade = (TextView) itemView.findViewById(R.id.tv_Grade);
            iv_add_friend = (ImageView) itemView.findViewById(R.id.iv_add_friend);
            tv_add_friend = (TextView) itemView.findViewById(R.id.tv_add_friend);
        }
    }
}
