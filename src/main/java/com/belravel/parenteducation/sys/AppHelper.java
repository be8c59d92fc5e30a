/*
 * Process-wide singleton that keeps the application context and reads or writes the signed-in
 * user's data as Gson JSON through SharedpreferencesUtil. init must run once before getInstance,
 * which otherwise throws, and later init calls are ignored. Every user getter goes through
 * getUserInfo, which reads and parses the stored JSON again on each call, so this class caches
 * nothing.
 */
package com.belravel.parenteducation.sys;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.belravel.parenteducation.bean.UserInfo;
import com.belravel.parenteducation.bean.UserLoginInfo;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.SharedpreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *app帮助类：存储全局变量，获取信息等等
 */
public final class AppHelper {
    // Singleton
    private static volatile AppHelper sInstance;
    private final Context mContext;


    private AppHelper(Context context) {
        // Keeping only the application context lets the singleton outlive any activity passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized together with getInstance, and only the first call creates the instance, so a
     * different context passed later has no effect.
     */
    public static synchronized void init(Context context) {
        if (sInstance == null)
            sInstance = new AppHelper(context.getApplicationContext());
    }

    public static synchronized AppHelper getInstance() {
        if (sInstance == null)
            throw new RuntimeException("必须先调用init方法");
        return sInstance;
    }

    public String getPackageName() {
        return getContext().getPackageName();
    }

    public String getVersonName() {
        String versonName = "unknown";
        // Any failure in the package lookup is swallowed, and the method returns "unknown".
        try {
            versonName = getContext().getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (Exception e) {
        }
        return versonName;
    }

    public NetworkManager getNetworkManager() {
        return NetworkManager.getInstance(mContext);
    }

    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.getUserId();
        return null;
    }

    public String getSchId() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.getSchId();
        return null;
    }
    public String getUserName() {
    	return getUserInfo().getUserName();
    }
    public String getUserEmail() {
        return getUserInfo().getUserEmail();
    }

    public String getUserAddress() {
        return getUserInfo().getUserAddress();
    }

    /**
     * 获取用户号码
     * 
     * @return
     */
    public String getUserPhone() {
        return getUserInfo().getPhone();
    }

    public String getUserAvatar() {
    	// Calls getUserInfo twice, so the stored JSON is read and parsed twice.
    	return getUserInfo() != null ? getUserInfo().getAvatar() : "";
    }
    
    /**
     * 获取账号信息
     */
    public UserInfo getUserInfo() {
        String userInfoJson = SharedpreferencesUtil.getInstance(mContext)
                .getUserInfo();

        // When nothing is saved or the saved string is blank, the method returns an empty UserInfo
        // rather than null, so callers get default field values.
        UserInfo userInfo = new UserInfo();
        if (MyTextUtils.isNotBlank(userInfoJson)) {
            // 如果保存账户信息不为空
            Gson gson = new Gson();
            userInfo = gson.fromJson(userInfoJson, UserInfo.class);
        }

        return userInfo;
    }

    public boolean setUserInfo(String userInfoJsonStr) {
        boolean isSuccess = false;
        // Any exception from the write is caught and reported as false instead of being thrown.
        try {
            SharedpreferencesUtil.getInstance(mContext).setUserInfo(
                    userInfoJsonStr);
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }
    
    /**
     * 取登陆用户信息
     * @return
     */
    public UserLoginInfo getUserLoginInfo() {
    	String userInfoJson = SharedpreferencesUtil.getInstance(mContext)
    			.getUserLoginInfo();
    	
    	// Same empty-object default as getUserInfo when nothing is stored.
    	UserLoginInfo userInfo = new UserLoginInfo();
    	if (MyTextUtils.isNotBlank(userInfoJson)) {
    		// 如果保存账户信息不为空
    		Gson gson = new Gson();
    		userInfo = gson.fromJson(userInfoJson, UserLoginInfo.class);
    	}
    	
    	return userInfo;
    }
    
    /**
     * 存储登陆信息
     * @param userLoginName
     * @param userLoginPwd
     * @return
     */
    public boolean setUserLoginInfo(String userLoginName,String userLoginPwd) {
    	boolean isSuccess = false;
    	try {
    		// The stored JSON is an object with exactly the keys userLoginName and userLoginPwd,
    		// for example {"userLoginName":"u","userLoginPwd":"p"}, and getUserLoginInfo parses
    		// this same string back through Gson.
    		Map<String, String> msgMap = new HashMap<String, String>();
    		msgMap.put("userLoginName", userLoginName);
    		msgMap.put("userLoginPwd", userLoginPwd);
    		String userLoginInfoJsonStr = new Gson().toJson(msgMap);      		
    		
    		SharedpreferencesUtil.getInstance(mContext).setUserLoginInfo(
    				userLoginInfoJsonStr);
    		isSuccess = true;
    	} catch (Exception e) {
    		isSuccess = false;
    	}
    	return isSuccess;
    }
    
    /**
     * 获取Context
     */
    public Context getContext() {
        return mContext;
    }
}
