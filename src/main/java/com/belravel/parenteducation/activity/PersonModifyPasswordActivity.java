/*
 * Lets the signed-in user change their password. The save button reads the three fields and runs
 * local checks, and only when every check passes does it send the change through the user web
 * service. toSave fills the string fields that modifyPassword then reads, so modifyPassword must
 * run after toSave. The outcome is reported with a toast, and the screen closes only on success.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserModifyPasswordTask;

public class PersonModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.password_et) EditText passwordEt;
    @Bind(R.id.new_password_et) EditText newPasswordEt;
    @Bind(R.id.confirmation_et) EditText confirmationEt;
    @Bind(R.id.btn_save) Button btnSave;
    /**
     * Trimmed copies of the inputs, written by toSave and read by modifyPassword.
     */
    String password,newPassword,confirmation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_modify_password);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改密码");
        init();
    }

    void init(){
    }

    private void modifyPassword(){
        // Sends the current password and the confirmation value. Failure and error both show the
        // same toast and leave the screen open, so the user can try again.
        UserWebService.getInstance().doModifyPassword(true, password, confirmation, new MyAppServerTaskCallback<UserModifyPasswordTask.QueryParams, UserModifyPasswordTask.BodyJO, UserModifyPasswordTask.ResJO>() {
            @Override
            public void onSuccess(UserModifyPasswordTask.QueryParams queryParams, UserModifyPasswordTask.BodyJO bodyJO, UserModifyPasswordTask.ResJO resJO) {
                ToastUtils.show(mActivity,"修改成功");
                finish();
            }
            @Override
            public void onFailure(UserModifyPasswordTask.QueryParams queryParams, UserModifyPasswordTask.BodyJO bodyJO, UserModifyPasswordTask.ResJO resJO) {
                    ToastUtils.show(mActivity, "修改失败");
            }
            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "修改失败");
            }
        });
    }
    @OnClick(R.id.btn_save)
    void toSave(){
        // Leading and trailing spaces are dropped before the checks, so an input made only of
        // spaces counts as blank.
        password = passwordEt.getText().toString().trim();
        newPassword =  newPasswordEt.getText().toString().trim();
        confirmation =  confirmationEt.getText().toString().trim();
        // The checks run in order and only the first one that fails shows its toast. For example,
        // an empty new password reports blank even when the confirmation also differs.
        if (MyTextUtils.isBlank( password)||MyTextUtils.isBlank( newPassword)||MyTextUtils.isBlank( confirmation)){
            ToastUtils.show(mActivity, "密码不能为空");
        }else if (password.length()<5||newPasswordEt.length()<6||confirmation.length()<6){
            ToastUtils.show(mActivity, "密码长度不能少于6");
        }else if (password.length()>32||newPasswordEt.length()>32||confirmation.length()>32){
            ToastUtils.show(mActivity, "密码长度不能超过32");
        }else if (!newPassword.equals(confirmation)){
            ToastUtils.show(mActivity, "新密码与确认密码不一致，请重新输入");
        }else {

            modifyPassword();
        }

    }
}
