/*
 * Defines a checksummed POST to CHILD_APPLY_CASE_DETAILS_LIST that sends only a uid and reads a
 * single ChildApplyCaseDetailsInfo as result. No query parameters are added, so QueryParams has no
 * fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ChildApplyCaseDetailsInfo;
import com.belravel.parenteducation.webapi.url.ChildApplyCaseAppServerUrl;

import java.util.Map;

public class ChildApplyCaseDetailsTask extends AppServerTask<ChildApplyCaseDetailsTask.QueryParams, ChildApplyCaseDetailsTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return  ChildApplyCaseAppServerUrl.CHILD_APPLY_CASE_DETAILS_LIST;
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
         * One object, not a list, unlike ChildApplyCaseListTask's result, so the reply's result
         * must be a JSON object.
         */
        public ChildApplyCaseDetailsInfo result;

    }
}
