/*
 * Binds ChooseConfigureActivity's recycler view and toolbar texts, and sends clicks from two views
 * to the activity's single onClick(View). The right toolbar text is both a field and a click
 * source: one lookup finds it, castView types it for the field, and the same view gets the
 * listener. The activity therefore tells the two clicks apart by the view passed in, typically by
 * its id. unbind() nulls the three fields and strips both listeners, and it can run only once.
 */
package com.obveren.zworld.views.activitys.me;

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
 * Binds the views of ChooseConfigureActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class ChooseConfigureActivity_ViewBinding<T extends ChooseConfigureActivity> implements Unbinder {
  protected T target;

  /**
   * Untyped handle to the right toolbar text, kept so unbind() can remove its listener.
   */
  private View toolbarTitleRightView;

  private View backView;

  @UiThread
  public ChooseConfigureActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseConfigureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecylerView'", EasyRecylerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description string mentions both uses, so a lookup failure reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight' and method 'onClick'");
    // castView reuses the view found above rather than searching again, so the field and the click
    // source are the same object.
    target.toolbarTitleRight = Utils.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    toolbarTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reuses the local variable. toolbarTitleRightView already holds the previous view, so nothing
    // is lost.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // Throws if bindings were already cleared, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecylerView = null;
    target.toolbarTitle = null;
    target.toolbarTitleRight = null;

    // Both listeners are cleared before the references are dropped; otherwise the views would keep
    // calling into a torn-down activity.
    toolbarTitleRightView.setOnClickListener(null);
    toolbarTitleRightView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
