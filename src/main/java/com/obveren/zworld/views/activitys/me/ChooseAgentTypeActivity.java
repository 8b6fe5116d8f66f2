/*
 * Shows a one-level picker list and returns the chosen entry to the screen that started it. The
 * "title" extra picks which option set loads: some are fixed lists built here, some are fetched
 * over Retrofit and turned into SelectTypeBean rows, and the "户型" set is split out of a house
 * detail passed in the extras. Tapping a row usually marks it, puts its name, a 1-based position
 * and sometimes an id into a result Intent, and finishes. The configure list is the exception:
 * taps toggle entries in the shared list field, and that list is returned only when the back view
 * is clicked. The adapter is created in initView before any loader runs, because every loader
 * appends to it.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.NoParameterParams;
import com.obveren.zworld.domain.params.home.LoanRateParams;
import com.obveren.zworld.domain.params.me.GetAdministrativeDataParams;
import com.obveren.zworld.domain.params.me.GetCompanyBrandParams;
import com.obveren.zworld.domain.params.me.GetCompanyInfoParams;
import com.obveren.zworld.domain.params.publish.GetConfigureListParams;
import com.obveren.zworld.domain.params.publish.HouseSourceParams;
import com.obveren.zworld.domain.result.home.LoanRateResult;
import com.obveren.zworld.domain.result.home.NewHouseDetailResult;
import com.obveren.zworld.domain.result.me.GetAdministrativeDataResult;
import com.obveren.zworld.domain.result.me.GetCompanyBrandResult;
import com.obveren.zworld.domain.result.me.GetCompanyInfoResult;
import com.obveren.zworld.domain.result.publish.GetConfigureListResult;
import com.obveren.zworld.domain.result.publish.HouseSourceResult;
import com.obveren.zworld.domain.result.question.AnswerCategoryResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.reposition.PublishReposition;
import com.obveren.zworld.reposition.QuestionReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择经纪人类型
 */

