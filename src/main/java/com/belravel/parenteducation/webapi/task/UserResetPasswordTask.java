/*
 * Declares an app-server task for the RESET_PWD user endpoint: getUrl returns that constant,
 * needChecksum returns true, and processQueryParams returns the builder's output with no pairs
 * put, since QueryParams has no fields to read.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * Takes uid, the emailed code and newPwd, with no old password, unlike UserModifyPasswordTask. ResJO declares
 * no result field.
 */
public class UserResetPasswordTask extends AppServerTask<UserResetPasswordTask.QueryParams, UserResetPasswordTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        
    }

    /**
     * All three fields are Strings with no defaults; any the caller leaves unset stay null in the
     * body object.
     */
    public static class BodyJO {
        public String uid;
        public String code;
        public String newPwd;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.RESET_PWD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
