/*
 * Defines a checksummed POST to APPLY_ADD_QUN whose body holds a uid, an id and a remark, and
 * whose reply result carries a state and a message. Because processQueryParams adds nothing, every
 * value must be set on BodyJO.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

public class ApplyAddQunTask extends AppServerTask<ApplyAddQunTask.QueryParams, ApplyAddQunTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.APPLY_ADD_QUN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO {
        public String uid;
        public String id;
        public String remark;
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;
        /**
         * state and message are kept as raw strings; no allowed values for state are defined here.
         */
        public static final class Result{
            public String state;
            public String message;
        }
    }

}
