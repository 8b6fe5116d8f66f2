/*
 * Fills the seven EditText fields of AuthenticationActivity from the given source view and routes
 * clicks on btn_submit to the activity's no-argument onClick. The constructor does all of the
 * lookups, and unbind reverses them once: it nulls the fields, detaches the button's listener and
 * drops the target. A second unbind throws IllegalStateException, because target is already null
 * by then.
 */
package com.obveren.zworld.views.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds btn_submit so that unbind can detach its click listener.
   */
  private View view2131689805;

  /**
   * Runs on the UI thread. Any id missing from source makes the lookup fail here, and the error
   * names the quoted field or method.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edIdNumber = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'edIdNumber'", EditText.class);
    target.edContactMode = Utils.findRequiredViewAsType(source, R.id.ed_contact_mode, "field 'edContactMode'", EditText.class);
    target.edCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ed_company_address, "field 'edCompanyAddress'", EditText.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.edQuarters = Utils.findRequiredViewAsType(source, R.id.ed_quarters, "field 'edQuarters'", EditText.class);
    target.edPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ed_personal_info, "field 'edPersonalInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edName = null;
    target.edIdNumber = null;
    target.edContactMode = null;
    target.edCompanyAddress = null;
    target.edCompanyName = null;
    target.edQuarters = null;
    target.edPersonalInfo = null;

    // Detaching the listener releases the anonymous class that captures the activity.
    view2131689805.setOnClickListener(null);
    view2131689805 = null;

    this.target = null;
  }
}
