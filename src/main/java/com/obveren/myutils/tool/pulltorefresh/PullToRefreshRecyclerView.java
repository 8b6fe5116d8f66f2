/*
 * A RecyclerView that wraps the caller's adapter in WrapAdapter to add a pull-down refresh header,
 * extra header views and a load-more footer around the data rows. The refresh header is a TextView
 * whose height grows as the user drags down at the top of the list. Releasing past
 * refreshTriggerHeight sets isRefreshing and calls onRefresh; otherwise the header collapses. When
 * scrolling stops with the last row visible, onScrollStateChanged shows the footer and calls
 * onLoadMore. Callers must end each cycle with setRefreshComplete or setLoadMoreComplete, because
 * the busy flags block new triggers until then.
 */
package com.obveren.myutils.tool.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新、上拉加载更多和头部 View 的 RecyclerView。
 * <p>
 * setAdapter 传入的 Adapter 会被包装，包装后的条目顺序为：
 * 下拉刷新头（位置 0，始终存在，未下拉时高度为 0）、addHeaderView 添加的头部、数据、加载更多尾部（setLoadingMoreEnabled(true) 时）。
 * 数据 Adapter 的 onBindViewHolder 收到的是数据自身的位置；ViewHolder.getAdapterPosition() 返回包装后的位置，
 * 即数据位置 + 1 + 头部数量。
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    /**
     * View types for the wrapper's own rows. If the data adapter used these values, its rows would
     * be taken for container rows.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;
    //下拉阻尼
    private static final float DRAG_RATE = 2f;

    /**
     * Extra header views, shown in list order between the refresh header and the data.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private TextView mRefreshHeader;
    private TextView mFooterView;
    private WrapAdapter mWrapAdapter;
    private PullToRefreshListener mListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Both busy flags are set when a callback fires and cleared only by the matching complete
     * method; disabling load-more also clears isLoadingData.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingData = false;
    /**
     * 60dp in pixels. It is the release threshold and also the height the header keeps while
     * refreshing.
     */
    private int refreshTriggerHeight;
    /**
     * -1 means no touch Y has been recorded for the current gesture.
     */
    private float mLastY = -1;

    /**
     * Mirrors every change on the data adapter onto the wrapper. Range events are shifted by
     * getStartCount; for example, with two headers, an insert at data position 0 becomes wrapper
     * position 3. Moves are reported as a full change.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getStartCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getStartCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getStartCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getStartCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 3 gives a 180px trigger and a 120px footer.
        refreshTriggerHeight = (int) (60 * density);

        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setTextColor(Color.GRAY);
        mRefreshHeader.setText("下拉刷新");
        // Height 0 keeps the header's row in the list but makes it invisible. FrameLayout params
        // are used because the header is placed inside a FrameLayout container.
        mRefreshHeader.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.GRAY);
        mFooterView.setText("正在加载...");
        mFooterView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshTriggerHeight * 2 / 3));
        // The footer row exists whenever load-more is enabled, but its text stays hidden until a
        // load starts.
        mFooterView.setVisibility(GONE);
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Does nothing when the value is unchanged, avoiding a full rebind.
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // Drops any pending load. The footer row disappears on the next layout because
            // getItemCount shrinks by one.
            isLoadingData = false;
            mFooterView.setVisibility(GONE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加头部 View，排在下拉刷新头之后、数据之前
     */
    public void addHeaderView(View view) {
        // A full change is reported because a new header shifts every row after it.
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list; changing it directly sends no change notification.
     */
    public List<View> getHeaderViews() {
        return mHeaderViews;
    }

    public void removeAllHeaderViews() {
        mHeaderViews.clear();
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下拉刷新结束，收起刷新头
     */
    public void setRefreshComplete() {
        isRefreshing = false;
        mRefreshHeader.setText("下拉刷新");
        // The header collapses at once, without animation.
        setRefreshHeaderHeight(0);
    }

    /**
     * 加载更多结束，隐藏加载尾部
     */
    public void setLoadMoreComplete() {
        isLoadingData = false;
        mFooterView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // Stops the previous data adapter's changes from reaching the new wrapper.
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The observer is registered only on the new data adapter, after the wrapper is installed.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    private int getRefreshHeaderHeight() {
        return mRefreshHeader.getLayoutParams().height;
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        // Negative heights, for example from pushing the header back up, are clamped to 0.
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
    }

    /**
     * 下拉刷新头是否在列表顶部（列表已滚到顶）
     */
    private boolean isOnTop() {
        // The header's container must be attached to this list with its top at or below the top
        // padding. Once the header row scrolls off or is recycled, pulling does not engage.
        View container = (View) mRefreshHeader.getParent();
        return container != null && container.getParent() == this && container.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            // The first event seen may not be ACTION_DOWN. Starting from its own Y makes the first
            // delta zero.
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !isRefreshing && isOnTop()
                        && (deltaY > 0 || getRefreshHeaderHeight() > 0)) {
                    // Finger movement is halved. For example, a 100px drag adds 50px, so a 180px
                    // trigger needs 360px of finger travel.
                    setRefreshHeaderHeight((int) (getRefreshHeaderHeight() + deltaY / DRAG_RATE));
                    mRefreshHeader.setText(getRefreshHeaderHeight() >= refreshTriggerHeight ? "释放立即刷新" : "下拉刷新");
                    if (getRefreshHeaderHeight() > 0) {
                        // Returns before super, so the list does not also scroll while the header
                        // is being resized.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture records a fresh start point.
                mLastY = -1;
                if (pullRefreshEnabled && !isRefreshing && getRefreshHeaderHeight() > 0) {
                    if (getRefreshHeaderHeight() >= refreshTriggerHeight) {
                        isRefreshing = true;
                        // The header is held at the trigger height until setRefreshComplete
                        // collapses it.
                        setRefreshHeaderHeight(refreshTriggerHeight);
                        mRefreshHeader.setText("正在刷新...");
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Loading more starts only when scrolling is idle, no load or refresh is pending and the
        // refresh header is closed.
        if (state != SCROLL_STATE_IDLE || mListener == null || mWrapAdapter == null
                || !loadingMoreEnabled || isLoadingData || isRefreshing || getRefreshHeaderHeight() > 0) {
            return;
        }
        // findLastVisibleItemPosition needs a LinearLayoutManager or a subclass. A list with no
        // data rows never asks for more.
        if (!(getLayoutManager() instanceof LinearLayoutManager) || mWrapAdapter.adapter.getItemCount() == 0) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The last wrapper position is the footer, so seeing it means the list has reached the
        // end. For example, 1 header, 10 data rows and the footer make 13 items, and a load
        // triggers when position 12 is visible.
        if (lastVisible >= mWrapAdapter.getItemCount() - 1) {
            isLoadingData = true;
            mFooterView.setVisibility(VISIBLE);
            mListener.onLoadMore();
        }
    }

    /**
     * 放置下拉刷新头、头部 View、加载尾部的容器
     */
    private static class ContainerHolder extends ViewHolder {
        /**
         * The instanceof check on this holder is what separates wrapper rows from data rows in
         * binding and in the lifecycle callbacks.
         */
        ContainerHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * 数据之前的条目数：下拉刷新头 + 头部 View
         */
        int getStartCount() {
            // For example, two header views give 3.
            return 1 + mHeaderViews.size();
        }

        private boolean isFooter(int position) {
            // The footer is the last position only while load-more is enabled.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return getStartCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the refresh header, even with pull refresh disabled; it then
            // just stays at height 0.
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getStartCount()) {
                return TYPE_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Data rows keep the data adapter's own view types, looked up with the shifted
            // position.
            return adapter.getItemViewType(position - getStartCount());
        }

        @Override
        public long getItemId(int position) {
            int adjPosition = position - getStartCount();
            // Container rows have no ID. For example, with a start count of 3, position 3 asks the
            // data adapter for ID 0.
            if (position >= getStartCount() && adjPosition < adapter.getItemCount()) {
                return adapter.getItemId(adjPosition);
            }
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All three container types share one FrameLayout holder. The content is chosen at
            // bind time, so a recycled container can hold any of them.
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                FrameLayout container = new FrameLayout(parent.getContext());
                container.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ContainerHolder(container);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Binding with an empty payload list does a full bind through the three-argument
            // method.
            onBindViewHolder(holder, position, new ArrayList<Object>());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder instanceof ContainerHolder) {
                View content;
                // For example, with a start count of 3: position 0 is the refresh header,
                // positions 1 and 2 are header views 0 and 1, and any later container position is
                // the footer.
                if (position == 0) {
                    content = mRefreshHeader;
                } else if (position < getStartCount()) {
                    content = mHeaderViews.get(position - 1);
                } else {
                    content = mFooterView;
                }
                putInto((FrameLayout) holder.itemView, content);
                return;
            }
            // The data adapter receives its own position, not the wrapper's.
            adapter.onBindViewHolder(holder, position - getStartCount(), payloads);
        }

        /**
         * 把头部/尾部 View 移入这个容器（同一个 View 只能有一个父容器）
         */
        private void putInto(FrameLayout container, View content) {
            if (content.getParent() == container) {
                return;
            }
            // Clears whatever this container showed before, for example the footer from an earlier
            // bind.
            container.removeAllViews();
            // A View can have only one parent, and addView throws if it already has one. So the
            // content is first taken out of the container that held it before.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            // Default params are applied only when none are set. The refresh header and the footer
            // keep their explicit heights.
            if (content.getLayoutParams() == null) {
                content.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            container.addView(content);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Container holders are not passed on because the data adapter did not create them;
            // data holders get their lifecycle callbacks as usual.
            if (!(holder instanceof ContainerHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof ContainerHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof ContainerHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }
    }
}
