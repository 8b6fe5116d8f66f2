/*
 * Binds the invite list screen: title, list, invite count, a container, and two filter rows for
 * type and area. Each filter row has a label, an icon and a tappable container. Only the two
 * containers and the back view get listeners, and all three forward to the activity's single
 * onClick. unbind() nulls the ten fields and detaches the three listeners.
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
 * Binds the views of MyInvitedFriendActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class MyInvitedFriendActivity_ViewBinding<T extends MyInvitedFriendActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Together with llTypeView, this duplicates a clickable container that is also exposed as a
   * typed field. The copy is kept so the listener can still be removed after the field is cleared.
   */
  private View llAreaView;

  private View llTypeView;

  @UiThread
  public MyInvitedFriendActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitedFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
    // The type filter's label and icon are bound just above as plain fields. Only this enclosing
    // row receives taps, so a tap on the label or the icon is handled by the row.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'typeLL' and method 'onClick'");
    target.typeLL = Utils.castView(view, R.id.ll_type, "field 'typeLL'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields for the invite count and a container. The binding attaches no listener
    // to either.
    target.tv_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tv_invite_num'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'areaIv'", ImageView.class);
    // The area filter is wired the same way as the type filter: one lookup, a cast for the field,
    // then the listener.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'areaLL' and method 'onClick'");
    target.areaLL = Utils.castView(view, R.id.ll_area, "field 'areaLL'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the activity. It exists here only to forward taps.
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
    target.typeTv = null;
    target.typeIv = null;
    target.typeLL = null;
    target.tv_invite_num = null;
    target.ll_container = null;
    target.areaTv = null;
    target.areaIv = null;
    target.areaLL = null;

    // Listeners are removed in a different order from the one in which they were set. Since each
    // removal is independent, the order does not matter.
    backView.setOnClickListener(null);
    backView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;

    this.target = null;
  }
}
