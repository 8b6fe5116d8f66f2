/*
 * Shows a two-column picker of districts and their trading areas for the city code saved under
 * "choose_city_code", and returns the chosen pair to the caller. getSelectArea loads the districts
 * once; on success the first district and its first trading area are marked and recorded as
 * defaults, and both lists are made visible. Tapping a district marks it, fills the right column
 * with its trading areas and records its id and name. Tapping a trading area records it and
 * finishes with RESULT_OK and four extras: districtid, districtname, tradingid and tradingname.
 * The two click handlers share the id and name fields.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.SelectAreaParamsOther;
import com.obveren.zworld.domain.result.me.SelectAreaResultOther;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.activitys.home.SelectAreaAdapterOhter;
import com.obveren.zworld.views.activitys.home.SelectAreaAdapterTwoOther;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseTradingLocationActivity extends CustomBaseActivity {

    @BindView(R.id.easyRecyclerView)
    EasyRecylerView recylerView;
    @BindView(R.id.easyRecyclerViewRight)
    EasyRecylerView recylerViewRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private SelectAreaAdapterOhter selectAreaAdapter;
    private SelectAreaAdapterTwoOther selectAreaAdapterTwo;
    /**
     * The load defaults and district taps set these district fields; the result intent reads them.
     */
    private String districtid = "";//区县id
    private String districtname = "";//区县名称
    private String tradingid = "";//商圈id
    private String tradingname = "";//商圈名称
    private String cityId = "";//城市id

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_trading_loaction;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("商圈定位");
        // An empty string is sent when no city code has been saved.
        cityId = Remember.getString("choose_city_code", "");
        initView();
        getSelectArea();
    }

    private void initView() {
        selectAreaAdapter = new SelectAreaAdapterOhter(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(selectAreaAdapter);
        // This listener uses selectAreaAdapterTwo only on a tap, by which time it has been created
        // further down in initView.
        selectAreaAdapter.onItemClick(new SelectAreaAdapterOhter.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterOhter.SelectAreaViewHolder holder, int position) {
                //先清空集合里面的数据
                selectAreaAdapterTwo.clear();
                //改变集合数据的选中类型
                for (int i = 0; i < selectAreaAdapter.getList().size(); i++) {
                    // Only the tapped district ends up marked; every other district is unmarked.
                    SelectAreaResultOther.DataBean listBean = selectAreaAdapter.getList().get(i);
                    if (i == position) {
                        listBean.setTypeOne(true);
                    } else {
                        listBean.setTypeOne(false);
                    }
                }
                //获取点击对象的数据重新赋值
                selectAreaAdapter.setPositionData(selectAreaAdapter.getList().get(position), position);
                //取出点击对象的所有商圈放到右侧列表
                List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                // The list is new, but its beans are the district's own objects, so clearing their
                // marks below also clears them in the district data, and a district opened again
                // later shows no trading area marked.
                tradingListBeanList.addAll(selectAreaAdapter.getList().get(position).getTradeList());
                //处理商圈的选中状态
                for (int i = 0; i < tradingListBeanList.size(); i++) {
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = tradingListBeanList.get(i);
                    tradingListBean.setTypeTwo(false);
                }
                // The right adapter was cleared first, so it now holds only this district's areas.
                selectAreaAdapterTwo.addData(tradingListBeanList);
                //记录区县id
                districtid = selectAreaAdapter.getList().get(position).getDistrictid();
                districtname = selectAreaAdapter.getList().get(position).getDistrictname();
            }
        });
        selectAreaAdapterTwo = new SelectAreaAdapterTwoOther(this);
        recylerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recylerViewRight.setAdapter(selectAreaAdapterTwo);
        selectAreaAdapterTwo.onItemClick(new SelectAreaAdapterTwoOther.ItemOnClickListener() {
            @Override
            public void itemOnClick(SelectAreaAdapterTwoOther.SelectAreaViewHolder holder, int position) {
                //改变集合数据的选中类型
                for (int i = 0; i < selectAreaAdapterTwo.getList().size(); i++) {
                    // Marks only the tapped area, then records it with the district chosen
                    // earlier, or with the first district if none was tapped.
                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = selectAreaAdapterTwo.getList().get(i);
                    if (i == position) {
                        tradingListBean.setTypeTwo(true);
                    } else {
                        tradingListBean.setTypeTwo(false);
                    }
                }
                //record商圈ID
                tradingid = selectAreaAdapterTwo.getList().get(position).getTradingid();
                tradingname = selectAreaAdapterTwo.getList().get(position).getTradingname();

                recylerView.setVisibility(View.GONE);
                recylerViewRight.setVisibility(View.GONE);

                //选中
                selectAreaAdapterTwo.setPositionData(selectAreaAdapterTwo.getList().get(position), position);

                // The result always carries all four extras; the district pair comes from the last
                // district tap or from the load defaults.
                Intent intent = new Intent();
                intent.putExtra("districtid", districtid);
                intent.putExtra("districtname", districtname);
                intent.putExtra("tradingid", tradingid);
                intent.putExtra("tradingname", tradingname);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 获取所有的区县列表
     */
    private void getSelectArea() {
        // The loading dialog is dismissed in both callbacks.
        DialogManager.showLoading(this);
        SelectAreaParamsOther params = new SelectAreaParamsOther();
        params.setCityId(cityId);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<SelectAreaResultOther> call = reposition.getSelectAreaListOther(params);
        call.enqueue(new Callback<SelectAreaResultOther>() {
            @Override
            public void onResponse(Call<SelectAreaResultOther> call, Response<SelectAreaResultOther> response) {
                DialogManager.dimissDialog();
                // A null body only dismisses the dialog, and both lists keep their current
                // state.
                SelectAreaResultOther result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        //创建集合
                        List<SelectAreaResultOther.DataBean> listBeanList = new ArrayList<>();
                        listBeanList.addAll(result.getData());
                        //创建集合
                        List<SelectAreaResultOther.DataBean.TradeListBean> tradingListBeanList = new ArrayList<>();
                        //处理第一个列表的选中状态
                        for (int i = 0; i < listBeanList.size(); i++) {
                            SelectAreaResultOther.DataBean listBean = listBeanList.get(i);
                            // Only index 0 is marked, so the first district starts selected.
                            if (i == 0) {
                                listBean.setTypeOne(true);
                            } else {
                                listBean.setTypeOne(false);
                            }
                            // These run on each pass but always read index 0, so the default
                            // district is the first one; an empty list skips the loop and keeps
                            // the previous values.
                            districtid = listBeanList.get(0).getDistrictid();
                            districtname = listBeanList.get(0).getDistrictname();

                            //默认取出第一个区县的商圈
                            if (i == 0) {
                                //处理商圈的选中状态
                                for (int j = 0; j < listBean.getTradeList().size(); j++) {
                                    // Only the first district's trading areas go into the right
                                    // column, and only the first of them is marked.
                                    SelectAreaResultOther.DataBean.TradeListBean tradingListBean = listBean.getTradeList().get(j);
                                    if (j == 0) {
                                        tradingListBean.setTypeTwo(true);
                                    } else {
                                        tradingListBean.setTypeTwo(false);
                                    }
                                    tradingListBeanList.add(tradingListBean);
                                    //record商圈ID
                                    tradingid = listBean.getTradeList().get(0).getTradingid();
                                    // Like the district defaults, these always read index 0, and
                                    // they stay unchanged when the first district has no trading
                                    // areas.
                                    tradingname = listBean.getTradeList().get(0).getTradingname();
                                }
                            }
                        }
                        // Appends to the left adapter; getSelectArea runs once from initViews, so
                        // that list starts empty.
                        selectAreaAdapter.addData(listBeanList);
                        recylerView.setAdapter(selectAreaAdapter);
                        //处理第二个列表的选中状态
                        for (int i = 0; i < tradingListBeanList.size(); i++) {
                            // This pass sets the same marks the inner loop already set: the first
                            // area true, the rest false.
                            SelectAreaResultOther.DataBean.TradeListBean tradingListBean = tradingListBeanList.get(i);
                            if (i == 0) {
                                tradingListBean.setTypeTwo(true);
                            } else {
                                tradingListBean.setTypeTwo(false);
                            }
                        }
                        // Appended without a clear; at this point the right column holds nothing
                        // else, and later fills come from district taps, which clear first.
                        selectAreaAdapterTwo.addData(tradingListBeanList);
                        // Both columns are made visible here, on a successful load only.
                        recylerView.setVisibility(View.VISIBLE);
                        recylerViewRight.setVisibility(View.VISIBLE);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SelectAreaResultOther> call, Throwable t) {
                // On failure both lists stay as they are and only a toast is shown.
                DialogManager.dimissDialog();
                showToast("网络请求失败，请稍后重试");
            }
        });
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back finishes without setting a result.
                finish();
                break;
        }
    }
}
