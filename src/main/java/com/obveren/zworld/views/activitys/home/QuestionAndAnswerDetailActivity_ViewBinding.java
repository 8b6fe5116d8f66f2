/*
 * Binds QuestionAndAnswerDetailActivity's list, container, comment field and toolbar title, and
 * sends clicks on the comment field and the back button to the activity's onClick. The comment
 * field is both a stored field and a click target, so one lookup serves both. The constructor
 * requires every id to be present. unbind() clears the fields and listeners once, and a second
 * call throws.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;

/**
 * Binds QuestionAndAnswerDetailActivity's views and click handlers, and unbind() releases them.
 */
public class QuestionAndAnswerDetailActivity_ViewBinding<T extends QuestionAndAnswerDetailActivity> implements Unbinder {
  /**
   * Reset to null by unbind(), which is how a repeat call is detected.
   */
  protected T target;

  private View view2131689868;

  /**
   * Holds the comment field view so its click listener can be removed later.
   */
  private View view_et_input_comment;

  @UiThread
  public QuestionAndAnswerDetailActivity_ViewBinding(T target) {
    // Uses the decor view as the root, so call it only after the activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAndAnswerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // ll_container must be a RelativeLayout or a subclass. The cast step throws if the layout
    // gives it another type.
    target.containerLL = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLL'", RelativeLayout.class);
    // The description names both the field and the method, so a missing et_input_comment produces
    // an error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.et_input_comment, "field 'inputCommentEt' and method 'onClick'");
    // Casts the view just found instead of searching again. The same view object is then stored as
    // a field and given the click listener.
    target.inputCommentEt = Utils.castView(view, R.id.et_input_comment, "field 'inputCommentEt'", TextView.class);
    view_et_input_comment = view;
    // Taps on the comment field reach onClick rather than only focusing it, so the activity
    // decides what a tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the comment field. The order does not matter, because each lookup is independent
    // of the others.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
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

    target.refreshRecyclerView = null;
    target.containerLL = null;
    target.inputCommentEt = null;
    target.toolbarTitle = null;

    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    // The comment field's listener is removed here, although the activity's reference to it was
    // already cleared above.
    view_et_input_comment.setOnClickListener(null);
    view_et_input_comment = null;

    this.target = null;
  }
}
