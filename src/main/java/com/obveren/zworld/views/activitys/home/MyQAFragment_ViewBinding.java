/*
 * Connects MyQAFragment to its layout. The constructor looks up the three annotated views by id,
 * assigns them to the fragment's fields and routes clicks on the search icon to the fragment's
 * onClick. unbind reverses this by nulling the fields and detaching the listener, and a second
 * unbind throws IllegalStateException.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

public class MyQAFragment_ViewBinding<T extends MyQAFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View view2131689828;

  @UiThread
  public MyQAFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field if the id is missing or the view has a
    // different type.
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLL'", LinearLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131689828 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
    // handled, and passes the handled click to doClick.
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

    target.searchLL = null;
    target.recylerView = null;
    target.inputSearchEt = null;

    view2131689828.setOnClickListener(null);
    view2131689828 = null;

    // Clearing target marks the binding as used, which the null check at the top of unbind relies
    // on.
    this.target = null;
  }
}
