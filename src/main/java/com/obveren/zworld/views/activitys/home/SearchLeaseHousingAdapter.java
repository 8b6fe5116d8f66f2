/*
 * Shows house-listing search results in a RecyclerView and handles taps on each row, starting from
 * an empty list that grows through addData and is emptied by clear. Both calls refresh the whole
 * list. Binding a row fills in the price unit from the category code, the first photo, a type,
 * room and size summary, the agent name, the price and up to four labels. The row opens
 * LeaseHouseDetailActivity, the phone icon opens a call dialog, and the chat icon either hands the
 * agent to the chat listener or sends the user to LoginActivity. A logged-in user can tap chat
 * only after setOnStartChatListener has been called, because the handler calls the listener
 * directly.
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
import com.tumblr.remember.Remember;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.home.HouseResourcesListResult;
import com.obveren.zworld.views.activitys.user.LoginActivity;
import com.obveren.zworld.views.widght.OnStartChatListener;

import java.util.ArrayList;
import java.util.List;

public class SearchLeaseHousingAdapter extends RecyclerView.Adapter {
	/**
	 * Used to inflate rows, to load images through Glide and to start every activity this adapter
	 * opens.
	 */
	private Context context;
	/**
	 * Kept only to apply the show/hide transition after LoginActivity is started.
	 */
	private Activity activity;
	/**
	 * Owned by the adapter and never replaced, so callers change it only through addData and
	 * clear.
	 */
	private List<HouseResourcesListResult.DataBean> list;
	private OnStartChatListener onStartChatListener;

	public SearchLeaseHousingAdapter(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		list = new ArrayList<>();
	}

	/**
	 * Appends rather than replaces, so a new search needs clear() first. A null argument makes
	 * addAll throw, and notifyDataSetChanged rebinds every visible row, not just the new ones.
	 */
	public void addData(List<HouseResourcesListResult.DataBean> data) {
		list.addAll(data);
		notifyDataSetChanged();
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	public void setOnStartChatListener(OnStartChatListener listener) {
		this.onStartChatListener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// There is only one view type, so every row uses this layout and holder.
		return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_search_lease_house, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
		// The cast holds because onCreateViewHolder creates nothing but this holder type.
		ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
		final HouseResourcesListResult.DataBean dataBean = list.get(position);

		// Category "1" shows the monthly rent unit and "2" shows the ten-thousand unit. Any other
		// value, or null, sets no unit text here.
		if (dataBean.getHouseResources().getHr_category() != null) {
			if (dataBean.getHouseResources().getHr_category().equals("1")) {
				holder.tv_price_danwei.setText("元/月");
			} else {
				if (dataBean.getHouseResources().getHr_category().equals("2")) {
					holder.tv_price_danwei.setText("万");
				}
			}
		}

		//房源图片
		if (dataBean.getHouseResources().getHosueResourcesImageList().size() != 0) {
			// Only the first photo of the list is shown.
			Glide.with(context).load(dataBean.getHouseResources().getHosueResourcesImageList().get(0).getUrl()).into(holder.houseImgIv);
		} else {
			// Loading null when there are no photos clears the image a recycled view held for an
			// earlier row.
			Glide.with(context).load((String) null).into(holder.houseImgIv);
		}
		//楼盘名称
		holder.houseNameTv.setText(list.get(position).getHouseResources().getFloorname());
		//房子类型房间 面积
		if (dataBean.getHouseResources().getHousetype().equals("1") || dataBean.getHouseResources().getHousetype().equals("住宅")) {
			holder.houseStyleAreaTv.setText("住宅" + "|" + dataBean.getHouseResources().getRoom() + "室" + dataBean.getHouseResources().getHall() + "厅" + "|" + dataBean.getHouseResources().getSize() + "平米");
		} else if (dataBean.getHouseResources().getHousetype().equals("2") || dataBean.getHouseResources().getHousetype().equals("商业")) {
			holder.houseStyleAreaTv.setText("商业" + "|" + dataBean.getHouseResources().getSize() + "平米");
		} else if (dataBean.getHouseResources().getHousetype().equals("3") || dataBean.getHouseResources().getHousetype().equals("车位")) {
			holder.houseStyleAreaTv.setText("车位");
		} else if (dataBean.getHouseResources().getHousetype().equals("4") || dataBean.getHouseResources().getHousetype().equals("别墅")) {
			holder.houseStyleAreaTv.setText("别墅" + "|" + dataBean.getHouseResources().getRoom() + "室" + dataBean.getHouseResources().getHall() + "厅" + "|" + dataBean.getHouseResources().getSize() + "平米");
		} else if (dataBean.getHouseResources().getHousetype().equals("5") || dataBean.getHouseResources().getHousetype().equals("写字楼")) {
			holder.houseStyleAreaTv.setText("写字楼" + "|" + dataBean.getHouseResources().getSize() + "平米");
		}
		//经纪人姓名
		if (dataBean.getAgentMan() != null && dataBean.getAgentMan().getUserName() != null) {
			holder.userNameTv.setText(dataBean.getAgentMan().getUserName());
		} else {
			holder.userNameTv.setText("");
		}
		//房源价格
		if (dataBean.getHouseResources() != null && dataBean.getHouseResources().getPrice() != null) {
			holder.priceTv.setText(dataBean.getHouseResources().getPrice());
		}
		//房源标签
		holder.houseLabelLL.removeAllViews();

		if (dataBean.getHouseResources().getHrLabel().size() != 0) {
			for (int i = 0; i < dataBean.getHouseResources().getHrLabel().size(); i++) {
				// Only indices 0 to 3 are used. Index 3 is the last slot and hides its spacer. A
				// label with a null or empty name is inflated but not added, so with six labels at
				// most four are shown.
				if (i < 4) {
					View item_label = LayoutInflater.from(context).inflate(R.layout.item_rv_label, null);
					TextView textView = item_label.findViewById(R.id.tv_label);
					View space_view = item_label.findViewById(R.id.space_view);
					if (i != 3)
						space_view.setVisibility(View.VISIBLE);
					else
						space_view.setVisibility(View.GONE);
					if (dataBean.getHouseResources().getHrLabel().get(i).getLabel() != null
							&& dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName() != null
							&& !dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName().equals("")) {
						textView.setText(dataBean.getHouseResources().getHrLabel().get(i).getLabel().getLableName());
						holder.houseLabelLL.addView(item_label);
					}

				}
			}
			// The container is shown whenever the label list is non-empty, even if no label had a
			// name.
			holder.houseLabelLL.setVisibility(View.VISIBLE);
		} else
			holder.houseLabelLL.setVisibility(View.GONE);

		// Captures this row's bean at bind time, so the detail screen gets the house type and
		// agent_houseid the row showed.
		holder.itemLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
				intent.putExtra("type", "lease");
				intent.putExtra("houseType",dataBean.getHouseResources().getHousetype());
				intent.putExtra("agent_houseid", dataBean.getAgent_houseid());
				context.startActivity(intent);
			}
		});
		holder.callPhoneIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The phone number is read from the list at click time, using the position given
				// at bind. The dialog opens only when agent, user and mobile are all present.
				if (list.get(position).getAgentMan() != null && list.get(position).getAgentMan().getUser() != null && list.get(position).getAgentMan().getUser().getMobilephone() != null) {
					DiaLogUtils.showCallDialog(context, list.get(position).getAgentMan().getUser().getMobilephone());
				}
			}
		});
		// Login state is read when the chat button is clicked.
		holder.chatIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final boolean isLogin= Remember.getBoolean("login_status",false);
				if (isLogin) {
					// A tap does nothing unless user, user name and icon are all non-null. The
					// icon value is cast to String.
					if (dataBean.getAgentMan() != null && dataBean.getAgentMan().getUser() != null && dataBean.getAgentMan().getUserName() != null && dataBean.getAgentMan().getUser().getIcon() != null) {
						onStartChatListener.startChat(dataBean.getAgentMan().getUser().getId(), dataBean.getAgentMan().getUserName(), (String) dataBean.getAgentMan().getUser().getIcon());
					}
				}else {
					context.startActivity(new Intent(context, LoginActivity.class));
					// Must follow startActivity so the custom show/hide animations replace the
					// default transition.
					activity.overridePendingTransition(R.anim.show,R.anim.hide);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Each inflated row looks its views up once, and later binds reuse those references.
	 */
	class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
		LinearLayout itemLL;
		View lineView;
		LinearLayout houseLabelLL;
		TextView houseNameTv;
		TextView houseStyleAreaTv, tv_price_danwei;
		TextView priceTv;
		TextView userNameTv;
		ImageView callPhoneIv;
		ImageView chatIv;
		ImageView houseImgIv;

		public ClosingRecordViewHolder(View itemView) {
			super(itemView);
			itemLL = itemView.findViewById(R.id.ll_item);
			lineView = itemView.findViewById(R.id.lineView);
			houseLabelLL = itemView.findViewById(R.id.ll_house_label);
			houseNameTv = itemView.findViewById(R.id.tv_pro_name);
			houseStyleAreaTv = itemView.findViewById(R.id.tv_house_style_area);
			priceTv = itemView.findViewById(R.id.tv_price);
			userNameTv = itemView.findViewById(R.id.tv_user_name);
			callPhoneIv = itemView.findViewById(R.id.iv_call_phone);
			chatIv = itemView.findViewById(R.id.iv_chat);
			houseImgIv = itemView.findViewById(R.id.iv_house_img);
			tv_price_danwei = itemView.findViewById(R.id.tv_price_danwei);
		}
	}

	/**
	 * Shows a short toast with the adapter's context.
	 */
	private void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
