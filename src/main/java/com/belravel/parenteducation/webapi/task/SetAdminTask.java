/*
 * Declares an app-server task aimed at the SET_MANAGER contact endpoint; its ResJO adds nothing to
 * AppServerResJO, so only the base response fields come back, needChecksum returns true, and
 * processQueryParams builds the query from no pairs.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class SetAdminTask extends AppServerTask<SetAdminTask.QueryParams, SetAdminTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        
    }

    public static class BodyJO {
        public String schId;
        public String uid;
        public String id;
        /**
         * Members are passed as full QunMemberInfo objects, not bare ids, despite the field name.
         */
        public List<QunMemberInfo> personIds;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.SET_MANAGER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
