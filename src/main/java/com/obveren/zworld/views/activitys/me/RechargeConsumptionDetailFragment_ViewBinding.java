/*
 * Binds the fragment's pull-to-refresh list for ButterKnife: the constructor finds the view by id
 * and fails if it is missing or of the wrong type. unbind clears that field and the target, and a
 * second unbind throws.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

public class RechargeConsumptionDetailFragment_ViewBinding<T extends RechargeConsumptionDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeConsumptionDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshRecyclerView = null;

    this.target = null;
  }
}
