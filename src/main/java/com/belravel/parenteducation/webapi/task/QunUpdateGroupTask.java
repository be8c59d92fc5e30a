/*
 * Sends a checksummed request to ContactAppServerUrl.QUN_UPDATE_GROUP. The body carries groupId,
 * id, a name, the members as ChooseReceiverInfo objects, and the uid. ResJO declares no fields of
 * its own. QueryParams is empty, so processQueryParams builds no query parameters.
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
 * 修改群组成员
 */
public class QunUpdateGroupTask extends AppServerTask<QunUpdateGroupTask.QueryParams, QunUpdateGroupTask.ResJO> {


    public final static class QueryParams {

    }

    public static class BodyJO {
        public String groupId;
        public String id;
        public String name;
        /**
         * Members are sent as ChooseReceiverInfo objects, the same element type QunAddGroupTask
         * uses for personIds.
         */
        public List<ChooseReceiverInfo> persons;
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
        // The endpoint differs from QunAddGroupTask's, and the body differs by adding id and name.
        return ContactAppServerUrl.QUN_UPDATE_GROUP;
    }


    public static final class ResJO extends AppServerResJO {

    }
}
