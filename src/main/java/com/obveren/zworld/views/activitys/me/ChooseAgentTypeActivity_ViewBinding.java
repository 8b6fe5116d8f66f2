/*
 * Connects ChooseAgentTypeActivity to its layout in one pass. The constructor looks up each
 * required view by id, casts it and stores it in the activity's package-visible fields. Clicks on
 * the back button reach the activity's onClick through a debouncing listener. The binding keeps
 * both the activity and the back view so that unbind() can detach that listener and null every
 * field. It must be built on the UI thread after the activity's content view is set, and unbound
 * once.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the views of ChooseAgentTypeActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class ChooseAgentTypeActivity_ViewBinding<T extends ChooseAgentTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can take off the click listener installed on it.
   */
  private View backView;

  @UiThread
  public ChooseAgentTypeActivity_ViewBinding(T target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAgentTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the field, so the
    // layout and these fields must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecylerView'", EasyRecylerView.class);
    target.et_input_search = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'et_input_search'", ContainsEmojiEditText.class);
    target.seach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'seach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before it re-enables itself,
    // so a double tap on back calls onClick once.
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
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.easyRecylerView = null;
    target.et_input_search = null;
    target.seach = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
