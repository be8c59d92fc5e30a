/*
 * Collects the string keys used to put and read Intent extras between screens, plus a result code
 * and a request code. Sender and receiver must use the same constant, because a mismatched key
 * just yields a missing extra.
 */
package com.belravel.parenteducation.sys;

/**
 * 类描述：携带值的常量
 */
public class IntentConstant {

    /** [App内]跳转String类 */
    public static final String NAME = "name";
    /** [主页]交流的学校Id */
    public static final String SCHOOL_ID = "schId";
    public static final String DISCUSSION_GROUP_MEMBER = "discussionGroup";
    /** 刷新 */
    public static final String BROADCAST_REFRESH = "refresh";
    /** 二次刷新模块 */
    public static final String BROADCAST_MODULE = "module";
    /** 刷新群列表 */
    public static final String REFRESH_QUN_LIST = "refreshQunList";
    /** 用户ID */
    public static final String UID = "uid";
    /** 我的孩子详情 */
    public static final String MYCHILDINFO = "myChildInfo";
    /** [群组]未读信息数 */
    public static final String SUBCOUNT = "subcount";


    // 跳转 页面 操作结果
    public static final int RESULT_OK = 1;

    /**
     * Request code 0. The RESULT_OK above is 1, which differs from Android's Activity.RESULT_OK of
     * -1, so the two cannot be compared interchangeably.
     */
    public static final int REQUEST_APPLY = 0;

    /**
     * [群消息] 群组ID
     */
    public static final String QUN_ID = "qunId";

    /**
     * 群组姓名
     */
    public static final String QUN_GROUP_NAME = "qunGroupName";

    /**
     * 群组id
     */
    public static final String QUN_GROUP_ID = "qunGroupId";

    /**
     * 聊天记录
     */
    public static final String CHAT_DATA = "chatData";

    public static final String WEB_VIEW_URL = "webViewUrl";
    public static final String TITLE = "title";
    public static final String NEWS_ID = "newsId";
    public static final String LOAD_URL = "loadUrl";
    public static final String CONTENT = "content";
}
