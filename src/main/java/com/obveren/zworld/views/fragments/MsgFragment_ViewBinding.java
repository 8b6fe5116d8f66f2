/*
 * Connects a MsgFragment to its inflated layout. The constructor finds each view in source. It
 * stores the two labels and two underlines in the target's fields, and keeps the three clickable
 * containers in its own fields so unbind can reach them later. A click on any container goes to
 * the same target.onClick, which receives the clicked view and must tell the containers apart
 * itself. unbind must follow the constructor and undoes it: it nulls the target's view fields,
 * detaches the listeners and clears target.
 */
package com.obveren.zworld.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the two tab labels and underlines of a MsgFragment and routes the tabs and the add button
 * to target.onClick. Each required lookup throws if its id is missing.
 */
public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener, since the fragment has no field for these
   * containers.
   */
  private View view_ll_msg_container;
  private View view_ll_friend_container;
  private View view_ll_add;

  @UiThread
  public MsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'msgTv'", TextView.class);
    target.msgUnderline = Utils.findRequiredView(source, R.id.underline_view_msg, "field 'msgUnderline'");
    target.friendTv = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'friendTv'", TextView.class);
    target.friendUnderline = Utils.findRequiredView(source, R.id.underline_view_friend, "field 'friendUnderline'");
    view = Utils.findRequiredView(source, R.id.ll_msg_container, "method 'onClick'");
    view_ll_msg_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the container that was clicked, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_container, "method 'onClick'");
    view_ll_friend_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    view_ll_add = view;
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

    target.msgTv = null;
    target.msgUnderline = null;
    target.friendTv = null;
    target.friendUnderline = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the fragment reachable.
    view_ll_msg_container.setOnClickListener(null);
    view_ll_msg_container = null;
    view_ll_friend_container.setOnClickListener(null);
    view_ll_friend_container = null;
    view_ll_add.setOnClickListener(null);
    view_ll_add = null;

    this.target = null;
  }
}
