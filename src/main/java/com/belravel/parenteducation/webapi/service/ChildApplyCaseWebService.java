/*
 * Builds POST requests for children's application cases through a singleton that init must create
 * before getInstance is called, or getInstance throws. The list query pages by the given number
 * with a fixed size of 10, and the details query sends only the logged-in user id. Both hand an
 * empty query object and the filled body to the inherited task manager and return its handle.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.webapi.task.ChildApplyCaseDetailsTask;
import com.belravel.parenteducation.webapi.task.ChildApplyCaseListTask;

public class ChildApplyCaseWebService extends WebService {

    /**
     * Null until init runs, and each init call replaces it.
     */
    private static ChildApplyCaseWebService sInstance;

    private ChildApplyCaseWebService(Context context) {
        super(context);
    }

    public static ChildApplyCaseWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Stores the application context, so the singleton holds no reference to a shorter-lived
        // context.
        sInstance = new ChildApplyCaseWebService(context.getApplicationContext());
    }

    //孩子申请列表
    public HttpTaskHandle queryChildApplyCaseList(boolean isAsync,
                                                  int pageNo,
                                                  AppServerTaskCallback<ChildApplyCaseListTask.QueryParams,
                                                          ChildApplyCaseListTask.BodyJO,
                                                          ChildApplyCaseListTask.ResJO> callback) {
        ChildApplyCaseListTask.QueryParams queryParams = new ChildApplyCaseListTask.QueryParams();
        ChildApplyCaseListTask.BodyJO bodyJO = new ChildApplyCaseListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        // Page size is fixed at 10, and pageNo goes out unchanged with no range check.
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(isAsync, ChildApplyCaseListTask.class, queryParams, bodyJO, callback);
    }

    //孩子申请详情列表
    public HttpTaskHandle queryChildApplyCaseDetails(boolean isAsync,
                                                     AppServerTaskCallback<ChildApplyCaseDetailsTask.QueryParams,
                                                             ChildApplyCaseDetailsTask.BodyJO,
                                                             ChildApplyCaseDetailsTask.ResJO> callback) {
        ChildApplyCaseDetailsTask.QueryParams queryParams = new ChildApplyCaseDetailsTask.QueryParams();
        ChildApplyCaseDetailsTask.BodyJO bodyJO = new ChildApplyCaseDetailsTask.BodyJO();
        // No case or child id is set, and the request carries only the user id.
        bodyJO.uid = getAppHelper().getUserId();

        return getAppServerTaskManager().executePostTask(isAsync, ChildApplyCaseDetailsTask.class, queryParams, bodyJO, callback);
    }

}
