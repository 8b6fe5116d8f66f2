/*
 * Connects AnswerQuestionActivity's title and question input to its fields and sends the back and
 * confirm clicks to one onClick. The constructor must run before unbind(), and unbind() clears the
 * fields and listeners it set.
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
 * Binds AnswerQuestionActivity's views and click handlers, and unbind() releases them.
 */
public class AnswerQuestionActivity_ViewBinding<T extends AnswerQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind() can detach its listener.
   */
  private View view2131689868;

  /**
   * Holds the confirm button so that unbind() can detach its listener.
   */
  private View view2131689693;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(T target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The question input must be a ContainsEmojiEditText, or the cast throws with this field's
    // name.
    target.edInputQuestion = Utils.findRequiredViewAsType(source, R.id.et_input_question, "field 'edInputQuestion'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks land in the same onClick, so it must switch on the view's id.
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.edInputQuestion = null;

    // Removing the listener drops the view's reference to the target captured by the anonymous
    // class.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;

    this.target = null;
  }
}
