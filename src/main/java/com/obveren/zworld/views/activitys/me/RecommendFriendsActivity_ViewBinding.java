/*
 * Fills the activity's view fields and keeps each of the three clickable views in a field of its
 * own, so unbind can later take their listeners off. All three clicks reach the same
 * target.onClick with the tapped view as argument, so that method has to branch on the view's id.
 * Build it on the UI thread once the layout exists; unbind may follow only once, since it leaves
 * target null.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Binds the views of RecommendFriendsActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class RecommendFriendsActivity_ViewBinding<T extends RecommendFriendsActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View btnLoginView;

  private View tvSeeMyInvitedFriendView;

  @UiThread
  public RecommendFriendsActivity_ViewBinding(T target) {
    // The decor view is the search root here, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If source has no btn_login, findRequiredView throws IllegalStateException carrying this
    // description; castView on the next line throws the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    btnLoginView = view;
    // The listener captures the final parameter target, not this.target, so only removing the
    // listener in unbind stops the view from holding the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_QR_code = Utils.findRequiredViewAsType(source, R.id.iv_QR_code, "field 'iv_QR_code'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_my_invited_friend, "field 'tv_see_my_invited_friend' and method 'onClick'");
    target.tv_see_my_invited_friend = Utils.castView(view, R.id.tv_see_my_invited_friend, "field 'tv_see_my_invited_friend'", TextView.class);
    tvSeeMyInvitedFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is click-only and never reaches the activity, so backView is the one reference unbind
    // has to it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_login = null;
    target.iv_QR_code = null;
    target.toolbarTitle = null;
    target.tv_invite = null;
    target.tv_see_my_invited_friend = null;

    backView.setOnClickListener(null);
    backView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSeeMyInvitedFriendView.setOnClickListener(null);
    tvSeeMyInvitedFriendView = null;

    this.target = null;
  }
}
