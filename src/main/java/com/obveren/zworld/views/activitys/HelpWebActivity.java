/*
 * Shows an HTML string passed in the starting intent inside a WebView, under a toolbar title that
 * also comes from the intent. initVariables reads both extras and initViews uses them, so
 * initVariables has to run first or the title falls back to the default label and the page is left
 * blank.
 */
package com.obveren.zworld.views.activitys;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

public class HelpWebActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web)
    WebView mWebView;
    private String title;
    private String content;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // A null or empty title gets the fixed fallback label, so the toolbar never shows an empty
        // title.
        if (title != null && !title.equals("")) {
            toolbarTitle.setText(title);
        } else {
            toolbarTitle.setText("查看详情");
        }
        // JavaScript, zoom, the largest text size and a wide viewport are set on the WebView
        // before any content is loaded.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        // 设置文本字体大小
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        //设置webview推荐使用的窗口
        webSettings.setUseWideViewPort(true);
        //设置webview加载的页面的模式
        webSettings.setLoadWithOverviewMode(true);
        // With no content nothing is loaded and the WebView stays blank.
        if (content != null && !content.equals("")) {

            // The HTML goes in as a string, so with a null base URL relative links in it have
            // nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
                    null);
            mWebView.setWebChromeClient(new WebChromeClient());
        }

    }


    /**
     * The toolbar back button only finishes this activity.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
