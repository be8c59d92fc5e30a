/*
 * Defines a checksummed POST to CheckonList that sends the fields inherited from PageJO plus
 * beginTime, endTime and a MyChildInfo as search, and returns a list of CheckonInfo. The query
 * builder gets nothing added, so all of this travels in the body.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.CheckonInfo;
import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.CheckonAppServerUrl;

import java.util.List;
import java.util.Map;

public class CheckonTask extends AppServerTask<CheckonTask.QueryParams, CheckonTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CheckonAppServerUrl.CheckonList;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO extends PageJO{
        public String beginTime;
        public String endTime;
        /**
         * A whole MyChildInfo object is nested in the body under search, not just an id.
         */
        public MyChildInfo search;
    }

    public static final class ResJO extends AppServerResJO {
        public List<CheckonInfo> result;

    }
}
