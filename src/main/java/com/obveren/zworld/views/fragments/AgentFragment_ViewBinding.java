/*
 * Stores an AgentFragment's list, search box and loading overlay views on the fragment and wires
 * two click-only views, iv_search and toolbar_menu_right, to target.onClick. The binder keeps
 * those two views until unbind detaches them. source must be the fragment's root view, as there is
 * no window fallback.
 */
package com.obveren.zworld.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the list, search box and loading overlay of an AgentFragment, and routes the search icon
 * and the nearby button to target.onClick. Each required lookup throws if its id is missing.
 */
public class AgentFragment_ViewBinding<T extends AgentFragment> implements Unbinder {
  protected T target;

  /**
   * view2131689828 holds the iv_search view, kept only to detach its listener.
   */
  private View view2131689828;
  /**
   * view2131689870 holds the toolbar_menu_right view for the same reason.
   */
  private View view2131689870;

  @UiThread
  public AgentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list must be a PullToRefreshRecyclerView and the input a ContainsEmojiEditText, or
    // binding throws IllegalStateException.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ContainsEmojiEditText.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    // iv_search has no fragment field; its clicks reach onClick with the view as p0.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_menu_right also goes to the shared onClick, which must check p0's id to tell the two
    // apart.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_right, "method 'onClick'");
    view2131689870 = view;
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

    // Only the four stored fields are nulled; the two click-only views are released below.
    target.refreshRecyclerView = null;
    target.etInput = null;
    target.iv_loading = null;
    target.rl_dialog = null;

    // Removing the listener drops the view's hold on the fragment through the captured target.
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;

    this.target = null;
  }
}
