/*
 * Asks ApplyAppServerUrl.PRODUCT_INQUIRE for a list of UserBuyListInfo records, with the checksum
 * flag on and no query parameters. Unlike most sibling bodies, BodyJO carries childId and no uid.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.UserBuyListInfo;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;

import java.util.List;
import java.util.Map;

public class ProductInquireTask extends AppServerTask<ProductInquireTask.QueryParams, ProductInquireTask.ResJO> {

    public static class BodyJO {
        public String childId;

    }

    public static final class QueryParams {

    }

    /**
     * result is null until set, so an empty reply list and a missing one are distinct states for
     * callers.
     */
    public static final class ResJO extends AppServerResJO {
        public List<UserBuyListInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ApplyAppServerUrl.PRODUCT_INQUIRE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
