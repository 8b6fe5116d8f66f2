/*
 * Business-loan input page of the mortgage calculator: the amount is typed in, while the term and
 * the rate come from the picker activity opened with different titles. The text watcher and
 * onActivityResult keep time, businessPrice and businessRate in fields, and checkInput validates
 * them. calculate then posts the values to the calculator service and opens the result screen with
 * the returned data.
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

public class HouseLoanCalculateFragmentOne extends CustomBaseFragment {

    @BindView(R.id.et_input_business_money)
    ContainsEmojiEditText et_input_business_money;
    @BindView(R.id.tv_choose_loan_time)
    TextView tv_choose_loan_time;
    @BindView(R.id.tv_choose_business_rate)
    TextView tv_choose_business_rate;
    /**
     * Holds the typePosition string from the term picker, not the label that is shown.
     */
    private String time = "";
    private String businessPrice = "";
    /**
     * Holds the typeId string returned by the rate picker.
     */
    private String businessRate = "";
    /**
     * Nothing in this class assigns these, so calculate always sends both as empty strings.
     */
    private String accPrice = "";
    private String accRate = "";

    private final int REQUEST_LOAN_TIME_CODE = 0;
    private final int REQUEST_BUSINESS_RATE_CODE = 1;

    /**
     * Takes no arguments and sets no bundle, so every field starts at its empty default.
     */
    public static HouseLoanCalculateFragmentOne createFragment() {
        HouseLoanCalculateFragmentOne fragment = new HouseLoanCalculateFragmentOne();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the fragment system
        // attaches the returned view.
        View view1 = inflater.inflate(R.layout.fragment_house_loan_calculate_one, null);
        ButterKnife.bind(this, view1);
        return view1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // Mirrors the amount field into businessPrice on every change. Whitespace-only text
        // becomes an empty string, and any other text is stored untrimmed, so " 120" stays " 120".
        et_input_business_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_input_business_money.getText().toString().trim().equalsIgnoreCase("")) {
                    businessPrice = "";
                } else {
                    businessPrice = et_input_business_money.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {

    }

    @OnClick({R.id.btn_sure, R.id.ll_choose_loan_time, R.id.ll_choose_business_rate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.ll_choose_loan_time:
                Intent intent = new Intent(getContext(), ChooseAgentTypeActivity.class);
                intent.putExtra("title", "贷款期限");
                startActivityForResult(intent, REQUEST_LOAN_TIME_CODE);
                break;
            case R.id.ll_choose_business_rate:
                Intent intent1 = new Intent(getContext(), ChooseAgentTypeActivity.class);
                intent1.putExtra("title", "商业贷款利率");
                startActivityForResult(intent1, REQUEST_BUSINESS_RATE_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled or empty results. The rate branch keeps the id for the request and
        // shows only the name.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOAN_TIME_CODE:
                    time = data.getStringExtra("typePosition");
                    tv_choose_loan_time.setText(data.getStringExtra("typeName"));
                    tv_choose_loan_time.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                case REQUEST_BUSINESS_RATE_CODE:
                    String typeName = data.getStringExtra("typeName");
                    businessRate = data.getStringExtra("typeId");
                    tv_choose_business_rate.setText(typeName);
                    tv_choose_business_rate.setTextColor(getResources().getColor(R.color.text_black));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The amount is tested on the field itself. The term and the rate each count as missing only
     * when both their label and their stored value are empty. The first failure shows a toast and
     * stops before calculate.
     */
    private void checkInput() {
        if (et_input_business_money.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请输入贷款金额");
            return;
        }
        if (tv_choose_loan_time.getText().toString().equals("") && time.equals("")) {
            showToast("请选择贷款期限");
            return;
        }
        if (tv_choose_business_rate.getText().toString().equals("") && businessRate.equals("")) {
            showToast("请选择贷款利率");
            return;
        }
        calculate();
    }

    private void calculate() {
        DialogManager.showLoading(getContext());
        CalculatorParams params = new CalculatorParams();
        params.setTime(time);
        params.setBusinessPrice(businessPrice);
        params.setBusinessRate(businessRate);
        params.setAccPrice(accPrice);
        params.setAccRate(accRate);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.calculator(params).enqueue(new Callback<CalculatorResult>() {
            @Override
            public void onResponse(Call<CalculatorResult> call, Response<CalculatorResult> response) {
                DialogManager.dimissDialog();
                CalculatorResult body = response.body();
                // getContext() is null once the fragment is detached, so a late response is
                // dropped instead of starting an activity.
                if (body != null && getContext() != null) {
                    if (body.getFlag() == 1) {
                        // Opens the result screen with the result data serialized under the key
                        // bundle, plus type 1 and the business-loan title.
                        Intent intent = new Intent(getContext(), BusinessLoanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle", body.getData());
                        intent.putExtras(bundle);
                        intent.putExtra("title", "商业贷款");
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            // A network failure closes the dialog and shows a retry toast, while a response with a
            // null body only closes the dialog.
            @Override
            public void onFailure(Call<CalculatorResult> call, Throwable t) {
                DialogManager.dimissDialog();
                showToast("计算失败，请检查网络后重试");
            }
        });
    }
}
