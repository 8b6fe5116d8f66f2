/*
 * Drives a RecyclerView of estate summary rows, filled in pages through addData and emptied
 * through clear, with each change redrawing every row. onBindViewHolder fills each reused row with
 * the first floor image, the name, the rent and sale counts, the average price, and the build year
 * with the type. The click handler depends on the fromActivity string given at construction. With
 * "choose", the estate's ids and names go back to the host activity as a result and the activity
 * finishes. With any other value, the detail screen opens for that floorid.
 */
package com.obveren.zworld.views.activitys.me;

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
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.EstateDictionaryListResult;

import java.util.ArrayList;
import java.util.List;

public class EstateDictionaryAdapter extends RecyclerView.Adapter {


    /**
     * Used for inflating rows, for Glide loads and for starting the detail activity.
     */
    private Context context;
    /**
     * Only touched in "choose" mode, where it receives the result and is finished, so it must be
     * non-null when fromActivity is "choose".
     */
    private Activity activity;
    /**
     * Starts empty and only grows through addData, so adapter position n is always the n-th
     * element appended since the last clear.
     */
    private List<EstateDictionaryListResult.DataBean> list;
    /**
     * The constructor always overwrites this default. A null value is tolerated by the click check
     * and behaves like any non-"choose" value.
     */
    private String fromActivity="";//来自哪个页面
    public EstateDictionaryAdapter(Context context, String fromActivity, Activity activity) {
        this.context = context;
        this.fromActivity=fromActivity;
        this.activity = activity;
        list = new ArrayList<>();
    }

    /**
     * Appends without removing duplicates, so adding the same page twice shows its rows twice;
     * notifyDataSetChanged then rebinds all rows, not just the new ones.
     */
    public void addData(List<EstateDictionaryListResult.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attach to RecyclerView.
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_my_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        // Final so the click listener created below can capture this row's bean.
        final EstateDictionaryListResult.DataBean listBean = list.get(position);

        // Only the first floor image is shown. An empty image list clears the reused image view.
        if (listBean.getFloorimageList().size() != 0) {
            Glide.with(context).load(listBean.getFloorimageList().get(0).getUrl()).into(holder.houseImgIv);
        } else {
            Glide.with(context).load((String) null).into(holder.houseImgIv);
        }
        holder.estateNameTv.setText(listBean.getFloorname());
        // For example, leasecount 3 and twohouse 5 display as "出租3套 出售5套".
        holder.leaseCountTv.setText("出租" + listBean.getLeasecount() + "套 出售" + listBean.getTwohouse() + "套");
        // A price of "0" blanks the amount and puts "暂无" in the unit slot. The else branch must
        // restore "元/平" because a reused holder may still show "暂无" from an earlier row.
        if (listBean.getAverage_price().equals("0")) {
            holder.averagePriceTv.setText("");
            holder.yuanPingTv.setText("暂无");
        } else {
            holder.averagePriceTv.setText(listBean.getAverage_price());
            holder.yuanPingTv.setText("元/平");

        }
        // Type codes "1" to "4" map to a label, and any other code leaves the label empty. For
        // example, year 2005 with type "2" shows "2005年建造|商住", while type "7" shows "2005年建造|".
        String type = "";

        if (listBean.getType().equals("1")) {
            type = "住宅";
        } else if (listBean.getType().equals("2")) {
            type = "商住";
        } else if (listBean.getType().equals("3")) {
            type = "商业";
        } else if (listBean.getType().equals("4")){
            type="办公";
        }


        holder.estateYearTypeTv.setText(listBean.getYear() + "年建造|" + type);
        // A new listener is set on every bind so a reused row never keeps the bean of the row it
        // showed before.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras keys here are what the calling activity must read from the returned
                // intent. finish then hands control back to that caller.
                if (fromActivity!=null&&fromActivity.equals("choose")){
                    Intent intent=new Intent();
                    intent.putExtra("estateId",listBean.getFloorid());
                    intent.putExtra("estateName",listBean.getFloorname());
                    intent.putExtra("districtName",listBean.getDistrictname());
                    intent.putExtra("tradingName",listBean.getTradingname());
                    intent.putExtra("districtId",listBean.getDistrictid());
                    intent.putExtra("tradingId",listBean.getTradingid());
                    intent.putExtra("cityId",listBean.getCityid());
                    intent.putExtra("cityName",listBean.getCityname());
                    intent.putExtra("address",listBean.getAddress());
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();

                }else {
                    // The detail screen receives only the floorid and has to load everything else
                    // itself.
                    Intent intent = new Intent(context, EstateDictionaryDetailActivity.class);
                    intent.putExtra("floorid", listBean.getFloorid());
                    context.startActivity(intent);
                }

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
     * Wraps the shared collection-row layout and fetches every used view once, so binding only
     * sets content.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLL, houseLabelLL, userLL;
        View lineView;
        TextView estateNameTv, leaseCountTv, averagePriceTv, estateYearTypeTv, yuanPingTv;
        ImageView houseImgIv;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = (LinearLayout) itemView.findViewById(R.id.ll_house_label);
            userLL = (LinearLayout) itemView.findViewById(R.id.ll_user);
            estateNameTv = (TextView) itemView.findViewById(R.id.tv_estate_name);
            leaseCountTv = (TextView) itemView.findViewById(R.id.tv_lease_count);
            averagePriceTv = (TextView) itemView.findViewById(R.id.tv_average_price);
            yuanPingTv = (TextView) itemView.findViewById(R.id.tv_yuan_ping);
            // Gives the unit text a default before the first bind, which the price branch then
            // overrides.
            yuanPingTv.setText("元/平");
            estateYearTypeTv = (TextView) itemView.findViewById(R.id.tv_estate_year_type);
            houseImgIv = (ImageView) itemView.findViewById(R.id.iv_house_img);

            // GONE removes the label area from the layout entirely. INVISIBLE keeps the user
            // area's space, so the row height stays the same.
            houseLabelLL.setVisibility(View.GONE);
            userLL.setVisibility(View.INVISIBLE);
        }
    }


}
