/*
 * Fills a MainActivity's tab bar and publish button fields from a view tree, and unbind nulls both
 * fields and the target again, so a second unbind throws instead of silently passing.
 */
package com.obveren.zworld.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obveren.zworld.R;

/**
 * Binds the bottom tab bar and the publish button of a MainActivity. Each required lookup throws
 * if its id is missing.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target) {
    // The single-argument form looks the views up in the activity's decor view, so setContentView
    // must have run before.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.btn_floating, "field 'publishBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of each unbind, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.publishBtn = null;

    this.target = null;
  }
}
