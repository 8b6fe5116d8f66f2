/*
 * Binds two tab labels and their two underline views in QuestionAndAnswerActivity. It also sends
 * clicks on the back button and on the two tab rows to the activity's onClick. Each tab has a
 * separate text view and line view, so the activity can restyle the selected tab's pair, but the
 * switching itself is left to onClick. All lookups are required and happen at construction.
 * unbind() clears everything and rejects a second call.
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

/**
 * Binds QuestionAndAnswerActivity's views and click handlers, and unbind() releases them.
 */
public class QuestionAndAnswerActivity_ViewBinding<T extends QuestionAndAnswerActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind(). Once it is null, the binding cannot be
   * unbound again.
   */
  protected T target;

  private View view2131689868;

  /**
   * Holds the ll_system_QA row so unbind() can detach its click listener.
   */
  private View view_ll_system_QA;

  /**
   * Holds the ll_my_QA row for the same reason.
   */
  private View view_ll_my_QA;

  @UiThread
  public QuestionAndAnswerActivity_ViewBinding(T target) {
    // The search root is the decor view, so the layout must be in place or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAndAnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.systemQATv = Utils.findRequiredViewAsType(source, R.id.tv_system_QA, "field 'systemQATv'", TextView.class);
    target.myQATv = Utils.findRequiredViewAsType(source, R.id.tv_my_QA, "field 'myQATv'", TextView.class);
    // The line views are typed as TextView, so the layout's line_system_QA and line_my_QA must be
    // TextViews or subclasses, or the cast step throws.
    target.systemQALine = Utils.findRequiredViewAsType(source, R.id.line_system_QA, "field 'systemQALine'", TextView.class);
    target.myQALine = Utils.findRequiredViewAsType(source, R.id.line_my_QA, "field 'myQALine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab rows, not the labels, receive clicks. onClick therefore sees the row view, whose id
    // is ll_system_QA or ll_my_QA.
    view = Utils.findRequiredView(source, R.id.ll_system_QA, "method 'onClick'");
    view_ll_system_QA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_QA, "method 'onClick'");
    view_ll_my_QA = view;
    // All three listeners call the same onClick, which must check the clicked view's id.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these stops the activity from holding onto views after unbind().
    target.systemQATv = null;
    target.myQATv = null;
    target.systemQALine = null;
    target.myQALine = null;

    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    // Removing the listener drops the captured activity from the row view.
    view_ll_system_QA.setOnClickListener(null);
    view_ll_system_QA = null;
    view_ll_my_QA.setOnClickListener(null);
    view_ll_my_QA = null;

    this.target = null;
  }
}
