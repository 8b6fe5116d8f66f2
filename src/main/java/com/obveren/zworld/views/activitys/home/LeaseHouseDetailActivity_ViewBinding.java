/*
 * Connects the views of a LeaseHouseDetailActivity layout to the activity's fields, sends clicks
 * on three of those views to the activity's onClick, and undoes all of it in unbind. The
 * constructor looks up each id under the given source view and writes the result straight into the
 * target's field. The views that carry listeners are also kept in this object's own fields, so
 * unbind can detach those listeners. Create the binding once the layout has been inflated, call
 * unbind once when the views are no longer used, and read none of the bound fields after that.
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
import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;

/**
 * Implements Unbinder, so whoever holds this object only needs unbind() to release every reference
 * that the constructor set up.
 */
public class LeaseHouseDetailActivity_ViewBinding<T extends LeaseHouseDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind sets it to null, and that null is the
   * marker checked to reject a second unbind.
   */
  protected T target;

  /**
   * Keeps the view that got a click listener, so unbind can call setOnClickListener(null) on it
   * without looking it up again.
   */
  private View view2131689932;

  private View view2131689909;

  private View view2131689868;

  /**
   * Both the target and source must be non-null, because every lookup below reads source and
   * writes into target.
   */
  @UiThread
  public LeaseHouseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class. The quoted text, such as "field 'toolbar'", names the binding in that
    // error. Any mismatch between the layout and these fields therefore fails here, during
    // construction, and not later at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'banner'", Banner.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_month_pay = Utils.findRequiredViewAsType(source, R.id.tv_month_pay, "field 'tv_month_pay'", TextView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_house_price = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tv_house_price'", TextView.class);
    target.tv_price_danwei = Utils.findRequiredViewAsType(source, R.id.tv_price_danwei, "field 'tv_price_danwei'", TextView.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_label, "field 'labelRecyclerView'", EasyRecylerView.class);
    target.tv_build_name = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tv_build_name'", TextView.class);
    target.tv_house_floor = Utils.findRequiredViewAsType(source, R.id.tv_house_floor, "field 'tv_house_floor'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    target.tv_decorate = Utils.findRequiredViewAsType(source, R.id.tv_decorate, "field 'tv_decorate'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_expire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tv_expire'", TextView.class);
    target.tv_orientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tv_orientation'", TextView.class);
    target.ll_house_from = Utils.findRequiredViewAsType(source, R.id.ll_house_from, "field 'll_house_from'", LinearLayout.class);
    target.tv_house_from = Utils.findRequiredViewAsType(source, R.id.tv_house_from, "field 'tv_house_from'", TextView.class);
    // findRequiredView returns a plain View with no cast, so this field can be any view type in
    // the layout, as long as the id exists.
    target.lineView_house_from = Utils.findRequiredView(source, R.id.lineView_house_from, "field 'lineView_house_from'");
    target.ll_house_car = Utils.findRequiredViewAsType(source, R.id.ll_house_car, "field 'll_house_car'", LinearLayout.class);
    target.tv_house_car = Utils.findRequiredViewAsType(source, R.id.tv_house_car, "field 'tv_house_car'", TextView.class);
    target.lineView_house_car = Utils.findRequiredView(source, R.id.lineView_house_car, "field 'lineView_house_car'");
    target.ll_house_order_number = Utils.findRequiredViewAsType(source, R.id.ll_house_order_number, "field 'll_house_order_number'", LinearLayout.class);
    target.tv_house_order_number = Utils.findRequiredViewAsType(source, R.id.tv_house_order_number, "field 'tv_house_order_number'", TextView.class);
    target.lineView_house_order_number = Utils.findRequiredView(source, R.id.lineView_house_order_number, "field 'lineView_house_order_number'");
    target.ll_detail_address = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'll_detail_address'", LinearLayout.class);
    target.lineView_detail_address = Utils.findRequiredView(source, R.id.lineView_detail_address, "field 'lineView_detail_address'");
    target.ll_house_floor = Utils.findRequiredViewAsType(source, R.id.ll_house_floor, "field 'll_house_floor'", LinearLayout.class);
    target.lineView_house_floor = Utils.findRequiredView(source, R.id.lineView_house_floor, "field 'lineView_house_floor'");
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_owner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tv_owner'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.easyRecyclerView_peizhi = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_peizhi, "field 'easyRecyclerView_peizhi'", EasyRecylerView.class);
    target.ll_peizhi = Utils.findRequiredViewAsType(source, R.id.ll_peizhi, "field 'll_peizhi'", LinearLayout.class);
    target.tv_houseCondition = Utils.findRequiredViewAsType(source, R.id.tv_houseCondition, "field 'tv_houseCondition'", TextView.class);
    target.supportingFacilitiesLL = Utils.findRequiredViewAsType(source, R.id.ll_supporting_facilities, "field 'supportingFacilitiesLL'", LinearLayout.class);
    target.addAgentLL = Utils.findRequiredViewAsType(source, R.id.ll_add_agent_container, "field 'addAgentLL'", LinearLayout.class);
    target.iv_agent_avatar = Utils.findRequiredViewAsType(source, R.id.iv_agent_avatar, "field 'iv_agent_avatar'", StrokeCircularImageView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_agent_phone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tv_agent_phone'", TextView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.ll_house_type1 = Utils.findRequiredViewAsType(source, R.id.ll_house_type1, "field 'll_house_type1'", LinearLayout.class);
    target.ll_house_type2 = Utils.findRequiredViewAsType(source, R.id.ll_house_type2, "field 'll_house_type2'", LinearLayout.class);
    target.ll_house_type3 = Utils.findRequiredViewAsType(source, R.id.ll_house_type3, "field 'll_house_type3'", LinearLayout.class);
    target.ll_house_type4 = Utils.findRequiredViewAsType(source, R.id.ll_house_type4, "field 'll_house_type4'", LinearLayout.class);
    target.tv_build_name2 = Utils.findRequiredViewAsType(source, R.id.tv_build_name2, "field 'tv_build_name2'", TextView.class);
    target.tv_house_type2 = Utils.findRequiredViewAsType(source, R.id.tv_house_type2, "field 'tv_house_type2'", TextView.class);
    target.tv_size2 = Utils.findRequiredViewAsType(source, R.id.tv_size2, "field 'tv_size2'", TextView.class);
    target.tv_jinshen2 = Utils.findRequiredViewAsType(source, R.id.tv_jinshen2, "field 'tv_jinshen2'", TextView.class);
    target.tv_menmiankuan2 = Utils.findRequiredViewAsType(source, R.id.tv_menmiankuan2, "field 'tv_menmiankuan2'", TextView.class);
    target.tv_cenggao2 = Utils.findRequiredViewAsType(source, R.id.tv_cenggao2, "field 'tv_cenggao2'", TextView.class);
    target.tv_louceng2 = Utils.findRequiredViewAsType(source, R.id.tv_louceng2, "field 'tv_louceng2'", TextView.class);
    target.tv_zhuangxiu2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu2, "field 'tv_zhuangxiu2'", TextView.class);
    target.tv_hangyejinji2 = Utils.findRequiredViewAsType(source, R.id.tv_hangyejinji2, "field 'tv_hangyejinji2'", TextView.class);
    target.tv_chanquan2 = Utils.findRequiredViewAsType(source, R.id.tv_chanquan2, "field 'tv_chanquan2'", TextView.class);
    target.tv_build_name3 = Utils.findRequiredViewAsType(source, R.id.tv_build_name3, "field 'tv_build_name3'", TextView.class);
    target.tv_house_floor3 = Utils.findRequiredViewAsType(source, R.id.tv_house_floor3, "field 'tv_house_floor3'", TextView.class);
    target.tv_cenggao3 = Utils.findRequiredViewAsType(source, R.id.tv_cenggao3, "field 'tv_cenggao3'", TextView.class);
    target.tv_decorate3 = Utils.findRequiredViewAsType(source, R.id.tv_decorate3, "field 'tv_decorate3'", TextView.class);
    target.tv_size3 = Utils.findRequiredViewAsType(source, R.id.tv_size3, "field 'tv_size3'", TextView.class);
    target.tv_expire3 = Utils.findRequiredViewAsType(source, R.id.tv_expire3, "field 'tv_expire3'", TextView.class);
    target.tv_orientation3 = Utils.findRequiredViewAsType(source, R.id.tv_orientation3, "field 'tv_orientation3'", TextView.class);
    target.tv_hangyejinji3 = Utils.findRequiredViewAsType(source, R.id.tv_hangyejinji3, "field 'tv_hangyejinji3'", TextView.class);
    target.tv_build_name4 = Utils.findRequiredViewAsType(source, R.id.tv_build_name4, "field 'tv_build_name4'", TextView.class);
    target.tv_cheweileixing4 = Utils.findRequiredViewAsType(source, R.id.tv_cheweileixing4, "field 'tv_cheweileixing4'", TextView.class);
    target.tv_chanquan4 = Utils.findRequiredViewAsType(source, R.id.tv_chanquan4, "field 'tv_chanquan4'", TextView.class);
    target.tv_xiaoqu_other_house = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_other_house, "field 'tv_xiaoqu_other_house'", TextView.class);
    target.tv_equal_price_house = Utils.findRequiredViewAsType(source, R.id.tv_equal_price_house, "field 'tv_equal_price_house'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // the field and the method 'onClick'.
    View view = Utils.findRequiredView(source, R.id.ll_collection, "field 'll_collection' and method 'onClick'");
    // castView checks that the view already found is a LinearLayout before it is stored. A
    // different type in the layout makes this line throw.
    target.ll_collection = Utils.castView(view, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    // Kept here as well as in target.ll_collection, because unbind clears the target's field
    // before it detaches this listener.
    view2131689932 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so fast repeated taps do not run onClick several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view to the same target.onClick. The activity has to
        // tell them apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    // The local variable view is reused for each clickable lookup. The copy stored just before is
    // what keeps each view for unbind.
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
    target.ll_agent_remark = Utils.findRequiredViewAsType(source, R.id.ll_agent_remark, "field 'll_agent_remark'", LinearLayout.class);
    // The back view is bound only for its click, with no field in the activity. It is reachable
    // only through view2131689868.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this once. A second call hits the check below, because the first call leaves this.target
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null lets the views be collected even while the activity object
    // lives on. Any code that reads these fields after unbind sees null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.tv_pro_name = null;
    target.tv_month_pay = null;
    target.tv_location_name = null;
    target.tv_house_price = null;
    target.tv_price_danwei = null;
    target.labelRecyclerView = null;
    target.tv_build_name = null;
    target.tv_house_floor = null;
    target.tv_housetype = null;
    target.tv_decorate = null;
    target.tv_size = null;
    target.tv_expire = null;
    target.tv_orientation = null;
    target.ll_house_from = null;
    target.tv_house_from = null;
    target.lineView_house_from = null;
    target.ll_house_car = null;
    target.tv_house_car = null;
    target.lineView_house_car = null;
    target.ll_house_order_number = null;
    target.tv_house_order_number = null;
    target.lineView_house_order_number = null;
    target.ll_detail_address = null;
    target.lineView_detail_address = null;
    target.ll_house_floor = null;
    target.lineView_house_floor = null;
    target.tv_detail_address = null;
    target.tv_floor = null;
    target.tv_owner = null;
    target.tv_remark = null;
    target.easyRecyclerView_peizhi = null;
    target.ll_peizhi = null;
    target.tv_houseCondition = null;
    target.supportingFacilitiesLL = null;
    target.addAgentLL = null;
    target.iv_agent_avatar = null;
    target.tv_agent_name = null;
    target.tv_agent_phone = null;
    target.iv_phone = null;
    target.iv_chat = null;
    target.ll_house_type1 = null;
    target.ll_house_type2 = null;
    target.ll_house_type3 = null;
    target.ll_house_type4 = null;
    target.tv_build_name2 = null;
    target.tv_house_type2 = null;
    target.tv_size2 = null;
    target.tv_jinshen2 = null;
    target.tv_menmiankuan2 = null;
    target.tv_cenggao2 = null;
    target.tv_louceng2 = null;
    target.tv_zhuangxiu2 = null;
    target.tv_hangyejinji2 = null;
    target.tv_chanquan2 = null;
    target.tv_build_name3 = null;
    target.tv_house_floor3 = null;
    target.tv_cenggao3 = null;
    target.tv_decorate3 = null;
    target.tv_size3 = null;
    target.tv_expire3 = null;
    target.tv_orientation3 = null;
    target.tv_hangyejinji3 = null;
    target.tv_build_name4 = null;
    target.tv_cheweileixing4 = null;
    target.tv_chanquan4 = null;
    target.tv_xiaoqu_other_house = null;
    target.tv_equal_price_house = null;
    target.ll_collection = null;
    target.tv_collect = null;
    target.iv_collect = null;
    target.ll_share = null;
    target.iv_gaode_click = null;
    target.ll_agent_remark = null;

    // Listeners are removed before the references are dropped. Otherwise each anonymous listener
    // would still point at the target and keep the activity reachable from the view.
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;

    // Cleared last, so the null check at the top of unbind can tell a finished unbind from one
    // that has not run.
    this.target = null;
  }
}
