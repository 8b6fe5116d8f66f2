/*
 * Connects a housing-management fragment's layout to its fields and click handler through Butter
 * Knife. The constructor looks up each required id under the source view, casts it to the field's
 * type where needed, and stores it on the target. Ten views also get a debouncing click listener
 * that forwards to target.onClick. The click views are kept in private fields so that unbind can
 * detach their listeners. unbind clears the target's fields, removes the listeners and drops the
 * target, so it can succeed only once per binding.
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

public class HousingManagementFragment_ViewBinding<T extends HousingManagementFragment> implements Unbinder {
  /**
   * The bound fragment. It stays non-null from construction until unbind and serves as the flag
   * that bindings are live; a later unbind sees null and throws.
   */
  protected T target;

  /**
   * This field and the nine like it below hold the views that got a click listener. They exist
   * only so unbind can set those listeners back to null.
   */
  private View searchClickView;

  private View leftPopClickView;

  private View areaClickView;

  private View typeClickView;

  private View houseStyleClickView;

  private View priceClickView;

  private View moreClickView;

  private View leftMorePopClickView;

  private View resetClickView;

  private View sureClickView;

  /**
   * Runs on the UI thread with the fragment's inflated root as source. Each lookup is required, so
   * a layout that lacks any of these ids fails here, with the quoted field or method text in the
   * error, instead of leaving a null field.
   */
  @UiThread
  public HousingManagementFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    // The single local view is reused for each clickable view: it is found once, cast into the
    // field, saved for unbind, and then given its listener.
    View view = Utils.findRequiredView(source, R.id.iv_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_search, "field 'searchIv'", ImageView.class);
    searchClickView = view;
    // Butter Knife's debouncing listener collapses rapid repeat clicks, so a fast double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, which must tell the
        // views apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.selectPopLL = Utils.findRequiredViewAsType(source, R.id.ll_select_pop, "field 'selectPopLL'", LinearLayout.class);
    // This field is a plain View, so the view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.left_pop_view, "field 'leftPopView' and method 'onClick'");
    target.leftPopView = view;
    leftPopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", EasyRecylerView.class);
    target.recylerViewRight = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewRight, "field 'recylerViewRight'", EasyRecylerView.class);
    target.recylerViewMiddle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewMiddle, "field 'recylerViewMiddle'", EasyRecylerView.class);
    target.recylerViewHouseStyle = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewHouseStyle, "field 'recylerViewHouseStyle'", EasyRecylerView.class);
    target.recylerViewPrice = Utils.findRequiredViewAsType(source, R.id.easyRecyclerViewPrice, "field 'recylerViewPrice'", EasyRecylerView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'areaLL' and method 'onClick'");
    target.areaLL = Utils.castView(view, R.id.ll_area, "field 'areaLL'", LinearLayout.class);
    areaClickView = view;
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
    typeClickView = view;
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
    houseStyleClickView = view;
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
    priceClickView = view;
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
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreOrientationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_orientation, "field 'moreOrientationRecyclerView'", EasyRecylerView.class);
    target.moreSpaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_space, "field 'moreSpaceRecyclerView'", EasyRecylerView.class);
    target.moreLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_label, "field 'moreLabelRecyclerView'", EasyRecylerView.class);
    target.moreDecorationRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_more_decoration, "field 'moreDecorationRecyclerView'", EasyRecylerView.class);
    // The reset and sure views have no field on the target; only their listeners are bound, and
    // the saved view is used just to detach them.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the bindings were already cleared, lands here and throws
    // instead of failing on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its views without keeping the old view tree
    // reachable.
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

    // Each anonymous listener captures target, so it is detached here; otherwise a view would keep
    // calling into the fragment after unbind.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    leftPopClickView.setOnClickListener(null);
    leftPopClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    houseStyleClickView.setOnClickListener(null);
    houseStyleClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    leftMorePopClickView.setOnClickListener(null);
    leftMorePopClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;

    // Cleared last. This marks the binding as spent, so the check above rejects any further call.
    this.target = null;
  }
}
