/*
 * Wires a HelpWebActivity to its views: the constructors fill the target's title and web view
 * fields and hook the back button, and unbind reverses each step, so one binder can be unbound
 * once only.
 */
package com.obveren.zworld.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the title and web view of a HelpWebActivity (layout activity_web) and routes btn_back to
 * target.onClick(). Each required lookup throws if its id is missing.
 */
public class HelpWebActivity_ViewBinding<T extends HelpWebActivity> implements Unbinder {
  protected T target;

  private View view_btn_back;

  @UiThread
  public HelpWebActivity_ViewBinding(T target) {
    // Without an explicit root, the lookups search the activity's whole window, so its layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view_btn_back = view;
    // The anonymous listener captures target, so it keeps the activity reachable from the button
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mWebView = null;

    // Detaching the listener drops the button's reference to the target held through the anonymous
    // class.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;

    this.target = null;
  }
}
