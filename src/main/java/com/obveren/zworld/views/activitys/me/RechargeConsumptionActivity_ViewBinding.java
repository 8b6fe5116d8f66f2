/*
 * Binds the recharge page to the activity. This includes the title and a right-hand title action,
 * four recharge option views, four payment rows each with an amount and a time text, the balance
 * text, and the two payment method rows with their check icons. Every clickable view forwards to
 * the activity's single onClick with the tapped view as its argument: the title action, the four
 * options, both payment method rows, back and confirm. unbind() nulls all twenty-one fields and
 * detaches all nine listeners. The single-argument constructor searches the window's decor view,
 * so the content view must already be set.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the views of RechargeConsumptionActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class RechargeConsumptionActivity_ViewBinding<T extends RechargeConsumptionActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Like the other private views below, this keeps its clickable view only so unbind() can detach
   * the listener. Where the activity also holds a typed field for the same view, unbind() nulls
   * that field before it detaches the listener.
   */
  private View toolbarTitleRightView;

  private View tvRecharge30View;

  private View tvRecharge60View;

  private View tvRecharge88View;

  private View tvRecharge168View;

  private View llAlipayPayView;

  private View llWeixinPayView;

  private View btnSureView;

  @UiThread
  public RechargeConsumptionActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeConsumptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The right-hand title text is both a display field and a click target. It is looked up once,
    // cast, and then given its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight' and method 'onClick'");
    target.toolbarTitleRight = Utils.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    toolbarTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four payment rows are display fields only. No listener is attached to them here.
    target.ll_pay_1 = Utils.findRequiredViewAsType(source, R.id.ll_pay_1, "field 'll_pay_1'", LinearLayout.class);
    target.ll_pay_2 = Utils.findRequiredViewAsType(source, R.id.ll_pay_2, "field 'll_pay_2'", LinearLayout.class);
    target.ll_pay_3 = Utils.findRequiredViewAsType(source, R.id.ll_pay_3, "field 'll_pay_3'", LinearLayout.class);
    target.ll_pay_4 = Utils.findRequiredViewAsType(source, R.id.ll_pay_4, "field 'll_pay_4'", LinearLayout.class);
    // Each of the four recharge options is looked up once and stored twice: cast into the
    // activity's typed field, and kept privately for cleanup. The same listener pattern repeats
    // for all four options.
    view = Utils.findRequiredView(source, R.id.tv_recharge_30, "field 'tvRecharge30' and method 'onClick'");
    target.tvRecharge30 = Utils.castView(view, R.id.tv_recharge_30, "field 'tvRecharge30'", TextView.class);
    tvRecharge30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_60, "field 'tvRecharge60' and method 'onClick'");
    target.tvRecharge60 = Utils.castView(view, R.id.tv_recharge_60, "field 'tvRecharge60'", TextView.class);
    tvRecharge60View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_88, "field 'tvRecharge88' and method 'onClick'");
    target.tvRecharge88 = Utils.castView(view, R.id.tv_recharge_88, "field 'tvRecharge88'", TextView.class);
    tvRecharge88View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_168, "field 'tvRecharge168' and method 'onClick'");
    target.tvRecharge168 = Utils.castView(view, R.id.tv_recharge_168, "field 'tvRecharge168'", TextView.class);
    tvRecharge168View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two check icons are display-only. The taps that choose a payment method land on the
    // enclosing rows bound further down, and the activity presumably toggles these icons in
    // response.
    target.ivWeixinChoose = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pay_choose, "field 'ivWeixinChoose'", ImageView.class);
    target.ivAlipayChoose = Utils.findRequiredViewAsType(source, R.id.iv_alipay_pay_choose, "field 'ivAlipayChoose'", ImageView.class);
    // The amount texts and time texts each come in four, numbered to match the four payment rows
    // above.
    target.tv_pay_money_1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_1, "field 'tv_pay_money_1'", TextView.class);
    target.tv_pay_money_2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_2, "field 'tv_pay_money_2'", TextView.class);
    target.tv_pay_money_3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_3, "field 'tv_pay_money_3'", TextView.class);
    target.tv_pay_money_4 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_4, "field 'tv_pay_money_4'", TextView.class);
    target.tv_pay_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_1, "field 'tv_pay_time_1'", TextView.class);
    target.tv_pay_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_2, "field 'tv_pay_time_2'", TextView.class);
    target.tv_pay_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_3, "field 'tv_pay_time_3'", TextView.class);
    target.tv_pay_time_4 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_4, "field 'tv_pay_time_4'", TextView.class);
    // The balance text is the last display field. Every lookup after it binds a click target with
    // no field on the activity.
    target.tv_my_balance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tv_my_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both payment method rows have no activity field. onClick receives the row view itself, so it
    // can tell Alipay from WeChat by the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_alipay_pay, "method 'onClick'");
    llAlipayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_pay, "method 'onClick'");
    llWeixinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is bound last. A lookup failure here would leave the earlier listeners
    // attached, since the constructor throws before returning a binding that could be unbound.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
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
    // A second unbind() fails here, because the final step below leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's twenty-one view fields are nulled first, so it holds no views once unbound.
    target.toolbarTitle = null;
    target.toolbarTitleRight = null;
    target.ll_pay_1 = null;
    target.ll_pay_2 = null;
    target.ll_pay_3 = null;
    target.ll_pay_4 = null;
    target.tvRecharge30 = null;
    target.tvRecharge60 = null;
    target.tvRecharge88 = null;
    target.tvRecharge168 = null;
    target.ivWeixinChoose = null;
    target.ivAlipayChoose = null;
    target.tv_pay_money_1 = null;
    target.tv_pay_money_2 = null;
    target.tv_pay_money_3 = null;
    target.tv_pay_money_4 = null;
    target.tv_pay_time_1 = null;
    target.tv_pay_time_2 = null;
    target.tv_pay_time_3 = null;
    target.tv_pay_time_4 = null;
    target.tv_my_balance = null;

    // All nine listeners are detached before their references are dropped. The typed fields were
    // already cleared above, so these private copies are the only remaining way to reach those
    // views.
    backView.setOnClickListener(null);
    backView = null;
    toolbarTitleRightView.setOnClickListener(null);
    toolbarTitleRightView = null;
    tvRecharge30View.setOnClickListener(null);
    tvRecharge30View = null;
    tvRecharge60View.setOnClickListener(null);
    tvRecharge60View = null;
    tvRecharge88View.setOnClickListener(null);
    tvRecharge88View = null;
    tvRecharge168View.setOnClickListener(null);
    tvRecharge168View = null;
    llAlipayPayView.setOnClickListener(null);
    llAlipayPayView = null;
    llWeixinPayView.setOnClickListener(null);
    llWeixinPayView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    // Clearing target last is what makes a repeated unbind() throw at the guard above.
    this.target = null;
  }
}
