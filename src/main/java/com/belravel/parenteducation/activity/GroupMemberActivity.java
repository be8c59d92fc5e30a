/*
 * Shows the groups of one qun, named by the "qunId" intent extra, in one list and the members of
 * the selected group in an indexable list. init wires the member adapter to memberInfos, starts
 * the server request and builds the group adapter. The success callback fills the group adapter
 * and then selects the first group. checkGroup is the only code that moves members into
 * memberInfos, both on that first load and on each group tap. The header button toggles a slide-in
 * menu whose buttons pass the same qun id to the add-group and group-manage screens.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.adapter.QunMemberAdapter;
import com.belravel.parenteducation.bean.QunGroupInfo;
import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.QueryQunMemberListTask;
import com.belravel.parenteducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMemberActivity extends BaseActivity {

    @Bind(R.id.member_list_view)
    IndexableListView memberListView;
    @Bind(R.id.group_data_list)
    ListView     groupDataList;
    @Bind(R.id.mask_view)
    View         mMaskView;
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;

    /**
     * Built over memberInfos; checkGroup clears and refills that same list and then notifies this
     * adapter, never reassigning the field.
     */
    QunMemberAdapter     contactAdapter;
    List<QunMemberInfo>  memberInfos   = new ArrayList<>();
    QuickAdapter<QunGroupInfo> mDataQuickAdapter;
    /**
     * Id of the qun being shown; it goes to the member-list request and to both menu actions.
     */
    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("群成员");

        init();
    }

    /**
     * The request starts before initDataAdapter creates mDataQuickAdapter, which the success
     * callback reads, so the callback must arrive after init has returned.
     */
    void init() {
        mQunId = getIntent().getStringExtra("qunId");
        contactAdapter = new QunMemberAdapter(mActivity, memberInfos);
        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(contactAdapter);

        requestMemberList();

        initDataAdapter();
    }

    void initDataAdapter() {
        // The adapter is created only once, so a repeated call reattaches the same adapter and its
        // items.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunGroupInfo>(mActivity, R.layout.group_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, QunGroupInfo item) {
                    helper.setText(R.id.group_name_text, item.name);
                    // The checked row is white and the others gray_f5, so the flag set in
                    // checkGroup is what marks the selection.
                    if (item.isChecked) {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.gray_f5));
                    }
                }
            };
        }
        groupDataList.setAdapter(mDataQuickAdapter);

        //点击item的监听
        groupDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkGroup(position);
            }
        });
    }

    /**
     * Marks exactly one group as checked and replaces the member list with that group's people in
     * AlphabetComparator order. checkIndex must be below getCount(). For example, with three
     * groups and a tap on index 1, items 0 and 2 become unchecked and item 1 checked, and
     * memberInfos then holds only item 1's members.
     */
    void checkGroup(int checkIndex) {
        int len = mDataQuickAdapter.getCount();
        for (int i = 0; i < len; i++) {
            mDataQuickAdapter.getItem(i).isChecked = false;
        }
        mDataQuickAdapter.getItem(checkIndex).isChecked = true;
        mDataQuickAdapter.notifyDataSetChanged();
        memberInfos.clear();
        List<QunMemberInfo> listPerson = mDataQuickAdapter.getItem(checkIndex).listPerson;

        // Sorts the group's own list in place, so listPerson keeps the sorted order afterwards.
        Collections.sort(listPerson, new QunMemberInfo.AlphabetComparator());

        memberInfos.addAll(listPerson);
        contactAdapter.notifyDataSetChanged();
    }

    void requestMemberList() {
        ContactWebService.getInstance().queryQunMemberList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {
                notifyData(resJO.result);

                // Selects the first group so the member list fills as soon as data arrives; a qun
                // without groups shows no members.
                if (mDataQuickAdapter.getCount() > 0) {
                    checkGroup(0);
                }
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
     * Replaces every group with the server result; the member list changes only in the checkGroup
     * call that follows.
     */
    void notifyData(List<QunGroupInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Decides by the menu's current visibility: a shown menu and its mask are hidden with the
     * slide-out animation, otherwise both are shown with slide-in.
     */
    @OnClick(R.id.header_right_btn)
    void showMenu() {
        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            Animation mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
            ViewUtils.gone(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(mAnimation);
        } else {
            Animation mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
            ViewUtils.visible(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(mAnimation);
        }
    }

    @OnClick(R.id.add_qun_group_btn)
    void toAddGroup() {
        ActivityNav.startAddGroup(mActivity,mQunId);
    }

    @OnClick(R.id.group_manage_btn)
    void toGroupManage() {
        ActivityNav.startGroupManage(mActivity,mQunId);
    }

}
