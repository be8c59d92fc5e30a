/*
 * Builds the points-store URLs from the integral.server system property instead of
 * getAppServerUrl(), falling back to a fixed host when the property is unset.
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

/**
 * Each field reads the property separately at class initialization, so setting it afterwards
 * changes none of them.
 */
public class IntegralAppServerUrl extends BaseAppServerUrl {
	
	//积分商城列表项
	public static String Integral_Store_List = System.getProperty("integral.server", "http://192.168.1.27:8080") + "/app/ScoreProduct/all";
	
	//兑换记录列表
	public static String Integral_List = System.getProperty("integral.server", "http://192.168.1.27:8080") + "/app/ScoreProduct/MyRecord";
	
	//兑换操作
	public static String Integral_Exchange = System.getProperty("integral.server", "http://192.168.1.27:8080") + "/app/ScoreProduct/transaction";
}
