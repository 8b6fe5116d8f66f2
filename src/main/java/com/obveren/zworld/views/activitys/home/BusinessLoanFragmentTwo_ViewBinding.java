/*
 * Binds eight TextView fields of a BusinessLoanFragmentTwo to views looked up by id inside a
 * source view, and routes clicks on the btn_sure view to the target's onClick through a debouncing
 * listener. The constructor fills the fields, so the target can use them only after it runs.
 * unbind reverses the work by nulling each field, detaching the button listener and dropping the
 * target, so a second unbind finds target null and throws.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

public class BusinessLoanFragmentTwo_ViewBinding<T extends BusinessLoanFragmentTwo> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View btnSure;

  @UiThread
  public BusinessLoanFragmentTwo_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // source or the view is not a TextView, so a layout mismatch fails here instead of later.
    target.repayment = Utils.findRequiredViewAsType(source, R.id.tv_repayment, "field 'repayment'", TextView.class);
    target.decreaseOneMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_decrease_one_month, "field 'decreaseOneMonthTv'", TextView.class);
    target.equalIntoTv = Utils.findRequiredViewAsType(source, R.id.tv_equal_intro, "field 'equalIntoTv'", TextView.class);
    target.tv_money_month = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'tv_money_month'", TextView.class);
    target.tv_interest_all = Utils.findRequiredViewAsType(source, R.id.tv_interest_all, "field 'tv_interest_all'", TextView.class);
    target.tv_huan_money_all = Utils.findRequiredViewAsType(source, R.id.tv_huan_money_all, "field 'tv_huan_money_all'", TextView.class);
    target.tv_loan_money_total = Utils.findRequiredViewAsType(source, R.id.tv_loan_money_total, "field 'tv_loan_money_total'", TextView.class);
    target.tv_loan_time = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'tv_loan_time'", TextView.class);
    btnSure = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap reaches onClick once.
    btnSure.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target is the marker that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.repayment = null;
    target.decreaseOneMonthTv = null;
    target.equalIntoTv = null;
    target.tv_money_month = null;
    target.tv_interest_all = null;
    target.tv_huan_money_all = null;
    target.tv_loan_money_total = null;
    target.tv_loan_time = null;

    // Removing the listener also releases the anonymous class's reference to the target.
    btnSure.setOnClickListener(null);
    btnSure = null;

    this.target = null;
  }
}
