/*
 * Connects a CombinationLoanFragmentOne to its inflated layout. The constructor looks up each view
 * by id, writes it into the fragment's package-visible fields, and wires btn_sure to the
 * fragment's onClick. unbind reverses this: it nulls every field and detaches the click listener.
 * Each binding can be unbound only once.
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

public class CombinationLoanFragmentOne_ViewBinding<T extends CombinationLoanFragmentOne> implements Unbinder {
  /**
   * Kept so unbind can reach the fragment. Setting it to null at the end of unbind is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View btnSureView;

  @UiThread
  public CombinationLoanFragmentOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is not a TextView, so every id listed here must exist in the inflated layout.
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
    // The description names the method, so a missing btn_sure is reported as needed by 'method
    // onClick'.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, which damps rapid double taps on btn_sure.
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view tree. Any later use of
    // them, such as setData after unbind, throws a NullPointerException.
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

    // The listener is removed first because the anonymous listener captures target, and the button
    // would otherwise keep holding it.
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
