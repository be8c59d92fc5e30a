/*
 * Posts a checksummed request to ContactAppServerUrl.QUN_DELETE_GROUP with an id, a persons value
 * and the uid in the body. ResJO adds no fields to AppServerResJO, so a caller reads the outcome
 * only from what the base reply type carries.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 删除群组成员
 */
public class QunDeleteGroupTask extends AppServerTask<QunDeleteGroupTask.QueryParams, QunDeleteGroupTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        public String id;
        /**
         * Declared as one String, unlike the list of ChooseReceiverInfo that QunUpdateGroupTask
         * sends under the same name.
         */
        public String persons;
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
        return ContactAppServerUrl.QUN_DELETE_GROUP;
    }


    /**
     * No result field is declared here.
     */
    public static final class ResJO extends AppServerResJO {

    }
}