public class ChooseAgentTypeActivity extends CustomBaseActivity {
    /**
     * Toolbar title; always set to the same prompt whatever option set is shown.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The single list every option set is rendered into, through chooseAgentTypeAdapter.
     */
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView easyRecylerView;
    /**
     * Company-name filter; its search action reloads the company list with the typed text.
     */
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText et_input_search;
    /**
     * Search bar container; made visible only for "公司列表", and other titles leave it as the layout
     * declares it.
     */
    @BindView(R.id.seach)
    LinearLayout seach;
    /**
     * Holds the rows on screen; the loaders append to it with addData and the click handler reads
     * and updates it by position.
     */
    private ChooseAgentTypeAdapter chooseAgentTypeAdapter;
    /**
     * Sub-kind passed in as the "type" extra; the pay-way list uses "1" and "2" to choose between
     * two option sets and two position offsets.
     */
    private String type = "";
    private String title;
    /**
     * Configure entries the user has ticked so far; filled and emptied by taps in "配置列表" mode and
     * sent back whole when the back view is clicked.
     */
    private List<GetConfigureListResult.DataBean> list = new ArrayList<>();
    /**
     * Name filter sent with the company request; empty until a search is submitted, and reset to
     * empty when the box is cleared.
     */
    private String companyName = "";
    /**
     * Last company request, kept so a new search can cancel it before issuing the next one.
     */
    private Call<GetCompanyInfoResult> companyInfoCall;
    /**
     * House detail from the "bundle" extra; only the "户型" mode reads it, and that mode loads
     * nothing when it is null.
     */
    private NewHouseDetailResult.DataBean dataBean;

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_agent_type;
    }

    @Override
    public void initVariables() {
        // Selects the option set in initViews and the result shape in the click handler; every
        // branch compares against fixed Chinese labels.
        title = getIntent().getStringExtra("title");
        // May be null when the caller sends no "type" extra; the click handler checks for null,
        // but initPayWayData does not.
        type = getIntent().getStringExtra("type");
        // Reads getExtras() directly, so the starting Intent has to carry at least one extra; the
        // cast expects a house-detail bean or null.
        dataBean = (NewHouseDetailResult.DataBean) getIntent().getExtras().getSerializable("bundle");
    }

    @Override
    public void initViews() {
        // Binds the @BindView fields and the @OnClick handler; it must run before any view field
        // is touched below.
        ButterKnife.bind(this);
        toolbarTitle.setText("请选择");
        // Creates the adapter and the row-click handling first, because each loader below calls
        // chooseAgentTypeAdapter.addData.
        initView();
        // A title matching none of these labels leaves the list empty, though the search listener
        // below is still attached.
        if (title.equals("经纪人类型")) {
            initAgentTypeData();
        } else if (title.equals("房源类型")) {
            initHouseTypeData();
        } else if (title.equals("配置列表")) {
            initConfigureData();
        } else if (title.equals("公司列表")) {
            // Only this mode reveals the search bar, so in practice only this mode can trigger the
            // editor action below.
            seach.setVisibility(View.VISIBLE);
            initCompanyInfoData();
        } else if (title.equals("行业经验")) {
            initExperienceData();
        } else if (title.equals("选择性别")) {
            initSexData();
        } else if (title.equals("品牌列表")) {
            initCompanyBrandData();
        } else if (title.equals("行政区")) {
            initAdministrativeData();
        } else if (title.equals("支付方式")) {
            initPayWayData();
        } else if (title.equals("朝向")) {
            initOrientationData();
        } else if (title.equals("装修")) {
            initDecorateData();
        } else if (title.equals("产权")) {
            initExpireData();
        } else if (title.equals("房源来源")) {
            initHouseSourceData();
        } else if (title.equals("房屋类型")) {
            initBusinessHouseTypeData();
        } else if (title.equals("楼层")) {
            initBusinessFloorData();
        } else if (title.equals("行业禁忌")) {
            initTabooData();
        } else if (title.equals("车位类型")) {
            initCarTypeData();
        } else if (title.equals("问题分类")) {
            initQuestionCategoryData();
        } else if (title.equals("贷款期限")) {
            initLoanTimeData();
        } else if (title.equals("商业贷款利率")) {
            // Commercial and provident-fund rates share one loader and differ only in the type
            // code sent to the server, "2" here and "1" below.
            initBusinessLoanRateData("2");
        } else if (title.equals("公积金贷款利率")) {
            initBusinessLoanRateData("1");
        } else if (title.equals("户型") && dataBean != null) {
            initHuxingData();
        }
        // Submitting the search box re-queries companies by name instead of filtering the rows
        // already on screen.
        et_input_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboards that send a plain Enter key event instead are accepted as well.
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // A blank box resets the filter to "", which sends an empty company name with
                    // the request.
                    if (TextUtils.isEmpty(et_input_search.getText())) {
                        companyName = "";
                    } else {
                        companyName = et_input_search.getText().toString();
                    }
                    // Clears old rows first, because initCompanyInfoData appends its results and
                    // would otherwise add them after the previous search's rows.
                    chooseAgentTypeAdapter.clear();
                    initCompanyInfoData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Wires the adapter to a vertical list and installs one click handler whose behaviour branches
     * on title.
     */
    private void initView() {
        chooseAgentTypeAdapter = new ChooseAgentTypeAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecylerView.setAdapter(chooseAgentTypeAdapter);
        // Four behaviours: multi-select toggle for configure, single select with company details,
        // single select with a pay-way code offset, and a generic single select.
        chooseAgentTypeAdapter.onItemClick(new ChooseAgentTypeAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(ChooseAgentTypeAdapter.SelectAreaViewHolder holder, int position) {
                // 配置列表
                if (title.equals("配置列表")) {
                    // Row tapped; its typeId is matched against the server tid of entries already
                    // in the selection list.
                    SelectTypeBean selectTypeBean = chooseAgentTypeAdapter.getList().get(position);
                    GetConfigureListResult.DataBean selectedBean = null;
                    // Compares both ids as strings, so numeric and text id types still match; the
                    // loop has no break, so with duplicates the last match is used.
                    for (GetConfigureListResult.DataBean bean : list) {
                        if (String.valueOf(bean.getTid()).equals(String.valueOf(selectTypeBean.getTypeId()))) {
                            selectedBean = bean;
                        }
                    }
                    // Already selected: drop it from the result list and unmark the row, so a
                    // second tap undoes the first.
                    if (selectedBean != null) {
                        list.remove(selectedBean);
                        selectTypeBean.setType(false);
                    } else {
                        // Not yet selected: mark the row and add a new configure bean rebuilt from
                        // the row's name, url, id and delete flag, the same fields the loader
                        // copied in.
                        selectTypeBean.setType(true);
                        GetConfigureListResult.DataBean configureBean = new GetConfigureListResult.DataBean();
                        configureBean.setConfigName(selectTypeBean.getTypeName());
                        configureBean.setConfineUrl(selectTypeBean.getTypeUrl());
                        configureBean.setTid(selectTypeBean.getTypeId());
                        configureBean.setIsdelete(selectTypeBean.getIsDelete());
                        list.add(configureBean);
                    }
                    // Redraws only the tapped row; the screen stays open so more entries can be
                    // toggled.
                    chooseAgentTypeAdapter.setPositionData(chooseAgentTypeAdapter.getList().get(position), position);
                } else if (title.equals("公司列表")) { // 经纪人公司
                    // Single select: exactly the tapped row is marked and all others are unmarked,
                    // before the screen closes.
                    for (int i = 0; i < chooseAgentTypeAdapter.getList().size(); i++) {
                        SelectTypeBean selectTypeBean = chooseAgentTypeAdapter.getList().get(i);
                        if (i == position) {
                            selectTypeBean.setType(true);
                        } else {
                            selectTypeBean.setType(false);
                        }
                    }
                    chooseAgentTypeAdapter.setPositionData(chooseAgentTypeAdapter.getList().get(position), position);
                    Intent intent = new Intent();
                    // Row name becomes "typeName"; brand name and brand id come from the brand
                    // bean attached in initCompanyInfoData.
                    intent.putExtra("typeName", chooseAgentTypeAdapter.getList().get(position).getTypeName());
                    intent.putExtra("companyBrand", chooseAgentTypeAdapter.getList().get(position).getCompanyBrandsBean().getBrandName());
                    intent.putExtra("companyId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    intent.putExtra("companyBrandId", chooseAgentTypeAdapter.getList().get(position).getCompanyBrandsBean().getTid());
                    // Position is sent 1-based as a String, e.g. tapping the first company
                    // (position 0) sends "1".
                    intent.putExtra("typePosition", "" + (position + 1));
                    Bundle bundle = new Bundle();
                    // Store list of the chosen company, built in initCompanyInfoData as an
                    // ArrayList, which is why the Serializable cast holds for those rows.
                    bundle.putSerializable("bundle", (Serializable) chooseAgentTypeAdapter.getList().get(position).getCompanyStoreList());
                    intent.putExtras(bundle);
                    // Returns the selection and closes the picker.
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (title.equals("支付方式")) {
                    for (int i = 0; i < chooseAgentTypeAdapter.getList().size(); i++) {
                        SelectTypeBean selectTypeBean = chooseAgentTypeAdapter.getList().get(i);
                        if (i == position) {
                            selectTypeBean.setType(true);
                        } else {
                            selectTypeBean.setType(false);
                        }
                    }
                    chooseAgentTypeAdapter.setPositionData(chooseAgentTypeAdapter.getList().get(position), position);
                    Intent intent = new Intent();
                    intent.putExtra("typeName", chooseAgentTypeAdapter.getList().get(position).getTypeName());
                    // The code continues across both pay-way sets: with type "1", 月付, 季付, 半年付 and
                    // 年付 give "1" to "4"; with type "2", 一次性, 可按揭 and 可分期 give "5" to "7".
                    if (type!=null&&type.equals("1")) {
                        intent.putExtra("typePosition", "" + (position + 1));
                    }else if (type!=null&&type.equals("2")){
                        // Offset 5 starts the second set right after the four entries of the
                        // first, e.g. position 1 (可按揭) gives "6"; any other type sends no
                        // typePosition.
                        intent.putExtra("typePosition", "" + (position + 5));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Generic single-select path for every remaining title, both fixed and
                    // server-loaded lists.
                    for (int i = 0; i < chooseAgentTypeAdapter.getList().size(); i++) {
                        SelectTypeBean selectTypeBean = chooseAgentTypeAdapter.getList().get(i);
                        if (i == position) {
                            selectTypeBean.setType(true);
                        } else {
                            selectTypeBean.setType(false);
                        }
                    }
                    chooseAgentTypeAdapter.setPositionData(chooseAgentTypeAdapter.getList().get(position), position);
                    Intent intent = new Intent();
                    intent.putExtra("typeName", chooseAgentTypeAdapter.getList().get(position).getTypeName());
                    // 1-based position, e.g. the eleventh experience row "10年以上" sends "11";
                    // callers of fixed lists depend on this order.
                    intent.putExtra("typePosition", "" + (position + 1));
                    // Only the server-backed lists below also return their row id as "typeId";
                    // fixed lists never set an id, so none is sent.
                    if (title.equals("配置列表")) {
                        intent.putExtra("typeId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    } else if (title.equals("品牌列表")) {
                        intent.putExtra("typeId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    } else if (title.equals("行政区")) {
                        intent.putExtra("typeId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    } else if (title.equals("房源来源")) {
                        intent.putExtra("typeId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    } else if (title.equals("问题分类")) {
                        intent.putExtra("typeId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    } else if (title.equals("商业贷款利率")) {
                        intent.putExtra("typeId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    } else if (title.equals("公积金贷款利率")) {
                        intent.putExtra("typeId", chooseAgentTypeAdapter.getList().get(position).getTypeId());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    /**
     * Fixed two-entry agent type list; tapping returns positions "1" and "2".
     */
    private void initAgentTypeData() {
        List<SelectTypeBean> listType = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("自由经纪人", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("经纪人", false);
        listType.add(selectTypeBean);
        listType.add(selectTypeBean1);
        chooseAgentTypeAdapter.addData(listType);
    }

    /**
     * Fixed five house categories in this order; their returned positions run from "1" to "5".
     */
    private void initHouseTypeData() {
        List<SelectTypeBean> listType = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("住宅", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("商业", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("车位", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("别墅", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("写字楼", false);
        listType.add(selectTypeBean);
        listType.add(selectTypeBean1);
        listType.add(selectTypeBean2);
        listType.add(selectTypeBean3);
        listType.add(selectTypeBean4);
        chooseAgentTypeAdapter.addData(listType);
    }

    /**
     * Loads configure options from the server and copies id, icon url and delete flag into each
     * row, because a later tap rebuilds a configure bean from exactly these fields.
     */
    private void initConfigureData() {
        PublishReposition publishReposition = RetrofitManger.initRetrofitJava().create(PublishReposition.class);
        // Asynchronous: rows appear when the response arrives. Retrofit on Android runs the
        // callback on the main thread, so the adapter can be touched directly.
        publishReposition.getConfigureList(new GetConfigureListParams()).enqueue(new Callback<GetConfigureListResult>() {
            @Override
            public void onResponse(Call<GetConfigureListResult> call, Response<GetConfigureListResult> response) {
                GetConfigureListResult result = response.body();
                // An empty body is ignored and a flag other than 1 shows the server message; both
                // leave the list empty.
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> listType = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getConfigName(), false);
                            selectTypeBean.setTypeId(result.getData().get(i).getTid());
                            selectTypeBean.setTypeUrl(result.getData().get(i).getConfineUrl());
                            selectTypeBean.setIsDelete(result.getData().get(i).getIsdelete());
                            listType.add(selectTypeBean);
                        }
                        chooseAgentTypeAdapter.addData(listType);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            // Network failures are swallowed and the list simply stays empty.
            @Override
            public void onFailure(Call<GetConfigureListResult> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches companies filtered by companyName with an empty adcode; used for the first load and
     * for every search submit.
     */
    private void initCompanyInfoData() {
        GetCompanyInfoParams params = new GetCompanyInfoParams();
        params.setAdcode("");
        params.setCompanyName(companyName);
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        // Cancels the previous request so a slow older search cannot append its rows after a newer
        // one; a cancelled Retrofit call reports through onFailure, which does nothing here.
        if (companyInfoCall != null) {
            companyInfoCall.cancel();
        }
        companyInfoCall = meReposition.getCompanyInfo(params);
        companyInfoCall.enqueue(new Callback<GetCompanyInfoResult>() {
            @Override
            public void onResponse(Call<GetCompanyInfoResult> call, Response<GetCompanyInfoResult> response) {
                GetCompanyInfoResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> listType = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            // A new store list per company, later returned as the "bundle" extra
                            // when that company is picked.
                            List<GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean> storeInfoBeanList = new ArrayList<>();
                            SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getCompanyName(), false);
                            selectTypeBean.setTypeId(result.getData().get(i).getTid());
                            // Brand bean kept on the row; the click handler reads its name and tid
                            // from it.
                            selectTypeBean.setCompanyBrandsBean(result.getData().get(i).getCompanyBrands());
                            for (int j = 0; j < result.getData().get(i).getListCompanyStoreInfo().size(); j++) {
                                // Copies each store's ids field by field into a new bean with its
                                // selection flag cleared, so the returned list starts with nothing
                                // selected.
                                GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean storeInfoBean = new GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean();
                                storeInfoBean.setStoreName(result.getData().get(i).getListCompanyStoreInfo().get(j).getStoreName());
                                storeInfoBean.setTid(result.getData().get(i).getListCompanyStoreInfo().get(j).getTid());
                                storeInfoBean.setCompanyId(result.getData().get(i).getListCompanyStoreInfo().get(j).getCompanyId());
                                storeInfoBean.setTradingId(result.getData().get(i).getListCompanyStoreInfo().get(j).getTradingId());
                                storeInfoBean.setDistrictId(result.getData().get(i).getListCompanyStoreInfo().get(j).getDistrictId());
                                storeInfoBean.setAdministrativeId(result.getData().get(i).getListCompanyStoreInfo().get(j).getAdministrativeId());
                                storeInfoBean.setCityId(result.getData().get(i).getListCompanyStoreInfo().get(j).getCityId());
                                storeInfoBean.setType(false);
                                storeInfoBeanList.add(storeInfoBean);
                            }
                            selectTypeBean.setCompanyStoreList(storeInfoBeanList);
                            listType.add(selectTypeBean);
                        }
                        chooseAgentTypeAdapter.addData(listType);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            // Failures, including cancellation by a newer search, leave the current rows
            // unchanged.
            @Override
            public void onFailure(Call<GetCompanyInfoResult> call, Throwable t) {

            }
        });
    }


    /**
     * Builds "1年" through "10年" from the loop index plus one, then adds "10年以上", 11 rows in all.
     */
    private void initExperienceData() {
        List<SelectTypeBean> listType = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SelectTypeBean selectTypeBean = new SelectTypeBean((i + 1) + "年", false);
            listType.add(selectTypeBean);
        }
        SelectTypeBean selectTypeBean = new SelectTypeBean("10年以上", false);
        listType.add(selectTypeBean);
        chooseAgentTypeAdapter.addData(listType);
    }

    /**
     * Fixed gender choice; returns position "1" or "2".
     */
    private void initSexData() {
        List<SelectTypeBean> listType = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("男", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("女", false);
        listType.add(selectTypeBean);
        listType.add(selectTypeBean1);
        chooseAgentTypeAdapter.addData(listType);
    }

    /**
     * Loads brands from the server; each row's typeId is the brand tid, returned as "typeId" when
     * tapped.
     */
    private void initCompanyBrandData() {
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        meReposition.getCompanyBrand(new GetCompanyBrandParams()).enqueue(new Callback<GetCompanyBrandResult>() {
            @Override
            public void onResponse(Call<GetCompanyBrandResult> call, Response<GetCompanyBrandResult> response) {
                GetCompanyBrandResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> listType = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getBrandName(), false);
                            selectTypeBean.setTypeId(result.getData().get(i).getTid());
                            listType.add(selectTypeBean);
                        }
                        chooseAgentTypeAdapter.addData(listType);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCompanyBrandResult> call, Throwable t) {

            }
        });
    }

    /**
     * Loads districts for the city code saved in Remember under "choose_city_code", sending ""
     * when none has been saved.
     */
    private void initAdministrativeData() {
        GetAdministrativeDataParams params = new GetAdministrativeDataParams();
        params.setAdcode(Remember.getString("choose_city_code", ""));
        MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        meReposition.getAdministrativeData(params).enqueue(new Callback<GetAdministrativeDataResult>() {
            @Override
            public void onResponse(Call<GetAdministrativeDataResult> call, Response<GetAdministrativeDataResult> response) {
                GetAdministrativeDataResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> listType = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getName(), false);
                            // The district's adcode, not a tid, serves as the row id and comes
                            // back as "typeId".
                            selectTypeBean.setTypeId(result.getData().get(i).getAdcode());
                            listType.add(selectTypeBean);
                        }
                        chooseAgentTypeAdapter.addData(listType);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAdministrativeDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * Two option sets chosen by type; any other value adds an empty list, and the click handler's
     * offsets in the "支付方式" branch must stay in step with these lists.
     */
    private void initPayWayData() {
        List<SelectTypeBean> listType = new ArrayList<>();
        if (type.equals("1")) {
            SelectTypeBean selectTypeBean = new SelectTypeBean("月付", false);
            SelectTypeBean selectTypeBean1 = new SelectTypeBean("季付", false);
            SelectTypeBean selectTypeBean2 = new SelectTypeBean("半年付", false);
            SelectTypeBean selectTypeBean3 = new SelectTypeBean("年付", false);
            listType.add(selectTypeBean);
            listType.add(selectTypeBean1);
            listType.add(selectTypeBean2);
            listType.add(selectTypeBean3);
        }else if (type.equals("2")){
            SelectTypeBean selectTypeBean = new SelectTypeBean("一次性", false);
            SelectTypeBean selectTypeBean1 = new SelectTypeBean("可按揭", false);
            SelectTypeBean selectTypeBean2 = new SelectTypeBean("可分期", false);
            listType.add(selectTypeBean);
            listType.add(selectTypeBean1);
            listType.add(selectTypeBean2);
        }

        chooseAgentTypeAdapter.addData(listType);
    }

    /**
     * Ten fixed orientations; their order fixes the returned positions "1" to "10".
     */
    private void initOrientationData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("东", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("南", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("西", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("北", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("东南", false);
        SelectTypeBean selectTypeBean5 = new SelectTypeBean("东西", false);
        SelectTypeBean selectTypeBean6 = new SelectTypeBean("东北", false);
        SelectTypeBean selectTypeBean7 = new SelectTypeBean("西南", false);
        SelectTypeBean selectTypeBean8 = new SelectTypeBean("西北", false);
        SelectTypeBean selectTypeBean9 = new SelectTypeBean("南北通透", false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean1);
        typeBeanList.add(selectTypeBean2);
        typeBeanList.add(selectTypeBean3);
        typeBeanList.add(selectTypeBean4);
        typeBeanList.add(selectTypeBean5);
        typeBeanList.add(selectTypeBean6);
        typeBeanList.add(selectTypeBean7);
        typeBeanList.add(selectTypeBean8);
        typeBeanList.add(selectTypeBean9);
        chooseAgentTypeAdapter.addData(typeBeanList);
    }

    /**
     * Five fixed decoration grades, returned as positions "1" to "5".
     */
    private void initDecorateData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("毛坯", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("简装", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("中装", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("精装", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("豪装", false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean1);
        typeBeanList.add(selectTypeBean2);
        typeBeanList.add(selectTypeBean3);
        typeBeanList.add(selectTypeBean4);
        chooseAgentTypeAdapter.addData(typeBeanList);
    }

    /**
     * Two fixed ownership documents, returned as "1" and "2".
     */
    private void initExpireData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("产证", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("合同", false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean1);
        chooseAgentTypeAdapter.addData(typeBeanList);
    }

    /**
     * Loads house sources from the server; the row id comes from getId and is returned as
     * "typeId".
     */
    private void initHouseSourceData() {
        PublishReposition publishReposition = RetrofitManger.initRetrofitJava().create(PublishReposition.class);
        publishReposition.getHouseSource(new HouseSourceParams()).enqueue(new Callback<HouseSourceResult>() {
            @Override
            public void onResponse(Call<HouseSourceResult> call, Response<HouseSourceResult> response) {
                HouseSourceResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> typeBeanList = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getSourceName(), false);
                            selectTypeBean.setTypeId(result.getData().get(i).getId());
                            typeBeanList.add(selectTypeBean);
                        }
                        chooseAgentTypeAdapter.addData(typeBeanList);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseSourceResult> call, Throwable t) {

            }
        });
    }

    /**
     * Two fixed commercial property kinds.
     */
    private void initBusinessHouseTypeData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("商铺", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("厂房", false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean1);
        chooseAgentTypeAdapter.addData(typeBeanList);
    }

    /**
     * Three fixed floor arrangements, returned as positions "1" to "3".
     */
    private void initBusinessFloorData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("纯一", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("一托二", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("一托三", false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean1);
        typeBeanList.add(selectTypeBean2);
        chooseAgentTypeAdapter.addData(typeBeanList);
    }

    /**
     * Two fixed trade-restriction options.
     */
    private void initTabooData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("不限", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("餐饮除外", false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean1);
        chooseAgentTypeAdapter.addData(typeBeanList);
    }

    /**
     * Two fixed parking space kinds, above and below ground.
     */
    private void initCarTypeData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        SelectTypeBean selectTypeBean = new SelectTypeBean("地上", false);
        SelectTypeBean selectTypeBean1 = new SelectTypeBean("地下", false);
        typeBeanList.add(selectTypeBean);
        typeBeanList.add(selectTypeBean1);
        chooseAgentTypeAdapter.addData(typeBeanList);
    }


    /**
     * Loads question categories from the server; each category tid becomes the row id returned on
     * tap.
     */
    private void initQuestionCategoryData() {
        QuestionReposition questionReposition = RetrofitManger.initRetrofitJava().create(QuestionReposition.class);
        questionReposition.getAnswerCategory(new NoParameterParams()).enqueue(new Callback<AnswerCategoryResult>() {
            @Override
            public void onResponse(Call<AnswerCategoryResult> call, Response<AnswerCategoryResult> response) {
                AnswerCategoryResult result = response.body();
                if (result != null) {
                    if (result.getFlag() == 1) {
                        List<SelectTypeBean> typeBeanList = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getCategoryName(), false);
                            selectTypeBean.setTypeId(result.getData().get(i).getTid());
                            typeBeanList.add(selectTypeBean);
                        }
                        chooseAgentTypeAdapter.addData(typeBeanList);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AnswerCategoryResult> call, Throwable t) {

            }
        });
    }

    /**
     * Thirty loan terms "1年" to "30年", so the returned position equals the number of years, e.g.
     * "20年" sends "20".
     */
    private void initLoanTimeData() {
        List<SelectTypeBean> typeBeanList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            SelectTypeBean selectTypeBean = new SelectTypeBean((i + 1) + "年", false);
            typeBeanList.add(selectTypeBean);
        }
        chooseAgentTypeAdapter.addData(typeBeanList);
    }

    /**
     * The parameter hides the type field; it is the rate kind sent to the server, not the pay-way
     * sub-kind.
     */
    private void initBusinessLoanRateData(String type) {
        LoanRateParams params = new LoanRateParams();
        params.setType(type);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getLoanRate(params).enqueue(new Callback<LoanRateResult>() {
            @Override
            public void onResponse(Call<LoanRateResult> call, Response<LoanRateResult> response) {
                LoanRateResult result = response.body();
                // Unlike the other loaders, a flag other than 1 shows no message; the list just
                // stays empty.
                if (result != null && result.getFlag() == 1) {
                    List<SelectTypeBean> typeBeanList = new ArrayList<>();
                    for (int i = 0; i < result.getData().size(); i++) {
                        // Label joins description and rate, e.g. a description "基准" with interest
                        // 4.9 shows as "基准 4.9%".
                        SelectTypeBean selectTypeBean = new SelectTypeBean(result.getData().get(i).getDescribes() + " " + result.getData().get(i).getInterest() + "%", false);
                        // The interest value itself is the row id, so the caller receives the rate
                        // as "typeId".
                        selectTypeBean.setTypeId(result.getData().get(i).getInterest());
                        typeBeanList.add(selectTypeBean);
                    }
                    chooseAgentTypeAdapter.addData(typeBeanList);
                }
            }

            @Override
            public void onFailure(Call<LoanRateResult> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the layout choices from the passed house detail; nothing is added when house info or
     * its housetype string is missing.
     */
    private void initHuxingData() {
        if (dataBean.getHouseInfo() != null && dataBean.getHouseInfo().getHousetype() != null) {
            String housetype = dataBean.getHouseInfo().getHousetype();
            List<SelectTypeBean> typeBeanList = new ArrayList<>();
            // A string such as "两室、三室" becomes two rows; text without "、" becomes one row as it
            // is.
            if (housetype.contains("、")) {
                String[] split = housetype.split("、");
                for (int i = 0; i < split.length; i++) {
                    SelectTypeBean selectTypeBean = new SelectTypeBean(split[i], false);
                    typeBeanList.add(selectTypeBean);
                }
            } else {
                SelectTypeBean selectTypeBean = new SelectTypeBean(housetype, false);
                typeBeanList.add(selectTypeBean);
            }
            chooseAgentTypeAdapter.addData(typeBeanList);
        }
    }

    /**
     * Handles the toolbar back view only.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Configure mode returns its selections only here: the whole list, possibly empty,
                // goes back as a Serializable "bundle" extra with RESULT_OK.
                if (title.equals("配置列表")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle", (Serializable) list);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                // Other modes close without setting a result, so the caller receives no selection.
                finish();
                break;
        }
    }
}
