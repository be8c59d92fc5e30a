/*
 * Declares an app-server task for the per-student purchase list endpoint: ResJO receives a list of
 * Result entries, needChecksum returns true, getUrl returns
 * ApplyAppServerUrl.User_Buy_List_For_Student, and processQueryParams adds no query pairs since
 * QueryParams is empty.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.UserBuyListInfo;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;

import java.util.List;
import java.util.Map;

public class UserBuyVIPTask extends AppServerTask<UserBuyVIPTask.QueryParams, UserBuyVIPTask.ResJO>{

    public static final class ResJO extends AppServerResJO {
        public List<Result> result;

        /**
         * Pairs an id and stuName with that student's products list, so the response nests
         * UserBuyListInfo items under a student rather than giving one flat list.
         */
        public static final class Result {
            public String id;
            public String stuName;
            public List<UserBuyListInfo> products;
        }
    }

    public static class BodyJO {
        /**
         * A phone number is the only field this body declares.
         */
        public String phone;
    }

    public static final class QueryParams {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ApplyAppServerUrl.User_Buy_List_For_Student;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

}
