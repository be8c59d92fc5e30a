/*
 * Shows a school's name and whether the user is subscribed to it. The school id and the
 * subscription flag both come from the launching intent. requestData fetches the school's details
 * through MySybscriptionWebService every time the activity resumes. On success it fills in the
 * views and tells ViewTipModule to show its success state; on failure or error it tells the module
 * to show its failure state. The subscription label is set from the intent flag, not from the
 * server response.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.SchoolListInfo;
import com.belravel.parenteducation.util.ViewTipModule;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.MySybscriptionWebService;
import com.belravel.parenteducation.webapi.task.SchoolDetailTask;

public class SchoolDetailsActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.btn_school_subscription)
    Button btnSchoolSubscription;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    ViewTipModule mViewTipModule; //状态提示模块
    String schId;
    String subCount; //1=已订阅 0=未订阅

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_details);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("学校详情");

        init();
    }

    void init(){

        subCount = getIntent().getStringExtra("subcount");
        schId = getIntent().getStringExtra("schId");

        // The module is given the main and data layouts plus a callback whose getData simply calls
        // requestData, so any data request from the module reloads the details.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout,mDataLayout,new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate on the first start as well, so this single call covers the
        // first load and every later return to the screen.
        requestData();
    }

    void requestData(){
        MySybscriptionWebService.getInstance().toSchooldetail(true, schId, new MyAppServerTaskCallback<SchoolDetailTask.QueryParams, SchoolDetailTask.BodyJO, SchoolDetailTask.ResJO>() {
            @Override
            public void onSuccess(SchoolDetailTask.QueryParams queryParams, SchoolDetailTask.BodyJO bodyJO, SchoolDetailTask.ResJO resJO) {
                // The views are filled in before the success state is shown, so the data appears
                // already populated.
                show(resJO.result);
                mViewTipModule.showSuccessState();
            }

            @Override
            public void onFailure(SchoolDetailTask.QueryParams queryParams, SchoolDetailTask.BodyJO bodyJO, SchoolDetailTask.ResJO resJO) {
                mViewTipModule.showFailState();

            }

            @Override
            public void onError(Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

    void show(SchoolListInfo schoolInfo){
        titleText.setText(schoolInfo.name);
        // The switch uses the intent value, not the response. If the subcount extra was missing,
        // subCount is null and switching on a null String throws NullPointerException. Any value
        // other than "0" or "1" leaves the button's text and background unchanged.
        switch (subCount){
            case "0":
                btnSchoolSubscription.setText("未订阅");
                btnSchoolSubscription.setBackgroundResource(R.drawable.ic_baoming);
                break;
            case "1":
                btnSchoolSubscription.setText("已订阅");
                btnSchoolSubscription.setBackgroundResource(R.drawable.ic_guanzhu);
                break;
        }
    }
}
