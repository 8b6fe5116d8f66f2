/*
 * Binds the profile page: title, circular avatar and nickname text. It attaches five click
 * targets: back, edit avatar, edit nickname, change password and confirm. Every one of them calls
 * the activity's single onClick with the tapped view, which is how that one method can tell the
 * five apart. None of the five clickable views is exposed as a field. Each is kept privately so
 * unbind() can detach it.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.myutils.widght.StrokeCircularImageView;
import com.obveren.zworld.R;

/**
 * Binds the views of PersonalDataActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Together with the three fields below, these hold click targets that the activity never
   * references directly. They exist only for listener cleanup in unbind().
   */
  private View llEditAvatarView;

  private View llEditNicknameView;

  private View llUpdatePasswordView;

  private View btnSureView;

  @UiThread
  public PersonalDataActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // From here on, each clickable view follows the same pattern: a required lookup, remember the
    // view, attach a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the avatar row, rather than the avatar image, is what reaches onClick. The image
    // itself is bound as a display field only.
    view = Utils.findRequiredView(source, R.id.ll_edit_avatar, "method 'onClick'");
    llEditAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_nickname, "method 'onClick'");
    llEditNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_password, "method 'onClick'");
    llUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is looked up last. If its id is absent, the four listeners above have
    // already been attached when the constructor throws.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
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

    target.toolbarTitle = null;
    target.ivAvatar = null;
    target.tvNickName = null;

    // All five listeners are removed in declaration order. Each view reference is then dropped so
    // the binding holds no views once unbound.
    backView.setOnClickListener(null);
    backView = null;
    llEditAvatarView.setOnClickListener(null);
    llEditAvatarView = null;
    llEditNicknameView.setOnClickListener(null);
    llEditNicknameView = null;
    llUpdatePasswordView.setOnClickListener(null);
    llUpdatePasswordView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
