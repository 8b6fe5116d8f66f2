/*
 * Collects a single-part loan, made of a gongjijin amount, rate and term, and sends it to the same
 * calculator service as the combined screen. The amount reaches accPrice through a text watcher,
 * and the rate and term arrive from ChooseAgentTypeActivity via onActivityResult. The confirm
 * button runs checkInput, which stops at the first missing value. Then calculate posts
 * CalculatorParams asynchronously and, on success, opens BusinessLoanActivity with the data, a
 * title and type "2".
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
 *  计算器  公积金贷款
 */

public class HouseLoanCalculateFragmentTwo extends CustomBaseFragment {

    /**
     * Nothing in this fragment assigns businessPrice or businessRate, so they are sent as empty
     * strings. Only time, accPrice and accRate carry user input.
     */
    private String time="",businessPrice="",businessRate="",accPrice="",accRate="";

    @BindView(R.id.et_input_gongjijin_money)
    ContainsEmojiEditText et_input_gongjijin_money;

    @BindView(R.id.tv_choose_gongjijin_rate)
    TextView tv_choose_gongjijin_rate;

    @BindView(R.id.tv_choose_loan_time)
    TextView tv_choose_loan_time;

    /**
     * Only the term and rate pickers exist here, so only codes 0 and 2 are used. onActivityResult
     * routes results by them.
     */
    private final int REQUEST_LOAN_TIME_CODE=0,REQUEST_GONGJIJIN_RATE_CODE=2;



    /**
     * Takes no arguments and sets no Bundle, so all state starts from the field defaults.
     */
    public static HouseLoanCalculateFragmentTwo createFragment(){
        HouseLoanCalculateFragmentTwo fragment=new HouseLoanCalculateFragmentTwo();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_loan_calculate_two, null);
        // Binding must happen before onViewCreated, because initView attaches its watcher to the
        // bound amount field.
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
        et_input_gongjijin_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input clears accPrice. Otherwise the untrimmed text is stored,
                // so " 50" is sent as " 50".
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
     * Each picker row opens ChooseAgentTypeActivity with its own title and request code. The
     * confirm button starts validation.
     */
    @OnClick({R.id.ll_choose_gongjijin_rate, R.id.ll_choose_loan_time, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_loan_time:
                Intent intent=new Intent(getContext(), ChooseAgentTypeActivity.class);
                intent.putExtra("title","贷款期限");
                startActivityForResult(intent,REQUEST_LOAN_TIME_CODE);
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
         // A cancelled picker, or one that returns no Intent, leaves the earlier choice untouched.
         if(data!=null&&resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_LOAN_TIME_CODE:
                    // The term id comes from "typePosition" and the rate id from "typeId". The
                    // "typeName" label is only displayed, in black once a value is chosen.
                    time=data.getStringExtra("typePosition");
                    tv_choose_loan_time.setText(data.getStringExtra("typeName"));
                    tv_choose_loan_time.setTextColor(getResources().getColor(R.color.text_black));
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
        // The checks run in the order amount, term, rate and return at the first failure, so one
        // press shows at most one toast.
        if(et_input_gongjijin_money.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请输入贷款金额");
            return;
        }
        // This check blocks only when both the label and the stored value are empty. A non-empty
        // label alone passes.
        if(tv_choose_loan_time.getText().toString().equals("")&&time.equals("")){
            showToast("请选择贷款期限");
            return;
        }
        if(tv_choose_gongjijin_rate.getText().toString().equals("")&&accRate.equals("")){
            showToast("请选择贷款利率");
            return;
        }
        calculate();
    }

    private void calculate() {
        DialogManager.showLoading(getContext());
        CalculatorParams params=new CalculatorParams();
        params.setTime(time);
        params.setBusinessPrice(businessPrice);
        params.setBusinessRate(businessRate);
        params.setAccPrice(accPrice);
        params.setAccRate(accRate);
        // A new service proxy is built on every press, and the request is sent asynchronously
        // while the loading dialog is shown.
        HomeReposition reposition= RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.calculator(params).enqueue(new Callback<CalculatorResult>() {
            @Override
            public void onResponse(Call<CalculatorResult> call, Response<CalculatorResult> response) {
                DialogManager.dimissDialog();
                CalculatorResult result=response.body();
                // A null body or a detached fragment ends here silently, with the dialog already
                // dismissed.
                if(result!=null && getContext() != null){
                    // On flag 1, the data travels as a Serializable under "bundle" together with a
                    // title and type "2" for BusinessLoanActivity. Any other flag shows the
                    // server's message.
                    if(result.getFlag()==1){
                        Intent intent=new Intent(getContext(), BusinessLoanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle",result.getData());
                        intent.putExtras(bundle);
                        intent.putExtra("title","公积金贷款");
                        intent.putExtra("type","2");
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
                showToast("计算失败，请检查网络后重试");
            }
        });
    }

}
