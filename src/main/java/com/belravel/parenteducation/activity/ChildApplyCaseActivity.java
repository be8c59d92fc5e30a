/*
 * Lists sign-up records fetched from ChildApplyCaseWebService. onCreate binds the views and calls
 * init, which builds the adapter before it starts the request, so notifyData in the success
 * callback always finds the adapter in place. Each row shows the school, the time, the student,
 * the grade and a review state worked out from two flags. Tapping any row opens the same details
 * screen, and which record was tapped is not passed on.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ChildApplyCaseInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ChildApplyCaseWebService;
import com.belravel.parenteducation.webapi.task.ChildApplyCaseListTask;

import java.util.List;

/**
 * Description : 报名情况
 */
public class ChildApplyCaseActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<ChildApplyCaseInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_child_apply_case);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("报名情况");

        init();
    }

    void init() {


        initDataAdapter();

        requestData();
    }

    void initDataAdapter() {
        // Built only on the first call; later calls just attach the existing adapter to the list
        // again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ChildApplyCaseInfo>(mActivity, R.layout.item_child_apply_case) {
                @Override
                protected void convert(BaseAdapterHelper holder, ChildApplyCaseInfo item) {
                    holder.setText(R.id.school_name_text, item.childapplycaseSchool);

                    holder.setText(R.id.time_text, item.time);

                    holder.setText(R.id.student_text, item.childapplycaseStudent);
                    holder.setText(R.id.grade_text, item.childapplycaseGrade);

                    // The label is chosen from termination first, then state. For example,
                    // termination 1 with state 0 gives "审核失败" in red_ff, and termination 0 gives
                    // "未审核" in black whatever state holds. Any other combination leaves the state
                    // text view unchanged.
                    switch (item.termination) {
                        case 0:
                            holder.setText(R.id.state_text, "未审核");
                            holder.setTextColor(R.id.state_text, getResources().getColor(R.color.black_2829));
                            break;
                        case 1:
                            if (item.state == 0) {
                                holder.setText(R.id.state_text, "审核失败");
                                holder.setTextColor(R.id.state_text, getResources().getColor(R.color.red_ff));
                            } else if (item.state == 1) {
                                holder.setText(R.id.state_text, "审核成功");
                                holder.setTextColor(R.id.state_text, getResources().getColor(R.color.holo_blue_00));
                            }

                            break;
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        // The position is ignored, so every row leads to the same screen with no record attached.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ActivityNav.startChildApplyCaseDetails(mActivity);
            }
        });
    }

    void requestData() {
        // The true and 1 arguments are passed straight to the service. Whatever result comes back
        // goes to notifyData unchecked.
        ChildApplyCaseWebService.getInstance().queryChildApplyCaseList(true, 1, new MyAppServerTaskCallback<ChildApplyCaseListTask.QueryParams, ChildApplyCaseListTask.BodyJO, ChildApplyCaseListTask.ResJO>() {
            @Override
            public void onSuccess(ChildApplyCaseListTask.QueryParams queryParams, ChildApplyCaseListTask.BodyJO bodyJO, ChildApplyCaseListTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            // Failures and errors are ignored, so the list keeps whatever it showed before, which
            // is empty on first load.
            @Override
            public void onFailure(ChildApplyCaseListTask.QueryParams queryParams, ChildApplyCaseListTask.BodyJO bodyJO, ChildApplyCaseListTask.ResJO resJO) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    void notifyData(List<ChildApplyCaseInfo> resultList) {
        // Swaps in the whole result list, so each reply replaces the rows instead of adding to
        // them.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();

    }
}
