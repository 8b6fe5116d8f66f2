/*
 * Binds the search input and the pull-to-refresh list of SearchAllUsersActivity, and sends clicks
 * on the right toolbar item and the search icon to the activity's onClick. This binding has no
 * back button, so it ties only those two views to clicks, and onClick has to tell them apart by
 * the view it receives. Lookups run once in the constructor. unbind() reverses them and throws if
 * called twice.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

/**
 * Binds SearchAllUsersActivity's views and click handlers, and unbind() releases them.
 */
public class SearchAllUsersActivity_ViewBinding<T extends SearchAllUsersActivity> implements Unbinder {
  /**
   * Held until unbind(), then cleared so that a later call can be detected.
   */
  protected T target;

  /**
   * Holds the toolbar_title_right view for listener removal.
   */
  private View view2131690029;

  /**
   * Holds the iv_search view for listener removal.
   */
  private View view2131689828;

  @UiThread
  public SearchAllUsersActivity_ViewBinding(T target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllUsersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // et_input_search must be a ContainsEmojiEditText or a subclass, or the cast check throws.
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // The description string becomes part of the exception message if toolbar_title_right is
    // missing.
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "method 'onClick'");
    view2131690029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131689828 = view;
    // The debouncing listener forwards only the first of rapid taps to onClick.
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

    target.inputSearchEt = null;
    target.refreshRecyclerView = null;

    // Listeners are cleared before the references are dropped so the views no longer hold the
    // captured activity.
    view2131690029.setOnClickListener(null);
    view2131690029 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;

    this.target = null;
  }
}
