/*
 * Loads one school news item and shows it. init takes the news and school ids from the intent and
 * requests the details from SchoolNewsService once, when the screen is created. On success, show
 * writes the title, date, read count and content to the bound views. Both the failure path and the
 * error path only show the same toast.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.SchoolNewsInfo;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.SchoolNewsService;
import com.belravel.parenteducation.webapi.task.SchoolNewsDetailsTask;

/**
 * 新闻详情：标题、日期、阅读数和正文（正文可含HTML）。
 */
public class NewsDetailsActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.date_text)
    TextView dateText;
    @Bind(R.id.read_count_text)
    TextView readCountText;
    @Bind(R.id.content_text)
    TextView contentText;

    /**
     * Both ids are read in init and sent together, and neither is checked for null first.
     */
    String newsId;
    String schId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("新闻详情");
        init();
    }

    void init() {
        newsId = getIntent().getStringExtra("newsId");
        schId = getIntent().getStringExtra("schId");
        requestData();
    }

    void requestData() {
        SchoolNewsService.getInstance().schoolNewsDetails(true, newsId, schId, new MyAppServerTaskCallback<SchoolNewsDetailsTask.QueryParams, SchoolNewsDetailsTask.BodyJO, SchoolNewsDetailsTask.ResJO>() {
            @Override
            public void onSuccess(SchoolNewsDetailsTask.QueryParams queryParams, SchoolNewsDetailsTask.BodyJO bodyJO, SchoolNewsDetailsTask.ResJO resJO) {
                show(resJO.result);
            }

            @Override
            public void onFailure(SchoolNewsDetailsTask.QueryParams queryParams, SchoolNewsDetailsTask.BodyJO bodyJO, SchoolNewsDetailsTask.ResJO resJO) {
                ToastUtils.show(mActivity, "获取数据失败");
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
    }

    void show(SchoolNewsInfo newsInfo) {
        titleText.setText(newsInfo.title);
        dateText.setText(newsInfo.createDate);
        // The count is appended to a fixed label, so a readCount of 12 shows the label followed by
        // "12".
        readCountText.setText("阅读 " + newsInfo.readCount);
        // Blank content leaves the content view untouched. Otherwise the text is parsed as HTML,
        // so tags become styling instead of appearing literally.
        if (MyTextUtils.isNotBlank(newsInfo.content)) {
            contentText.setText(Html.fromHtml(newsInfo.content));
        }
    }
}
