/*
 * Holds a login name and password as public strings. There are getters only, so values are set by
 * assigning the fields.
 */
package com.belravel.parenteducation.bean;

/**
 * 保存在本地的登录名和密码
 */
public class UserLoginInfo {
    public String userLoginName;
    public String userLoginPwd;

    public String getUserLoginName() {
        return userLoginName;
    }

    public String getUserLoginPwd() {
        return userLoginPwd;
    }
}
