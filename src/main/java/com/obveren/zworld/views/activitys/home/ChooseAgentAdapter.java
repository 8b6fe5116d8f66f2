/*
 * RecyclerView adapter over a list of AgentListResult.DataBean that it owns. addData appends
 * entries and clear empties the list, and each triggers a full refresh. Each row shows the agent's
 * avatar, name, brand name, phone and grade. Tapping a row puts the agent's id and name into a
 * RESULT_OK intent on the supplied activity and finishes that activity. The context is used for
 * inflation and image loading, and the activity only for returning the result.
 */
package com.obveren.zworld.views.activitys.home;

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
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.agent.AgentListResult;
import com.obveren.zworld.views.widght.OnStartChatListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseAgentAdapter extends RecyclerView.Adapter {

    private Context context;
    private Activity activity;
    /**
     * Created empty in the constructor, so getItemCount is 0 until addData is called.
     */
    private List<AgentListResult.DataBean> list;
    private OnStartChatListener onStartChatListener;

    public ChooseAgentAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        list = new ArrayList<>();
    }

    /**
     * The entries are copied into the adapter's own list, so the caller's list object is not kept.
     * Passing null throws from addAll.
     */
    public void addData(List<AgentListResult.DataBean> list) {
        this.list.addAll(list);
        // notifyDataSetChanged rebinds every visible row, which also refreshes the positions
        // captured by the click listeners.
        notifyDataSetChanged();
    }


    /**
     * After clear, getItemCount returns 0 and the view shows no rows.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnStartChatListener(OnStartChatListener onStartChatListener) {
        this.onStartChatListener = onStartChatListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent to get its layout params but is not attached, because
        // RecyclerView adds it itself.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_agent_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        AgentListResult.DataBean bean = list.get(position);
        // A null or empty icon goes straight to the smallhead placeholder. For a non-empty URL,
        // error() shows the same placeholder if loading fails.
        if (bean.getIcon() != null && !bean.getIcon().equals("")) {
            Glide.with(context).load(bean.getIcon()).error(R.mipmap.smallhead).into(holder.user_avatar);
        } else {
            Glide.with(context).load(R.mipmap.smallhead).into(holder.user_avatar);
        }
        holder.tv_user_name.setText(bean.getUsername());

        holder.tv_describe.setText(list.get(position).getBrandName());
        holder.tv_phone.setText(bean.getMobilephone());
        holder.tv_Grade.setText(bean.getAgentGrade());

        // A new listener is set on each bind, and it reads list.get(position) only when the row is
        // tapped. Because every data change in this class calls notifyDataSetChanged, the captured
        // position matches the rebound row.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("agentId", list.get(position).getId());
                intent.putExtra("agentName", list.get(position).getUsername());
                // The result is delivered through the hosting activity, so the adapter ends the
                // screen itself instead of reporting back to its owner.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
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
     * Looks up each child view once when the row is created, so onBindViewHolder only assigns
     * content.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        View lineView;
        StrokeCircularImageView user_avatar;
        TextView tv_user_name, tv_describe, tv_phone, tv_Grade;
        ImageView iv_phone, iv_chat;

        LinearLayout itemLL, ll_addfriend;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_addfriend = (LinearLayout) itemView.findViewById(R.id.ll_addfriend);
            lineView = itemView.findViewById(R.id.lineView);
            user_avatar = (StrokeCircularImageView) itemView.findViewById(R.id.user_avatar);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
            iv_chat = (ImageView) itemView.findViewById(R.id.iv_chat);
            tv_Grade = (TextView) itemView.findViewById(R.id.tv_Grade);

        }
    }

}
