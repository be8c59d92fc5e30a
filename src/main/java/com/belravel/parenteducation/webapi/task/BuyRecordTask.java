/*
 * Defines a checksummed POST to PURCHASE_HISTORY for one uid, returning a list of BuyRecordInfo.
 * BodyJO extends PageJO, so whatever fields PageJO declares are sent alongside uid in the same
 * body.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.BuyRecordInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;

import java.util.List;
import java.util.Map;

public class BuyRecordTask extends AppServerTask<BuyRecordTask.QueryParams, BuyRecordTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ApplyAppServerUrl.PURCHASE_HISTORY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        // Adds no parameters, so paging goes only through the body, never the URL.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO extends PageJO {
        public String uid;
    }

    public static final class ResJO extends AppServerResJO {
        public List<BuyRecordInfo> result;
    }
}
