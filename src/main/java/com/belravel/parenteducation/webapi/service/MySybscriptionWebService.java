/*
 * Issues the subscription and school-related app-server POST requests: a user's subscriptions,
 * paged school listings and searches, a school's list, cancelling a subscription, school details,
 * a student application and grade lookup. Every method creates fresh query-params and body objects
 * for its task class, copies its arguments into the body, and passes them with the callback and
 * isAsync flag to the base class's task manager through executePostTask, returning that call's
 * handle. Which bodies carry the current user id varies by method, and the paged requests ask for
 * 10 rows per page. init must run before getInstance.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.bean.SchoolListInfo;
import com.belravel.parenteducation.webapi.task.AddStudentApplyTask;
import com.belravel.parenteducation.webapi.task.MySubscriptionTask;
import com.belravel.parenteducation.webapi.task.QueryGradeTask;
import com.belravel.parenteducation.webapi.task.SchoolCancelTask;
import com.belravel.parenteducation.webapi.task.SchoolDetailTask;
import com.belravel.parenteducation.webapi.task.SchoolListTask;
import com.belravel.parenteducation.webapi.task.SchoolTask;

public class MySybscriptionWebService extends WebService {
    private static MySybscriptionWebService sInstance;

    private MySybscriptionWebService(Context context) {
        super(context);
    }

    /**
     * Fails with a RuntimeException instead of creating the instance lazily, so init must have
     * been called first.
     */
    public static MySybscriptionWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * A repeat call swaps in a new instance built on the application context; the caller's context
     * itself is not kept.
     */
    public static void init(Context context) {
        sInstance = new MySybscriptionWebService(context.getApplicationContext());
    }

    public HttpTaskHandle toMySybscription(boolean isAsync, int pageNo, String schId,
                                           AppServerTaskCallback<MySubscriptionTask.QueryParams, MySubscriptionTask.BodyJO, MySubscriptionTask.ResJO> callback) {
        MySubscriptionTask.QueryParams queryParams = new MySubscriptionTask.QueryParams();
        MySubscriptionTask.BodyJO bodyJO = new MySubscriptionTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = schId;
        bodyJO.setPageNo(pageNo);
        // The size is not configurable by callers; for example pageNo 3 sends pageNo 3 with
        // pageSize 10.
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync, MySubscriptionTask.class, queryParams, bodyJO, callback);
    }

    /**
     * Shares SchoolTask with toSchoolSearch; here the body's search field is never assigned, which
     * is the only difference between the two requests.
     */
    public HttpTaskHandle toSchoolAll(boolean isAsync, int pageNo,
                                      AppServerTaskCallback<SchoolTask.QueryParams, SchoolTask.BodyJO, SchoolTask.ResJO> callback) {
        SchoolTask.QueryParams queryParams = new SchoolTask.QueryParams();
        SchoolTask.BodyJO bodyJO = new SchoolTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync, SchoolTask.class, queryParams, bodyJO, callback);
    }

    public HttpTaskHandle toSchoolSearch(boolean isAsync, int pageNo, SchoolListInfo search,
                                         AppServerTaskCallback<SchoolTask.QueryParams, SchoolTask.BodyJO, SchoolTask.ResJO> callback) {
        SchoolTask.QueryParams queryParams = new SchoolTask.QueryParams();
        SchoolTask.BodyJO bodyJO = new SchoolTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The SchoolListInfo argument is stored in the body as is, as the search criteria, while
        // paging works the same as in toSchoolAll.
        bodyJO.search = search;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync, SchoolTask.class, queryParams, bodyJO, callback);
    }

    public HttpTaskHandle toSchoolList(boolean isAsync, String schId,
                                       AppServerTaskCallback<SchoolListTask.QueryParams, SchoolListTask.BodyJO, SchoolListTask.ResJO> callback) {
        SchoolListTask.QueryParams queryParams = new SchoolListTask.QueryParams();
        SchoolListTask.BodyJO bodyJO = new SchoolListTask.BodyJO();
        bodyJO.schId = schId;
        // This task's body names its user field userId rather than uid as in the paged requests,
        // so the same user id is set on a differently named field.
        bodyJO.userId = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(isAsync, SchoolListTask.class, queryParams, bodyJO, callback);
    }

    public HttpTaskHandle tocancelSchool(boolean isAsync, String schId,
                                         AppServerTaskCallback<SchoolCancelTask.QueryParams, SchoolCancelTask.BodyJO, SchoolCancelTask.ResJO> callback) {
        SchoolCancelTask.QueryParams queryParams = new SchoolCancelTask.QueryParams();
        SchoolCancelTask.BodyJO bodyJO = new SchoolCancelTask.BodyJO();
        bodyJO.schId = schId;
        bodyJO.userId = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(isAsync, SchoolCancelTask.class, queryParams, bodyJO, callback);
    }

    /**
     * Only the school id is sent; no user id is attached to the detail, grade or apply requests.
     */
    public HttpTaskHandle toSchooldetail(boolean isAsync, String schId,
                                         AppServerTaskCallback<SchoolDetailTask.QueryParams, SchoolDetailTask.BodyJO, SchoolDetailTask.ResJO> callback) {
        SchoolDetailTask.QueryParams queryParams = new SchoolDetailTask.QueryParams();
        SchoolDetailTask.BodyJO bodyJO = new SchoolDetailTask.BodyJO();
        bodyJO.schId = schId;
        return getAppServerTaskManager().executePostTask(isAsync, SchoolDetailTask.class, queryParams, bodyJO, callback);
    }


    public HttpTaskHandle addStudentApply(boolean isAsync, String gradeId, String stuName, String sex, String idCard, String schName,
                                          AppServerTaskCallback<AddStudentApplyTask.QueryParams, AddStudentApplyTask.BodyJO, AddStudentApplyTask.ResJO> callback) {
        AddStudentApplyTask.QueryParams queryParams = new AddStudentApplyTask.QueryParams();
        AddStudentApplyTask.BodyJO bodyJO = new AddStudentApplyTask.BodyJO();
        bodyJO.gradeId = gradeId;
        // The student name argument goes into the body's name field; no user id is added, so the
        // request carries only the passed values.
        bodyJO.name = stuName;
        bodyJO.sex = sex;
        bodyJO.idCard = idCard;
        bodyJO.schName = schName;
        return getAppServerTaskManager().executePostTask(isAsync, AddStudentApplyTask.class, queryParams, bodyJO, callback);
    }

    public HttpTaskHandle toQueryGrade(boolean isAsync, String schId,
                                       AppServerTaskCallback<QueryGradeTask.QueryParams, QueryGradeTask.BodyJO, QueryGradeTask.ResJO> callback) {
        QueryGradeTask.QueryParams queryParams = new QueryGradeTask.QueryParams();
        QueryGradeTask.BodyJO bodyJO = new QueryGradeTask.BodyJO();
        bodyJO.schId = schId;
        return getAppServerTaskManager().executePostTask(isAsync, QueryGradeTask.class, queryParams, bodyJO, callback);
    }

}
