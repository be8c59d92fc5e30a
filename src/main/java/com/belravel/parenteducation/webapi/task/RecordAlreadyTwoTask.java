/*
 * Uses the same request and reply shapes as RecordAlreadyTask: a PageJO-based body with uid, no
 * query parameters, the checksum on, and a list of BuyRecordInfo back. It is aimed at
 * ApplyAppServerUrl.ALREADY_PRODUCTS_TWO instead.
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

/**
 * 已购课程 第二个
 */
public class RecordAlreadyTwoTask extends AppServerTask<RecordAlreadyTwoTask.QueryParams, RecordAlreadyTwoTask.ResJO> {


    public final static class QueryParams {

    }

    /**
     * Declared separately from RecordAlreadyTask.BodyJO although the fields match, so each task
     * keeps its own body type.
     */
    public static class BodyJO extends PageJO {
        public String uid;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    @Override
    public String getUrl() {
        // This is the only behavioural difference from RecordAlreadyTask; changing it alone
        // switches the endpoint.
        return ApplyAppServerUrl.ALREADY_PRODUCTS_TWO;
    }


    public static final class ResJO extends AppServerResJO {

        /**
         * The reply element type is the same BuyRecordInfo as RecordAlreadyTask, so both replies
         * have one shape.
         */
        public List<BuyRecordInfo> result;

    }
}
