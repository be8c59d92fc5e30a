/*
 * Points the request at DISPOSE_APPLY. BodyJO carries uid, an id and a state string, and the
 * checksum flag is always true. No query parameters are produced, and ResJO adds no fields to
 * AppServerResJO.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

public class DisposeApplyTask extends AppServerTask<DisposeApplyTask.QueryParams, DisposeApplyTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
        public String id;
        /**
         * state is a free-form String, and this class checks no set of allowed values.
         */
        public String state;
    }

    public static final class ResJO extends AppServerResJO {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.DISPOSE_APPLY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
