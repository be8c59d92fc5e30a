/*
 * Turns each user-account request (login, registration with SMS code, profile and password
 * changes, password recovery, unread-count query) into a POST to the app server. Each request
 * method creates the matching task's QueryParams, fills its BodyJO, and hands the task class, both
 * objects and the caller's callback to the AppServerTaskManager from WebService. It then returns
 * the handle that manager gives back. The single instance must be created with init before
 * getInstance is used. Requests tied to the current user read the user id, and for unread counts
 * the school id, from AppHelper at the moment of the call.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.bean.UserInfo;
import com.belravel.parenteducation.webapi.task.QueryUnreadCountTask;
import com.belravel.parenteducation.webapi.task.QueryUserLoginTask;
import com.belravel.parenteducation.webapi.task.UserFindPasswordTask;
import com.belravel.parenteducation.webapi.task.UserLoginTask;
import com.belravel.parenteducation.webapi.task.UserModifyDataTask;
import com.belravel.parenteducation.webapi.task.UserModifyPasswordTask;
import com.belravel.parenteducation.webapi.task.UserRegistTask;
import com.belravel.parenteducation.webapi.task.UserRegistVerifyCodeTask;
import com.belravel.parenteducation.webapi.task.UserRegistVerifyTask;
import com.belravel.parenteducation.webapi.task.UserResetPasswordTask;

/**
 * Keeps no per-request state; every call builds fresh QueryParams and BodyJO objects, so one
 * shared instance can issue many requests.
 */
public class UserWebService extends WebService {

    /**
     * Stays null until init runs; each later init replaces it with a new instance.
     */
    private static UserWebService sInstance;

    private UserWebService(Context context) {
        super(context);
    }

    /**
     * Throws a RuntimeException instead of returning null when init has not been called yet.
     */
    public static UserWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * does not hold on to an Activity or other short-lived context.
     */
    public static void init(Context context) {
        sInstance = new UserWebService(context.getApplicationContext());

    }

