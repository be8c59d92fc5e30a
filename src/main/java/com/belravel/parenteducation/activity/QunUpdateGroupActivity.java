/*
 * Edits one group of a qun: its name and its chosen members. init reads the qun id, group id and
 * current name from the intent, and fills an indexable list of the qun's members through
 * ChooseMemberAdapter with an alphabetically sorted fetch. Choosing a member there appends it to
 * the grid adapter and appends a matching ChooseReceiverInfo to chooseReceiverInfos; tapping it in
 * the grid undoes both and unticks it in the list. toUpdate sends the name and
 * chooseReceiverInfos, so that list must stay in step with the grid, and closes the screen on
 * success.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.adapter.ChooseMemberAdapter;
import com.belravel.parenteducation.bean.ChooseReceiverInfo;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.QueryQunMemberPyListTask;
import com.belravel.parenteducation.webapi.task.QunUpdateGroupTask;
import com.belravel.parenteducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 修改分组：分组名称（预填）和成员，做法同 AddGroupActivity
 */
public class QunUpdateGroupActivity extends BaseActivity {
    @Bind(R.id.member_list_view)
    IndexableListView memberListView;

    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;

    @Bind(R.id.group_name_input)
    EditText groupNameInput;

    /**
     * Shows the chosen members in the grid; it holds the same members as chooseReceiverInfos,
     * matched by id.
     */
    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;

    String mQunId;
    String mQunGroupId;

    /**
     * Starts empty and grows only through onChoose, so the update sends just the members chosen on
     * this screen.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    /**
     * Passed to ChooseMemberAdapter at creation; the fetch appends to this same list and then
     * notifies that adapter.
     */
    ArrayList<ContactMemberInfo> memberInfos = new ArrayList<>();

    ChooseMemberAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qun_update_group);

        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("修改分组");
        setHeaderRightBtn("确定");

        init();
    }

    void init() {
        Intent intent = getIntent();
        mQunId = intent.getStringExtra("qunId");
        mQunGroupId = intent.getStringExtra("qunGroupId");
        groupNameInput.setText(intent.getStringExtra("qunGroupName"));

        // onChoose writes to mDataQuickAdapter, which initDataAdapter creates a few steps later in
        // init, before any tap can reach this listener.
        memberAdapter = new ChooseMemberAdapter(mActivity, memberInfos, new ChooseMemberAdapter.ChooseListener() {
            @Override
            public void onChoose(ContactMemberInfo memberInfo) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = memberInfo.id;
                // Every receiver built here gets the same fixed classify and type values; only id
                // and name come from the chosen member.
                receiverInfo.classify = 2;
                receiverInfo.type = 1;
                receiverInfo.name = memberInfo.name;
                // The grid and the receivers list gain the same member together, which lets the
                // grid's tap handler later find and remove it by id.
                mDataQuickAdapter.add(memberInfo);
                mDataQuickAdapter.notifyDataSetChanged();
                chooseReceiverInfos.add(receiverInfo);
            }
        });

        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(memberAdapter);

        initDataAdapter();

        requestMemberData();
    }

    void requestMemberData() {
        ContactWebService.getInstance().queryQunMemberPyList(true, mQunId,
                new MyAppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO>() {
                    @Override
                    public void onSuccess(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {
                        // The answer list is sorted in place with ContactMemberInfo's comparator
                        // before it is appended, so the indexable list gets the members in that
                        // order.
                        Collections.sort(resJO.result, new ContactMemberInfo.AlphabetComparator());
                        // Appends rather than replaces; the fetch runs only once, from init, so
                        // members are not added twice.
                        memberInfos.addAll(resJO.result);
                        memberAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ContactMemberInfo item) {
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }

        selectedMemberList.setAdapter(mDataQuickAdapter);
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a chosen member drops it from the grid and the receivers and unticks it
                // in the list.
                String memberId = mDataQuickAdapter.getItem(position).id;
                // The id is read before removal because the item at position is gone afterwards.
                mDataQuickAdapter.remove(position);
                // Only the first receiver with this id is dropped; if the same member had been
                // chosen twice, one grid cell and one receiver would remain.
                for (int i = 0; i < chooseReceiverInfos.size(); i++) {
                    if (memberId.equals(chooseReceiverInfos.get(i).id)) {
                        chooseReceiverInfos.remove(i);
                        break;
                    }
                }
                // Clears isSelected on the matching member in memberInfos and refreshes the list
                // adapter, then stops at the first match.
                for (ContactMemberInfo memberInfo : memberInfos) {
                    if (memberId.equals(memberInfo.id)) {
                        memberInfo.isSelected = false;
                        memberAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @OnClick(R.id.header_right_btn)
    void toUpdate() {
        // A name that MyTextUtils.isBlank rejects stops here before any dialog or request;
        // otherwise the text is sent as typed, untrimmed.
        String groupName = groupNameInput.getText().toString();
        if (MyTextUtils.isBlank(groupName)) {
            ToastUtils.show(mActivity, "请输入分组名称");
            return;
        }
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "修改中...");
        loadDialog.show();
        // chooseReceiverInfos is sent as it stands, so an empty selection goes out as an empty
        // list without any check.
        ContactWebService.getInstance().updateQunGroup(true, mQunId, mQunGroupId, groupName, chooseReceiverInfos,
                new MyAppServerTaskCallback<QunUpdateGroupTask.QueryParams, QunUpdateGroupTask.BodyJO, QunUpdateGroupTask.ResJO>() {
                    @Override
                    public void onSuccess(QunUpdateGroupTask.QueryParams queryParams, QunUpdateGroupTask.BodyJO bodyJO, QunUpdateGroupTask.ResJO resJO) {
                        loadDialog.dismiss();
                        ToastUtils.show(mActivity, "修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(QunUpdateGroupTask.QueryParams queryParams, QunUpdateGroupTask.BodyJO bodyJO, QunUpdateGroupTask.ResJO resJO) {
                        loadDialog.dismiss();
                        ToastUtils.show(mActivity, "修改失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error only closes the dialog and keeps the screen open, without a
                        // toast.
                        loadDialog.dismiss();
                    }
                });
    }
}
