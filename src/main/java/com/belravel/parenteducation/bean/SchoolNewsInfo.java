/*
 * Serializable news item that can carry one image, a grid list in img, body text and an htmlUrl,
 * plus IDs and share text.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校新闻数据类
 */
public class SchoolNewsInfo implements Serializable{
	public String name;
	public String createDate;
	public String readCount;
	public String image;//单张图片
	public List<String> img;//九宫格图片
	public String content; // 图文正文
	public String htmlUrl; // 网页正文
	public String title; // 公告题目
	
	public String schId;//学校ID
	public String id;//新闻ID
	public String uid;
	public String shareContent;//分享内容
	
}
