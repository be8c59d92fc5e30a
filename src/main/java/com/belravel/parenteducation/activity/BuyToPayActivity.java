/*
 * Opens a payment page by POSTing the serialized purchase info to ApplyAppServerUrl.To_Pay in a
 * WebView, and closes itself when the page navigates to an appcall URL whose host is "dismiss".
 * init builds a UTF-8 body of the form requestJson=<json>. MyWebViewClient watches page starts for
 * the appcall scheme and passes the host to processAppCall.
 */
package com.belravel.parenteducation.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ToBuyInfo;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;

import org.apache.http.util.EncodingUtils;

public class BuyToPayActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView detailWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_buy_vip);

        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("购买VIP定制");

        init();
    }

    void init() {
        ToBuyInfo toBuyInfo = (ToBuyInfo) getIntent().getSerializableExtra("toBuyInfo");

        String postData = JSON.toJSONString(toBuyInfo);

        // The server receives the whole serialized ToBuyInfo as the single form field requestJson.
        postData = "requestJson=" + postData;

        byte[] post;
        post = EncodingUtils.getBytes(postData, "UTF-8");
        detailWebView.setVerticalScrollbarOverlay(true);

        detailWebView.setWebViewClient(new MyWebViewClient());

        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //是否显示放大，缩小按钮
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        detailWebView.postUrl(ApplyAppServerUrl.To_Pay, post);
    }

    /**
     * Only "dismiss" has an effect; any other function name, and the args Uri, are ignored.
     */
    void processAppCall(String func, Uri args) {
        if ("dismiss".equals(func)) {
            finish();
        }
    }

    private final class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Uri u = Uri.parse(url);
            String scheme = u.getScheme();

            if ("appcall".equals(scheme)) {
                String func = u.getHost();
                processAppCall(func, u);

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("shouldOverrideUrlLoading====WEB地址====="
                    + url);
            // Loads every navigation in this same WebView and returns true, so links stay in the
            // app and appcall URLs reach onPageStarted.
            detailWebView.loadUrl(url);


            return true;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any SSL error cancels that load instead of proceeding.
            handler.cancel(); // 拒绝无效证书
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            // Sets the initial zoom to 50 percent after every page finishes loading.
            detailWebView.setInitialScale(50);
        }

    }
}