    /**
     * The credentials, installationId and deviceType all go in one body; the outcome is delivered
     * through taskCallback.
     */
    public HttpTaskHandle doLogin(boolean canceledOnPause,String login,String password,String installationId,String deviceType, AppServerTaskCallback<UserLoginTask.QueryParams,
                    UserLoginTask.BodyJO, UserLoginTask.ResJO> taskCallback){
        // No query values are set on qp; everything this request sends travels in bodyJo.
        UserLoginTask.QueryParams qp = new UserLoginTask.QueryParams();
        UserLoginTask.BodyJO bodyJo = new UserLoginTask.BodyJO();
        bodyJo.login = login;
        bodyJo.password = password;
        bodyJo.installationId= installationId;
        bodyJo.deviceType = deviceType;
        // canceledOnPause is passed through unchanged; this class does no cancelling itself, and
        // the handle comes straight from the task manager.
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserLoginTask.class, qp, bodyJo, taskCallback);
    }


    /**
     * The parameters arrive as username, loginName, code, loginPwd, but loginName is written to
     * the body's phone field rather than to an account field as in the two verify-code calls.
     */
    public HttpTaskHandle doRegist(boolean canceledOnPause, String username, String loginName, String code,String loginPwd,
           AppServerTaskCallback<UserRegistTask.QueryParams,
                    UserRegistTask.BodyJO, UserRegistTask.ResJO> taskCallback){
        UserRegistTask.QueryParams qp = new UserRegistTask.QueryParams();
        UserRegistTask.BodyJO  bodyJo = new UserRegistTask.BodyJO();
        bodyJo.username = username;
        bodyJo.phone = loginName;
        bodyJo.password = loginPwd;
        bodyJo.code=code;
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserRegistTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * Sends loginName as account to request a verification code. The code the user gets by SMS is
     * what doRegistVerify and doRegist expect in their code argument.
     */
    public HttpTaskHandle getRegistVerifyCode(boolean canceledOnPause,String loginName,
                                              AppServerTaskCallback<UserRegistVerifyCodeTask.QueryParams,
                                                      UserRegistVerifyCodeTask.BodyJO, UserRegistVerifyCodeTask.ResJO> taskCallback){
        UserRegistVerifyCodeTask.QueryParams qp = new UserRegistVerifyCodeTask.QueryParams();
        UserRegistVerifyCodeTask.BodyJO  bodyJo = new UserRegistVerifyCodeTask.BodyJO();
        bodyJo.account = loginName;
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserRegistVerifyCodeTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * Uses the same account field as getRegistVerifyCode, so pass the same loginName to both.
     */
    public HttpTaskHandle doRegistVerify(boolean canceledOnPause,String loginName,String code,
           AppServerTaskCallback<UserRegistVerifyTask.QueryParams,
                   UserRegistVerifyTask.BodyJO, UserRegistVerifyTask.ResJO> taskCallback){
        UserRegistVerifyTask.QueryParams qp = new UserRegistVerifyTask.QueryParams();
        UserRegistVerifyTask.BodyJO  bodyJo = new UserRegistVerifyTask.BodyJO();
        bodyJo.account = loginName;
        bodyJo.code = code;
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserRegistVerifyTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * Takes uid from the caller instead of AppHelper, so it can ask about any uid, not only the
     * stored one.
     */
    public HttpTaskHandle queryLogin(boolean canceledOnPause,String uid,
           AppServerTaskCallback<QueryUserLoginTask.QueryParams,
                   QueryUserLoginTask.BodyJO, QueryUserLoginTask.ResJO> taskCallback){
        QueryUserLoginTask.QueryParams qp = new QueryUserLoginTask.QueryParams();
        QueryUserLoginTask.BodyJO  bodyJo = new QueryUserLoginTask.BodyJO();
        bodyJo.uid = uid;
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                QueryUserLoginTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * Only name, email, address and avatar are copied from userinfo, while uid comes from
     * AppHelper, so userinfo needs no id. A null userinfo throws a NullPointerException at the
     * first getter.
     */
    public HttpTaskHandle doModifyData(boolean canceledOnPause, UserInfo userinfo,
            AppServerTaskCallback<UserModifyDataTask.QueryParams,
                    UserModifyDataTask.BodyJO, UserModifyDataTask.ResJO> taskCallback){
        UserModifyDataTask.QueryParams qp = new UserModifyDataTask.QueryParams();
        UserModifyDataTask.BodyJO  bodyJo = new UserModifyDataTask.BodyJO();
        bodyJo.uid = getAppHelper().getUserId();
        bodyJo.username = userinfo.getUserName();
        bodyJo.email = userinfo.getUserEmail();
        bodyJo.addr = userinfo.getUserAddress();
        bodyJo.avatar = userinfo.getAvatar();
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserModifyDataTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * The uid is whatever AppHelper holds at call time, so this targets the stored user. Both
     * passwords are passed through with no check here.
     */
    public HttpTaskHandle doModifyPassword(boolean canceledOnPause, String oldPwd,String newPwd,
           AppServerTaskCallback<UserModifyPasswordTask.QueryParams,
                   UserModifyPasswordTask.BodyJO, UserModifyPasswordTask.ResJO> taskCallback){
        UserModifyPasswordTask.QueryParams qp = new UserModifyPasswordTask.QueryParams();
        UserModifyPasswordTask.BodyJO  bodyJo = new UserModifyPasswordTask.BodyJO();
        bodyJo.uid = getAppHelper().getUserId();
        bodyJo.oldPwd =oldPwd;
        bodyJo.newPwd = newPwd;
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserModifyPasswordTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * The given uid is sent, not the logged-in user's id.
     */
    public HttpTaskHandle resetPassword(boolean canceledOnPause, String uid,String code,String newPwd,
           AppServerTaskCallback<UserResetPasswordTask.QueryParams,
                   UserResetPasswordTask.BodyJO, UserResetPasswordTask.ResJO> taskCallback){
        UserResetPasswordTask.QueryParams qp = new UserResetPasswordTask.QueryParams();
        UserResetPasswordTask.BodyJO  bodyJo = new UserResetPasswordTask.BodyJO();
        bodyJo.uid = uid;
        bodyJo.code = code;
        bodyJo.newPwd = newPwd;
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserResetPasswordTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * Sends only the email; unlike the modify calls, no uid is read from AppHelper.
     */
    public HttpTaskHandle findPassword(boolean canceledOnPause, String email,
        AppServerTaskCallback<UserFindPasswordTask.QueryParams,
                UserFindPasswordTask.BodyJO, UserFindPasswordTask.ResJO> taskCallback){
        UserFindPasswordTask.QueryParams qp = new UserFindPasswordTask.QueryParams();
        UserFindPasswordTask.BodyJO  bodyJo = new UserFindPasswordTask.BodyJO();
        bodyJo.email = email;
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                UserFindPasswordTask.class, qp,  bodyJo,  taskCallback);
    }

    /**
     * The whole body comes from AppHelper, so the caller supplies only the cancel flag and
     * callback.
     */
    public HttpTaskHandle getUnreadCount(boolean canceledOnPause,
                                        AppServerTaskCallback<QueryUnreadCountTask.QueryParams,
                                                QueryUnreadCountTask.BodyJO, QueryUnreadCountTask.ResJO> taskCallback) {
        QueryUnreadCountTask.QueryParams qp = new QueryUnreadCountTask.QueryParams();
        QueryUnreadCountTask.BodyJO bodyJo = new QueryUnreadCountTask.BodyJO();
        bodyJo.uid = getAppHelper().getUserId();
        // Both ids are read at call time, so a school change in AppHelper takes effect on the next
        // call.
        bodyJo.schId = getAppHelper().getSchId();
        return this.getAppServerTaskManager().executePostTask(canceledOnPause,
                QueryUnreadCountTask.class, qp, bodyJo, taskCallback);
    }


}
