package com.obveren.zworld.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshWXPaySuccess;

import de.greenrobot.event.EventBus;

/**
 * WeChat starts this entry with the answer to a payment. The answer's errCode (0 paid, -2
 * cancelled, else failed) is posted as RefreshWXPaySuccess for the screen that asked for the
 * payment, and this screen closes.
 */
public class WXPayEntryActivity extends CustomBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        setToolbarTitle("支付结果");
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An intent without an answer is ignored and leaves the screen open with its title only.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                showToast("支付成功");
            } else if (resp.errCode == -2) {
                showToast("支付取消");
            } else {
                showToast("支付失败");
            }
            EventBus.getDefault().post(new RefreshWXPaySuccess(resp.errCode));
            finish();
        }
    }
}
