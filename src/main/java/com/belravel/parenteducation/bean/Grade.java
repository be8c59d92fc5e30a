package com.belravel.parenteducation.bean;

/**
 * A plain id and name pair, both strings and null until assigned.
 */
public class Grade {
	public String id;
	public String name;
}
