/*
 * Binds SearchQAActivity's search input, its category selector (icon, name and row), an
 * EasyRecylerView, one pull-to-refresh list and a container. It also sends clicks on the category
 * row, the search icon, the back button and the right toolbar item to the activity's onClick. The
 * four click views share that handler, so onClick must switch on the clicked view. The category
 * row is both a field and a click target and is found by one lookup. Every id is required at
 * construction, and unbind() undoes all seven fields and four listeners once.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

/**
 * Binds SearchQAActivity's views and click handlers, and unbind() releases them.
 */
public class SearchQAActivity_ViewBinding<T extends SearchQAActivity> implements Unbinder {
  /**
   * Stays set until unbind(). Once it is null, any further unbind() throws.
   */
  protected T target;

  /**
   * Holds the iv_search view for listener removal.
   */
  private View view2131689828;

  /**
   * Holds the category row, which is also kept on the activity.
   */
  private View view_ll_category_container;

  /**
   * Holds the back view for listener removal.
   */
  private View view2131689868;

  /**
   * Holds the toolbar_title_right view for listener removal.
   */
  private View view2131690029;

  @UiThread
  public SearchQAActivity_ViewBinding(T target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchQAActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // et_input_search must be a ContainsEmojiEditText or a subclass, or the cast check throws.
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    // The description names both the field and the method, so a missing row yields an error
    // covering both uses.
    view = Utils.findRequiredView(source, R.id.ll_category_container, "field 'll_category_container' and method 'onClick'");
    // Reuses the view just found for the typed field. A type other than LinearLayout makes this
    // throw.
    target.ll_category_container = Utils.castView(view, R.id.ll_category_container, "field 'll_category_container'", LinearLayout.class);
    view_ll_category_container = view;
    // Taps anywhere in the row, including over iv_category and tv_category_name if they sit inside
    // it, reach onClick through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EasyRecylerView and the pull-to-refresh list are separate required views. A layout
    // missing either one fails at construction.
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecylerView'", EasyRecylerView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // The shared local is reassigned for each click view, and each one is copied into its own
    // field.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "method 'onClick'");
    view2131690029 = view;
    // Like the others, this listener drops rapid repeat taps before they reach onClick.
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

    // Clears every field set in the constructor, so the activity holds no bound views after
    // unbind().
    target.inputSearchEt = null;
    target.iv_category = null;
    target.tv_category_name = null;
    target.ll_category_container = null;
    target.easyRecylerView = null;
    target.refreshRecyclerView = null;
    target.ll_container = null;

    // Each listener is cleared and then its view reference is dropped, which releases the captured
    // activity.
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view_ll_category_container.setOnClickListener(null);
    view_ll_category_container = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131690029.setOnClickListener(null);
    view2131690029 = null;

    this.target = null;
  }
}
