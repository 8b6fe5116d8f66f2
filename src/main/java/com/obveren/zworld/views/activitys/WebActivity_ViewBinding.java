/*
 * Connects a WebActivity to five of its views by assigning them to target fields in the
 * constructor and nulling them in unbind. No click listeners are set here, so unbind has none to
 * remove.
 */
package com.obveren.zworld.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the title bar, share button and web view of a WebActivity (layout activity_web). Each
 * required lookup throws if its id is missing.
 */
public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Searches the activity's whole window, so it needs the content view to be set first.
   */
  @UiThread
  public WebActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup also fails when the view found is not of the named class, for example when
    // toolbar_title is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.click_menu_right = Utils.findRequiredViewAsType(source, R.id.click_menu_right, "field 'click_menu_right'", LinearLayout.class);
    target.toolbar_menu_right = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_right, "field 'toolbar_menu_right'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced elsewhere.
    target.toolbarTitle = null;
    target.webView = null;
    target.click_menu_right = null;
    target.toolbar_menu_right = null;
    target.back = null;

    this.target = null;
  }
}
