/*
 * Reads a paged list of MyChildInfo entries from CheckonAppServerUrl.Childrens, with checksumming
 * on and an empty query map. Its body and reply shapes match MyChildListTask, but it uses a
 * different URL constant.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.CheckonAppServerUrl;

import java.util.List;
import java.util.Map;

public class MyCheckonChildListTask extends AppServerTask<MyCheckonChildListTask.QueryParams, MyCheckonChildListTask.ResJO> {


    public static final class QueryParams {
    }

    /**
     * Inherits PageJO's paging fields and adds the requesting uid.
     */
    public static class BodyJO extends PageJO{
        public String uid;
    }

    public static final class ResJO extends AppServerResJO {
        public List<MyChildInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CheckonAppServerUrl.Childrens;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
