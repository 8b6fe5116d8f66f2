/*
 * Fills the activity's suggestion input and title fields and routes clicks on btn_sure and back
 * into target.onClick. Neither clickable view is exposed on the activity; the binder keeps both so
 * unbind can clear their listeners before dropping target.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the views of SuggestionActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class SuggestionActivity_ViewBinding<T extends SuggestionActivity> implements Unbinder {
  protected T target;

  private View btnSureView;

  private View backView;

  @UiThread
  public SuggestionActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup goes by id et_suggestion, not by the field name, and throws IllegalStateException
    // unless the view is a ContainsEmojiEditText.
    target.edInputSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'edInputSuggestion'", ContainsEmojiEditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    // Both listeners call the same onClick; which view was tapped arrives as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second unbind finds target null and throws here, before touching the already-null view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edInputSuggestion = null;
    target.toolbarTitle = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
