/*
 * Shows a remote file in a WebView. The URL comes from the "loadUrl" intent extra. The WebView is
 * set up to fit the page to the screen width, allow zoom and run JavaScript, and the page is
 * loaded once during onCreate.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;

public class FilePreviewActivity extends BaseActivity {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.detail_web_view)
    WebView detailWebView;
    String mLoadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("文件预览");
        init();
    }

    void init() {
        // The URL is read only here, during onCreate.
        mLoadUrl = getIntent().getStringExtra("loadUrl");
        System.out.println("--------------" + mLoadUrl);
        detailWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = detailWebView.getSettings();
        // A wide viewport together with overview mode lays the page out at its own width and then
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //support zoom
        settings.setBuiltInZoomControls(true);
        //enable javascript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // Loading happens after all settings are applied, so the first render already uses them.
        detailWebView.loadUrl(mLoadUrl);
    }

}
