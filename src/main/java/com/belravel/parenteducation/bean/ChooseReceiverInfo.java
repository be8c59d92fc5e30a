/*
 * Serializable receiver-list entry whose type and classify codes use the constants below.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;

/**
 * 选择收件人数据类
 */
public class ChooseReceiverInfo implements Serializable{
	public String name;
	public String id;
	public String avatar;
	/**
	 * 当前数据的类型（群/同事）
	 */
	public int type;
	public static final int QUN = 1;
	public static final int COLLEAGUE = 2;
	
	/**
	 * 当前数据在数据中的分类(群-班级名/子/异常数据；同事-班级名/组名)
	 */
	public int classify;
	/**
	 * QUN_GROUP_NAME and COLLEAGUE_CHILD share the value 2, so a classify value can only be read
	 * together with type.
	 */
	public static final int QUN_NAME = 1;
	public static final int QUN_GROUP_NAME = 2;
	public static final int QUN_CHILD_NAME = 3;
	public static final int COLLEAGUE_CHILD = 2;
	public static final int COLLEAGUE_GRUOP = 1;
	
	/**
	 * 用于判断异常数据属于的群组
	 */
	public int parentIndex;
}
