/*
 * Retrieves one SchoolListInfo from MySubscriptionAppServerUrl.SCHOOL_DETAIL with a checksum. The
 * body holds only a schId, and no query parameters are built because QueryParams is empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.SchoolListInfo;
import com.belravel.parenteducation.webapi.url.MySubscriptionAppServerUrl;

import java.util.Map;

/**
 * 查询单个数据接口
 */
public class SchoolDetailTask extends AppServerTask<SchoolDetailTask.QueryParams, SchoolDetailTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        /**
         * The only body input; no user id is sent with it.
         */
        public String schId;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    @Override
    public String getUrl() {
        return MySubscriptionAppServerUrl.SCHOOL_DETAIL;
    }


    public static final class ResJO extends AppServerResJO {
        /**
         * A single SchoolListInfo object rather than a list, despite the bean's name.
         */
        public SchoolListInfo result;

    }
}
