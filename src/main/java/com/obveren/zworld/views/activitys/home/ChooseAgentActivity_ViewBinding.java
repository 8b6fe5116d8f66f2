/*
 * Binds ChooseAgentActivity's agent container and title, and makes the back view call onClick. The
 * constructor must run first, and unbind() then nulls the fields and detaches the listener exactly
 * once.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds ChooseAgentActivity's views and click handlers, and unbind() releases them.
 */
public class ChooseAgentActivity_ViewBinding<T extends ChooseAgentActivity> implements Unbinder {
  protected T target;

  private View view2131689868;

  @UiThread
  public ChooseAgentActivity_ViewBinding(T target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAgentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The agent container must exist in the layout and be a LinearLayout, or construction throws.
    target.ll_add_agent_container = Utils.findRequiredViewAsType(source, R.id.ll_add_agent_container, "field 'll_add_agent_container'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call reaches the captured final target, so the listener keeps the activity alive
        // until unbind() clears it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_add_agent_container = null;
    target.toolbarTitle = null;

    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    this.target = null;
  }
}
