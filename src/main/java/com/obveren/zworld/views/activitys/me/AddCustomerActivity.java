/*
 * Screen that creates a customer record or, when started with a non-empty "tid" extra, loads an
 * existing record and edits it. initVariables reads tid. initViews then binds the views and either
 * fetches the record through showEditData and setData or takes cityId from Remember storage. Click
 * handlers keep the chosen transaction type and customer type in string fields, and keep the price
 * fields in the unit that goes with the transaction type: yuan for type "1" and ten-thousand-yuan
 * (万元) for type "2". The trading-area picker reports back through onActivityResult. The confirm
 * button runs checkInput; if every check passes, submit converts prices back to yuan and calls
 * editCustomer or addCustomer, which posts UserInfoDataEvent and closes the screen on success.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.myutils.tool.money.MoneyUtils;
import com.obveren.myutils.widght.AndroidBug5497Workaround;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.me.AddCustomerParams;
import com.obveren.zworld.domain.params.me.GetCustomerDetailInfoParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.me.GetCustomerDetailInfoResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerActivity extends CustomBaseActivity {

    /**
     * The two transaction-type images act as a radio pair: each handler sets one to choice_yy3x
     * and the other to choice_nn3x.
     */
    @BindView(R.id.iv_transaction_type_1)
    ImageView iv_transaction_type_1;
    @BindView(R.id.iv_transaction_type_2)
    ImageView iv_transaction_type_2;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input_user_name)
    ContainsEmojiEditText edInputUserName;
    @BindView(R.id.et_input_from)
    ContainsEmojiEditText et_input_from;


    @BindView(R.id.et_input_rooms_min)
    ContainsEmojiEditText et_input_rooms_min;
    @BindView(R.id.et_input_rooms_max)
    ContainsEmojiEditText et_input_rooms_max;
    @BindView(R.id.et_input_size_min)
    ContainsEmojiEditText et_input_size_min;
    @BindView(R.id.et_input_size_max)
    ContainsEmojiEditText et_input_size_max;
    @BindView(R.id.et_input_price_min)
    ContainsEmojiEditText et_input_price_min;
    @BindView(R.id.et_input_price_max)
    ContainsEmojiEditText et_input_price_max;
    @BindView(R.id.et_input_use)
    ContainsEmojiEditText et_input_use;

    /**
     * The five customer-type images act as a radio group in the same way, with exactly one set to
     * choice_yy3x after any handler or setData branch runs.
     */
    @BindView(R.id.iv_customer_type_1)
    ImageView iv_customer_type_1;
    @BindView(R.id.iv_customer_type_2)
    ImageView iv_customer_type_2;
    @BindView(R.id.iv_customer_type_3)
    ImageView iv_customer_type_3;
    @BindView(R.id.iv_customer_type_4)
    ImageView iv_customer_type_4;
    @BindView(R.id.iv_customer_type_5)
    ImageView iv_customer_type_5;

    @BindView(R.id.phonenumber)
    ContainsEmojiEditText phonenumber;
    private String agentId="";
    /**
     * Holds "1" or "2". The default "1" matches the yuan mode that initViews sets up, with
     * integer-only price input. The onClick guards compare against this value so that prices are
     * converted only when the type really changes.
     */
    private String chooseTransactionType="1";
    /**
     * Holds "1" to "5" and is sent unchanged as the customer type in submit.
     */
    private String chooseCustomerType="1";
    @BindView(R.id.tv_choose_trading)
    TextView chooseTradingTv;
    @BindView(R.id.tv_price_danwei_min)
    TextView tv_price_danwei_min;
    @BindView(R.id.tv_price_danwei_max)
    TextView tv_price_danwei_max;

    /**
     * Passed to startActivityForResult for the trading-area picker and matched again in
     * onActivityResult.
     */
    private final int REQUEST_CHOOSE_TRADING_LOCATION_CODE=0x00002;
    private String cityId="";//城市id
    /**
     * districtId and tradingId are filled either from the server record in setData or from the
     * picker result, and are sent as they stand in submit.
     */
    private String districtId="";
    private String tradingId="";
    /**
     * A non-empty tid switches the screen into edit mode: initViews loads the record, and submit
     * calls editCustomer with this id instead of addCustomer.
     */
    private String tid="";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_customer;
    }

    @Override
    public void initVariables() {
        // initViews branches on tid, so this value has to be set before initViews runs.
        tid=getIntent().getStringExtra("tid");

    }

    @Override
    public void initViews() {
        // Binding must happen first, because every line below and every handler uses the bound
        // view fields.
        ButterKnife.bind(this);
        toolbarTitle.setText("添加客户");
        AndroidBug5497Workaround.assistActivity(AddCustomerActivity.this);
        // The default transaction type is "1" (yuan), so the price fields start as whole-number
        // input only.
        et_input_price_min.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_input_price_max.setInputType(InputType.TYPE_CLASS_NUMBER);
        if(tid!=null && !tid.equals("")){
            // In edit mode the form is filled asynchronously, and cityId is taken from the server
            // record in setData instead of local storage.
            showEditData();
        }else{
            // New customers use the city stored under "choose_city_code". An empty string is used
            // when nothing is stored.
            cityId= Remember.getString("choose_city_code","");
        }
        // agentId is read in both modes, but submit sends it only when adding a customer.
        agentId=Remember.getString("user_id","");
    }

    /**
     * Fetches the record for tid and hands its data to setData when flag is 1. Any other flag
     * shows the server message and leaves the form empty. A null body does nothing. A network
     * failure shows a toast and closes the screen, because there is nothing to edit.
     */
    private void showEditData() {
        GetCustomerDetailInfoParams params=new GetCustomerDetailInfoParams();
        params.setTid(tid);
        MeReposition mePosition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        mePosition.getCustomerDetailInfo(params).enqueue(new Callback<GetCustomerDetailInfoResult>() {
            @Override
            public void onResponse(Call<GetCustomerDetailInfoResult> call, Response<GetCustomerDetailInfoResult> response) {
                GetCustomerDetailInfoResult result=response.body();
                if(result!=null){
                    if(result.getFlag()==1){
                        setData(result.getData());
                    }else{
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCustomerDetailInfoResult> call, Throwable t) {
                showToast("加载失败");
                finish();
            }
        });
    }


    /**
     * Each section is applied only when its values are non-null. A trade or customer type other
     * than the listed strings leaves the current selection and chooseTransactionType or
     * chooseCustomerType unchanged.
     */
    private void setData(GetCustomerDetailInfoResult.DataBean result) {
        if(result.getTradeType()!=null) {
            //交易类型
            if(result.getTradeType().equals("1")){
                iv_transaction_type_1.setImageResource(R.mipmap.choice_yy3x);
                iv_transaction_type_2.setImageResource(R.mipmap.choice_nn3x);
                chooseTransactionType="1";
                tv_price_danwei_min.setText("元");
                tv_price_danwei_max.setText("元");
                // Prices are shown only when both bounds are present. The server values are in
                // yuan, so type "1" displays them through getDoubleMoneyInt with no scaling.
                if(result.getPriceMin()!=null && result.getPriceMax()!=null){
                    et_input_price_min.setText(MoneyUtils.getDoubleMoneyInt(result.getPriceMin()));
                    et_input_price_max.setText(MoneyUtils.getDoubleMoneyInt(result.getPriceMax()));
                }
                et_input_price_min.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_input_price_max.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(result.getTradeType().equals("2")){
                iv_transaction_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_transaction_type_2.setImageResource(R.mipmap.choice_yy3x);
                chooseTransactionType="2";
                tv_price_danwei_min.setText("万元");
                tv_price_danwei_max.setText("万元");
                if(result.getPriceMin()!=null && result.getPriceMax()!=null){
                    // Type "2" shows prices in 万元 by dividing by 10000. For example, "2500000"
                    // becomes 250.0 and is then formatted by MoneyUtils.getDoubleMoney.
                    double min = Double.parseDouble(result.getPriceMin());
                    min = min / 10000;
                    double max = Double.parseDouble(result.getPriceMax());
                    max = max / 10000;
                    et_input_price_min.setText(MoneyUtils.getDoubleMoney(min+""));
                    et_input_price_max.setText(MoneyUtils.getDoubleMoney(max+""));
                }
                // Decimal input is allowed in 万元 mode because a yuan amount can come to a
                // fraction, e.g. 125000 yuan is 12.5.
                et_input_price_min.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et_input_price_max.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        }
        if(result.getCustomerType()!=null) {
            //客户类型
            if (result.getCustomerType().equals("1")) {
                iv_customer_type_1.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType = "1";
            } else if (result.getCustomerType().equals("2")) {
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType = "2";
            } else if (result.getCustomerType().equals("3")) {
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType = "3";
            } else if (result.getCustomerType().equals("4")) {
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType = "4";
            } else if (result.getCustomerType().equals("5")) {
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_yy3x);
                chooseCustomerType = "5";
            }
        }
        if(result.getCusName()!=null){
            edInputUserName.setText(result.getCusName());
        }
        if(result.getCusTelphone()!=null){
            phonenumber.setText(result.getCusTelphone());
        }
        // The area is filled only when all five values are present. Otherwise chooseTradingTv
        // keeps its current text, and the ids stay as initViews left them.
        if(result.getTradingId()!=null && result.getDistrictId()!=null && result.getCityId()!=null && result.getTradingname()!=null && result.getDistrictname()!=null){
            chooseTradingTv.setText(result.getDistrictname()+"-"+result.getTradingname());
            // The text colour is switched to text_black whenever a real area is shown;
            // onActivityResult does the same.
            chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
            districtId=result.getDistrictId();
            tradingId=result.getTradingId();
            cityId=result.getCityId();
        }
        // Room and area ranges are filled only in pairs, so a record with just one bound leaves
        // both fields empty for the user to complete.
        if (result.getHouseRoomMin()!=null && result.getHouseRoomMax()!=null){
            et_input_rooms_min.setText(result.getHouseRoomMin());
            et_input_rooms_max.setText(result.getHouseRoomMax());
        }
        if (result.getHouseAreaMin()!=null && result.getHouseAreaMax()!=null){
            et_input_size_min.setText(result.getHouseAreaMin());
            et_input_size_max.setText(result.getHouseAreaMax());
        }

        if(result.getCusSource()!=null){
            et_input_from.setText(result.getCusSource());
        }

        if(result.getCusPurpose()!=null){
            et_input_use.setText(result.getCusPurpose());
        }

    }

    @OnClick({R.id.ll_transaction_type_1,R.id.ll_transaction_type_2,R.id.btn_sure,R.id.ll_customer_type_1,
            R.id.ll_customer_type_2,R.id.ll_customer_type_3,R.id.ll_customer_type_4,
            R.id.ll_customer_type_5,R.id.ll_choose_trading,R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_transaction_type_1://交易类型1
                // Acts only on a real change. Clicking the already selected type would otherwise
                // multiply the prices by 10000 a second time.
                if(!chooseTransactionType.equals("1")){
                    iv_transaction_type_1.setImageResource(R.mipmap.choice_yy3x);
                    iv_transaction_type_2.setImageResource(R.mipmap.choice_nn3x);
                    chooseTransactionType="1";
                    // Empty fields are skipped because Double.parseDouble("") throws. For example,
                    // a non-empty 150 (万元) becomes 1500000.0 and is formatted by getDoubleMoneyInt
                    // back in yuan.
                    if(!et_input_price_min.getText().toString().equals("")){
                        double min=Double.parseDouble(et_input_price_min.getText().toString());
                        min=min*10000;
                        et_input_price_min.setText(MoneyUtils.getDoubleMoneyInt(min+""));
                    }
                    if(!et_input_price_max.getText().toString().equals("")){
                        double max=Double.parseDouble(et_input_price_max.getText().toString());
                        max=max*10000;
                        et_input_price_max.setText(MoneyUtils.getDoubleMoneyInt(max+""));
                    }
                    tv_price_danwei_min.setText("元");
                    tv_price_danwei_max.setText("元");
                    // Back in yuan mode the fields go back to whole-number input, which matches
                    // what submit sends without scaling.
                    et_input_price_min.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et_input_price_max.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                break;
            case R.id.ll_transaction_type_2://交易类型2
                // This is the reverse of the type "1" case: 1500000 yuan divided by 10000 gives
                // 150.0, formatted by getDoubleMoney, and decimal input is then allowed.
                if(!chooseTransactionType.equals("2")){
                    iv_transaction_type_1.setImageResource(R.mipmap.choice_nn3x);
                    iv_transaction_type_2.setImageResource(R.mipmap.choice_yy3x);
                    chooseTransactionType="2";
                    if(!et_input_price_min.getText().toString().equals("")){
                        double min=Double.parseDouble(et_input_price_min.getText().toString());
                        min=min/10000;
                        et_input_price_min.setText(MoneyUtils.getDoubleMoney(min+""));
                    }
                    if(!et_input_price_max.getText().toString().equals("")){
                        double max=Double.parseDouble(et_input_price_max.getText().toString());
                        max=max/10000;
                        et_input_price_max.setText(MoneyUtils.getDoubleMoney(max+""));
                    }
                    tv_price_danwei_min.setText("万元");
                    tv_price_danwei_max.setText("万元");
                    et_input_price_min.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    et_input_price_max.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                break;
            case R.id.btn_sure://确定

                // All validation and the network call go through checkInput, so a tap with an
                // invalid form only shows a toast.
                checkInput();
                break;
            case R.id.ll_customer_type_1://客户类型
                // Each customer-type case updates all five images and the chosen value together,
                // without a guard, so clicking the current type again only redraws the same state.
                iv_customer_type_1.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType="1";
                break;
            case R.id.ll_customer_type_2://客户类型
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType="2";
                break;
            case R.id.ll_customer_type_3://客户类型
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType="3";
                break;
            case R.id.ll_customer_type_4://客户类型
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_yy3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_nn3x);
                chooseCustomerType="4";
                break;
            case R.id.ll_customer_type_5://客户类型
                iv_customer_type_1.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_2.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_3.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_4.setImageResource(R.mipmap.choice_nn3x);
                iv_customer_type_5.setImageResource(R.mipmap.choice_yy3x);
                chooseCustomerType="5";
                break;
            case R.id.ll_choose_trading://选择商圈
                // The picker's answer comes back in onActivityResult under
                // REQUEST_CHOOSE_TRADING_LOCATION_CODE.
                Intent intent=new Intent(AddCustomerActivity.this,ChooseTradingLocationActivity.class);
                startActivityForResult(intent,REQUEST_CHOOSE_TRADING_LOCATION_CODE);
                break;
            case R.id.back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when the picker is closed without a result, leaves the
        // current area selection untouched.
        if(data==null){
            return;
        }
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CHOOSE_TRADING_LOCATION_CODE:
                    // When a district name comes back, districtId is replaced and the label reads
                    // "district-trading". Otherwise only the trading name is shown, and districtId
                    // keeps its earlier value.
                    if(data.getStringExtra("districtname")!=null && !data.getStringExtra("districtname").equals("")){//选择了指定位置
                        districtId=data.getStringExtra("districtid");
                        chooseTradingTv.setText(data.getStringExtra("districtname")+"-"+data.getStringExtra("tradingname"));
                    }else{
                        chooseTradingTv.setText(data.getStringExtra("tradingname"));
                    }
                    // tradingId is replaced in both branches. cityId is never changed here, so it
                    // stays as initViews or setData set it.
                    tradingId=data.getStringExtra("tradingid");
                    chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
                    break;
            }
        }
    }

    /**
     * 检测输入
     */
    private void checkInput() {
        // The checks run in a fixed order: name, phone, area, rooms, size, price, source, purpose.
        // Only the first failure shows a toast, and submit runs only when every check passes.
        if (edInputUserName.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写姓名");
        } else if (phonenumber.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写手机号");
        } else if (!ValidateUtils.isMobileNO(phonenumber.getText().toString().trim())) {
            showToast("请填写正确的手机号码");
        } else if(chooseTradingTv.getText().toString().equals("请选择商圈")){
            showToast("请选择商圈");
        }else if(et_input_rooms_min.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写最小户型");
        } else if(et_input_rooms_max.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写最大户型");
        } else if(Double.parseDouble(et_input_rooms_min.getText().toString())>Double.parseDouble(et_input_rooms_max.getText().toString())){
            showToast("最小户型不能大于最大户型");
        }  else if(et_input_size_min.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写最小面积");
        } else if(et_input_size_max.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写最大面积");
        } else if(Double.parseDouble(et_input_size_min.getText().toString())>Double.parseDouble(et_input_size_max.getText().toString())){
            showToast("最小面积不能大于最大面积");
        } else if(et_input_price_min.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写最小价格");
        } else if(et_input_price_max.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写最大价格");
        } else if(Double.parseDouble(et_input_price_min.getText().toString())>Double.parseDouble(et_input_price_max.getText().toString())){
            showToast("最小价格不能大于最大价格");
        } else if(et_input_from.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写来源");
        } else if(et_input_use.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写用途");
        }
        else {
            submit();
        }
    }

    /**
     * Builds AddCustomerParams from the form and current selections, then sends it. The server
     * always receives prices in yuan, whichever unit is on screen.
     */
    private void submit() {
        AddCustomerParams params=new AddCustomerParams();
        params.setTradeType(chooseTransactionType);
        params.setCustomerType(chooseCustomerType);
        params.setCusName(edInputUserName.getText().toString());
        params.setCusTelphone(phonenumber.getText().toString());
        params.setCityId(cityId);
        params.setDistrictId(districtId);
        params.setTradingId(tradingId);
        params.setHouseRoomMin(et_input_rooms_min.getText().toString());
        params.setHouseRoomMax(et_input_rooms_max.getText().toString());
        params.setHouseAreaMin(et_input_size_min.getText().toString());
        params.setHouseAreaMax(et_input_size_max.getText().toString());
        if(chooseTransactionType.equals("1")) {
            //保存 价格 为 元
            params.setPriceMin(MoneyUtils.getDoubleMoneyInt(et_input_price_min.getText().toString()));
            params.setPriceMax(MoneyUtils.getDoubleMoneyInt(et_input_price_max.getText().toString()));
        }else{
            //保存 价格 为 元
            double min=Double.parseDouble(et_input_price_min.getText().toString());
            min=min*10000;
            params.setPriceMin(MoneyUtils.getDoubleMoneyInt(min+""));
            double max=Double.parseDouble(et_input_price_max.getText().toString());
            max=max*10000;
            params.setPriceMax(MoneyUtils.getDoubleMoneyInt(max+""));
        }
        params.setCusSource(et_input_from.getText().toString());
        params.setCusPurpose(et_input_use.getText().toString());
        MeReposition mePosition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        // Edit mode adds tid and calls editCustomer. Add mode adds agentId and calls addCustomer.
        // Both share the same success handling.
        if(tid!=null && !tid.equals("")){
            params.setTid(tid);
            mePosition.editCustomer(params).enqueue(new Callback<NoDataResult>() {
                @Override
                public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                    NoDataResult result=response.body();
                    if(result!=null){
                        // On flag 1 the success toast shows and UserInfoDataEvent is posted before
                        // finish, so EventBus subscribers elsewhere can refresh. Any other flag
                        // shows the server message and keeps the form open for another try.
                        if(result.getFlag()==1){
                            showToast("编辑成功");
                            EventBus.getDefault().post(new UserInfoDataEvent());
                            finish();
                        }else{
                            showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<NoDataResult> call, Throwable t) {

                }
            });
        }else {
            params.setAgentId(agentId);
            mePosition.addCustomer(params).enqueue(new Callback<NoDataResult>() {
                @Override
                public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                    // A null body, such as an unsuccessful HTTP status with no parsed result,
                    // leaves the screen open without any toast.
                    NoDataResult result = response.body();
                    if (result != null) {
                        if (result.getFlag() == 1) {
                            showToast("添加成功");
                            EventBus.getDefault().post(new UserInfoDataEvent());
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<NoDataResult> call, Throwable t) {

                }
            });
        }
    }
}
