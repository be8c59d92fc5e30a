/*
 * Shows today's attendance counts for one child and lets the user switch between children.
 * onCreate binds the views and calls init, which fixes today's date, asks ApplyService for the
 * children linked to the "sms" product and prepares the list adapter for the slide-in child menu.
 * When children come back, the first one's school and student ids go into the shared search
 * object. requestData then fetches that child's attendance record through CheckonService and
 * showView fills the twelve count views. Picking another child in the menu rewrites search and
 * fetches again. With no children, the data area and the header button are hidden and the layouts
 * from the no-data case are shown instead.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.CheckonInfo;
import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ApplyService;
import com.belravel.parenteducation.webapi.service.CheckonService;
import com.belravel.parenteducation.webapi.task.CheckonTask;
import com.belravel.parenteducation.webapi.task.QueryChildrenTask;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Description : 考勤
 */
public class CheckonListActivity extends BaseActivity {
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @Bind(R.id.mask_view)
    View mMaskView;

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<MyChildInfo> mChildColumnAdapter;

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.header_right_btn)
    ImageView headerRightBtn;
    @Bind(R.id.tv_am_daoxiao_one1)
    TextView tvAmDaoxiaoOne1;
    @Bind(R.id.tv_am_daoxiao_two1)
    TextView tvAmDaoxiaoTwo1;
    @Bind(R.id.linearLayout_school)
    LinearLayout linearLayoutSchool;
    @Bind(R.id.tv_am_lixiao_one2)
    TextView tvAmLixiaoOne2;
    @Bind(R.id.tv_am_lixiao_two2)
    TextView tvAmLixiaoTwo2;
    @Bind(R.id.tv_pm_daoxiao_one3)
    TextView tvPmDaoxiaoOne3;
    @Bind(R.id.tv_pm_daoxiao_two3)
    TextView tvPmDaoxiaoTwo3;
    @Bind(R.id.tv_pm_lixiao_one4)
    TextView tvPmLixiaoOne4;
    @Bind(R.id.tv_pm_lixiao_two4)
    TextView tvPmLixiaoTwo4;
    @Bind(R.id.tv_night_daoxiao_one5)
    TextView tvNightDaoxiaoOne5;
    @Bind(R.id.tv_night_daoxiao_two5)
    TextView tvNightDaoxiaoTwo5;
    @Bind(R.id.tv_night_lixiao_one6)
    TextView tvNightLixiaoOne6;
    @Bind(R.id.tv_night_lixiao_two6)
    TextView tvNightLixiaoTwo6;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.mask_layout)
    View mMaskLayout;
    @Bind(R.id.real_data_layout)
    LinearLayout mRealDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    /**
     * Set once in init as yyyy-MM-dd and passed as both the start and the end date, so each query
     * covers one day only. It is not refreshed, so a screen left open past midnight still asks for
     * the day it was opened.
     */
    String toDay;

    /**
     * Shared state: requestDetai and the menu click handler write schId and stuId into it, and
     * requestData and toLateRanking read it. Only those two ids are set by this class.
     */
    MyChildInfo search = new MyChildInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkon_list);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("考勤");

        init();
    }

    void init() {
        toDay = DateTime.now().toString("yyyy-MM-dd");
        // Its success callback calls notifyData, which needs the adapter that initChildAdapter
        // creates below.
        requestDetai();
        initChildAdapter();
    }

    @OnClick(R.id.to_buy_btn)
    void toBuyVip() {
        ActivityNav.startBuyVip(mActivity, null);
    }

    void initChildAdapter() {
        if (mChildColumnAdapter == null) {
            // Built only on the first call, so a second call reuses the same adapter. Each row
            // shows the child's stuName and schName.
            mChildColumnAdapter = new QuickAdapter<MyChildInfo>(mActivity, R.layout.item_checkon_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, MyChildInfo item) {
                    helper.setText(R.id.second_menu_tv, item.stuName);
                    helper.setText(R.id.second_school_tv, item.schName);
                }
            };
        }
        mDataListView.setAdapter(mChildColumnAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tapped child's ids replace those in search before requestData runs, because
                // requestData reads search when it builds the query.
                MyChildInfo child = mChildColumnAdapter.getItem(position);
                search.schId = child.schId;
                search.stuId = child.stuId;
                outMenu();
                requestData();

            }
        });
    }
    void requestDetai()  {
        ApplyService.getInstance().queryChildrenByProduct(true, "sms", new MyAppServerTaskCallback<QueryChildrenTask.QueryParams, QueryChildrenTask.BodyJO, QueryChildrenTask.ResJO>() {
            @Override
            public void onSuccess(QueryChildrenTask.QueryParams queryParams, QueryChildrenTask.BodyJO bodyJO, QueryChildrenTask.ResJO resp) {
                // A null or empty result is treated as "no children". Otherwise the first child in
                // the list becomes the default selection.
                if (resp.result != null && resp.result.size() > 0) {
                    ViewUtils.visible(mRealDataLayout,headerRightBtn);
                    search.schId = resp.result.get(0).schId;
                    search.stuId = resp.result.get(0).stuId;
                    // search has to hold the first child's ids before this call, or the query
                    // would go out with whatever ids search held before.
                    requestData();
                    notifyData(resp.result);
                } else {
                    ViewUtils.invisible(mRealDataLayout,headerRightBtn);
                    // Besides hiding the real data area, this shows the main, data and mask
                    // layouts that hold the no-data content.
                    ViewUtils.visible(mMainLayout,mDataLayout, mMaskLayout);

                }
            }

            // Failures and errors change nothing, so the screen keeps whatever it showed before,
            // which is the layout defaults on first load.
            @Override
            public void onFailure(QueryChildrenTask.QueryParams queryParams, QueryChildrenTask.BodyJO bodyJO, QueryChildrenTask.ResJO resp) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    void requestData() {
        // Uses toDay as both bounds together with the ids in search. The true and 1 arguments are
        // passed through to the service unchanged.
        CheckonService.getInstance().doCheckon(true, 1, toDay, toDay, search, new MyAppServerTaskCallback<CheckonTask.QueryParams, CheckonTask.BodyJO, CheckonTask.ResJO>() {
            @Override
            public void onSuccess(CheckonTask.QueryParams queryParams, CheckonTask.BodyJO bodyJO, CheckonTask.ResJO resp) {
                // Only the first record is shown. An empty or null result leaves the count views
                // as they were.
                if (resp.result != null && resp.result.size() > 0) {
                    showView(resp.result.get(0));
                }
            }


            @Override
            public void onFailure(CheckonTask.QueryParams queryParams, CheckonTask.BodyJO bodyJO, CheckonTask.ResJO resp) {

            }


            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 数据显示
     */
    void showView(CheckonInfo checkonInfo) {
        // Each of the six count fields goes to its own view, and its partner view in every pair
        // gets the same theoryCount.
        tvAmDaoxiaoOne1.setText(checkonInfo.count1);
        tvAmDaoxiaoTwo1.setText(checkonInfo.theoryCount);
        tvAmLixiaoOne2.setText(checkonInfo.count2);
        tvAmLixiaoTwo2.setText(checkonInfo.theoryCount);
        tvPmDaoxiaoOne3.setText(checkonInfo.count3);
        tvPmDaoxiaoTwo3.setText(checkonInfo.theoryCount);
        tvPmLixiaoOne4.setText(checkonInfo.count4);
        tvPmLixiaoTwo4.setText(checkonInfo.theoryCount);
        tvNightDaoxiaoOne5.setText(checkonInfo.count5);
        tvNightDaoxiaoTwo5.setText(checkonInfo.theoryCount);
        tvNightLixiaoOne6.setText(checkonInfo.count6);
        tvNightLixiaoTwo6.setText(checkonInfo.theoryCount);

    }

    @OnClick(R.id.btn_late_ranking)
    void toLateRanking() {
        ActivityNav.startQueryGrade(mActivity, search);
    }

    @OnClick(R.id.header_right_btn)
    void toChild() {
        // Only VISIBLE counts as open. INVISIBLE or GONE both lead to inMenu, so the next tap
        // after outMenu opens the menu again.
        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            outMenu();
        } else {
            inMenu();
        }
    }

    void inMenu() {
        Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        // The menu and the mask are made visible before the slide-in starts, so the animation runs
        // on a view that is shown.
        ViewUtils.visible(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(operatingAnim);
    }

    void outMenu() {
        Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        // GONE takes the menu and the mask out of layout and touch handling, unlike the INVISIBLE
        // used for the no-children state.
        ViewUtils.gone(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(operatingAnim);
    }


    void notifyData(List<MyChildInfo> resultList) {
            // The list is replaced as a whole rather than appended to, so calling this again shows
            // only the latest children.
            mChildColumnAdapter.replaceAll(resultList);
        mChildColumnAdapter.notifyDataSetChanged();
    }
}
