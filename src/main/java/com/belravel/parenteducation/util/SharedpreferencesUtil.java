/*
 * Reads and writes two account strings under fixed keys in one app-private preferences file.
 */
package com.belravel.parenteducation.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的账户信息：用户详情（userDetailInfo）与登录信息（userLoginInfo）
 */
public class SharedpreferencesUtil {
    private static final String PREFERENCES_NAME = "parenteducation";
    private static final String KEY_USER_INFO = "userDetailInfo";
    private static final String KEY_USER_LOGIN_INFO = "userLoginInfo";

    private final SharedPreferences mPreferences;

    private SharedpreferencesUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but every wrapper opens the same file through the application
     * context, so a value written by one is read by another.
     */
    public static SharedpreferencesUtil getInstance(Context context) {
        return new SharedpreferencesUtil(context);
    }

    public String getUserInfo() {
        // Null when nothing has been saved under the key.
        return mPreferences.getString(KEY_USER_INFO, null);
    }

    public void setUserInfo(String userInfoJson) {
        // commit writes synchronously on the calling thread.
        mPreferences.edit().putString(KEY_USER_INFO, userInfoJson).commit();
    }

    public String getUserLoginInfo() {
        return mPreferences.getString(KEY_USER_LOGIN_INFO, null);
    }

    public void setUserLoginInfo(String userLoginInfoJson) {
        mPreferences.edit().putString(KEY_USER_LOGIN_INFO, userLoginInfoJson).commit();
    }

    /**
     * Takes the raw key, so callers pass the stored key text itself, such as userDetailInfo.
     */
    public void removePreferences(String key) {
        mPreferences.edit().remove(key).commit();
    }
}
