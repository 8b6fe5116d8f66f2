/*
 * Binds SecondHandHouseDetailActivity's toolbar, title, image banner and phone text. It also sends
 * clicks on seven views (back, share, collection, the two related-house links, phone and chat) to
 * the activity's single onClick, which must therefore switch on the clicked view. Only the four
 * non-click views are stored on the activity. The binding keeps the seven click views itself so
 * that unbind() can detach them. All lookups are required, run once in the constructor, and need
 * the layout to be set. unbind() reverses them and rejects a repeat call.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;
import com.youth.banner.Banner;

/**
 * Binds SecondHandHouseDetailActivity's views and click handlers, and unbind() releases them.
 */
public class SecondHandHouseDetailActivity_ViewBinding<T extends SecondHandHouseDetailActivity> implements Unbinder {
  /**
   * Held from construction until unbind(). It is null afterwards, so a second unbind() throws.
   */
  protected T target;

  /**
   * Holds the back view for listener removal.
   */
  private View view2131689868;

  /**
   * Holds the ll_share view for listener removal.
   */
  private View view2131689909;

  /**
   * Holds the ll_collection view for listener removal.
   */
  private View view2131689932;

  private View view_tv_xiaoqu_other_house;

  private View view_tv_equal_price_house;

  /**
   * Holds the iv_phone click view. This is separate from tv_phone, which is stored on the activity
   * as phoneTv.
   */
  private View view_iv_phone;

  private View view_iv_chat;

  @UiThread
  public SecondHandHouseDetailActivity_ViewBinding(T target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandHouseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses the support-library Toolbar type, so the layout's toolbar must be that class or a
    // subclass or the cast throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The banner is found under new_banner and must be a com.youth.banner Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'banner'", Banner.class);
    // phoneTv only displays text. Phone taps arrive through the separate iv_phone listener further
    // down.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the shared local is reused for each of the remaining six click views, and each
    // view is saved in its own field.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two related-house links are plain click targets and are not stored on the activity, so
    // onClick identifies them only by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_xiaoqu_other_house, "method 'onClick'");
    view_tv_xiaoqu_other_house = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equal_price_house, "method 'onClick'");
    view_tv_equal_price_house = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view_iv_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onClick'");
    view_iv_chat = view;
    // All seven listeners debounce, so a fast double tap on, for example, the chat icon calls
    // onClick once.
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

    // Clears the four activity fields. The seven click views were never stored on the activity, so
    // they are only released below.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.phoneTv = null;

    // Each of the seven views has its listener removed before the reference is dropped, which
    // stops the views from keeping the activity alive.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view_tv_xiaoqu_other_house.setOnClickListener(null);
    view_tv_xiaoqu_other_house = null;
    view_tv_equal_price_house.setOnClickListener(null);
    view_tv_equal_price_house = null;
    view_iv_phone.setOnClickListener(null);
    view_iv_phone = null;
    view_iv_chat.setOnClickListener(null);
    view_iv_chat = null;

    this.target = null;
  }
}
