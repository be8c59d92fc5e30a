/*
 * Runs the manual login screen: the user name is prefilled from saved login info, and the entered
 * name and password are checked for blanks and then sent to the login service behind a loading
 * dialog. On success the returned profile and credentials are saved, the chat client is opened for
 * the user and HomeActivity is started; failures show a dialog. Two header buttons open
 * registration and password recovery.
 */
package com.belravel.parenteducation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.LogUtils;
import com.google.gson.JsonObject;
import com.belravel.parenteducation.bean.UserLoginInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.SharedpreferencesUtil;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.BaseAppServerUrl;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserLoginTask;
import com.umeng.update.UmengUpdateAgent;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.login_name_text)
    EditText mLoginNameText;
    @Bind(R.id.login_pwd_text)
    EditText mLoginPwdText;
    String installationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views are bound before init, which writes into mLoginNameText.
        ButterKnife.bind(this);
        init();
        UmengUpdateAgent.update(this);
        // 设置非wifi情况下是否提示下载更新,默认为true(可以提示)；
        // 设置成false,表示任何网络都会提示更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
    }

    void init() {
        // Read once here and reused for every login attempt as the installation id.
        installationId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        UserLoginInfo loginInfo = getAppHelper().getUserLoginInfo();
        mLoginNameText.setText(loginInfo.getUserLoginName());
    }

    @OnClick(R.id.login_btn)
    void login() {
        final String userName = mLoginNameText.getText().toString();
        // The name is checked before the password, so an empty form reports only the missing name;
        // the password is read only after the name passes.
        if (MyTextUtils.isBlank(userName)) {
            ToastUtils.show(mActivity, "请输入用户名");
        } else {
            final String userPwd = mLoginPwdText.getText().toString();
            if (MyTextUtils.isBlank(userPwd)) {
                ToastUtils.show(mActivity, "请输入密码");
            } else {
                // The dialog is cancelled in all three callbacks, so it does not stay open after a
                // response or an error.
                final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "登陆中...");
                loadDialog.show();
                UserWebService.getInstance().doLogin(true, userName, userPwd, installationId, "Android", new MyAppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO>() {
                    @Override
                    public void onSuccess(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
                        loadDialog.cancel();
                        saveUserInfo(resJO.result);
                        // The name and password are saved only after the server has accepted them.
                        getAppHelper().setUserLoginInfo(userName, userPwd);
                        finish();
                        // The home screen is started from the chat client callback, once the
                        // connection attempt has finished, whether or not it failed.
                        ChatManager chatManager = ChatManager.getInstance();
                        chatManager.setupManagerWithUserId(getAppHelper().getUserId());
                        chatManager.openClient(new AVIMClientCallback() {
                            @Override
                            public void done(AVIMClient avimClient, AVIMException e) {
                                if (e != null) {
                                    LogUtils.logException(e);
                                }
                                Intent homeIntent = new Intent(mActivity,
                                        HomeActivity.class);
                                startActivity(homeIntent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
                        loadDialog.cancel();
                        // A failure with a null result shows nothing; only a response carrying a
                        // result is reported as a wrong name or password.
                        if (resJO.result != null) {
                            DialogUtil.show(mActivity, "提示", "登录名或者密码错误");
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        loadDialog.cancel();
                        // A transport error is reported separately, as a server connection
                        // problem.
                        DialogUtil.show(mActivity, "提示", "服务器连接异常！");
                    }
                });
            }
        }
    }

    void saveUserInfo(JsonObject result) {
        SharedpreferencesUtil.getInstance(mActivity)
                .setUserInfo(result.toString());
        // Same steps as LaunchActivity.saveUserInfo: store the JSON, then set hostFileServer from
        // the stored profile's avatar.
        BaseAppServerUrl.hostFileServer=getAppHelper().getUserInfo().getAvatar();
    }

    @OnClick(R.id.btnRight)
    void toRegist() {
        // Navigation goes through ActivityNav; this activity is not finished, so it stays on the
        // back stack.
        ActivityNav.startRegistActivity(mActivity);
    }

    @OnClick(R.id.btnLeft)
    void toFindPassword() {
        ActivityNav.startFindPasswordActivity(mActivity);
    }
}
