/*
 * Binds DeriveActivity's list and title, and sends the back, mortgage, guarantee and assessment
 * clicks to one onClick. The constructor looks up each view and installs a debouncing listener.
 * unbind() nulls the two fields and detaches all four listeners, and it must run only once and
 * after construction.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.zworld.R;

/**
 * Binds DeriveActivity's views and click handlers, and unbind() releases them.
 */
public class DeriveActivity_ViewBinding<T extends DeriveActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view exists only so that unbind() can clear its listener.
   */
  private View view2131689868;

  private View view_ll_mortgage;

  private View view_ll_guarantee;

  private View view_ll_assessment;

  @UiThread
  public DeriveActivity_ViewBinding(T target) {
    // Uses the window's decor view, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeriveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list must be an EasyRecylerView under the easyRecyclerView id, or the cast throws with
    // the field name.
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecylerView'", EasyRecylerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four clickable views share onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_mortgage, "method 'onClick'");
    view_ll_mortgage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A quick second click is dropped by the debouncing listener, so onClick does not run
        // twice for one double tap.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guarantee, "method 'onClick'");
    view_ll_guarantee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assessment, "method 'onClick'");
    view_ll_assessment = view;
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
    // A repeat call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecylerView = null;
    target.toolbarTitle = null;

    // Each listener is removed because it holds the captured target.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view_ll_mortgage.setOnClickListener(null);
    view_ll_mortgage = null;
    view_ll_guarantee.setOnClickListener(null);
    view_ll_guarantee = null;
    view_ll_assessment.setOnClickListener(null);
    view_ll_assessment = null;

    this.target = null;
  }
}
