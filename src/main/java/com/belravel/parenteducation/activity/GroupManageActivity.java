/*
 * Lists the groups of one qun and lets the user edit or delete each. onCreate reads the qun id and
 * sets up a QuickAdapter whose rows open the update screen or call requestDelete. onResume fetches
 * the whole list, and notifyData replaces the adapter's contents with it. A delete removes just
 * that row locally once the server confirms, without a new fetch. The adapter exists before the
 * first fetch can return because onCreate builds it before onResume runs.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.QunGroupInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.QueryQunGroupListTask;
import com.belravel.parenteducation.webapi.task.QunDeleteGroupTask;

import java.util.List;

/**
 * 分组管理：群下的分组列表，编辑或删除分组
 */
public class GroupManageActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**
     * Created once and kept for the life of the screen; its rows are the QunGroupInfo objects from
     * the latest fetch.
     */
    QuickAdapter<QunGroupInfo> mDataQuickAdapter;

    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("分组管理");
        mQunId = getIntent().getStringExtra("qunId");
        initDataAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a group renamed in QunUpdateGroupActivity shows its new name.
        requestData();
    }

    /**
     * The null check keeps a single adapter if this runs again, while the list view is pointed at
     * it each time.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunGroupInfo>(mActivity, R.layout.item_group_manage) {
                @Override
                protected void convert(BaseAdapterHelper helper, final QunGroupInfo item) {
                    helper.setText(R.id.group_name_text, item.name);
                    helper.setOnClickListener(R.id.edit_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The current name goes along so the update screen can prefill its
                            // input, and the group id tells that screen which group to change.
                            ActivityNav.startQunUpdateGroup(mActivity, mQunId, item.id, item.name);
                        }
                    });
                    helper.setOnClickListener(R.id.delete_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestDelete(item);
                        }
                    });
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    void requestData() {
        ContactWebService.getInstance().queryQunGroupList(true, mQunId, new MyAppServerTaskCallback<QueryQunGroupListTask.QueryParams, QueryQunGroupListTask.BodyJO, QueryQunGroupListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunGroupListTask.QueryParams queryParams, QueryQunGroupListTask.BodyJO bodyJO, QueryQunGroupListTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(QueryQunGroupListTask.QueryParams queryParams, QueryQunGroupListTask.BodyJO bodyJO, QueryQunGroupListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * The delete request is keyed on the group id alone; mQunId is not sent.
     */
    void requestDelete(final QunGroupInfo groupInfo) {
        ContactWebService.getInstance().deleteQunGroup(true, groupInfo.id, new MyAppServerTaskCallback<QunDeleteGroupTask.QueryParams, QunDeleteGroupTask.BodyJO, QunDeleteGroupTask.ResJO>() {
            @Override
            public void onSuccess(QunDeleteGroupTask.QueryParams queryParams, QunDeleteGroupTask.BodyJO bodyJO, QunDeleteGroupTask.ResJO resJO) {
                ToastUtils.show(mActivity, "删除成功");
                // Removing the same object the adapter holds drops exactly that row, and the next
                // onResume refetches the list from the server anyway.
                mDataQuickAdapter.remove(groupInfo);
                mDataQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(QunDeleteGroupTask.QueryParams queryParams, QunDeleteGroupTask.BodyJO bodyJO, QunDeleteGroupTask.ResJO resJO) {
                ToastUtils.show(mActivity, "删除失败");
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Replaces rather than appends, so repeated resumes do not duplicate rows.
     */
    void notifyData(List<QunGroupInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
