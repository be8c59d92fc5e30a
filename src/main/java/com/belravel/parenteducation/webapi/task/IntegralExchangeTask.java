/*
 * Targets IntegralAppServerUrl.Integral_Exchange with checksumming on and an empty query map.
 * BodyJO holds uid, spId, address and amount. The reply type adds nothing beyond AppServerResJO.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.IntegralAppServerUrl;

import java.util.Map;

public class IntegralExchangeTask extends AppServerTask<IntegralExchangeTask.QueryParams, IntegralExchangeTask.ResJO> {

    public static class BodyJO {
        public String uid;
        public String spId;
        public String address;
        /**
         * amount is typed as String, so any numeric formatting or parsing happens outside this
         * class.
         */
        public String amount;
    }

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return IntegralAppServerUrl.Integral_Exchange;
    }

    /**
     * queryParams is ignored and the built map is empty.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
