/*
 * One product line in a ToBuyInfo purchase: product ID, shop time and price.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;

/**
 * 商品购买数据类
 */
public class ToBuyInfoProducts implements Serializable{
	public String proId;
	public String shopTime;
	public String orgPrice;
}
