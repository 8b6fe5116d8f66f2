/*
 * Binds the purchase form of GroupPurchaseActivity, including the title, house name, name, phone
 * and verification inputs and the pickers' text, and routes five clickable views to one onClick.
 * The constructor fills the fields and installs the listeners. unbind() nulls the nine fields and
 * detaches the five listeners, which empties the binding, so it must be called once after
 * construction.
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
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

/**
 * Binds GroupPurchaseActivity's views and click handlers, and unbind() releases them.
 */
public class GroupPurchaseActivity_ViewBinding<T extends GroupPurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * Stored views serve only unbind(), which detaches their listeners.
   */
  private View view2131689693;

  private View view2131689868;

  private View view2131689916;

  private View view_ll_choose_huxing;

  private View view_ll_choose_agent;

  @UiThread
  public GroupPurchaseActivity_ViewBinding(T target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tvHouseName is filled from the ed_input_price id and must be a TextView, or the cast throws
    // naming this field.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.ed_input_price, "field 'tvHouseName'", TextView.class);
    // The send-code view is both a field and a click source. It is found once here and then cast,
    // so a missing id yields one error that names both uses.
    view = Utils.findRequiredView(source, R.id.send_Verificationcode, "field 'sendVerificationcode' and method 'onClick'");
    // castView throws if the view found above is not a TextView.
    target.sendVerificationcode = Utils.castView(view, R.id.send_Verificationcode, "field 'sendVerificationcode'", TextView.class);
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks on the send-code view go to the same onClick as the other four, so onClick must
        // branch on the view it receives.
        target.onClick(p0);
      }
    });
    target.edInputUserName = Utils.findRequiredViewAsType(source, R.id.et_input_user_name, "field 'edInputUserName'", ContainsEmojiEditText.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", ContainsEmojiEditText.class);
    // The verification row is held as a LinearLayout.
    target.verifyCodeLL = Utils.findRequiredViewAsType(source, R.id.ll_input_verify_code, "field 'verifyCodeLL'", LinearLayout.class);
    target.input_Verificationcode = Utils.findRequiredViewAsType(source, R.id.input_Verificationcode, "field 'input_Verificationcode'", ContainsEmojiEditText.class);
    target.tv_choose_huxing = Utils.findRequiredViewAsType(source, R.id.tv_choose_huxing, "field 'tv_choose_huxing'", TextView.class);
    target.tv_choose_agent = Utils.findRequiredViewAsType(source, R.id.tv_choose_agent, "field 'tv_choose_agent'", TextView.class);
    // The confirm, back and two picker rows get the same debouncing listener, which drops a click
    // that comes before the previous one has finished.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_huxing, "method 'onClick'");
    view_ll_choose_huxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_agent, "method 'onClick'");
    view_ll_choose_agent = view;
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
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvHouseName = null;
    // The send-code field is cleared along with its listener below, so neither the field nor the
    // view keeps a reference after unbind.
    target.sendVerificationcode = null;
    target.edInputUserName = null;
    target.phonenumber = null;
    target.verifyCodeLL = null;
    target.input_Verificationcode = null;
    target.tv_choose_huxing = null;
    target.tv_choose_agent = null;

    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    // The listener is removed so the view no longer reaches the activity through the anonymous
    // class.
    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view_ll_choose_huxing.setOnClickListener(null);
    view_ll_choose_huxing = null;
    view_ll_choose_agent.setOnClickListener(null);
    view_ll_choose_agent = null;

    this.target = null;
  }
}
