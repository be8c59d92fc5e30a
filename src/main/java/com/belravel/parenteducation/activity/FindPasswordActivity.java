/*
 * Recovers a password by email in two steps. getVerifyCode checks the email field, asks
 * UserWebService to send a code, and on success keeps the returned uid. It also starts a 60-second
 * countdown that disables the resend button. submit checks that an email, a typed code and a uid
 * are all present, hands the uid and code to the reset-password screen, and closes this one. The
 * timer is cancelled in onDestroy.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserFindPasswordTask;

public class FindPasswordActivity extends BaseActivity {
    @Bind(R.id.email_et)
    EditText emailEt;
    @Bind(R.id.verify_btn)
    TextView verifyBtn;
    @Bind(R.id.verify_et)
    EditText verifyEt;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    /**
     * User id from the last successful code request. It stays null until then, and while it is
     * null submit refuses to continue.
     */
    String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("找回密码");
    }

    @OnClick(R.id.verify_btn)
    void getVerifyCode() {
        String email = emailEt.getText().toString();
        if(MyTextUtils.isBlank(email)){
            ToastUtils.show(mActivity, "请输入邮箱账号");
            return;
        }

        UserWebService.getInstance().findPassword(true, email,
                new MyAppServerTaskCallback<UserFindPasswordTask.QueryParams, UserFindPasswordTask.BodyJO, UserFindPasswordTask.ResJO>() {
                    @Override
                    public void onSuccess(UserFindPasswordTask.QueryParams queryParams,
                                          UserFindPasswordTask.BodyJO bodyJO,
                                          UserFindPasswordTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "获取验证码成功");
                        // the code goes to the mailbox only; the server checks it when the password is reset
                        uid=resJO.result.getUid();
                    }

                    @Override
                    public void onFailure(UserFindPasswordTask.QueryParams queryParams,
                                          UserFindPasswordTask.BodyJO bodyJO,
                                          UserFindPasswordTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "获取验证码失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(mActivity, "获取验证码失败");
                    }
                });
        // The countdown starts when the request is sent, not when it succeeds, so the button stays
        // locked for the full minute even after a failure.
        timer.start();
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. The label shows whole seconds left, so 42750 ms shows
     * 42, and each tick also keeps the button disabled.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            verifyBtn.setText(millisUntilFinished / 1000 + "秒后可重发");
            verifyBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label once the full minute has elapsed.
            verifyBtn.setEnabled(true);
            verifyBtn.setText("获取验证码");
        }
    };

    @OnClick(R.id.submit_btn)
    void submit() {
        String email = emailEt.getText().toString();
        if(MyTextUtils.isBlank(email)){
            ToastUtils.show(mActivity, "请输入邮箱账号");
            return;
        }
        String verifyCode = verifyEt.getText().toString();
        if(MyTextUtils.isBlank(verifyCode)){
            ToastUtils.show(mActivity, "请获取验证码");
            return;
        }
        // A typed code with no uid means no code request has succeeded yet, so the code cannot be
        // tied to an account.
        if(uid == null){
            ToastUtils.show(mActivity, "验证码不正确，请重新获取");
            return;
        }
        // finish removes this screen, so going back from the reset screen does not return here.
        ActivityNav.startResetPasswordActivity(mActivity,uid,verifyCode);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating verifyBtn after the activity is destroyed.
        timer.cancel();
    }
}
