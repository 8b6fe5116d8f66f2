/*
 * Shows a paged list of closing records for one trade type and lets the user delete records. The
 * "find-1" argument selects the type: "0" gives 1 and "1" gives 2, and type 1 is the default.
 * After the view is created, the fragment registers on the event bus, builds the list, reads its
 * arguments and loads page 1. Pull-to-refresh and a RefreshEditClosingRecordEvent both clear the
 * list and reload page 1. Load-more raises the page and requests it, and a failed page request
 * lowers the page again. A delete is confirmed in a dialog and sent to the server, and on success
 * the row is removed, with a reload from page 1 once the list is empty.
 */
package com.obveren.zworld.views.activitys.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshEditClosingRecordEvent;
import com.obveren.zworld.domain.params.me.ClosingRecordListParams;
import com.obveren.zworld.domain.params.me.DeleteClosingRecordParams;
import com.obveren.zworld.domain.result.me.ClosingRecordListResult;
import com.obveren.zworld.domain.result.me.DeleteClosingRecordResult;
import com.obveren.zworld.reposition.MeReposition;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClosingRecordFragment extends CustomBaseFragment {


    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    private ClosingRecordAdapter adapter;
    private View emptyView;
    private LinearLayout ll_no_container;
    /**
     * Trade type sent with every list request; stays 1 unless initData finds "1" in the arguments.
     */
    private int type = 1;
    /**
     * Number of the most recent page requested; load-more raises it before the request and a
     * failed request lowers it back.
     */
    private int page = 1;

    /**
     * The bundle becomes the fragment arguments that initData reads under "find-1".
     */
    public static ClosingRecordFragment createFragment(Bundle bundle) {
        ClosingRecordFragment f = new ClosingRecordFragment();
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_closing_record,null);
        // Binding must happen before initView, which uses refreshRecyclerView and ll_container.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the subscriber stays active while
        // the view exists.
        EventBus.getDefault().register(this);
        // initView creates the adapter and empty view that the response handler uses, and initData
        // sets type before the first request reads it.
        initView();
        initData();
        initListData(1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloading from page 1 makes an edited record show its new values.
     */
    @Subscribe
    public void onRefreshEdit(RefreshEditClosingRecordEvent event){
        adapter.clear();
        page = 1;
        initListData(1);
    }

    private void initView() {
        // Inflated with ll_container's layout params but not attached there; it is added as a
        // header of the list, and ll_no_container inside it is what the load handler shows or
        // hides.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_house_manage, ll_container, false);
        ImageView iv_no_content = (ImageView) emptyView.findViewById(R.id.iv_no_content);
        iv_no_content.setImageResource(R.mipmap.norecordoftransaction3x);
        TextView tv_no_content = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tv_no_content.setText("暂无成交记录");
        ll_no_container = (LinearLayout) emptyView.findViewById(R.id.ll_no_container);
        refreshRecyclerView.addHeaderView(emptyView);

        adapter = new ClosingRecordAdapter(getContext());
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is completed after a 500 ms delay, then the list is
                // emptied and page 1 requested.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setRefreshComplete();
                        adapter.clear();
                        page = 1;
                        initListData(1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // The page is raised before the request so the response can check whether
                        // it is still the latest one.
                        page ++;
                        initListData(page);
                    }
                }, 500);
            }
        });

        adapter.setOnDeleteListener(new ClosingRecordAdapter.OnDeleteListener() {
            @Override
            public void delete(final int position) {
                DiaLogUtils.showDialog(getContext(), "提示", "确认删除此成交记录", "确认", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        // The tid is read when the user confirms, from whatever record then sits
                        // at the tapped position.
                        deleteClosingRecord(adapter.getList().get(position).getTid(),position);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // Values other than "0" and "1" leave type at its default of 1.
            if(bundle.getString("find-1").equals("0")){
                type = 1;
            }
            else if(bundle.getString("find-1").equals("1")){
                type = 2;
            }
        }
    }

    /**
     * Requests one page for the current type and token asynchronously; p is the page asked for,
     * which can differ from page by the time the response arrives.
     */
    private void initListData(final int p) {
        ClosingRecordListParams params = new ClosingRecordListParams();
        params.setToken(getToken());
        params.setTradeType(type+"");
        params.setPage(p+"");
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<ClosingRecordListResult> call = reposition.getClosingRecordList(params);
        call.enqueue(new Callback<ClosingRecordListResult>() {
            @Override
            public void onResponse(Call<ClosingRecordListResult> call, Response<ClosingRecordListResult> response) {
                ClosingRecordListResult result = response.body();
                // The rollback applies only to a page beyond the first that is still the latest
                // request. If page 3 fails, page drops to 2 so the next load-more asks for 3
                // again; if a refresh has already reset page to 1, it is left alone.
                if((result == null || result.getFlag() != 1) && p > 1 && p == page){
                    page --;
                }
                if(result != null){
                    if(result.getFlag() == 1){
                        // An empty page switches loading more off; only an empty first page counts
                        // as having no records and shows the empty view. Any other page switches
                        // it back on.
                        if(result.getData().size() == 0){
                            ll_no_container.setVisibility(p == 1 ? View.VISIBLE : View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(false);
                        }else{
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);
                        }
                        // Appending an empty page leaves the rows unchanged.
                        adapter.addData(result.getData());
                    }else{
                        // A flag other than 1 means the server refused, and its message is shown
                        // as given.
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ClosingRecordListResult> call, Throwable t) {
                // A network failure rolls back the page in the same way as a refused response.
                if(p > 1 && p == page){
                    page --;
                }
                showToast("加载失败，请稍后重试");
            }
        });
    }

    /**
     * The tid identifies the record on the server; the position is the row to drop from the
     * adapter once the server confirms.
     */
    private void deleteClosingRecord(String tid,final int position) {
        DeleteClosingRecordParams params = new DeleteClosingRecordParams();
        params.setTid(tid);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<DeleteClosingRecordResult> call = reposition.deleteClosingRecord(params);
        call.enqueue(new Callback<DeleteClosingRecordResult>() {
            @Override
            public void onResponse(Call<DeleteClosingRecordResult> call, Response<DeleteClosingRecordResult> response) {
                DeleteClosingRecordResult result = response.body();
                if(result != null){
                    if(result.getFlag() == 1){
                        adapter.removePositionData(position);
                        // When the last row is deleted, reloading page 1 either brings back the
                        // remaining records or shows the empty view.
                        if(adapter.getList().size() == 0){
                            adapter.clear();
                            page = 1;
                            initListData(page);
                        }
                        showToast("删除成功");
                    }else{
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteClosingRecordResult> call, Throwable t) {
                // On failure the row stays in the list.
                showToast("删除失败，请稍后重试");
            }
        });
    }
}
