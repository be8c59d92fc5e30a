/*
 * Shows a paged list of records from ApplyService, each row with a product name, a student name, a
 * time and an image, along with pull-to-refresh and a tip module for failed loads. init runs once
 * the activity exists. It wires the refresh listener and the adapter, creates the ViewTipModule
 * whose retry hook reloads page 1, and then fetches page 1. Success switches the tip module to its
 * success state and fills the list. A top pull reloads page 1 and a bottom pull requests the next
 * page.
 */
package com.belravel.parenteducation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.BuyRecordInfo;
import com.belravel.parenteducation.sys.AppConstans;
import com.belravel.parenteducation.util.ImageLoaderHelper;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewTipModule;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ApplyService;
import com.belravel.parenteducation.webapi.task.RecordAlreadyTwoTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class RecordAlreadyFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Created in init before the first request, because the success and failure callbacks call
     * into it.
     */
    ViewTipModule mViewTipModule;

    QuickAdapter<BuyRecordInfo> mDataQuickAdapter;
    /**
     * The 1-based page last requested; onRefresh advances it for bottom pulls and the failure
     * handlers step it back.
     */
    int mPageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_buy_record, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();

        // The module receives the main and data layouts plus a callback; that callback reloads
        // page 1, so a retry restarts paging.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });

        // The first load runs here, once per onActivityCreated, after mViewTipModule exists.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<BuyRecordInfo>(mActivity, R.layout.item_record_already) {
                @Override
                protected void convert(BaseAdapterHelper helper, BuyRecordInfo item) {
                    helper.setText(R.id.title_text, item.proName);
                    helper.setText(R.id.object_text, item.stuName);
                    helper.setText(R.id.buyrecordTime_text, item.expTime);
                    ImageView imageView = helper.getView(R.id.img_buy_record);
                    // A blank image URL shows ic_default, which also overwrites whatever a
                    // recycled row still displayed.
                    if (MyTextUtils.isNotBlank(item.proImage)) {
                        ImageLoaderHelper.displayImage(item.proImage, imageView);
                    } else {
                        imageView.setImageResource(R.drawable.ic_default);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    void requestData(int pageIndex) {
        // Stored for onRefresh and the failure handlers. The service receives pageIndex directly.
        mPageIndex = pageIndex;
        ApplyService.getInstance().yigoumaitwo(true, pageIndex, new MyAppServerTaskCallback<RecordAlreadyTwoTask.QueryParams, RecordAlreadyTwoTask.BodyJO, RecordAlreadyTwoTask.ResJO>() {
            @Override
            public void onSuccess(RecordAlreadyTwoTask.QueryParams queryParams, RecordAlreadyTwoTask.BodyJO bodyJO, RecordAlreadyTwoTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // The success path hides the spinner after a delay, while both failure paths stop
                // it at once.
                hideRefreshBtn();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(RecordAlreadyTwoTask.QueryParams queryParams, RecordAlreadyTwoTask.BodyJO bodyJO, RecordAlreadyTwoTask.ResJO resJO) {
                // Shows the retry tip. onError shows a toast instead and leaves the tip state
                // unchanged; both step the index back and stop the spinner.
                mPageIndex--;
                mViewTipModule.showFailState();
                mSwipyrefreshlayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable) {
                mPageIndex--;
                mSwipyrefreshlayout.setRefreshing(false);
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
    }

    /**
     * Replaces the whole list on every response, whatever page was asked for, so after a bottom
     * pull only that page's items are shown.
     */
    void notifyData(List<BuyRecordInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        // A top pull restarts at page 1. A bottom pull adds one, for example going from 1 to 2,
        // and requestData stores that value again.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(1);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * This is the delayed hide used by the success path. new Handler() binds to the calling
     * thread's looper, and runOnUiThread keeps setRefreshing on the UI thread.
     */
    void hideRefreshBtn() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }
}
