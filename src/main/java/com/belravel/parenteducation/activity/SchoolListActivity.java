/*
 * Shows a paged list of schools that the user can search, refresh, and subscribe to or unsubscribe
 * from. Each load goes through requestData or toSchoolSearch, which set mPageIndex before calling
 * the web service. Their success callbacks hand the rows to notifyData, which replaces the list
 * when the index is 1 and appends otherwise. Pulling down reloads page 1, pulling up asks for the
 * next page, and a failed load steps mPageIndex back by one. The subscribe and cancel buttons on
 * each row reload page 1 once the server answers, and ViewTipModule shows the data layout or a
 * failure state.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.SchoolListInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.sys.AppConstans;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewTipModule;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.MySybscriptionWebService;
import com.belravel.parenteducation.webapi.task.SchoolCancelTask;
import com.belravel.parenteducation.webapi.task.SchoolListTask;
import com.belravel.parenteducation.webapi.task.SchoolTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class SchoolListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {


    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.group_number_input)
    EditText schoolsearch;
    ViewTipModule mViewTipModule;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    QuickAdapter<SchoolListInfo> mDataQuickAdapter;
    /**
     * Holds the last page asked for; 1 makes notifyData replace the rows and anything else
     * appends. A failed load decrements it, so if page 3 fails the index drops to 2 and the next
     * bottom pull asks for page 3 again.
     */
    int mPageIndex;
    Button btn;
    String schId;
    SchoolListInfo search;

    private Handler mHandler = new Handler() {
        public void handleMessage(SchoolListInfo info) {

            switch (info.subCount){
                case "0":btn.setText("订阅学校");
                    btn.setBackgroundResource(R.drawable.ic_baoming);
                    dingyue(info.id);
                    break;
                case "1":btn.setText("取消订阅");
                    btn.setBackgroundResource(R.drawable.ic_guanzhu);
                    quxiaodingyue(info.id);
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        // Binding must come before init, which uses the bound refresh layout, main layout and data
        // layout.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("学校列表");
        init();
        btn=(Button)findViewById(R.id.btn_school_subscription);



        schoolsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so each typed character sends a new search request,
                // while clearing the box goes back to page 1 of the full list.
                if (s.length()==0){
                    requestData(1);
                }else {
                    toSchoolSearch();
                }
            }
        });
    }


    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        schId=getIntent().getStringExtra("schId");

        initDataAdapter();

        // The retry callback of ViewTipModule reloads page 1 of the full list, even while the
        // search box holds text.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {

                requestData(1);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, or the search while the box holds text.
        // Because mPageIndex becomes 1, notifyData replaces the rows rather than appending them.
        if (schoolsearch.length() == 0) {
            requestData(1);
        } else {
            toSchoolSearch();
        }
    }

    void initDataAdapter() {
        // The adapter is built only once, so later calls just reattach it and replace the item
        // click listener.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<SchoolListInfo>(mActivity, R.layout.item_school_list) {
                @Override
                protected void convert(BaseAdapterHelper helper, SchoolListInfo item) {
                    helper.setText(R.id.school_name_text, item.name);
                    helper.setText(R.id.phone_text, item.phone);

                    // Only subCount values "0" and "1" set the button; any other value leaves its
                    // text, background and click listener as they were.
                    switch (item.subCount){

                        case "0":
                            helper.setText(R.id.btn_school_subscription, "订阅学校");
                            helper.setBackgroundRes(R.id.btn_school_subscription,R.drawable.ic_baoming);
                            helper.setOnClickListener(R.id.btn_school_subscription, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The list is reloaded once the server has answered.
                                    dingyue(item.id);
                                }
                            });
                            break;
                        case "1":
                            helper.setText(R.id.btn_school_subscription, "取消订阅");
                            helper.setBackgroundRes(R.id.btn_school_subscription,R.drawable.ic_guanzhu);
                            helper.setOnClickListener(R.id.btn_school_subscription, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    quxiaodingyue(item.id);
                                }
                            });
                            break;
                    }

                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SchoolListInfo info = mDataQuickAdapter.getItem(position);
                // The row's subCount and id are passed on, so the details screen starts from the
                // subscription state the list showed.
                ActivityNav.startSchoolDetails(mActivity, info.subCount,info.id);
            }
        });
    }

    void requestData(int pageIndex) {
        // The index is set before the request so that notifyData, run from onSuccess, knows
        // whether to replace or append. onFailure and onError undo it by one, so a failed reload
        // of page 1 leaves 0, and the next bottom pull asks for page 1 again, which replaces the
        // rows.
        mPageIndex = pageIndex;

        MySybscriptionWebService.getInstance().toSchoolAll(true, pageIndex, new MyAppServerTaskCallback<SchoolTask.QueryParams, SchoolTask.BodyJO, SchoolTask.ResJO>() {
            @Override
            public void onSuccess(SchoolTask.QueryParams queryParams, SchoolTask.BodyJO bodyJO, SchoolTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                hideRefreshBtn();
                notifyData(resJO.result);

            }

            @Override
            public void onFailure(SchoolTask.QueryParams queryParams, SchoolTask.BodyJO bodyJO, SchoolTask.ResJO resJO) {
                mPageIndex--;
                hideRefreshBtn();
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mPageIndex--;
                hideRefreshBtn();
                mViewTipModule.showFailState();
            }
        });
    }


    /**
     * Always asks for page 1 of results, with only the name set. mPageIndex is set to 1, so
     * notifyData replaces the rows with the results.
     */
    void toSchoolSearch(){
        mPageIndex = 1;
        // A fresh SchoolListInfo is built for each search and carries only the typed text. Because
        // a bottom pull afterwards goes through requestData, it appends page 2 of the full list,
        // not of the search.
        search=new SchoolListInfo();
        search.name=schoolsearch.getText().toString();
        MySybscriptionWebService.getInstance().toSchoolSearch(true, 1,search, new MyAppServerTaskCallback<SchoolTask.QueryParams, SchoolTask.BodyJO, SchoolTask.ResJO>() {
            @Override
            public void onSuccess(SchoolTask.QueryParams queryParams, SchoolTask.BodyJO bodyJO, SchoolTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                hideRefreshBtn();
                notifyData(resJO.result);

            }

            @Override
            public void onFailure(SchoolTask.QueryParams queryParams, SchoolTask.BodyJO bodyJO, SchoolTask.ResJO resJO) {
                // A failed search leaves mPageIndex at 0, so a following bottom pull asks for page
                // 1 and replaces the rows.
                mPageIndex--;
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mPageIndex--;
                mViewTipModule.showFailState();
            }
        });

    }

    /**
     * Subscribes to the school with the given id, reports the outcome in a toast and reloads the
     * list once the server has answered.
     */
    void dingyue(String schId) {
        MySybscriptionWebService.getInstance().toSchoolList(true, schId, new MyAppServerTaskCallback<SchoolListTask.QueryParams, SchoolListTask.BodyJO, SchoolListTask.ResJO>() {
            @Override
            public void onSuccess(SchoolListTask.QueryParams queryParams, SchoolListTask.BodyJO bodyJO, SchoolListTask.ResJO resJO) {
                ToastUtils.show(mActivity, "订阅成功");
                requestData(1);

            }

            @Override
            public void onFailure(SchoolListTask.QueryParams queryParams, SchoolListTask.BodyJO bodyJO, SchoolListTask.ResJO resJO) {
                // A rejected request still reloads page 1, so each row's button is redrawn from
                // the subCount the server now returns.
                ToastUtils.show(mActivity, "订阅失败，请稍后再试!");
                requestData(1);
            }

            @Override
            public void onError(Throwable throwable) {
                // A thrown error only shows the toast and does not reload the list, unlike the
                // success and failure paths.
                ToastUtils.show(mActivity, "订阅失败，请稍候再试!");
            }
        });
    }
    /**
     * Cancels the subscription for the given id, reports the outcome in a toast and reloads the
     * list once the server has answered.
     */
    void quxiaodingyue(String schId) {
        MySybscriptionWebService.getInstance().tocancelSchool(true, schId, new MyAppServerTaskCallback<SchoolCancelTask.QueryParams, SchoolCancelTask.BodyJO, SchoolCancelTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCancelTask.QueryParams queryParams, SchoolCancelTask.BodyJO bodyJO, SchoolCancelTask.ResJO resJO) {
                ToastUtils.show(mActivity, "取消成功");
                requestData(1);
            }

            @Override
            public void onFailure(SchoolCancelTask.QueryParams queryParams, SchoolCancelTask.BodyJO bodyJO, SchoolCancelTask.ResJO resJO) {
                // This follows the same rule as the subscribe call: failure reloads page 1.
                ToastUtils.show(mActivity, "取消失败，请稍候再试");
                requestData(1);
            }

            @Override
            public void onError(Throwable throwable) {
                // A thrown error does not reload the list here either.
                ToastUtils.show(mActivity, "取消失败，请稍候再试");
            }
        });
    }



    void notifyData(List<SchoolListInfo> resultList) {
        // For example, page 1 with 10 rows replaces whatever was shown, and a following page 2
        // with 10 rows is appended, giving 20. Both branches notify the adapter so the ListView
        // redraws.
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // TOP restarts at page 1, and BOTTOM moves to the next page; requestData then sets
        // mPageIndex to that same value again. Any other direction requests nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The spinner stops only after AppConstans.REFRESH_HIDE_DELAYMILLIS. runOnUiThread makes
        // sure setRefreshing runs on the UI thread, whichever thread's Looper the new Handler
        // posts to.
        new Handler().postDelayed(new Runnable() {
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
