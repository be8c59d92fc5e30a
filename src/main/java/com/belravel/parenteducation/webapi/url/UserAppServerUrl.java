/*
 * Account endpoints cover login and registration with SMS code request and validation. They also
 * cover profile lookup and update, password change, reset and recovery email, device-id upload for
 * push, and unread-message count. Each is getAppServerUrl() plus a path, joined once when the
 * class initializes.
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

/**
 * MODIFYEMAIL and UPDATE_DEVICE_ID point at the same /system/sysuser/update URL, so the address
 * alone does not tell the two operations apart.
 */
public class UserAppServerUrl extends BaseAppServerUrl {

    // 用户登录地址
    public static String LOGIN = getAppServerUrl() + "/user/login";

    // 用户注册地址
    public static String REGIST = getAppServerUrl() + "/user/register";

    // 获取注册时验证码地址
    public static String REGIST_VERIFY_CODE = getAppServerUrl() + "/code/sms";

    // 注册时验证码确认地址
    public static String REGIST_VERIFY = getAppServerUrl() + "/code/validate";

    // 查询用户的详细信息
    public static String QUERY_LOGIN = getAppServerUrl() + "/user/queryUserDetail";

    // 用户邮箱绑定
    public static String MODIFYEMAIL = getAppServerUrl() + "/system/sysuser/update";

    // 更新用户的资料
    public static String MODIFYDATA = getAppServerUrl() + "/user/update";

    // 修改密码
    public static String MODIFY_PWD = getAppServerUrl() + "/user/updatePwd";

    // 重置密码
    public static String RESET_PWD = getAppServerUrl() + "/user/resetPwd";

    // 找回密码（就是发送邮件）
    public static String FIND_PWD = getAppServerUrl() + "/user/sendEmail";

    //UMeng推送部分，设备id需要发送到服务器上
    public static String UPDATE_DEVICE_ID = getAppServerUrl() + "/system/sysuser/update";

    //查询未读消息的个数
    public static String QUERY_UNREAD = getAppServerUrl() + "/pushMessage/queryMyMessge";
}
