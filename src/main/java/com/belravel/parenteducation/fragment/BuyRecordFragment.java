/*
 * Shows purchase records page by page in a ListView inside a SwipyRefreshLayout. A ViewTipModule
 * is told the success or fail state of each request, and its callback reloads page 1. init
 * registers this fragment as the refresh listener, builds the adapter and loads page 1. Pulling
 * from the top reloads page 1, and pulling from the bottom asks for the next page. mPageIndex is
 * the state shared by onRefresh and the request callbacks: requestData stores the page in it, and
 * a failure steps it back by one.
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
import com.belravel.parenteducation.util.ViewTipModule;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ApplyService;
import com.belravel.parenteducation.webapi.task.BuyRecordTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class BuyRecordFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    QuickAdapter<BuyRecordInfo> mDataQuickAdapter;
    /**
     * The request callbacks call this module, so it is created in init before the first request is
     * sent.
     */
    ViewTipModule mViewTipModule;

    /**
     * Holds the page last requested, starting at 1.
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
        // The module receives the main and data layouts. When it calls getData, the list starts
        // again from page 1.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });
        // Sent only after mViewTipModule exists, because every callback uses it.
        requestData(1);

    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<BuyRecordInfo>(mActivity, R.layout.item_buy_record) {
                @Override
                protected void convert(BaseAdapterHelper helper, BuyRecordInfo item) {
                    helper.setText(R.id.title_text, item.proName);
                    helper.setText(R.id.content_text, item.shopTime);
                    helper.setText(R.id.buyrecordTime_text, item.payTime);
                    // For example, a price of 25 shows as "￥25".
                    helper.setText(R.id.buyrecordPrice_text, "￥" + item.price);

                    ImageView imageView = helper.getView(R.id.img_buy_record);
                    // The else branch also keeps a reused row from showing the image of the row it
                    // last displayed.
                    if (MyTextUtils.isNotBlank(item.proImage)) {
                        ImageLoaderHelper.displayImage(item.proImage,imageView);
                    }else{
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
        // The page is stored before the call is sent, so onRefresh and the failure callbacks see
        // the page in flight.
        mPageIndex = pageIndex;
        ApplyService.getInstance().buyRecordList(
                true,
                pageIndex,
                new MyAppServerTaskCallback<BuyRecordTask.QueryParams, BuyRecordTask.BodyJO, BuyRecordTask.ResJO>() {

                    @Override
                    public void onSuccess(BuyRecordTask.QueryParams queryParams, BuyRecordTask.BodyJO bodyJO, BuyRecordTask.ResJO resJO) {
                        // On success the spinner is hidden only after a delay. The page's rows
                        // then replace the whole list rather than being added to it, so loading
                        // page 2 shows only page 2's rows.
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(BuyRecordTask.QueryParams queryParams, BuyRecordTask.BodyJO bodyJO, BuyRecordTask.ResJO resJO) {

                        // Stepping back makes the next bottom pull ask for the same page again.
                        // For example, a failed page 3 leaves mPageIndex at 2, and the next bottom
                        // pull requests 3 again. A failed page 1 leaves it at 0. On failure the
                        // spinner stops at once, with no delay.
                        mPageIndex--;
                        mViewTipModule.showFailState();
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        mPageIndex--;
                        mViewTipModule.showFailState();
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                }
        );

    }

    void notifyData(List<BuyRecordInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);

        mDataQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {

        Log.d("MainActivity", "Refresh triggered at "
                + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ?
                "top" : "bottom"));
        // A top pull starts over at page 1. A bottom pull increments first and requests the new
        // value, so a counter at 2 requests page 3.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(1);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }

    }

    /**
     * new Handler() uses the calling thread's looper. After AppConstans.REFRESH_HIDE_DELAYMILLIS
     * it stops the spinner through the activity's UI thread, so mActivity must still be set when
     * the delay ends.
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
