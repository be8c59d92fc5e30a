/*
 * Builds POST requests for the purchase, application, payment and product-inquiry endpoints
 * through a process-wide singleton, and init must run before getInstance, which otherwise throws.
 * Each public method creates an empty QueryParams and fills the task's BodyJO, often with the
 * logged-in user id from the inherited app helper. It then hands both, with the task class, to the
 * inherited task manager and returns that manager's handle. isAsync is passed through unchanged,
 * and the callback receives the typed response.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.bean.ToBuyInfoProducts;
import com.belravel.parenteducation.webapi.task.ApplyListTask;
import com.belravel.parenteducation.webapi.task.ApplyToPayTask;
import com.belravel.parenteducation.webapi.task.BuyRecordTask;
import com.belravel.parenteducation.webapi.task.ProductInquireTask;
import com.belravel.parenteducation.webapi.task.QueryChildrenTask;
import com.belravel.parenteducation.webapi.task.RecordAlreadyTask;
import com.belravel.parenteducation.webapi.task.RecordAlreadyTwoTask;
import com.belravel.parenteducation.webapi.task.UserBuyVIPTask;

import java.util.List;

/**
 * Inherits the app helper and task manager from WebService, and every request method here depends
 * on them.
 */
public class ApplyService extends WebService {

    /**
     * Null until init runs, and each later init call replaces it with a new instance.
     */
    private static ApplyService sInstance;

    private ApplyService(Context context) {
        super(context);
    }

    public static ApplyService getInstance() {
        if (sInstance == null) {
            // Fails fast instead of returning null, so a missing init call surfaces at the first
            // use.
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so the singleton holds no
        // reference to an Activity or other short-lived context.
        sInstance = new ApplyService(context.getApplicationContext());
    }


    //购买历史
    public HttpTaskHandle buyRecordList(boolean isAsync,
                                        int pageNo,
                                        AppServerTaskCallback<BuyRecordTask.QueryParams,
                                                BuyRecordTask.BodyJO,
                                                BuyRecordTask.ResJO> callback) {
        // The query object is left empty, and all request data goes in the body.
        BuyRecordTask.QueryParams queryParams = new BuyRecordTask.QueryParams();
        BuyRecordTask.BodyJO bodyJO = new BuyRecordTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        // Page size is fixed at 15 here but at 10 in the other paged methods. A caller that treats
        // a page shorter than the size as the last one must compare against 15 for this list.
        bodyJO.setPageSize(15);//分页查询构造

        return getAppServerTaskManager().executePostTask(isAsync, BuyRecordTask.class, queryParams, bodyJO, callback);
    }

    //申请列表
    public HttpTaskHandle applyList(boolean isAsync,
                                    AppServerTaskCallback<ApplyListTask.QueryParams,
                                            ApplyListTask.BodyJO,
                                            ApplyListTask.ResJO> callback) {
        ApplyListTask.QueryParams queryParams = new ApplyListTask.QueryParams();
        // The body is sent with no fields set, not even the user id, unlike most other methods in
        // this class.
        ApplyListTask.BodyJO bodyJO = new ApplyListTask.BodyJO();

        return getAppServerTaskManager().executePostTask(isAsync, ApplyListTask.class, queryParams, bodyJO, callback);
    }

    //已购买
    public HttpTaskHandle yigoumai(boolean isAsync,
                                   int pageNo,
                                   AppServerTaskCallback<RecordAlreadyTask.QueryParams,
                                           RecordAlreadyTask.BodyJO,
                                           RecordAlreadyTask.ResJO> callback) {
        RecordAlreadyTask.QueryParams queryParams = new RecordAlreadyTask.QueryParams();
        RecordAlreadyTask.BodyJO bodyJO = new RecordAlreadyTask.BodyJO();
        // pageNo is forwarded unchanged with a fixed page size of 10, and no range check is done,
        // so any value goes to the server as given.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync, RecordAlreadyTask.class, queryParams, bodyJO, callback);
    }
    //已购买
    public HttpTaskHandle yigoumaitwo(boolean isAsync,
                                   int pageNo,
                                   AppServerTaskCallback<RecordAlreadyTwoTask.QueryParams,
                                           RecordAlreadyTwoTask.BodyJO,
                                           RecordAlreadyTwoTask.ResJO> callback) {
        // Builds exactly the same body as yigoumai, and only the task class passed below differs.
        RecordAlreadyTwoTask.QueryParams queryParams = new RecordAlreadyTwoTask.QueryParams();
        RecordAlreadyTwoTask.BodyJO bodyJO = new RecordAlreadyTwoTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isAsync, RecordAlreadyTwoTask.class, queryParams, bodyJO, callback);
    }

