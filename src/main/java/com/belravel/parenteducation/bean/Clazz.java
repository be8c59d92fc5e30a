/*
 * Minimal id and name pair; unlike Grade, it is not Serializable.
 */
package com.belravel.parenteducation.bean;

public class Clazz {
	public String id;
	public String name;
}
