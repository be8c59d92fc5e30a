/*
 * Defines a checksummed POST to STUDENT_APPLY that sends a student's name, school name, grade id,
 * id card number and sex in the body. processQueryParams ignores its argument and adds nothing, so
 * QueryParams has no fields.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.webapi.url.MySubscriptionAppServerUrl;

import java.util.Map;

public class AddStudentApplyTask extends
        AppServerTask<AddStudentApplyTask.QueryParams, AddStudentApplyTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MySubscriptionAppServerUrl.STUDENT_APPLY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams params) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {

    }

    public static class BodyJO {

        public String name;
        public String schName;
        public String gradeId;
        public String idCard;
        public String sex;

    }

    /**
     * Declares no fields of its own, so only what AppServerResJO defines is read from the reply.
     */
    public static final class ResJO extends AppServerResJO {

    }
}
