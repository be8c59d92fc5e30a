/*
 * Declares an app-server task for the FIND_PWD user endpoint, whose ResJO returns a UserInfo as
 * its result; needChecksum returns true and processQueryParams puts no pairs in the query because
 * QueryParams has no fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.UserInfo;
import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

public class UserFindPasswordTask extends AppServerTask<UserFindPasswordTask.QueryParams, UserFindPasswordTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        public UserInfo result;

    }

    public static class BodyJO {
        /**
         * An email address is the only field this body declares.
         */
        public String email;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.FIND_PWD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
