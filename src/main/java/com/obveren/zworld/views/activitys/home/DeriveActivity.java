/*
 * Shows a screen with a four-column grid of categories loaded from the server, plus three fixed
 * entries and a back button. initViews binds the views, sets the title, builds the adapter and
 * only then starts the request, so the callback finds an adapter to fill. A reply with flag 1
 * appends its list to the adapter; any other flag shows the server message, and a network failure
 * shows a fixed retry hint. Each fixed entry and each grid item opens MortgageBankActivity with a
 * titleName extra.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.result.home.DeriveCategoryResult;
import com.obveren.zworld.reposition.HomeReposition;

import retrofit2.Call;
import retrofit2.Response;

public class DeriveActivity extends CustomBaseActivity {


    @BindView(R.id.easyRecyclerView)
    EasyRecylerView easyRecylerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private DeriveCategoryAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_derive;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first: toolbarTitle and easyRecylerView are null until this runs.
        ButterKnife.bind(this);
        toolbarTitle.setText("合作机构");
        initView();
        initData();
    }

    private void initView() {
        adapter = new DeriveCategoryAdapter(this);
        // Four items per row; with 6 categories the grid shows a full row of 4 and a second row of
        // 2.
        easyRecylerView.setLayoutManager(new GridLayoutManager(this, 4));
        easyRecylerView.setAdapter(adapter);
    }

    private void initData() {
        // A service proxy is created for this load; Retrofit runs the call asynchronously and
        // delivers the callbacks on the main thread on Android, so the adapter and toasts can be
        // touched directly.
        HomeReposition homeReposition= RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        homeReposition.getDeriveCategory(new NoParameterParams()).enqueue(new retrofit2.Callback<DeriveCategoryResult>() {
            @Override
            public void onResponse(Call<DeriveCategoryResult> call, Response<DeriveCategoryResult> response) {
                DeriveCategoryResult body=response.body();
                // A null body, as Retrofit gives for a non-success HTTP status, is ignored with no
                // message to the user.
                if(body!=null){
                    // Flag 1 marks success; the data is appended to whatever the adapter already
                    // holds rather than replacing it.
                    if(body.getFlag()==1){
                        adapter.addData(body.getData());
                    }else {
                        showToast(body.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<DeriveCategoryResult> call, Throwable t) {
                showToast("加载失败，请检查网络后重试");
            }
        });

    }

    /**
     * Every fixed entry opens the same MortgageBankActivity, differing only in the titleName
     * extra; unlike grid items they pass no categoryId.
     */
    @OnClick({R.id.back, R.id.ll_mortgage,R.id.ll_guarantee,R.id.ll_assessment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_mortgage:
                Intent intent=new Intent(this,MortgageBankActivity.class);
                intent.putExtra("titleName","按揭贷款");
                startActivity(intent);
                break;
            case R.id.ll_guarantee:
                Intent intent2=new Intent(this,MortgageBankActivity.class);
                intent2.putExtra("titleName","担保公司");
                startActivity(intent2);
                break;
            case R.id.ll_assessment:
                Intent intent3=new Intent(this,MortgageBankActivity.class);
                intent3.putExtra("titleName","评估公司");
                startActivity(intent3);
                break;
        }
    }
}
