/*
 * Connects BusinessLoanFragmentOne to its views. The constructor looks up each required TextView
 * by id, stores it in the fragment's field, and wires btn_sure to the fragment's onClick through a
 * debouncing listener. unbind reverses this by nulling those fields, removing the click listener
 * and dropping the target, so a binding can be unbound only once.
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

public class BusinessLoanFragmentOne_ViewBinding<T extends BusinessLoanFragmentOne> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131689693;

  @UiThread
  public BusinessLoanFragmentOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent from the
    // layout or the view is not a TextView.
    target.decreaseOneMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_decrease_one_month, "field 'decreaseOneMonthTv'", TextView.class);
    target.tv_money_month = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'tv_money_month'", TextView.class);
     target.tv_interest_all = Utils.findRequiredViewAsType(source, R.id.tv_interest_all, "field 'tv_interest_all'", TextView.class);
        target.tv_huan_money_all = Utils.findRequiredViewAsType(source, R.id.tv_huan_money_all, "field 'tv_huan_money_all'", TextView.class);
       target.tv_loan_money_total = Utils.findRequiredViewAsType(source, R.id.tv_loan_money_total, "field 'tv_loan_money_total'", TextView.class);
       target.tv_loan_time = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'tv_loan_time'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131689693 = view;
    // The debouncing listener ignores extra taps that arrive in a burst, so a double tap starts
    // the detail screen once.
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
    // target is nulled at the end of the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.decreaseOneMonthTv = null;
    target.tv_money_month = null;
    target.tv_interest_all = null;
    target.tv_huan_money_all = null;
    target.tv_loan_money_total = null;
    target.tv_loan_time = null;

    view2131689693.setOnClickListener(null);
    view2131689693 = null;

    this.target = null;
  }
}
