/*
 * Serializable purchase: child and user IDs, a text total and ToBuyInfoProducts items in expros.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品购买数据类
 */
public class ToBuyInfo implements Serializable{
	public String childId;
	public String uid;
	public String money_total;
	public List<ToBuyInfoProducts> expros;
}
