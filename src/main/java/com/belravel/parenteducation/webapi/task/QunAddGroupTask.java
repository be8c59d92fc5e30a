/*
 * Submits a checksummed request to ContactAppServerUrl.QUN_ADD_GROUP. The body carries a groupId,
 * a packetName, the chosen receivers as a list of ChooseReceiverInfo, and the uid. The reply is a
 * Result holding only a message string. QueryParams is empty, so nothing is added to the query
 * string.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ChooseReceiverInfo;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 新建群组
 */
public class QunAddGroupTask extends AppServerTask<QunAddGroupTask.QueryParams, QunAddGroupTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        public String groupId;
        public String packetName;
        /**
         * The selected receivers, sent as a list of ChooseReceiverInfo objects rather than as a
         * single string.
         */
        public List<ChooseReceiverInfo> personIds;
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
        return ContactAppServerUrl.QUN_ADD_GROUP;
    }


    public static final class ResJO extends AppServerResJO {

        /**
         * A nested object with one message field, not a list of records.
         */
        public Result result;

        /**
         * A static nested class, so it can be created without an enclosing ResJO instance.
         */
        public static class Result {
            public String message;
        }
    }
}
