/*
 * Holds the addresses for purchase, product and child-lookup calls, each built once at class
 * initialization by appending a fixed path to getAppServerUrl(). Buy_Record_List and
 * PURCHASE_HISTORY resolve to the same /vip/already URL.
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

/**
 * The fields are public, static and not final, so callers read them directly and any code may
 * reassign one. A change to the base address after initialization does not reach values already
 * built.
 */
public class ApplyAppServerUrl extends BaseAppServerUrl {
	
	//已购买记录列表项
	public static String Buy_Record_List = getAppServerUrl()+"/vip/already";
	
	//更多报名项查询
	public static String Apply_List = getAppServerUrl()+"/vipCustom/products";
	
	public static String Notify_URL = "";
	
	public static String Buy_Student = "";
	
	//扫码直接到支付页面
	public static String To_Pay = getAppServerUrl()+"/vip/next";
	
	//通过开通的服务查询对应的孩子项
	public static String QUERY_CHILDREN_BY_PRODUCT = getAppServerUrl()+"/vip/findChildrenByProduct";
	
	//为家长提供的查询孩子项
	public static String User_Buy_List_For_Student = getAppServerUrl()+"/children/findByPhone";
	
	//商品查询
	public static String PRODUCT_INQUIRE = getAppServerUrl()+"/vip/findProductByChildId";
	
	//购买记录列表项
	public static String PURCHASE_HISTORY = getAppServerUrl()+"/vip/already";

	//查询全部商品的地址
	public static String ALL_PRODUCTS = getAppServerUrl()+"/vip/queryProAll";
	
	//查询所有已经购买的商品
	public static String ALREADY_PRODUCTS = getAppServerUrl()+"/vip/queryOrderByPro";
	
	//查询所有已经购买的商品
	public static String ALREADY_PRODUCTS_TWO = getAppServerUrl()+"/vip/queryUserServiceList";
}
