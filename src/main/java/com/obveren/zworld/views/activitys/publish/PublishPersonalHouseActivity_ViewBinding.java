/*
 * Binds the views of PublishPersonalHouseActivity's layout into the activity's fields and sends
 * clicks from seven views to its onClick(View), then undoes both in unbind. The constructor looks
 * up every view under the given source root and casts it to the field's type. The views that get a
 * click listener are also kept in private fields so that unbind can detach those listeners later.
 * unbind clears the activity's fields, detaches the listeners and then drops the target, so a
 * second call throws IllegalStateException.
 */
package com.obveren.zworld.views.activitys.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

public class PublishPersonalHouseActivity_ViewBinding<T extends PublishPersonalHouseActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set to null at the end of unbind, and unbind
   * uses that null to tell that the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one view that was given a click listener in the constructor, so
   * that unbind can remove that listener and release the view.
   */
  private View view2131689916;

  private View view2131689868;

  private View view2131689693;

  private View view2131690097;

  private View view2131689756;

  private View view2131690099;

  private View view2131690063;

  @UiThread
  public PublishPersonalHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edInputPrice = Utils.findRequiredViewAsType(source, R.id.ed_input_price, "field 'edInputPrice'", ContainsEmojiEditText.class);
    target.edInputUserName = Utils.findRequiredViewAsType(source, R.id.et_input_user_name, "field 'edInputUserName'", ContainsEmojiEditText.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", ContainsEmojiEditText.class);
    target.input_Verificationcode = Utils.findRequiredViewAsType(source, R.id.input_Verificationcode, "field 'input_Verificationcode'", ContainsEmojiEditText.class);
    // send_Verificationcode is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.send_Verificationcode, "field 'sendVerificationcode' and method 'onClick'");
    target.sendVerificationcode = Utils.castView(view, R.id.send_Verificationcode, "field 'sendVerificationcode'", TextView.class);
    view2131689916 = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before the
    // earlier one has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity's single onClick can branch on the
        // view's id.
        target.onClick(p0);
      }
    });
    target.chooseTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'chooseTypeTv'", TextView.class);
    target.chooseEstateTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_estate, "field 'chooseEstateTv'", TextView.class);
    target.tradingTv = Utils.findRequiredViewAsType(source, R.id.tv_trading, "field 'tradingTv'", TextView.class);
    target.verifyCodeLL = Utils.findRequiredViewAsType(source, R.id.ll_input_verify_code, "field 'verifyCodeLL'", LinearLayout.class);
    target.chooseConfigureTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_configure, "field 'chooseConfigureTv'", TextView.class);
    target.et_input_size = Utils.findRequiredViewAsType(source, R.id.et_input_size, "field 'et_input_size'", ContainsEmojiEditText.class);
    target.tv_choose_orientation = Utils.findRequiredViewAsType(source, R.id.tv_choose_orientation, "field 'tv_choose_orientation'", TextView.class);
    target.et_input_floor_now = Utils.findRequiredViewAsType(source, R.id.et_input_floor_now, "field 'et_input_floor_now'", ContainsEmojiEditText.class);
    target.et_input_floor_all = Utils.findRequiredViewAsType(source, R.id.et_input_floor_all, "field 'et_input_floor_all'", ContainsEmojiEditText.class);
    target.et_input_shi = Utils.findRequiredViewAsType(source, R.id.et_input_shi, "field 'et_input_shi'", ContainsEmojiEditText.class);
    target.et_input_ting = Utils.findRequiredViewAsType(source, R.id.et_input_ting, "field 'et_input_ting'", ContainsEmojiEditText.class);
    target.et_input_wei = Utils.findRequiredViewAsType(source, R.id.et_input_wei, "field 'et_input_wei'", ContainsEmojiEditText.class);
    target.tv_price_danwei = Utils.findRequiredViewAsType(source, R.id.tv_price_danwei, "field 'tv_price_danwei'", TextView.class);
    // back, btn_sure and the four ll_choose_* layouts are bound only for clicks and have no field
    // in the activity. All of them share the same onClick(View) handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "method 'onClick'");
    view2131690097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_estate, "method 'onClick'");
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_configure, "method 'onClick'");
    view2131690099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_orientation, "method 'onClick'");
    view2131690063 = view;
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
    // The field is copied into a local so that the null check and the clearing below all work on
    // one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The view fields are cleared so that the activity no longer holds these views after
    // unbinding.
    target.toolbarTitle = null;
    target.edInputPrice = null;
    target.edInputUserName = null;
    target.phonenumber = null;
    target.input_Verificationcode = null;
    target.sendVerificationcode = null;
    target.chooseTypeTv = null;
    target.chooseEstateTv = null;
    target.tradingTv = null;
    target.verifyCodeLL = null;
    target.chooseConfigureTv = null;
    target.et_input_size = null;
    target.tv_choose_orientation = null;
    target.et_input_floor_now = null;
    target.et_input_floor_all = null;
    target.et_input_shi = null;
    target.et_input_ting = null;
    target.et_input_wei = null;
    target.tv_price_danwei = null;

    // Each anonymous listener captures target. Removing the listener stops the view from keeping
    // the activity reachable through it.
    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131690099.setOnClickListener(null);
    view2131690099 = null;
    view2131690063.setOnClickListener(null);
    view2131690063 = null;

    // Cleared last, so that a repeated unbind call fails at the null check instead of touching
    // views that were already released.
    this.target = null;
  }
}
