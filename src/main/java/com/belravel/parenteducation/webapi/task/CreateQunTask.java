/*
 * Targets the CREATE_QUN endpoint. BodyJO pairs uid and schId with a name and a remark string.
 * needChecksum is fixed to true, and the empty ResJO exposes only what AppServerResJO declares.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

public class CreateQunTask extends AppServerTask<CreateQunTask.QueryParams, CreateQunTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
        public String schId;
        public String name;
        public String remark;
    }

    public static final class ResJO extends AppServerResJO {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.CREATE_QUN;
    }

    /**
     * Nothing from queryParams is copied, so the query map is empty on every call.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
