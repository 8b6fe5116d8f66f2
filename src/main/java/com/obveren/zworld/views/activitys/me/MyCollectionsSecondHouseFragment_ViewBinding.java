/*
 * Connects the fragment's pull-to-refresh list field to its view in the inflated layout and clears
 * that field on unbind. Unbinding works once per binder.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

public class MyCollectionsSecondHouseFragment_ViewBinding<T extends MyCollectionsSecondHouseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectionsSecondHouseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if that view is not a
    // PullToRefreshRecyclerView.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshRecyclerView = null;

    this.target = null;
  }
}
