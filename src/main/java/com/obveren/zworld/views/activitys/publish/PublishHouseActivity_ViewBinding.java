/*
 * Finds the views of a PublishHouseActivity layout by id, stores them in the activity's fields,
 * and sends clicks on fifteen views to the activity's single onClick method. The constructor does
 * every lookup and wires every listener at once, starting from one root view. unbind reverses
 * this: it nulls each activity field and removes each listener. The views that get listeners are
 * also kept in private fields here, because ten of them have no field on the activity and unbind
 * still needs a reference to clear them. Construction must come first, and unbind may run only
 * once per instance.
 */
package com.obveren.zworld.views.activitys.publish;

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

/**
 * Generic over T, so one binding serves PublishHouseActivity and any subclass of it, which
 * inherits these field assignments and click routing.
 */
public class PublishHouseActivity_ViewBinding<T extends PublishHouseActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Holds ll_choose_peizhi. Each of these fifteen view fields keeps one view that got a click
   * listener in the constructor, so unbind can call setOnClickListener(null) on it and then drop
   * the reference.
   */
  private View view2131690081;

  /**
   * Holds ll_business_house_type for listener removal in unbind.
   */
  private View view2131690045;

  /**
   * Holds ll_business_floor for listener removal in unbind.
   */
  private View view2131690067;

  /**
   * Holds ll_business_jinji for listener removal in unbind.
   */
  private View view2131690072;

  /**
   * Holds ll_car_car_type for listener removal in unbind.
   */
  private View view2131690075;

  /**
   * Holds back, which has no field on the activity, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View view2131689868;

  /**
   * Holds btn_sure; like back, it is referenced only here.
   */
  private View view2131689693;

  /**
   * Holds ll_transaction_type_1, which has a listener but no activity field.
   */
  private View view2131689678;

  /**
   * Holds ll_transaction_type_2, which has a listener but no activity field.
   */
  private View view2131689680;

  /**
   * Holds ll_choose_estate, which has a listener but no activity field.
   */
  private View view2131689756;

  /**
   * Holds ll_pay_way, which has a listener but no activity field.
   */
  private View view2131690042;

  /**
   * Holds ll_choose_orientation, which has a listener but no activity field.
   */
  private View view2131690063;

  /**
   * Holds ll_choose_decorate, which has a listener but no activity field.
   */
  private View view2131690070;

  /**
   * Holds ll_choose_expire, which has a listener but no activity field.
   */
  private View view2131690078;

  /**
   * Holds ll_choose_house_source, which has a listener but no activity field.
   */
  private View view2131689682;

  /**
   * Must run on the main thread, with source as the root that contains every id below. Each lookup
   * is required: ButterKnife's Utils throws IllegalStateException, naming the quoted field or
   * method, when an id is absent or the view has the wrong type. A layout missing any one view
   * therefore fails here, after the earlier fields have already been assigned. target is final so
   * the anonymous listeners can capture it.
   */
  @UiThread
  public PublishHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, so a single lookup serves both
    // the activity field and the listener.
    View view;
    // A typed lookup finds the view under source and casts it to TextView in one step; the quoted
    // string is used only in the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.iv_transaction_type_1 = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_1, "field 'iv_transaction_type_1'", ImageView.class);
    target.iv_transaction_type_2 = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_2, "field 'iv_transaction_type_2'", ImageView.class);
    target.chooseEstateTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_estate, "field 'chooseEstateTv'", TextView.class);
    target.tradingTv = Utils.findRequiredViewAsType(source, R.id.tv_trading, "field 'tradingTv'", TextView.class);
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", ContainsEmojiEditText.class);
    target.tv_money_danwei = Utils.findRequiredViewAsType(source, R.id.tv_money_danwei, "field 'tv_money_danwei'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.et_input_size = Utils.findRequiredViewAsType(source, R.id.et_input_size, "field 'et_input_size'", ContainsEmojiEditText.class);
    target.et_input_shi = Utils.findRequiredViewAsType(source, R.id.et_input_shi, "field 'et_input_shi'", ContainsEmojiEditText.class);
    target.et_input_ting = Utils.findRequiredViewAsType(source, R.id.et_input_ting, "field 'et_input_ting'", ContainsEmojiEditText.class);
    target.et_input_wei = Utils.findRequiredViewAsType(source, R.id.et_input_wei, "field 'et_input_wei'", ContainsEmojiEditText.class);
    target.tv_choose_orientation = Utils.findRequiredViewAsType(source, R.id.tv_choose_orientation, "field 'tv_choose_orientation'", TextView.class);
    target.et_input_floor_now = Utils.findRequiredViewAsType(source, R.id.et_input_floor_now, "field 'et_input_floor_now'", ContainsEmojiEditText.class);
    target.et_input_floor_all = Utils.findRequiredViewAsType(source, R.id.et_input_floor_all, "field 'et_input_floor_all'", ContainsEmojiEditText.class);
    target.tv_choose_decorate = Utils.findRequiredViewAsType(source, R.id.tv_choose_decorate, "field 'tv_choose_decorate'", TextView.class);
    target.tv_choose_expire = Utils.findRequiredViewAsType(source, R.id.tv_choose_expire, "field 'tv_choose_expire'", TextView.class);
    // Found untyped first because this view needs both a typed field and a click listener; the
    // description names both uses so a failure message covers either.
    view = Utils.findRequiredView(source, R.id.ll_choose_peizhi, "field 'll_choose_peizhi' and method 'onClick'");
    // castView checks the view already found against LinearLayout instead of searching again, so
    // the field and the listener refer to the same object.
    target.ll_choose_peizhi = Utils.castView(view, R.id.ll_choose_peizhi, "field 'll_choose_peizhi'", LinearLayout.class);
    // Saved before the listener is attached, so unbind can still reach this view after it clears
    // the activity's field.
    view2131690081 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on views bound this way until
    // the main thread has handled the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners forward to the same target.onClick with the clicked view, so the
        // activity has to tell the sources apart itself, for example by p0.getId().
        target.onClick(p0);
      }
    });
    target.tv_choose_peizhi = Utils.findRequiredViewAsType(source, R.id.tv_choose_peizhi, "field 'tv_choose_peizhi'", TextView.class);
    // An untyped lookup: lineView_peizhi is kept as a plain View, so any view type with this id in
    // the layout satisfies it.
    target.lineView_peizhi = Utils.findRequiredView(source, R.id.lineView_peizhi, "field 'lineView_peizhi'");
    target.tv_choose_label = Utils.findRequiredViewAsType(source, R.id.tv_choose_label, "field 'tv_choose_label'", TextView.class);
    // The field and the id are named differently here; the binding follows
    // R.id.easyRecyclerView_label, so renaming the id in the layout means changing this line, not
    // the field.
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView_label, "field 'labelRecyclerView'", EasyRecylerView.class);
    target.addCertificatePhotos = Utils.findRequiredViewAsType(source, R.id.add_certificate_photos, "field 'addCertificatePhotos'", EasyRecylerView.class);
    target.tv_choose_house_source = Utils.findRequiredViewAsType(source, R.id.tv_choose_house_source, "field 'tv_choose_house_source'", TextView.class);
    target.et_input_lou = Utils.findRequiredViewAsType(source, R.id.et_input_lou, "field 'et_input_lou'", ContainsEmojiEditText.class);
    target.et_input_danyuan = Utils.findRequiredViewAsType(source, R.id.et_input_danyuan, "field 'et_input_danyuan'", ContainsEmojiEditText.class);
    target.et_input_shi2 = Utils.findRequiredViewAsType(source, R.id.et_input_shi2, "field 'et_input_shi2'", ContainsEmojiEditText.class);
    target.et_input_owner_name = Utils.findRequiredViewAsType(source, R.id.et_input_owner_name, "field 'et_input_owner_name'", ContainsEmojiEditText.class);
    target.et_input_owner_phone = Utils.findRequiredViewAsType(source, R.id.et_input_owner_phone, "field 'et_input_owner_phone'", ContainsEmojiEditText.class);
    target.et_input_remark = Utils.findRequiredViewAsType(source, R.id.et_input_remark, "field 'et_input_remark'", ContainsEmojiEditText.class);
    // Same find-then-cast pattern as ll_choose_peizhi: the row gets a listener, and its tv_ and
    // lineView_ companions below are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_business_house_type, "field 'll_business_house_type' and method 'onClick'");
    target.ll_business_house_type = Utils.castView(view, R.id.ll_business_house_type, "field 'll_business_house_type'", LinearLayout.class);
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_business_house_type = Utils.findRequiredViewAsType(source, R.id.tv_business_house_type, "field 'tv_business_house_type'", TextView.class);
    target.lineView_business_house_type = Utils.findRequiredView(source, R.id.lineView_business_house_type, "field 'lineView_business_house_type'");
    // ll_business_jinshen is bound only as a field with no listener, unlike
    // ll_business_house_type, so clicks on it never reach onClick through this class.
    target.ll_business_jinshen = Utils.findRequiredViewAsType(source, R.id.ll_business_jinshen, "field 'll_business_jinshen'", LinearLayout.class);
    target.et_input_jinshen = Utils.findRequiredViewAsType(source, R.id.et_input_jinshen, "field 'et_input_jinshen'", ContainsEmojiEditText.class);
    target.lineView_business_jinshen = Utils.findRequiredView(source, R.id.lineView_business_jinshen, "field 'lineView_business_jinshen'");
    target.ll_business_menmiankuan = Utils.findRequiredViewAsType(source, R.id.ll_business_menmiankuan, "field 'll_business_menmiankuan'", LinearLayout.class);
    target.et_input_menmiankuan = Utils.findRequiredViewAsType(source, R.id.et_input_menmiankuan, "field 'et_input_menmiankuan'", ContainsEmojiEditText.class);
    target.lineView_business_menmainkuan = Utils.findRequiredView(source, R.id.lineView_business_menmainkuan, "field 'lineView_business_menmainkuan'");
    target.ll_business_cenggao = Utils.findRequiredViewAsType(source, R.id.ll_business_cenggao, "field 'll_business_cenggao'", LinearLayout.class);
    target.et_input_cenggao = Utils.findRequiredViewAsType(source, R.id.et_input_cenggao, "field 'et_input_cenggao'", ContainsEmojiEditText.class);
    target.lineView_business_cenggao = Utils.findRequiredView(source, R.id.lineView_business_cenggao, "field 'lineView_business_cenggao'");
    // ll_business_floor is one of only five views that is both an activity field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_business_floor, "field 'll_business_floor' and method 'onClick'");
    target.ll_business_floor = Utils.castView(view, R.id.ll_business_floor, "field 'll_business_floor'", LinearLayout.class);
    view2131690067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose_business_floor = Utils.findRequiredViewAsType(source, R.id.tv_choose_business_floor, "field 'tv_choose_business_floor'", TextView.class);
    target.lineView_business_floor = Utils.findRequiredView(source, R.id.lineView_business_floor, "field 'lineView_business_floor'");
    view = Utils.findRequiredView(source, R.id.ll_business_jinji, "field 'll_business_jinji' and method 'onClick'");
    target.ll_business_jinji = Utils.castView(view, R.id.ll_business_jinji, "field 'll_business_jinji'", LinearLayout.class);
    view2131690072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose_business_jinji = Utils.findRequiredViewAsType(source, R.id.tv_choose_business_jinji, "field 'tv_choose_business_jinji'", TextView.class);
    target.lineView_business_jinji = Utils.findRequiredView(source, R.id.lineView_business_jinji, "field 'lineView_business_jinji'");
    target.ll_business_serial_number = Utils.findRequiredViewAsType(source, R.id.ll_business_serial_number, "field 'll_business_serial_number'", LinearLayout.class);
    target.et_input_serial_number = Utils.findRequiredViewAsType(source, R.id.et_input_serial_number, "field 'et_input_serial_number'", ContainsEmojiEditText.class);
    target.lineView_business_serial_number = Utils.findRequiredView(source, R.id.lineView_business_serial_number, "field 'lineView_business_serial_number'");
    view = Utils.findRequiredView(source, R.id.ll_car_car_type, "field 'll_car_car_type' and method 'onClick'");
    target.ll_car_car_type = Utils.castView(view, R.id.ll_car_car_type, "field 'll_car_car_type'", LinearLayout.class);
    view2131690075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose_car_type = Utils.findRequiredViewAsType(source, R.id.tv_choose_car_type, "field 'tv_choose_car_type'", TextView.class);
    target.lineView_car_car_type = Utils.findRequiredView(source, R.id.lineView_car_car_type, "field 'lineView_car_car_type'");
    target.ll_car_car_number = Utils.findRequiredViewAsType(source, R.id.ll_car_car_number, "field 'll_car_car_number'", LinearLayout.class);
    target.et_input_car_number = Utils.findRequiredViewAsType(source, R.id.et_input_car_number, "field 'et_input_car_number'", ContainsEmojiEditText.class);
    target.lineView_car_car_number = Utils.findRequiredView(source, R.id.lineView_car_car_number, "field 'lineView_car_car_number'");
    // ll_no_car, ll_house_huxing, ll_house_floor and ll_detail_address are bound as fields only,
    // with no click handling.
    target.ll_no_car = Utils.findRequiredViewAsType(source, R.id.ll_no_car, "field 'll_no_car'", LinearLayout.class);
    target.ll_house_huxing = Utils.findRequiredViewAsType(source, R.id.ll_house_huxing, "field 'll_house_huxing'", LinearLayout.class);
    target.lineView_house_huxing = Utils.findRequiredView(source, R.id.lineView_house_huxing, "field 'lineView_house_huxing'");
    target.ll_house_floor = Utils.findRequiredViewAsType(source, R.id.ll_house_floor, "field 'll_house_floor'", LinearLayout.class);
    target.lineView_house_floor = Utils.findRequiredView(source, R.id.lineView_house_floor, "field 'lineView_house_floor'");
    target.ll_detail_address = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'll_detail_address'", LinearLayout.class);
    target.lineView_detail_address = Utils.findRequiredView(source, R.id.lineView_detail_address, "field 'lineView_detail_address'");
    // From here on, views get only a listener: no activity field receives them, so the description
    // names just the method, and the private field is their only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_choose_estate, "method 'onClick'");
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "method 'onClick'");
    view2131690042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_orientation, "method 'onClick'");
    view2131690063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_decorate, "method 'onClick'");
    view2131690070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_expire, "method 'onClick'");
    view2131690078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the fifteen listeners. Every view set up this way must also appear in unbind, or its
    // listener would keep holding target after unbind.
    view = Utils.findRequiredView(source, R.id.ll_choose_house_source, "method 'onClick'");
    view2131689682 = view;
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
    // Guards against a second call: target is nulled at the end, so a repeat unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released even while the activity lives on;
    // any activity code that runs after unbind will see null in these fields.
    target.toolbarTitle = null;
    target.iv_transaction_type_1 = null;
    target.iv_transaction_type_2 = null;
    target.chooseEstateTv = null;
    target.tradingTv = null;
    target.et_input_money = null;
    target.tv_money_danwei = null;
    target.tv_pay_way = null;
    target.et_input_size = null;
    target.et_input_shi = null;
    target.et_input_ting = null;
    target.et_input_wei = null;
    target.tv_choose_orientation = null;
    target.et_input_floor_now = null;
    target.et_input_floor_all = null;
    target.tv_choose_decorate = null;
    target.tv_choose_expire = null;
    target.ll_choose_peizhi = null;
    target.tv_choose_peizhi = null;
    target.lineView_peizhi = null;
    target.tv_choose_label = null;
    target.labelRecyclerView = null;
    target.addCertificatePhotos = null;
    target.tv_choose_house_source = null;
    target.et_input_lou = null;
    target.et_input_danyuan = null;
    target.et_input_shi2 = null;
    target.et_input_owner_name = null;
    target.et_input_owner_phone = null;
    target.et_input_remark = null;
    target.ll_business_house_type = null;
    target.tv_business_house_type = null;
    target.lineView_business_house_type = null;
    target.ll_business_jinshen = null;
    target.et_input_jinshen = null;
    target.lineView_business_jinshen = null;
    target.ll_business_menmiankuan = null;
    target.et_input_menmiankuan = null;
    target.lineView_business_menmainkuan = null;
    target.ll_business_cenggao = null;
    target.et_input_cenggao = null;
    target.lineView_business_cenggao = null;
    target.ll_business_floor = null;
    target.tv_choose_business_floor = null;
    target.lineView_business_floor = null;
    target.ll_business_jinji = null;
    target.tv_choose_business_jinji = null;
    target.lineView_business_jinji = null;
    target.ll_business_serial_number = null;
    target.et_input_serial_number = null;
    target.lineView_business_serial_number = null;
    target.ll_car_car_type = null;
    target.tv_choose_car_type = null;
    target.lineView_car_car_type = null;
    target.ll_car_car_number = null;
    target.et_input_car_number = null;
    target.lineView_car_car_number = null;
    target.ll_no_car = null;
    target.ll_house_huxing = null;
    target.lineView_house_huxing = null;
    target.ll_house_floor = null;
    target.lineView_house_floor = null;
    target.ll_detail_address = null;
    target.lineView_detail_address = null;

    // Each listener captured target, so leaving them attached would keep the activity reachable
    // from the view tree; each one is removed, then its field is set to null.
    view2131690081.setOnClickListener(null);
    view2131690081 = null;
    view2131690045.setOnClickListener(null);
    view2131690045 = null;
    view2131690067.setOnClickListener(null);
    view2131690067 = null;
    view2131690072.setOnClickListener(null);
    view2131690072 = null;
    view2131690075.setOnClickListener(null);
    view2131690075 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131690042.setOnClickListener(null);
    view2131690042 = null;
    view2131690063.setOnClickListener(null);
    view2131690063 = null;
    view2131690070.setOnClickListener(null);
    view2131690070 = null;
    view2131690078.setOnClickListener(null);
    view2131690078 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;

    // Done last so the check at the top catches a repeat call; if an earlier line threw, target
    // stays set.
    this.target = null;
  }
}
