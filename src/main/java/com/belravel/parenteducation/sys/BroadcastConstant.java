/*
 * Holds the intent action strings the app broadcasts for a refresh and for the arrival of message
 * data.
 */
package com.belravel.parenteducation.sys;

/**
 * 类描述：消息回调常量
 */
public class BroadcastConstant {

    public static final String BROADCAST_ACTION_REFRESH = "com.belravel.android.parenteducation.notification.BROADCAST_ACTION_REFRESH";
    /**
     * 获取到消息返回的信息
     */
    public static final String BROADCAST_ACTION_GET_MESSAGE= "com.belravel.android.parenteducation.notification.BROADCAST_ACTION_GET_MESSAGE";
}
