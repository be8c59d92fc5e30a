/*
 * Title and price, both as text, for one VIP purchase option.
 */
package com.belravel.parenteducation.bean;

/**
 * 购买VIP信息
 */
public class BuyVipInfo {
	public String buyvipTitle;
	public String buyvipPrice;
}
