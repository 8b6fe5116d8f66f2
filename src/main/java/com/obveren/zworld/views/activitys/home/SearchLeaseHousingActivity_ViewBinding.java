/*
 * Connects a SearchLeaseHousingActivity to its layout: the constructor looks up each view in
 * source by id, stores it into the activity's fields, and for clickable views sets a debouncing
 * listener that calls the activity's single onClick. Each clickable view is also kept in a private
 * field so unbind can later detach its listener. unbind reverses all of it and must be called
 * once; a second call throws because target has already been cleared.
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
 * @packageName：com.obveren.zworld.views.activitys.home
 */

public class SearchLeaseHousingActivity_ViewBinding<T extends SearchLeaseHousingActivity> implements Unbinder {
  /**
   * The activity receiving the views; set to null at the end of unbind, which marks the binding as
   * released.
   */
  protected T target;

  /**
   * Private copies of each clickable view exist only so unbind can remove their listeners; four of
   * them (back, toolbar_title_right, tv_reset, tv_sure) have no matching activity field and are
   * reachable only here.
   */
  private View searchIvView;

  private View leftPopViewView;

  private View areaLLView;

  private View typeLLView;

  private View houseStyleLLView;

  private View priceLLView;

  private View moreLLView;

  private View leftMorePopView;

  private View backView;

  private View toolbarTitleRightView;

  private View resetView;

  private View sureView;

  /**
   * Must run on the main thread, as the annotation states, since it touches views and sets
   * listeners.
   */
  @UiThread
  public SearchLeaseHousingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, then stored in the matching
    // private field before moving on.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_search, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished
    // being handled on the main thread, then calls doClick, which forwards the clicked view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectPopLL = Utils.findRequiredViewAsType(source, R.id.ll_select_pop, "field 'selectPopLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_pop_view, "field 'leftPopView' and method 'onClick'");
    // The field is typed View, so no cast is needed here, unlike the ImageView and LinearLayout
    // fields.
    target.leftPopView = view;
    leftPopViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five list views for the filter popups are bound as fields only, with no listener.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", EasyRecylerView.class);
    target.recylerViewRight = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewRight, "field 'recylerViewRight'", EasyRecylerView.class);
    target.recylerViewMiddle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewMiddle, "field 'recylerViewMiddle'", EasyRecylerView.class);
    target.recylerViewHouseStyle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewHouseStyle, "field 'recylerViewHouseStyle'", EasyRecylerView.class);
    target.recylerViewPrice = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewPrice, "field 'recylerViewPrice'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'areaLL' and method 'onClick'");
    target.areaLL = Utils.castView(view, R.id.ll_area, "field 'areaLL'", LinearLayout.class);
    areaLLView = view;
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
    typeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_house_style, "field 'houseStyleLL' and method 'onClick'");
    target.houseStyleLL = Utils.castView(view, R.id.ll_house_style, "field 'houseStyleLL'", LinearLayout.class);
    houseStyleLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.houseStyleTv = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'houseStyleTv'", TextView.class);
    target.houseStyleIv = Utils.findRequiredViewAsType(source, R.id.iv_house_style, "field 'houseStyleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'priceLL' and method 'onClick'");
    target.priceLL = Utils.castView(view, R.id.ll_price, "field 'priceLL'", LinearLayout.class);
    priceLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'priceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'moreLL' and method 'onClick'");
    target.moreLL = Utils.castView(view, R.id.ll_more, "field 'moreLL'", LinearLayout.class);
    moreLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'moreIv'", ImageView.class);
    // Bound as a field only; left_more_pop below gets a click listener in the same way as
    // left_pop_view.
    target.selectMorePop = Utils.findRequiredViewAsType(source, R.id.select_more_pop, "field 'selectMorePop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_more_pop, "field 'leftMorePop' and method 'onClick'");
    target.leftMorePop = view;
    leftMorePopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four lists inside the "more" popup, bound as fields only.
    target.moreOrientationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_orientation, "field 'moreOrientationRecyclerView'", EasyRecylerView.class);
    target.moreSpaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_space, "field 'moreSpaceRecyclerView'", EasyRecylerView.class);
    target.moreLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_label, "field 'moreLabelRecyclerView'", EasyRecylerView.class);
    target.moreDecorationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_decoration, "field 'moreDecorationRecyclerView'", EasyRecylerView.class);
    // From here on the views are bound only for clicks: the description text mentions just the
    // method, and each view is kept only in its private field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "method 'onClick'");
    toolbarTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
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
    // Guards against a second unbind: target is nulled at the end, so a repeat call throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every activity field set by the constructor so the activity no longer reaches the
    // views after unbind.
    target.ll_container = null;
    target.refreshRecyclerView = null;
    target.inputSearchEt = null;
    target.searchIv = null;
    target.selectPopLL = null;
    target.leftPopView = null;
    target.recylerView = null;
    target.recylerViewRight = null;
    target.recylerViewMiddle = null;
    target.recylerViewHouseStyle = null;
    target.recylerViewPrice = null;
    target.areaLL = null;
    target.areaTv = null;
    target.areaIv = null;
    target.typeLL = null;
    target.typeTv = null;
    target.typeIv = null;
    target.houseStyleLL = null;
    target.houseStyleTv = null;
    target.houseStyleIv = null;
    target.priceLL = null;
    target.priceTv = null;
    target.priceIv = null;
    target.moreLL = null;
    target.moreTv = null;
    target.moreIv = null;
    target.selectMorePop = null;
    target.leftMorePop = null;
    target.moreOrientationRecyclerView = null;
    target.moreSpaceRecyclerView = null;
    target.moreLabelRecyclerView = null;
    target.moreDecorationRecyclerView = null;

    // Removing each listener drops the anonymous listener's hold on target, then the private
    // reference is cleared.
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    leftPopViewView.setOnClickListener(null);
    leftPopViewView = null;
    areaLLView.setOnClickListener(null);
    areaLLView = null;
    typeLLView.setOnClickListener(null);
    typeLLView = null;
    houseStyleLLView.setOnClickListener(null);
    houseStyleLLView = null;
    priceLLView.setOnClickListener(null);
    priceLLView = null;
    moreLLView.setOnClickListener(null);
    moreLLView = null;
    leftMorePopView.setOnClickListener(null);
    leftMorePopView = null;
    backView.setOnClickListener(null);
    backView = null;
    toolbarTitleRightView.setOnClickListener(null);
    toolbarTitleRightView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // Cleared last so the check above fires on any later call.
    this.target = null;
  }
}
