/*
 * Holds a user's account data as public strings, with a getter for every field. Nothing is checked
 * or defaulted, so each field stays null until it is assigned, and callers should expect null from
 * any getter.
 */
package com.belravel.parenteducation.bean;

/**
 * 用户信息：登录接口返回的result，也是保存在本地的账户信息
 */
public class UserInfo {
    public String userId;
    public String schId;
    public String userName;
    public String userEmail;
    public String userAddress;
    public String phone;
    public String avatar;
    // 找回密码时返回的用户id（验证码只发到邮箱，不返回）
    public String code;
    public String uid;

    public String getUserId() {
        return userId;
    }

    public String getSchId() {
        return schId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Only name, email and address have setters; the other fields change only by assigning the
     * public field.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }

    public String getUid() {
        return uid;
    }
}
