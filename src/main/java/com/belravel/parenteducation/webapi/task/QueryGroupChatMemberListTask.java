/*
 * Sends uid and a list of ids to ContactAppServerUrl.QUERY_GROUP_CHAT_MEMBER and receives
 * ContactMemberInfo records. Checksumming is on and no query parameters are built.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class QueryGroupChatMemberListTask extends AppServerTask<QueryGroupChatMemberListTask.QueryParams, QueryGroupChatMemberListTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
        /**
         * ids is null until assigned, which is a different state from an empty list.
         */
        public List<String> ids;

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
        return ContactAppServerUrl.QUERY_GROUP_CHAT_MEMBER;
    }

    /**
     * The argument is ignored, so the query map is empty for any input, including null.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
