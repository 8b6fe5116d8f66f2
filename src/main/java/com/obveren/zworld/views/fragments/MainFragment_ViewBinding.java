/*
 * Binds MainFragment's view fields by looking up required views by id under the given root, and
 * clears them in unbind. The constructor needs the inflated layout, and a lookup fails if an id is
 * missing or its view has another type. unbind works once; a second call throws
 * IllegalStateException because target has been set to null.
 */
package com.obveren.zworld.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // addressLL is bound to the view with id back, not an address id.
    target.addressLL = Utils.findRequiredViewAsType(source, R.id.back, "field 'addressLL'", LinearLayout.class);
    target.currentCityTv = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'currentCityTv'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLL'", LinearLayout.class);
    target.msgRL = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'msgRL'", RelativeLayout.class);
    target.msg_unread_view = Utils.findRequiredViewAsType(source, R.id.msg_unread_view, "field 'msg_unread_view'", TextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressLL = null;
    target.currentCityTv = null;
    target.searchLL = null;
    target.msgRL = null;
    target.msg_unread_view = null;
    target.refreshRecyclerView = null;

    // Nulling target marks the binding cleared, which the check at the top of unbind relies on.
    this.target = null;
  }
}
