/*
 * Targets the CREATE_MULTIPLE_ROOM endpoint with checksumming on and no query parameters. BodyJO
 * groups the sender uid, a message text and a list of member ids. ResJO adds nothing to
 * AppServerResJO, so only the base response fields are available.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class CreateMultipleSendMessageTask extends AppServerTask<CreateMultipleSendMessageTask.QueryParams, CreateMultipleSendMessageTask.ResJO> {


    public static final class QueryParams {
    }

    /**
     * memberIds is a List of String. Java leaves it null until it is assigned, which is a
     * different state from an empty list.
     */
    public static class BodyJO {
        public String uid;
        public String message;
        public List<String> memberIds;
    }

    public static final class ResJO extends AppServerResJO {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.CREATE_MULTIPLE_ROOM;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
