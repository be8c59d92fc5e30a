/*
 * Shows a single application-status record on screen. onCreate sets the layout, binds the view
 * fields and sets the header, then init starts one web request. On success the callback hands the
 * returned record to showView, which copies its six text fields into the six bound TextViews.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ChildApplyCaseDetailsInfo;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ChildApplyCaseWebService;
import com.belravel.parenteducation.webapi.task.ChildApplyCaseDetailsTask;

// 报名情况
public class ChildApplyCaseDetailsActivity extends BaseActivity {

    @Bind(R.id.reply_text)
    TextView replyText;// 回复
    @Bind(R.id.student_name_text)
    TextView studentNameText;// 考生
    @Bind(R.id.parent_name_text)
    TextView parentNameText;// 家长
    @Bind(R.id.address_text)
    TextView addressText;// 地址
    @Bind(R.id.phone_text)
    TextView phoneText;// 电话
    @Bind(R.id.content_text)
    TextView contentText;// 备注

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_apply_case_details);
        // Binding has to follow setContentView, because the views are looked up in the layout the
        // activity has just set; binding earlier would not find the required ids.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报名情况");
        init();
    }

    void init() {
        requestData();
    }

    void requestData() {
        // The service singleton is called with only the flag true and this callback, and the
        // response reaches the screen only through onSuccess below.
        ChildApplyCaseWebService.getInstance().queryChildApplyCaseDetails(true, new MyAppServerTaskCallback<ChildApplyCaseDetailsTask.QueryParams, ChildApplyCaseDetailsTask.BodyJO, ChildApplyCaseDetailsTask.ResJO>() {
            @Override
            public void onSuccess(ChildApplyCaseDetailsTask.QueryParams queryParams, ChildApplyCaseDetailsTask.BodyJO bodyJO, ChildApplyCaseDetailsTask.ResJO resJO) {
                showView(resJO.result);
            }

            @Override
            public void onFailure(ChildApplyCaseDetailsTask.QueryParams queryParams, ChildApplyCaseDetailsTask.BodyJO bodyJO, ChildApplyCaseDetailsTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Maps the record one field per view, for example reply into replyText and content into
     * contentText; it relies on the views being bound, which onCreate does before the request is
     * sent.
     */
    void showView(ChildApplyCaseDetailsInfo childApplyCaseDetailsInfo) {
        replyText.setText(childApplyCaseDetailsInfo.reply);
        studentNameText.setText(childApplyCaseDetailsInfo.studentName);
        parentNameText.setText(childApplyCaseDetailsInfo.parentName);
        addressText.setText(childApplyCaseDetailsInfo.address);
        phoneText.setText(childApplyCaseDetailsInfo.phone);
        contentText.setText(childApplyCaseDetailsInfo.content);
    }
}
