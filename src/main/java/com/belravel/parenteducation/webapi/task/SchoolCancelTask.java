/*
 * Sends a checksummed request to MySubscriptionAppServerUrl.CANCEL_SCHOOL with a schId and userId
 * in the body. It reads back a Result with message and state strings. Its body and reply shapes
 * match SchoolListTask; only the endpoint differs.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.MySubscriptionAppServerUrl;

import java.util.Map;

/**
 * 取消订阅
 */
public class SchoolCancelTask extends AppServerTask<SchoolCancelTask.QueryParams, SchoolCancelTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        public String schId;
        /**
         * The body key is userId, not the uid that the contact and user tasks in this package
         * send.
         */
        public String userId;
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
        return MySubscriptionAppServerUrl.CANCEL_SCHOOL;
    }


    public static final class ResJO extends AppServerResJO {
        /**
         * Holds the message and state strings returned for this request.
         */
        public Result result;

        public static final class Result {
            public String message;
            public String state;
        }
    }
}
