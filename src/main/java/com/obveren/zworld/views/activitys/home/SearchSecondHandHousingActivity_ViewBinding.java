/*
 * Connects SearchSecondHandHousingActivity's view fields to views in its layout by id and sends
 * clicks on twelve views to the activity's onClick. The constructor looks up every view in source,
 * stores it on the target, and for clickable ones also keeps the view here and sets a debouncing
 * listener. unbind reverses this: it nulls the target's fields, detaches each listener, and drops
 * the target, so it can run only once per binding.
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
 * T lets the binding also serve a subclass of the activity; the target reference stays held until
 * unbind.
 */
public class SearchSecondHandHousingActivity_ViewBinding<T extends SearchSecondHandHousingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null value to detect that
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field keeps a view that got a click listener, so unbind can detach it even
   * when the target has no field for that view.
   */
  private View toolbarTitleRightView;

  private View searchIvView;

  private View leftPopClickView;

  private View areaLLClickView;

  private View typeLLClickView;

  private View houseStyleLLClickView;

  private View priceLLClickView;

  private View moreLLClickView;

  private View leftMorePopClickView;

  private View backView;

  private View resetView;

  private View sureView;

  /**
   * source must contain every id used below; Butter Knife's findRequiredView throws
   * IllegalStateException naming the field from the description string when one is missing, so a
   * layout change that drops an id fails here at once.
   */
  @UiThread
  public SearchSecondHandHousingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // Reused as scratch for each clickable lookup, so it must be stored in its own field before
    // the next lookup overwrites it.
    View view;
    // Looking the view up and casting it in separate steps lets one view be both the target's
    // typed field and the plain View that receives the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight' and method 'onClick'");
    target.toolbarTitleRight = Utils.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    toolbarTitleRightView = view;
    // The clicked view is passed through so the single target.onClick can tell the twelve sources
    // apart by id; the debouncing base class ignores a click that arrives while another debounced
    // click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here
    // since nothing needs detaching later.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_search, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.selectPopLL = Utils.findRequiredViewAsType(source, R.id.ll_select_pop, "field 'selectPopLL'", LinearLayout.class);
    // Stored with no cast, so the target field takes a plain View; the same view serves as the
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.left_pop_view, "field 'leftPopView' and method 'onClick'");
    target.leftPopView = view;
    leftPopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Five lists are bound here and four more below; each id is required, so any one missing from
    // the layout stops construction.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", EasyRecylerView.class);
    target.recylerViewRight = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewRight, "field 'recylerViewRight'", EasyRecylerView.class);
    target.recylerViewMiddle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewMiddle, "field 'recylerViewMiddle'", EasyRecylerView.class);
    target.recylerViewHouseStyle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewHouseStyle, "field 'recylerViewHouseStyle'", EasyRecylerView.class);
    target.recylerViewPrice = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewPrice, "field 'recylerViewPrice'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'areaLL' and method 'onClick'");
    target.areaLL = Utils.castView(view, R.id.ll_area, "field 'areaLL'", LinearLayout.class);
    areaLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'areaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'typeLL' and method 'onClick'");
    target.typeLL = Utils.castView(view, R.id.ll_type, "field 'typeLL'", LinearLayout.class);
    typeLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_house_style, "field 'houseStyleLL' and method 'onClick'");
    target.houseStyleLL = Utils.castView(view, R.id.ll_house_style, "field 'houseStyleLL'", LinearLayout.class);
    houseStyleLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.houseStyleTv = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'houseStyleTv'", TextView.class);
    target.houseStyleIv = Utils.findRequiredViewAsType(source, R.id.iv_house_style, "field 'houseStyleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'priceLL' and method 'onClick'");
    target.priceLL = Utils.castView(view, R.id.ll_price, "field 'priceLL'", LinearLayout.class);
    priceLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'priceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'moreLL' and method 'onClick'");
    target.moreLL = Utils.castView(view, R.id.ll_more, "field 'moreLL'", LinearLayout.class);
    moreLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'moreIv'", ImageView.class);
    target.selectMorePop = Utils.findRequiredViewAsType(source, R.id.select_more_pop, "field 'selectMorePop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_more_pop, "field 'leftMorePop' and method 'onClick'");
    target.leftMorePop = view;
    leftMorePopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.moreOrientationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_orientation, "field 'moreOrientationRecyclerView'", EasyRecylerView.class);
    target.moreSpaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_space, "field 'moreSpaceRecyclerView'", EasyRecylerView.class);
    target.moreLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_label, "field 'moreLabelRecyclerView'", EasyRecylerView.class);
    target.moreDecorationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_decoration, "field 'moreDecorationRecyclerView'", EasyRecylerView.class);
    // back, tv_reset and tv_sure have no field on the target, so backView, resetView and sureView
    // are the only references kept to remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of returning quietly, because the last step of the first call
    // nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; code reading these fields
    // after unbind gets null.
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

    // Listeners are removed because each anonymous listener holds target; clearing them breaks the
    // view-to-listener-to-activity chain even if a view outlives the activity.
    toolbarTitleRightView.setOnClickListener(null);
    toolbarTitleRightView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    leftPopClickView.setOnClickListener(null);
    leftPopClickView = null;
    areaLLClickView.setOnClickListener(null);
    areaLLClickView = null;
    typeLLClickView.setOnClickListener(null);
    typeLLClickView = null;
    houseStyleLLClickView.setOnClickListener(null);
    houseStyleLLClickView = null;
    priceLLClickView.setOnClickListener(null);
    priceLLClickView = null;
    moreLLClickView.setOnClickListener(null);
    moreLLClickView = null;
    leftMorePopClickView.setOnClickListener(null);
    leftMorePopClickView = null;
    // These three views have no target field, so these lines are the only cleanup for them.
    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // Done last so the null check at the top marks the binding as cleared only after every field
    // and listener has been reset.
    this.target = null;
  }
}
