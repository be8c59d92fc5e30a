/*
 * Requests IntegralAppServerUrl.Integral_List with the checksum flag on and no query parameters.
 * ResJO types the reply as a list of IntegralListInfo.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.IntegralListInfo;
import com.belravel.parenteducation.webapi.url.IntegralAppServerUrl;

import java.util.List;
import java.util.Map;

public class IntegralListTask extends AppServerTask<IntegralListTask.QueryParams, IntegralListTask.ResJO> {

    public static class BodyJO {
        public String uid;

    }

    public static final class QueryParams {
        public String uid;

    }

    public static final class ResJO extends AppServerResJO {
        /**
         * The list sits in integralListInfos rather than in a field named result as in most
         * sibling tasks. It is null until filled.
         */
        public List<IntegralListInfo> integralListInfos;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return IntegralAppServerUrl.Integral_List;
    }

    /**
     * Returns an empty map from QueryParamBuilder, and nothing from the argument is added to it.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
