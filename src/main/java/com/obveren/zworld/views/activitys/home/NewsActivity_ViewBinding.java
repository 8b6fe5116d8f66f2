/*
 * Binds NewsActivity's list, title and search input, and connects the back and search icons to its
 * single onClick. Both click views share that one handler, so onClick has to tell them apart by
 * the view passed in. The constructor needs the layout already set. unbind() reverses every step
 * and throws on a second call.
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
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

/**
 * Binds NewsActivity's views and click handlers, and unbind() releases them.
 */
public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(). It is null afterwards, which is what the guard in
   * unbind() checks.
   */
  protected T target;

  /**
   * Keeps the back view so unbind() can remove its listener.
   */
  private View view2131689868;

  /**
   * Keeps the search icon view for the same reason.
   */
  private View view2131689828;

  @UiThread
  public NewsActivity_ViewBinding(T target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view under et_input must be a ContainsEmojiEditText or a subclass. Otherwise the cast
    // step throws IllegalStateException naming the field.
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for each click target. Each result is also saved in its own field,
    // because unbind() needs them all later.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131689828 = view;
    // DebouncingOnClickListener passes a click on only while no other debounced click is still
    // pending, so quick double taps reach onClick once.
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

    target.refreshRecyclerView = null;
    target.toolbarTitle = null;
    target.inputSearchEt = null;

    // The listeners are removed before the references are dropped. Otherwise the views would keep
    // the captured activity alive.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;

    this.target = null;
  }
}
