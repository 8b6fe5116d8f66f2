/*
 * Lets the user top up the account balance through WeChat or Alipay, and pay for one of up to four
 * fee items out of that balance. On start it loads the fee list into four tiles, loads the user's
 * balance and registers on EventBus. A top-up sends the chosen amount and method to the server to
 * create an order, then passes the returned data to the WeChat SDK or to AlipayHandler. Success
 * comes back either through the Alipay listener or as a RefreshWXPaySuccess event; both reload the
 * balance, post UserInfoDataEvent and close the screen. A fee tile compares the loaded balance
 * with its price, confirms in a dialog, and then sends a pay-order request. The click handlers and
 * the network callbacks share state through payWay, payMoneyType, moneyBalance and dataBean.
 */
package com.obveren.zworld.views.activitys.me;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshSysNotReadEvent;
import com.obveren.zworld.domain.event.RefreshWXPaySuccess;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.CreateOrderParams;
import com.obveren.zworld.domain.params.PayOrderParams;
import com.obveren.zworld.domain.params.agent.AuthenticationFeeParams;
import com.obveren.zworld.domain.params.me.UserInfoParams;
import com.obveren.zworld.domain.result.CreateOrderResult;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.agent.AuthenticationFeeResult;
import com.obveren.zworld.domain.result.me.UserInfoResult;
import com.obveren.zworld.pay.alipay.AlipayHandler;
import com.obveren.zworld.pay.alipay.OnPayCompleteListener;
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
 *
 * 充值消费
 */
