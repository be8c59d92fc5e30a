/*
 * Declares an app-server task for the REGIST_VERIFY user endpoint; needChecksum returns true and
 * processQueryParams adds no query pairs, as QueryParams declares no fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

public class UserRegistVerifyTask extends AppServerTask<UserRegistVerifyTask.QueryParams, UserRegistVerifyTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        /**
         * Like UserRegistTask, the reply is read from a top-level message string, with no result
         * field.
         */
        public String message;
    }

    public static class BodyJO {
        /**
         * Sends a code together with an account, the field UserRegistVerifyCodeTask's body also
         * carries.
         */
        public String code;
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
        return UserAppServerUrl.REGIST_VERIFY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
