/*
 * Lists score files fetched from the score service and opens one in a preview when its row is
 * tapped. init resets the grade and class choice, gives each of the four lists its QuickAdapter
 * and click handler, then sends the request; the response replaces the file list's rows through
 * notifyData. Picking a grade stores its id and clears the class id, and picking a class stores
 * only its id.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ScoreFileInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.BaseAppServerUrl;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ScoreWebService;
import com.belravel.parenteducation.webapi.task.ScoreFileListTask;

import java.util.List;

public class ScoreFileListActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mGradeListView;
    @Bind(R.id.data_list_view1)
    ListView mClassListView;
    @Bind(R.id.data_list_view2)
    ListView mStudentListView;
    @Bind(R.id.mask_view)
    View mMaskView;
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @Bind(R.id.file_list_view)
    ListView dataListView;
    /**
     * Current grade and class choice, null when none is chosen; choosing a grade resets the class
     * to null.
     */
    String gradeId,clazzId;
    QuickAdapter<ScoreFileInfo> mGradeAdapter;
    QuickAdapter<ScoreFileInfo> mClassAdapter;
    QuickAdapter<ScoreFileInfo> mStudentAdapter;
    /**
     * Adapter of the file list itself; the other three feed the grade, class and student menus.
     */
    QuickAdapter<ScoreFileInfo> mDataQuickAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_file_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("文件列表");
        init();
    }
    void init(){
        // Both ids start out unset each time init runs, before any menu is touched.
        gradeId = null;
        clazzId = null;
        initGradeAdapter();
        initClassAdapter();
        initStudentAdapter();
        // Every adapter exists before requestData, whose callbacks write into mDataQuickAdapter.
        initDataAdapter();
        requestData();
    }
    void initDataAdapter(){
        // Created only once, so a repeated init keeps the adapter and its rows and just attaches
        // it to the list again.
        if(mDataQuickAdapter==null){
            mDataQuickAdapter = new QuickAdapter<ScoreFileInfo>(mActivity,R.layout.score_file_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.time_text, item.uploadTime);
                }
            };
        }
        dataListView.setAdapter(mDataQuickAdapter);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ScoreFileInfo obj= mDataQuickAdapter.getItem(position);
                String path = obj.path;
                // The preview URL is the score server base followed by the file path with every
                // "/WEB-INF" removed, e.g. path /WEB-INF/upload/a.pdf becomes the base plus
                // /upload/a.pdf.
                ActivityNav.startFilePreview(mActivity, BaseAppServerUrl.getScoreAppServerUrl() + path.replace("/WEB-INF", ""));
            }
        });
    }
    void requestData(){
        ScoreWebService.getInstance().queryScoreFileList(true,
                new MyAppServerTaskCallback<ScoreFileListTask.QueryParams, ScoreFileListTask.BodyJO, ScoreFileListTask.ResJO>() {
                    @Override
                    public void onSuccess(ScoreFileListTask.QueryParams queryParams, ScoreFileListTask.BodyJO bodyJO, ScoreFileListTask.ResJO resJO) {
                        // The result replaces the whole list rather than being appended to it.
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(ScoreFileListTask.QueryParams queryParams, ScoreFileListTask.BodyJO bodyJO, ScoreFileListTask.ResJO resJO) {
                        // On failure the list is still replaced, with whatever result the failure
                        // response carries. onError leaves the list unchanged and says so.
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.show(mActivity, "获取数据失败");
                    }
                });
    }
    void notifyData(List<ScoreFileInfo> resultList){
        // replaceAll discards the earlier rows, so after a second request only the newest result
        // is shown.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
    void initGradeAdapter(){
        if(mGradeAdapter==null){
            // Grade, class and student menus share one row layout that shows each item's name in
            // second_menu_tv.
            mGradeAdapter = new QuickAdapter<ScoreFileInfo>(mActivity, R.layout.item_score_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }

        mGradeListView.setAdapter(mGradeAdapter);
        mGradeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreFileInfo obj = mGradeAdapter.getItem(position);
                // Choosing a new grade clears clazzId, so a class picked under an earlier grade is
                // not kept with the new one.
                gradeId = obj.id;
                clazzId = null;
            }
        });
    }
    void initClassAdapter(){
        if(mClassAdapter==null){
            mClassAdapter = new QuickAdapter<ScoreFileInfo>(mActivity, R.layout.item_score_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }

        mClassListView.setAdapter(mClassAdapter);
        mClassListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreFileInfo obj = mClassAdapter.getItem(position);
                // Only the class id changes here; gradeId keeps whatever grade was chosen before.
                clazzId = obj.id;
            }
        });
    }
    void initStudentAdapter(){
        if(mStudentAdapter==null){
            // Same one-line row as the grade and class menus, showing each item's name.
            mStudentAdapter = new QuickAdapter<ScoreFileInfo>(mActivity, R.layout.item_score_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ScoreFileInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }

        mStudentListView.setAdapter(mStudentAdapter);
        mStudentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreFileInfo obj = mStudentAdapter.getItem(position);
            }
        });
    }
}
