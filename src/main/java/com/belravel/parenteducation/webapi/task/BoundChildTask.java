/*
 * Defines a checksummed POST to BOUND_CHILD that sends a uid, a card number, a student name and a
 * school id, and reads back a list of MyChildInfo. No query parameters are added.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.webapi.url.MyChildAppServerUrl;

import java.util.List;
import java.util.Map;

public class BoundChildTask extends AppServerTask<BoundChildTask.QueryParams, BoundChildTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MyChildAppServerUrl.BOUND_CHILD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO {
        public String uid;
        public String cardno;
        public String stuName;
        public String schId;
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * A list even though the body describes one student, so callers should not assume exactly
         * one entry.
         */
        public List<MyChildInfo> result;

    }
}
