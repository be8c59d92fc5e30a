/*
 * Shows a list of exams for one child, with a slide-in side menu of the parent's children. On
 * creation it queries the children, stores the first child's id in studentid, loads that child's
 * exams through requestExam and fills the menu adapter. Picking a child in the menu replaces
 * studentid, closes the menu and reloads the exams. Tapping an exam row, or its file area, opens
 * the exam's file through ActivityNav.startFilePreview, or shows a toast when the exam has no file
 * path.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ExamInfo;
import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.BaseAppServerUrl;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ApplyService;
import com.belravel.parenteducation.webapi.service.ScoreWebService;
import com.belravel.parenteducation.webapi.task.QueryChildrenTask;
import com.belravel.parenteducation.webapi.task.QueryScoreStudentListTask;

import java.util.List;

public class ExamListActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView dataListView;
    @Bind(R.id.data_list_view_files)
    ListView dataListViewFiles;
    /**
     * Child whose exams are listed. It is set from the first child returned by requestDetai or
     * from a menu tap, and read by requestExam; it is null until one of those has run.
     */
    String studentid;


    /**
     * Mask shown and hidden together with the menu layout by inMenu and outMenu.
     */
    @Bind(R.id.mask_view)
    View mMaskView;
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;
    /**
     * Menu adapter over MyChildInfo rows in dataListView; mDataQuickAdapter feeds ExamInfo rows to
     * dataListViewFiles.
     */
    QuickAdapter<MyChildInfo> mChildColumnAdapter;
    QuickAdapter<ExamInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考试列表");
        init();
    }

    /**
     * A non-blank "title" extra replaces the default header title set in onCreate; a missing or
     * blank one keeps the default.
     */
    void init() {
        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }
        requestDetai();
        initDataFilesAdapter();
        initChildAdapter();

    }



    /**
     * The menu adapter is built only on the first call, so later calls reuse it and keep its rows;
     * the list's adapter and click listener are reassigned on every call.
     */
    void initChildAdapter() {
        if (mChildColumnAdapter == null) {
            mChildColumnAdapter = new QuickAdapter<MyChildInfo>(mActivity, R.layout.item_checkon_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, MyChildInfo item) {
                    helper.setText(R.id.second_menu_tv, item.stuName);
                    helper.setText(R.id.second_school_tv,item.schName);
                }
            };
        }
        dataListView.setAdapter(mChildColumnAdapter);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A menu tap switches the current child: it stores the tapped child's id, hides
                // the menu and reloads the exam list for that child.
                MyChildInfo item = mChildColumnAdapter.getItem(position);
                studentid=item.stuId;
                outMenu();
                requestExam();
            }
        });
    }
    void initDataFilesAdapter() {
        if (mDataQuickAdapter == null) {
            // Each exam row shows name and examTime, and its look_file_layout area opens the same
            // file preview as tapping the row itself.
            mDataQuickAdapter = new QuickAdapter<ExamInfo>(mActivity, R.layout.exam_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final ExamInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.time_text, item.examTime);
                    helper.setOnClickListener(R.id.look_file_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null path means the exam has no file, so a toast is shown instead
                            // of opening a preview.
                            if(item.path==null) {
                                ToastUtils.show(mActivity, "您的孩子暂时没有文件！");
                                return;
                            }
                            // Every "/WEB-INF" in the path is removed before the path is appended
                            // to the score server base URL; for example "/WEB-INF/upload/a.pdf"
                            // becomes base + "/upload/a.pdf".
                            ActivityNav.startFilePreview(mActivity, BaseAppServerUrl.getScoreAppServerUrl()+item.path.replace("/WEB-INF",""));

                        }
                    });

                }
            };
        }
        dataListViewFiles.setAdapter(mDataQuickAdapter);
        // Uses the same null check and URL building as the look_file_layout listener, applied when
        // the rest of the row is tapped.
        dataListViewFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExamInfo examInfo = mDataQuickAdapter.getItem(position);
                String path = examInfo.path;
                if(path==null) {
                    ToastUtils.show(mActivity, "您的孩子暂时没有文件！");
                    return;
                }
                ActivityNav.startFilePreview(mActivity, BaseAppServerUrl.getScoreAppServerUrl()+path.replace("/WEB-INF",""));

            }
        });
    }



    /**
     * Queries the children with the "attendance" argument. A non-empty result selects the first
     * child, loads that child's exams and fills the menu; a null or empty list, a failure or an
     * error leaves both lists unchanged.
     */
    void requestDetai() {
                    ApplyService.getInstance().queryChildrenByProduct(true,"attendance",
                            new MyAppServerTaskCallback<QueryChildrenTask.QueryParams, QueryChildrenTask.BodyJO, QueryChildrenTask.ResJO>() {
                                @Override
                                public void onSuccess(QueryChildrenTask.QueryParams queryParams, QueryChildrenTask.BodyJO bodyJO, QueryChildrenTask.ResJO resJO) {
                                    if(resJO.result!=null&&resJO.result.size()>0) {
                                        // The first child becomes the default selection, so the
                                        // exam list fills without the menu being opened.
                                        studentid=resJO.result.get(0).stuId;
                                        requestExam();
                                        notifyDataChild(resJO.result);
                                    }
                                }

                                @Override
                                public void onFailure(QueryChildrenTask.QueryParams queryParams, QueryChildrenTask.BodyJO bodyJO, QueryChildrenTask.ResJO resJO) {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });


    }

    void requestExam(){
        // Passes the current studentid and the "getfilesbystudentid" action. On failure or error
        // only a toast is shown, and the exams already displayed stay in the list.
        ScoreWebService.getInstance().queryScoreStudentList(true,studentid,"getfilesbystudentid",
                        new MyAppServerTaskCallback<QueryScoreStudentListTask.QueryParams, QueryScoreStudentListTask.BodyJO, QueryScoreStudentListTask.ResJO>() {
                            @Override
                            public void onSuccess(QueryScoreStudentListTask.QueryParams queryParams,
                                                  QueryScoreStudentListTask.BodyJO bodyJO, QueryScoreStudentListTask.ResJO resJO) {
                                notifyData(resJO.result);
                            }
                            @Override
                            public void onFailure(QueryScoreStudentListTask.QueryParams queryParams,
                                                  QueryScoreStudentListTask.BodyJO bodyJO, QueryScoreStudentListTask.ResJO resJO) {
                                ToastUtils.show(mActivity, "获取数据失败");
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtils.show(mActivity, "获取数据失败");
                            }
                        });
    }

    /**
     * Replaces all menu rows with the new child list, discarding the previous rows.
     */
    void notifyDataChild(List<MyChildInfo> resultList) {
        mChildColumnAdapter.replaceAll(resultList);
        mChildColumnAdapter.notifyDataSetChanged();
    }
    void notifyData(List<ExamInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter .notifyDataSetChanged();
    }
    //打开侧拉菜单
    @OnClick(R.id.header_right_btn)
    void toChild() {
        // The menu's visibility is the toggle state: when it is visible the menu closes, and when
        // it is gone or invisible it opens.
        if (mMenuLayout.getVisibility() == LinearLayout.VISIBLE) {
            outMenu();
        } else {
            inMenu();
        }
    }

    //侧拉菜单滑入
    void inMenu() {
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        // Menu and mask become visible before the animation starts, so the slide-in plays on a
        // shown view and the mask appears at the same moment.
        ViewUtils.visible(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(in);
    }

    //侧拉菜单滑出
    void outMenu() {
        Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        // Menu and mask are hidden together, so toChild's visibility check treats the menu as
        // closed right away.
        ViewUtils.gone(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(out);
    }

}
