/*
 * Defines a checksummed request to ContactAppServerUrl.QUERY_QUN_MEMBER whose body carries a
 * groupId, a packetName and a uid. The reply is a list of ContactMemberInfo rather than group
 * records. QueryParams has no fields, so processQueryParams contributes no query parameters.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 获得群组成员拼音分类列表
 */
public class QueryQunMemberPyListTask extends AppServerTask<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        public String groupId;
        /**
         * An extra body field beyond the groupId and uid pair that the group-listing tasks send.
         */
        public String packetName;
        public String uid;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    @Override
    public String getUrl() {
        // Endpoint constant from ContactAppServerUrl; changing it redirects the request while
        // BodyJO and ResJO stay as they are.
        return ContactAppServerUrl.QUERY_QUN_MEMBER;
    }


    public static final class ResJO extends AppServerResJO {

        /**
         * Member entries of the reply, each a ContactMemberInfo.
         */
        public List<ContactMemberInfo> result;

    }
}
