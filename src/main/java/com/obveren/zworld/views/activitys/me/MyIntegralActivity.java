/*
 * Shows the signed-in user's points: a header with the total, and below it a paged list of point
 * records loaded from MeReposition.getIntegral. initViews binds the views, reads the stored
 * user_id, builds the list and asks for page 1. Pull-to-refresh and load-more then reset or
 * advance the shared page counter and call initData again. Each successful response appends its
 * records to MyIntegralAdapter. A failed page rolls the counter back, so the next load-more asks
 * for that page again. The right menu button opens a web page explaining points.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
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
import com.obveren.zworld.domain.params.me.GetMyIntegralParams;
import com.obveren.zworld.domain.result.me.GetMyIntegralResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.WebActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的积分
 */

public class MyIntegralActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.click_menu_right)
    LinearLayout click_menu_right;
    @BindView(R.id.toolbar_menu_right)
    ImageView ivMenuRight;
    /**
     * Holds every row loaded so far across pages; only a refresh empties it.
     */
    private MyIntegralAdapter adapter;
    /**
     * 1-based number of the last page requested. The refresh and load-more runnables write it, and
     * the initData callbacks roll it back.
     */
    private int page = 1;
    /**
     * Read once in initViews. If no id is stored it stays empty and is sent that way as the agent
     * id.
     */
    private String userId = "";
    /**
     * Lives inside the header view and is looked up in initView, so a response can only fill it
     * after initView has run.
     */
    private TextView tvIntegral;
    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must happen before any @BindView field below is touched, or those fields are
        // still null.
        ButterKnife.bind(this);
        toolbarTitle.setText("我的积分");
        ivMenuRight.setImageResource(R.mipmap.help3x);
        ivMenuRight.setVisibility(View.VISIBLE);
        click_menu_right.setVisibility(View.VISIBLE);
        userId = Remember.getString("user_id","");
        // initView must run before the first request so that adapter and tvIntegral exist when the
        // response arrives.
        initView();
        initData(1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_integral;
    }

    private void initView() {
        // Inflated without a parent and added as a list header, so the total scrolls together with
        // the records.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_rv_my_integral,null);
        refreshRecyclerView.addHeaderView(headerView);
        tvIntegral = headerView.findViewById(R.id.tv_integral_num);
        adapter = new MyIntegralAdapter(MyIntegralActivity.this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay this ends the refresh animation, empties the list, resets
                // page to 1 and requests it. The old rows disappear before the new page arrives.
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
                // Uses the same 500 ms delay as refresh, but keeps the loaded rows and asks for
                // the next page.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        // The page advances before the request is sent; a failed request
                        // moves it back so the same page is asked for again.
                        page++;
                        initData(page);

                    }
                }, 500);
            }
        });
    }

    /**
     * The parameter page shadows the field. The callbacks compare the two to decide whether a
     * failed request may roll the field back.
     */
    private void initData(final int page) {
        GetMyIntegralParams params = new GetMyIntegralParams();
        params.setPage(""+page);
        params.setAgentId(userId);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<GetMyIntegralResult> call = reposition.getIntegral(params);
        call.enqueue(new Callback<GetMyIntegralResult>() {
            @Override
            public void onResponse(Call<GetMyIntegralResult> call, Response<GetMyIntegralResult> response) {
                GetMyIntegralResult body = response.body();
                // Example: load-more moves the field from 2 to 3, and the request for 3 fails, so
                // the field goes back to 2. If a refresh has reset the field to 1 in the meantime,
                // 1 != 3 and the field is left alone. Page 1 is never rolled back.
                if ((body == null || body.getFlag() != 1) && page > 1 && MyIntegralActivity.this.page == page) {
                    MyIntegralActivity.this.page--;
                }
                if (body != null) {
                    // A flag of 1 means success; any other flag shows the server message. A null
                    // body changes nothing on screen.
                    if (body.getFlag() == 1) {
                        // The header total is replaced only when the server sends one; the records
                        // are appended either way.
                        if(body.getData().getSumPoint()!=null){
                            tvIntegral.setText(body.getData().getSumPoint());
                        }
                        adapter.addData(body.getData().getList());
                    } else {
                        showToast(body.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<GetMyIntegralResult> call, Throwable t) {
                if (page > 1 && MyIntegralActivity.this.page == page) {
                    MyIntegralActivity.this.page--;
                }
                showToast("加载失败");
            }
        });
    }


    /**
     * Back closes the screen. The menu opens WebActivity with a title and a fixed address passed
     * as extras.
     */
    @OnClick({R.id.back,R.id.click_menu_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.click_menu_right:
                Intent intent=new Intent(MyIntegralActivity.this,WebActivity.class);
                intent.putExtra("title","积分说明");
                intent.putExtra("url","http://www.app-portal.example/Yb_ZeroWorld/view/page/initialization/integral.html");
                startActivity(intent);
                break;
        }
    }
}
