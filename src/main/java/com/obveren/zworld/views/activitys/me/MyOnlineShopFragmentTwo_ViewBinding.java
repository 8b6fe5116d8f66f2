/*
 * Finds a pull-to-refresh list and a container under the given root view, stores them on the
 * fragment, and clears them again in unbind(). No click handling is bound. The view passed in must
 * hold both ids.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * Binds the views of MyOnlineShopFragmentTwo's layout to the fragment's fields, and clears them
 * again on unbind.
 */
public class MyOnlineShopFragmentTwo_ViewBinding<T extends MyOnlineShopFragmentTwo> implements Unbinder {
  protected T target;

  /**
   * There is no one-argument form: a fragment has no window, so the inflated root has to be passed
   * in explicitly.
   */
  @UiThread
  public MyOnlineShopFragmentTwo_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This throws when called twice, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshRecyclerView = null;
    target.ll_container = null;


    this.target = null;
  }
}