public class RechargeConsumptionActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;
    /**
     * The four fee tiles. initFeeData fills them or hides them, and each click calls pay() with
     * the tile's index.
     */
    @BindView(R.id.ll_pay_1)
    LinearLayout ll_pay_1;
    @BindView(R.id.ll_pay_2)
    LinearLayout ll_pay_2;
    @BindView(R.id.ll_pay_3)
    LinearLayout ll_pay_3;
    @BindView(R.id.ll_pay_4)
    LinearLayout ll_pay_4;
    /**
     * Amount choices for a top-up. onClick fills the tapped one, outlines the others and sets
     * payMoneyType.
     */
    @BindView(R.id.tv_recharge_30)
    TextView tvRecharge30;
    @BindView(R.id.tv_recharge_60)
    TextView tvRecharge60;
    @BindView(R.id.tv_recharge_88)
    TextView tvRecharge88;
    @BindView(R.id.tv_recharge_168)
    TextView tvRecharge168;
    /**
     * Selection marks for the payment method. onClick swaps their images when the user switches
     * method.
     */
    @BindView(R.id.iv_weixin_pay_choose)
    ImageView ivWeixinChoose;
    @BindView(R.id.iv_alipay_pay_choose)
    ImageView ivAlipayChoose;

    /**
     * Price and name labels of the fee tiles, filled from dataBean entries 0 to 3.
     */
    @BindView(R.id.tv_pay_money_1)
    TextView tv_pay_money_1;
    @BindView(R.id.tv_pay_money_2)
    TextView tv_pay_money_2;
    @BindView(R.id.tv_pay_money_3)
    TextView tv_pay_money_3;
    @BindView(R.id.tv_pay_money_4)
    TextView tv_pay_money_4;
    @BindView(R.id.tv_pay_time_1)
    TextView tv_pay_time_1;
    @BindView(R.id.tv_pay_time_2)
    TextView tv_pay_time_2;
    @BindView(R.id.tv_pay_time_3)
    TextView tv_pay_time_3;
    @BindView(R.id.tv_pay_time_4)
    TextView tv_pay_time_4;
    @BindView(R.id.tv_my_balance)
    TextView tv_my_balance;
    /**
     * WeChat SDK handle made in initVariables. createOrder sends the payment request through it.
     */
    private IWXAPI api;
    /**
     * Alipay handler taken in initViews. It must exist before initEvent sets its listener and
     * before createOrder posts an order to it.
     */
    private AlipayHandler handler;
    /**
     * Sent as payAmount by createOrder. The default is the same value the 30 tile sets when
     * tapped.
     */
    private String payMoneyType="30";//充值金额 30 60 88 168
    /**
     * Starts on Alipay. Only the value "1" takes the WeChat path; any other value goes through
     * Alipay in createOrder.
     */
    private String payWay="2";//1微信 2支付宝
    /**
     * Read from Remember under "user_id" in initViews, and empty when nothing is stored. Both
     * order requests send it.
     */
    private String userId="";
    /**
     * Null until initPeopleData receives a balance. pay() ignores taps while it is null or empty,
     * and otherwise parses it as a double.
     */
    private String moneyBalance;//用户余额
    /**
     * Fee entries from initFeeData: tile n shows entry n, and pay and payOrder read prices from
     * it. Stays empty until the fee request succeeds, so taps on tiles do nothing before then.
     */
    private List<AuthenticationFeeResult.DataBean> dataBean=new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge_consumption;
    }

    @Override
    public void initVariables() {

        // Used only by createOrder. The availability check builds its own separate instance.
        api= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initViews() {
        // Binding comes first because every later step in this method touches bound views.
        ButterKnife.bind(this);
        toolbarTitle.setText("充值消费");
        toolbarTitleRight.setText("明细");
        toolbarTitleRight.setVisibility(View.VISIBLE);
        // Asynchronous. The tiles show their layout text until the response fills them.
        initFeeData();
        // Registered here and unregistered in onDestroy, so onEvent and onRefreshSysNotReadEvent
        // receive events only while the activity is alive.
        EventBus.getDefault().register(this);
        // Must come before initEvent, which sets the completion listener on this handler.
        handler=AlipayHandler.getAlipayHandler(this);
        userId=Remember.getString("user_id","");
        initPeopleData();
        initEvent();
        // Tile n (0-based) passes index n and code n+1. For example, the third tile calls
        // pay(2,"3"), which payOrder maps to entry 2 and product "4".
        ll_pay_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pay(0,"1");
            }
        });
        ll_pay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pay(1,"2");
            }
        });
        ll_pay_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pay(2,"3");
            }
        });
        ll_pay_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pay(3,"4");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the user's info with the login token, then stores and shows the account balance.
     * Called at start, after a successful top-up, and on RefreshSysNotReadEvent.
     */
    private void initPeopleData() {
        // Both callbacks dismiss this loading dialog, so every finished request closes it.
        DialogManager.showLoading(this);
        UserInfoParams params=new UserInfoParams();
        params.setToken(getToken());
        final MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                DialogManager.dimissDialog();
                UserInfoResult infoResult=response.body();
                // A null body, such as from an HTTP error status, leaves the balance unchanged and
                // shows no message.
                if(infoResult!=null){
                    if(infoResult.getFlag()==1){
                        // A null balance keeps the previous value, so pay() keeps using whatever
                        // was stored before, possibly null.
                        if(infoResult.getData().getAccountBalance()!=null){
                            moneyBalance=infoResult.getData().getAccountBalance();
                            tv_my_balance.setText(infoResult.getData().getAccountBalance());
                        }
                    }else {
                        showToast(infoResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });

    }

    /**
     * Loads the fee entries into dataBean and shows up to four of them as tiles.
     */
    private void initFeeData() {
        AuthenticationFeeParams params=new AuthenticationFeeParams();
        // Requests the fee list for module id "5".
        params.setModuleId("5");
        final AgentReposition reposition= RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.getAuthenticationFee(params).enqueue(new Callback<AuthenticationFeeResult>() {
            @Override
            public void onResponse(Call<AuthenticationFeeResult> call, Response<AuthenticationFeeResult> response) {
                final AuthenticationFeeResult result=response.body();
                if(result!=null){
                    if(result.getFlag()==1){
                        if(result.getData()!=null){
                            dataBean.clear();
                            dataBean=result.getData();
                            for(int i=0;i<result.getData().size();i++){

                                // Branches on list size. Each size fills that many tiles from the
                                // front and hides the rest with INVISIBLE, which keeps their space
                                // in the layout. For example, two entries fill tiles 1 and 2 and
                                // hide tiles 3 and 4. Entries past the fourth are not shown. An
                                // empty list skips the loop and leaves the tiles as the layout
                                // defines them.
                                if(result.getData().size()>=4){
                                    tv_pay_time_1.setText(result.getData().get(0).getSysName());
                                    // Shows the price with a yuan sign. The raw sysValue string
                                    // stays in dataBean, where pay() parses it.
                                    tv_pay_money_1.setText("￥"+result.getData().get(0).getSysValue());
                                    tv_pay_time_2.setText(result.getData().get(1).getSysName());
                                    tv_pay_money_2.setText("￥"+result.getData().get(1).getSysValue());
                                    tv_pay_time_3.setText(result.getData().get(2).getSysName());
                                    tv_pay_money_3.setText("￥"+result.getData().get(2).getSysValue());
                                    tv_pay_time_4.setText(result.getData().get(3).getSysName());
                                    tv_pay_money_4.setText("￥"+result.getData().get(3).getSysValue());
                                }else if(result.getData().size()==3){
                                    tv_pay_time_1.setText(result.getData().get(0).getSysName());
                                    tv_pay_money_1.setText("￥"+result.getData().get(0).getSysValue());
                                    tv_pay_time_2.setText(result.getData().get(1).getSysName());
                                    tv_pay_money_2.setText("￥"+result.getData().get(1).getSysValue());
                                    tv_pay_time_3.setText(result.getData().get(2).getSysName());
                                    tv_pay_money_3.setText("￥"+result.getData().get(2).getSysValue());
                                    ll_pay_4.setVisibility(View.INVISIBLE);
                                }else if(result.getData().size()==2){
                                    tv_pay_time_1.setText(result.getData().get(0).getSysName());
                                    tv_pay_money_1.setText("￥"+result.getData().get(0).getSysValue());
                                    tv_pay_time_2.setText(result.getData().get(1).getSysName());
                                    tv_pay_money_2.setText("￥"+result.getData().get(1).getSysValue());
                                    ll_pay_3.setVisibility(View.INVISIBLE);
                                    ll_pay_4.setVisibility(View.INVISIBLE);
                                }else if(result.getData().size()==1){
                                    tv_pay_time_1.setText(result.getData().get(0).getSysName());
                                    tv_pay_money_1.setText("￥"+result.getData().get(0).getSysValue());
                                    ll_pay_2.setVisibility(View.INVISIBLE);
                                    ll_pay_3.setVisibility(View.INVISIBLE);
                                    ll_pay_4.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }else {
                        // A flag other than 1 shows the server's message, and the tiles and
                        // dataBean stay as they were.
                        showToast(result.getMessage());
                    }
                }
            }

            // On a network failure nothing is shown. dataBean stays as it was, so pay() can only
            // act on entries from an earlier success.
            @Override
            public void onFailure(Call<AuthenticationFeeResult> call, Throwable t) {

            }
        });
    }

    /**
     * Handles the toolbar, amount, payment-method and confirm buttons. The fee tiles use their own
     * listeners set in initViews.
     */
    @OnClick({R.id.back, R.id.toolbar_title_right,R.id.tv_recharge_30,R.id.tv_recharge_60,
            R.id.tv_recharge_88,R.id.tv_recharge_168,R.id.ll_alipay_pay,R.id.ll_weixin_pay,R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                startActivity(new Intent(this, RechargeConsumptionDetailActivity.class));
                break;
            // Each amount case fills the chosen tile and outlines the other three, swaps text
            // colors to match, and stores the amount string.
            case R.id.tv_recharge_30:
                tvRecharge30.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14));
                tvRecharge60.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge88.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge168.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge30.setTextColor(getResources().getColor(R.color.white));
                tvRecharge60.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge88.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge168.setTextColor(getResources().getColor(R.color.main_green_color));
                payMoneyType="30";
                break;
            case R.id.tv_recharge_60:
                tvRecharge30.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge60.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14));
                tvRecharge88.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge168.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge30.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge60.setTextColor(getResources().getColor(R.color.white));
                tvRecharge88.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge168.setTextColor(getResources().getColor(R.color.main_green_color));
                payMoneyType="60";
                break;
            case R.id.tv_recharge_88:
                tvRecharge30.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge60.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge88.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14));
                tvRecharge168.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge30.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge60.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge88.setTextColor(getResources().getColor(R.color.white));
                tvRecharge168.setTextColor(getResources().getColor(R.color.main_green_color));
                payMoneyType="88";
                break;
            case R.id.tv_recharge_168:
                tvRecharge30.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge60.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge88.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14_line));
                tvRecharge168.setBackground(getResources().getDrawable(R.drawable.bg_recharge_green_round14));
                tvRecharge30.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge60.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge88.setTextColor(getResources().getColor(R.color.main_green_color));
                tvRecharge168.setTextColor(getResources().getColor(R.color.white));
                payMoneyType="168";
                break;
            // The payment-method cases swap the two check images and set payWay.
            case R.id.ll_alipay_pay:
                ivAlipayChoose.setImageResource(R.mipmap.choice_pay_y3x);
                ivWeixinChoose.setImageResource(R.mipmap.choice_pay_n3x);
                payWay="2";
                break;
            case R.id.ll_weixin_pay:
                ivAlipayChoose.setImageResource(R.mipmap.choice_pay_n3x);
                ivWeixinChoose.setImageResource(R.mipmap.choice_pay_y3x);
                payWay="1";
                break;
            // WeChat requires the app to be installed and to support the API before an order is
            // created. Alipay orders go straight to createOrder.
            case R.id.btn_sure:
                if(payWay.equals("1")){
                    if(!isWXAppInstalledAndSupported()){
                        showToast("此设备没有安装微信！");
                    }else {
                        createOrder();
                    }
                }else {
                    createOrder();
                }
                break;

        }
    }

    /**
     * Asks the server to create a top-up order for userId with the selected method and amount. It
     * then starts the chosen SDK payment using the returned data.
     */
    private void createOrder() {
        CreateOrderParams params=new CreateOrderParams();
        params.setUserId(userId);
        params.setPayWay(payWay);
        params.setPayAmount(payMoneyType);
        final String orderPayWay=payWay;
        final MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.createOrder(params).enqueue(new Callback<CreateOrderResult>() {
            @Override
            public void onResponse(Call<CreateOrderResult> call, Response<CreateOrderResult> response) {

                // A null body or a flag other than 1 ends silently. Only a network failure shows a
                // toast.
                CreateOrderResult payResult=response.body();
                if(payResult!=null){
                    if(payResult.getFlag()==1){
                        // The payment method is the one captured when the request was sent.
                        // The WeChat request fields are copied unchanged from the server's order
                        // data.
                        if(orderPayWay.equals("1")){//微信支付
                            PayReq req = new PayReq();
                            req.appId = payResult.getData().getWeixin().getAppid();//appid
                            req.partnerId = payResult.getData().getWeixin().getPartnerid();//商户号
                            req.prepayId = payResult.getData().getWeixin().getPrepayid();//预支付交易会话ID
                            req.nonceStr = payResult.getData().getWeixin().getNoncestr();//随机字符串
                            req.timeStamp = payResult.getData().getWeixin().getTimestamp();//时间戳
                            req.packageValue = payResult.getData().getWeixin().getPackageX();//扩展字段
                            req.sign = payResult.getData().getWeixin().getSign();//签名

                            // Nothing here waits for the payment result. The activity reacts to it
                            // in onEvent when a RefreshWXPaySuccess arrives.
                            api.sendReq(req);

                        }else {//支付宝支付
                            // The server's order string goes to AlipayHandler as msg.obj, with
                            // what set to 2. The listener set in initEvent then receives the
                            // outcome.
                            String alipay=payResult.getData().getAlipay();
                            Message msg=new Message();
                            msg.what=2;
                            msg.obj=alipay;
                            handler.sendMessage(msg);

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<CreateOrderResult> call, Throwable t) {
                // Reached only on transport failure, not when the server rejects the order.
                showToast("充值失败!");
            }
        });
    }


    /**
     * Sets the Alipay outcome listener. Success shows a toast, reloads the balance, posts
     * UserInfoDataEvent and closes the screen; failure only shows a toast.
     */
    private void initEvent() {
        handler.setOnPayCompleteListener(new OnPayCompleteListener() {
            @Override
            public void payComplete() {
                showToast("充值成功");
                initPeopleData();
                // Posting UserInfoDataEvent lets other subscribers refresh their user data before
                // this screen closes.
                EventBus.getDefault().post(new UserInfoDataEvent());
                finish();
            }

            @Override
            public void payError() {
                showToast("充值失败!");
            }
        });
    }

    /**
     * Handles the result of a WeChat payment. Code 0 follows the same path as Alipay success but
     * shows no toast; any other code leaves the screen open.
     */
    @Subscribe
    public void onEvent(RefreshWXPaySuccess refreshWXPaySuccess){
        if(refreshWXPaySuccess.getCode()==0){
            initPeopleData();
            EventBus.getDefault().post(new UserInfoDataEvent());
            finish();
        }
    }
    /**
     * Reloads the balance and posts UserInfoDataEvent again, but unlike the payment paths it keeps
     * the screen open.
     */
    @Subscribe
    public void onRefreshSysNotReadEvent(RefreshSysNotReadEvent msg) {
        initPeopleData();
        EventBus.getDefault().post(new UserInfoDataEvent());
    }
    /**
     * 判断微信版本 是否安装 或者支持支付功能
     */
    private boolean isWXAppInstalledAndSupported(){
        // A separate SDK instance is created and registered just for this check, independent of
        // api.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Both conditions must hold: an installed WeChat whose version lacks API support still
        // counts as unavailable.
        boolean sIsWXAppInstalledAndSupported= msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     *
     * @param position  费用列表下标 0 1 2 3
     * @param payorder "1"  "2" "3" "4"
     */

    private void pay(final int position,final String payorder){
        // pay() acts only when the fee entry for this tile has loaded and the balance has arrived.
        // Otherwise a tap does nothing.
        if(dataBean!=null && dataBean.size()>position){
            // Needs a non-empty balance. The parse below throws NumberFormatException if the
            // balance or the fee is not numeric.
            if(moneyBalance!=null && !moneyBalance.equals("")){
                // Example: a balance of "100" and a fee of "88" gives 100 >= 88, so the confirm
                // dialog appears; a balance of "50" takes the shortage dialog instead.
                if(Double.parseDouble(moneyBalance)>=Double.parseDouble(dataBean.get(position).getSysValue())){//余额足够支付
                    // Only the confirm button of this dialog leads to payOrder. Dismissing it does
                    // nothing.
                    DiaLogUtils.showDialog(this, "提示",
                            "支付认证费用￥"+dataBean.get(position).getSysValue()+
                                    "，可用余额￥"+moneyBalance, "确认支付", new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                    payOrder(payorder);
                                }

                                @Override
                                public void dismiss() {
                                }
                            });
                }else {//余额不足支付
                    // Both callbacks of this dialog are empty, so it only informs the user and
                    // sends no request.
                    DiaLogUtils.showDialog(this, "提示",
                            "余额不足，支付认证费用￥"+dataBean.get(position).getSysValue()+
                                    "，可用余额￥"+moneyBalance, "充值", new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                }
                                @Override
                                public void dismiss() {
                                }
                            });
                }
            }

        }
    }

    /**
     * Sends the balance payment for the chosen tile. Code "1" to "4" picks dataBean entry 0 to 3
     * for the amount and product "2" to "5". For example, "3" sends entry 2's sysValue with
     * product "4". Any other code leaves both amount and product unset.
     */
    private void payOrder(String choosePayType) {
        PayOrderParams params=new PayOrderParams();
        params.setUserId(userId);

        // pay() has already checked that the entry at the tile's index exists, and each tile's
        // code is its index plus one, so the lookups below stay in range.
        if(choosePayType.equals("1")){
            params.setPayAmount(dataBean.get(0).getSysValue());
            params.setPayProduct("2");
        }else if (choosePayType.equals("2")){
            params.setPayAmount(dataBean.get(1).getSysValue());
            params.setPayProduct("3");
        }else if (choosePayType.equals("3")){
            params.setPayAmount(dataBean.get(2).getSysValue());
            params.setPayProduct("4");
        }else if (choosePayType.equals("4")){
            params.setPayAmount(dataBean.get(3).getSysValue());
            params.setPayProduct("5");
        }

        // The request carries userId, amount and product; the server's answer decides success.
        final MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.payOrder(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result=response.body();
                if(result!=null){
                    // Success posts UserInfoDataEvent and closes the screen without reloading the
                    // balance here.
                    if(result.getFlag()==1){
                        showToast("购买经纪人成功");
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        finish();
                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                // On a network failure the client cannot tell whether the payment went through, so
                // the message asks the user to check the result later instead of reporting
                // failure.
                showToast("网络异常，请稍后查看支付结果");
            }
        });

    }


}
