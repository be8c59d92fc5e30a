/*
 * Looks up groups by number and lets the user apply to join one of them. onCreate binds the views,
 * then initDataAdapter attaches the QuickAdapter, so the list has an adapter before any search can
 * finish. requestData reads the input and queries ContactWebService; on success it either clears
 * the list or passes the result to notifyData. Each row's apply button calls requestApply with
 * that row's QunInfo, which wraps the join request in a loading dialog and shows the server's
 * message.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.QunInfo;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.ApplyAddQunTask;
import com.belravel.parenteducation.webapi.task.QueryQunListTask;

import java.util.List;

/**
 * 查找群：按群号查询群，申请加入
 */
public class SearchGroupActivity extends BaseActivity {
    @Bind(R.id.group_number_input)
    EditText groupNumberInput;
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**
     * Built once by initDataAdapter and then reused; the search callback and notifyData both
     * dereference it, so it must exist before a search returns.
     */
    QuickAdapter<QunInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        // Binding must come after setContentView so the ids resolve, and before initDataAdapter,
        // which dereferences mDataListView.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("查找群");
        initDataAdapter();
    }

    void initDataAdapter() {
        // The null check keeps a single adapter across repeated calls, while the list view is
        // pointed at it every time.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.item_search_group) {
                // Rows are recycled, so convert sets the text and the click listener again on
                // every bind. The final item ties each apply button to the group the row shows
                // now, not to the group it showed before.
                @Override
                protected void convert(BaseAdapterHelper helper, final QunInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.content_text, item.groupNumber);
                    helper.setOnClickListener(R.id.apply_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestApply(item);
                        }
                    });
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    @OnClick(R.id.search_btn)
    void requestData() {
        String groupNumber = groupNumberInput.getText().toString();
        // A blank number stops here with a prompt, and no request is sent.
        if (MyTextUtils.isBlank(groupNumber)) {
            ToastUtils.show(mActivity, "请输入群号码");
            return;
        }
        ContactWebService.getInstance().queryQunList(true, groupNumber, new MyAppServerTaskCallback<QueryQunListTask.QueryParams, QueryQunListTask.BodyJO, QueryQunListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunListTask.QueryParams queryParams, QueryQunListTask.BodyJO bodyJO, QueryQunListTask.ResJO resJO) {
                // A null or empty result also clears rows left from an earlier search, so old
                // groups don't stay under the not-found message.
                if (resJO.result == null || resJO.result.size() <= 0) {
                    ToastUtils.show(mActivity, "没有找到该群");
                    mDataQuickAdapter.clear();
                    return;
                }
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(QueryQunListTask.QueryParams queryParams, QueryQunListTask.BodyJO bodyJO, QueryQunListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void requestApply(QunInfo qunInfo) {
        // The dialog is final so the callbacks can reach it. onSuccess, onFailure and onError each
        // dismiss it, so it closes on every way the request can end.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "申请中...");
        loadDialog.show();
        ContactWebService.getInstance().applyAddQun(true, qunInfo.id, new MyAppServerTaskCallback<ApplyAddQunTask.QueryParams, ApplyAddQunTask.BodyJO, ApplyAddQunTask.ResJO>() {
            @Override
            public void onSuccess(ApplyAddQunTask.QueryParams queryParams, ApplyAddQunTask.BodyJO bodyJO, ApplyAddQunTask.ResJO resJO) {
                loadDialog.dismiss();
                // A toast appears only when the response carries a result; otherwise the dialog
                // just closes.
                if (resJO.result != null) {
                    ToastUtils.show(mActivity, resJO.result.message);
                }
            }

            @Override
            public void onFailure(ApplyAddQunTask.QueryParams queryParams, ApplyAddQunTask.BodyJO bodyJO, ApplyAddQunTask.ResJO resJO) {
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

    void notifyData(List<QunInfo> resultList) {
        // replaceAll swaps out the whole row set, so a new search never mixes its results with the
        // previous one.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
