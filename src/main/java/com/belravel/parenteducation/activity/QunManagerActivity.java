/*
 * Lists a qun's members so they can be promoted, demoted or removed. onCreate reads the qun id,
 * builds the row adapter and fetches the member list once. The server groups the members, and
 * notifyData flattens that into one list with each person appearing once. Each row's manager
 * button chooses between setting and cancelling manager status from the member's power. Every
 * action sends a one-item list to ContactWebService and, on success, updates that member in place
 * rather than refetching.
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
import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.CancelManagerTask;
import com.belravel.parenteducation.webapi.task.DeleteMemberTask;
import com.belravel.parenteducation.webapi.task.QueryQunMemberListTask;
import com.belravel.parenteducation.webapi.task.SetAdminTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群管理：群成员列表，设置或取消管理员，移除成员
 */
public class QunManagerActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**
     * Holds the flattened member objects. The action callbacks change power on these same objects
     * or remove them, so they must be the very instances the adapter shows.
     */
    QuickAdapter<QunMemberInfo> mDataQuickAdapter;

    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qun_manager);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("群管理");
        mQunId = getIntent().getStringExtra("qunId");
        initDataAdapter();
        requestData();
    }

    /**
     * The null check keeps a single adapter while the list view is set to it each time this runs.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunMemberInfo>(mActivity, R.layout.item_qun_manager) {
                @Override
                protected void convert(BaseAdapterHelper helper, final QunMemberInfo item) {
                    helper.setText(R.id.name_text, item.name);
                    // power 1 is a manager; every other value is shown as a member.
                    final boolean isManager = item.power == 1;
                    // The role label and the button text come from the same flag, so within a row
                    // they always agree.
                    helper.setText(R.id.power_text, isManager ? "管理员" : "成员");
                    helper.setText(R.id.manager_btn, isManager ? "取消管理员" : "设为管理员");
                    // isManager is captured when the row is bound. After a change,
                    // notifyDataSetChanged rebinds the row, so the next tap uses the new state.
                    helper.setOnClickListener(R.id.manager_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isManager) {
                                requestCancelManager(item);
                            } else {
                                requestSetManager(item);
                            }
                        }
                    });
                    helper.setOnClickListener(R.id.remove_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestRemove(item);
                        }
                    });
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    /**
     * Fetched only in onCreate; a failure or error leaves the list as it is, without any message.
     */
    void requestData() {
        ContactWebService.getInstance().queryQunMemberList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * The answer lists the members by group; each person is shown once, however many groups hold
     * them.
     */
    void notifyData(List<QunGroupInfo> groupInfos) {
        // personIds records who has already been added, in the same order as members. For groups
        // [A, B] and [B, C] the result is A, B, C, with B's object taken from the first group it
        // appears in.
        List<QunMemberInfo> members = new ArrayList<>();
        List<String> personIds = new ArrayList<>();
        for (QunGroupInfo groupInfo : groupInfos) {
            // A group whose listPerson is null adds no one and does not stop the loop.
            if (groupInfo.listPerson == null) {
                continue;
            }
            for (QunMemberInfo memberInfo : groupInfo.listPerson) {
                if (!personIds.contains(memberInfo.personId)) {
                    personIds.add(memberInfo.personId);
                    members.add(memberInfo);
                }
            }
        }
        // Replaces the whole list, so the adapter holds exactly one object per person.
        mDataQuickAdapter.replaceAll(members);
    }

    void requestSetManager(final QunMemberInfo memberInfo) {
        // The service call takes a list of members, so the single member is wrapped in an
        // immutable one-element list.
        ContactWebService.getInstance().setManager(true, mQunId, Collections.singletonList(memberInfo), new MyAppServerTaskCallback<SetAdminTask.QueryParams, SetAdminTask.BodyJO, SetAdminTask.ResJO>() {
            @Override
            public void onSuccess(SetAdminTask.QueryParams queryParams, SetAdminTask.BodyJO bodyJO, SetAdminTask.ResJO resJO) {
                ToastUtils.show(mActivity, "设置成功");
                // Set locally to the value convert treats as manager, so the row flips to manager
                // without a refetch.
                memberInfo.power = 1;
                mDataQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(SetAdminTask.QueryParams queryParams, SetAdminTask.BodyJO bodyJO, SetAdminTask.ResJO resJO) {
                ToastUtils.show(mActivity, "设置失败");
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void requestCancelManager(final QunMemberInfo memberInfo) {
        ContactWebService.getInstance().cancelManager(true, mQunId, Collections.singletonList(memberInfo), new MyAppServerTaskCallback<CancelManagerTask.QueryParams, CancelManagerTask.BodyJO, CancelManagerTask.ResJO>() {
            @Override
            public void onSuccess(CancelManagerTask.QueryParams queryParams, CancelManagerTask.BodyJO bodyJO, CancelManagerTask.ResJO resJO) {
                ToastUtils.show(mActivity, "取消成功");
                // 0 is not 1, so convert now shows this row as a member and offers the set-manager
                // action again.
                memberInfo.power = 0;
                mDataQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(CancelManagerTask.QueryParams queryParams, CancelManagerTask.BodyJO bodyJO, CancelManagerTask.ResJO resJO) {
                ToastUtils.show(mActivity, "取消失败");
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void requestRemove(final QunMemberInfo memberInfo) {
        ContactWebService.getInstance().deleteMember(true, mQunId, Collections.singletonList(memberInfo), new MyAppServerTaskCallback<DeleteMemberTask.QueryParams, DeleteMemberTask.BodyJO, DeleteMemberTask.ResJO>() {
            @Override
            public void onSuccess(DeleteMemberTask.QueryParams queryParams, DeleteMemberTask.BodyJO bodyJO, DeleteMemberTask.ResJO resJO) {
                ToastUtils.show(mActivity, "移除成功");
                // Removing this instance drops its row; because notifyData kept only one object
                // per person, no copy of the member remains in the list.
                mDataQuickAdapter.remove(memberInfo);
            }

            @Override
            public void onFailure(DeleteMemberTask.QueryParams queryParams, DeleteMemberTask.BodyJO bodyJO, DeleteMemberTask.ResJO resJO) {
                ToastUtils.show(mActivity, "移除失败");
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
