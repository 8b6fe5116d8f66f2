/*
 * Connects a ChooseSiteActivity to its title, search box and list views, and sends clicks on back
 * to target.onClick with the clicked view. The back view is kept in view2131689868 so unbind can
 * detach its listener, then null the fields and the target.
 */
package com.obveren.zworld.views.activitys.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * Binds the title, search box and result list of a ChooseSiteActivity and routes back to
 * target.onClick. Each required lookup throws if its id is missing.
 */
public class ChooseSiteActivity_ViewBinding<T extends ChooseSiteActivity> implements Unbinder {
  protected T target;

  /**
   * Set only in the constructor and cleared in unbind, after its listener is removed.
   */
  private View view2131689868;

  @UiThread
  public ChooseSiteActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSiteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.EasyRecyclerView, "field 'easyRecylerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    // Repeat clicks are ignored until the first one has been handled.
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

    target.toolbarTitle = null;
    target.searchEt = null;
    target.easyRecylerView = null;

    // Removing the listener first drops its hold on target before the reference itself is cleared.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    this.target = null;
  }
}
