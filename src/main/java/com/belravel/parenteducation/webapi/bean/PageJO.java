/*
 * Paging parameters for a request. Both fields stay 0 until set, and they are public as well as
 * settable.
 */
package com.belravel.parenteducation.webapi.bean;

/**
 * 分页请求参数：页码与每页条数
 */
public class PageJO {
    public int pageNo;
    public int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
