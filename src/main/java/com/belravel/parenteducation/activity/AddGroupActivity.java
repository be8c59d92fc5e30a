/*
 * Screen for creating a named group inside a qun. It loads the qun's members into an indexable
 * list and lets the user pick members. Each pick goes both into a grid of selected names and into
 * a receiver list. Tapping a grid entry removes it from both and unmarks the member in the full
 * list. The confirm button sends the name and the receiver list to the server. The two adapters
 * and the three lists are shared state that the pick and remove handlers keep in step.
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
import com.belravel.parenteducation.webapi.task.QunAddGroupTask;
import com.belravel.parenteducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;

public class AddGroupActivity extends BaseActivity {
    @Bind(R.id.member_list_view)
    IndexableListView memberListView;

    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;

    @Bind(R.id.group_name_input)
    EditText groupNameInput;

    /**
     * Grid adapter for the chosen members. It grows in step with chooseReceiverInfos, but entries
     * are later matched by member id, not by position.
     */
    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;

    /**
     * Read from the "qunId" extra and passed unchanged to both the member query and the add
     * request.
     */
    String mQunId;

    /**
     * Receivers sent with the new group, one per onChoose call. The grid tap handler removes only
     * the first entry whose id matches.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    /**
     * Shared backing list of memberAdapter, filled only by a successful member query.
     */
    ArrayList<ContactMemberInfo> memberInfos = new ArrayList<>();

    ChooseMemberAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_group);

        // Binding must come before init, because init and initDataAdapter use the bound views.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("添加分组");
        setHeaderRightBtn("确定");

        init();
    }

    void init() {
        Intent intent = getIntent();
        mQunId = intent.getStringExtra("qunId");

        // Each onChoose call builds a receiver from the member and appends it to both the grid and
        // chooseReceiverInfos.
        memberAdapter = new ChooseMemberAdapter(mActivity, memberInfos, new ChooseMemberAdapter.ChooseListener() {
            @Override
            public void onChoose(ContactMemberInfo memberInfo) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = memberInfo.id;
                receiverInfo.classify = 2;
                receiverInfo.type = 1;
                receiverInfo.name = memberInfo.name;
                mDataQuickAdapter.add(memberInfo);
                mDataQuickAdapter.notifyDataSetChanged();
                chooseReceiverInfos.add(receiverInfo);
            }
        });

        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(memberAdapter);

        // mDataQuickAdapter is created here, before any member can be chosen. The member list
        // stays empty until the asynchronous query returns, so onChoose never sees a null grid
        // adapter.
        initDataAdapter();

        requestMemberData();

    }

    void requestMemberData() {
        ContactWebService contactWebService = ContactWebService.getInstance();
        contactWebService.queryQunMemberPyList(true, mQunId,
                new MyAppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO>() {
                    @Override
                    public void onSuccess(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {
                        // Sorts the server list in place with AlphabetComparator before appending,
                        // so the indexable list shows members in that order.
                        Collections.sort(resJO.result, new ContactMemberInfo.AlphabetComparator());
                        memberInfos.addAll(resJO.result);
                        memberAdapter.notifyDataSetChanged();
                    }

                    // On failure or error the member list stays empty and the user gets no
                    // message.
                    @Override
                    public void onFailure(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    void initDataAdapter() {
        // Guards against replacing an existing grid adapter and its chosen members if this method
        // runs again.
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
                // The item is read before removal so its id can still be used to clean up the
                // other two lists.
                ContactMemberInfo item = mDataQuickAdapter.getItem(position);
                String memberId = item.id;
                mDataQuickAdapter.remove(position);
                mDataQuickAdapter.notifyDataSetChanged();
                // Drop the matching receiver entry by member id
                for (int i = 0; i < chooseReceiverInfos.size(); i++) {
                    if (memberId.equals(chooseReceiverInfos.get(i).id)) {
                        chooseReceiverInfos.remove(i);
                        break;
                    }
                }

                // Clears isSelected on the first member with the same id and refreshes the member
                // list so it shows as unpicked again.
                int len = memberInfos.size();
                for (int i = 0; i < len; i++) {
                    ContactMemberInfo memberInfo = memberInfos.get(i);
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
    void toAdd() {
        String groupName = groupNameInput.getText().toString();
        // If MyTextUtils.isBlank reports the name blank, only a toast shows and no request is
        // sent.
        if (MyTextUtils.isBlank(groupName)) {
            ToastUtils.show(mActivity, "请输入分组名称");
        } else {
            // The loading dialog is dismissed in all three callbacks, so it closes whatever the
            // outcome.
            final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "添加中...");
            loadDialog.show();
            ContactWebService contactWebService = ContactWebService.getInstance();

            contactWebService.qunAddGroup(true, mQunId, groupName, chooseReceiverInfos,
                    new MyAppServerTaskCallback<QunAddGroupTask.QueryParams, QunAddGroupTask.BodyJO, QunAddGroupTask.ResJO>() {


                        @Override
                        public void onSuccess(QunAddGroupTask.QueryParams queryParams, QunAddGroupTask.BodyJO bodyJO, QunAddGroupTask.ResJO resJO) {
                            loadDialog.dismiss();
                            ToastUtils.show(mActivity, resJO.result.message);
                            // The screen closes only on success; on failure or error the name and
                            // picks stay, so the user can press confirm again.
                            finish();
                        }

                        @Override
                        public void onFailure(QunAddGroupTask.QueryParams queryParams, QunAddGroupTask.BodyJO bodyJO, QunAddGroupTask.ResJO resJO) {
                            loadDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            loadDialog.dismiss();
                        }
                    });
        }
    }
}
