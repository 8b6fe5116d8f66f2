/*
 * Wires the activity's view fields and click handling to a view hierarchy, and later tears that
 * wiring down. The constructor finds each required view in source by id, casts it to the field's
 * type and stores it on target. Each clickable view gets a debouncing listener that forwards the
 * click to the single target.onClick, and is also kept in one of the view… fields. unbind reverses
 * all of this and clears target, so it runs once after construction; a second call throws.
 */
package com.obveren.zworld.views.activitys.me;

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

public class ChooseHouseSourceManageActivity_ViewBinding<T extends ChooseHouseSourceManageActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind clears it, and
   * unbind reads its null state to detect a repeated call.
   */
  protected T target;

  /**
   * Each view… field holds one view that was given a click listener. The back, reset and sure
   * views have no field on target, so these references are the only way unbind can reach every
   * listener to detach it.
   */
  private View view2131689828;

  private View view2131689850;

  private View view2131689829;

  private View view2131689832;

  private View view2131689835;

  private View view2131689838;

  private View view2131689841;

  private View view2131689852;

  private View view2131689868;

  private View view2131689859;

  private View view2131689860;

  /**
   * Runs on the UI thread. Any id missing from source makes the lookup throw an exception that
   * names the field, so on return every field and listener below has been set. Each failed lookup
   * stops the binding at that point.
   */
  @UiThread
  public ChooseHouseSourceManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    // Clickable views are fetched untyped first because the same view serves as the field and as
    // the listener host; castView then checks the type. The local view variable is reused for each
    // later clickable view.
    View view = Utils.findRequiredView(source, R.id.iv_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_search, "field 'searchIv'", ImageView.class);
    view2131689828 = view;
    // Every listener in this constructor calls the same target.onClick, so that method has to tell
    // the views apart by the id of the view it receives. The debouncing base class drops rapid
    // repeat taps, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectPopLL = Utils.findRequiredViewAsType(source, R.id.ll_select_pop, "field 'selectPopLL'", LinearLayout.class);
    // leftPopView is stored as a plain View with no cast, so any view type in the layout is
    // accepted.
    view = Utils.findRequiredView(source, R.id.left_pop_view, "field 'leftPopView' and method 'onClick'");
    target.leftPopView = view;
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five list views are bound by type only and get no click handling here; clicks on them
    // are left to their own adapters.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", EasyRecylerView.class);
    target.recylerViewRight = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewRight, "field 'recylerViewRight'", EasyRecylerView.class);
    target.recylerViewMiddle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewMiddle, "field 'recylerViewMiddle'", EasyRecylerView.class);
    target.recylerViewHouseStyle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewHouseStyle, "field 'recylerViewHouseStyle'", EasyRecylerView.class);
    target.recylerViewPrice = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewPrice, "field 'recylerViewPrice'", EasyRecylerView.class);
    // The area, type, house style, price and more filters follow one pattern: a clickable row
    // container, then its text view and icon. A new filter row added to the layout needs the same
    // three lookups plus a field and listener pair here, or its clicks never reach onClick.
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
    view = Utils.findRequiredView(source, R.id.ll_house_style, "field 'houseStyleLL' and method 'onClick'");
    target.houseStyleLL = Utils.castView(view, R.id.ll_house_style, "field 'houseStyleLL'", LinearLayout.class);
    view2131689835 = view;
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
    view2131689838 = view;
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
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'moreIv'", ImageView.class);
    // selectMorePop is bound as a plain container; its clickable companion leftMorePop follows,
    // with its own listener.
    target.selectMorePop = Utils.findRequiredViewAsType(source, R.id.select_more_pop, "field 'selectMorePop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_more_pop, "field 'leftMorePop' and method 'onClick'");
    target.leftMorePop = view;
    view2131689852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreOrientationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_orientation, "field 'moreOrientationRecyclerView'", EasyRecylerView.class);
    target.moreSpaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_space, "field 'moreSpaceRecyclerView'", EasyRecylerView.class);
    target.moreLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_label, "field 'moreLabelRecyclerView'", EasyRecylerView.class);
    target.moreDecorationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_decoration, "field 'moreDecorationRecyclerView'", EasyRecylerView.class);
    // The back, reset and sure views are bound only for clicks, with no field on target, so
    // view2131689868, view2131689859 and view2131689860 are their only references.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view2131689859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this have to call it, because of CallSuper. The order is: clear
   * target's fields, detach and drop each listener, then forget target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, fails here instead of touching null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field means the activity no longer holds its views after teardown; the
    // set matches the fields assigned in the constructor.
    target.toolbarTitle = null;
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

    // Each stored view is non-null at this point, because the constructor either assigned all
    // eleven or threw. Removing the listener before dropping the reference is what keeps the view
    // from calling back into the target later.
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689859.setOnClickListener(null);
    view2131689859 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;

    // Cleared last, so the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
