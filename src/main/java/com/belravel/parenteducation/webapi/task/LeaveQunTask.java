/*
 * Addresses LEAVE_QUN with the checksum flag on. BodyJO names the user by uid and the target by
 * groupId. The query map is always empty, and ResJO exposes only AppServerResJO fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

public class LeaveQunTask extends AppServerTask<LeaveQunTask.QueryParams, LeaveQunTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
        public String groupId;
    }

    public static final class ResJO extends AppServerResJO {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.LEAVE_QUN;
    }

    /**
     * The argument is not consulted, so passing null causes no failure here.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
