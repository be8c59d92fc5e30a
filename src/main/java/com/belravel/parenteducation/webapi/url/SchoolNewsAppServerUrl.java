/*
 * Endpoints for school notices: the message list, the column list and a single message's detail,
 * all under /column on the address from getAppServerUrl().
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

public class SchoolNewsAppServerUrl extends BaseAppServerUrl {
	// 学校通知列表地址
	public static String SCHOOL_NEWS = getAppServerUrl()
			+ "/column/queryMessageList";
	
	// 栏目列表地址
    public static String SCHOOL_NEWS_COLUMN = getAppServerUrl()
            + "/column/queryColumnList";

	//消息详情地址
    public static String SCHOOL_NEWS_DETAILS = getAppServerUrl()
            + "/column/queryMessageDetail";
}
