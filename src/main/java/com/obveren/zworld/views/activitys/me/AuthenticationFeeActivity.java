/*
 * Shows up to four priced fee options with the user's balance and agent status, and pays for the
 * selected option from that balance. onResume starts two independent Retrofit requests: one loads
 * the balance and agent record, and the other loads the fee list into the four rows and the
 * explanation text. Tapping a row restyles all four rows and stores its 1-based index in
 * choosePayType. Confirm compares the balance with that item's price and then either offers
 * payment through payOrder or offers the recharge screen. The fee list and balance are filled by
 * the callbacks and read on confirm, so confirm has no effect until both have arrived.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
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
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshAuthenticationFeeEvent;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.PayOrderParams;
import com.obveren.zworld.domain.params.agent.AuthenticationFeeParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.agent.AuthenticationFeeResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.reposition.MeReposition;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle pairing: initViews binds views, reads the stored user id, sets a stored open flag and
 * registers with EventBus. onDestroy clears the flag and unregisters, so the flag reads true
 * between those two calls.
 */
public class AuthenticationFeeActivity extends CustomBaseActivity {
    /**
     * Each of the four fee rows is a container (ll_pay_N) holding a name text, a price text and a
     * tick icon. Row N shows item N-1 of the fee list and is picked by tapping its container.
     */
    @BindView(R.id.tv_pay_time_1)
    TextView tv_pay_time_1;
    @BindView(R.id.tv_pay_money_1)
    TextView tv_pay_money_1;
    @BindView(R.id.iv_pay_1)
    ImageView iv_pay_1;
    @BindView(R.id.ll_pay_1)
    LinearLayout ll_pay_1;

    @BindView(R.id.tv_pay_time_2)
    TextView tv_pay_time_2;
    @BindView(R.id.tv_pay_money_2)
    TextView tv_pay_money_2;
    @BindView(R.id.iv_pay_2)
    ImageView iv_pay_2;
    @BindView(R.id.ll_pay_2)
    LinearLayout ll_pay_2;

    @BindView(R.id.tv_pay_time_3)
    TextView tv_pay_time_3;
    @BindView(R.id.tv_pay_money_3)
    TextView tv_pay_money_3;
    @BindView(R.id.iv_pay_3)
    ImageView iv_pay_3;
    @BindView(R.id.ll_pay_3)
    LinearLayout ll_pay_3;


    @BindView(R.id.tv_pay_time_4)
    TextView tv_pay_time_4;
    @BindView(R.id.tv_pay_money_4)
    TextView tv_pay_money_4;
    @BindView(R.id.iv_pay_4)
    ImageView iv_pay_4;
    @BindView(R.id.ll_pay_4)
    LinearLayout ll_pay_4;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //选中的支付项，1到4对应第几个费用
    private String choosePayType="1";
    //费用
    private List<AuthenticationFeeResult.DataBean> dataBean =new ArrayList<>();

    /**
     * These are filled only from the user-info response. The link's text, visibility and click
     * action are chosen from the agent record's states.
     */
    @BindView(R.id.tv_agent_end_time)
    TextView tv_agent_end_time;
    @BindView(R.id.tv_edit_agent_data)
    TextView tv_edit_agent_data;
    @BindView(R.id.tv_fee_explain)
    TextView tv_fee_explain;

