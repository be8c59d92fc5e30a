/*
 * Requests a page of MySubscriptionInfo entries from MySubscriptionAppServerUrl.MY_SCHOOL_LIST,
 * with checksumming on and no query parameters. The body adds uid and schId to PageJO's paging
 * fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.MySubscriptionInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.MySubscriptionAppServerUrl;

import java.util.List;
import java.util.Map;

public class MySubscriptionTask extends AppServerTask<MySubscriptionTask.QueryParams, MySubscriptionTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO extends PageJO{
        public String uid;
        public String schId;
    }

    /**
     * result holds one MySubscriptionInfo per entry and is null until assigned.
     */
    public static final class ResJO extends AppServerResJO {
        public List<MySubscriptionInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MySubscriptionAppServerUrl.MY_SCHOOL_LIST;
    }

    /**
     * The map is built empty, so query string values are never taken from queryParams.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
