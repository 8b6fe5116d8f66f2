/*
 * Fills the phone, password and register fields of a LoginActivity and attaches one debounced
 * listener each to four views, all calling target.onClick with the tapped view. Three of those
 * views are click-only and live only in this binder's fields, which unbind uses to detach every
 * listener. Build it on the UI thread after the layout exists; unbind may run once.
 */
package com.obveren.zworld.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the phone and password fields of a LoginActivity and routes back, forget-password, login
 * and register to target.onClick. Each required lookup throws if its id is missing.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * tv_register_immediately is held here and on the activity, since it is both a field and a click
   * source.
   */
  private View view_tv_register_immediately;
  /**
   * Holds the back view; the name is kept as it stands, and only unbind reads it.
   */
  private View view2131689868;
  /**
   * Click-only views: the activity never receives them.
   */
  private View view_tv_forget_password;
  private View view_btn_login;

  @UiThread
  public LoginActivity_ViewBinding(T target) {
    // Falls back to the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both inputs must be ContainsEmojiEditText views, or findRequiredViewAsType throws.
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", ContainsEmojiEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_immediately, "field 'tv_register_immediately' and method 'onClick'");
    target.tv_register_immediately = Utils.castView(view, R.id.tv_register_immediately, "field 'tv_register_immediately'", TextView.class);
    view_tv_register_immediately = view;
    // The listener captures the final target parameter; removing it in unbind is what frees the
    // activity from this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back only triggers onClick, so the description mentions the method and no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like back, tv_forget_password is wired for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view_tv_forget_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_login also goes to target.onClick, so onClick must tell it apart from the other three by
    // p0's id.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view_btn_login = view;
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

    // Only the three views stored on the activity are nulled; back, tv_forget_password and
    // btn_login live only in this binder.
    target.phonenumber = null;
    target.password = null;
    target.tv_register_immediately = null;

    // Listener removal must precede nulling each reference, or the view would keep calling into a
    // released activity.
    view_tv_register_immediately.setOnClickListener(null);
    view_tv_register_immediately = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view_tv_forget_password.setOnClickListener(null);
    view_tv_forget_password = null;
    view_btn_login.setOnClickListener(null);
    view_btn_login = null;

    this.target = null;
  }
}
