/*
 * Fills a FindPasswordActivity's phone, code and send-code fields and sends clicks on
 * send_Verificationcode and btn_next_step to target.onClick with the tapped view. The binder keeps
 * both clickable views until unbind, which nulls the activity's fields, detaches both listeners
 * and clears target last.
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
 * Binds the phone and code fields of a FindPasswordActivity and routes the send-code and next-step
 * buttons to target.onClick. Each required lookup throws if its id is missing.
 */
public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the send_Verificationcode view, which is both an activity field and a click source.
   */
  private View view2131689916;
  /**
   * Holds btn_next_step, which is click-only and so has no field on the activity.
   */
  private View view_btn_next_step;

  @UiThread
  public FindPasswordActivity_ViewBinding(T target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inputPhonenumber = Utils.findRequiredViewAsType(source, R.id.input_phonenumber, "field 'inputPhonenumber'", ContainsEmojiEditText.class);
    target.inputVerificationcode = Utils.findRequiredViewAsType(source, R.id.input_Verificationcode, "field 'inputVerificationcode'", ContainsEmojiEditText.class);
    // The view must exist and, per castView, be a TextView; otherwise IllegalStateException is
    // thrown.
    view = Utils.findRequiredView(source, R.id.send_Verificationcode, "field 'sendVerificationcode' and method 'onClick'");
    target.sendVerificationcode = Utils.castView(view, R.id.send_Verificationcode, "field 'sendVerificationcode'", TextView.class);
    view2131689916 = view;
    // DebouncingOnClickListener drops a further click arriving in the same frame, on this or any
    // other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    view_btn_next_step = view;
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

    target.inputPhonenumber = null;
    target.inputVerificationcode = null;
    // btn_next_step has no activity field, so only the three fields set in the constructor are
    // cleared here.
    target.sendVerificationcode = null;

    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view_btn_next_step.setOnClickListener(null);
    view_btn_next_step = null;

    this.target = null;
  }
}
