/*
 * Payment screen with a WeChat and an Alipay option. initViews binds the views, registers on
 * EventBus, creates the WeChat API handle and the Alipay handler, and then installs the Alipay
 * completion listener. A tap on either option row goes through processPayParams, which sends code
 * 1 to alipay and code 2 to weixinPay, and each of those fills its own params object. WeChat
 * results come back as RefreshWXPaySuccess events; registration is paired with unregistration in
 * onDestroy.
 */
package com.obveren.zworld.views.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshWXPaySuccess;
import com.obveren.zworld.domain.params.PayWXParams;
import com.obveren.zworld.domain.params.PayZFBParams;
import com.obveren.zworld.pay.alipay.AlipayHandler;
import com.obveren.zworld.pay.alipay.OnPayCompleteListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class PaymentActivity extends CustomBaseActivity {


    @BindView(R.id.tv_CZHM)
    TextView tvCZHM;
    @BindView(R.id.tv_CZRQ)
    TextView tvCZRQ;

    private IWXAPI api;
    /**
     * Obtained from AlipayHandler.getAlipayHandler in initViews; initEvent sets the listener on
     * it.
     */
    private AlipayHandler handler;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Must be registered for RefreshWXPaySuccess events to reach onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setToolbarTitle("支付中心");
        LinearLayout iv = (LinearLayout) findViewById(R.id.back);
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        handler = AlipayHandler.getAlipayHandler(this);
        // Has to follow the handler assignment, because initEvent calls a method on handler.
        initEvent();
    }

    /**
     * Uses its own API instance registered with the app id. Returns true only when WeChat is
     * installed and also reports API support.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();

        return sIsWXAppInstalledAndSupported;
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //支付宝监听
        handler.setOnPayCompleteListener(new OnPayCompleteListener() {
            @Override
            public void payComplete() {
            }

            @Override
            public void payError() {
            }
        });

    }

    //取消支付
    private void canclePayZFB(String id) {
    }

    @Subscribe
    public void onEvent(RefreshWXPaySuccess refreshWXPaySuccess) {
        if (refreshWXPaySuccess.getCode() == 0) {

        } else if (refreshWXPaySuccess.getCode() == -2) {

        } else {

        }

    }

    /**
     * One handler serves both rows. WeChat is gated on the install check and shows a toast
     * otherwise, while Alipay proceeds with no check.
     */
    @OnClick({R.id.ll_wexinpay, R.id.ll_zhifubaopay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wexinpay:
                if (isWXAppInstalledAndSupported()) {
                    processPayParams("", 2);
                } else {
                    showToast("此设备没有安装微信！");
                }
                break;
            case R.id.ll_zhifubaopay:

                processPayParams("", 1);

                break;
        }
    }

    /**
     * t selects the channel, 1 for Alipay and 2 for WeChat; any other value does nothing. url is
     * passed on unchanged.
     */
    private void processPayParams(String url, int t) {


        if (t == 1) {
            alipay(url);
        } else if (t == 2) {
            weixinPay(url);
        }


    }

    //支付宝支付
    private void alipay(String url) {
        // The loading dialog opens before the Alipay params are built.
        DialogManager.showLoading(this);
        PayZFBParams zfbParams = new PayZFBParams();
        // The pay value "1" matches the Alipay channel code used in processPayParams.
        zfbParams.setPay("1");
        zfbParams.setPrice("");
        zfbParams.setMoney("");
        zfbParams.set_t("");
        zfbParams.setType("");

    }


    //微信支付
    private void weixinPay(String url) {
        PayWXParams wxParams = new PayWXParams();
        // The pay value "2" matches the WeChat channel code used in processPayParams.
        wxParams.setPay("2");
        wxParams.setPrice("");
        wxParams.setMoney("");
        wxParams.set_t("");
        wxParams.setType("");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initViews.
        EventBus.getDefault().unregister(this);
    }
}
