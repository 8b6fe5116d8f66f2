/*
 * Binds SystemQAFragment's search row, list and container from its root view and routes clicks on
 * the search row and the release-question button to the fragment's onClick. The search row is both
 * a field and a click source, so one lookup feeds both. unbind() clears the three fields, detaches
 * both listeners and finally drops the target.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * Binds SystemQAFragment's views and click handlers, and unbind() releases them.
 */
public class SystemQAFragment_ViewBinding<T extends SystemQAFragment> implements Unbinder {
  protected T target;

  private View view_ll_search;

  private View view_iv_release_question;

  @UiThread
  public SystemQAFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a failure message covers both uses;
    // castView then checks that the same view is a LinearLayout before the listener is added.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'searchLL' and method 'onClick'");
    target.searchLL = Utils.castView(view, R.id.ll_search, "field 'searchLL'", LinearLayout.class);
    view_ll_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", PullToRefreshRecyclerView.class);
    // This cast requires the view under ll_container to be a RelativeLayout in this fragment's
    // layout; any other class throws.
    target.containerLL = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_release_question, "method 'onClick'");
    view_iv_release_question = view;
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

    target.searchLL = null;
    target.recylerView = null;
    target.containerLL = null;

    view_ll_search.setOnClickListener(null);
    view_ll_search = null;
    view_iv_release_question.setOnClickListener(null);
    view_iv_release_question = null;

    this.target = null;
  }
}
