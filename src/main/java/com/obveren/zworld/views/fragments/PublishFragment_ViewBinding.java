/*
 * Connects a PublishFragment's layout to its click handler. The constructor finds five containers
 * in source, gives each a debouncing listener that forwards the clicked view to target.onClick,
 * and keeps the views in its own fields. No view is stored on the fragment itself, so unbind only
 * detaches the five listeners and clears target.
 */
package com.obveren.zworld.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

/**
 * Routes the five house-type tiles of a PublishFragment to target.onClick. Each required lookup
 * throws if its id is missing.
 */
public class PublishFragment_ViewBinding<T extends PublishFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what lets unbind detect a repeat
   * call.
   */
  protected T target;

  private View view_ll_residence;
  private View view_ll_business;
  private View view_ll_car_park;
  private View view_ll_villa;
  private View view_ll_office_building;

  @UiThread
  public PublishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_residence, "method 'onClick'");
    view_ll_residence = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // been posted to the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tile calls the same handler, so onClick receives the tile view and has to branch
        // on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'onClick'");
    view_ll_business = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_park, "method 'onClick'");
    view_ll_car_park = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_villa, "method 'onClick'");
    view_ll_villa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_building, "method 'onClick'");
    view_ll_office_building = view;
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

    // Detaching the listeners releases the anonymous listeners and the target they captured, so
    // the tiles no longer hold the fragment.
    view_ll_residence.setOnClickListener(null);
    view_ll_residence = null;
    view_ll_business.setOnClickListener(null);
    view_ll_business = null;
    view_ll_car_park.setOnClickListener(null);
    view_ll_car_park = null;
    view_ll_villa.setOnClickListener(null);
    view_ll_villa = null;
    view_ll_office_building.setOnClickListener(null);
    view_ll_office_building = null;

    this.target = null;
  }
}
