/*
 * Shows the user's quns and contacts in two lists, plus four buttons that open other screens
 * through ActivityNav. onCreateView inflates and binds the layout, and onActivityCreated attaches
 * one QuickAdapter per list. onResume runs after that, so both adapters exist before either query
 * to ContactWebService can answer. A successful response replaces its whole list, while a failure
 * or error only shows a toast. The two requests are independent, so one list can refresh while the
 * other fails.
 */
package com.belravel.parenteducation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.bean.QunInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ChatUtil;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.QueryAllMemberListTask;
import com.belravel.parenteducation.webapi.task.QueryMyQunListTask;

import java.util.List;

/**
 * 通讯录：我的群和联系人两个列表，以及加好友、查找群、创建群、验证消息入口。列表在每次onResume时重新获取。
 */
public class ContactFragment extends BaseFragment {

    @Bind(R.id.qun_list_view)
    ListView mQunListView;
    @Bind(R.id.member_list_view)
    ListView mMemberListView;

    /**
     * Both adapters belong to the fragment instance. initDataAdapter builds each one only when it
     * is null, so a re-created view gets the adapters holding the last fetched rows.
     */
    QuickAdapter<QunInfo> mQunQuickAdapter;
    QuickAdapter<ContactMemberInfo> mMemberQuickAdapter;

    public ContactFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding to rootView fills the list fields before onActivityCreated, where
        // initDataAdapter uses them.
        ButterKnife.bind(this, rootView);
        setHeaderTitle(rootView, "通讯录");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    void init() {
        initDataAdapter();
    }

    void initDataAdapter() {
        if (mQunQuickAdapter == null) {
            mQunQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.item_contact_qun) {
                @Override
                protected void convert(BaseAdapterHelper helper, QunInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.content_text, item.groupNumber);
                }
            };
        }
        // The adapter and click listener are set on every call, because a re-created view has new
        // ListView instances even when the adapters are reused.
        mQunListView.setAdapter(mQunQuickAdapter);
        mQunListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItem(i) reads the adapter's current rows, so the tap opens the group shown at
                // that position after the latest replaceAll.
                ActivityNav.startGroupData(mActivity, mQunQuickAdapter.getItem(i).id);
            }
        });

        if (mMemberQuickAdapter == null) {
            mMemberQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.item_contact_member) {
                @Override
                protected void convert(BaseAdapterHelper helper, ContactMemberInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.content_text, item.phone);
                }
            };
        }
        mMemberListView.setAdapter(mMemberQuickAdapter);
        mMemberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped contact's whole ContactMemberInfo is passed to ChatUtil.toSingleChat.
                ChatUtil.toSingleChat(mActivity, mMemberQuickAdapter.getItem(i));
            }
        });
    }

    /**
     * Both requests start together and may finish in either order. Each callback touches only its
     * own adapter, so neither waits for the other.
     */
    void requestData() {
        ContactWebService.getInstance().queryMyQunList(true, new MyAppServerTaskCallback<QueryMyQunListTask.QueryParams, QueryMyQunListTask.BodyJO, QueryMyQunListTask.ResJO>() {
            @Override
            public void onSuccess(QueryMyQunListTask.QueryParams queryParams, QueryMyQunListTask.BodyJO bodyJO, QueryMyQunListTask.ResJO resJO) {
                // For quns, resJO.result is the list itself; the member response nests its list
                // one level deeper, under result.data.
                notifyQunData(resJO.result);
            }

            @Override
            public void onFailure(QueryMyQunListTask.QueryParams queryParams, QueryMyQunListTask.BodyJO bodyJO, QueryMyQunListTask.ResJO resJO) {
                // On failure the list keeps its previous rows, so a resume that can't reach the
                // server still shows the last loaded data.
                ToastUtils.show(mActivity, "获取数据失败");
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
        ContactWebService.getInstance().queryAllMemberList(true, new MyAppServerTaskCallback<QueryAllMemberListTask.QueryParams, QueryAllMemberListTask.BodyJO, QueryAllMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryAllMemberListTask.QueryParams queryParams, QueryAllMemberListTask.BodyJO bodyJO, QueryAllMemberListTask.ResJO resJO) {
                notifyMemberData(resJO.result.data);
            }

            @Override
            public void onFailure(QueryAllMemberListTask.QueryParams queryParams, QueryAllMemberListTask.BodyJO bodyJO, QueryAllMemberListTask.ResJO resJO) {
                ToastUtils.show(mActivity, "获取数据失败");
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
    }

    void notifyQunData(List<QunInfo> resultList) {
        // replaceAll drops the old rows before adding the new ones, so a qun missing from the new
        // response disappears from the list.
        mQunQuickAdapter.replaceAll(resultList);
        mQunQuickAdapter.notifyDataSetChanged();
    }

    void notifyMemberData(List<ContactMemberInfo> resultList) {
        mMemberQuickAdapter.replaceAll(resultList);
        mMemberQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Each entry button only starts another screen. The lists refresh through onResume when the
     * user comes back.
     */
    @OnClick(R.id.add_friend_btn)
    void toAddFriend() {
        ActivityNav.startContactsSeek(mActivity);
    }

    @OnClick(R.id.search_group_btn)
    void toSearchGroup() {
        ActivityNav.startSearchGroup(mActivity);
    }

    @OnClick(R.id.create_group_btn)
    void toCreateGroup() {
        ActivityNav.startSetGroup(mActivity);
    }

    @OnClick(R.id.verify_message_btn)
    void toVerifyMessage() {
        ActivityNav.startVerifyMessage(mActivity);
    }
}
