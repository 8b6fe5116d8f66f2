/*
 * Connects an AuthenticationFeeActivity to its inflated layout. The constructor looks up each
 * required view in source and stores it in the activity's fields. Clicks on the four payment rows,
 * the back view and the btn_sure view all go to the activity's one onClick method. The click views
 * are also kept in private fields so that unbind can detach their listeners later. unbind reverses
 * the constructor by nulling every activity field, clearing those listeners and dropping the
 * target, and it can succeed only once per binding.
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

public class AuthenticationFeeActivity_ViewBinding<T extends AuthenticationFeeActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * Kept alongside target.ll_pay_1 so unbind can still reach the view to remove its listener after
   * the activity field has been nulled.
   */
  private View llPay1View;

  private View llPay2View;

  private View llPay3View;

  private View llPay4View;

  /**
   * The back and btn_sure views have no activity field, so these references are the only handle
   * unbind has on them.
   */
  private View backView;

  private View btnSureView;

  @UiThread
  public AuthenticationFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is absent from source, and the AsType variant also
    // checks the view's class; the description string only feeds that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // Click targets are looked up once as a plain View and then cast for the field, so the field
    // and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_pay_1, "field 'll_pay_1' and method 'onClick'");
    target.ll_pay_1 = Utils.castView(view, R.id.ll_pay_1, "field 'll_pay_1'", LinearLayout.class);
    llPay1View = view;
    // The debouncing listener ignores repeated clicks until the current one has been handled, so a
    // fast double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click views share target.onClick, which must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tv_pay_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_1, "field 'tv_pay_time_1'", TextView.class);
    target.tv_pay_money_1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_1, "field 'tv_pay_money_1'", TextView.class);
    target.iv_pay_1 = Utils.findRequiredViewAsType(source, R.id.iv_pay_1, "field 'iv_pay_1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_2, "field 'll_pay_2' and method 'onClick'");
    target.ll_pay_2 = Utils.castView(view, R.id.ll_pay_2, "field 'll_pay_2'", LinearLayout.class);
    llPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_2, "field 'tv_pay_time_2'", TextView.class);
    target.tv_pay_money_2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_2, "field 'tv_pay_money_2'", TextView.class);
    target.iv_pay_2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_2, "field 'iv_pay_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_3, "field 'll_pay_3' and method 'onClick'");
    target.ll_pay_3 = Utils.castView(view, R.id.ll_pay_3, "field 'll_pay_3'", LinearLayout.class);
    llPay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_3, "field 'tv_pay_time_3'", TextView.class);
    target.tv_pay_money_3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_3, "field 'tv_pay_money_3'", TextView.class);
    target.iv_pay_3 = Utils.findRequiredViewAsType(source, R.id.iv_pay_3, "field 'iv_pay_3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_4, "field 'll_pay_4' and method 'onClick'");
    target.ll_pay_4 = Utils.castView(view, R.id.ll_pay_4, "field 'll_pay_4'", LinearLayout.class);
    llPay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_time_4 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_4, "field 'tv_pay_time_4'", TextView.class);
    target.tv_pay_money_4 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_4, "field 'tv_pay_money_4'", TextView.class);
    target.iv_pay_4 = Utils.findRequiredViewAsType(source, R.id.iv_pay_4, "field 'iv_pay_4'", ImageView.class);
    target.tv_agent_end_time = Utils.findRequiredViewAsType(source, R.id.tv_agent_end_time, "field 'tv_agent_end_time'", TextView.class);
    target.tv_edit_agent_data = Utils.findRequiredViewAsType(source, R.id.tv_edit_agent_data, "field 'tv_edit_agent_data'", TextView.class);
    target.tv_fee_explain = Utils.findRequiredViewAsType(source, R.id.tv_fee_explain, "field 'tv_fee_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Read into a local so the null check and the clearing below work on the same reference.
    T target = this.target;
    // A second unbind call fails here, before it would reach the click views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.ll_pay_1 = null;
    target.tv_pay_time_1 = null;
    target.tv_pay_money_1 = null;
    target.iv_pay_1 = null;
    target.ll_pay_2 = null;
    target.tv_pay_time_2 = null;
    target.tv_pay_money_2 = null;
    target.iv_pay_2 = null;
    target.ll_pay_3 = null;
    target.tv_pay_time_3 = null;
    target.tv_pay_money_3 = null;
    target.iv_pay_3 = null;
    target.ll_pay_4 = null;
    target.tv_pay_time_4 = null;
    target.tv_pay_money_4 = null;
    target.iv_pay_4 = null;
    target.tv_agent_end_time = null;
    target.tv_edit_agent_data = null;
    target.tv_fee_explain = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives the
    // activity from keeping it reachable.
    llPay1View.setOnClickListener(null);
    llPay1View = null;
    llPay2View.setOnClickListener(null);
    llPay2View = null;
    llPay3View.setOnClickListener(null);
    llPay3View = null;
    llPay4View.setOnClickListener(null);
    llPay4View = null;
    backView.setOnClickListener(null);
    backView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    // Cleared last; any further unbind call throws at the check above.
    this.target = null;
  }
}
