/*
 * Fills six view fields of a SetMatchingItemActivity and sends clicks on toolbar_title_right and
 * back to target.onClick, passing the tapped view so onClick can tell them apart. Only those two
 * clickable views are kept in the binder, for unbind to detach. Build it on the UI thread after
 * the layout is set; unbind may run once.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the views of SetMatchingItemActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class SetMatchingItemActivity_ViewBinding<T extends SetMatchingItemActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View toolbarTitleRightView;

  @UiThread
  public SetMatchingItemActivity_ViewBinding(T target) {
    // With only a target, the window's decor view is searched, so the activity's content view has
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMatchingItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the click; the description names both roles so a
    // missing id reports each.
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight' and method 'onClick'");
    target.toolbarTitleRight = Utils.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    toolbarTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four item icons are only stored on the activity; none gets a listener, so unbind just
    // nulls them.
    target.iv_tradingItem = Utils.findRequiredViewAsType(source, R.id.iv_tradingItem, "field 'iv_tradingItem'", ImageView.class);
    target.iv_typeItem = Utils.findRequiredViewAsType(source, R.id.iv_typeItem, "field 'iv_typeItem'", ImageView.class);
    target.iv_areaItem = Utils.findRequiredViewAsType(source, R.id.iv_areaItem, "field 'iv_areaItem'", ImageView.class);
    target.iv_priceItem = Utils.findRequiredViewAsType(source, R.id.iv_priceItem, "field 'iv_priceItem'", ImageView.class);
    // back is click-only, so backView is the only place this view is kept.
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
    target.toolbarTitleRight = null;
    target.iv_tradingItem = null;
    target.iv_typeItem = null;
    target.iv_areaItem = null;
    target.iv_priceItem = null;

    // Each listener goes before its reference, so a view that outlives this binder no longer
    // points at the activity through it.
    backView.setOnClickListener(null);
    backView = null;
    toolbarTitleRightView.setOnClickListener(null);
    toolbarTitleRightView = null;

    this.target = null;
  }
}
