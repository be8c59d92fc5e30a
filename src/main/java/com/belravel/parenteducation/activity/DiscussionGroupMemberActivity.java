/*
 * Lists the members of a group chat whose ids arrive in the starting intent. init reads those ids,
 * creates a ViewTipModule over the main and data layouts, sets up the adapter and sends the first
 * request. requestMembers posts the ids to the contact service. On success the module is switched
 * to its success state and the returned members are loaded into the list; on failure or error it
 * is switched to its fail state. The module is given requestMembers as its getData callback, so
 * any request it makes reruns the same query with the same ids.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.util.ViewTipModule;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.QueryGroupChatMemberListTask;

import java.util.ArrayList;
import java.util.List;

// 群聊成员
public class DiscussionGroupMemberActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView dataListView;
    @Bind(R.id.data_layout)
    LinearLayout dataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;

    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;
    ViewTipModule viewTipModule;

    /**
     * Starts as an empty list, but init replaces it with the intent extra under the key
     * discussionGroup, which must be an ArrayList of strings or the cast fails.
     */
    ArrayList<String> memberIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_group_member);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("群聊成员");
        init();
    }

    void init() {
        memberIds = (ArrayList<String>) getIntent().getSerializableExtra("discussionGroup");
        // viewTipModule is created before the first request because all three callbacks in
        // requestMembers call into it.
        viewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestMembers();
            }
        });
        // The adapter must exist before the first request, because notifyData writes straight into
        // it when the response arrives.
        initDataAdapter();
        requestMembers();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.qun_group_list_item) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final ContactMemberInfo item) {
                    // Each row shows only the member's name.
                    helper.setText(R.id.title_text, item.name);
                }
            };
        }
        dataListView.setAdapter(mDataQuickAdapter);
    }

    void requestMembers() {

        ContactWebService.getInstance().queryGroupChatMemberList(true, memberIds, new MyAppServerTaskCallback<QueryGroupChatMemberListTask.QueryParams, QueryGroupChatMemberListTask.BodyJO, QueryGroupChatMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryGroupChatMemberListTask.QueryParams queryParams, QueryGroupChatMemberListTask.BodyJO bodyJO, QueryGroupChatMemberListTask.ResJO resJO) {
                viewTipModule.showSuccessState();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(QueryGroupChatMemberListTask.QueryParams queryParams, QueryGroupChatMemberListTask.BodyJO bodyJO, QueryGroupChatMemberListTask.ResJO resJO) {
                viewTipModule.showFailState();

            }

            @Override
            public void onError(Throwable throwable) {
                viewTipModule.showFailState();
            }
        });
    }

    /**
     * replaceAll swaps in the whole list, so a repeated request shows the latest members rather
     * than adding them to the earlier ones.
     */
    void notifyData(List<ContactMemberInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}
