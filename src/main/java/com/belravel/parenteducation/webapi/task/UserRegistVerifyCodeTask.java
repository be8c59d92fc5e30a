/*
 * Declares an app-server task for the REGIST_VERIFY_CODE user endpoint; the request body holds one
 * account string, the response is bound to ResJO, needChecksum returns true, and
 * processQueryParams puts no pairs in the query string because QueryParams has no fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * Asks for a verification code for account. The code goes out by SMS; the reply carries none.
 */
public class UserRegistVerifyCodeTask extends AppServerTask<UserRegistVerifyCodeTask.QueryParams, UserRegistVerifyCodeTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        public Result result;

        /**
         * Declares a code string, so a response that fills result can hand a code back to the
         * caller.
         */
        public static class Result {
            public String code;
        }
    }

    public static class BodyJO {
        public String account;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.REGIST_VERIFY_CODE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
