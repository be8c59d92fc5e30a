/*
 * Asks MyChildAppServerUrl.MY_CHILD_LIST for a page of MyChildInfo records. getUrl fixes that
 * address, needChecksum answers true on every call, and processQueryParams contributes no
 * parameters.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.MyChildAppServerUrl;

import java.util.List;
import java.util.Map;

public class MyChildListTask extends AppServerTask<MyChildListTask.QueryParams, MyChildListTask.ResJO> {


    public static final class QueryParams {
    }

    /**
     * Paging values come from PageJO, and uid is the only field added here.
     */
    public static class BodyJO extends PageJO{
        public String uid;
    }

    /**
     * result is null in a fresh instance, so check an unfilled reply before iterating.
     */
    public static final class ResJO extends AppServerResJO {
        public List<MyChildInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MyChildAppServerUrl.MY_CHILD_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
