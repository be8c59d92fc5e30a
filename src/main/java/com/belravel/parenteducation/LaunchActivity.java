/*
 * Decides where the app starts: with a stored user id it logs in again using the saved name and
 * password and, on success, saves the returned profile, opens the chat client and moves to
 * HomeActivity. With no stored id, or after any failed login, it opens LoginActivity after a short
 * delay. Each path finishes this activity after starting the next one.
 */
package com.belravel.parenteducation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.LogUtils;
import com.google.gson.JsonObject;
import com.belravel.parenteducation.bean.UserLoginInfo;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.SharedpreferencesUtil;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.BaseAppServerUrl;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserLoginTask;

public class LaunchActivity extends BaseActivity {
    /**
     * Delay in milliseconds before the login screen opens, keeping the launch layout on screen for
     * that long.
     */
    private static final int NAV_DELAY = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_act);
        loginVerify();
    }

    void loginVerify() {
        // The device's ANDROID_ID is sent with the login as the installation id.
        String installationId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String userId = getAppHelper().getUserId();
        // A non-blank stored user id leads to replaying the saved credentials instead of asking
        // the user to type them.
        if (MyTextUtils.isNotBlank(userId)) {
            UserLoginInfo loginInfo = getAppHelper().getUserLoginInfo();
            UserWebService.getInstance().doLogin(true, loginInfo.getUserLoginName(), loginInfo.getUserLoginPwd(), installationId, "Android", new MyAppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO>() {
                @Override
                public void onSuccess(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
                    saveUserInfo(resJO.result);
                    toHome();
                }

                @Override
                public void onFailure(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
                    ToastUtils.show(mActivity, "登陆失败");
                    toLogin();
                }

                @Override
                public void onError(Throwable error) {
                    ToastUtils.show(mActivity, "登陆失败");
                    toLogin();
                }
            });
        } else {
            toLogin();
        }
    }

    void saveUserInfo(JsonObject result) {
        // The raw JSON is stored before getUserInfo is called, and hostFileServer is then set from
        // that profile's avatar value.
        SharedpreferencesUtil.getInstance(mActivity)
                .setUserInfo(result.toString());
        BaseAppServerUrl.hostFileServer = getAppHelper().getUserInfo().getAvatar();
    }

    void toHome() {
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.setupManagerWithUserId(getAppHelper().getUserId());
        chatManager.openClient(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                // A failed chat connection is only logged; navigation to the home screen happens
                // either way.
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

    void toLogin() {
        Handler mUiHandler = new Handler();
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent loginIntent = new Intent(mActivity, LoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        }, NAV_DELAY);
    }
}
