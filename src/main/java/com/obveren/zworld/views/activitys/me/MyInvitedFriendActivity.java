/*
 * Lists the users invited by the signed-in user, optionally limited to a start date and an end
 * date, with a count of all of them above the list. Data comes page by page from
 * MeReposition.getMyInviteFriend. initData sends the current page, the user id and both dates. Its
 * callback appends rows to MyInvitedFriendAdapter, updates the count, and switches both the empty
 * notice and load-more on or off. Pull-to-refresh, load-more and each accepted date choice change
 * the shared page counter and call initData. Refresh and date changes first clear the list and go
 * back to page 1. Two tabs, ll_area for the start date and ll_type for the end date, open date
 * picker popups.
 */
package com.obveren.zworld.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseDate;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.MyInviteFriendParams;
import com.obveren.zworld.domain.result.me.MyInviteFriendResult;
import com.obveren.zworld.reposition.MeReposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的邀请用户
 */

public class MyInvitedFriendActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.iv_type)
    ImageView typeIv;
    @BindView(R.id.ll_type)
    LinearLayout typeLL;
    @BindView(R.id.tv_invite_num)
    TextView tv_invite_num;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * A header holding the "no users" notice. The header always stays in the list; responses only
     * show or hide its inner ll_no_container.
     */
    private View emptyView;
    private LinearLayout ll_no_container;
    private MyInvitedFriendAdapter adapter;
    /**
     * 1-based number of the last page requested, shared by refresh, load-more, the date listeners
     * and the rollback in initData.
     */
    private int page = 1;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.iv_area)
    ImageView areaIv;
    @BindView(R.id.ll_area)
    LinearLayout areaLL;
    /**
     * An empty string means no date is chosen, and it is sent that way. The picker listeners set
     * these values only after the order check passes, using whatever getchooseTime returns and
     * DateUtil.getLongTimeForString2 can parse.
     */
    private String startDate = "";
    private String endDate = "";
    private String userId = "";
    /**
     * A new popup is built on every tab tap. These fields keep the latest one, so each choose
     * listener reads the date from the popup that is actually showing.
     */
    private MyPopUpWindowChooseDate myPopUpWindowChooseDate,myPopUpWindowChooseDate2;
    /**
     * "0" means no tab is highlighted, "1" the start tab and "2" the end tab. Tapping the same tab
     * twice in a row flips it back to "0".
     */
    private String selectTabPosition = "0";

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, since initView uses the bound list and container.
        ButterKnife.bind(this);
        toolbarTitle.setText("邀请用户");
        userId = Remember.getString("user_id","");
        initView();
        initData(page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_invited_friend;
    }

    private void initView() {
        // ll_container is passed only to supply layout parameters (attachToRoot is false). The
        // view is then added as a list header, and its image and text are set just below.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_house_manage, ll_container, false);
        ((ImageView)emptyView.findViewById(R.id.iv_no_content)).setImageResource(R.mipmap.nocustomer3x);
        ((TextView)emptyView.findViewById(R.id.tv_no_content)).setText("暂无用户");
        ll_no_container = emptyView.findViewById(R.id.ll_no_container);
        // Sits above every row. A response with rows hides its ll_no_container, and an empty first
        // page shows it again.
        refreshRecyclerView.addHeaderView(emptyView);
        adapter = new MyInvitedFriendAdapter(MyInvitedFriendActivity.this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay this empties the list and requests page 1. The chosen start
                // and end dates are kept, so the filter still applies.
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
                // Advances page before sending; if that request fails, the callbacks in initData
                // move it back.
                refreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.setLoadMoreComplete();
                        page++;
                        initData(page);

                    }
                }, 500);
            }
        });
    }

    /**
     * Sends startDate and endDate as they stand at call time, so a listener must store a new date
     * before calling this. The parameter page shadows the field.
     */
    private void initData(final int page) {
        MyInviteFriendParams params = new MyInviteFriendParams();
        params.setPage(""+page);
        params.setUserId(userId);
        params.setStartDate(startDate);
        params.setEndDate(endDate);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        Call<MyInviteFriendResult> call = reposition.getMyInviteFriend(params);
        call.enqueue(new Callback<MyInviteFriendResult>() {
            @Override
            public void onResponse(Call<MyInviteFriendResult> call, Response<MyInviteFriendResult> response) {
                MyInviteFriendResult body = response.body();
                // Example: the field is 4 and the request for page 4 comes back with a non-1 flag,
                // so the field becomes 3 and the next load-more retries page 4. The field is not
                // rolled back if another request has changed it meanwhile, or if the page is 1.
                if ((body == null || body.getFlag() != 1) && page > 1 && MyInvitedFriendActivity.this.page == page) {
                    MyInvitedFriendActivity.this.page = page - 1;
                }
                if (body != null) {
                    if (body.getFlag() == 1) {
                        // An empty page turns load-more off; only an empty first page shows the
                        // empty view. Any non-empty page hides it and turns load-more back on.
                        if (body.getData().getList().size()==0) {
                            ll_no_container.setVisibility(page == 1 ? View.VISIBLE : View.GONE);//第一页
                            refreshRecyclerView.setLoadingMoreEnabled(false);//设置不支持加载更多
                        } else {
                            ll_no_container.setVisibility(View.GONE);
                            refreshRecyclerView.setLoadingMoreEnabled(true);//设置支持加载更多
                        }
                        // The count comes from the response's total, not from the rows loaded so
                        // far. For example, a total of 12 shows "邀请用户12人" even when only the first
                        // page is on screen.
                        tv_invite_num.setText("邀请用户"+body.getData().getTotal()+"人");
                        // Appended even when the page is empty, which leaves the list unchanged.
                        adapter.addData(body.getData().getList());
                    } else {
                        showToast(body.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<MyInviteFriendResult> call, Throwable t) {
                if (page > 1 && MyInvitedFriendActivity.this.page == page) {
                    MyInvitedFriendActivity.this.page = page - 1;
                }
                // The failure message is shown whether or not the page was rolled back.
                showToast("加载失败，请检查网络");
            }
        });
    }

    @OnClick({R.id.back,R.id.ll_area,R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_area://开始时间
                // Tapping the start tab always greys the end tab, so at most one tab is
                // highlighted at a time.
                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                typeIv.setImageResource(R.mipmap.down2x);
                // A second tap in a row un-highlights the tab. The popup below still opens in both
                // cases.
                if(selectTabPosition.equals("1")){
                    selectTabPosition = "0";
                    areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                    areaIv.setImageResource(R.mipmap.down2x);
                }else{
                    selectTabPosition = "1";
                    areaTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    areaIv.setImageResource(R.mipmap.stop2x);
                }

                // Runs when a date is confirmed in the popup. It reads myPopUpWindowChooseDate,
                // the field, which by then holds the popup built below.
                View.OnClickListener chooseListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(endDate!=null && !endDate.equals("") ){//如果结束时间不为空
                            // Example: the end date is set and the chosen start is later than it.
                            // The toast shows, the popup closes, startDate keeps its old value and
                            // nothing reloads. A start equal to the end passes, because the check
                            // is strictly greater.
                            if(DateUtil.getLongTimeForString2(myPopUpWindowChooseDate.getchooseTime())>DateUtil.getLongTimeForString2(endDate)){//开始时间大于结束时间
                                showToast("开始时间不能大于结束时间");
                                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                                areaIv.setImageResource(R.mipmap.down2x);
                                myPopUpWindowChooseDate.dismiss();
                            }else{//开始时间小于结束时间
                                startDate = myPopUpWindowChooseDate.getchooseTime();
                                areaTv.setText(myPopUpWindowChooseDate.getchooseTime());
                                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                                areaIv.setImageResource(R.mipmap.down2x);
                                myPopUpWindowChooseDate.dismiss();
                                //刷新用户
                                adapter.clear();
                                page = 1;
                                initData(page);
                            }
                        }else{//如果结束时间为空
                            // With no end date there is nothing to compare against, so any start
                            // is stored and the list reloads from page 1.
                            startDate = myPopUpWindowChooseDate.getchooseTime();
                            areaTv.setText(myPopUpWindowChooseDate.getchooseTime());
                            areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                            areaIv.setImageResource(R.mipmap.down2x);
                            myPopUpWindowChooseDate.dismiss();
                            //刷新用户
                            adapter.clear();
                            page = 1;
                            initData(page);
                        }
                    }
                };

                // The picker opens at the current start date, or at the current time if none is
                // chosen.
                long startPickerTime;
                if(startDate!=null && !startDate.equals("")){//如果时间不为空
                    startPickerTime = DateUtil.getLongTimeForString2(startDate);
                }else{
                    startPickerTime = System.currentTimeMillis();
                }
                myPopUpWindowChooseDate = new MyPopUpWindowChooseDate(this, chooseListener,startPickerTime);
                // Shown at the bottom, centred, relative to the ll_container view.
                myPopUpWindowChooseDate.showAtLocation((View) findViewById(R.id.ll_container),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Registered after the popup is shown. Any dismissal, including the listener's own
                // dismiss calls, resets the start tab to grey with the down icon.
                myPopUpWindowChooseDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                        areaIv.setImageResource(R.mipmap.down2x);
                    }
                });
                break;
            case R.id.ll_type://结束时间
                // Mirrors the start tab: this greys the start tab first, then toggles the end tab
                // between "2" and "0".
                areaTv.setTextColor(getResources().getColor(R.color.text_gray));
                areaIv.setImageResource(R.mipmap.down2x);
                if(selectTabPosition.equals("2")){
                    selectTabPosition = "0";
                    typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                    typeIv.setImageResource(R.mipmap.down2x);
                }else{
                    selectTabPosition = "2";
                    typeTv.setTextColor(getResources().getColor(R.color.main_green_color));
                    typeIv.setImageResource(R.mipmap.stop2x);
                }

                // Reads the date from myPopUpWindowChooseDate2, the field set just below before
                // the popup can be confirmed.
                View.OnClickListener chooseListener2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(startDate!=null && !startDate.equals("") ){//如果开始时间不为空
                            // The check is strictly less, so an end equal to the start is
                            // accepted. A rejected choice leaves endDate unchanged and does not
                            // reload.
                            if(DateUtil.getLongTimeForString2(myPopUpWindowChooseDate2.getchooseTime())<DateUtil.getLongTimeForString2(startDate)){//结束时间小于开始时间
                                showToast("结束时间不能小于开始时间");
                                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                                typeIv.setImageResource(R.mipmap.down2x);
                                myPopUpWindowChooseDate2.dismiss();
                            }else{//结束时间大于开始时间
                                endDate = myPopUpWindowChooseDate2.getchooseTime();
                                typeTv.setText(myPopUpWindowChooseDate2.getchooseTime());
                                typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                                typeIv.setImageResource(R.mipmap.down2x);
                                myPopUpWindowChooseDate2.dismiss();
                                //刷新用户
                                adapter.clear();
                                page = 1;
                                initData(page);
                            }
                        }else{//开始时间为空
                            // With no start date to compare against, any end date is stored and
                            // the list reloads from page 1.
                            endDate = myPopUpWindowChooseDate2.getchooseTime();
                            typeTv.setText(myPopUpWindowChooseDate2.getchooseTime());
                            typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                            typeIv.setImageResource(R.mipmap.down2x);
                            myPopUpWindowChooseDate2.dismiss();
                            //刷新用户
                            adapter.clear();
                            page = 1;
                            initData(page);
                        }
                    }
                };

                // The picker opens at the current end date, or at the current time if none is
                // chosen.
                long endPickerTime;
                if(endDate!=null && !endDate.equals("")){//如果时间不为空
                    endPickerTime = DateUtil.getLongTimeForString2(endDate);
                }else{
                    endPickerTime = System.currentTimeMillis();
                }
                myPopUpWindowChooseDate2 = new MyPopUpWindowChooseDate(this, chooseListener2,endPickerTime);
                myPopUpWindowChooseDate2.showAtLocation((View) findViewById(R.id.ll_container),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Any dismissal, confirmed or not, resets the end tab to grey with the down icon.
                myPopUpWindowChooseDate2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        typeTv.setTextColor(getResources().getColor(R.color.text_gray));
                        typeIv.setImageResource(R.mipmap.down2x);
                    }
                });
                break;
        }
    }


}
