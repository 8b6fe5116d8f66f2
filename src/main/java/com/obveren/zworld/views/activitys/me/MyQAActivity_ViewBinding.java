/*
 * Binds the question list, the title, a search row and its emoji-filtering input field to the
 * activity. It routes taps on the back view and on the search icon to the activity's onClick,
 * which receives the tapped view as its argument. unbind() nulls the four fields and detaches both
 * listeners. The single-argument constructor requires the content view to be set already.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the views of MyQAActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class MyQAActivity_ViewBinding<T extends MyQAActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Kept only so unbind() can detach the search icon's listener, since the activity has no field
   * for the icon.
   */
  private View ivSearchView;

  @UiThread
  public MyQAActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQAActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Like the collected-questions screen, this looks up the list under easyRecyclerView while
    // typing it as PullToRefreshRecyclerView. The view in the layout has to be that class, or the
    // cast check throws.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", PullToRefreshRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLL'", LinearLayout.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon is clickable, but the input field is not bound to any listener here.
    // Reacting to what the user types is up to the activity.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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

    target.recylerView = null;
    target.toolbarTitle = null;
    target.searchLL = null;
    target.inputSearchEt = null;

    // Both listeners are detached before the references are dropped, so a tap during teardown no
    // longer reaches the activity.
    backView.setOnClickListener(null);
    backView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
