/*
 * Binds the title, the list, a right-hand menu container and its icon to the activity. Taps on the
 * menu container and on the back view both reach the same onClick, which gets the tapped view as
 * its argument. unbind() clears four fields and two listeners, and leaves the binding unusable
 * afterwards.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * Binds the views of MyIntegralActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Holds the menu container a second time, untyped, so unbind() can detach its listener after the
   * typed field on the activity has been nulled.
   */
  private View clickMenuRightView;

  @UiThread
  public MyIntegralActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // This view is both a field and a click target. It is looked up once, cast for the field, and
    // then given the listener, so there is a single lookup for both uses.
    view = Utils.findRequiredView(source, R.id.click_menu_right, "field 'click_menu_right' and method 'onClick'");
    target.click_menu_right = Utils.castView(view, R.id.click_menu_right, "field 'click_menu_right'", LinearLayout.class);
    clickMenuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu icon is bound for display only; taps land on the container around it, not on the
    // icon itself.
    target.ivMenuRight = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_right, "field 'ivMenuRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.refreshRecyclerView = null;
    target.click_menu_right = null;
    target.ivMenuRight = null;

    // The listeners are detached before the references are dropped, so the views stop calling into
    // the activity after unbind().
    backView.setOnClickListener(null);
    backView = null;
    clickMenuRightView.setOnClickListener(null);
    clickMenuRightView = null;

    this.target = null;
  }
}
