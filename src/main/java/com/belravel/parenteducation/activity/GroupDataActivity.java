/*
 * Shows one qun's details and leads to its member, add-person and manager screens, or to leaving
 * it. onCreate reads the qun id from the "qunId" extra into mQunId, and every request and
 * navigation call passes it on, so onCreate must run before any of them. Each onResume fetches the
 * details through ContactWebService. showData then fills the text views and shows the manager
 * entry only when the answer says the user is a manager. exitQun sends the leave request behind a
 * loading dialog and closes the screen on success.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.QunInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.LeaveQunTask;
import com.belravel.parenteducation.webapi.task.QunDataTask;

/**
 * 群资料：名称、群号、人数、备注；进入群成员、添加成员、群管理（仅管理员），退出群
 */
public class GroupDataActivity extends BaseActivity {
    @Bind(R.id.qun_name_text)
    TextView qunNameText;
    @Bind(R.id.qun_number_text)
    TextView qunNumberText;
    @Bind(R.id.qun_count_text)
    TextView qunCountText;
    @Bind(R.id.qun_remark_text)
    TextView qunRemarkText;
    @Bind(R.id.qun_manager_layout)
    View qunManagerLayout;

    /**
     * Read once from the intent; a missing extra leaves it null, and it is passed on as null.
     */
    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_data);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("群资料");
        mQunId = getIntent().getStringExtra("qunId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so members added or removed elsewhere show in the count.
        requestData();
    }

    /**
     * A failed or errored fetch is silently ignored, so the views keep whatever they showed
     * before; a success without a result also changes nothing.
     */
    void requestData() {
        ContactWebService.getInstance().qunData(true, mQunId, new MyAppServerTaskCallback<QunDataTask.QueryParams, QunDataTask.BodyJO, QunDataTask.ResJO>() {
            @Override
            public void onSuccess(QunDataTask.QueryParams queryParams, QunDataTask.BodyJO bodyJO, QunDataTask.ResJO resJO) {
                if (resJO.result != null) {
                    showData(resJO.result);
                }
            }

            @Override
            public void onFailure(QunDataTask.QueryParams queryParams, QunDataTask.BodyJO bodyJO, QunDataTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void showData(QunInfo qunInfo) {
        qunNameText.setText(qunInfo.name);
        qunNumberText.setText(qunInfo.groupNumber);
        qunCountText.setText(qunInfo.count);
        qunRemarkText.setText(qunInfo.remark);
        // Visibility is set again on every answer, so a change in manager status made elsewhere
        // shows up on the next resume.
        if (qunInfo.isManager()) {
            ViewUtils.visible(qunManagerLayout);
        } else {
            ViewUtils.gone(qunManagerLayout);
        }
    }

    @OnClick(R.id.group_member_layout)
    void toGroupMember() {
        ActivityNav.startGroupMember(mActivity, mQunId);
    }

    @OnClick(R.id.add_person_layout)
    void toAddPerson() {
        ActivityNav.startAddContacts(mActivity, mQunId);
    }

    @OnClick(R.id.qun_manager_layout)
    void toQunManager() {
        ActivityNav.startQunManager(mActivity, mQunId);
    }

    @OnClick(R.id.exit_qun_btn)
    void exitQun() {
        // A new dialog is created for each tap and is dismissed in all three callbacks, so the
        // request closes it however it ends.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "退出中...");
        loadDialog.show();
        ContactWebService.getInstance().leaveQun(true, mQunId, new MyAppServerTaskCallback<LeaveQunTask.QueryParams, LeaveQunTask.BodyJO, LeaveQunTask.ResJO>() {
            @Override
            public void onSuccess(LeaveQunTask.QueryParams queryParams, LeaveQunTask.BodyJO bodyJO, LeaveQunTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, "已退出该群");
                // Finishing leaves the screen instead of reloading it, since there is nothing left
                // to show for a qun the user has left.
                finish();
            }

            @Override
            public void onFailure(LeaveQunTask.QueryParams queryParams, LeaveQunTask.BodyJO bodyJO, LeaveQunTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, "退出失败");
            }

            @Override
            public void onError(Throwable throwable) {
                // An error only closes the dialog, with no toast, unlike onFailure.
                loadDialog.dismiss();
            }
        });
    }
}
