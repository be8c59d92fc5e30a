/*
 * Fetches a single UserInfo from UserAppServerUrl.QUERY_LOGIN through a checksummed request whose
 * body carries only the uid. QueryParams has no fields, so processQueryParams adds no query
 * parameters.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.UserInfo;
import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * 根据uid 获取用户登陆接口返回信息
 */
public class QueryUserLoginTask extends AppServerTask<QueryUserLoginTask.QueryParams, QueryUserLoginTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        /**
         * The only body input, from which the user is looked up.
         */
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
        return UserAppServerUrl.QUERY_LOGIN;
    }


    public static final class ResJO extends AppServerResJO {
        /**
         * One UserInfo object rather than a list, unlike the list-returning query tasks here.
         */
        public UserInfo result;

    }
}
