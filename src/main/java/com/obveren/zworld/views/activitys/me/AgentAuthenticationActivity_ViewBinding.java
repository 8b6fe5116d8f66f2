/*
 * Connects AgentAuthenticationActivity's verification form: labels for each chosen value, a name
 * input, ID-card and business-card images with their clear buttons, divider views and a dialog
 * layout are found in the root view and stored on the activity, and nineteen clickable areas are
 * pointed at its single onClick. Several areas are both a field and a click source, so one lookup
 * feeds both through castView. unbind() nulls the 29 fields, removes all nineteen listeners and
 * then the target, and may run once.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the views of AgentAuthenticationActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class AgentAuthenticationActivity_ViewBinding<T extends AgentAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * The nineteen View fields hold each click source from construction to unbind(); those that are
   * also activity fields are referenced twice, once here for the listener and once on the
   * activity.
   */
  private View backView;

  private View btnSureView;

  private View llAgentTypeView;

  private View llChooseCompanyView;

  private View llCompanyBrandView;

  private View llBusinessTypeView;

  private View llExperienceView;

  private View llChooseEstateView;

  private View llChooseTradingView;

  private View llChooseAgentLocationView;

  private View llChooseSexView;

  private View llChooseBirthdayView;

  private View ivIdCardPositiveView;

  private View ivClearPositiveView;

  private View ivIdCardNegativeView;

  private View ivClearNegativeView;

  private View ivBusinessCardView;

  private View ivClearBusinessCardView;

  private View llCompanyStoreView;

  @UiThread
  public AgentAuthenticationActivity_ViewBinding(T target) {
    // Uses the decor view as the root, so setContentView must come first or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.agentTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_agent_type, "field 'agentTypeTv'", TextView.class);
    // The description names both the field and the method, so a missing btn_sure reports both
    // uses; castView then requires the same view to be a TextView.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    // unbind() nulls target.btn_sure before it clears listeners, so it needs this separate
    // reference to reach the view.
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The company, brand and store rows are each bound as a LinearLayout field and a click source,
    // with the matching label bound as a plain field right after.
    view = Utils.findRequiredView(source, R.id.ll_choose_company, "field 'chooseCompanyLL' and method 'onClick'");
    target.chooseCompanyLL = Utils.castView(view, R.id.ll_choose_company, "field 'chooseCompanyLL'", LinearLayout.class);
    llChooseCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_company, "field 'chooseCompanyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_brand, "field 'companyBrandLL' and method 'onClick'");
    target.companyBrandLL = Utils.castView(view, R.id.ll_company_brand, "field 'companyBrandLL'", LinearLayout.class);
    llCompanyBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyBrandTv = Utils.findRequiredViewAsType(source, R.id.tv_company_brand, "field 'companyBrandTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_store, "field 'chooseCompanyStoreLL' and method 'onClick'");
    target.chooseCompanyStoreLL = Utils.castView(view, R.id.ll_company_store, "field 'chooseCompanyStoreLL'", LinearLayout.class);
    llCompanyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseCompanyStoreTv = Utils.findRequiredViewAsType(source, R.id.tv_company_store, "field 'chooseCompanyStoreTv'", TextView.class);
    // Business type and experience get only their labels as fields here; their rows are registered
    // for clicks near the end without being stored on the activity.
    target.chooseBusinessTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'chooseBusinessTypeTv'", TextView.class);
    target.chooseExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'chooseExperienceTv'", TextView.class);
    // The trading row is both the field chooseTradingLL and a click source, and its label
    // chooseTradingTv follows as a plain field.
    view = Utils.findRequiredView(source, R.id.ll_choose_trading, "field 'chooseTradingLL' and method 'onClick'");
    target.chooseTradingLL = Utils.castView(view, R.id.ll_choose_trading, "field 'chooseTradingLL'", LinearLayout.class);
    llChooseTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseTradingTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_trading, "field 'chooseTradingTv'", TextView.class);
    // The estate, agent-location, sex and birthday labels follow the same split: label as a field
    // here, row as a click source later.
    target.chooseEstateTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_estate, "field 'chooseEstateTv'", TextView.class);
    target.tv_choose_agent_location = Utils.findRequiredViewAsType(source, R.id.tv_choose_agent_location, "field 'tv_choose_agent_location'", TextView.class);
    // The name input is the only ContainsEmojiEditText in this form; every other value field is
    // bound as a TextView.
    target.edInputUserName = Utils.findRequiredViewAsType(source, R.id.et_input_user_name, "field 'edInputUserName'", ContainsEmojiEditText.class);
    target.chooseSexTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_sex, "field 'chooseSexTv'", TextView.class);
    target.chooseBirthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_birthday, "field 'chooseBirthdayTv'", TextView.class);
    // Each image and its clear button are bound as ImageView fields and as click sources, so
    // onClick receives taps on either and must tell them apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.iv_id_card_positive, "field 'idCardPositionIv' and method 'onClick'");
    target.idCardPositionIv = Utils.castView(view, R.id.iv_id_card_positive, "field 'idCardPositionIv'", ImageView.class);
    ivIdCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear button for the positive image is kept both as clearCardPositionIv on the activity
    // and as ivClearPositiveView here for unbind().
    view = Utils.findRequiredView(source, R.id.iv_clear_positive, "field 'clearCardPositionIv' and method 'onClick'");
    target.clearCardPositionIv = Utils.castView(view, R.id.iv_clear_positive, "field 'clearCardPositionIv'", ImageView.class);
    ivClearPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The negative side of the ID card follows the same image-then-clear-button pairing as the
    // positive side above.
    view = Utils.findRequiredView(source, R.id.iv_id_card_negative, "field 'idCardNegationIv' and method 'onClick'");
    target.idCardNegationIv = Utils.castView(view, R.id.iv_id_card_negative, "field 'idCardNegationIv'", ImageView.class);
    ivIdCardNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_negative, "field 'clearCardNegationIv' and method 'onClick'");
    target.clearCardNegationIv = Utils.castView(view, R.id.iv_clear_negative, "field 'clearCardNegationIv'", ImageView.class);
    ivClearNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_card, "field 'businessCardIv' and method 'onClick'");
    target.businessCardIv = Utils.castView(view, R.id.iv_business_card, "field 'businessCardIv'", ImageView.class);
    ivBusinessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The business-card pair is the last image pair; its clear button has its own field and
    // listener like the others.
    view = Utils.findRequiredView(source, R.id.iv_clear_business_card, "field 'clearCardBusinessIv' and method 'onClick'");
    target.clearCardBusinessIv = Utils.castView(view, R.id.iv_clear_business_card, "field 'clearCardBusinessIv'", ImageView.class);
    ivClearBusinessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chooseWriteTv is bound as a field only; no clickable area in this binding carries a matching
    // id.
    target.chooseWriteTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_write, "field 'chooseWriteTv'", TextView.class);
    // The three line views are stored as plain View with no cast, so any view class under these
    // ids binds.
    target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
    target.lineView2 = Utils.findRequiredView(source, R.id.lineView2, "field 'lineView2'");
    target.lineView3 = Utils.findRequiredView(source, R.id.lineView3, "field 'lineView3'");
    // rl_dialog must be a RelativeLayout; it is bound as a field only, with no listener.
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    // From here on the areas are click sources only: their views are kept in this binding's fields
    // and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agent-type row has no activity field of its own, while its label agentTypeTv was bound
    // at the start.
    view = Utils.findRequiredView(source, R.id.ll_agent_type, "method 'onClick'");
    llAgentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_type, "method 'onClick'");
    llBusinessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_experience, "method 'onClick'");
    llExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_estate, "method 'onClick'");
    llChooseEstateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_agent_location, "method 'onClick'");
    llChooseAgentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex and birthday rows are the last two click sources; if either id is missing, the
    // exception leaves every earlier assignment and listener in place.
    view = Utils.findRequiredView(source, R.id.ll_choose_sex, "method 'onClick'");
    llChooseSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_birthday, "method 'onClick'");
    llChooseBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen listeners call this same method, so onClick alone decides the action from
        // p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the previous unbind() ended by nulling target; nothing is
    // cleared before this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.agentTypeTv = null;
    // Fields that double as click sources, such as btn_sure, are nulled here, but their listeners
    // stay attached until the kept references are cleared below.
    target.btn_sure = null;
    target.chooseCompanyLL = null;
    target.chooseCompanyTv = null;
    target.companyBrandLL = null;
    target.companyBrandTv = null;
    target.chooseCompanyStoreLL = null;
    target.chooseCompanyStoreTv = null;
    target.chooseBusinessTypeTv = null;
    target.chooseExperienceTv = null;
    target.chooseTradingLL = null;
    target.chooseTradingTv = null;
    target.chooseEstateTv = null;
    target.tv_choose_agent_location = null;
    target.edInputUserName = null;
    target.chooseSexTv = null;
    target.chooseBirthdayTv = null;
    target.idCardPositionIv = null;
    target.clearCardPositionIv = null;
    target.idCardNegationIv = null;
    target.clearCardNegationIv = null;
    target.businessCardIv = null;
    target.clearCardBusinessIv = null;
    target.chooseWriteTv = null;
    target.lineView1 = null;
    target.lineView2 = null;
    target.lineView3 = null;
    target.rl_dialog = null;

    // Listeners are removed in field-declaration order rather than the order they were attached;
    // each removal is independent of the others.
    backView.setOnClickListener(null);
    backView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llAgentTypeView.setOnClickListener(null);
    llAgentTypeView = null;
    llChooseCompanyView.setOnClickListener(null);
    llChooseCompanyView = null;
    llCompanyBrandView.setOnClickListener(null);
    llCompanyBrandView = null;
    llBusinessTypeView.setOnClickListener(null);
    llBusinessTypeView = null;
    llExperienceView.setOnClickListener(null);
    llExperienceView = null;
    llChooseEstateView.setOnClickListener(null);
    llChooseEstateView = null;
    llChooseTradingView.setOnClickListener(null);
    llChooseTradingView = null;
    llChooseAgentLocationView.setOnClickListener(null);
    llChooseAgentLocationView = null;
    llChooseSexView.setOnClickListener(null);
    llChooseSexView = null;
    llChooseBirthdayView.setOnClickListener(null);
    llChooseBirthdayView = null;
    ivIdCardPositiveView.setOnClickListener(null);
    ivIdCardPositiveView = null;
    ivClearPositiveView.setOnClickListener(null);
    ivClearPositiveView = null;
    ivIdCardNegativeView.setOnClickListener(null);
    ivIdCardNegativeView = null;
    ivClearNegativeView.setOnClickListener(null);
    ivClearNegativeView = null;
    ivBusinessCardView.setOnClickListener(null);
    ivBusinessCardView = null;
    ivClearBusinessCardView.setOnClickListener(null);
    ivClearBusinessCardView = null;
    // The company-store row is declared last and detached last, though it was the fourth listener
    // attached.
    llCompanyStoreView.setOnClickListener(null);
    llCompanyStoreView = null;

    // target is cleared only after every field and listener, so the guard at the top throws on any
    // repeated unbind().
    this.target = null;
  }
}
