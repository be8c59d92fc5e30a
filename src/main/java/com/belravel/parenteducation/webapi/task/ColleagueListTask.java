/*
 * Sends one request to the fixed ContactAppServerUrl.COLLEAGUE_LIST endpoint and describes the
 * reply as a group list plus a count. getUrl fixes the address, needChecksum turns checksumming
 * on, and processQueryParams adds no query parameters. ResJO nests the reply data inside a Result
 * object.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ColleagueGroupInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class ColleagueListTask extends AppServerTask<ColleagueListTask.QueryParams, ColleagueListTask.ResJO> {


    public static final class QueryParams {
    }

    public static class BodyJO {
        public String uid;
        public String schId;
    }

    /**
     * The group list and its count both sit inside result. In a fresh instance result and data are
     * null and count is 0, from Java field defaults. Check both result and data for null before
     * reading entries.
     */
    public static final class ResJO extends AppServerResJO {
        public ColleagueListTask.ResJO.Result result;

        public static class Result {
            public List<ColleagueGroupInfo> data;
            public int count;
        }
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.COLLEAGUE_LIST;
    }

    /**
     * The queryParams argument is never read. Building from a fresh QueryParamBuilder with nothing
     * added gives an empty map, even when null is passed.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
