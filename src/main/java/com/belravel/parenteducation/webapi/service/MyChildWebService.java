/*
 * Builds and sends the app-server POST requests for a parent's children: listing bound children,
 * listing all schools, binding a child to a school and unbinding one. Each method fills a fresh
 * query-params object and body object of its task type, stamps most bodies with the current user
 * id from the base class's app helper, and hands both to the task manager's executePostTask with
 * the caller's callback and isAsync flag, returning the resulting handle. init must create the
 * single instance before getInstance is used.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.webapi.task.BoundChildTask;
import com.belravel.parenteducation.webapi.task.MyChildListTask;
import com.belravel.parenteducation.webapi.task.SchoolAllTask;
import com.belravel.parenteducation.webapi.task.UnbindChildTask;

public class MyChildWebService extends WebService {
    private static MyChildWebService sInstance;

    private MyChildWebService(Context context) {
        super(context);
    }

    /**
     * Throws a RuntimeException until init has run at least once; it never creates the instance
     * itself.
     */
    public static MyChildWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Each call replaces the previous instance, and only the application context is passed on, so
     * the long-lived singleton does not hold the caller's Activity or other short-lived context.
     */
    public static void init(Context context) {
        sInstance = new MyChildWebService(context.getApplicationContext());
    }

    public HttpTaskHandle queryMyChild(boolean isAsync, int pageNo,
                                       AppServerTaskCallback<MyChildListTask.QueryParams, MyChildListTask.BodyJO, MyChildListTask.ResJO> callback){
        MyChildListTask.QueryParams queryParams = new MyChildListTask.QueryParams();
        MyChildListTask.BodyJO bodyJO = new MyChildListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        // Page size is fixed at 10, so callers choose only the page number; for example pageNo 2
        // sends pageNo 2 with pageSize 10.
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync,MyChildListTask.class,queryParams,bodyJO,callback);
    }

    public HttpTaskHandle schoolAll(boolean isAsync,
                                    AppServerTaskCallback<SchoolAllTask.QueryParams, SchoolAllTask.BodyJO, SchoolAllTask.ResJO> callback){
        SchoolAllTask.QueryParams queryParams = new SchoolAllTask.QueryParams();
        // Both the query and body objects are sent with no fields set, not even the user id.
        SchoolAllTask.BodyJO bodyJO = new SchoolAllTask.BodyJO();
        return getAppServerTaskManager().executePostTask(isAsync,SchoolAllTask.class,queryParams,bodyJO,callback);
    }

    public HttpTaskHandle addChild(boolean isAsync, String stuName, String cardno, String schId,
                                   AppServerTaskCallback<BoundChildTask.QueryParams, BoundChildTask.BodyJO, BoundChildTask.ResJO> callback){
        BoundChildTask.QueryParams queryParams = new BoundChildTask.QueryParams();
        BoundChildTask.BodyJO bodyJO = new BoundChildTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = schId;
        bodyJO.stuName = stuName;
        bodyJO.cardno = cardno;
        return getAppServerTaskManager().executePostTask(isAsync,BoundChildTask.class,queryParams,bodyJO,callback);
    }

    /**
     * Unlike addChild, unbinding also sends the student id and childrenId; every argument is
     * copied into the body as given, with no null checks.
     */
    public HttpTaskHandle unbindChild(boolean isAsync, String schId, String stuId, String stuName, String cardno, String childrenId,
                                   AppServerTaskCallback<UnbindChildTask.QueryParams, UnbindChildTask.BodyJO, UnbindChildTask.ResJO> callback){
        UnbindChildTask.QueryParams queryParams = new UnbindChildTask.QueryParams();
        UnbindChildTask.BodyJO bodyJO = new UnbindChildTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = schId;
        bodyJO.stuId = stuId;
        bodyJO.stuName = stuName;
        bodyJO.cardno = cardno;
        bodyJO.childrenId = childrenId;
        return getAppServerTaskManager().executePostTask(isAsync,UnbindChildTask.class,queryParams,bodyJO,callback);
    }

}
