/*
 * Declares an app-server task for the UNBIND_CHILD endpoint whose ResJO declares no fields of its
 * own, so a caller gets only what AppServerResJO carries; needChecksum returns true and
 * processQueryParams puts no query pairs.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.MyChildAppServerUrl;

import java.util.Map;

public class UnbindChildTask extends AppServerTask<UnbindChildTask.QueryParams, UnbindChildTask.ResJO> {
    public static final class ResJO extends AppServerResJO {
        
    }

    /**
     * Carries both childrenId and stuId alongside stuName and cardno; every field is a String left
     * null unless set.
     */
    public static class BodyJO {
        public String childrenId;
        public String uid;
        public String schId;
        public String stuId;
        public String stuName;
        public String cardno;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MyChildAppServerUrl.UNBIND_CHILD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
