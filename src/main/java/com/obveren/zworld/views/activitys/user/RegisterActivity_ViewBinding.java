/*
 * Fills seven view fields of a RegisterActivity and attaches debounced listeners to five views,
 * every one calling target.onClick with the tapped view. Three of the clickable views are also
 * activity fields; back and tv_disclaime_rstatement exist only in this binder. unbind nulls the
 * seven fields, detaches all five listeners and clears target, so it can run only once.
 */
package com.obveren.zworld.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the fields, buttons and agreement box of a RegisterActivity and routes its five clicks to
 * target.onClick. Each required lookup throws if its id is missing.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds send_Verificationcode; the name is kept as it stands and only unbind reads it.
   */
  private View view2131689916;
  /**
   * Each of these holds one clickable view solely so unbind can remove its listener.
   */
  private View view_btn_register;
  private View view_iv_select_agreement;
  /**
   * Holds the back view, again only for unbind.
   */
  private View view2131689868;
  private View view_tv_disclaime_rstatement;

  @UiThread
  public RegisterActivity_ViewBinding(T target) {
    // The decor view is searched, so the activity's layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The three text inputs must each be a ContainsEmojiEditText, else IllegalStateException.
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", ContainsEmojiEditText.class);
    target.input_Verificationcode = Utils.findRequiredViewAsType(source, R.id.input_Verificationcode, "field 'input_Verificationcode'", ContainsEmojiEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ContainsEmojiEditText.class);
    // One lookup feeds both the sendVerificationcode field and the click; castView requires a
    // TextView.
    view = Utils.findRequiredView(source, R.id.send_Verificationcode, "field 'sendVerificationcode' and method 'onClick'");
    target.sendVerificationcode = Utils.castView(view, R.id.send_Verificationcode, "field 'sendVerificationcode'", TextView.class);
    view2131689916 = view;
    // Five separate listeners share the debounce of DebouncingOnClickListener, so two quick taps
    // on different views in the same frame produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_register is cast to TextView and kept on the activity as well as clicked.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", TextView.class);
    view_btn_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbarTitle gets no listener; the lookups are independent, so its place between clickable
    // views does not matter.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The agreement view is cast to ImageView; the field name agreementIv differs from its id
    // iv_select_agreement.
    view = Utils.findRequiredView(source, R.id.iv_select_agreement, "field 'agreementIv' and method 'onClick'");
    target.agreementIv = Utils.castView(view, R.id.iv_select_agreement, "field 'agreementIv'", ImageView.class);
    view_iv_select_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and tv_disclaime_rstatement are click-only and never reach the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disclaime_rstatement, "method 'onClick'");
    view_tv_disclaime_rstatement = view;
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

    // All seven fields set in the constructor are cleared, so the activity holds no views after
    // unbind.
    target.phonenumber = null;
    target.input_Verificationcode = null;
    target.password = null;
    target.sendVerificationcode = null;
    target.btn_register = null;
    target.toolbarTitle = null;
    target.agreementIv = null;

    // Each of the five listeners is removed before its reference is dropped; any one left would
    // keep target reachable through that view.
    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view_btn_register.setOnClickListener(null);
    view_btn_register = null;
    view_iv_select_agreement.setOnClickListener(null);
    view_iv_select_agreement = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view_tv_disclaime_rstatement.setOnClickListener(null);
    view_tv_disclaime_rstatement = null;

    this.target = null;
  }
}
