/*
 * Wires AddClosingRecordActivity's form: labels, two transaction-type icons and a group of
 * emoji-filtering inputs are looked up in the root view and stored on the activity, and five
 * clickable areas all forward to the activity's single onClick. The clickable rows are bound
 * separately from the icons inside them, which stay plain fields. unbind() clears every field,
 * then every listener, then the target.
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
 * Binds the views of AddClosingRecordActivity's layout to the activity's fields and routes its
 * clicks to the annotated method. unbind() reverses all of it.
 */
public class AddClosingRecordActivity_ViewBinding<T extends AddClosingRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The five View fields below keep each clickable area until unbind() so its listener can be
   * detached; they are separate from the activity's own fields.
   */
  private View backView;

  private View llTransactionType1View;

  private View llTransactionType2View;

  private View llChooseHouseSourceView;

  private View btnSureView;

  @UiThread
  public AddClosingRecordActivity_ViewBinding(T target) {
    // The decor view only holds the form after setContentView, so this constructor must be called
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClosingRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Only the icon is bound as a field; the surrounding ll_transaction_type_1 row is what
    // receives the click, further down.
    target.iv_transaction_type_1 = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_1, "field 'iv_transaction_type_1'", ImageView.class);
    target.iv_transaction_type_2 = Utils.findRequiredViewAsType(source, R.id.iv_transaction_type_2, "field 'iv_transaction_type_2'", ImageView.class);
    target.tv_choose_house_source = Utils.findRequiredViewAsType(source, R.id.tv_choose_house_source, "field 'tv_choose_house_source'", TextView.class);
    target.tv_money_danwei = Utils.findRequiredViewAsType(source, R.id.tv_money_danwei, "field 'tv_money_danwei'", TextView.class);
    // These inputs are all ContainsEmojiEditText; a plain EditText under any of these ids fails
    // the cast when binding runs.
    target.et_input_price = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'et_input_price'", ContainsEmojiEditText.class);
    target.edInputUserName = Utils.findRequiredViewAsType(source, R.id.et_input_user_name, "field 'edInputUserName'", ContainsEmojiEditText.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", ContainsEmojiEditText.class);
    target.et_input_agent_name = Utils.findRequiredViewAsType(source, R.id.et_input_agent_name, "field 'et_input_agent_name'", ContainsEmojiEditText.class);
    target.et_input_agent_phone = Utils.findRequiredViewAsType(source, R.id.et_input_agent_phone, "field 'et_input_agent_phone'", ContainsEmojiEditText.class);
    target.et_input_customer_name = Utils.findRequiredViewAsType(source, R.id.et_input_customer_name, "field 'et_input_customer_name'", ContainsEmojiEditText.class);
    target.et_input_customer_phone = Utils.findRequiredViewAsType(source, R.id.et_input_customer_phone, "field 'et_input_customer_phone'", ContainsEmojiEditText.class);
    // Clickable areas are bound after all fields, each into the shared local view and then its own
    // field; the first missing id throws and stops binding there.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_choose_house_source, "method 'onClick'");
    llChooseHouseSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every area, including the confirm button, reaches the same onClick, which must branch on
        // the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here before touching any field, since target was nulled at the end
    // of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.iv_transaction_type_1 = null;
    target.iv_transaction_type_2 = null;
    target.tv_choose_house_source = null;
    target.tv_money_danwei = null;
    target.et_input_price = null;
    target.edInputUserName = null;
    target.phonenumber = null;
    target.et_input_agent_name = null;
    target.et_input_agent_phone = null;
    target.et_input_customer_name = null;
    target.et_input_customer_phone = null;

    // Listeners are removed through the kept references rather than fresh lookups, so this works
    // without searching the hierarchy again.
    backView.setOnClickListener(null);
    backView = null;
    llTransactionType1View.setOnClickListener(null);
    llTransactionType1View = null;
    llTransactionType2View.setOnClickListener(null);
    llTransactionType2View = null;
    llChooseHouseSourceView.setOnClickListener(null);
    llChooseHouseSourceView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
