/*
 * RecyclerView adapter that shows each CityBean's city name in item_index_city and reports taps to
 * an optional listener with the item's position and the current list. It holds the caller's list
 * reference, so a sort done on that same list, as IndexBar does, shows after a refresh.
 */
package com.obveren.myutils.indexbar.cityindex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.myutils.R;

import java.util.List;

/**
 * 城市索引列表的 Adapter
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    private Context mContext;
    private List<CityBean> mDatas;
    private LayoutInflater mInflater;
    private OnClickListener onClickListener;

    public CityAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 替换数据
     */
    public CityAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        // A full refresh, since the new list may differ at any position or in length.
        notifyDataSetChanged();
        return this;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(mInflater.inflate(R.layout.item_index_city, parent, false));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        // The position is within mDatas; a header wrapper has already subtracted its header rows.
        final CityBean cityBean = mDatas.get(position);
        holder.tvCity.setText(cityBean.getCity());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onClickListener != null) {
                    onClickListener.onClick(position, mDatas);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
        }
    }

    /**
     * 点击城市：position 为 mDatas 中的位置
     */
    public interface OnClickListener {
        void onClick(int position, List<CityBean> mDatas);
    }
}
