/*
 * City picker with three ways to choose. It shows an indexed, letter-grouped list of cities
 * fetched from the server, a header row with the remembered current city, and a search box that
 * swaps the list for a filtered ListView. initViews wires up the RecyclerView with a header
 * wrapper, sticky-title decoration, divider and letter index bar, then calls initDatas. On
 * success, setCityData flattens every province's cities into mDatas, stores the result as JSON and
 * hands the same list to the index bar, adapter and decoration. Picking the header, a list row or
 * a search hit returns "cityName" and "cityCode" with RESULT_OK, set on the parent activity when
 * there is one, and then finishes.
 */
package com.obveren.zworld.views.activitys.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.indexbar.IndexBar.widget.IndexBar;
import com.obveren.myutils.indexbar.cityindex.CityAdapter;
import com.obveren.myutils.indexbar.cityindex.CityBean;
import com.obveren.myutils.indexbar.cityindex.DividerItemDecoration;
import com.obveren.myutils.indexbar.cityindex.HeaderRecyclerAndFooterWrapperAdapter;
import com.obveren.myutils.indexbar.cityindex.ViewHolder;
import com.obveren.myutils.indexbar.suspension.SuspensionDecoration;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.bean.CityListBean;
import com.obveren.zworld.domain.bean.RememberCityBean;
import com.obveren.zworld.domain.params.home.CityListParams;
import com.obveren.zworld.domain.result.home.CityListResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseCityIndexActivity extends CustomBaseActivity {

    private static final String TAG = "zxt";
    private static final int REQUEST_AREA_CODE = 0;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Looked up with findViewById in initViews rather than through ButterKnife.
     */
    private EasyRecylerView mRv;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.mEasyRecylerView)
    ListView searchResultLv;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText seachEt;

    private IndexBar mIndexBar;//字母表
    private TextView mTvSideBarHint;//字母表弹出的提示text
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;//头部以及尾部的封装Adapter
    private CityAdapter mAdapter;
    private SuspensionDecoration mDecoration;//悬停标题
    private LinearLayoutManager mManager;//线性
    /**
     * Stays null until setCityData runs. The adapter and the decoration are built with this null
     * value and get the real list later through their setters.
     */
    private List<CityBean> mDatas;//数据源
    /**
     * citynamelist and cityCodeList are parallel, so index i in both describes the same city. This
     * class only appends to them.
     */
    private List<CityListBean> list = new ArrayList<>();
    private List<String> citynamelist = new ArrayList<>();
    private List<String> cityCodeList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cityindex;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("选择城市");

        mRv = (EasyRecylerView) findViewById(R.id.rv);
        seachEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text hides the indexed list and rebuilds the search results on every
                // keystroke. Clearing the box brings the indexed list back.
                if (s.length() > 0) {
                    frameLayout.setVisibility(View.GONE);
                    searchResultLv.setVisibility(View.VISIBLE);
                    initSearchData(s.toString());
                } else {
                    frameLayout.setVisibility(View.VISIBLE);
                    searchResultLv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same manager is later passed to the index bar, which ties the bar to this list.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mAdapter = new CityAdapter(this, mDatas);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                Remember.getString("province_name", "");
                String city = Remember.getString("city_name", "");
                // The current city's code is read from the key "Maps" and returned together with
                // the displayed name.
                final String cityCode = Remember.getString("Maps", "");
                // Normalising null to "" means c is never null. An empty name shows "未知" but can
                // still be tapped, returning "" as the city name.
                if (city == null) city = "";
                final String c = city;

                if (c.equals("") || c == null) {
                    holder.setText(R.id.tv_DQ_city, "未知");
                } else {
                    holder.setText(R.id.tv_DQ_city, c);
                }

                holder.setOnClickListener(R.id.ll_current_city, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("cityName", c);
                                intent.putExtra("cityCode", cityCode);
                                // When this activity runs as a child inside another activity, the
                                // result has to be set on the parent, or the caller will not see
                                // it.
                                if (getParent() == null) {
                                    ChooseCityIndexActivity.this.setResult(RESULT_OK, intent);
                                } else {
                                    ChooseCityIndexActivity.this.getParent().setResult(RESULT_OK, intent);

                                }
                                finish();
                            }
                        }

                );
            }
        }

                ;
        // Adds one header row that uses indexcity_layout. Its count is passed below to the
        // decoration and the index bar.
        mHeaderAdapter.setHeaderView(R.layout.indexcity_layout, "");
        mRv.setAdapter(mHeaderAdapter);
        mRv.addItemDecoration(mDecoration = new

                SuspensionDecoration(this, mDatas)

                .

                        setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())

        );

        mRv.addItemDecoration(new DividerItemDecoration(this,

                LinearLayoutManager.VERTICAL)

        );
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        mTvSideBarHint = (TextView)

                findViewById(R.id.tvSideBarHint);

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)

                .

                        setNeedRealIndex(true)

                .

                        setmLayoutManager(mManager);

        // The request starts only after all views and helpers exist, because the success callback
        // writes into mIndexBar, mAdapter and mDecoration.
        initDatas();
    }

    /**
     * 从服务器获取城市列表
     */
    private void initDatas() {
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        DialogManager.showLoading(this);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        reposition.getCityList(new CityListParams()).enqueue(new Callback<CityListResult>() {
            @Override
            public void onResponse(Call<CityListResult> call, Response<CityListResult> response) {
                DialogManager.dimissDialog();
                CityListResult cityListResult = response.body();
                // Retrofit returns a null body for non-2xx responses. In that case the screen
                // stays without data and no message is shown.
                if (cityListResult == null) {
                    return;
                }
                // A flag of 1 is treated as success. Any other flag shows the server's message as
                // a toast and leaves the list empty.
                if (cityListResult.getFlag() == 1) {
                    setCityData(cityListResult.getData());
                } else {
                    showToast(cityListResult.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CityListResult> call, Throwable t) {
                // A network failure only closes the dialog, so mDatas stays null and the search
                // finds nothing.
                DialogManager.dimissDialog();
            }
        });
    }

    private void setCityData(CityListResult.DataBean result) {
        // If getList is null, flattening is skipped, but mDatas still becomes an empty list and is
        // pushed to the views.
        if (result.getList() != null && result.getList() != null) {
            for (int i = 0; i < result.getList().size(); i++) {
                CityListResult.DataBean.ListBean bean = result.getList().get(i);
                // Cities are appended province by province in server order. For example, province
                // A with cities x and y followed by province B with city z gives x, y, z.
                for (int j = 0; j < bean.getCity().size(); j++) {
                    CityListResult.DataBean.ListBean.CityBean bean1 = bean.getCity().get(j);
                    CityListBean listBean = new CityListBean();
                    listBean.setCityname(bean1.getCityname());
                    listBean.setAdcode(bean1.getAdcode());
                    listBean.setCityid(bean1.getCityid());
                    listBean.setParent_code(bean1.getParent_code());
                    listBean.setLetter(bean1.getLetter());
                    list.add(listBean);
                    citynamelist.add(bean1.getCityname());
                    cityCodeList.add(bean1.getAdcode());
                }
            }
        }
        // mDatas is rebuilt from the parallel lists, using each adcode as the city id. The "" +
        // concatenation turns a null adcode into the text "null".
        mDatas = new ArrayList<>();

        for (int i = 0; i < citynamelist.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCity(citynamelist.get(i));
            cityBean.setCityId("" + cityCodeList.get(i));
            mDatas.add(cityBean);
        }
        RememberCityBean rememberCityBean=new RememberCityBean();
        rememberCityBean.setList(mDatas);
        Gson gson=new Gson();
        String remember_city = gson.toJson(rememberCityBean);
        // The flattened list is serialised with Gson as a RememberCityBean and saved under
        // "remember_city" through Remember's key-value storage.
        Remember.putString("remember_city",remember_city);
        // The data is declared already sorted, so the letter grouping follows the order in which
        // the server returned the cities.
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .setSourceDatasAlreadySorted(true)//数据已排序
                .invalidate();
        // The adapter, the decoration and the index bar all receive the same mDatas list object.
        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setColorTitleBg(getResources().getColor(R.color.activityBG));
        mDecoration.setmDatas(mDatas);
        mAdapter.setOnClickListener(new CityAdapter.OnClickListener() {
            @Override
            public void onClick(int position, List<CityBean> mDatas) {
                Intent intent = new Intent();
                intent.putExtra("cityName", mDatas.get(position).getCity());
                intent.putExtra("cityCode", mDatas.get(position).getCityId());
                if (getParent() == null) {
                    ChooseCityIndexActivity.this.setResult(RESULT_OK, intent);
                } else {
                    ChooseCityIndexActivity.this.getParent().setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    private void initSearchData(String search) {
        // There are two parallel lists: the names feed the ArrayAdapter's display, and the beans
        // at the same index supply the city code on tap.
        ArrayList<String> mdatasList = new ArrayList<String>();
        final List<CityBean> cityBeanList = new ArrayList<CityBean>();
        // the city list is still empty until the request has succeeded
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                // The match is a case-sensitive substring test, so "a" matches "Xiamen" but not
                // "Anqing". With mDatas still null the result list is empty.
                if (mDatas.get(i).getCity().contains(search)) {
                    mdatasList.add(mDatas.get(i).getCity());
                    cityBeanList.add(mDatas.get(i));
                }
            }
        }
        // A fresh adapter and listener are installed on each keystroke. The listener captures this
        // call's cityBeanList, so a tapped position always matches the row shown.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, mdatasList);
        searchResultLv.setAdapter(adapter);

        searchResultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("cityName", cityBeanList.get(position).getCity());
                intent.putExtra("cityCode", cityBeanList.get(position).getCityId());
                if (getParent() == null) {
                    ChooseCityIndexActivity.this.setResult(RESULT_OK, intent);
                } else {
                    ChooseCityIndexActivity.this.getParent().setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    /**
     * Finishing here sets no result, so the caller receives RESULT_CANCELED.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
