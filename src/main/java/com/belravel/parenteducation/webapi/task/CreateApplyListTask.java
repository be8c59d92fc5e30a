/*
 * Fetches VerifyMessageInfo records from ContactAppServerUrl.QUERY_APPLY_LIST. The class fixes
 * that URL, asks for a checksum and builds no query parameters. ResJO types the reply as a bare
 * list rather than a nested result object.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.VerifyMessageInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

public class CreateApplyListTask extends AppServerTask<CreateApplyListTask.QueryParams, CreateApplyListTask.ResJO> {


    public static final class QueryParams {
    }

    /**
     * Extending PageJO gives this body whatever paging fields PageJO declares, alongside uid.
     */
    public static class BodyJO extends PageJO{
        public String uid;
    }

    public static final class ResJO extends AppServerResJO {
        public List<VerifyMessageInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_APPLY_LIST;
    }

    /**
     * Nothing is copied from queryParams, so the query map is empty on every call and a null
     * argument causes no failure here.
     */
    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
