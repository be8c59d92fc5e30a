/*
 * Asks SchoolNewsAppServerUrl.SCHOOL_NEWS_COLUMN for a school's columns with a checksummed request
 * whose body holds only schId. The reply is a list of ColumnInfo, and no query parameters are
 * built.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ColumnInfo;
import com.belravel.parenteducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 获取学校下的通知专栏
 */
public class SchoolNewsColumnTask extends AppServerTask<SchoolNewsColumnTask.QueryParams, SchoolNewsColumnTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        /**
         * The only body field, selecting the school whose columns are listed.
         */
        public String schId;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams has no fields, so the argument goes unread and the builder gets no entries.
        return QueryParamBuilder.create().build();
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.SCHOOL_NEWS_COLUMN;
    }


    public static final class ResJO extends AppServerResJO {
        /**
         * ColumnInfo entries for the given schId.
         */
        public List<ColumnInfo> result;

    }
}
