/*
 * Purchase list row; price is a boxed Double that can be null, while showPrice is kept as separate
 * text.
 */
package com.belravel.parenteducation.bean;

/**
 * 我的购买列表
 */
public class UserBuyListInfo {
	public String picture;
	public String productname;
	public String showPrice;
	public String stuName;
	public String id;
	public String childId;
	public String stuId;
	public Double price;
}
