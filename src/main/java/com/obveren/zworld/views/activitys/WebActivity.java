/*
 * Shows a web page in a WebView with a toolbar title, an optional share button and back handling,
 * all driven by Intent extras that initVariables reads before initViews uses them. When a "tid"
 * extra is present, opening the page is reported through countClickNum. A tapped tel: link opens
 * the dialer, and a PhoneStateListener reports the call to the server through countTelNum once it
 * goes off-hook. The canCall flag is shared by the WebView client, the phone listener and a Timer
 * task: a counted call clears it and the timer sets it back every 5 seconds. onDestroy releases
 * the WebView, the timer and the phone listener.
 */
package com.obveren.zworld.views.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.WebTelCountParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.views.widght.MyThirdSharePopWindow;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebActivity extends CustomBaseActivity {
    private String title;
    private String url;
    private String shareTitle;
    private String shareContent;
    private String shareImgUrl;
    private String tid;
    /**
     * Gate for dialing and for counting calls; it is cleared after a call is counted in the
     * off-hook callback and set back to true by the timer task, which runs on the Timer's own
     * thread.
     */
    private boolean canCall=true;
    private MyThirdSharePopWindow sharePopWindow;
    /**
     * Created with the activity, scheduled in initViews and cancelled in onDestroy; a cancelled
     * Timer cannot be scheduled again.
     */
    private Timer timer=new Timer();
    private TimerTask timerTask;
    /**
     * Kept so that a later registration, or onDestroy, can unregister whichever listener is
     * currently attached to the TelephonyManager.
     */
    private PhoneStateListener phoneStateListener;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.click_menu_right)
    LinearLayout click_menu_right;
    @BindView(R.id.toolbar_menu_right)
    ImageView toolbar_menu_right;
    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initVariables() {
        // Any extra may be absent, leaving its field null; shareTitle and tid are checked for null
        // and empty before use, but url is passed straight to loadUrl.
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        url=intent.getStringExtra("url");
        shareTitle=intent.getStringExtra("shareTitle");
        shareContent=intent.getStringExtra("shareContent");
        shareImgUrl=intent.getStringExtra("shareImgUrl");
        tid=intent.getStringExtra("tid");

    }

    @Override
    public void initViews() {
        // Views must be bound before any field annotated with BindView is touched below.
        ButterKnife.bind(this);
        toolbarTitle.setText(title);

        initWebView();

        // The share button appears only when a non-empty share title was passed; its click passes
        // the other share extras to the popup as they are, possibly null.
        if(shareTitle!=null && !shareTitle.equals("")){
            toolbar_menu_right.setImageResource(R.mipmap.share_white3x);
            click_menu_right.setVisibility(View.VISIBLE);
            click_menu_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openShare(url,shareTitle,shareContent,shareImgUrl);
                }
            });
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first steps through the WebView's own history and closes the activity only
                // when there is nothing left to go back to.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
        if(tid!=null && !tid.equals("")){
            countClickNum(tid);//点击次数
        }
        // 每5秒重新允许拨打电话
        timerTask=new TimerTask() {
            @Override
            public void run() {
                if(!canCall){
                    canCall=true;
                }
            }
        };
        // The flag is reset at each multiple of 5 s after initViews, so the wait can last up to 5
        // seconds: cleared at 12 s, it comes back at 15 s.
        timer.schedule(timerTask,5000,5000);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Also called from countTelNum after a counted call, which re-applies the settings, reloads
     * the original url and installs a fresh WebViewClient.
     */
    private void initWebView(){
        WebSettings web=webView.getSettings();
        web.setJavaScriptEnabled(true);
        web.setUseWideViewPort(true);//将图片调整到适合webView的大小
        web.setLoadWithOverviewMode(true);		//缩放至屏幕的大小
        web.setSupportZoom(true);
        web.setBuiltInZoomControls(true);
        web.setDisplayZoomControls(false);	//隐藏webView缩放按钮
        web.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置 缓存模式
        web.setAllowFileAccess(true);
        web.setJavaScriptCanOpenWindowsAutomatically(true);
        web.setLoadsImagesAutomatically(true);  //支持自动加载图片
        web.setDefaultTextEncodingName("utf-8");//设置编码格式

        // This replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so pages are loaded from the
        // network rather than from the cache.
        web.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存：

        webView.loadUrl(url);

        // Returning true for every URL means the WebView never navigates on its own: tel: links go
        // to the dialer, http and https links are loaded explicitly into the same view, and any
        // other scheme is dropped.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")){
                    if(canCall){
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        // The phone-state listener is registered before the dialer starts so that
                        // the off-hook transition of this call is seen; while canCall is false, a
                        // tel: tap does nothing.
                        getPhoneState();
                        startActivity(intent);
                        Log.e("=============","加载电话url："+url);
                    }

                }else if(url.startsWith("http:") || url.startsWith("https:") ) {
                    view.loadUrl(url);
                    Log.e("=============","加载url:"+url);
                }
                return true;
            }
        });
    }

    /**
     * Each call unregisters the previously stored listener before registering the new one, so
     * repeated tel: taps leave a single listener reporting call states.
     */
    private void getPhoneState(){
        //获取Telephony的管理对象
        TelephonyManager telManager= (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        PhoneStateListener listener=new PhoneStateListener(){

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state){
                    case TelephonyManager.CALL_STATE_IDLE :
                        Log.e("=========","无任何状态时");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING :
                        Log.e("=========","电话进来时");
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK :
                        Log.e("=========","接起电话时");
                        // A call is counted only while canCall is true, and counting clears the
                        // flag, so further off-hook events before the next timer reset are not
                        // reported.
                        if(tid!=null && !tid.equals("") && canCall){
                            countTelNum(tid);//次数的统计
                            canCall=false;
                        }
                        break;
                    default:
                        Log.e("=========","啥也没有");
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        //监听电话的状态
        if(phoneStateListener!=null){
            telManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener=listener;
        telManager.listen(listener,PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Reports a call for the given tid. On flag 1 the page is reloaded through initWebView, on any
     * other flag the server message is shown, and a null body or a network failure is ignored.
     */
    private void countTelNum(String tid){
        WebTelCountParams request=new WebTelCountParams();
        request.setTid(tid);
        HomeReposition homeReposition= RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<NoDataResult> call=homeReposition.webViewTelCount(request);
        call.enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result=response.body();
                if(result!=null){
                    if(result.getFlag()==1){

                        // The callback can arrive after onDestroy has set webView to null, in
                        // which case the reload is skipped.
                        if(webView!=null){
                            initWebView();
                        }

                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the same request shape as countTelNum, but to the click-count endpoint; success does
     * nothing further, so only a flag other than 1 has a visible effect, a toast with the server
     * message.
     */
    private void countClickNum(String tid){
        WebTelCountParams request=new WebTelCountParams();
        request.setTid(tid);
        HomeReposition homeReposition= RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        Call<NoDataResult> call=homeReposition.webViewClickCount(request);
        call.enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result=response.body();
                if(result!=null){
                    if(result.getFlag()==1){

                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {

            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Mirrors the toolbar back button: the hardware back key goes back in page history while
        // any exists, and otherwise falls through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if(webView != null){
            // Blank content is loaded and history cleared before the view is detached from its
            // parent and destroyed; setting the field to null lets a pending countTelNum callback
            // tell that the view is gone.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Stops the canCall reset task, then unregisters the phone listener so it no longer fires
        // for this destroyed activity.
        timer.cancel();
        if(phoneStateListener!=null){
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
            phoneStateListener=null;
        }

        super.onDestroy();
    }

    private void openShare(String url,String shareTitle,String shareContent,String shareImgUrl){
        sharePopWindow=new MyThirdSharePopWindow(this,this,url,shareTitle, shareContent, shareImgUrl);
        // The popup is anchored at the bottom center of the view with id ll_container, which must
        // exist in this activity's layout.
        sharePopWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
}
