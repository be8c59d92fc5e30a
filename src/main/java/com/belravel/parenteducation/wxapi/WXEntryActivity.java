package com.belravel.parenteducation.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登陆回调Activit(需要独立包名)  要求目录结构为  com.包名.wxapi
 *
 */
public class WXEntryActivity extends WXCallbackActivity {

}
