/*
 * Declares an app-server task whose response, ResJO, carries a list of SchoolListInfo; getUrl
 * takes its endpoint from MySubscriptionAppServerUrl rather than a school-specific URL class,
 * needChecksum returns true, and processQueryParams puts no pairs because QueryParams declares no
 * fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.SchoolListInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.MySubscriptionAppServerUrl;

import java.util.List;
import java.util.Map;

public class SchoolTask extends AppServerTask<SchoolTask.QueryParams, SchoolTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        public List<SchoolListInfo> result;
    }
    public static class BodyJO extends PageJO {
        /**
         * The filter reuses SchoolListInfo itself, the same type the response list holds,
         * alongside PageJO's paging fields.
         */
        public SchoolListInfo search;
        public String uid;
    }
    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MySubscriptionAppServerUrl.SCHOOL_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
