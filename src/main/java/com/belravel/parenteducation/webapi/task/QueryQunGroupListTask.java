/*
 * Defines a checksummed request to ContactAppServerUrl.QUERY_QUN_GROUP_LIST whose body names a
 * group and a user and whose reply is a list of QunGroupInfo. QueryParams is empty, so
 * processQueryParams adds no query parameters and all request data sits in BodyJO.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.QunGroupInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 群组详情
 */
public class QueryQunGroupListTask extends AppServerTask<QueryQunGroupListTask.QueryParams, QueryQunGroupListTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        /**
         * Group to query, sent alongside uid in the body.
         */
        public String groupId;
        public String uid;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The builder chain is empty because QueryParams has no fields to copy, so the argument is
        // not read.
        return QueryParamBuilder.create().build();
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_QUN_GROUP_LIST;
    }


    public static final class ResJO extends AppServerResJO {

        /**
         * Reply payload as a list of QunGroupInfo, the same element type QueryQunMemberListTask
         * returns.
         */
        public List<QunGroupInfo> result;

    }
}
