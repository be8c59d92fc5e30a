/*
 * Declares an app-server task for a page of school news: ResJO is bound as the response type and
 * receives a list of SchoolNewsInfo, getUrl returns the news-list endpoint constant, needChecksum
 * returns true, and processQueryParams ignores its field-less argument and puts no query pairs.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.SchoolNewsInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.List;
import java.util.Map;

public class SchoolNewsTask extends AppServerTask<SchoolNewsTask.QueryParams, SchoolNewsTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        public List<SchoolNewsInfo> result;
    }
    /**
     * Inherits the paging fields of PageJO; search is a free-form map of names to values, and any
     * field left unset stays null.
     */
    public static class BodyJO extends PageJO {
        public String schId;
        public String uid;
        public String name;
        public Map<String, Object> search;
    }
    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.SCHOOL_NEWS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
