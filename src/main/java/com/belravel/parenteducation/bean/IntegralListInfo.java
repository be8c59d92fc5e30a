/*
 * One points-history row: points, description, time and image URL, all text.
 */
package com.belravel.parenteducation.bean;

/**
 * 积分记录数据类
 */
public class IntegralListInfo {
	public String integral;
	public String integrallistIntro;
	public String integrallistTime;
	public String integrallistImgURL;
}
