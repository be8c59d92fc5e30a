/*
 * Plain holder for one contact row: a list name, phone and name.
 */
package com.belravel.parenteducation.bean;

/**
 * 添加联系人列表数据类
 */
public class AddContactsListInfo {
	public String addcontactslistName;
	public String phone;
	public String name;
}
