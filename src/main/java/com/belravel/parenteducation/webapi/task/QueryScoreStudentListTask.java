/*
 * Requests a list of ExamInfo records from ScoreAppServerUrl.QUERY_STUDENT_LIST with a checksum.
 * The student id and an action go as query parameters instead of in a body. BodyJO has no fields,
 * so all input comes through QueryParams via processQueryParams.
 */
package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ExamInfo;
import com.belravel.parenteducation.webapi.url.ScoreAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 查询成绩文件列表
 */
public class QueryScoreStudentListTask extends AppServerTask<QueryScoreStudentListTask.QueryParams, QueryScoreStudentListTask.ResJO> {


    public final static class QueryParams {
        /**
         * Copied into the studentid query parameter by processQueryParams.
         */
        public String studentid;
        /**
         * processQueryParams does not read this field; it always sends the fixed action string
         * instead.
         */
        public String action;
    }

    public static class BodyJO {
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is dereferenced here, so a null argument throws a NullPointerException. The
        // two keys are put in a fixed order, studentid and then action.
        return QueryParamBuilder.create()
                .put("studentid", queryParams.studentid)
                .put("action", "getfilesbystudentid")
                .build();
    }

    @Override
    public String getUrl() {
        return ScoreAppServerUrl.QUERY_STUDENT_LIST;
    }


    public static final class ResJO extends AppServerResJO {

        /**
         * ExamInfo entries in the reply for the requested student.
         */
        public List<ExamInfo> result;

    }
}
