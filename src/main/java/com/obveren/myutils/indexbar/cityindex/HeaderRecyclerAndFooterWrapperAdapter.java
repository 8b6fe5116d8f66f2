/*
 * Adapter that puts header rows before the rows of a wrapped adapter and shifts every position by
 * the header count. Headers are added by setHeaderView, use their layout id as view type, are
 * inflated as ViewHolder and bound by the subclass's onBindHeaderHolder; all other positions go to
 * the inner adapter with the headers subtracted. An observer on the inner adapter forwards its
 * change notices with the same shift.
 */
package com.obveren.myutils.indexbar.cityindex;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 给 Adapter 加上头部的包装 Adapter：setHeaderView(layoutId, data) 添加的头部排在数据之前，
 * 头部的内容由 onBindHeaderHolder 绑定。数据 Adapter 收到的是数据自身的位置。
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<Integer> mHeaderLayoutIds = new ArrayList<>();
    private final List<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Range notices are shifted by the header count at the time of the notice; moves fall back
        // to a full refresh.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with 2 headers, a change at inner position 3 is reported at position 5.
                notifyItemRangeChanged(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加一个头部，layoutId 为头部布局，data 在绑定时传给 onBindHeaderHolder
     */
    public void setHeaderView(int layoutId, Object data) {
        mHeaderLayoutIds.add(layoutId);
        mHeaderDatas.add(data);
        // Headers are only appended; each call adds one row and refreshes the whole list.
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return mHeaderLayoutIds.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // 头部以布局 id 作为类型
            return mHeaderLayoutIds.get(position);
        }
        // Example: with 2 headers, position 5 asks the inner adapter for the type of its item 3.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type equal to a header layout id is built as a header, so the inner adapter's
        // view types must not coincide with those ids.
        if (mHeaderLayoutIds.contains(viewType)) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // The holder was built by onCreateViewHolder from the header layout id, hence the
            // ViewHolder cast.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayoutIds.get(position), mHeaderDatas.get(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    /**
     * 绑定头部
     *
     * @param headerPos 头部的位置
     * @param layoutId  头部布局
     * @param o         setHeaderView 传入的数据
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    @Override
    public int getItemCount() {
        // Example: 2 headers and 10 inner items give 12 rows.
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
