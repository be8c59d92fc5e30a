/*
 * Searches users by a typed contact number and lets the user add a person it finds as a friend.
 * The search button runs requestData, which rejects blank input, queries the contact service and
 * passes a non-empty result to notifyData, which replaces the adapter's rows. Each row's add
 * button calls requestAddFriend for that row's item. A successful add changes the item's state
 * from Y to N and refreshes the list, which hides the button. Both requests work on the shared
 * adapter, so onCreate builds it in initDataAdapter before any search can run.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.AddFriendTask;
import com.belravel.parenteducation.webapi.task.QueryAllUserListTask;

import java.util.ArrayList;
import java.util.List;

//搜索通讯录成员
public class ContactsSeekActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**
     * Row adapter over the search results: created in initDataAdapter, refilled by notifyData, and
     * cleared when a search finds nobody.
     */
    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;
    @Bind(R.id.group_number_input)
    EditText groupNumberInput;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_seek);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("通讯录");
        init();
    }

    void init() {
        initDataAdapter();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            // The null check means a second call reattaches the same adapter and its rows instead
            // of building a new one.
            mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.item_search_friend_sl) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final ContactMemberInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.content_text, item.phone);
                    // The listener is set on every convert because rows are recycled; setting it
                    // here ties the button to the item the row now shows, not the one it first
                    // displayed.
                    helper.setOnClickListener(R.id.add_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestAddFriend(item);
                        }
                    });
                    // Both branches are needed for the same reason: a recycled row that once
                    // showed a Y item would otherwise keep its button visible for an item in
                    // another state, including a null state.
                    if ("Y".equals(item.state)) {
                        helper.setVisible(R.id.add_btn, true);
                    } else {
                        helper.setVisible(R.id.add_btn, false);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
    }

    @OnClick(R.id.search_btn)
    void requestData() {
        String searchContentStr=groupNumberInput.getText().toString();
        // Input that MyTextUtils.isBlank rejects stops here with a prompt, and no request is sent.
        if (MyTextUtils.isBlank(searchContentStr)) {
            ToastUtils.show(mActivity, "请输入联系人号码");
            return;
        }
        ContactWebService.getInstance().queryUserList(true,searchContentStr, new MyAppServerTaskCallback<QueryAllUserListTask.QueryParams, QueryAllUserListTask.BodyJO, QueryAllUserListTask.ResJO>() {
            @Override
            public void onSuccess(QueryAllUserListTask.QueryParams queryParams, QueryAllUserListTask.BodyJO bodyJO, QueryAllUserListTask.ResJO resJO) {
                // A null or empty result empties the list and shows a toast.
                if (resJO.result == null || resJO.result.size() <= 0) {
                    mDataQuickAdapter.clear();
                    ToastUtils.show(mActivity, "暂无可添加的人");
                    return;
                }
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(QueryAllUserListTask.QueryParams queryParams, QueryAllUserListTask.BodyJO bodyJO, QueryAllUserListTask.ResJO resJO) {
                ToastUtils.show(mActivity, "获取数据失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
    }

    void requestAddFriend(final ContactMemberInfo friendInfo) {
        // addFriend takes a list, so the one chosen member is wrapped in a one-element list.
        List<ContactMemberInfo> list = new ArrayList<>();
        list.add(friendInfo);
        // The loading dialog is dismissed in each of the three callbacks below, so it closes
        // however the request ends.
        final Dialog loadDialog=DialogUtil.getLoadDialog(mActivity,"添加中...");
        loadDialog.show();
        ContactWebService.getInstance().addFriend(true, list, new MyAppServerTaskCallback<AddFriendTask.QueryParams, AddFriendTask.BodyJO, AddFriendTask.ResJO>() {
            @Override
            public void onSuccess(AddFriendTask.QueryParams queryParams, AddFriendTask.BodyJO bodyJO, AddFriendTask.ResJO resJO) {
                loadDialog.dismiss();
                if (resJO.result != null) {
                    ToastUtils.show(mActivity, resJO.result.message);
                    // Only a state of exactly "true" counts as added. The item is then marked N,
                    // so convert hides its add button on the refresh; the server's message is
                    // shown either way.
                    if ("true".equals(resJO.result.state)) {
                        friendInfo.state = "N";
                        mDataQuickAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(AddFriendTask.QueryParams queryParams, AddFriendTask.BodyJO bodyJO, AddFriendTask.ResJO resJO) {
                loadDialog.dismiss();
                if (resJO.result != null) {
                    ToastUtils.show(mActivity, resJO.result.message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * replaceAll swaps in the new results as a whole, so a new search never appends to the rows of
     * an earlier one.
     */
    void notifyData(List<ContactMemberInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.contacts_text)
    void tolianxiren() {

    }
}
