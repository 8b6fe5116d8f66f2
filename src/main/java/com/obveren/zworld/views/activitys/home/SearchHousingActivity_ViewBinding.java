/*
 * Binds SearchHousingActivity's search input, its category selector, three pull-to-refresh lists,
 * an EasyRecylerView and a container. It also sends clicks on the category row, the search icon,
 * the back button and the right toolbar item to the activity's onClick. All four click views share
 * that one handler, so onClick must switch on the clicked view. Every id is required and is looked
 * up once in the constructor, which therefore needs the layout to be set. unbind() clears the nine
 * fields and four listeners, and a second call throws.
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
 * Binds SearchHousingActivity's views and click handlers, and unbind() releases them.
 */
public class SearchHousingActivity_ViewBinding<T extends SearchHousingActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind(). The guard in unbind() relies on this.
   */
  protected T target;

  /**
   * Holds the iv_search view for listener removal.
   */
  private View view2131689828;

  /**
   * Holds the category row, which is also stored on the activity as ll_category_container.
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
  public SearchHousingActivity_ViewBinding(T target) {
    // Searches from the decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHousingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The category icon is stored only as a field, without a listener. Taps on it reach onClick
    // only if they fall inside the clickable category row.
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    // This single lookup serves both the field and the listener, and the error message names both
    // if the row is missing.
    view = Utils.findRequiredView(source, R.id.ll_category_container, "field 'll_category_container' and method 'onClick'");
    // Casts the view already found. If ll_category_container is not a LinearLayout, this throws
    // IllegalStateException naming the field.
    target.ll_category_container = Utils.castView(view, R.id.ll_category_container, "field 'll_category_container'", LinearLayout.class);
    view_ll_category_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three lists use the same PullToRefreshRecyclerView type but different ids, so each needs
    // its own id in the layout or construction fails.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.refreshRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView2, "field 'refreshRecyclerView2'", PullToRefreshRecyclerView.class);
    target.refreshRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView3, "field 'refreshRecyclerView3'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    // easyRecyclerView must be an EasyRecylerView or a subclass for the cast to pass.
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecylerView'", EasyRecylerView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // The local view is reused from here on, and each click view is also saved in its own field
    // for unbind().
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
    // As with the other three, clicks pass through the debouncing listener before reaching
    // onClick.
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

    // Every field bound in the constructor is cleared here, so the activity no longer holds any
    // bound view.
    target.iv_category = null;
    target.ll_category_container = null;
    target.refreshRecyclerView = null;
    target.refreshRecyclerView2 = null;
    target.refreshRecyclerView3 = null;
    target.inputSearchEt = null;
    target.easyRecylerView = null;
    target.tv_category_name = null;
    target.ll_container = null;

    // Removing each listener drops the captured activity from that view. The views are then
    // released in the order they were declared.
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
