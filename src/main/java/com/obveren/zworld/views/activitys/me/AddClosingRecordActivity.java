/*
 * Lets the user create a closing record or edit an existing one, depending on the "edit" intent
 * extra. In edit mode, initViews loads the record by tid and setData fills the form. The user then
 * picks a transaction type, picks a house source through ChooseHouseSourceManageActivity (the
 * result returns in onActivityResult), and types a price and three contacts. The confirm button
 * runs checkInput, which calls submit only when every field passes. submit then sends the form to
 * the edit or the add endpoint, and on success it posts a RefreshEditClosingRecordEvent and closes
 * the screen.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.myutils.widght.AndroidBug5497Workaround;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshEditClosingRecordEvent;
import com.obveren.zworld.domain.params.me.AddClosingRecordParams;
import com.obveren.zworld.domain.params.me.GetEditClosingRecordParams;
import com.obveren.zworld.domain.result.me.AddClosingRecordResult;
import com.obveren.zworld.domain.result.me.GetEditClosingRecordResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddClosingRecordActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_transaction_type_1)
    ImageView iv_transaction_type_1;
    @BindView(R.id.iv_transaction_type_2)
    ImageView iv_transaction_type_2;
    @BindView(R.id.tv_choose_house_source)
    TextView tv_choose_house_source;
    @BindView(R.id.tv_money_danwei)
    TextView tv_money_danwei;
    @BindView(R.id.et_input_price)
    ContainsEmojiEditText et_input_price;
    @BindView(R.id.et_input_user_name)
    ContainsEmojiEditText edInputUserName;
    @BindView(R.id.phonenumber)
    ContainsEmojiEditText phonenumber;
    @BindView(R.id.et_input_agent_name)
    ContainsEmojiEditText et_input_agent_name;
    @BindView(R.id.et_input_agent_phone)
    ContainsEmojiEditText et_input_agent_phone;
    @BindView(R.id.et_input_customer_name)
    ContainsEmojiEditText et_input_customer_name;
    @BindView(R.id.et_input_customer_phone)
    ContainsEmojiEditText et_input_customer_phone;


    /**
     * Current transaction type, "1" or "2". It picks the price unit label, is sent as the trade
     * type, and is passed to the source picker as its "type" extra.
     */
    private String chooseTransactionType = "1";
    /**
     * Request code that onActivityResult matches to recognise results from the house source
     * picker.
     */
    private final int REQUEST_CHOOSE_HOUSE_SOURCE_CODE = 0;
    /**
     * Id of the chosen house source, sent as houseSource. An empty value together with the
     * placeholder label fails the first check in checkInput.
     */
    private String floorid = "";
    /**
     * Only the exact value "edit" puts the screen in edit mode; null or any other value means add.
     */
    private String edit = "";
    /**
     * Id of the record being edited. It is used to load the record and is sent with the edit
     * request, but not with an add.
     */
    private String tid = "";
    private int position;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_closing_record;
    }

    @Override
    public void initVariables() {
        edit = getIntent().getStringExtra("edit");
        tid = getIntent().getStringExtra("tid");
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("添加");
        AndroidBug5497Workaround.assistActivity(this);
        // The null check matters because getStringExtra gives null when the starting intent lacks
        // the extra, which is the add case.
        if (edit != null && edit.equals("edit")) {
            initEditData();
        }
    }

    /**
     * Loads the record named by tid and passes its data to setData. A failed call or a null body
     * only closes the loading dialog and leaves the form empty; a flag other than 1 shows the
     * server message instead.
     */
    private void initEditData() {
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        GetEditClosingRecordParams params = new GetEditClosingRecordParams();
        params.setTid(tid);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getEditClosingRecord(params).enqueue(new Callback<GetEditClosingRecordResult>() {
            @Override
            public void onResponse(Call<GetEditClosingRecordResult> call, Response<GetEditClosingRecordResult> response) {
                DialogManager.dimissDialog();
                // Retrofit returns a null body for non-2xx responses, so this check keeps those
                // away from setData.
                GetEditClosingRecordResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        setData(result.getData());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetEditClosingRecordResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * Copies a loaded record into the form in the same state the type click handlers produce. Type
     * "1" selects the first icon and the unit 元; any other value selects the second icon and 万元.
     */
    private void setData(GetEditClosingRecordResult.DataBean result) {
        if (result.getTradeType().equals("1")) {
            iv_transaction_type_1.setImageResource(R.mipmap.choice_yy3x);
            iv_transaction_type_2.setImageResource(R.mipmap.choice_nn3x);
            chooseTransactionType = "1";
            tv_money_danwei.setText("元");
        } else {
            iv_transaction_type_1.setImageResource(R.mipmap.choice_nn3x);
            iv_transaction_type_2.setImageResource(R.mipmap.choice_yy3x);
            chooseTransactionType = "2";
            tv_money_danwei.setText("万元");
        }
        // When a floor name is present, hrid becomes floorid and the label turns black, so
        // checkInput accepts the source without reopening the picker. Otherwise the placeholder
        // and an empty floorid are restored.
        if (result.getFloorname() != null) {
            tv_choose_house_source.setText(result.getFloorname());
            tv_choose_house_source.setTextColor(getResources().getColor(R.color.text_black));
            floorid = result.getHrid();
        } else {
            tv_choose_house_source.setText("选择房源");
            tv_choose_house_source.setTextColor(getResources().getColor(R.color.text_gray));
            floorid = "";
        }
        et_input_price.setText(result.getPrice());
        edInputUserName.setText(result.getHouseOwnerName());
        phonenumber.setText(result.getHouseOwnertel());
        et_input_agent_name.setText(result.getDealAgent());
        et_input_agent_phone.setText(result.getDealAgentTel());
        et_input_customer_name.setText(result.getCusName());
        et_input_customer_phone.setText(result.getCusTel());
    }


    @OnClick({R.id.back, R.id.ll_transaction_type_1, R.id.ll_transaction_type_2, R.id.ll_choose_house_source, R.id.btn_sure})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_transaction_type_1:
                // Clicking the type that is already selected does nothing. A real change clears
                // the chosen source back to the placeholder, because the picker received the old
                // type as its "type" extra and a new source must be picked under the new one.
                if (!chooseTransactionType.equals("1")) {
                    iv_transaction_type_1.setImageResource(R.mipmap.choice_yy3x);
                    iv_transaction_type_2.setImageResource(R.mipmap.choice_nn3x);
                    chooseTransactionType = "1";
                    floorid = "";
                    tv_choose_house_source.setText("选择房源");
                    tv_choose_house_source.setTextColor(getResources().getColor(R.color.text_gray));
                    tv_money_danwei.setText("元");
                }
                break;
            case R.id.ll_transaction_type_2:
                if (!chooseTransactionType.equals("2")) {
                    iv_transaction_type_1.setImageResource(R.mipmap.choice_nn3x);
                    iv_transaction_type_2.setImageResource(R.mipmap.choice_yy3x);
                    chooseTransactionType = "2";
                    floorid = "";
                    tv_choose_house_source.setText("选择房源");
                    tv_choose_house_source.setTextColor(getResources().getColor(R.color.text_gray));
                    tv_money_danwei.setText("万元");
                }
                break;
            case R.id.ll_choose_house_source:
                intent = new Intent(this, ChooseHouseSourceManageActivity.class);
                intent.putExtra("type", chooseTransactionType);
                // The picked source comes back through onActivityResult under
                // REQUEST_CHOOSE_HOUSE_SOURCE_CODE.
                startActivityForResult(intent, REQUEST_CHOOSE_HOUSE_SOURCE_CODE);
                break;
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, with no data or a result other than RESULT_OK, leaves the previous
        // choice untouched.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CHOOSE_HOUSE_SOURCE_CODE:
                // The picker returns "floorid" and "floorname" extras. The label turns black so it
                // no longer reads as the placeholder.
                floorid = data.getStringExtra("floorid");
                tv_choose_house_source.setText(data.getStringExtra("floorname"));
                tv_choose_house_source.setTextColor(getResources().getColor(R.color.text_black));
                break;
        }
    }

    /**
     * Checks fields from top to bottom and stops at the first failure, showing a single toast;
     * submit runs only when all checks pass. For example, a chosen source with an empty price
     * shows the price prompt and checks nothing after it. Text is trimmed first, so input made
     * only of spaces counts as empty.
     */
    private void checkInput() {
        // The source counts as missing only while the label shows the placeholder and floorid is
        // empty. Either a picker result or loaded edit data clears this state.
        if (tv_choose_house_source.getText().toString().equals("选择房源") && floorid.equals("")) {
            showToast("请选择房源");
        } else if (et_input_price.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写价格");
        } else if (edInputUserName.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写业主姓名");
        } else if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写业主电话");
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
        } else if (et_input_agent_name.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写成交经纪人");
        } else if (et_input_agent_phone.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写经纪人电话");
        } else if (!ValidateUtils.isMobileNO(et_input_agent_phone.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
        } else if (et_input_customer_name.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写客户姓名");
        } else if (et_input_customer_phone.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写客户电话");
        } else if (!ValidateUtils.isMobileNO(et_input_customer_phone.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
        } else {
            submit();
        }
    }

    /**
     * Builds one params object for both endpoints. Field text is sent as typed, without the
     * trimming checkInput applies, so " 100 " passes validation as "100" but is sent with its
     * spaces.
     */
    private void submit() {
        DialogManager.dimissDialog();
        DialogManager.showLoading(this);
        AddClosingRecordParams params = new AddClosingRecordParams();
        params.setToken(getToken());
        params.setTradeType(chooseTransactionType);
        params.setHouseSource(floorid);
        params.setPrice(et_input_price.getText().toString());
        params.setHouseOwnerName(edInputUserName.getText().toString());
        params.setHouseOwnertel(phonenumber.getText().toString());
        params.setDealAgent(et_input_agent_name.getText().toString());
        params.setDealAgentTel(et_input_agent_phone.getText().toString());
        params.setCusName(et_input_customer_name.getText().toString());
        params.setCusTel(et_input_customer_phone.getText().toString());

        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);

        // Edit mode adds tid and calls editClosingRecord; otherwise addClosingRecord is used. Both
        // get the same params and the same success handling, apart from the toast text.
        if (edit != null && edit.equals("edit")) {
            params.setTid(tid);
            reposition.editClosingRecord(params).enqueue(new Callback<AddClosingRecordResult>() {
                @Override
                public void onResponse(Call<AddClosingRecordResult> call, Response<AddClosingRecordResult> response) {
                    DialogManager.dimissDialog();
                    AddClosingRecordResult result = response.body();
                    if (result != null) {
                        if (result.getFlag() == 1) {
                            showToast("编辑成功");
                            // The event is posted before finish so that subscribers to
                            // RefreshEditClosingRecordEvent learn the records changed.
                            EventBus.getDefault().post(new RefreshEditClosingRecordEvent());
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<AddClosingRecordResult> call, Throwable t) {
                    // On a network failure only the dialog closes, and the screen stays open with
                    // the form intact so confirm can be pressed again.
                    DialogManager.dimissDialog();
                }
            });
        }else {
            reposition.addClosingRecord(params).enqueue(new Callback<AddClosingRecordResult>() {
                @Override
                public void onResponse(Call<AddClosingRecordResult> call, Response<AddClosingRecordResult> response) {
                    DialogManager.dimissDialog();
                    AddClosingRecordResult result = response.body();
                    if (result != null) {
                        if (result.getFlag() == 1) {
                            showToast("添加成功");
                            // The add path posts the same event as the edit path, so one
                            // subscriber covers both outcomes.
                            EventBus.getDefault().post(new RefreshEditClosingRecordEvent());
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<AddClosingRecordResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                }
            });
        }
    }

}
