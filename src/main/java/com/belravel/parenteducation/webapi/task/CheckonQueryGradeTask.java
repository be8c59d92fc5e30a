/*
 * Defines a checksummed POST to CheckonDetails with a PageJO-based body holding a begin time, an
 * end time and a MyChildInfo named search, and reads back a list of CheckonInfo. Its BodyJO and
 * ResJO have the same fields as CheckonTask's, so only the URL differs between the two.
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

public class CheckonQueryGradeTask extends
        AppServerTask<CheckonQueryGradeTask.QueryParams, CheckonQueryGradeTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CheckonAppServerUrl.CheckonDetails;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO extends PageJO {
        /**
         * Times are plain strings with no format fixed here, so callers must supply one the server
         * accepts.
         */
        public String beginTime;
        public String endTime;
        public MyChildInfo search;
    }

    public static final class ResJO extends AppServerResJO {
        public List<CheckonInfo> result;

    }
}
