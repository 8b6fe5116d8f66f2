/*
 * Lists the stores of one company, lets the user filter them by name, and returns the tapped store
 * to the calling activity. The caller passes title and companyId as extras. The first load runs
 * only for one title value, and each keyboard search clears the list and requests again with the
 * typed name. initCompanyStoreData cancels the previous request held in storeCall and drops
 * replies from any other call. Tapping a row marks it selected, packs its ids and names into an
 * intent and finishes with RESULT_OK.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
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
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.GetCompanyStoreParams;
import com.obveren.zworld.domain.result.me.GetCompanyStoreResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseCompanyStoreActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.easyRecyclerView)
    EasyRecylerView easyRecylerView;
    @BindView(R.id.seach)
    LinearLayout seach;
    @BindView(R.id.et_input_search)
    ContainsEmojiEditText et_input_search;
    private ChooseCompanyStoreAdapter chooseCompanyStoreAdapter;
    private String title;
    private String companyId;

    /**
     * Sent as the store front name filter. It stays empty until a search is submitted with text,
     * and it returns to empty when a search is submitted with an empty box.
     */
    private String storeName = "";

    /**
     * The most recent store request. Responses from any earlier request are ignored.
     */
    private Call<GetCompanyStoreResult> storeCall;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_agent_type;
    }

    @Override
    public void initVariables() {
        // initViews calls title.equals, so the caller must supply a title extra.
        title = getIntent().getStringExtra("title");
        companyId = getIntent().getStringExtra("companyId");
    }

    @Override
    public void initViews() {
        // Binding must happen before any of the bound fields below are touched.
        ButterKnife.bind(this);
        toolbarTitle.setText(title);
        seach.setVisibility(View.VISIBLE);
        initView();
        // With any other title, the list stays empty until the user submits a search.
        if (title.equals("店面列表")) {
            initCompanyStoreData();
        }
        et_input_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Accepts both the soft keyboard's search action and a hardware Enter key; event
                // can be null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(et_input_search.getText())) {
                        storeName = "";
                    } else {
                        storeName = et_input_search.getText().toString();
                    }
                    // The adapter appends, so it is cleared first to keep new results from
                    // stacking under the old ones.
                    chooseCompanyStoreAdapter.clear();
                    initCompanyStoreData();
                    // Returning true marks the action as handled; other actions fall through to
                    // the default handling.
                    result = true;
                }
                return result;
            }
        });
    }

    private void initView() {
        chooseCompanyStoreAdapter = new ChooseCompanyStoreAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecylerView.setAdapter(chooseCompanyStoreAdapter);
        chooseCompanyStoreAdapter.onItemClick(new ChooseCompanyStoreAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(ChooseCompanyStoreAdapter.SelectAreaViewHolder holder, int position) {
                // Only the tapped entry ends with type set to true; for a list of three and
                // position 1, entries 0 and 2 become false.
                for (int i = 0; i < chooseCompanyStoreAdapter.getList().size(); i++) {
                    GetCompanyStoreResult.DataBean selectTypeBean =
                            chooseCompanyStoreAdapter.getList().get(i);
                    if (i == position) {
                        selectTypeBean.setType(true);
                    } else {
                        selectTypeBean.setType(false);
                    }
                }
                // Puts the same object back at its own index; the effect is the notify that
                // redraws rows with the new flags.
                chooseCompanyStoreAdapter.setPositionData(chooseCompanyStoreAdapter.getList().get(position), position);
                Intent intent = new Intent();
                intent.putExtra("typeName", chooseCompanyStoreAdapter.getList().get(position).getStoreName());
                intent.putExtra("typeId", chooseCompanyStoreAdapter.getList().get(position).getTid());
                intent.putExtra("districtId", chooseCompanyStoreAdapter.getList().get(position).getDistrictId());
                intent.putExtra("tradingId", chooseCompanyStoreAdapter.getList().get(position).getTradingId());
                intent.putExtra("districtName", chooseCompanyStoreAdapter.getList().get(position).getDistrict().getDistrictname());
                intent.putExtra("tradingName", chooseCompanyStoreAdapter.getList().get(position).getTrading().getTradingname());
                // The index is sent 1-based as a string: position 0 gives "1".
                intent.putExtra("typePosition", position+1+"");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }


    private void initCompanyStoreData() {
        GetCompanyStoreParams params = new GetCompanyStoreParams();
        params.setCompanyId(companyId);
        params.setStoreFrontName(storeName);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        // Cancelling the earlier call keeps a slower, older search from landing after the newer
        // one.
        if (storeCall != null) {
            storeCall.cancel();
        }
        storeCall = reposition.getCompanyStore(params);
        storeCall.enqueue(new Callback<GetCompanyStoreResult>() {
            @Override
            public void onResponse(Call<GetCompanyStoreResult> call, Response<GetCompanyStoreResult> response) {
                // Skips a reply from a request that was replaced after it was sent; without this,
                // two quick searches could append both result sets.
                if (call != storeCall) {
                    return;
                }
                GetCompanyStoreResult body = response.body();
                // A null body, as Retrofit returns for a non-success HTTP status, is dropped
                // without any message.
                if (body != null) {
                    // Flag 1 is the only accepted success value; otherwise the server's message is
                    // shown and the list is left unchanged.
                    if (body.getFlag() == 1) {
                        chooseCompanyStoreAdapter.addData(body.getData());
                    } else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCompanyStoreResult> call, Throwable t) {
                // Retrofit reports cancellation through onFailure, so cancelled calls are skipped
                // to avoid a false network error toast.
                if (call != storeCall || call.isCanceled()) {
                    return;
                }
                showToast("加载失败，请检查网络后重试");
            }
        });

    }

    /**
     * Only the back view is handled here; it finishes without setting a result, so the caller gets
     * the default cancelled result.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
