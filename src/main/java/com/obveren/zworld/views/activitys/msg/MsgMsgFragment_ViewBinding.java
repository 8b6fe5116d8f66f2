/*
 * Holds only the target fragment, since nothing is looked up in source; unbind clears it once.
 */
package com.obveren.zworld.views.activitys.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * MsgMsgFragment binds no views; this binder only keeps ButterKnife.bind and unbind working.
 */
public class MsgMsgFragment_ViewBinding<T extends MsgMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgMsgFragment_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
