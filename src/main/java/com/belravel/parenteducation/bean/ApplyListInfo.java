/*
 * Public-field holder for an enrollment listing: display title, price and image URL, plus product
 * fields and an end time.
 */
package com.belravel.parenteducation.bean;

/**
 * 兴趣报名数据类
 */
public class ApplyListInfo {
	public String applylistPrice;
	public String applylistTitle;
	public String applylistImgURL;

	public String id;
	public String mProductname ;
	public String mPrice ;
	public String mProductimg ;
	public String mRemark ;
	public String mIntroduction ;

	public String endTime;
}
