/*
 * Wires a CombinationLoanFragmentTwo's views to its fields through ButterKnife and routes taps on
 * the sure button to the target's onClick. The constructor looks up fifteen TextViews in the
 * source view and assigns them straight into the target's fields, then keeps the button in a
 * private field so unbind can detach its listener. unbind reverses every assignment and clears the
 * target, so it is meant to run once after the constructor; a second call throws.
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

public class CombinationLoanFragmentTwo_ViewBinding<T extends CombinationLoanFragmentTwo> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the btn_sure view so unbind can remove the click listener placed on it.
   */
  private View view2131689693;

  @UiThread
  public CombinationLoanFragmentTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_repayment = Utils.findRequiredViewAsType(source, R.id.tv_repayment, "field 'tv_repayment'", TextView.class);
    target.tv_business_money_month = Utils.findRequiredViewAsType(source, R.id.tv_business_money_month, "field 'tv_business_money_month'", TextView.class);
    target.decreaseOneMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_decrease_one_month, "field 'decreaseOneMonthTv'", TextView.class);
    target.tv_business_interest_total = Utils.findRequiredViewAsType(source, R.id.tv_business_interest_total, "field 'tv_business_interest_total'", TextView.class);
    target.tv_business_huan_money_total = Utils.findRequiredViewAsType(source, R.id.tv_business_huan_money_total, "field 'tv_business_huan_money_total'", TextView.class);
    target.tv_business_loan_money_total = Utils.findRequiredViewAsType(source, R.id.tv_business_loan_money_total, "field 'tv_business_loan_money_total'", TextView.class);
    target.tv_business_loan_time = Utils.findRequiredViewAsType(source, R.id.tv_business_loan_time, "field 'tv_business_loan_time'", TextView.class);
    target.tv_repayment2 = Utils.findRequiredViewAsType(source, R.id.tv_repayment2, "field 'tv_repayment2'", TextView.class);
    target.tv_gongjijin_money_month = Utils.findRequiredViewAsType(source, R.id.tv_gongjijin_money_month, "field 'tv_gongjijin_money_month'", TextView.class);
    target.decreaseOneMonthTv2 = Utils.findRequiredViewAsType(source, R.id.tv_decrease_one_month2, "field 'decreaseOneMonthTv2'", TextView.class);
    target.tv_gongjijin_interest_total = Utils.findRequiredViewAsType(source, R.id.tv_gongjijin_interest_total, "field 'tv_gongjijin_interest_total'", TextView.class);
    target.tv_gongjijin_huan_money_total = Utils.findRequiredViewAsType(source, R.id.tv_gongjijin_huan_money_total, "field 'tv_gongjijin_huan_money_total'", TextView.class);
    target.tv_gongjijin_loan_money_total = Utils.findRequiredViewAsType(source, R.id.tv_gongjijin_loan_money_total, "field 'tv_gongjijin_loan_money_total'", TextView.class);
    target.tv_gongjijin_loan_time = Utils.findRequiredViewAsType(source, R.id.tv_gongjijin_loan_time, "field 'tv_gongjijin_loan_time'", TextView.class);
    target.equalIntoTv = Utils.findRequiredViewAsType(source, R.id.tv_equal_intro, "field 'equalIntoTv'", TextView.class);
    // The description names the method rather than a field, so a missing btn_sure is reported as a
    // missing onClick binding.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131689693 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap reaches
    // target.onClick once.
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
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    // this.target is nulled at the end, so a second unbind fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the old view tree.
    target.tv_repayment = null;
    target.tv_business_money_month = null;
    target.decreaseOneMonthTv = null;
    target.tv_business_interest_total = null;
    target.tv_business_huan_money_total = null;
    target.tv_business_loan_money_total = null;
    target.tv_business_loan_time = null;
    target.tv_repayment2 = null;
    target.tv_gongjijin_money_month = null;
    target.decreaseOneMonthTv2 = null;
    target.tv_gongjijin_interest_total = null;
    target.tv_gongjijin_huan_money_total = null;
    target.tv_gongjijin_loan_money_total = null;
    target.tv_gongjijin_loan_time = null;
    target.equalIntoTv = null;

    // The listener is removed before the field is cleared, since afterward there would be no
    // reference to the button left to detach it from.
    view2131689693.setOnClickListener(null);
    view2131689693 = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
