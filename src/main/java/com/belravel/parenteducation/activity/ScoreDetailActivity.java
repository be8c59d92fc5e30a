/*
 * Shows a score analysis page in a WebView: onCreate sets the layout, binds the views and fills
 * the header, then init turns on zoom, wide viewport and JavaScript and loads a viewer page from
 * the app server host.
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
import com.belravel.parenteducation.webapi.BaseAppServerUrl;

public class ScoreDetailActivity extends BaseActivity {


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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("成绩分析详情");
        init();
    }

    void init(){
        detailWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = detailWebView.getSettings();
        // Wide viewport together with overview mode lays the page out at its own width and then
        // zooms out so it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);
        // The loaded path points into a pdf.js viewer page, which runs as JavaScript and shows
        // nothing with scripts off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        detailWebView.loadUrl(BaseAppServerUrl.hostAppServer + "/school/static/upload/pdf.js-master/web/viewer1.html");
    }

}
