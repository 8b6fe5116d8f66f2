/*
 * Connects a PaymentActivity to its views: the constructor stores two text views in target fields
 * and sends clicks on the WeChat and Alipay rows to target.onClick, keeping both rows so unbind
 * can detach their listeners before it clears the target.
 */
package com.obveren.zworld.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the two order texts of a PaymentActivity and routes the WeChat and Alipay rows to
 * target.onClick. Each required lookup throws if its id is missing.
 */
public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  protected T target;

  private View view_ll_wexinpay;
  private View view_ll_zhifubaopay;

  /**
   * Searches the activity's whole window, so it must run after the activity has set its content
   * view.
   */
  @UiThread
  public PaymentActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCZHM = Utils.findRequiredViewAsType(source, R.id.tv_CZHM, "field 'tvCZHM'", TextView.class);
    target.tvCZRQ = Utils.findRequiredViewAsType(source, R.id.tv_CZRQ, "field 'tvCZRQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wexinpay, "method 'onClick'");
    view_ll_wexinpay = view;
    // The debouncing listener ignores repeat clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same handler with the clicked view, which is the only way it can tell
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubaopay, "method 'onClick'");
    view_ll_zhifubaopay = view;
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

    target.tvCZHM = null;
    target.tvCZRQ = null;

    // Clearing the listener drops its reference to target, so a view that outlives the activity
    // does not keep the activity in memory.
    view_ll_wexinpay.setOnClickListener(null);
    view_ll_wexinpay = null;
    view_ll_zhifubaopay.setOnClickListener(null);
    view_ll_zhifubaopay = null;

    this.target = null;
  }
}
