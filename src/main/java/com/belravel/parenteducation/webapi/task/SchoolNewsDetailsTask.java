/*
 * Declares an app-server task for one school news item: the generic arguments bind QueryParams as
 * its input and ResJO as its response type, getUrl returns the details endpoint constant,
 * needChecksum returns true for every request, and processQueryParams puts no pairs in the query
 * string because QueryParams has no fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.SchoolNewsInfo;
import com.belravel.parenteducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.Map;

public class SchoolNewsDetailsTask extends AppServerTask<SchoolNewsDetailsTask.QueryParams, SchoolNewsDetailsTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        /**
         * Holds a single SchoolNewsInfo, not a list as in SchoolNewsTask.
         */
        public SchoolNewsInfo result;
    }
    public static class BodyJO {
        public String schId;
        public String uid;
        public String id;
    }
    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.SCHOOL_NEWS_DETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
