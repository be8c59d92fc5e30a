/*
 * Queries contact members through QUERY_ALL_MEMBER_CONDITION and types the reply as a
 * ContactMemberInfo list. BodyJO carries uid, schId, an id and a search string. Checksumming is on
 * and the query map is empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class QueryAllMemberListByConditionTask extends AppServerTask<QueryAllMemberListByConditionTask.QueryParams, QueryAllMemberListByConditionTask.ResJO> {


    public static final class QueryParams {
    }

    /**
     * Compared with QueryAllUserListTask.BodyJO, this body adds id. Both hold search as a plain
     * String, which nothing here validates.
     */
    public static class BodyJO {
        public String uid;
        public String schId;
        public String id;
        public String search;

    }

    public static final class ResJO extends AppServerResJO {
        public List<ContactMemberInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_ALL_MEMBER_CONDITION;
    }

    /**
     * queryParams is not read, so the returned map is always empty.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
