/*
 * Lists requests to join groups and lets the user agree to or reject pending ones. `init` builds
 * the list adapter, then a `ViewTipModule` over the main and data layouts, then loads the list.
 * Load results go through `ViewTipModule`'s success or fail state, and `notifyData` puts them into
 * the adapter. Each pending row's buttons call `requestDisposApply`, which changes that item's
 * state in place after the server accepts it, so the row redraws without reloading the list.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.VerifyMessageInfo;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewTipModule;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.CreateApplyListTask;
import com.belravel.parenteducation.webapi.task.DisposeApplyTask;

import java.util.List;

/**
 * 验证消息
 */
public class VerifyMessageActivity extends BaseActivity {
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**
     * Holds the loaded items. `requestDisposApply` edits these same objects, so a redraw reflects
     * the new state.
     */
    QuickAdapter<VerifyMessageInfo> mDataQuickAdapter;

    /**
     * Must exist before `requestData` runs, since all of that method's callbacks use it; `init`
     * creates it first.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_message);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("验证消息");
        init();
    }

    void init(){
        initDataAdapter();
        // The module's `getData` callback calls `requestData`, so any reload it triggers uses the
        // same request as the first load.
        mViewTipModule = new ViewTipModule(mActivity,mMainLayout,mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<VerifyMessageInfo>(mActivity,R.layout.item_verify_message) {

                @Override
                protected void convert(BaseAdapterHelper helper, final VerifyMessageInfo item) {
                    helper.setText(R.id.title_text,item.groupName);
                    helper.setText(R.id.content_text,item.name+"申请加入该群");
                    helper.setText(R.id.remark_text,item.remark);
                    // The state decides the row: "0" shows "已拒绝", "2" shows "已同意", and "1" is
                    // still open.
                    switch (item.state){
                        case "0":
                            helper.setVisible(R.id.operate_layout,false);
                            helper.setVisible(R.id.result_layout,true);
                            helper.setText(R.id.result_text,"已拒绝");
                            break;
                        case "2":
                            helper.setVisible(R.id.operate_layout,false);
                            helper.setVisible(R.id.result_layout,true);
                            helper.setText(R.id.result_text,"已同意");
                            break;
                        case "1":
                            // Only `option` "0" shows the agree and reject buttons; any other
                            // value shows "等待审核" with no buttons.
                            if("0".equals(item.option)){
                                helper.setVisible(R.id.operate_layout,true);
                                helper.setVisible(R.id.result_layout,false);
                                // Listeners are set on every bind because recycled rows must
                                // capture the item now shown, not an earlier one.
                                helper.setOnClickListener(R.id.agree_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // "2" and "0" are the same codes the row displays, so
                                        // setting item.state to match redraws the row as agreed or
                                        // rejected once the server processed it.
                                        requestDisposApply(item,"2");
                                    }
                                });
                                helper.setOnClickListener(R.id.reject_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Uses the "0" state, shown as "已拒绝" once accepted.
                                        requestDisposApply(item,"0");
                                    }
                                });
                            }else{
                                helper.setVisible(R.id.operate_layout,false);
                                helper.setVisible(R.id.result_layout,true);
                                helper.setText(R.id.result_text,"等待审核");
                            }
                            break;
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    /**
     * Sends the item's id. On success the item takes the state and its row is redrawn; a failure
     * leaves the row open and says so.
     */
    void requestDisposApply(final VerifyMessageInfo item,final String state){
        ContactWebService.getInstance().disposeApplyTask(true,item.id, state, new MyAppServerTaskCallback<DisposeApplyTask.QueryParams, DisposeApplyTask.BodyJO, DisposeApplyTask.ResJO>() {
            @Override
            public void onSuccess(DisposeApplyTask.QueryParams params, DisposeApplyTask.BodyJO body, DisposeApplyTask.ResJO object) {
                ToastUtils.show(mActivity,"处理成功");
                // The state changes only after success, so a failed request keeps the buttons
                // visible for another try.
                item.state = state;
                mDataQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(DisposeApplyTask.QueryParams params, DisposeApplyTask.BodyJO body, DisposeApplyTask.ResJO object) {
                ToastUtils.show(mActivity,"处理失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity,"处理失败");
            }
        });
    }

    /**
     * Requests the list, passing the fixed argument 1. Success switches to the data view before
     * filling the adapter; failure and error switch to the fail state.
     */
    void requestData(){
        ContactWebService.getInstance().queryApplyList(true, 1, new MyAppServerTaskCallback<CreateApplyListTask.QueryParams, CreateApplyListTask.BodyJO, CreateApplyListTask.ResJO>() {
            @Override
            public void onSuccess(CreateApplyListTask.QueryParams params, CreateApplyListTask.BodyJO body, CreateApplyListTask.ResJO object) {
                mViewTipModule.showSuccessState();
                notifyData(object.result);
            }

            @Override
            public void onFailure(CreateApplyListTask.QueryParams params, CreateApplyListTask.BodyJO body, CreateApplyListTask.ResJO object) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * The whole list is replaced, so items edited by `requestDisposApply` are dropped in favour of
     * what the server returns.
     */
    void notifyData(List<VerifyMessageInfo> verifyMessageInfos){
        mDataQuickAdapter.replaceAll(verifyMessageInfos);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
