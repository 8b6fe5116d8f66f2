/*
 * Connects AddCustomerActivity's customer form to the activity: type icons, paired min and max
 * inputs with unit labels, and the name, source, use and phone inputs are looked up and stored,
 * then nine clickable areas are pointed at the activity's single onClick. Each clickable area is a
 * row separate from the icon it contains. unbind() clears the fields, removes the nine listeners
 * and nulls the target last.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.R;

/**
 * Binds the views of AddCustomerActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class AddCustomerActivity_ViewBinding<T extends AddCustomerActivity> implements Unbinder {
  protected T target;

  /**
   * These nine fields hold the clickable rows and buttons only for unbind(); being private, they
   * are never visible to the activity.
   */
  private View llTransactionType1View;

  private View llTransactionType2View;

  private View btnSureView;

  private View llCustomerType1View;

  private View llCustomerType2View;

  private View llCustomerType3View;

  private View llCustomerType4View;

  private View llCustomerType5View;

  private View llChooseTradingView;

  private View backView;

  @UiThread
  public AddCustomerActivity_ViewBinding(T target) {
    // Delegates with the window's decor view as root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all these ids; the one-argument constructor passes the
   * window's decor view.
   */
  @UiThread
  public AddCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The icons are bound for display only; clicks for the same choice land on the
    // ll_transaction_type rows bound later.
    target.iv_transaction_type_1 = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_1, "field 'iv_transaction_type_1'", ImageView.class);
    target.iv_transaction_type_2 = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_2, "field 'iv_transaction_type_2'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edInputUserName = Utils.findRequiredViewAsType(source, R.id.et_input_user_name, "field 'edInputUserName'", ContainsEmojiEditText.class);
    target.et_input_from = Utils.findRequiredViewAsType(source, R.id.et_input_from, "field 'et_input_from'", ContainsEmojiEditText.class);
    // The rooms, size and price inputs come in min and max pairs bound to separate fields; nothing
    // here links or orders the two values.
    target.et_input_rooms_min = Utils.findRequiredViewAsType(source, R.id.et_input_rooms_min, "field 'et_input_rooms_min'", ContainsEmojiEditText.class);
    target.et_input_rooms_max = Utils.findRequiredViewAsType(source, R.id.et_input_rooms_max, "field 'et_input_rooms_max'", ContainsEmojiEditText.class);
    target.et_input_size_min = Utils.findRequiredViewAsType(source, R.id.et_input_size_min, "field 'et_input_size_min'", ContainsEmojiEditText.class);
    target.et_input_size_max = Utils.findRequiredViewAsType(source, R.id.et_input_size_max, "field 'et_input_size_max'", ContainsEmojiEditText.class);
    target.et_input_price_min = Utils.findRequiredViewAsType(source, R.id.et_input_price_min, "field 'et_input_price_min'", ContainsEmojiEditText.class);
    target.et_input_price_max = Utils.findRequiredViewAsType(source, R.id.et_input_price_max, "field 'et_input_price_max'", ContainsEmojiEditText.class);
    target.et_input_use = Utils.findRequiredViewAsType(source, R.id.et_input_use, "field 'et_input_use'", ContainsEmojiEditText.class);
    // The five customer-type icons correspond to the five ll_customer_type rows registered for
    // clicks below, matched by their numeric suffix.
    target.iv_customer_type_1 = Utils.findRequiredViewAsType(source, R.id.iv_customer_type_1, "field 'iv_customer_type_1'", ImageView.class);
    target.iv_customer_type_2 = Utils.findRequiredViewAsType(source, R.id.iv_customer_type_2, "field 'iv_customer_type_2'", ImageView.class);
    target.iv_customer_type_3 = Utils.findRequiredViewAsType(source, R.id.iv_customer_type_3, "field 'iv_customer_type_3'", ImageView.class);
    target.iv_customer_type_4 = Utils.findRequiredViewAsType(source, R.id.iv_customer_type_4, "field 'iv_customer_type_4'", ImageView.class);
    target.iv_customer_type_5 = Utils.findRequiredViewAsType(source, R.id.iv_customer_type_5, "field 'iv_customer_type_5'", ImageView.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", ContainsEmojiEditText.class);
    target.chooseTradingTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_trading, "field 'chooseTradingTv'", TextView.class);
    // The min and max price inputs each have their own unit label, bound here as TextViews.
    target.tv_price_danwei_min = Utils.findRequiredViewAsType(source, R.id.tv_price_danwei_min, "field 'tv_price_danwei_min'", TextView.class);
    target.tv_price_danwei_max = Utils.findRequiredViewAsType(source, R.id.tv_price_danwei_max, "field 'tv_price_danwei_max'", TextView.class);
    // Click wiring starts only after all 21 fields are bound, so a missing field id fails before
    // any listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_transaction_type_1, "method 'onClick'");
    llTransactionType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transaction_type_2, "method 'onClick'");
    llTransactionType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button sits between the transaction and customer rows in this sequence; the
    // order only decides which lookup fails first.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each customer-type row gets its own anonymous listener, but all five call the same method,
    // so onClick tells them apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.ll_customer_type_1, "method 'onClick'");
    llCustomerType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_type_2, "method 'onClick'");
    llCustomerType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_type_3, "method 'onClick'");
    llCustomerType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_type_4, "method 'onClick'");
    llCustomerType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_type_5, "method 'onClick'");
    llCustomerType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The trading chooser row gets a listener, while its label chooseTradingTv is bound above only
    // as a field.
    view = Utils.findRequiredView(source, R.id.ll_choose_trading, "method 'onClick'");
    llChooseTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button, last to be bound, shares this onClick with the other eight areas.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one ended by nulling target; no field is touched
    // before this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The 21 fields are nulled in the same order they were set, leaving the activity with no view
    // references from this binding.
    target.iv_transaction_type_1 = null;
    target.iv_transaction_type_2 = null;
    target.toolbarTitle = null;
    target.edInputUserName = null;
    target.et_input_from = null;
    target.et_input_rooms_min = null;
    target.et_input_rooms_max = null;
    target.et_input_size_min = null;
    target.et_input_size_max = null;
    target.et_input_price_min = null;
    target.et_input_price_max = null;
    target.et_input_use = null;
    target.iv_customer_type_1 = null;
    target.iv_customer_type_2 = null;
    target.iv_customer_type_3 = null;
    target.iv_customer_type_4 = null;
    target.iv_customer_type_5 = null;
    target.phonenumber = null;
    target.chooseTradingTv = null;
    target.tv_price_danwei_min = null;
    target.tv_price_danwei_max = null;

    // Each listener is cleared before its reference is dropped, since that reference is the only
    // handle this binding keeps on the view.
    llTransactionType1View.setOnClickListener(null);
    llTransactionType1View = null;
    llTransactionType2View.setOnClickListener(null);
    llTransactionType2View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llCustomerType1View.setOnClickListener(null);
    llCustomerType1View = null;
    llCustomerType2View.setOnClickListener(null);
    llCustomerType2View = null;
    llCustomerType3View.setOnClickListener(null);
    llCustomerType3View = null;
    llCustomerType4View.setOnClickListener(null);
    llCustomerType4View = null;
    llCustomerType5View.setOnClickListener(null);
    llCustomerType5View = null;
    llChooseTradingView.setOnClickListener(null);
    llChooseTradingView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Nulling target last is what makes the guard above throw on a repeated call.
    this.target = null;
  }
}