    /**
     * Read once in initViews from stored preferences, with an empty default, and sent as the payer
     * in payOrder. The user-info request identifies the user by getToken() instead.
     */
    private String userId="";
    //余额
    private String moneyBalance="";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_authentication_fee;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding has to happen before any bound field is used; the toolbar title on the next line
        // already depends on it.
        ButterKnife.bind(this);
        toolbarTitle.setText("认证费用");
        userId=Remember.getString("user_id","");
        // Stays true from here until onDestroy writes false.
        Remember.putBoolean("AuthenticationFeeActivity_is_open",true);
        // This registration must be matched by the unregister in onDestroy; onEvent below is only
        // delivered while it is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground. Coming back from the recharge or agent screens
        // therefore reloads the balance and agent state, and the fee list is fetched again too.
        initPeopleData();
        //认证费用
        initFeeData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initViews, so the bus stops calling onEvent on a destroyed
        // activity and drops its reference to it.
        EventBus.getDefault().unregister(this);
        Remember.putBoolean("AuthenticationFeeActivity_is_open",false);
    }
    @Subscribe
    public void onEvent(RefreshAuthenticationFeeEvent event) {
        initPeopleData();
    }

    /**
     * 网络获取费用数据
     */
    private void initFeeData() {
        AuthenticationFeeParams params=new AuthenticationFeeParams();
        //模块id
        params.setModuleId("5");
        // A service is created per request and the call is enqueued, so both callbacks run later,
        // after onResume has already returned.
        AgentReposition reposition= RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        // The callbacks touch the views directly. With no body nothing on screen changes; on
        // failure only a toast is shown.
        reposition.getAuthenticationFee(params).enqueue(new Callback<AuthenticationFeeResult>() {
            @Override
            public void onResponse(Call<AuthenticationFeeResult> call, Response<AuthenticationFeeResult> response) {
                AuthenticationFeeResult body=response.body();
                // A null body, which Retrofit gives for non-2xx or unparsed responses, is ignored
                // with no message. Flag 1 fills the rows, and any other flag shows the server's
                // message.
                if(body!=null){
                    if(body.getFlag()==1){
                        if(body.getData()!=null){
                            dataBean.clear();
                            // The field now refers to the server's list itself. Confirm and
                            // payOrder index into it with choosePayType minus one.
                            dataBean=body.getData();
                            // The branch taken depends only on list size, not on i. Example: 3
                            // items fill rows 1 to 3 and hide row 4; 6 items fill rows 1 to 4, and
                            // items 4 and 5 are neither shown nor selectable. An empty list runs
                            // no passes and leaves the rows as they were.
                            for (int i = 0; i <body.getData().size() ; i++) {
                                //设置返回的数据，前四个
                                if(body.getData().size()>=4){
                                    tv_pay_time_1.setText(body.getData().get(0).getSysName());
                                    tv_pay_money_1.setText("￥"+body.getData().get(0).getSysValue());

                                    tv_pay_time_2.setText(body.getData().get(1).getSysName());
                                    tv_pay_money_2.setText("￥"+body.getData().get(1).getSysValue());

                                    tv_pay_time_3.setText(body.getData().get(2).getSysName());
                                    tv_pay_money_3.setText("￥"+body.getData().get(2).getSysValue());

                                    tv_pay_time_4.setText(body.getData().get(3).getSysName());
                                    tv_pay_money_4.setText("￥"+body.getData().get(3).getSysValue());
                                }else if(body.getData().size()==3){
                                    tv_pay_time_1.setText(body.getData().get(0).getSysName());
                                    tv_pay_money_1.setText("￥"+body.getData().get(0).getSysValue());

                                    tv_pay_time_2.setText(body.getData().get(1).getSysName());
                                    tv_pay_money_2.setText("￥"+body.getData().get(1).getSysValue());

                                    tv_pay_time_3.setText(body.getData().get(2).getSysName());
                                    tv_pay_money_3.setText("￥"+body.getData().get(2).getSysValue());

                                    // INVISIBLE keeps the row's space in the layout, so the
                                    // remaining rows stay where they are.
                                    ll_pay_4.setVisibility(View.INVISIBLE);
                                }else if(body.getData().size()==2){
                                    tv_pay_time_1.setText(body.getData().get(0).getSysName());
                                    tv_pay_money_1.setText("￥"+body.getData().get(0).getSysValue());

                                    tv_pay_time_2.setText(body.getData().get(1).getSysName());
                                    tv_pay_money_2.setText("￥"+body.getData().get(1).getSysValue());

                                    ll_pay_3.setVisibility(View.INVISIBLE);
                                    ll_pay_4.setVisibility(View.INVISIBLE);
                                }else if(body.getData().size()==1){
                                    tv_pay_time_1.setText(body.getData().get(0).getSysName());
                                    tv_pay_money_1.setText("￥"+body.getData().get(0).getSysValue());

                                    ll_pay_2.setVisibility(View.INVISIBLE);
                                    ll_pay_3.setVisibility(View.INVISIBLE);
                                    ll_pay_4.setVisibility(View.INVISIBLE);
                                }

                            }
                        }
                        // The explanation text is applied whenever it is non-null, even when the
                        // data list was null.
                        if(body.getText()!=null){
                            tv_fee_explain.setText(body.getText());
                        }

                    }else{
                        // When the flag is not 1, the rows and explanation keep their earlier
                        // contents.
                        showToast(body.getMessage());
                    }
                }
            }

            // Network errors show a toast. The rows keep whatever they showed before.
            @Override
            public void onFailure(Call<AuthenticationFeeResult> call, Throwable t) {
                showToast("获取认证费用失败");

            }
        });
    }

    @OnClick({
            R.id.back,
            R.id.ll_pay_1,R.id.ll_pay_2,R.id.ll_pay_3,R.id.ll_pay_4,R.id.btn_sure
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes the screen without touching any stored state.
                finish();
                break;
            case R.id.ll_pay_1:
                // Every row case follows the same pattern. The selected container gets the green
                // outline, black name, orange price and a visible tick, while the other three turn
                // grey with their ticks GONE. choosePayType starts at "1", so confirming without
                // tapping any row uses the first item.
                ll_pay_1.setBackground(getResources().getDrawable(R.drawable.bg_green_round5_line));
                ll_pay_2.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_3.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_4.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));

                tv_pay_time_1.setTextColor(getResources().getColor(R.color.text_black));
                tv_pay_money_1.setTextColor(getResources().getColor(R.color.text_orange_fe8503));

                tv_pay_time_2.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_2.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_3.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_3.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_4.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_4.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));

                iv_pay_1.setVisibility(View.VISIBLE);
                iv_pay_2.setVisibility(View.GONE);
                iv_pay_3.setVisibility(View.GONE);
                iv_pay_4.setVisibility(View.GONE);
                choosePayType="1";
                break;
            case R.id.ll_pay_2:
                ll_pay_1.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_2.setBackground(getResources().getDrawable(R.drawable.bg_green_round5_line));
                ll_pay_3.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_4.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));

                tv_pay_time_1.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_1.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_2.setTextColor(getResources().getColor(R.color.text_black));
                tv_pay_money_2.setTextColor(getResources().getColor(R.color.text_orange_fe8503));
                tv_pay_time_3.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_3.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_4.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_4.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));

                iv_pay_1.setVisibility(View.GONE);
                iv_pay_2.setVisibility(View.VISIBLE);
                iv_pay_3.setVisibility(View.GONE);
                iv_pay_4.setVisibility(View.GONE);
                choosePayType="2";
                break;
            case R.id.ll_pay_3:
                ll_pay_1.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_2.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_3.setBackground(getResources().getDrawable(R.drawable.bg_green_round5_line));
                ll_pay_4.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));

                tv_pay_time_1.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_1.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_2.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_2.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_3.setTextColor(getResources().getColor(R.color.text_black));
                tv_pay_money_3.setTextColor(getResources().getColor(R.color.text_orange_fe8503));
                tv_pay_time_4.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_4.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));

                iv_pay_1.setVisibility(View.GONE);
                iv_pay_2.setVisibility(View.GONE);
                iv_pay_3.setVisibility(View.VISIBLE);
                iv_pay_4.setVisibility(View.GONE);
                choosePayType="3";
                break;
            case R.id.ll_pay_4:
                ll_pay_1.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_2.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_3.setBackground(getResources().getDrawable(R.drawable.bg_grey_round5));
                ll_pay_4.setBackground(getResources().getDrawable(R.drawable.bg_green_round5_line));

                tv_pay_time_1.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_1.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_2.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_2.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_3.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_money_3.setTextColor(getResources().getColor(R.color.text_grey_b5cfc1));
                tv_pay_time_4.setTextColor(getResources().getColor(R.color.text_black));
                tv_pay_money_4.setTextColor(getResources().getColor(R.color.text_orange_fe8503));

                iv_pay_1.setVisibility(View.GONE);
                iv_pay_2.setVisibility(View.GONE);
                iv_pay_3.setVisibility(View.GONE);
                iv_pay_4.setVisibility(View.VISIBLE);
                choosePayType="4";
                break;
            case R.id.btn_sure:
                // Confirm only acts once the chosen fee item is loaded and a balance is
                // known; before that, or before the user info arrives, tapping it does
                // nothing at all.
                if(dataBean!=null && dataBean.size()>=Integer.parseInt(choosePayType) && moneyBalance!=null && !moneyBalance.equals("")){
                    // Both strings are parsed as doubles, so the comparison is numeric and an
                    // equal amount counts as enough. Example: with choice 2, a list of 3 and
                    // balance "120.5" against price "99", 120.5 >= 99 and the pay dialog opens.
                    // With balance "50" the recharge dialog opens instead.
                    if(Double.parseDouble(moneyBalance)>=Double.parseDouble(dataBean.get(Integer.parseInt(choosePayType)-1).getSysValue())){
                        // Payment starts only from the dialog's OK callback; dismissing the dialog
                        // does nothing.
                        DiaLogUtils.showDialog(this, "提示", "支付认证费用￥"+dataBean.get(Integer.parseInt(choosePayType)-1).getSysValue()+"，可用余额￥"+moneyBalance, "确认支付", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                //支付订单
                                payOrder();
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }else{
                        // OK opens the recharge screen. When the user returns, onResume reloads
                        // the balance, so the next confirm tap sees the new amount.
                        DiaLogUtils.showDialog(this, "提示", "余额不足，支付认证费用￥"+dataBean.get(Integer.parseInt(choosePayType)-1).getSysValue()+"，可用余额￥"+moneyBalance, "充值", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                Intent intent=new Intent(AuthenticationFeeActivity.this,RechargeConsumptionActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        // choosePayType and dataBean are read when the dialog is confirmed. Choice N sends the
        // price of item N-1 with product code N+1; for example, choice 3 sends item 2's price and
        // product "4".
        PayOrderParams params=new PayOrderParams();
        params.setUserId(userId);
        if(choosePayType.equals("1")){
            params.setPayAmount(dataBean.get(0).getSysValue());
            params.setPayProduct("2");
        }else if(choosePayType.equals("2")){
            params.setPayAmount(dataBean.get(1).getSysValue());
            params.setPayProduct("3");
        }else if(choosePayType.equals("3")){
            params.setPayAmount(dataBean.get(2).getSysValue());
            params.setPayProduct("4");
        }else if(choosePayType.equals("4")){
            params.setPayAmount(dataBean.get(3).getSysValue());
            params.setPayProduct("5");
        }
        MeReposition reposition=RetrofitManger.initRetrofitJava().create(MeReposition.class);
        // Flag 1 posts UserInfoDataEvent so subscribers can reload user data, then closes this
        // screen. Other flags show the server's message and keep the screen open.
        reposition.payOrder(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult body=response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        showToast("购买经纪人成功");
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        finish();
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            // Payment errors show a toast; the user can tap confirm again.
            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                showToast("网络异常，支付结果未知，请稍后查看");

            }
        });
    }

    /**
     * 网络获取个人信息
     */
    private void initPeopleData() {
        // The loading dialog opened here is closed in both callbacks, so it never outlives the
        // request.
        DialogManager.showLoading(this);
        UserInfoParams params=new UserInfoParams();
        params.setToken(getToken());
        MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult body=response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        // A null balance leaves moneyBalance at its previous value. That value
                        // starts empty, which keeps confirm without effect until a non-null
                        // balance arrives.
                        if(body.getData().getAccountBalance()!=null){
                            moneyBalance=body.getData().getAccountBalance();
                        }
                        //设置经纪人认证数据
                        if(body.getData().getAgentInfo()!=null && body.getData().getAgentInfo().getAgentMan()!=null && body.getData().getAgentInfo().getAgentMan().getAvailableDate()!=null){
                            // The end date is updated only when the agent record, its agent entry
                            // and the date are all present; otherwise the earlier text stays.
                            tv_agent_end_time.setText(body.getData().getAgentInfo().getAgentMan().getAvailableDate());
                        }

                        //显示编辑个人资料
                        if(body.getData().getAgentInfo()!=null && body.getData().getAgentInfo().getAgentMan()!=null && "1".equals(body.getData().getAgentInfo().getAgentMan().getAgentManState())){
                            // agentManState "1" always shows the link. A dealState of "0" turns it
                            // into a label whose tap only toasts, and any other dealState,
                            // including null, opens agent editing.
                            tv_edit_agent_data.setVisibility(View.VISIBLE);
                            if(body.getData().getAgentInfo().getAgentMan().getDealState()!=null && body.getData().getAgentInfo().getAgentMan().getDealState().equals("0")){
                                tv_edit_agent_data.setText("审核中");
                                tv_edit_agent_data.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showToast("审核中");
                                    }
                                });
                            }else {
                                tv_edit_agent_data.setText("经纪人资料");
                                tv_edit_agent_data.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent=new Intent(AuthenticationFeeActivity.this,AgentAuthenticationActivity.class);
                                        // The agent id is read from the captured response when the
                                        // link is tapped, so it comes from the response that last
                                        // set this listener.
                                        intent.putExtra("agentId",body.getData().getAgentInfo().getAgentMan().getId());
                                        intent.putExtra("edit","edit");
                                        startActivity(intent);
                                    }
                                });
                            }
                        }else{
                            // Without agentManState "1", a dealState of "0" shows the under-review
                            // label. Any other dealState other than "2" hides the link, as do a
                            // dealState of "2" and a missing agent record.
                            if(body.getData().getAgentInfo()!=null && body.getData().getAgentInfo().getAgentMan()!=null && !"2".equals(body.getData().getAgentInfo().getAgentMan().getDealState())) {
                                if ("0".equals(body.getData().getAgentInfo().getAgentMan().getDealState())) {
                                    tv_edit_agent_data.setText("审核中");
                                    tv_edit_agent_data.setVisibility(View.VISIBLE);
                                } else {
                                    tv_edit_agent_data.setVisibility(View.GONE);
                                }
                            }else{
                                tv_edit_agent_data.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        // Any flag other than 1 shows the server's message, and the balance and
                        // agent views keep their earlier values.
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // A failure only closes the loading dialog. The balance and agent views keep their
                // earlier values and no message is shown.
                DialogManager.dimissDialog();
            }
        });
    }
}
