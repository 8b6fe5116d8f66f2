/*
 * Looks up the toolbar title, the pull-to-refresh list and the back button in an activity's view
 * tree. It stores the first two in the activity's fields and sends back-button clicks to the
 * activity's onClick. All lookups happen in the constructor, so the activity's layout must already
 * be in place. unbind() then clears each field and listener in turn and can succeed only once per
 * binding.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * Binds MyNewHouseRalateApplyListActivity's views and click handlers, and unbind() releases them.
 */
public class MyNewHouseRalateApplyListActivity_ViewBinding<T extends MyNewHouseRalateApplyListActivity> implements Unbinder {
  /**
   * Kept so that unbind() can reach the activity's fields. It is set to null afterwards, which
   * marks the binding as used up.
   */
  protected T target;

  /**
   * Holds the back view found in the constructor so that unbind() can detach its listener without
   * searching the tree again.
   */
  private View view2131689868;

  @UiThread
  public MyNewHouseRalateApplyListActivity_ViewBinding(T target) {
    // Searches from the window's decor view, so this must run after the content view is set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewHouseRalateApplyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // Throws IllegalStateException, with this description in the message, if the layout has no
    // back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind() removes the listener.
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
    // A second call fails here instead of dereferencing the nulled view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.refreshRecyclerView = null;

    // Detaching first and then dropping the reference keeps the view from calling onClick on an
    // activity that has been unbound.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    this.target = null;
  }
}
