/*
 * Defines a checksummed POST to the ALL_PRODUCTS URL that sends only a uid and reads the reply's
 * result as a list of ApplyListInfo. No query parameters are built, so QueryParams is empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ApplyListInfo;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;

import java.util.List;
import java.util.Map;

public class ApplyListTask extends AppServerTask<ApplyListTask.QueryParams, ApplyListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ApplyAppServerUrl.ALL_PRODUCTS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO {
        public String uid;
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Declared as a list rather than a single object, so the reply's result must be a JSON
         * array.
         */
        public List<ApplyListInfo> result;
    }
}
