/*
 * Sends to ContactAppServerUrl.DELETE_MENMBER with checksumming on and an empty query map. The
 * empty ResJO means callers get only the base response fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class DeleteMemberTask extends AppServerTask<DeleteMemberTask.QueryParams, DeleteMemberTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
        public String id;
        /**
         * Despite its name, personIds holds whole QunMemberInfo objects rather than id strings, so
         * each element carries every field QunMemberInfo has.
         */
        public List<QunMemberInfo> personIds;
    }

    public static final class ResJO extends AppServerResJO {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.DELETE_MENMBER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
