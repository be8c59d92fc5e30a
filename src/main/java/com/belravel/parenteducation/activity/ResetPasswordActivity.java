/*
 * Lets the user choose a new password, using a uid and code passed in by the screen that launches
 * it. The password is typed twice. checkAndSubmit requires both entries to be non-blank, 6 to 32
 * characters after trimming, and identical, and only then does submit send uid, code and the new
 * password through UserWebService. On success it shows a toast and closes the screen; a failure or
 * an error shows a fixed failure toast and leaves the screen open.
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
import com.belravel.parenteducation.webapi.task.UserResetPasswordTask;

public class ResetPasswordActivity extends BaseActivity{

    @Bind(R.id.pwd_edit)
    EditText pwdEdit;
    @Bind(R.id.new_pwd_edit)
    EditText newPwdEdit;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    String uid;
    String code;
    String password;
    String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("重设密码");

        init();
    }

    void init(){
        // getStringExtra returns null when the extra is absent. The value is stored and later sent
        // as it is, without any check here.
        uid = getIntent().getStringExtra("uid");
        code = getIntent().getStringExtra("code");
    }

    @OnClick(R.id.btnSubmit)
    void doSubmit(){
        checkAndSubmit();
    }

    void checkAndSubmit(){
        password = pwdEdit.getText().toString().trim();
        newPassword = newPwdEdit.getText().toString().trim();
        if(MyTextUtils.isBlank(password) || MyTextUtils.isBlank(newPassword)){
            ToastUtils.show(mActivity, "请输入密码");
        }else if(password.length() < 6 || password.length() > 32 || newPassword.length() < 6 || newPassword.length() > 32){
            ToastUtils.show(mActivity, "请输入6-32位密码");
        }else if(!password.equals(newPassword)){
            ToastUtils.show(mActivity, "输入密码不一致");
        }else{
            submit();
        }
    }

    void submit(){
        // Only newPassword is sent; by this point it has been checked to equal password.
        UserWebService.getInstance().resetPassword(true, uid, code, newPassword, new MyAppServerTaskCallback<UserResetPasswordTask.QueryParams, UserResetPasswordTask.BodyJO, UserResetPasswordTask.ResJO>() {
            @Override
            public void onSuccess(UserResetPasswordTask.QueryParams queryParams, UserResetPasswordTask.BodyJO bodyJO, UserResetPasswordTask.ResJO resJO) {
                ToastUtils.show(mActivity,"提交成功");
                finish();
            }

            @Override
            public void onFailure(UserResetPasswordTask.QueryParams queryParams, UserResetPasswordTask.BodyJO bodyJO, UserResetPasswordTask.ResJO resJO) {
                ToastUtils.show(mActivity,"提交失败");
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.show(mActivity,"提交失败");
            }
        });

    }
}
