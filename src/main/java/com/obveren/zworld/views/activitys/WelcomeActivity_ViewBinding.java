/*
 * Fills a WelcomeActivity's countdown text field from a view tree; unbind nulls that field and the
 * target, after which a second unbind throws.
 */
package com.obveren.zworld.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the countdown text of a WelcomeActivity. The lookup throws if its id is missing.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target) {
    // The lookup searches the window's decor view, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_timer = null;

    this.target = null;
  }
}
