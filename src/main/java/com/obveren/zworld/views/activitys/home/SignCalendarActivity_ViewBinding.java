/*
 * Looks up the activity's header, user and sign-count views plus two container layouts in a root
 * view and assigns them to its fields, then points the back and history buttons at the activity's
 * one onClick handler. unbind() clears the fields, removes both listeners and drops the target, in
 * that order. The target goes last so a repeated call meets the null guard and throws
 * IllegalStateException.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;

/**
 * Binds SignCalendarActivity's views and click handlers, and unbind() releases them.
 */
public class SignCalendarActivity_ViewBinding<T extends SignCalendarActivity> implements Unbinder {
  protected T target;

  private View view2131689868;

  /**
   * Holds the history button only so unbind() can remove its listener.
   */
  private View view_history;

  @UiThread
  public SignCalendarActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The lookup also casts to StrokeCircularImageView; if the layout declares a different view
    // class under this id, binding fails here with an exception naming the field.
    target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", StrokeCircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.signCountYes = Utils.findRequiredViewAsType(source, R.id.tv_sign_count_yes, "field 'signCountYes'", TextView.class);
    target.signCountNo = Utils.findRequiredViewAsType(source, R.id.tv_sign_count_no, "field 'signCountNo'", TextView.class);
    target.containerLL = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLL'", LinearLayout.class);
    target.signRecordContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_sign_record_container, "field 'signRecordContainerLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reuses the local view variable; the back button is already saved in its own field, so
    // overwriting the local here loses nothing.
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    view_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so the activity must tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.iv_user_avatar = null;
    target.tv_user_name = null;
    target.monthTv = null;
    target.signCountYes = null;
    target.signCountNo = null;
    target.containerLL = null;
    target.signRecordContainerLL = null;

    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view_history.setOnClickListener(null);
    view_history = null;

    this.target = null;
  }
}
