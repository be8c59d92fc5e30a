/*
 * Loads contact members from QUERY_ALL_MEMBER, with only uid in the body, checksumming on and no
 * query parameters. ResJO nests the member list and a colleague count inside result.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class QueryAllMemberListTask extends AppServerTask<QueryAllMemberListTask.QueryParams, QueryAllMemberListTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
    }

    /**
     * Reaching members takes two null checks, first on result and then on result.data.
     * colleaguaCount stays 0 if never set, since int fields default to zero.
     */
    public static final class ResJO extends AppServerResJO {
        public QueryAllMemberListTask.ResJO.Result result;

        public static class Result {
            public List<ContactMemberInfo> data;
            public int colleaguaCount;
        }
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_ALL_MEMBER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
