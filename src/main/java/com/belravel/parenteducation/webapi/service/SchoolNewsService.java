/*
 * Sends the app-server POST requests behind school news: a paged article list filtered by column,
 * the list of columns for a school, and one article's details. Each method fills a new
 * query-params and body object, attaches the school id and, for the list and details, the current
 * user id. It then passes both to the base class's task manager with the caller's callback and
 * isAsync flag and returns the task handle. init must be called before getInstance.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.webapi.task.SchoolNewsColumnTask;
import com.belravel.parenteducation.webapi.task.SchoolNewsDetailsTask;
import com.belravel.parenteducation.webapi.task.SchoolNewsTask;

import java.util.HashMap;
import java.util.Map;

public class SchoolNewsService extends WebService {
    private static SchoolNewsService sInstance;

    private SchoolNewsService(Context context) {
        super(context);
    }

    /**
     * Throws until init has created the instance; it never builds one on demand.
     */
    public static SchoolNewsService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Replaces any earlier instance with one built on the application context.
     */
    public static void init(Context context) {
        sInstance = new SchoolNewsService(context.getApplicationContext());
    }


    public HttpTaskHandle schoolNews(boolean isAsync, String columnId, String schId, int pageNo,
                                     AppServerTaskCallback<SchoolNewsTask.QueryParams, SchoolNewsTask.BodyJO, SchoolNewsTask.ResJO> callback){
        SchoolNewsTask.QueryParams queryParams = new SchoolNewsTask.QueryParams();
        SchoolNewsTask.BodyJO bodyJO = new SchoolNewsTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = schId;
        // The column filter is wrapped in a one-entry map under the key columnId rather than set
        // as its own body field; a null columnId is still stored, since HashMap accepts null
        // values.
        Map<String,Object> searchMap = new HashMap<>();
        searchMap.put("columnId",columnId);
        bodyJO.search = searchMap;
        bodyJO.setPageNo(pageNo);
        // Pages are fixed at 10 items, so pageNo 2 asks for the second block of up to 10 articles.
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync,SchoolNewsTask.class,queryParams,bodyJO,callback);
    }

    public HttpTaskHandle schoolNewsColumn(boolean isAsync, String schId,
                                           AppServerTaskCallback<SchoolNewsColumnTask.QueryParams,SchoolNewsColumnTask.BodyJO,SchoolNewsColumnTask.ResJO> callback){
        SchoolNewsColumnTask.QueryParams queryParams = new SchoolNewsColumnTask.QueryParams();
        SchoolNewsColumnTask.BodyJO bodyJO = new SchoolNewsColumnTask.BodyJO();
        bodyJO.schId = schId;
        return getAppServerTaskManager().executePostTask(isAsync,SchoolNewsColumnTask.class,queryParams,bodyJO,callback);
    }

    public HttpTaskHandle schoolNewsDetails(boolean isAsync, String newsId, String schId,
                                            AppServerTaskCallback<SchoolNewsDetailsTask.QueryParams,SchoolNewsDetailsTask.BodyJO,SchoolNewsDetailsTask.ResJO> callback){
        SchoolNewsDetailsTask.QueryParams queryParams = new SchoolNewsDetailsTask.QueryParams();
        SchoolNewsDetailsTask.BodyJO bodyJO = new SchoolNewsDetailsTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The news id goes in the body's id field, alongside the school id and user id.
        bodyJO.id = newsId;
        bodyJO.schId = schId;
        return getAppServerTaskManager().executePostTask(isAsync,SchoolNewsDetailsTask.class,queryParams,bodyJO,callback);
    }

}
