/*
 * Queries UserAppServerUrl.QUERY_UNREAD with a schId and uid in the body and a checksum. It
 * returns one Result object with four int counters rather than a list. QueryParams is empty, so no
 * query parameters are built.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import java.util.Map;

public class QueryUnreadCountTask extends AppServerTask<QueryUnreadCountTask.QueryParams, QueryUnreadCountTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        /**
         * School id, sent in the body together with uid.
         */
        public String schId;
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
        return UserAppServerUrl.QUERY_UNREAD;
    }


    public static final class ResJO extends AppServerResJO {
        /**
         * A single object rather than a list, and its counters are plain ints, so each count is
         * read directly as a number.
         */
        public Result result;

        public class Result {
            public int information; //我的消息
            public int official; //校园新闻 官方大号
            public int group; //组群
            public int notice; //通知
        }
    }
}
