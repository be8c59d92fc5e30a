/*
 * Serializable colleague row; isSelected carries list selection state beside the contact fields.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;

/**
 * 同事列表数据类
 */
public class ColleagueInfo implements Serializable{
	public String id;
	public String name;
	
	public String phone;
	public String avatar;
	public boolean isSelected;
}
