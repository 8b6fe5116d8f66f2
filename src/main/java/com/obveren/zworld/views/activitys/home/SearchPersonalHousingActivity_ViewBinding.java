/*
 * Wires SearchPersonalHousingActivity's views into its fields and routes clicks to its onClick.
 * The constructor looks up each required view in source and assigns it to a target field. Six
 * clickable views get a DebouncingOnClickListener, and the view is kept in a field so its listener
 * can be removed later. unbind nulls the target's fields, detaches the six listeners and drops
 * target, so a second unbind throws.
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

public class SearchPersonalHousingActivity_ViewBinding<T extends SearchPersonalHousingActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * These six fields hold the views with click listeners so unbind can detach them; they are used
   * only for that.
   */
  private View view2131689828;

  private View view2131689850;

  private View view2131689829;

  private View view2131689832;

  private View view2131690133;

  private View view2131689868;

  @UiThread
  public SearchPersonalHousingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'inputSearchEt'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_search, "field 'searchIv'", ImageView.class);
    view2131689828 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches target.onClick once;
    // onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectPopLL = Utils.findRequiredViewAsType(source, R.id.ll_select_pop, "field 'selectPopLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_pop_view, "field 'leftPopView' and method 'onClick'");
    target.leftPopView = view;
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_lease_type, "field 'leaseTypeLL' and method 'onClick'");
    target.leaseTypeLL = Utils.castView(view, R.id.ll_lease_type, "field 'leaseTypeLL'", LinearLayout.class);
    view2131690133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leaseTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_lease_type, "field 'leaseTypeTv'", TextView.class);
    target.leaseTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_lease_type, "field 'leaseTypeIv'", ImageView.class);
    // back binds only a method, so no field is assigned; only the view is kept for unbinding.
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
    // Calling unbind twice is an error, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ll_container = null;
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
    target.leaseTypeLL = null;
    target.leaseTypeTv = null;
    target.leaseTypeIv = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer hold the activity.
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131690133.setOnClickListener(null);
    view2131690133 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    // Cleared last, after every field and listener, so the guard above rejects any later unbind.
    this.target = null;
  }
}
