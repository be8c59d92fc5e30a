/*
 * Defines a checksummed POST to CANCEL_MANAGER whose body holds a uid, a school id, an id and a
 * list of QunMemberInfo. The reply type adds nothing to AppServerResJO, and no query parameters
 * are built.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class CancelManagerTask extends AppServerTask<CancelManagerTask.QueryParams, CancelManagerTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.CANCEL_MANAGER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO{
        public String uid;
        public String schId;
        public String id;
        /**
         * Each entry is a full QunMemberInfo object rather than a plain string.
         */
        public List<QunMemberInfo> personIds;
    }

    public static final class ResJO extends AppServerResJO {

    }

}
