/*
 * Looks up four views in a MsgFriendFragment's root and stores them on the fragment. No listeners
 * are set, so unbind only nulls those fields and target. source must be the fragment's root view,
 * as no constructor falls back to a window.
 */
package com.obveren.zworld.views.activitys.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the search box and both friend lists of a MsgFriendFragment. Each required lookup throws
 * if its id is missing.
 */
public class MsgFriendFragment_ViewBinding<T extends MsgFriendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgFriendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.seachEt = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'seachEt'", ContainsEmojiEditText.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the views be released even while the fragment object itself lives on.
    target.mEasyRecylerView = null;
    target.ll_container = null;
    target.seachEt = null;
    target.frameLayout = null;

    this.target = null;
  }
}
