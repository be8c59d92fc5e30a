/*
 * Minimal id and name pair for a student.
 */
package com.belravel.parenteducation.bean;

public class Student {
	public String id;
	public String name;
}
