/*
 * Connects a SetPasswordActivity to views found under a source view. The constructor fills the
 * activity's two password fields and sends debounced clicks of the complete button to the
 * activity's onClick; unbind later clears those fields and the listener.
 */
package com.obveren.zworld.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view2131690147;

  @UiThread
  public SetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.input_set_password = Utils.findRequiredViewAsType(source, R.id.input_set_password, "field 'input_set_password'", ContainsEmojiEditText.class);
    target.input_sure_password = Utils.findRequiredViewAsType(source, R.id.input_sure_password, "field 'input_sure_password'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view2131690147 = view;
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
    // A binding can be cleared only once, because target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.input_set_password = null;
    target.input_sure_password = null;

    view2131690147.setOnClickListener(null);
    view2131690147 = null;

    this.target = null;
  }
}
