/*
 * Shows a list of children and lets the user add one or unbind one. The adapter is built once from
 * onCreate, and every onResume re-queries MyChildWebService and replaces the adapter's contents.
 * To unbind, a dialog collects a name and an ID number. These are copied, with the row's ids, into
 * the activity's fields, and jiechu sends those fields to the server and reloads on success. The
 * header right button opens the add-child screen. Tapping a row opens the apply-case details
 * screen without passing the row.
 */
package com.belravel.parenteducation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.MyChildWebService;
import com.belravel.parenteducation.webapi.task.MyChildListTask;
import com.belravel.parenteducation.webapi.task.UnbindChildTask;

import java.util.List;

/**
 * 我的孩子 页面
 */
public class MyChildActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate, so it must exist before initDataAdapter runs.
     */
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Created lazily; the null check keeps a repeated initDataAdapter call from replacing it.
     */
    QuickAdapter<MyChildInfo> mDataQuickAdapter;

    /**
     * Request state for jiechu. The dialog's confirm handler fills all five fields just before
     * calling it, so jiechu sends the values from the last confirmation.
     */
    String stuName;
    String cardno;
    String stuId;
    String schId;
    String childrenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_child);
        // bind must follow setContentView so the views exist, and must precede init, which uses
        // mDataListView.
        ButterKnife.bind(this);
        this.setHeaderBackBtn();
        this.setHeaderTitle("我的孩子");
        this.setHeaderRightBtn(R.drawable.ic_add_norml);
        init();
    }

    void init() {
        initDataAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also covers the first load after onCreate and the return
        // from the add-child screen.
        requestData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<MyChildInfo>(mActivity, R.layout.item_my_child) {
                @Override
                protected void convert(BaseAdapterHelper helper, final MyChildInfo item) {

                    helper.setText(R.id.name_text, item.name);
                    helper.setText(R.id.school_text, item.schName);
                    helper.setText(R.id.grade_text, item.gradeName);
                    helper.setText(R.id.class_text, item.className);
                    //解除绑定
                    helper.setOnClickListener(R.id.jiechubangding_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jiechubangding(item);
                            onResume();
                        }
                    });
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position and id are ignored, so every row opens the same screen.
                ActivityNav.startChildApplyCaseDetails(mActivity);
            }
        });
    }



    //转到添加孩子页面
    @OnClick(R.id.header_right_btn)
    void toAddChild() {
        ActivityNav.startAddChild(mActivity);
    }

    //解绑定操作
    void jiechubangding(final MyChildInfo item) {

        LayoutInflater inflater = getLayoutInflater();
        // If R.id.dialog is not in the activity's layout, the parent is null, and inflate returns
        // the form's own root, which the dialog shows.
        View layout = inflater.inflate(R.layout.item_my_child_dialog, (ViewGroup) findViewById(R.id.dialog));
        final EditText nameEdit = (EditText) layout.findViewById(R.id.edit_name);//我的孩子姓名
        final EditText numberEdit = (EditText) layout.findViewById(R.id.edit_shenfenzhenghaoma);//孩子身份证号

        new AlertDialog.Builder(this).setTitle("确定要解除绑定")
                .setView(layout).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The typed name and ID number are read only on confirm; empty strings are
                        // passed on unchanged.
                        stuName = nameEdit.getText().toString();
                        cardno = numberEdit.getText().toString();
                        childrenId = item.id;
                        stuId = item.stuId;
                        schId = item.schId;
                        jiechu();
                    }
                }).setNegativeButton("取消", null).show();
    }

    void jiechu() {
        // Passes true and the five field values to unbindChild. On success the list is reloaded by
        // calling onResume, which runs requestData again.
        MyChildWebService.getInstance().unbindChild(true, schId, stuId, stuName, cardno, childrenId, new MyAppServerTaskCallback<UnbindChildTask.QueryParams, UnbindChildTask.BodyJO, UnbindChildTask.ResJO>() {
            @Override
            public void onSuccess(UnbindChildTask.QueryParams qP, UnbindChildTask.BodyJO bD, UnbindChildTask.ResJO rD) {
                ToastUtils.show(mActivity, "解绑成功");
                onResume();
            }

            @Override
            public void onFailure(UnbindChildTask.QueryParams qP, UnbindChildTask.BodyJO bD, UnbindChildTask.ResJO rD) {
                ToastUtils.show(mActivity, "解绑失败");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(mActivity, "解绑失败");
            }
        });
    }


    void requestData() {
        // Requests with true and 1. On success the result replaces the adapter's rows. Failure and
        // error do nothing, so the last shown list stays.
        MyChildWebService.getInstance().queryMyChild(
                true, 1, new MyAppServerTaskCallback<MyChildListTask.QueryParams, MyChildListTask.BodyJO, MyChildListTask.ResJO>() {
            @Override
            public void onSuccess(MyChildListTask.QueryParams qP, MyChildListTask.BodyJO bD, MyChildListTask.ResJO rD) {
                notifyData(rD.result);
            }

            @Override
            public void onFailure(MyChildListTask.QueryParams qP, MyChildListTask.BodyJO bD, MyChildListTask.ResJO rD) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    void notifyData(List<MyChildInfo> resultList) {
        // replaceAll swaps the whole contents rather than appending, so repeated reloads do not
        // stack rows.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
