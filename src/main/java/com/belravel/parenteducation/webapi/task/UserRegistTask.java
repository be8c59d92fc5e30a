/*
 * Declares an app-server task for the REGIST user endpoint; needChecksum returns true and
 * processQueryParams puts no query pairs because QueryParams is empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

public class UserRegistTask extends AppServerTask<UserRegistTask.QueryParams, UserRegistTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        /**
         * Reads a top-level message string instead of a result field.
         */
        public String message;

    }

    public static class BodyJO {
        public String username;
        public String phone;
        public String password;
        /**
         * code sits with the username, phone and password in one body; every field is a String
         * left null when unset.
         */
        public String code;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.REGIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
