/*
 * Declares an app-server task for the MODIFYDATA user endpoint, with needChecksum returning true
 * and processQueryParams putting no query pairs because QueryParams declares no fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.google.gson.JsonObject;
import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

public class UserModifyDataTask extends AppServerTask<UserModifyDataTask.QueryParams, UserModifyDataTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        /**
         * Like UserLoginTask, the result is a raw Gson JsonObject, read by member name rather than
         * mapped to a bean.
         */
        public JsonObject result;
    }

    public static class BodyJO {
        /**
         * uid sits beside the four profile fields addr, avatar, username and email; any left unset
         * stay null.
         */
        public String uid;
        public String addr;
        public String avatar;
        public String username;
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
        return UserAppServerUrl.MODIFYDATA;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
