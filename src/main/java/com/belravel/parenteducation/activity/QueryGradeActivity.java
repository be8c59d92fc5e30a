/*
 * Shows attendance counts for one child over a date range and pages through them with swipes. The
 * start and end buttons hold the range as text, both starting at today. requestData reads that
 * text, the page number and the child passed in the starting intent, then asks the attendance
 * service for a page. A successful answer replaces the list contents, while a failure rolls the
 * page number back. A new start date triggers no reload and takes effect only at the next request.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.CheckonInfo;
import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.sys.AppConstans;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.CheckonService;
import com.belravel.parenteducation.webapi.task.CheckonQueryGradeTask;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class QueryGradeActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    public static final String DATEPICKER_TAG = "datepicker";
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<CheckonInfo> mDataQuickAdapter;
    QuickAdapter<DateTime> mDateTimeQuickAdapter;
    @Bind(R.id.btn_start_time)
    Button mStartTime;
    @Bind(R.id.btn_end_time)
    Button mEndTime;
    @Bind(R.id.date_list_horizontallistview)
    HorizontalListView mDatehorizontallistview;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    MyChildInfo childInfo;
    /**
     * Set to 1 by init and on a top swipe, incremented on a bottom swipe and decremented when a
     * request fails.
     */
    int mPageIndex;
    /**
     * Copies of the button texts, taken at the start of each request.
     */
    String startTime, endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_person);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤");

        // Both ends of the range start as today, so the first load covers a single day.
        mStartTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        mEndTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        init();
    }
    void init() {
        // Both pickers open on the current day each time init builds them.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // month arrives zero-based and is shifted by one, so month index 0 shows as 1. Day
                // and month are not zero-padded, unlike the yyyy-MM-dd text set in onCreate.
                mStartTime.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                mEndTime.setText(year + "-" + (month + 1) + "-" + day);
                // choosing an end date re-runs the setup and reloads the data
                init();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // getSerializableExtra gives null when the extra is absent, and that value is then sent
        // with every request unchanged.
        childInfo = (MyChildInfo) getIntent().getSerializableExtra("myChildInfo");

        mSwipyrefreshlayout.setOnRefreshListener(this);
        mDataListView = (ListView) findViewById(R.id.data_list_view);
        initDataAdapter();

        // Each run of init, including the one after an end date is chosen, starts again from the
        // first page.
        mPageIndex = 1;
        requestData();
    }


    void initDataAdapter() {
        // The adapter is built only once. A re-run of init keeps the same adapter and its rows,
        // and only sets it and the click listener on the list again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_query) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    // Each row fills six text fields from the record's six count values, in order.
                    helper.setText(R.id.statistics_amdaoxiao, item.count1);
                    helper.setText(R.id.statistics_amlixiao, item.count2);
                    helper.setText(R.id.statistics_pmdaoxiao, item.count3);
                    helper.setText(R.id.statistics_pmlixiao, item.count4);
                    helper.setText(R.id.statistics_nightdaoxiao, item.count5);
                    helper.setText(R.id.statistics_nightlixiao, item.count6);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    void requestData() {
        startTime = mStartTime.getText().toString();
        endTime = mEndTime.getText().toString();
        // The request carries the current page index, so callers must set mPageIndex before
        // calling.
        CheckonService.getInstance().doCheckonGrade(true, mPageIndex, startTime, endTime, childInfo, new MyAppServerTaskCallback<CheckonQueryGradeTask.QueryParams, CheckonQueryGradeTask.BodyJO, CheckonQueryGradeTask.ResJO>() {
            @Override
            public void onSuccess(CheckonQueryGradeTask.QueryParams queryParams, CheckonQueryGradeTask.BodyJO bodyJO, CheckonQueryGradeTask.ResJO resJO) {
                // The spinner is hidden a second after success, at once on failure.
                hideRefreshBtn();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(CheckonQueryGradeTask.QueryParams queryParams, CheckonQueryGradeTask.BodyJO bodyJO, CheckonQueryGradeTask.ResJO resJO) {
                // Rolls back the page step taken before the request. A bottom swipe that raised 1
                // to 2 and then fails leaves 1, so the next bottom swipe asks for page 2 again. A
                // failed first load leaves 0.
                mPageIndex--;
                mSwipyrefreshlayout.setRefreshing(false);
                ToastUtils.show(mActivity, "获取数据失败");
            }

            @Override
            public void onError(Throwable error) {
                mPageIndex--;
                mSwipyrefreshlayout.setRefreshing(false);
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
    }

    void notifyData(List<CheckonInfo> result) {
        // replaceAll swaps in the new page in full, so a bottom swipe shows the next page in place
        // of the rows already shown rather than after them.
        mDataQuickAdapter.replaceAll(result);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top swipe reloads from page 1 and a bottom swipe moves to the next page; any other
        // direction leaves the page unchanged and sends nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData();
        }
    }
    void hideRefreshBtn() {
        // The Handler posts to the looper of the thread that calls this. runOnUiThread makes sure
        // the spinner is changed on the UI thread whichever thread that is.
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
    @OnClick(R.id.btn_start_time)
    void toDate() {
        // The picker is set up again before every show, and both pickers share the same fragment
        // tag.
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.btn_end_time)
    void toTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }
}
