/*
 * Binds the estate detail fragment's recycler view to its field when constructed, and unbind nulls
 * that field and then the target. A second unbind call throws IllegalStateException.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.zworld.R;

public class EstateDictionaryDetailFragment_ViewBinding<T extends EstateDictionaryDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EstateDictionaryDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed view aborts binding with an exception that quotes this
    // description.
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecylerView'", EasyRecylerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeat calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecylerView = null;

    this.target = null;
  }
}
