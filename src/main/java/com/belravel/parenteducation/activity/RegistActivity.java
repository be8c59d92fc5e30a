/*
 * Runs the sign-up screen: it collects a name, phone number, SMS verification code and password,
 * and submits them through UserWebService. The verify button asks the server to send a code to the
 * phone number and starts a 60-second countdown that keeps the button disabled. The register
 * button checks the fields in a fixed order and sends the request only when all checks pass. On
 * success it shows the server's message and closes the screen. The agreement checkbox enables or
 * disables the register button, and onDestroy cancels the countdown so it cannot update views
 * afterwards.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserRegistTask;
import com.belravel.parenteducation.webapi.task.UserRegistVerifyCodeTask;

public class RegistActivity extends BaseActivity{

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.name_edit)
    EditText nameEdit;
    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.pwd_edit)
    EditText pwdEdit;
    @Bind(R.id.agreement_cb)
    CheckBox agreementCb;
    @Bind(R.id.regist_btn)
    Button registBtn;
    @Bind(R.id.verify_btn)
    TextView verifyBtn;

    /**
     * These three fields are overwritten from the inputs each time doVerify or Regist runs. They
     * hold the trimmed values from the most recent click.
     */
    String username;
    String phone;
    String password;
    @Bind(R.id.verify_et)
    EditText verifyEt;


    /**
     * The timer runs for 60000 ms and ticks every 1000 ms. Each tick shows the whole seconds left
     * and keeps the button disabled, and onFinish re-enables it and restores the original label.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time: 45800 ms left shows as 45, and 999 ms
            // left shows as 0.
            verifyBtn.setText(millisUntilFinished / 1000 + "秒后可重发");
            verifyBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            verifyBtn.setEnabled(true);
            verifyBtn.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind searches the inflated view
        // hierarchy for the ids.
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("注册");

        // init needs agreementCb and registBtn, so it has to run after bind has filled them.
        init();
    }

    void init() {

        // The listener is registered before setChecked(true) so that switching to checked runs it
        // and applies the blue enabled style. If the layout already starts the box checked,
        // setChecked causes no change and the listener does not run.
        agreementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    registBtn.setBackgroundResource(R.drawable.common_main_color_round_shape_blue);
                    registBtn.setEnabled(true);
                }else{
                    registBtn.setBackgroundResource(R.drawable.common_main_color_round_shape);
                    registBtn.setEnabled(false);
                }
            }
        });

        agreementCb.setChecked(true);
    }


    @OnClick(R.id.regist_btn)
    void doRegist() {
        Regist();
    }

    @OnClick(R.id.verify_btn)
    void doVerify() {
        // The number is trimmed and checked only for being blank here; the 11-digit format check
        // runs only when the user registers.
        phone = phoneEdit.getText().toString().trim();
        if (MyTextUtils.isBlank(phone)) {
            ToastUtils.show(mActivity, "请输入手机号");
        } else {
            UserWebService.getInstance().getRegistVerifyCode(true, phone, new MyAppServerTaskCallback<UserRegistVerifyCodeTask.QueryParams, UserRegistVerifyCodeTask.BodyJO, UserRegistVerifyCodeTask.ResJO>() {
                @Override
                public void onSuccess(UserRegistVerifyCodeTask.QueryParams queryParams, UserRegistVerifyCodeTask.BodyJO bodyJO, UserRegistVerifyCodeTask.ResJO resJO) {
                    // the code comes by SMS; the server checks the one typed when registering
                }

                @Override
                public void onFailure(UserRegistVerifyCodeTask.QueryParams queryParams, UserRegistVerifyCodeTask.BodyJO bodyJO, UserRegistVerifyCodeTask.ResJO resJO) {
                    ToastUtils.show(mActivity, "获取验证码失败");
                }

                @Override
                public void onError(Throwable t) {
                    ToastUtils.show(mActivity, "获取验证码失败");
                }
            });

            // The countdown starts as soon as the request is sent, whatever its outcome. A failure
            // toast therefore still leaves the button disabled for the full 60 seconds.
            timer.start();
        }
    }

    /**
     * The checks run in this order: name, phone blank, phone format, code blank, password blank,
     * password length. The first one that fails shows its toast and stops, so only one problem is
     * reported per click and nothing is sent.
     */
    void Regist(){
        username = nameEdit.getText().toString().trim();
        if (MyTextUtils.isBlank(username)) {
            ToastUtils.show(mActivity, "请输入姓名");
        } else {
            phone = phoneEdit.getText().toString().trim();
            if (MyTextUtils.isBlank(phone)) {
                ToastUtils.show(mActivity, "请输入手机号");
            } else if (!isMobileNO(phone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号");
            } else {

                String code = verifyEt.getText().toString().trim();

                if(MyTextUtils.isBlank(code)){
                    ToastUtils.show(mActivity, "请输入验证码");
                }else{
                    password = pwdEdit.getText().toString().trim();
                    if (MyTextUtils.isBlank(password)) {
                        ToastUtils.show(mActivity, "请输入密码");
                    }else if(password.length() < 6 || password.length() > 32){
                        ToastUtils.show(mActivity, "请输入6-32位密码");
                    }else {
                         /*
                         * 验证通过，可以提交注册
                         */
                        UserWebService.getInstance().doRegist(true, username, phone, code, password, new MyAppServerTaskCallback<UserRegistTask.QueryParams, UserRegistTask.BodyJO, UserRegistTask.ResJO>() {
                            @Override
                            public void onSuccess(UserRegistTask.QueryParams queryParams, UserRegistTask.BodyJO bodyJO, UserRegistTask.ResJO resJO) {
                                // The toast text comes from the server response. finish() then
                                // closes the screen and returns to the one below it.
                                ToastUtils.show(mActivity, resJO.message);
                                finish();
                            }

                            @Override
                            public void onFailure(UserRegistTask.QueryParams queryParams, UserRegistTask.BodyJO bodyJO, UserRegistTask.ResJO resJO) {
                                // the server checks the code and says why it refused, e.g. "验证码错误，请重新输入"
                                ToastUtils.show(mActivity, resJO.message);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // onError gets no ResJO, so it shows a fixed message instead of a
                                // server one.
                                ToastUtils.show(mActivity, "注册失败");
                            }
                        });

                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending onTick or onFinish calls from changing verifyBtn after the
        // activity is destroyed.
        timer.cancel();
    }

    /**
     * 验证手机号是否符合格式要求
     */
    public static boolean isMobileNO(String mobiles) {
        // The pattern is a 1, then any digit, then nine more digits, which makes 11 digits in all.
        // String.matches must match the whole string, so "12345678901" passes while a 12-digit
        // string, or one containing spaces or a leading +, fails.
        String telRegex = "[1][0-9]\\d{9}";
        // Empty input returns false before the regex runs.
        if (MyTextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }
}
