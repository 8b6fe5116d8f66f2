/*
 * Fills eleven view fields of a MeFragment from its root view and attaches a debounced listener to
 * nineteen views, every one calling target.onClick with the tapped view, so onClick must branch on
 * its id. Two clickable views, ivVip and tv_user_level, are also fragment fields; the other
 * seventeen exist only in this binder. Those nineteen references are what unbind uses to remove
 * every listener before it clears target.
 */
package com.obveren.zworld.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;

/**
 * Binds the profile views and loading overlay of a MeFragment and routes its 19 entries to
 * target.onClick. The entries keep the numeric ids the fragment's @OnClick lists; public.xml pins
 * each number to its view in fragment_me.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Each field holds the clickable view found by the literal id in its name. None may be null
   * between the constructor and unbind, as unbind dereferences all nineteen.
   */
  private View view2131690266;
  private View view2131690267;
  private View view2131690247;
  private View view2131690248;
  private View view2131690249;
  private View view2131690251;
  private View view2131690252;
  private View view2131690254;
  private View view2131690255;
  private View view2131690256;
  private View view2131690257;
  private View view2131690258;
  private View view2131690260;
  private View view2131690261;
  private View view2131690262;
  private View view2131690263;
  private View view2131690264;
  private View view2131690265;
  private View view2131689773;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // 2131690266 is the pinned id iv_vip.
    view = Utils.findRequiredView(source, 2131690266, "field 'ivVip' and method 'onClick'");
    // castView checks the found view is an ImageView; another widget under this id throws
    // IllegalStateException.
    target.ivVip = Utils.castView(view, 2131690266, "field 'ivVip'", ImageView.class);
    // Kept here so unbind can detach the listener even though ivVip is also a fragment field.
    view2131690266 = view;
    // All nineteen listeners share DebouncingOnClickListener's single debounce flag, so a tap on
    // any one blocks every other for the rest of that frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, the one stored in view2131690266, so onClick can compare
        // ids.
        target.onClick(p0);
      }
    });
    // 2131690267 is the pinned id tv_user_level.
    view = Utils.findRequiredView(source, 2131690267, "field 'tv_user_level' and method 'onClick'");
    // tv_user_level is cast to TextView and is both a displayed field and a click source.
    target.tv_user_level = Utils.castView(view, 2131690267, "field 'tv_user_level'", TextView.class);
    view2131690267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These nine lookups use R.id constants and set no listener; the fragment only uses them as
    // fields.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserOtherName = Utils.findRequiredViewAsType(source, R.id.tv_user_other_name, "field 'tvUserOtherName'", TextView.class);
    target.tvCumulativeSign = Utils.findRequiredViewAsType(source, R.id.tv_user_cumulative_sign, "field 'tvCumulativeSign'", TextView.class);
    target.tvBalanceDay = Utils.findRequiredViewAsType(source, R.id.tv_balance_day, "field 'tvBalanceDay'", TextView.class);
    target.tvAgentAuthenticationLeftDay = Utils.findRequiredViewAsType(source, R.id.tv_agent_authentication_balance_day, "field 'tvAgentAuthenticationLeftDay'", TextView.class);
    // iv_loading and rl_dialog are looked up under the same ids as in AgentFragment's binder, so
    // both layouts must define them.
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    // 2131690247 is the pinned id iv_setting.
    view = Utils.findRequiredView(source, 2131690247, "method 'onClick'");
    // From here on each view is click-only: the fragment has no field for it, and this binder's
    // field is the only reference kept.
    view2131690247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690248 is the pinned id ll_my_integral.
    view = Utils.findRequiredView(source, 2131690248, "method 'onClick'");
    // Each listener captures the constructor's final target, which is why that parameter is
    // declared final.
    view2131690248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690249 is the pinned id ll_recharge_consumption.
    view = Utils.findRequiredView(source, 2131690249, "method 'onClick'");
    // A missing view here makes findRequiredView throw with the description "method 'onClick'",
    // naming only the method.
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690251 is the pinned id ll_my_online_shop.
    view = Utils.findRequiredView(source, 2131690251, "method 'onClick'");
    view2131690251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690252 is the pinned id ll_agent_authentication.
    view = Utils.findRequiredView(source, 2131690252, "method 'onClick'");
    view2131690252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690254 is the pinned id ll_estate_dictionary.
    view = Utils.findRequiredView(source, 2131690254, "method 'onClick'");
    view2131690254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690255 is the pinned id ll_housing_management.
    view = Utils.findRequiredView(source, 2131690255, "method 'onClick'");
    view2131690255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690256 is the pinned id ll_customer_management.
    view = Utils.findRequiredView(source, 2131690256, "method 'onClick'");
    view2131690256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690257 is the pinned id ll_new_estate_consignment.
    view = Utils.findRequiredView(source, 2131690257, "method 'onClick'");
    view2131690257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690258 is the pinned id ll_my_collection.
    view = Utils.findRequiredView(source, 2131690258, "method 'onClick'");
    view2131690258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690260 is the pinned id ll_recommend_friends.
    view = Utils.findRequiredView(source, 2131690260, "method 'onClick'");
    // Every entry uses a fresh listener object, so removing one in unbind leaves the others
    // attached until they are removed too.
    view2131690260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690261 is the pinned id ll_my_question_and_answer.
    view = Utils.findRequiredView(source, 2131690261, "method 'onClick'");
    view2131690261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690262 is the pinned id ll_process_data.
    view = Utils.findRequiredView(source, 2131690262, "method 'onClick'");
    view2131690262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690263 is the pinned id ll_closing_record.
    view = Utils.findRequiredView(source, 2131690263, "method 'onClick'");
    view2131690263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690264 is the pinned id ll_suggestion.
    view = Utils.findRequiredView(source, 2131690264, "method 'onClick'");
    view2131690264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131690265 is the pinned id ll_about_us.
    view = Utils.findRequiredView(source, 2131690265, "method 'onClick'");
    view2131690265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131689773 is the pinned id ll_contact_customer_service.
    view = Utils.findRequiredView(source, 2131689773, "method 'onClick'");
    // This last entry is checked against source like the rest; if the layout lacks the view,
    // binding stops here and the earlier listeners stay attached to a binder that was never
    // returned.
    view2131689773 = view;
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
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the eleven fields in the order they were bound, so the fragment holds no views after
    // unbind.
    target.ivVip = null;
    target.tv_user_level = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserOtherName = null;
    target.tvCumulativeSign = null;
    target.tvBalanceDay = null;
    target.tvAgentAuthenticationLeftDay = null;
    target.iv_loading = null;
    target.rl_dialog = null;

    // Each listener is removed before its reference is dropped; the order across the nineteen
    // views does not matter, but skipping one would leave that view holding target through its
    // listener.
    view2131690266.setOnClickListener(null);
    view2131690266 = null;
    view2131690267.setOnClickListener(null);
    view2131690267 = null;
    view2131690247.setOnClickListener(null);
    view2131690247 = null;
    view2131690248.setOnClickListener(null);
    view2131690248 = null;
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131690251.setOnClickListener(null);
    view2131690251 = null;
    view2131690252.setOnClickListener(null);
    view2131690252 = null;
    view2131690254.setOnClickListener(null);
    view2131690254 = null;
    view2131690255.setOnClickListener(null);
    view2131690255 = null;
    view2131690256.setOnClickListener(null);
    view2131690256 = null;
    view2131690257.setOnClickListener(null);
    view2131690257 = null;
    view2131690258.setOnClickListener(null);
    view2131690258 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;
    view2131690261.setOnClickListener(null);
    view2131690261 = null;
    view2131690262.setOnClickListener(null);
    view2131690262 = null;
    view2131690263.setOnClickListener(null);
    view2131690263 = null;
    view2131690264.setOnClickListener(null);
    view2131690264 = null;
    view2131690265.setOnClickListener(null);
    view2131690265 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;

    // After this the binder holds nothing and has no way to bind again; a fresh view needs a new
    // binder.
    this.target = null;
  }
}
