/*
 * Collects a combined loan, made of a business part and a gongjijin part, and sends it to the
 * calculator service. The two amount fields feed string fields through text watchers. The two
 * rates and the loan term come back from ChooseAgentTypeActivity through onActivityResult, routed
 * by request code. The confirm button runs checkInput, which stops with a toast at the first
 * missing value. Only when every check passes does calculate build CalculatorParams from the
 * stored strings and post them asynchronously, opening CombinationLoanActivity with the returned
 * data on success.
 */
package com.obveren.zworld.views.activitys.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.home.CalculatorParams;
import com.obveren.zworld.domain.result.home.CalculatorResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  计算器  组合贷款
 */

public class HouseLoanCalculateFragmentThree extends CustomBaseFragment {

    /**
     * Request values kept as text and copied into CalculatorParams by calculate. They start as
     * empty strings so that checkInput's equals("") tests work on a fresh fragment. time and the
     * two rates hold the ids returned by the picker, not the labels shown on screen.
     */
    private String time="",businessPrice="",businessRate="",accPrice="",accRate="";

    @BindView(R.id.et_input_business_money)
    ContainsEmojiEditText et_input_business_money;

    @BindView(R.id.tv_choose_business_rate)
    TextView tv_choose_business_rate;

    @BindView(R.id.et_input_gongjijin_money)
    ContainsEmojiEditText et_input_gongjijin_money;

    @BindView(R.id.tv_choose_gongjijin_rate)
    TextView tv_choose_gongjijin_rate;

    @BindView(R.id.tv_choose_loan_time)
    TextView tv_choose_loan_time;

    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to decide
     * which field a picked value fills, so each code must be distinct.
     */
    private final int REQUEST_LOAN_TIME_CODE=0,REQUEST_BUSINESS_RATE_CODE=1,REQUEST_GONGJIJIN_RATE_CODE=2;



    /**
     * Takes no arguments and sets no Bundle, so all state starts from the field defaults.
     */
    public static HouseLoanCalculateFragmentThree createFragment(){
        HouseLoanCalculateFragmentThree fragment=new HouseLoanCalculateFragmentThree();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_loan_calculate_three, null);
        // Binding must happen here, before onViewCreated, because initView attaches watchers to
        // the bound input fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        et_input_business_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input clears businessPrice. Otherwise the untrimmed text is
                // stored, so "12 " is sent as "12 " while "  " becomes "".
                if(et_input_business_money.getText().toString().trim().equalsIgnoreCase("")){
                    businessPrice="";
                }else{
                    businessPrice=et_input_business_money.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_input_gongjijin_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for accPrice: blank input stores "", and any other text is kept
                // untrimmed.
                if(et_input_gongjijin_money.getText().toString().trim().equalsIgnoreCase("")){
                    accPrice="";
                }else{
                    accPrice=et_input_gongjijin_money.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
    }

    /**
     * One handler serves the three picker rows and the confirm button. Each picker row opens the
     * same ChooseAgentTypeActivity with its own title extra and request code, so the result can be
     * routed back to the right field.
     */
    @OnClick({R.id.ll_choose_business_rate, R.id.ll_choose_gongjijin_rate, R.id.ll_choose_loan_time, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_loan_time:
                Intent intent=new Intent(getContext(), ChooseAgentTypeActivity.class);
                intent.putExtra("title","贷款期限");
                startActivityForResult(intent,REQUEST_LOAN_TIME_CODE);
                break;
            case R.id.ll_choose_business_rate:
                Intent intent1=new Intent(getContext(), ChooseAgentTypeActivity.class);
                intent1.putExtra("title","商业贷款利率");
                startActivityForResult(intent1,REQUEST_BUSINESS_RATE_CODE);
                break;
            case R.id.ll_choose_gongjijin_rate:
                Intent intent2=new Intent(getContext(), ChooseAgentTypeActivity.class);
                intent2.putExtra("title","公积金贷款利率");
                startActivityForResult(intent2,REQUEST_GONGJIJIN_RATE_CODE);
                break;
            case R.id.btn_sure:
                checkInput();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // A cancelled picker, or one that returns no Intent, is ignored and the previous choice
         // stays in place.
         if(data!=null&&resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_LOAN_TIME_CODE:
                    // The term is read from "typePosition", while the rates below are read from
                    // "typeId". The "typeName" label is only displayed, and its text turns black
                    // to show that a value was chosen.
                    time=data.getStringExtra("typePosition");
                    tv_choose_loan_time.setText(data.getStringExtra("typeName"));
                    tv_choose_loan_time.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                case REQUEST_BUSINESS_RATE_CODE:
                    String name=data.getStringExtra("typeName");
                    businessRate=data.getStringExtra("typeId");
                    tv_choose_business_rate.setText(name);
                    tv_choose_business_rate.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                case REQUEST_GONGJIJIN_RATE_CODE:
                    String typeName=data.getStringExtra("typeName");
                    accRate=data.getStringExtra("typeId");
                    tv_choose_gongjijin_rate.setText(typeName);
                    tv_choose_gongjijin_rate.setTextColor(getResources().getColor(R.color.text_black));
                    break;
            }

        }
    }

    private void checkInput() {
        // The checks run in screen order and return at the first failure, so each press shows at
        // most one toast.
        if(et_input_business_money.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请输入商业贷款金额");
            return;
        }
        // This check blocks only when both the label and the stored id are empty. A non-empty
        // label alone lets the request through.
        if(tv_choose_business_rate.getText().toString().equals("")&&businessRate.equals("")){
            showToast("请选择商业贷款利率");
            return;
        }
        if(et_input_gongjijin_money.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请输入公积金贷款金额");
            return;
        }
        if(tv_choose_gongjijin_rate.getText().toString().equals("")&&accRate.equals("")){
            showToast("请选择公积金贷款利率");
            return;
        }
        if(tv_choose_loan_time.getText().toString().equals("")&&time.equals("")){
            showToast("请选择贷款期限");
            return;
        }
        calculate();
    }

    private void calculate() {
        // The loading dialog stays up until onResponse or onFailure dismisses it.
        DialogManager.showLoading(getContext());
        CalculatorParams params=new CalculatorParams();
        params.setTime(time);
        params.setBusinessPrice(businessPrice);
        params.setBusinessRate(businessRate);
        params.setAccPrice(accPrice);
        params.setAccRate(accRate);
        // A new service proxy is created from RetrofitManger on every press. enqueue sends the
        // request asynchronously and reports back through the callback below.
        HomeReposition reposition= RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.calculator(params).enqueue(new Callback<CalculatorResult>() {
            @Override
            public void onResponse(Call<CalculatorResult> call, Response<CalculatorResult> response) {
                DialogManager.dimissDialog();
                CalculatorResult result=response.body();
                // A null body, as Retrofit returns for an HTTP error status, or a detached
                // fragment ends here silently, with the dialog already closed.
                if(result!=null && getContext() != null){
                    // A flag of 1 means success, and the result data is passed as a Serializable
                    // under the key "bundle". Any other flag shows the server's message.
                    if(result.getFlag()==1){
                        Intent intent=new Intent(getContext(), CombinationLoanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle",result.getData());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CalculatorResult> call, Throwable t) {
                // A network failure closes the dialog and shows a message.
                DialogManager.dimissDialog();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

}
