/*
 * Shows estate dictionary rows with an image, name, rental and sale counts, average price, build
 * year and type, plus a check icon driven by each bean's chosen flag. It owns the list of beans:
 * callers add, clear or replace rows through its methods, or change beans in place through
 * getList. Each of addData, clear and setPositionData calls notifyDataSetChanged, so all rows
 * rebind and each row's click handler gets a fresh position. Row taps go, with the holder and
 * position, to the one listener set through onItemClick.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.result.me.EstateDictionaryListResult;

import java.util.ArrayList;
import java.util.List;

public class ChooseMainEstateDictionaryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EstateDictionaryListResult.DataBean> list;
    private ItemOnClickListener itemOnClickListener;

    public ChooseMainEstateDictionaryAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Appends after the existing rows; load-more relies on this to grow the list page by page.
     */
    public void addData(List<EstateDictionaryListResult.DataBean> addList) {
        list.addAll(addList);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setPositionData(EstateDictionaryListResult.DataBean listBean, int position) {
        list.set(position, listBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; the activity reads and toggles beans through it.
     */
    public List<EstateDictionaryListResult.DataBean> getList() {
        return list;
    }

    public void setList(List<EstateDictionaryListResult.DataBean> list) {
        this.list = list;
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before any row is clicked, since the row handler calls the listener without a
     * check.
     */
    public void onItemClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_choose_main_estate, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final ClosingRecordViewHolder holder = (ClosingRecordViewHolder) holders;
        EstateDictionaryListResult.DataBean listBean = list.get(position);
        // Only the first image is shown. Loading a null model makes Glide clear the view, so a
        // recycled row does not keep the previous estate's image.
        if (listBean.getFloorimageList().size() != 0) {
            Glide.with(context).load(listBean.getFloorimageList().get(0).getUrl()).into(holder.houseImgIv);
        } else {
            Glide.with(context).load((String) null).into(holder.houseImgIv);
        }
        holder.estateNameTv.setText(listBean.getFloorname());
        holder.leaseCountTv.setText("出租" + listBean.getLeasecount() + "套 出售" + listBean.getTwohouse() + "套");
        // A price of exactly "0" blanks the number and shows "暂无" in place of the unit; any other
        // string is shown as it is, followed by "元/平".
        if (listBean.getAverage_price().equals("0")) {
            holder.averagePriceTv.setText("");
            holder.yuanPingTv.setText("暂无");
        } else {
            holder.averagePriceTv.setText(listBean.getAverage_price());
            holder.yuanPingTv.setText("元/平");
        }
        // Type codes "1" to "4" map to labels, as in the estate dictionary. Any other code leaves the text after "|" empty.
        String type = "";
        if (listBean.getType().equals("1")) {
            type = "住宅";
        } else if (listBean.getType().equals("2")) {
            type = "商住";
        } else if (listBean.getType().equals("3")) {
            type = "商业";
        } else if (listBean.getType().equals("4")) {
            type = "办公";
        }
        holder.estateYearTypeTv.setText(listBean.getYear() + "年建造" + "|" + type);
        // The icon is set in both branches because holders are reused across rows.
        if (listBean.isChooseType()) {
            holder.chooseTypeIv.setImageResource(R.mipmap.choice_y3x);
        } else {
            holder.chooseTypeIv.setImageResource(R.mipmap.choice_n3x);
        }

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, which stays correct because every data
                // change rebinds all rows.
                itemOnClickListener.itemOnClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated item and keeps them for each later bind.
     */
    class ClosingRecordViewHolder extends RecyclerView.ViewHolder {
        TextView estateNameTv;
        TextView leaseCountTv;
        TextView averagePriceTv;
        TextView yuanPingTv;
        TextView estateYearTypeTv;
        ImageView chooseTypeIv;
        LinearLayout userLL;
        LinearLayout houseLabelLL;
        ImageView houseImgIv;
        LinearLayout itemLL;
        View lineView;

        public ClosingRecordViewHolder(View itemView) {
            super(itemView);
            itemLL = itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.lineView);
            houseLabelLL = itemView.findViewById(R.id.ll_house_label);
            userLL = itemView.findViewById(R.id.ll_user);
            estateNameTv = itemView.findViewById(R.id.tv_estate_name);
            leaseCountTv = itemView.findViewById(R.id.tv_lease_count);
            averagePriceTv = itemView.findViewById(R.id.tv_average_price);
            yuanPingTv = itemView.findViewById(R.id.tv_yuan_ping);
            // Default unit text, which every bind overwrites.
            yuanPingTv.setText("元/平");
            estateYearTypeTv = itemView.findViewById(R.id.tv_estate_year_type);
            chooseTypeIv = itemView.findViewById(R.id.iv_choose_type);
            houseImgIv = itemView.findViewById(R.id.iv_house_img);
            // The label row is removed from the layout, while the user row stays invisible and
            // keeps its space.
            houseLabelLL.setVisibility(View.GONE);
            userLL.setVisibility(View.INVISIBLE);
        }
    }

    public interface ItemOnClickListener {
        void itemOnClick(ClosingRecordViewHolder holder, int position);
    }
}
