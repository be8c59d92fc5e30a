/*
 * Sends a checksummed request to ContactAppServerUrl.QUN_ADD_PERSON naming one personId, the
 * target groupId and the uid. It reads back a Result with message and state strings. No query
 * parameters are built because QueryParams declares none.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 添加成员到群组
 */
public class QunAddPersonTask extends AppServerTask<QunAddPersonTask.QueryParams, QunAddPersonTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        public String groupId;
        /**
         * One person per request, unlike QunAddGroupTask, which sends a list of
         * ChooseReceiverInfo.
         */
        public String personId;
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
        return ContactAppServerUrl.QUN_ADD_PERSON;
    }


    public static final class ResJO extends AppServerResJO {

        public Result result;

        public static final class Result {
            public String message;
            /**
             * The state is kept as a String beside the message text, matching the Result shape in
             * SchoolCancelTask and SchoolListTask.
             */
            public String state;
        }
    }
}
