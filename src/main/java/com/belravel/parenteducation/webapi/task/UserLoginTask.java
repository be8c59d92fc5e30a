/*
 * Declares an app-server task for the LOGIN user endpoint; needChecksum returns true and
 * processQueryParams puts no query pairs, as QueryParams is empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.google.gson.JsonObject;
import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

public class UserLoginTask extends AppServerTask<UserLoginTask.QueryParams, UserLoginTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        /**
         * Kept as a raw Gson JsonObject rather than a bean, so callers read its members by name.
         */
        public JsonObject result;
    }

    public static class BodyJO {
        public String login;
        public String password;
        /**
         * deviceType and installationId travel with the credentials; all four fields are Strings
         * that stay null unless set.
         */
        public String deviceType;
        public String installationId;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.LOGIN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
