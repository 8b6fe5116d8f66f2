/*
 * Binds a tabbed page with an agent header to the activity. The binding looks up the tab strip,
 * the pager, and the agent's avatar, name and level views. Only the back view is given a listener.
 * Connecting the tab strip to the pager is left entirely to the activity, and nothing here links
 * the two.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the views of MyOnlineShopActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class MyOnlineShopActivity_ViewBinding<T extends MyOnlineShopActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public MyOnlineShopActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOnlineShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The tab strip and pager are stored side by side but stay independent here. Any syncing
    // between them happens in the activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_agent_avatar = Utils.findRequiredViewAsType(source, R.id.iv_agent_avatar, "field 'iv_agent_avatar'", ImageView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    // The back view is the only tap handled by this binding. The header views are display-only.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // After this check passes, the activity's five fields are nulled, the listener is removed, and
    // target is cleared, which makes the next call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.iv_agent_avatar = null;
    target.tv_agent_name = null;
    target.tv_user_level = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
