/*
 * Defines a checksummed POST to CHILD_APPLY_CASE_LIST whose body is a uid plus the fields
 * inherited from PageJO, with a list of ChildApplyCaseInfo as the result. QueryParams stays empty
 * because processQueryParams adds nothing.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ChildApplyCaseInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.ChildApplyCaseAppServerUrl;

import java.util.List;
import java.util.Map;

public class ChildApplyCaseListTask extends AppServerTask<ChildApplyCaseListTask.QueryParams, ChildApplyCaseListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return  ChildApplyCaseAppServerUrl.CHILD_APPLY_CASE_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO extends PageJO{
        public String uid;
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Entries are ChildApplyCaseInfo, a different type from the ChildApplyCaseDetailsInfo that
         * ChildApplyCaseDetailsTask returns.
         */
        public List<ChildApplyCaseInfo> result;

    }
}
