/*
 * Ties an AddEstateDictionaryActivityNew to its inflated layout through ButterKnife. The
 * constructor looks up each required view under a source root and stores the widgets into the
 * activity's fields. It attaches debounced click listeners that all forward to the activity's
 * single onClick(View). The nine clickable views are also kept in this object's private fields so
 * unbind() can detach their listeners later. unbind() clears the activity's view fields, then the
 * listeners, then the target, and calling it a second time throws.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.zworld.R;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

public class AddEstateDictionaryActivityNew_ViewBinding<T extends AddEstateDictionaryActivityNew> implements Unbinder {
  /**
   * Activity that receives the views and click callbacks. It is set once by the constructor and
   * nulled at the end of unbind(), and that null is what the repeated-call check in unbind()
   * tests.
   */
  protected T target;

  /**
   * Holds the back view. Each private View field keeps one clickable view only so unbind() can
   * remove its listener; the numbered names are used nowhere else in this class.
   */
  private View view2131689868;

  private View view2131689693;

  private View view2131689678;

  private View view2131689680;

  private View view2131689716;

  private View view2131689718;

  private View view2131689704;

  private View view2131689721;

  private View view2131689723;

  /**
   * Must run on the UI thread with source already holding the layout. A missing id or a widget of
   * the wrong type makes the lookup throw IllegalStateException, whose message includes the quoted
   * field or method description. For that reason the layout ids and the activity's field types
   * must stay in step.
   */
  @UiThread
  public AddEstateDictionaryActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it is assigned, copied into its private field, then given a
    // listener before the next lookup overwrites it.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive before its posted re-enable
    // runs, and that flag is shared by all such listeners. A quick double tap on one view, or taps
    // on two views, reach onClick once. The anonymous listener captures target, which is why
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transactionType1Iv = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_1, "field 'transactionType1Iv'", ImageView.class);
    target.transactionType2Iv = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_2, "field 'transactionType2Iv'", ImageView.class);
    target.transactionType3Iv = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_3, "field 'transactionType3Iv'", ImageView.class);
    target.transactionType4Iv = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_4, "field 'transactionType4Iv'", ImageView.class);
    // btn_sure shares the same onClick as back and the row views, so onClick can only tell them
    // apart from the View it is handed, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputEstateNameEt = Utils.findRequiredViewAsType(source, R.id.et_input_estate_name, "field 'inputEstateNameEt'", ContainsEmojiEditText.class);
    // The four ll_transaction_type rows get listeners, while the matching iv_transaction_type
    // image views bound above are only stored, with no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_transaction_type_1, "method 'onClick'");
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transaction_type_2, "method 'onClick'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transaction_type_3, "method 'onClick'");
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transaction_type_4, "method 'onClick'");
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each choose row pairs a stored TextView field with a clickable container view. Only the
    // container carries a listener, and it forwards to onClick.
    target.chooseTradingTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_trading, "field 'chooseTradingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_trading, "method 'onClick'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseDistrictTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_district, "field 'chooseDistrictTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_district, "method 'onClick'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_location, "field 'chooseLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_location, "method 'onClick'");
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups are plain field assignments with no listeners, so unbind() only has to
    // null them.
    target.inputDetailLocationEt = Utils.findRequiredViewAsType(source, R.id.et_input_detail_location, "field 'inputDetailLocationEt'", ContainsEmojiEditText.class);
    target.inputDeveloperEt = Utils.findRequiredViewAsType(source, R.id.et_input_developer, "field 'inputDeveloperEt'", ContainsEmojiEditText.class);
    target.inputBuildYearEt = Utils.findRequiredViewAsType(source, R.id.et_input_build_year, "field 'inputBuildYearEt'", ContainsEmojiEditText.class);
    target.inputPropertyYearEt = Utils.findRequiredViewAsType(source, R.id.et_input_property_year, "field 'inputPropertyYearEt'", ContainsEmojiEditText.class);
    target.inputPlotRatioEt = Utils.findRequiredViewAsType(source, R.id.et_input_plot_ratio, "field 'inputPlotRatioEt'", ContainsEmojiEditText.class);
    target.inputGreenRateEt = Utils.findRequiredViewAsType(source, R.id.et_input_green_rate, "field 'inputGreenRateEt'", ContainsEmojiEditText.class);
    target.inputBuildingNumEt = Utils.findRequiredViewAsType(source, R.id.et_input_building_num, "field 'inputBuildingNumEt'", ContainsEmojiEditText.class);
    target.inputHouseholdNumEt = Utils.findRequiredViewAsType(source, R.id.et_input_household_num, "field 'inputHouseholdNumEt'", ContainsEmojiEditText.class);
    target.inputPropertyCompanyEt = Utils.findRequiredViewAsType(source, R.id.et_input_property_company, "field 'inputPropertyCompanyEt'", ContainsEmojiEditText.class);
    target.inputPropertyFeeEt = Utils.findRequiredViewAsType(source, R.id.et_input_property_fee, "field 'inputPropertyFeeEt'", ContainsEmojiEditText.class);
    target.inoutPropertyPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_input_property_phone, "field 'inoutPropertyPhoneEt'", ContainsEmojiEditText.class);
    target.inputCommunitySituationEt = Utils.findRequiredViewAsType(source, R.id.et_input_community_situation, "field 'inputCommunitySituationEt'", ContainsEmojiEditText.class);
    target.addContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_add_container, "field 'addContainerLL'", LinearLayout.class);
    target.addCertificatePhotos = Utils.findRequiredViewAsType(source, R.id.add_certificate_photos, "field 'addCertificatePhotos'", EasyRecylerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of repeating the clearing steps on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.transactionType1Iv = null;
    target.transactionType2Iv = null;
    target.transactionType3Iv = null;
    target.transactionType4Iv = null;
    target.inputEstateNameEt = null;
    target.chooseTradingTv = null;
    target.chooseDistrictTv = null;
    target.chooseLocationTv = null;
    target.inputDetailLocationEt = null;
    target.inputDeveloperEt = null;
    target.inputBuildYearEt = null;
    target.inputPropertyYearEt = null;
    target.inputPlotRatioEt = null;
    target.inputGreenRateEt = null;
    target.inputBuildingNumEt = null;
    target.inputHouseholdNumEt = null;
    target.inputPropertyCompanyEt = null;
    target.inputPropertyFeeEt = null;
    target.inoutPropertyPhoneEt = null;
    target.inputCommunitySituationEt = null;
    target.addContainerLL = null;
    target.addCertificatePhotos = null;

    // Removing the listener breaks the chain from view to listener to captured activity, so a view
    // that outlives the activity does not keep it reachable. Nulling the field then lets this
    // binding drop the view as well.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;

    // Done last so the null check at the top marks this binding as spent only after every field
    // and listener has been released.
    this.target = null;
  }
}
