/*
 * Defines a checksummed POST to the To_Pay URL carrying a uid, a childId and a list of
 * ToBuyInfoProducts in one body. The query map is built with nothing added.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ToBuyInfoProducts;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;

import java.util.List;
import java.util.Map;

public class ApplyToPayTask extends AppServerTask<ApplyToPayTask.QueryParams, ApplyToPayTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ApplyAppServerUrl.To_Pay;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO {
        public String uid;
        public String childId;
        public List<ToBuyInfoProducts> products;
    }

    /**
     * Empty, so a caller learns the outcome only from the fields AppServerResJO already has.
     */
    public static final class ResJO extends AppServerResJO {
    }
}
