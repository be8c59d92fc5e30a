/*
 * Serializable id and name pair, which lets CheckonInfo records that embed it be serialized.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;

public class Grade implements Serializable {
	public String id;
	public String name;
}
