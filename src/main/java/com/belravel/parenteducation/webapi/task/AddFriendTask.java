/*
 * Describes a checksummed POST to the ADD_FRIEND URL whose body carries a uid and a list of
 * ContactMemberInfo entries; the reply's result holds a state and a message. processQueryParams
 * adds nothing to its builder, so QueryParams stays empty and all request data goes in BodyJO.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class AddFriendTask extends AppServerTask<AddFriendTask.QueryParams, AddFriendTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.ADD_FRIEND;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO {
        public String uid;
        public List<ContactMemberInfo> person;
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;
        /**
         * Nested inside ResJO so that the reply's result object maps onto these two strings.
         */
        public static final class Result{
            public String state;
            public String message;
        }
    }

}
