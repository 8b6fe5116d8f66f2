/*
 * Connects a NewHouseDetailActivity to the views of its layout. The constructor looks up each view
 * in source by resource id and stores it in the matching target field. For five of them it also
 * installs a click listener that forwards to target.onClick. Those five views are kept in this
 * object's own fields so that unbind can later remove their listeners. unbind reverses the
 * constructor by nulling every target field and listener, and works only once per binding.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.youth.banner.Banner;
import com.obveren.zworld.R;

/**
 * Generic over T so that one binding serves NewHouseDetailActivity and any subclass of it.
 */
public class NewHouseDetailActivity_ViewBinding<T extends NewHouseDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  protected T target;

  /**
   * Holds the tv_me_consignment view so that unbind can detach its click listener; the four view
   * fields below do the same for tv_group_buy, ll_collection, ll_share and back.
   */
  private View view2131690027;

  private View view2131690028;

  private View view2131689932;

  private View view2131689909;

  private View view2131689868;

  @UiThread
  public NewHouseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'banner'", Banner.class);
    // Reused for each clickable view: it is found once as a plain View, cast for the target field,
    // kept for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_me_consignment, "field 'meConsignmentTv' and method 'onClick'");
    target.meConsignmentTv = Utils.castView(view, R.id.tv_me_consignment, "field 'meConsignmentTv'", TextView.class);
    view2131690027 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, so a rapid double tap reaches onClick once. Every listener here calls the same
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_buy, "field 'groupBuyTv' and method 'onClick'");
    target.groupBuyTv = Utils.castView(view, R.id.tv_group_buy, "field 'groupBuyTv'", TextView.class);
    view2131690028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_label, "field 'labelRecyclerView'", EasyRecylerView.class);
    target.huxingRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_huxing, "field 'huxingRecyclerView'", EasyRecylerView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_house_price = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tv_house_price'", TextView.class);
    target.tv_money_count = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tv_money_count'", TextView.class);
    target.tv_expiredate = Utils.findRequiredViewAsType(source, R.id.tv_expiredate, "field 'tv_expiredate'", TextView.class);
    target.tv_addrequiremwnt = Utils.findRequiredViewAsType(source, R.id.tv_addrequiremwnt, "field 'tv_addrequiremwnt'", TextView.class);
    target.tv_build_name = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tv_build_name'", TextView.class);
    target.tv_homebuilder = Utils.findRequiredViewAsType(source, R.id.tv_homebuilder, "field 'tv_homebuilder'", TextView.class);
    target.tv_selllicense = Utils.findRequiredViewAsType(source, R.id.tv_selllicense, "field 'tv_selllicense'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    target.tv_landproperty = Utils.findRequiredViewAsType(source, R.id.tv_landproperty, "field 'tv_landproperty'", TextView.class);
    target.tv_buildopentime = Utils.findRequiredViewAsType(source, R.id.tv_buildopentime, "field 'tv_buildopentime'", TextView.class);
    target.tv_buildpaytime = Utils.findRequiredViewAsType(source, R.id.tv_buildpaytime, "field 'tv_buildpaytime'", TextView.class);
    target.tv_houseCondition = Utils.findRequiredViewAsType(source, R.id.tv_houseCondition, "field 'tv_houseCondition'", TextView.class);
    target.supportingFacilitiesLL = Utils.findRequiredViewAsType(source, R.id.ll_supporting_facilities, "field 'supportingFacilitiesLL'", LinearLayout.class);
    target.ll_add_agent_container = Utils.findRequiredViewAsType(source, R.id.ll_add_agent_container, "field 'll_add_agent_container'", LinearLayout.class);
    target.ll_add_agent_container_more = Utils.findRequiredViewAsType(source, R.id.ll_add_agent_container_more, "field 'll_add_agent_container_more'", LinearLayout.class);
    target.tv_agent_all = Utils.findRequiredViewAsType(source, R.id.tv_agent_all, "field 'tv_agent_all'", TextView.class);
    target.ll_agent_show = Utils.findRequiredViewAsType(source, R.id.ll_agent_show, "field 'll_agent_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'll_collection' and method 'onClick'");
    target.ll_collection = Utils.castView(view, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onClick'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_gaode_click = Utils.findRequiredViewAsType(source, R.id.iv_gaode_click, "field 'iv_gaode_click'", ImageView.class);
    // The back view is bound only for its click: no target field receives it, so after binding it
    // is reachable only through view2131689868.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the target no longer references any of the bound views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.meConsignmentTv = null;
    target.groupBuyTv = null;
    target.labelRecyclerView = null;
    target.huxingRecyclerView = null;
    target.tv_pro_name = null;
    target.tv_location_name = null;
    target.tv_house_price = null;
    target.tv_money_count = null;
    target.tv_expiredate = null;
    target.tv_addrequiremwnt = null;
    target.tv_build_name = null;
    target.tv_homebuilder = null;
    target.tv_selllicense = null;
    target.tv_housetype = null;
    target.tv_landproperty = null;
    target.tv_buildopentime = null;
    target.tv_buildpaytime = null;
    target.tv_houseCondition = null;
    target.supportingFacilitiesLL = null;
    target.ll_add_agent_container = null;
    target.ll_add_agent_container_more = null;
    target.tv_agent_all = null;
    target.ll_agent_show = null;
    target.ll_collection = null;
    target.tv_collect = null;
    target.iv_collect = null;
    target.ll_share = null;
    target.iv_gaode_click = null;

    // Each anonymous listener captures target, so detaching it removes the path from the view back
    // to the activity.
    view2131690027.setOnClickListener(null);
    view2131690027 = null;
    view2131690028.setOnClickListener(null);
    view2131690028 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
