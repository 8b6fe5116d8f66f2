/*
 * Lists process data for the city code saved as choose_city_code, one server page at a time, in a
 * pull-to-refresh recycler whose header is an empty-state panel. Refresh clears the adapter and
 * reloads page 1, while load more raises the shared page counter and fetches the next page. The
 * callback in initData adds the results and switches load more and the empty panel on or off.
 * onPageFailed steps the counter back and shows a toast.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.GetProcessListParams;
import com.obveren.zworld.domain.result.me.GetProcessListResult;
import com.obveren.zworld.reposition.MeReposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProcessDataActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    private ProcessDataAdapter adapter;
    /**
     * Inflated once and added as the recycler header. Only its inner ll_no_container is shown or
     * hidden, so the header itself stays in place.
     */
    private View emptyView;
    private LinearLayout ll_no_container;
    /**
     * The last page asked for: refresh sets it to 1, load more adds 1, and onPageFailed may step
     * it back.
     */
    private int page = 1;
    /**
     * Read once in initViews, so a city chosen later is not used while this screen stays open.
     */
    private String adCode = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("流程资料");
        adCode = Remember.getString("choose_city_code", "");
        initView();
        initData(1);
    }

    private void initView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);
        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.noprocessdata3x);
        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("暂无流程资料");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        refreshRecyclerView.addHeaderView(emptyView);
        adapter = new ProcessDataAdapter(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Both listeners wait 500 ms, end the spinner and then start the fetch; the reply
                // arrives later in its own callback.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        // Clearing first means page 1 replaces the list instead of being added
                        // after the old rows.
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
                        // The page counter advances before the request is made; a failed page
                        // moves it back.
                        page++;
                        initData(page);
                    }
                }, 500);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the field, so the callback tests the page that was asked for. An empty
     * page turns load more off; only an empty first page counts as no data.
     */
    private void initData(final int page) {
        GetProcessListParams params = new GetProcessListParams();
        // The page is sent as a string, e.g. "3".
        params.setPage("" + page);
        params.setAdcode(adCode);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getProcessList(params).enqueue(new Callback<GetProcessListResult>() {
            @Override
            public void onResponse(Call<GetProcessListResult> call, Response<GetProcessListResult> response) {
                GetProcessListResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        if (body.getData().size() == 0) {
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        adapter.addData(body.getData());
                    } else {
                        onPageFailed(page, body.getMessage());
                    }
                } else {
                    onPageFailed(page, "加载失败");
                }
            }

            @Override
            public void onFailure(Call<GetProcessListResult> call, Throwable t) {
                onPageFailed(page, "加载失败");
            }
        });
    }

    private void onPageFailed(int failedPage, String message) {
        // Example: page 3 fails while page is still 3, so page goes back to 2 and the next load
        // more asks for 3 again. If a refresh has reset page to 1 in the meantime, page is not 3
        // and is left alone. Page 1 is never stepped back.
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
        // A failed first page shows the empty panel, just as an empty first page does.
        if (failedPage == 1) {
            ll_no_container.setVisibility(View.VISIBLE);
        }
        showToast(message);
    }
}
