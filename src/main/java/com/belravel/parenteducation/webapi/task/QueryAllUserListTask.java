/*
 * Searches through ContactAppServerUrl.SEARCH_ALL_USER, sending uid, schId and a search string.
 * The reply is a flat list of ContactMemberInfo, the checksum flag is on and the query map is
 * always empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class QueryAllUserListTask extends AppServerTask<QueryAllUserListTask.QueryParams, QueryAllUserListTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
        public String schId;
        public String search;

    }

    /**
     * This has the same shape as QueryAllMemberListByConditionTask.ResJO but is a separate class,
     * so instances of the two are not interchangeable.
     */
    public static final class ResJO extends AppServerResJO {
        public List<ContactMemberInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.SEARCH_ALL_USER;
    }

    /**
     * Built from a fresh QueryParamBuilder with nothing added, so the map is empty.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
