/*
 * Binds AgentDetailActivity's fields to views found in a source view and attaches click handling.
 * Each field is looked up by resource id and checked against its declared type, and the three
 * clickable views get debouncing listeners that all forward to the activity's onClick. References
 * to those three views are kept so unbind can remove their listeners. unbind nulls every bound
 * field, clears the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.obveren.zworld.views.activitys.agent;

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
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;

public class AgentDetailActivity_ViewBinding<T extends AgentDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131689795;

  private View view2131689796;

  private View view2131689868;

  @UiThread
  public AgentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recylerView'", EasyRecylerView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", StrokeCircularImageView.class);
    target.agentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'agentNameTv'", TextView.class);
    target.agentLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'agentLevelTv'", TextView.class);
    target.agentPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'agentPhoneTv'", TextView.class);
    target.houseNumTv = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'houseNumTv'", TextView.class);
    target.customerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'customerNumTv'", TextView.class);
    target.dealNumTv = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'dealNumTv'", TextView.class);
    target.agentTradingTv = Utils.findRequiredViewAsType(source, R.id.tv_agent_trading, "field 'agentTradingTv'", TextView.class);
    target.agentCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_agent_company, "field 'agentCompanyTv'", TextView.class);
    target.companyShopTv = Utils.findRequiredViewAsType(source, R.id.tv_company_shop, "field 'companyShopTv'", TextView.class);
    target.companyBrandTv = Utils.findRequiredViewAsType(source, R.id.tv_company_brand, "field 'companyBrandTv'", TextView.class);
    target.companyBusinessTv = Utils.findRequiredViewAsType(source, R.id.tv_company_business, "field 'companyBusinessTv'", TextView.class);
    target.tradeExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_trade_experience, "field 'tradeExperienceTv'", TextView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    // The divider lines are only needed as plain Views, so they are looked up without a type
    // check.
    target.ll_lineView_company = Utils.findRequiredView(source, R.id.lineView_company, "field 'll_lineView_company'");
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_lineView_shop = Utils.findRequiredView(source, R.id.lineView_shop, "field 'll_lineView_shop'");
    // Looked up once and used both for the field, through castView, and for the click listener.
    // The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'onClick'");
    target.tv_add_friend = Utils.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
    view2131689795 = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one it has passed on, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_his_online_shop, "field 'tv_his_online_shop' and method 'onClick'");
    target.tv_his_online_shop = Utils.castView(view, R.id.tv_his_online_shop, "field 'tv_his_online_shop'", TextView.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_gaode_click = Utils.findRequiredViewAsType(source, R.id.iv_gaode_click, "field 'iv_gaode_click'", ImageView.class);
    // The back view has no field; it is looked up only to attach the listener.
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
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be freed while the activity object still exists.
    target.toolbar = null;
    target.recylerView = null;
    target.avatarIv = null;
    target.agentNameTv = null;
    target.agentLevelTv = null;
    target.agentPhoneTv = null;
    target.houseNumTv = null;
    target.customerNumTv = null;
    target.dealNumTv = null;
    target.agentTradingTv = null;
    target.agentCompanyTv = null;
    target.companyShopTv = null;
    target.companyBrandTv = null;
    target.companyBusinessTv = null;
    target.tradeExperienceTv = null;
    target.ll_company = null;
    target.ll_lineView_company = null;
    target.ll_shop = null;
    target.ll_lineView_shop = null;
    target.tv_add_friend = null;
    target.tv_his_online_shop = null;
    target.iv_gaode_click = null;

    // Removing the listeners ends the views' references to the target through the anonymous
    // listener classes.
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    this.target = null;
  }
}
