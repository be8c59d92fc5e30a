/*
 * Serializable column node whose secColumns list holds nested child columns of the same type.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnInfo implements Serializable{
	public String id;
	public String name;
	public String schId;
	public List<ColumnInfo> secColumns;
}
