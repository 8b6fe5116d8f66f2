/*
 * Attaches ChooseMainEstateDictionaryActivity to its search field, pull-to-refresh list and
 * toolbar texts. The constructor assigns the four fields in order. It then installs debouncing
 * listeners on the right toolbar text and the back button, and both call the activity's
 * onClick(View). The right toolbar text is looked up once and serves as both field and click
 * source. unbind() reverses everything: the fields are nulled, the two listeners removed and the
 * target released. A second call throws. The one-argument form requires the content view to be set
 * already.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the views of ChooseMainEstateDictionaryActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class ChooseMainEstateDictionaryActivity_ViewBinding<T extends ChooseMainEstateDictionaryActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can detach the back listener.
   */
  private View backView;

  /**
   * Same role for the right toolbar text, which is also the toolbarTitleRight field.
   */
  private View toolbarTitleRightView;

  @UiThread
  public ChooseMainEstateDictionaryActivity_ViewBinding(T target) {
    // Looks up ids from the window's decor view, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMainEstateDictionaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id is et_input_search, which ContainsEmojiEditText must match or the cast throws.
    target.et_input_search = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'et_input_search'", ContainsEmojiEditText.class);
    // The layout id pullToRefreshRecyclerView is stored in the field named refreshRecyclerView.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight' and method 'onClick'");
    target.toolbarTitleRight = Utils.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    toolbarTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners forward the clicked view, so onClick must switch on it to tell back from the
    // right toolbar text.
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
    // Target is null after a first unbind(), so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_input_search = null;
    target.refreshRecyclerView = null;
    target.toolbarTitle = null;
    target.toolbarTitleRight = null;

    // Listeners are removed in the reverse of the order they were installed. The order is
    // irrelevant, since each pair only touches its own view.
    backView.setOnClickListener(null);
    backView = null;
    toolbarTitleRightView.setOnClickListener(null);
    toolbarTitleRightView = null;

    this.target = null;
  }
}
