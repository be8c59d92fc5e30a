/*
 * Sends uid and a product string to ApplyAppServerUrl.QUERY_CHILDREN_BY_PRODUCT and types the
 * reply as MyChildInfo records, as the child-list tasks do. Checksumming is on and no query
 * parameters are added.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;

import java.util.List;
import java.util.Map;

public class QueryChildrenTask extends AppServerTask<QueryChildrenTask.QueryParams, QueryChildrenTask.ResJO> {

    public static class BodyJO {
        public String uid;
        public String product;

    }

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public List<MyChildInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ApplyAppServerUrl.QUERY_CHILDREN_BY_PRODUCT;
    }

    /**
     * queryParams is not read, and build() on a fresh builder gives an empty map.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
