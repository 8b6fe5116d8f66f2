/*
 * Shows a list of options in a RecyclerView and returns the user's choice to the calling activity
 * through setResult. The "title" intent extra picks both the data and the click behaviour. "经纪人类型"
 * shows two fixed entries, "房源类型" and "业务类型" show the same five fixed entries, and "配置列表" fetches
 * entries over Retrofit. "配置列表" and "业务类型" toggle items on and off, and the toolbar right button
 * confirms them; every other title finishes on the first tap. Selection state lives on the
 * SelectTypeBean objects inside the adapter, so the adapter's list is what the confirm step reads.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.SelectTypeBean;
import com.obveren.zworld.domain.params.publish.GetConfigureListParams;
import com.obveren.zworld.domain.result.publish.GetConfigureListResult;
import com.obveren.zworld.reposition.PublishReposition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseConfigureActivity extends CustomBaseActivity {
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView easyRecylerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;

    /**
     * Holds the option list and its selection flags; every data loader and click handler works on
     * this adapter's list.
     */
    private ChooseConfigureAdapter chooseConfigureAdapter;

    private String title;
    /**
     * Rebuilt on each "配置列表" confirm from the checked rows and returned as a Serializable extra.
     */
    private List<GetConfigureListResult.DataBean> list=new ArrayList<>();
    private List<String> stringList=new ArrayList<>();
    /**
     * Comma-separated 1-based positions of the checked rows, e.g. "1,3" when the first and third
     * rows are checked.
     */
    private String businessType="";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_agent_type;
    }

    @Override
    public void initVariables() {
        // initViews compares title with equals and no null check, so the caller must supply this
        // extra.
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initViews() {
        // Views must be bound before the toolbar text is set below.
        ButterKnife.bind(this);

        toolbarTitle.setText(title);
        toolbarTitleRight.setText("完成");
        toolbarTitleRight.setVisibility(View.VISIBLE);

        // The adapter is created here, before the loaders below call addData on it.
        initView();

        // A title that matches none of these branches leaves the list empty, and the right button
        // then does nothing.
        if (title.equals("经纪人类型")) {
            initAgentTypeData();
        } else if (title.equals("房源类型")) {
            initHouseTypeData();
        }else if (title.equals("配置列表")){
            initConfigureData();
        }else if (title.equals("业务类型")){
            initHouseTypeData();
        }
    }

    private void initView() {

        chooseConfigureAdapter = new ChooseConfigureAdapter(this);

        easyRecylerView.setLayoutManager(new LinearLayoutManager(ChooseConfigureActivity.this));
        easyRecylerView.setAdapter(chooseConfigureAdapter);

        chooseConfigureAdapter.onItemClick(new ChooseConfigureAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(ChooseConfigureAdapter.SelectAreaViewHolder holder, int position) {

                // Multi-select: each tap flips the row's checked flag, and the activity stays open
                // until confirm.
                if (title.equals("配置列表")){

                    SelectTypeBean selectTypeBean = chooseConfigureAdapter.getList().get(position);
                    if (selectTypeBean.isType()) {
                        selectTypeBean.setType(false);
                    } else {
                        selectTypeBean.setType(true);
                    }
                    GetConfigureListResult.DataBean dataBean = new GetConfigureListResult.DataBean();
                    dataBean.setConfigName(selectTypeBean.getTypeName());
                    dataBean.setConfineUrl(selectTypeBean.getTypeUrl());
                    dataBean.setTid(selectTypeBean.getTypeId());
                    dataBean.setIsdelete(selectTypeBean.getIsDelete());

                    // Puts the same object back and redraws, so the row's check icon reflects the
                    // flipped flag.
                    chooseConfigureAdapter.setPositionData(chooseConfigureAdapter.getList().get(position), position);

                }else if (title.equals("业务类型")){

                    SelectTypeBean selectTypeBean = chooseConfigureAdapter.getList().get(position);
                    if (selectTypeBean.isType()) {
                        selectTypeBean.setType(false);
                    } else {
                        selectTypeBean.setType(true);
                    }
                    stringList.add(selectTypeBean.getTypeName());
                    chooseConfigureAdapter.setPositionData(chooseConfigureAdapter.getList().get(position), position);
                }else{
                    // Single select: only the tapped row ends up checked, and all others are
                    // cleared.
                    for (int i = 0; i < chooseConfigureAdapter.getList().size(); i++) {
                        SelectTypeBean selectTypeBean = chooseConfigureAdapter.getList().get(i);
                        if (i == position) {
                            selectTypeBean.setType(true);
                        } else {
                            selectTypeBean.setType(false);
                        }
                    }

                    chooseConfigureAdapter.setPositionData(chooseConfigureAdapter.getList().get(position), position);

                    // typePosition is 1-based, so tapping the second row returns "2".
                    Intent intent = new Intent();
                    intent.putExtra("typeName", chooseConfigureAdapter.getList().get(position).getTypeName());
                    // 1-based index of the chosen item, returned as a string
                    intent.putExtra("typePosition", (position + 1) + "");

                    if (title.equals("配置列表")){
                        intent.putExtra("typeId", chooseConfigureAdapter.getList().get(position).getTypeId());
                    }

                    // Single select returns at once, with no confirm step.
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });
    }

    /**
     * Two fixed entries, both unchecked at first.
     */
    private void initAgentTypeData() {
        List<SelectTypeBean> listType = new ArrayList<>();

        SelectTypeBean selectTypeBean1 = new SelectTypeBean("个人", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("公司", false);

        listType.add(selectTypeBean1);
        listType.add(selectTypeBean2);
        chooseConfigureAdapter.addData(listType);
    }

    /**
     * The order matters, because the "业务类型" result encodes each checked row by its 1-based
     * position in this list.
     */
    private void initHouseTypeData() {
        List<SelectTypeBean> listType = new ArrayList<>();

        SelectTypeBean selectTypeBean1 = new SelectTypeBean("住宅", false);
        SelectTypeBean selectTypeBean2 = new SelectTypeBean("商业", false);
        SelectTypeBean selectTypeBean3 = new SelectTypeBean("车位", false);
        SelectTypeBean selectTypeBean4 = new SelectTypeBean("别墅", false);
        SelectTypeBean selectTypeBean5 = new SelectTypeBean("写字楼", false);
        listType.add(selectTypeBean1);
        listType.add(selectTypeBean2);
        listType.add(selectTypeBean3);
        listType.add(selectTypeBean4);
        listType.add(selectTypeBean5);

        chooseConfigureAdapter.addData(listType);
    }

    /**
     * Loads configuration entries asynchronously. Rows are appended only when the body is non-null
     * and flag is 1. Otherwise the server message is shown, or nothing happens if the body is
     * null.
     */
    private void initConfigureData() {
        PublishReposition publishReposition = RetrofitManger.initRetrofitJava().create(PublishReposition.class);
        publishReposition.getConfigureList(new GetConfigureListParams()).enqueue(new Callback<GetConfigureListResult>() {
            @Override
            public void onResponse(Call<GetConfigureListResult> call, Response<GetConfigureListResult> response) {
                GetConfigureListResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        List<SelectTypeBean> listType = new ArrayList<>();

                        SelectTypeBean selectTypeBean = null;
                        for (int i = 0; i < body.getData().size(); i++) {
                            selectTypeBean = new SelectTypeBean(body.getData().get(i).getConfigName(), false);
                            // Id, URL and delete flag are copied onto the bean so that confirm can
                            // rebuild a full DataBean from it.
                            selectTypeBean.setTypeId(body.getData().get(i).getTid());
                            selectTypeBean.setTypeUrl(body.getData().get(i).getConfineUrl());
                            selectTypeBean.setIsDelete(body.getData().get(i).getIsdelete());
                            listType.add(selectTypeBean);
                        }
                        chooseConfigureAdapter.addData(listType);
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetConfigureListResult> call, Throwable t) {
                // Network or parse failure leaves the list as it was and only shows a toast.
                showToast("加载失败");
            }
        });
    }

    /**
     * Back closes without setting a result. The right button confirms only for the two
     * multi-select titles.
     */
    @OnClick({R.id.toolbar_title_right, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                if (title.equals("配置列表")){
                    // Cleared first, so the size check below counts only the rows checked now.
                    list.clear();
                    List<SelectTypeBean> listS=chooseConfigureAdapter.getList();

                    for (int i=0;i<listS.size();i++){
                        if (listS.get(i).isType()){
                            SelectTypeBean selectTypeBean = chooseConfigureAdapter.getList().get(i);
                            GetConfigureListResult.DataBean dataBean=new GetConfigureListResult.DataBean();
                            dataBean.setConfigName(selectTypeBean.getTypeName());
                            dataBean.setConfineUrl(selectTypeBean.getTypeUrl());
                            dataBean.setTid(selectTypeBean.getTypeId());
                            dataBean.setIsdelete(selectTypeBean.getIsDelete());
                            list.add(dataBean);
                        }
                    }


                    // At least one checked row is required before returning.
                    if (list.size()!=0){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The cast holds because list is an ArrayList, which implements
                        // Serializable.
                        bundle.putSerializable("bundle", (Serializable) list);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();

                    }else{
                        showToast("请选择");
                    }

                }else if (title.equals("业务类型")){

                    // Appends "position," for each checked row; with the first and third checked
                    // this builds "1,3,".
                    StringBuffer stringBuffer=new StringBuffer();

                    for (int i=0;i<chooseConfigureAdapter.getList().size();i++){
                        if (chooseConfigureAdapter.getList().get(i).isType()==true){
                           stringBuffer= stringBuffer.append((i+1)+",");
                        }
                    }
                    if (stringBuffer.length()!=0){
                        // Drops the trailing comma, turning "1,3," into "1,3".
                        businessType=stringBuffer.substring(0, stringBuffer.length() - 1);
                        Log.e("======", "businessType:"+businessType);
                        if (!businessType.equals("")){
                            Intent intent = new Intent();
                            intent.putExtra("businessType", businessType);
                            setResult(RESULT_OK, intent);
                            finish();
                        }else{
                            showToast("请选择");
                        }
                    }else{
                        showToast("请选择");
                    }
                }

                break;
        }
    }
}