    //判断学生用户是否购买过
    public HttpTaskHandle userBuyListForStudent(boolean isAsync,
                                                String uphone,
                                                AppServerTaskCallback<UserBuyVIPTask.QueryParams,
                                                        UserBuyVIPTask.BodyJO,
                                                        UserBuyVIPTask.ResJO> callback) {
        UserBuyVIPTask.QueryParams queryParams = new UserBuyVIPTask.QueryParams();
        UserBuyVIPTask.BodyJO bodyJO = new UserBuyVIPTask.BodyJO();
        // Identifies the user by the given phone number, and no user id is set on this body.
        bodyJO.phone = uphone;
        return getAppServerTaskManager().executePostTask(isAsync, UserBuyVIPTask.class, queryParams, bodyJO, callback);
    }


    //产品咨询
    public HttpTaskHandle ProductInquireTask(boolean isAsync,
                                             String childId,
                                             AppServerTaskCallback<ProductInquireTask.QueryParams,
                                                     ProductInquireTask.BodyJO,
                                                     ProductInquireTask.ResJO> callback) {
        ProductInquireTask.QueryParams queryParams = new ProductInquireTask.QueryParams();
        ProductInquireTask.BodyJO bodyJO = new ProductInquireTask.BodyJO();
        // Only the child id is sent, and the logged-in user id is not added.
        bodyJO.childId = childId;
        return getAppServerTaskManager().executePostTask(isAsync, ProductInquireTask.class, queryParams, bodyJO, callback);
    }

    //去支付
    public HttpTaskHandle toPay(boolean isAsync,
                                String childId,
                                List<ToBuyInfoProducts> products,
                                AppServerTaskCallback<ApplyToPayTask.QueryParams,
                                        ApplyToPayTask.BodyJO,
                                        ApplyToPayTask.ResJO> callback) {
        ApplyToPayTask.QueryParams queryParams = new ApplyToPayTask.QueryParams();
        ApplyToPayTask.BodyJO bodyJO = new ApplyToPayTask.BodyJO();
        // The payment body combines the logged-in user id, the chosen child and the product list.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.childId = childId;
        // The caller's list is stored by reference rather than copied.
        bodyJO.products = products;
        return getAppServerTaskManager().executePostTask(isAsync, ApplyToPayTask.class, queryParams, bodyJO, callback);
    }

    //  查询购买对应产品的孩子
    public HttpTaskHandle queryChildrenByProduct(boolean isAsync,
                                                 String product,
                                                 AppServerTaskCallback<QueryChildrenTask.QueryParams,
                                                         QueryChildrenTask.BodyJO,
                                                         QueryChildrenTask.ResJO> callback) {
        QueryChildrenTask.QueryParams queryParams = new QueryChildrenTask.QueryParams();
        QueryChildrenTask.BodyJO bodyJO = new QueryChildrenTask.BodyJO();
        // Sends the product string together with the logged-in user id.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.product = product;
        return getAppServerTaskManager().executePostTask(isAsync, QueryChildrenTask.class, queryParams, bodyJO, callback);
    }


}
