/*
 * One points-store item: title, points value, image URL and integralId.
 */
package com.belravel.parenteducation.bean;

/**
 * 积分商城数据类
 */
public class IntegralStoreInfo {
	public String integralstoreTitle;
	public String integralstoreIntegral;
	public String integralstoreImgURL;
	
	public String integralId ;
}
