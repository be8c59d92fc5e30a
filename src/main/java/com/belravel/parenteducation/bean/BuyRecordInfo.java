/*
 * Holds one purchase record as public String fields, so prices and times stay text and must be
 * parsed before any arithmetic or date comparison.
 */
package com.belravel.parenteducation.bean;

/**
 * 兴趣商城购买记录数据类
 */
public class BuyRecordInfo {
	public String buyrecordTitle;
	public String buyrecordTime;
	public String buyrecordAccount;
	public String buyrecordPrice;

	public String payTime;
	public String expTime;
	public String proName;
	public String proImage;
	public String orgPrice;
	public String price;
	public String stuName;
	public String remark;

	public String shopTime;
}
