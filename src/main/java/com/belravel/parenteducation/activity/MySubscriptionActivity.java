/*
 * Lists subscribed schools, and each row has buttons to apply, to cancel the subscription, or to
 * open the school's news. onCreate reads schId from the launching Intent and builds the adapter
 * once. Each onResume queries MySybscriptionWebService with that schId, and the result replaces
 * the adapter's rows. Cancelling goes through quxiaodingyue, which reloads via onResume on
 * success. The header right button opens the school list.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.MySubscriptionInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.MySybscriptionWebService;
import com.belravel.parenteducation.webapi.task.MySubscriptionTask;
import com.belravel.parenteducation.webapi.task.SchoolCancelTask;

import java.util.List;

/**
 * 我的订阅 页面
 */
public class MySubscriptionActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<MySubscriptionInfo> mDataQuickAdapter;

    /**
     * Read from the "schId" Intent extra in init and sent with every list request. It is null when
     * the launcher gives no such extra. quxiaodingyue's parameter of the same name shadows it.
     */
    String schId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscription);
        ButterKnife.bind(this);
        this.setHeaderBackBtn();
        this.setHeaderTitle("我的订阅");
        this.setHeaderRightBtn(R.drawable.ic_add_norml);
        init();
    }

    void init() {
        schId = getIntent().getStringExtra("schId");
        initDataAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<MySubscriptionInfo>(mActivity, R.layout.item_my_subscription) {
                @Override
                protected void convert(BaseAdapterHelper helper, final MySubscriptionInfo item) {

                    // Each row shows only the school name. Every listener below captures item, so
                    // it acts on that row's own schId.
                    helper.setText(R.id.tv_schoolname, item.name);

                    //报名转学按钮
                    helper.setOnClickListener(R.id.student_apply_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击转到学员申请
                            ActivityNav.startStudentApply(mActivity, item.schId, item.name);
                        }
                    });

                    //取消订阅按钮
                    helper.setOnClickListener(R.id.off_attention_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancels the row's schId, not the field taken from the Intent.
                            quxiaodingyue(item.schId);
                        }
                    });
                    //先跳转学校新闻
                    helper.setOnClickListener(R.id.layout_list, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Taps on R.id.layout_list open the news for this row's school.
                            ActivityNav.startSchoolNews(mActivity, item.schId);
                        }
                    });

                }
            };
        }
        // The adapter is set again on each call, even when it already existed.
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    //转到学校列表页面
    @OnClick(R.id.header_right_btn)
    void toSchoolList() {
        ActivityNav.startSchoolList(mActivity);
    }


    void requestData() {
        // Sends true, 1 and the Intent's schId. Failure and error are ignored, leaving the current
        // rows in place.
        MySybscriptionWebService.getInstance().toMySybscription(
                true, 1, schId, new MyAppServerTaskCallback<MySubscriptionTask.QueryParams, MySubscriptionTask.BodyJO, MySubscriptionTask.ResJO>() {
                    @Override
                    public void onSuccess(MySubscriptionTask.QueryParams qP, MySubscriptionTask.BodyJO bD, MySubscriptionTask.ResJO rD) {
                        notifyData(rD.result);
                    }

                    @Override
                    public void onFailure(MySubscriptionTask.QueryParams qP, MySubscriptionTask.BodyJO bD, MySubscriptionTask.ResJO rD) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    void notifyData(List<MySubscriptionInfo> resultList) {
        // replaceAll swaps the whole contents rather than appending, so reloads after a cancel do
        // not stack rows.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    void quxiaodingyue(String schId) {
        MySybscriptionWebService.getInstance().tocancelSchool(true, schId, new MyAppServerTaskCallback<SchoolCancelTask.QueryParams, SchoolCancelTask.BodyJO, SchoolCancelTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCancelTask.QueryParams qP, SchoolCancelTask.BodyJO bD, SchoolCancelTask.ResJO rD) {
                ToastUtils.show(mActivity, "取消成功");
                // Reloads by calling onResume, which runs requestData again so the list reflects
                // the server after the cancel.
                onResume();
            }

            @Override
            public void onFailure(SchoolCancelTask.QueryParams qP, SchoolCancelTask.BodyJO bD, SchoolCancelTask.ResJO rD) {
                ToastUtils.show(mActivity, "取消失败");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(mActivity, "取消失败");
            }
        });
    }
}
