/*
 * Fetches a list of SchoolInfo from MyChildAppServerUrl.SCHOOL_ALL with a checksummed request that
 * carries no input fields at all.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.SchoolInfo;
import com.belravel.parenteducation.webapi.url.MyChildAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * Neither QueryParams nor BodyJO declares any fields, so processQueryParams adds nothing and the
 * request names no user or school.
 */
public class SchoolAllTask extends AppServerTask<SchoolAllTask.QueryParams, SchoolAllTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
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
        return MyChildAppServerUrl.SCHOOL_ALL;
    }


    public static final class ResJO extends AppServerResJO {
        /**
         * A list of SchoolInfo, a different bean from the SchoolListInfo that SchoolDetailTask
         * returns.
         */
        public List<SchoolInfo> result;

    }
}
