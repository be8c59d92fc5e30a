/*
 * Creates a group from a name and a remark. onCreate binds the two inputs and adds a confirm
 * button to the header, and taps on it reach toCreate. toCreate checks the name, shows a loading
 * dialog and calls ContactWebService.createQun. The activity closes only when the request
 * succeeds.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.CreateQunTask;

/**
 * 创建群：群名称和备注
 */
public class SetGroupActivity extends BaseActivity {
    @Bind(R.id.qun_name_input)
    EditText qunNameInput;
    @Bind(R.id.qun_remark_input)
    EditText qunRemarkInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("创建群");
        setHeaderRightBtn("确定");
    }

    @OnClick(R.id.header_right_btn)
    void toCreate() {
        String name = qunNameInput.getText().toString();
        // The remark is read but not checked, so an empty remark is sent as an empty string.
        String remark = qunRemarkInput.getText().toString();
        // Only the name is required. A blank name shows a prompt and returns before the dialog is
        // created, so no dialog is left open.
        if (MyTextUtils.isBlank(name)) {
            ToastUtils.show(mActivity, "请输入群名称");
            return;
        }
        // Each of the three callbacks dismisses this dialog first, so it closes however the
        // request ends.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "创建中...");
        loadDialog.show();
        ContactWebService.getInstance().createQun(true, name, remark, new MyAppServerTaskCallback<CreateQunTask.QueryParams, CreateQunTask.BodyJO, CreateQunTask.ResJO>() {
            @Override
            public void onSuccess(CreateQunTask.QueryParams queryParams, CreateQunTask.BodyJO bodyJO, CreateQunTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, "创建成功");
                // Finishing only on success keeps the typed name and remark on screen after a
                // failure, so the user can try again.
                finish();
            }

            @Override
            public void onFailure(CreateQunTask.QueryParams queryParams, CreateQunTask.BodyJO bodyJO, CreateQunTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, "创建失败");
            }

            @Override
            public void onError(Throwable throwable) {
                loadDialog.dismiss();
            }
        });
    }
}
