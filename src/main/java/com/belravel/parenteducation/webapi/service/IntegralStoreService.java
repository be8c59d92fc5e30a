/*
 * Sends the integral store requests: the goods list, the user's total, and an exchange order. Each
 * method builds a fresh QueryParams and BodyJO stamped with the current user id and posts them
 * through the inherited task manager, returning its HttpTaskHandle. init must run before
 * getInstance, or getInstance throws a RuntimeException.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.webapi.task.IntegralExchangeTask;
import com.belravel.parenteducation.webapi.task.IntegralListTask;
import com.belravel.parenteducation.webapi.task.IntegralStoreTask;

public class IntegralStoreService extends WebService {

    private static IntegralStoreService sInstance;

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // Keeps only the application context; calling init again replaces the instance that later
        // getInstance calls return.
        sInstance = new IntegralStoreService(context.getApplicationContext());
    }

    /**
     * 单例
     *
     * @return
     */
    public static IntegralStoreService getInstance() {
        if (sInstance == null)
            throw new RuntimeException("必须先调用init方法");

        return sInstance;
    }

    private IntegralStoreService(Context appContext) {
        super(appContext);
    }

    /**
     * 获取积分商城的商品列表
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle integralStoreList(boolean async, AppServerTaskCallback<IntegralStoreTask.QueryParams, IntegralStoreTask.BodyJO, IntegralStoreTask.ResJO> callback) {
        IntegralStoreTask.QueryParams params = new IntegralStoreTask.QueryParams();
        IntegralStoreTask.BodyJO body = new IntegralStoreTask.BodyJO();
        // Only the user id is sent, with no paging or filter fields.
        body.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(async, IntegralStoreTask.class, params, body, callback);
    }

    /**
     * 获取总的积分
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle integralList(boolean async, AppServerTaskCallback<IntegralListTask.QueryParams, IntegralListTask.BodyJO, IntegralListTask.ResJO> callback) {
        IntegralListTask.QueryParams params = new IntegralListTask.QueryParams();
        IntegralListTask.BodyJO bodyJO = new IntegralListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(async, IntegralListTask.class, params, bodyJO, callback);
    }

    /**
     * 兑换积分商品
     *
     * @param async
     * @param address
     * @param spid
     * @param amount
     * @param callback
     * @return
     */
    public HttpTaskHandle integralExchange(boolean async, String address, String spid, String amount, AppServerTaskCallback<IntegralExchangeTask.QueryParams, IntegralExchangeTask.BodyJO, IntegralExchangeTask.ResJO> callback) {
        IntegralExchangeTask.QueryParams params = new IntegralExchangeTask.QueryParams();
        IntegralExchangeTask.BodyJO bodyJO = new IntegralExchangeTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // amount, address and spid are forwarded unchecked.
        bodyJO.amount = amount;
        bodyJO.address = address;
        bodyJO.spId = spid;
        return getAppServerTaskManager().executePostTask(async, IntegralExchangeTask.class, params, bodyJO, callback);
    }

}
