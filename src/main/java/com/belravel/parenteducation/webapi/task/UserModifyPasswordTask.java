/*
 * Declares an app-server task for the MODIFY_PWD user endpoint whose ResJO adds no fields, so only
 * AppServerResJO's own content comes back; needChecksum returns true and processQueryParams puts
 * no query pairs.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

public class UserModifyPasswordTask extends AppServerTask<UserModifyPasswordTask.QueryParams, UserModifyPasswordTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        /**
         * Needs the old password as well as the new one, unlike UserResetPasswordTask, which takes
         * a code in its place.
         */
        public String uid;
        public String oldPwd;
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
        return UserAppServerUrl.MODIFY_PWD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
