/*
 * Requests MySubscriptionAppServerUrl.QUERY_GRADE with only schId in the body. The reply is typed
 * as a list of SchoolInfo, the checksum flag is true and the query map is empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.SchoolInfo;
import com.belravel.parenteducation.webapi.url.MySubscriptionAppServerUrl;

import java.util.List;
import java.util.Map;

public class QueryGradeTask extends AppServerTask<QueryGradeTask.QueryParams, QueryGradeTask.ResJO> {


    public static final class QueryParams {
    }

    /**
     * Unlike most sibling bodies, this one carries no uid, and schId is its only field.
     */
    public static class BodyJO {
        public String schId;
    }

    public static final class ResJO extends AppServerResJO {
        public List<SchoolInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MySubscriptionAppServerUrl.QUERY_GRADE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
