/*
 * Binds the views of the estate detail activity's layout to the target's fields and routes clicks
 * on six views to the target's single onClick. The constructor looks up each id in source and
 * fails with the quoted field description if a required view is missing or has the wrong type.
 * Views with click handlers are also kept in private fields so unbind can detach their listeners.
 * unbind nulls every bound field, clears those listeners and drops the target. A second call
 * throws IllegalStateException.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.youth.banner.Banner;
import com.obveren.zworld.R;

public class EstateDictionaryDetailActivity_ViewBinding<T extends EstateDictionaryDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these six fields keeps a view that received a click listener, purely so unbind can
   * remove that listener.
   */
  private View view2131689912;

  private View view2131689909;

  private View view2131689899;

  private View view2131689903;

  private View view2131689868;

  private View view2131689910;

  @UiThread
  public EstateDictionaryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'banner'", Banner.class);
    target.floorNameTv = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'floorNameTv'", TextView.class);
    target.averagePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'averagePriceTv'", TextView.class);
    target.priceUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'priceUnitTv'", TextView.class);
    target.compareLastMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_compare_last_month, "field 'compareLastMonthTv'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.leaseCountTv = Utils.findRequiredViewAsType(source, R.id.tv_lease_count, "field 'leaseCountTv'", TextView.class);
    target.tv_trading = Utils.findRequiredViewAsType(source, R.id.tv_trading, "field 'tv_trading'", TextView.class);
    target.businessAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'businessAddressTv'", TextView.class);
    target.buildDeveloperTv = Utils.findRequiredViewAsType(source, R.id.tv_build_developer, "field 'buildDeveloperTv'", TextView.class);
    target.buildYearTv = Utils.findRequiredViewAsType(source, R.id.tv_build_year, "field 'buildYearTv'", TextView.class);
    target.propertyTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_property_time, "field 'propertyTimeTv'", TextView.class);
    target.cubageTv = Utils.findRequiredViewAsType(source, R.id.tv_cubage, "field 'cubageTv'", TextView.class);
    target.greeningRateTv = Utils.findRequiredViewAsType(source, R.id.tv_greening_rate, "field 'greeningRateTv'", TextView.class);
    target.buildingSumTv = Utils.findRequiredViewAsType(source, R.id.tv_building_sum, "field 'buildingSumTv'", TextView.class);
    target.peopleSumTv = Utils.findRequiredViewAsType(source, R.id.tv_people_sum, "field 'peopleSumTv'", TextView.class);
    target.propertyFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_property_fee, "field 'propertyFeeTv'", TextView.class);
    target.propertyCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_property_company, "field 'propertyCompanyTv'", TextView.class);
    target.propertyTelTv = Utils.findRequiredViewAsType(source, R.id.tv_property_tel, "field 'propertyTelTv'", TextView.class);
    target.supportingFacilitiesLL = Utils.findRequiredViewAsType(source, R.id.ll_supporting_facilities, "field 'supportingFacilitiesLL'", LinearLayout.class);
    target.addPriceTrendLL = Utils.findRequiredViewAsType(source, R.id.ll_add_price_trend, "field 'addPriceTrendLL'", LinearLayout.class);
    target.tv_houseCondition = Utils.findRequiredViewAsType(source, R.id.tv_houseCondition, "field 'tv_houseCondition'", TextView.class);
    target.showMapIv = Utils.findRequiredViewAsType(source, R.id.iv_show_map, "field 'showMapIv'", ImageView.class);
    // Clickable views are looked up once as plain views, then cast for the field, so the same
    // reference serves as the field value and as the listener owner. The description names both
    // the field and the method so a lookup failure identifies both.
    View view = Utils.findRequiredView(source, R.id.ll_consult_agent, "field 'll_consult_agent' and method 'onClick'");
    target.ll_consult_agent = Utils.castView(view, R.id.ll_consult_agent, "field 'll_consult_agent'", LinearLayout.class);
    view2131689912 = view;
    // The debouncing listener drops further clicks until a posted reset runs, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view calls the same onClick, which has to tell them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onClick'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_second_house, "field 'rl_second_house' and method 'onClick'");
    target.rl_second_house = Utils.castView(view, R.id.rl_second_house, "field 'rl_second_house'", RelativeLayout.class);
    view2131689899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_second_house = Utils.findRequiredViewAsType(source, R.id.tv_second_house, "field 'tv_second_house'", TextView.class);
    target.tv_second_house_num = Utils.findRequiredViewAsType(source, R.id.tv_second_house_num, "field 'tv_second_house_num'", TextView.class);
    // The divider views are bound as plain View, so no type cast is needed.
    target.lineview_second_house = Utils.findRequiredView(source, R.id.lineview_second_house, "field 'lineview_second_house'");
    view = Utils.findRequiredView(source, R.id.rl_lease_house, "field 'rl_lease_house' and method 'onClick'");
    target.rl_lease_house = Utils.castView(view, R.id.rl_lease_house, "field 'rl_lease_house'", RelativeLayout.class);
    view2131689903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_lease_house = Utils.findRequiredViewAsType(source, R.id.tv_lease_house, "field 'tv_lease_house'", TextView.class);
    target.tv_lease_house_num = Utils.findRequiredViewAsType(source, R.id.tv_lease_house_num, "field 'tv_lease_house_num'", TextView.class);
    target.lineview_lease_house = Utils.findRequiredView(source, R.id.lineview_lease_house, "field 'lineview_lease_house'");
    target.easyRecyclerView_second = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_second, "field 'easyRecyclerView_second'", EasyRecylerView.class);
    target.easyRecyclerView_lease = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_lease, "field 'easyRecyclerView_lease'", EasyRecylerView.class);
    target.tv_subsrcible_estate = Utils.findRequiredViewAsType(source, R.id.tv_subsrcible_estate, "field 'tv_subsrcible_estate'", TextView.class);
    // The back button and the subscription cell get only a listener and no field, so their
    // descriptions mention the method alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscription_cell, "method 'onClick'");
    view2131689910 = view;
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
    // Calling unbind twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.banner = null;
    target.floorNameTv = null;
    target.averagePriceTv = null;
    target.priceUnitTv = null;
    target.compareLastMonthTv = null;
    target.tv_percent = null;
    target.leaseCountTv = null;
    target.tv_trading = null;
    target.businessAddressTv = null;
    target.buildDeveloperTv = null;
    target.buildYearTv = null;
    target.propertyTimeTv = null;
    target.cubageTv = null;
    target.greeningRateTv = null;
    target.buildingSumTv = null;
    target.peopleSumTv = null;
    target.propertyFeeTv = null;
    target.propertyCompanyTv = null;
    target.propertyTelTv = null;
    target.supportingFacilitiesLL = null;
    target.addPriceTrendLL = null;
    target.tv_houseCondition = null;
    target.showMapIv = null;
    target.ll_consult_agent = null;
    target.ll_share = null;
    target.rl_second_house = null;
    target.tv_second_house = null;
    target.tv_second_house_num = null;
    target.lineview_second_house = null;
    target.rl_lease_house = null;
    target.tv_lease_house = null;
    target.tv_lease_house_num = null;
    target.lineview_lease_house = null;
    target.easyRecyclerView_second = null;
    target.easyRecyclerView_lease = null;
    target.tv_subsrcible_estate = null;

    // Removing each listener drops the closure that references the target before the stored view
    // is released.
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689910.setOnClickListener(null);
    view2131689910 = null;

    // Clearing the target last is what makes a later unbind throw.
    this.target = null;
  }
}
