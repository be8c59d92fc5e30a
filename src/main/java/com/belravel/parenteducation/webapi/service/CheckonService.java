/*
 * Builds POST requests for attendance data through a singleton that init must create before
 * getInstance is used, or getInstance throws. Two attendance queries send a date range, the
 * selected child as a search object and a page number with a fixed page size of 10, and they
 * differ only in the task class. The child-list query sends just the logged-in user id. Every
 * method forwards isAsync and the callback to the inherited task manager and returns its handle.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.webapi.task.CheckonQueryGradeTask;
import com.belravel.parenteducation.webapi.task.CheckonTask;
import com.belravel.parenteducation.webapi.task.MyCheckonChildListTask;

public class CheckonService extends WebService {

    /**
     * Null until init runs, and each init call replaces it.
     */
    private static CheckonService sInstance;

    private CheckonService(Context context) {
        super(context);
    }

    public static CheckonService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Uses the application context, so the long-lived singleton keeps no reference to an
        // Activity.
        sInstance = new CheckonService(context.getApplicationContext());
    }

    //考勤
    public HttpTaskHandle doCheckon(boolean isAsync,
                                    int pageNo,
                                    String beginTime,
                                    String endTime,
                                    MyChildInfo childInfo,
                                    AppServerTaskCallback<CheckonTask.QueryParams,
                                            CheckonTask.BodyJO,
                                            CheckonTask.ResJO> callback) {
        CheckonTask.QueryParams queryParams = new CheckonTask.QueryParams();
        CheckonTask.BodyJO bodyJO = new CheckonTask.BodyJO();
        // beginTime and endTime are forwarded as given with no format or order check, so the
        // caller must produce whatever date format the server expects.
        bodyJO.beginTime = beginTime;
        bodyJO.endTime = endTime;
        // The whole child object is sent as the search criterion, and no user id is set on this
        // body.
        bodyJO.search = childInfo;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync, CheckonTask.class, queryParams, bodyJO, callback);
    }

    //考勤查询
    public HttpTaskHandle doCheckonGrade(boolean isAsync, int pageNo,
                                         String beginTime,
                                         String endTime,
                                         MyChildInfo childInfo,
                                         AppServerTaskCallback<CheckonQueryGradeTask.QueryParams,
                                                 CheckonQueryGradeTask.BodyJO,
                                                 CheckonQueryGradeTask.ResJO> callback) {
        CheckonQueryGradeTask.QueryParams queryParams = new CheckonQueryGradeTask.QueryParams();
        // Same body layout as doCheckon, and only the task class passed below differs.
        CheckonQueryGradeTask.BodyJO bodyJO = new CheckonQueryGradeTask.BodyJO();
        bodyJO.beginTime = beginTime;
        bodyJO.endTime = endTime;
        bodyJO.search = childInfo;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync, CheckonQueryGradeTask.class, queryParams, bodyJO, callback);
    }

    //考勤孩子列表
    public HttpTaskHandle doMyCheckonChild(boolean isAsync,
                                          AppServerTaskCallback<MyCheckonChildListTask.QueryParams,
                                                  MyCheckonChildListTask.BodyJO,
                                                  MyCheckonChildListTask.ResJO> callback) {
        MyCheckonChildListTask.QueryParams queryParams = new MyCheckonChildListTask.QueryParams();
        MyCheckonChildListTask.BodyJO bodyJO = new MyCheckonChildListTask.BodyJO();
        // The child list is requested for the logged-in user, with no paging fields set.
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(isAsync, MyCheckonChildListTask.class, queryParams, bodyJO, callback);
    }

}
