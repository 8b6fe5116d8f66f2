/*
 * Binds ChooseCityIndexActivity's title, frame, result list and search input, and sends back
 * clicks to onClick. The lookups in the constructor throw at once if the layout lacks an id or
 * holds a view of another type. unbind() reverses the binding and may be called once.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

/**
 * Binds ChooseCityIndexActivity's views and click handlers, and unbind() releases them.
 */
public class ChooseCityIndexActivity_ViewBinding<T extends ChooseCityIndexActivity> implements Unbinder {
  protected T target;

  private View view2131689868;

  @UiThread
  public ChooseCityIndexActivity_ViewBinding(T target) {
    // Needs the content view already set, since lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // searchResultLv is read from the mEasyRecylerView id and must be a ListView, or the cast
    // throws with this field's name.
    target.searchResultLv = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'searchResultLv'", ListView.class);
    // The search input must be a ContainsEmojiEditText.
    target.seachEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'seachEt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener ignores a click that comes while the previous one is still being
        // handled.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() target is null, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.frameLayout = null;
    target.searchResultLv = null;
    target.seachEt = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    this.target = null;
  }
}
