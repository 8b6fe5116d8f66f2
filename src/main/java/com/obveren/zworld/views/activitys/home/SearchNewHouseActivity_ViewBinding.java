/*
 * Connects SearchNewHouseActivity's view fields to views in its layout and sends clicks from seven
 * views to the activity's single onClick. The constructor looks up each required view under
 * source, casts it to the field's type, and for clickable views installs a debouncing listener.
 * That view is also kept in a private field. unbind then clears every target field, detaches those
 * listeners and drops the target, and it may run only once. Because every listener calls the same
 * onClick with the clicked view, the activity must tell the seven sources apart by view id.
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

public class SearchNewHouseActivity_ViewBinding<T extends SearchNewHouseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * The seven private View fields keep each view that got a click listener, so unbind can remove
   * the listener later.
   */
  private View view2131690029;

  private View view2131689828;

  private View view2131689850;

  private View view2131689829;

  private View view2131689832;

  private View view2131689838;

  private View view2131689868;

  @UiThread
  public SearchNewHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable, reassigned to each clickable view before it is cast, stored and given a
    // listener.
    View view;
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight' and method 'onClick'");
    target.toolbarTitleRight = Utils.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    view2131690029 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_search, "field 'searchIv'", ImageView.class);
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectPopLL = Utils.findRequiredViewAsType(source, R.id.ll_select_pop, "field 'selectPopLL'", LinearLayout.class);
    // Stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.left_pop_view, "field 'leftPopView' and method 'onClick'");
    target.leftPopView = view;
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four lists and the labels and icons after them get no listeners, so unbind only clears
    // their fields.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", EasyRecylerView.class);
    target.recylerViewRight = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewRight, "field 'recylerViewRight'", EasyRecylerView.class);
    target.recylerViewMiddle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewMiddle, "field 'recylerViewMiddle'", EasyRecylerView.class);
    target.recylerViewPrice = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewPrice, "field 'recylerViewPrice'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'areaLL' and method 'onClick'");
    target.areaLL = Utils.castView(view, R.id.ll_area, "field 'areaLL'", LinearLayout.class);
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'areaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'typeLL' and method 'onClick'");
    target.typeLL = Utils.castView(view, R.id.ll_type, "field 'typeLL'", LinearLayout.class);
    view2131689832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'priceLL' and method 'onClick'");
    target.priceLL = Utils.castView(view, R.id.ll_price, "field 'priceLL'", LinearLayout.class);
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'priceIv'", ImageView.class);
    // The back view fills no field on the activity. It is kept here only so its click listener can
    // be removed in unbind.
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
    // A second call to unbind throws here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the views be released after the activity is finished,
    // and later use of them gets null.
    target.ll_container = null;
    target.toolbarTitleRight = null;
    target.refreshRecyclerView = null;
    target.inputSearchEt = null;
    target.searchIv = null;
    target.selectPopLL = null;
    target.leftPopView = null;
    target.recylerView = null;
    target.recylerViewRight = null;
    target.recylerViewMiddle = null;
    target.recylerViewPrice = null;
    target.areaLL = null;
    target.areaTv = null;
    target.areaIv = null;
    target.typeLL = null;
    target.typeTv = null;
    target.typeIv = null;
    target.priceLL = null;
    target.priceTv = null;
    target.priceIv = null;

    // Removing each listener ends the anonymous listener's hold on the target before the stored
    // view reference is dropped.
    view2131690029.setOnClickListener(null);
    view2131690029 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    // Leaves the binding in its unbound state, which the null check above relies on.
    this.target = null;
  }
}
