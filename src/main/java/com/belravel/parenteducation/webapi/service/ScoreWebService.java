/*
 * Sends two app-server POST requests for scores: a student's score list and a list of score files.
 * Like the other services it builds a task's query-params and body objects and runs them through
 * the base class's task manager with the caller's callback and isAsync flag, returning the handle;
 * init must run before getInstance.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.webapi.task.QueryScoreStudentListTask;
import com.belravel.parenteducation.webapi.task.ScoreFileListTask;

public class ScoreWebService extends WebService {
    private static ScoreWebService sInstance;

    private ScoreWebService(Context context) {
        super(context);
    }

    /**
     * Throws a RuntimeException if init has not yet stored an instance.
     */
    public static ScoreWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Stores a new instance built on the application context, replacing any earlier one.
     */
    public static void init(Context context) {
        sInstance = new ScoreWebService(context.getApplicationContext());
    }

    public HttpTaskHandle queryScoreStudentList(boolean isAsync, String studentid, String action,
                                                AppServerTaskCallback<QueryScoreStudentListTask.QueryParams, QueryScoreStudentListTask.BodyJO, QueryScoreStudentListTask.ResJO> callback){
        QueryScoreStudentListTask.QueryParams queryParams = new QueryScoreStudentListTask.QueryParams();
        // Here the inputs travel as query parameters, not in the body, and the body is left empty;
        // no user id is added.
        queryParams.studentid = studentid;
        queryParams.action = action;
        QueryScoreStudentListTask.BodyJO bodyJO = new QueryScoreStudentListTask.BodyJO();
        return getAppServerTaskManager().executePostTask(isAsync,QueryScoreStudentListTask.class,queryParams,bodyJO,callback);
    }

    public HttpTaskHandle queryScoreFileList(boolean isAsync,
                                         AppServerTaskCallback<ScoreFileListTask.QueryParams, ScoreFileListTask.BodyJO, ScoreFileListTask.ResJO> callback){
        // Both objects are sent empty, so nothing the caller passes shapes the request apart from
        // isAsync and the callback.
        ScoreFileListTask.QueryParams queryParams = new ScoreFileListTask.QueryParams();
        ScoreFileListTask.BodyJO bodyJO = new ScoreFileListTask.BodyJO();
        return getAppServerTaskManager().executePostTask(isAsync,ScoreFileListTask.class,queryParams,bodyJO,callback);
    }
}
