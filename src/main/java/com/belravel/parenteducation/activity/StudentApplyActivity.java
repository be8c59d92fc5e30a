/*
 * Collects a student's name, ID number, graduating school, grade and sex, and submits them as an
 * application. `onCreate` reads the school id and name from the Intent. `init` then fills a grade
 * spinner from a server query for that school and installs the sex listener. The apply button runs
 * `publish`, which checks the inputs and resolves the chosen grade's id. `reqeustApplyData` then
 * sends everything behind a loading dialog and closes the screen on success.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.SchoolInfo;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.MySybscriptionWebService;
import com.belravel.parenteducation.webapi.task.AddStudentApplyTask;
import com.belravel.parenteducation.webapi.task.QueryGradeTask;
import com.belravel.parenteducation.widget.MyRadioGroup;

import java.util.List;

/**
 * 学生报名
 */
public class StudentApplyActivity extends BaseActivity {

    @Bind(R.id.student_name)
    EditText studentName;//学生姓名
    @Bind(R.id.student_identification)
    EditText studentIdentification;//学生身份证
    @Bind(R.id.student_school)
    EditText studentSchool;//学生毕业学校
    @Bind(R.id.grade_spinner)
    Spinner mSpinner;//年级所有spinner
    @Bind(R.id.man_rbtn)
    RadioButton manRbtn;//性别-男
    @Bind(R.id.woman_rbtn)
    RadioButton womanRbtn;//性别-女
    @Bind(R.id.school_name_text)
    TextView schName;//学校名称
    /**
     * Shared by the spinner and `notifyData`. It stays empty until a grade response arrives, so
     * until then the spinner has no selection.
     */
    QuickAdapter<SchoolInfo> mDataQuickAdapter;

    /**
     * Set only by the radio group listener; it remains null if neither button has been checked.
     */
    String sex;//性别

    /**
     * Filled by `publish` right before the request, from the selected spinner item.
     */
    String gradeld;//年级的id

    String name;//学校名称
    String idCard;//身份证
    String mSchName;//毕业学校
    String stuName;//学生姓名

    /**
     * Read from the Intent before `init` runs, because `requestGradeData` sends it as the query
     * key.
     */
    String schId; //学校id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_apply);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("学生报名");
        schId = getIntent().getStringExtra("schId");
        name = getIntent().getStringExtra("name");
        schName.setText(name);
        init();
    }

    /**
     * The grade request is asynchronous, so its callback runs after the adapter below has been
     * created and attached. The null check keeps an existing adapter and its data if `init` runs
     * again.
     */
    void init(){
        requestGradeData();
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<SchoolInfo>(mActivity,R.layout.item_text) {
                @Override
                protected void convert(BaseAdapterHelper helper, SchoolInfo item) {
                    // Each spinner row shows the grade's `name` in the single text view of
                    // `item_text`.
                    helper.setText(R.id.text,item.name);
                }

                @Override
                public int getViewTypeCount() {
                    return 1;
                }
            };
        }
        mSpinner.setAdapter(mDataQuickAdapter);
        requestGradeData();
        chooseSex();
    }

    /**
     * Replaces the group's listener on every call: once from `init`, and again on each click of
     * the group. `sex` changes only when the checked id changes.
     */
    @OnClick(R.id.sex_rg_btn)
    void chooseSex(){
        ((MyRadioGroup) findViewById(R.id.sex_rg_btn)).setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group,int checkedId) {
                // An id other than the two buttons leaves `sex` as it was.
                switch (checkedId){
                    case R.id.man_rbtn:
                        sex = "1";
                        break;
                    case R.id.woman_rbtn:
                        sex = "0";
                        break;
                }
            }
        });
    }
    @OnClick(R.id.apply_btn)
    void toPiublish(){
        publish();
    }
    /**
     * The checks run in order: name, ID number, school, then grade. The first one that fails shows
     * its toast and stops. For example, a filled name with a blank ID shows "请输入身份证号码" and sends
     * nothing. `sex` is not checked here.
     */
    void publish(){
        stuName = studentName.getText().toString();//姓名
        if (MyTextUtils.isBlank(stuName)) {
            ToastUtils.show(mActivity,"请输入学生姓名");
            return;
        }
        idCard = studentIdentification.getText().toString(); //身份证
        if(MyTextUtils.isBlank(idCard)){
            ToastUtils.show(mActivity,"请输入身份证号码");
            return;
        }
        mSchName = studentSchool.getText().toString();
        if(MyTextUtils.isBlank(mSchName)){
            ToastUtils.show(mActivity,"请输入毕业学校");
            return;
        }
        // The grade id is taken from the item at the spinner's current position in the adapter;
        // without grades nothing is selected.
        if (mSpinner.getSelectedItemPosition() < 0) {
            ToastUtils.show(mActivity,"请选择年级");
            return;
        }
        gradeld = mDataQuickAdapter.getItem(mSpinner.getSelectedItemPosition()).id;
        reqeustApplyData();
    }

    /**
     * The dialog is shown before the call and cancelled in all three callbacks. Success toasts and
     * finishes the screen. Failure toasts but keeps the entered data for another try. `onError`
     * only cancels the dialog.
     */
    void reqeustApplyData(){
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity,"添加中");
        dialog.show();
        MySybscriptionWebService.getInstance().addStudentApply(true, gradeld, stuName, sex, idCard, mSchName, new MyAppServerTaskCallback<AddStudentApplyTask.QueryParams, AddStudentApplyTask.BodyJO, AddStudentApplyTask.ResJO>() {
            @Override
            public void onSuccess(AddStudentApplyTask.QueryParams params, AddStudentApplyTask.BodyJO body, AddStudentApplyTask.ResJO object) {
                ToastUtils.show(mActivity,"申请成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(AddStudentApplyTask.QueryParams params, AddStudentApplyTask.BodyJO body, AddStudentApplyTask.ResJO object) {
                ToastUtils.show(mActivity,"申请失败了，请稍后再试");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.cancel();
            }
        });
    }


    /**
     * Queries the grades of `schId`. On success the returned list replaces the adapter contents.
     * Failure and error show the same toast and leave the spinner's contents as they were.
     */
    void requestGradeData(){
        MySybscriptionWebService.getInstance().toQueryGrade(true, schId, new MyAppServerTaskCallback<QueryGradeTask.QueryParams, QueryGradeTask.BodyJO, QueryGradeTask.ResJO>() {
            @Override
            public void onSuccess(QueryGradeTask.QueryParams params, QueryGradeTask.BodyJO body, QueryGradeTask.ResJO object) {
                notifyData(object.result);
            }

            @Override
            public void onFailure(QueryGradeTask.QueryParams params, QueryGradeTask.BodyJO body, QueryGradeTask.ResJO object) {
                ToastUtils.show(mActivity, "获取数据失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
    }

    /**
     * `replaceAll` swaps the whole list. The spinner is then redrawn from the new items, and the
     * selected position indexes into them in `publish`.
     */
    void notifyData(List<SchoolInfo> schoolInfos){
        mDataQuickAdapter.replaceAll(schoolInfos);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
