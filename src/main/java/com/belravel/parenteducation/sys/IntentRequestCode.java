package com.belravel.parenteducation.sys;

/**
 * 跳转requestcode, 规划个app使用
 */
public class IntentRequestCode {

    /**
     * 更新姓名
     */
    public static final int REQUEST_UPDATE_NAME = 1001;
    
    /**
     * 群聊里到联系人页面选择的requestCode
     */
    public static final int REQUEST_CHOOSE_QUN_COLLEAGUE = 2002;
}
