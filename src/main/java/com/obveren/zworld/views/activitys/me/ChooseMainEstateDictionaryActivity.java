/*
 * Lets the user pick several estates from a paged, searchable list and returns the floor ids of
 * the picked rows to the caller. The district and trading ids come from the launching intent. With
 * the search text and page number, they go into each list request built by initData. Search,
 * pull-to-refresh and load-more all call initData, whose callbacks append rows to the shared
 * adapter or roll back the page counter. Taps toggle a flag on the row's data bean, and the done
 * button collects the flagged rows in list order.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.EstateDictionaryListParams;
import com.obveren.zworld.domain.result.me.EstateDictionaryListResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseMainEstateDictionaryActivity extends CustomBaseActivity {

    @BindView(R.id.et_input_search)
    ContainsEmojiEditText et_input_search;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;

    private ChooseMainEstateDictionaryAdapter adapter;
    private String adcode = "";//地区ID
    /**
     * Page number of the most recent request; starts at 1, and search and refresh both reset it to
     * 1.
     */
    private int page = 1;
    private String managestate = "";

    /**
     * Search text sent as the floorname parameter; only the search box sets it, and refresh and
     * load-more keep it.
     */
    private String buildingName = "";
    private String tradingId = "";
    private String districtId = "";
    private String houseType = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_main_estate_dictionary;
    }

    @Override
    public void initVariables() {
        // getStringExtra returns null when the extra is absent, so these ids can be null rather
        // than the empty default.
        districtId = getIntent().getStringExtra("districtId");
        tradingId = getIntent().getStringExtra("tradingId");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("楼盘字典");
        toolbarTitleRight.setText("完成");
        toolbarTitleRight.setVisibility(View.VISIBLE);

        initView();
        initData(1);

        et_input_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key-down; the
                // null check is needed because a soft keyboard can pass no key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (TextUtils.isEmpty(et_input_search.getText())) {
                        buildingName = "";
                    } else {
                        buildingName = et_input_search.getText().toString();
                    }
                    // Resetting the page and clearing the adapter before the request makes the new
                    // results replace the old list rather than append to it, and rows chosen
                    // before the search are dropped with it.
                    page = 1;
                    adapter.clear();
                    initData(1);
                    // Returning true consumes the action, so the editor does not handle it again.
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        adapter = new ChooseMainEstateDictionaryAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Both pull handlers wait 500 ms, then end the widget's refresh or load-more
                // animation before the request starts, not when it returns.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initData(page);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // The page advances before the request and is rolled back if the request
                        // fails, but not if it returns no rows. The next load-more asks for the
                        // page after that.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
        adapter.onItemClick(new ChooseMainEstateDictionaryAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(ChooseMainEstateDictionaryAdapter.ClosingRecordViewHolder holder, int position) {

                // The bean in the adapter's live list is changed in place, so the flag survives
                // scrolling and the done button reads it.
                EstateDictionaryListResult.DataBean dataBean = adapter.getList().get(position);
                if (dataBean.isChooseType()) {
                    dataBean.setChooseType(false);
                } else {
                    dataBean.setChooseType(true);
                }
                // Writes the same bean back and redraws every row, which updates the check icon.
                adapter.setPositionData(dataBean, position);
            }
        });
    }

    /**
     * The parameter shadows the page field: the request uses the argument, while the callbacks
     * compare it with the field to tell whether a newer request has moved the counter since.
     */
    private void initData(final int page) {
        // The loading dialog is dismissed in both callbacks.
        DialogManager.showLoading(this);
        EstateDictionaryListParams params = new EstateDictionaryListParams();
        params.setAdcode(adcode);
        params.setPage(page + "");
        params.setType(houseType);
        params.setDistrictid(districtId);
        params.setFloorname(buildingName);
        params.setTradingid(tradingId);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<EstateDictionaryListResult> call = reposition.getEstateDictionaryListSearch(params);
        call.enqueue(new Callback<EstateDictionaryListResult>() {
            @Override
            public void onResponse(Call<EstateDictionaryListResult> call, Response<EstateDictionaryListResult> response) {
                DialogManager.dimissDialog();
                EstateDictionaryListResult result = response.body();
                // Rolls back only for pages above 1, and only while the field still equals this
                // request's page. Example: load-more moves page to 3, the request for 3 fails, and
                // page goes back to 2; if a refresh had already set page to 1, the check fails and
                // 1 is kept.
                if ((result == null || result.getFlag() != 1) && page > 1 && ChooseMainEstateDictionaryActivity.this.page == page) {
                    ChooseMainEstateDictionaryActivity.this.page--;
                }
                if (result != null) {
                    if (result.getFlag() == 1) {
                        // Rows are always appended, so replacing the list depends on callers
                        // clearing the adapter first.
                        adapter.addData(result.getData());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EstateDictionaryListResult> call, Throwable t) {
                DialogManager.dimissDialog();
                // Same rollback rule as in onResponse, followed by a generic network error toast.
                if (page > 1 && ChooseMainEstateDictionaryActivity.this.page == page) {
                    ChooseMainEstateDictionaryActivity.this.page--;
                }
                showToast("网络异常，请稍后重试");
            }
        });
    }


    @OnClick({R.id.back, R.id.toolbar_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                // Only rows now in the adapter are scanned, so the result holds the floor ids of
                // chosen rows in list order and may be empty.
                ArrayList<String> stringList = new ArrayList<>();
                for (int i=0;i<adapter.getList().size();i++){
                    if (adapter.getList().get(i).isChooseType()){
                        stringList.add(adapter.getList().get(i).getFloorid());
                    }
                }

                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", stringList);
                // An empty list is still returned with RESULT_OK; only the back button finishes
                // without a result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
