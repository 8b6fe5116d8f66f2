/*
 * Binds the gongjijin-loan calculator fragment's amount input, rate text and term text, and routes
 * the rate picker, the term picker and confirm to one onClick. The source passed in is the
 * fragment's root view, since no window-based constructor exists here. unbind() nulls the three
 * fields, detaches the three listeners and works only once.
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
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

/**
 * Binds HouseLoanCalculateFragmentTwo's views and click handlers, and unbind() releases them.
 */
public class HouseLoanCalculateFragmentTwo_ViewBinding<T extends HouseLoanCalculateFragmentTwo> implements Unbinder {
  protected T target;

  /**
   * Views are stored only so that unbind() can clear their listeners.
   */
  private View view_ll_choose_gongjijin_rate;

  private View view_ll_choose_loan_time;

  private View view2131689693;

  @UiThread
  public HouseLoanCalculateFragmentTwo_ViewBinding(final T target, View source) {
    // Held so that unbind() can null it and so refuse a second call.
    this.target = target;

    View view;
    // The amount input must be a ContainsEmojiEditText, or construction throws with the field
    // name.
    target.et_input_gongjijin_money = Utils.findRequiredViewAsType(source, R.id.et_input_gongjijin_money, "field 'et_input_gongjijin_money'", ContainsEmojiEditText.class);
    target.tv_choose_gongjijin_rate = Utils.findRequiredViewAsType(source, R.id.tv_choose_gongjijin_rate, "field 'tv_choose_gongjijin_rate'", TextView.class);
    target.tv_choose_loan_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_loan_time, "field 'tv_choose_loan_time'", TextView.class);
    // The three clickable views share onClick, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_choose_gongjijin_rate, "method 'onClick'");
    view_ll_choose_gongjijin_rate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A click that arrives before the previous one has finished dispatching is dropped by the
        // debouncing listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_loan_time, "method 'onClick'");
    view_ll_choose_loan_time = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_input_gongjijin_money = null;
    target.tv_choose_gongjijin_rate = null;
    target.tv_choose_loan_time = null;

    // The listeners captured the fragment, so they are removed to avoid keeping it reachable from
    // the views.
    view_ll_choose_gongjijin_rate.setOnClickListener(null);
    view_ll_choose_gongjijin_rate = null;
    view_ll_choose_loan_time.setOnClickListener(null);
    view_ll_choose_loan_time = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;

    this.target = null;
  }
}
