/*
 * Fetches store entries from IntegralAppServerUrl.Integral_Store_List. The class fixes that URL,
 * turns checksumming on and builds no query parameters. ResJO pairs a list of IntegralStoreInfo
 * with a loosely typed attr map.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.IntegralStoreInfo;
import com.belravel.parenteducation.webapi.url.IntegralAppServerUrl;

import java.util.List;
import java.util.Map;

public class IntegralStoreTask extends AppServerTask<IntegralStoreTask.QueryParams, IntegralStoreTask.ResJO> {

    public static class BodyJO {
        public String uid;
    }

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public List<IntegralStoreInfo> result;
        /**
         * attr values are plain Object, so readers must cast each entry to the type they expect.
         * Both attr and result are null until set.
         */
        public Map<String, Object> attr;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return IntegralAppServerUrl.Integral_Store_List;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
