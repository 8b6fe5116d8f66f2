/*
 * Ties a SearchNearbyAgentActivity's layout to its fields for the life of the screen. The
 * constructor fills the fields and installs listeners, and unbind() undoes both, so the calls must
 * come in that order. Until unbind() runs, the anonymous listeners hold the activity and so keep
 * it reachable from its views.
 */
package com.obveren.zworld.views.activitys.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * Binds the agent list, container and search text of a SearchNearbyAgentActivity and routes back
 * and the search row to target.onClick. Each required lookup throws if its id is missing.
 */
public class SearchNearbyAgentActivity_ViewBinding<T extends SearchNearbyAgentActivity> implements Unbinder {
  /**
   * Null after unbind(), which is how a repeat call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind() can clear its listener without a second lookup.
   */
  private View view2131689868;
  private View view_ll_search_layout;

  @UiThread
  public SearchNearbyAgentActivity_ViewBinding(T target) {
    // Looks up ids in the whole window, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNearbyAgentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list field comes from the easyRecyclerView id and must be a PullToRefreshRecyclerView,
    // or the cast fails with the field name in the message.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", PullToRefreshRecyclerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both rows share one onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'onClick'");
    view_ll_search_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected even while the activity object is still
    // referenced.
    target.recylerView = null;
    target.ll_container = null;
    target.inputSearchEt = null;

    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view_ll_search_layout.setOnClickListener(null);
    view_ll_search_layout = null;

    this.target = null;
  }
}
