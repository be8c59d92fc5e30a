/*
 * Looks up one QunInfo from ContactAppServerUrl.QUN_DATE using a checksummed request whose body
 * carries groupId, id and uid.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.QunInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * QueryParams is empty, so processQueryParams builds no query parameters and all input travels in
 * BodyJO.
 */
public class QunDataTask extends AppServerTask<QunDataTask.QueryParams, QunDataTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        public String groupId;
        /**
         * Sent next to groupId, so both identifiers go in the same body.
         */
        public String id;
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
        return ContactAppServerUrl.QUN_DATE;
    }


    public static final class ResJO extends AppServerResJO {
        /**
         * A single QunInfo, whereas QueryMyQunListTask and QueryQunListTask return lists of the
         * same type.
         */
        public QunInfo result;
    }
}
