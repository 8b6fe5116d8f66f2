// Small working replacement for hellosliu's EasyRecylerView (com.hellosliu.easyrecyclerview, not
// served by any registry), written from its callers: a support RecyclerView with an empty view.
package com.hellosliu.easyrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView. showEmptyView(view) puts the given view in the list's place in its parent and
 * hides the list; as soon as the adapter has items again the list comes back and the empty view
 * goes.
 */
public class EasyRecylerView extends RecyclerView {

    private View emptyView;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public EasyRecylerView(Context context) {
        super(context);
    }

    public EasyRecylerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyRecylerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
    }

    /**
     * Shows emptyView instead of the list. A view without a parent is added to the list's parent,
     * right after the list and with the list's layout params.
     */
    public void showEmptyView(View emptyView) {
        if (emptyView == null) {
            return;
        }
        if (this.emptyView != null && this.emptyView != emptyView) {
            this.emptyView.setVisibility(View.GONE);
        }
        this.emptyView = emptyView;
        if (emptyView.getParent() == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.addView(emptyView, parent.indexOfChild(this) + 1, getLayoutParams());
        }
        emptyView.setVisibility(View.VISIBLE);
        setVisibility(View.GONE);
    }

    private void checkEmpty() {
        Adapter adapter = getAdapter();
        if (emptyView != null && adapter != null && adapter.getItemCount() > 0
                && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }
}
