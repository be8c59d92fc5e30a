/*
 * Builds and sends the app server's contact and qun requests. Each public method creates a fresh
 * QueryParams and BodyJO for its task class and fills the body from its arguments. It then passes
 * both, with the caller's async flag and callback, to the inherited task manager's executePostTask
 * and returns that call's HttpTaskHandle. Every body carries the current user id, read from the
 * inherited app helper at call time; the methods scoped by school also add the helper's school id.
 * The single instance comes from init and is fetched with getInstance, so init must run before any
 * request method is reached.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.parenteducation.bean.ChooseReceiverInfo;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.webapi.task.AddFriendTask;
import com.belravel.parenteducation.webapi.task.ApplyAddQunTask;
import com.belravel.parenteducation.webapi.task.CancelManagerTask;
import com.belravel.parenteducation.webapi.task.ColleagueListTask;
import com.belravel.parenteducation.webapi.task.CreateApplyListTask;
import com.belravel.parenteducation.webapi.task.CreateMultipleSendMessageTask;
import com.belravel.parenteducation.webapi.task.CreateQunTask;
import com.belravel.parenteducation.webapi.task.DeleteMemberTask;
import com.belravel.parenteducation.webapi.task.DisposeApplyTask;
import com.belravel.parenteducation.webapi.task.LeaveQunTask;
import com.belravel.parenteducation.webapi.task.QueryAllMemberListByConditionTask;
import com.belravel.parenteducation.webapi.task.QueryAllMemberListTask;
import com.belravel.parenteducation.webapi.task.QueryAllUserListTask;
import com.belravel.parenteducation.webapi.task.QueryGroupChatMemberListTask;
import com.belravel.parenteducation.webapi.task.QueryMyQunListTask;
import com.belravel.parenteducation.webapi.task.QueryQunGroupListTask;
import com.belravel.parenteducation.webapi.task.QueryQunListTask;
import com.belravel.parenteducation.webapi.task.QueryQunMemberListTask;
import com.belravel.parenteducation.webapi.task.QueryQunMemberPyListTask;
import com.belravel.parenteducation.webapi.task.QunAddGroupTask;
import com.belravel.parenteducation.webapi.task.QunAddPersonTask;
import com.belravel.parenteducation.webapi.task.QunDataTask;
import com.belravel.parenteducation.webapi.task.QunDeleteGroupTask;
import com.belravel.parenteducation.webapi.task.QunUpdateGroupTask;
import com.belravel.parenteducation.webapi.task.SetAdminTask;

import java.util.List;

/**
 * Apart from the static singleton, the class keeps no fields, so request methods share nothing and
 * can be called in any order. The QueryParams built in each method is sent as constructed, and
 * this class sets none of its fields.
 */
public class ContactWebService extends WebService {

    /**
     * Written only by init. It stays null until then, and getInstance turns that into a
     * RuntimeException. A second init replaces the instance, but references already returned by
     * getInstance keep pointing to the old one.
     */
    private static ContactWebService sInstance;

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // The static field keeps the application context, not the context passed in, so an
        // Activity passed here is not retained. A null context throws a NullPointerException
        // before sInstance is touched.
        sInstance = new ContactWebService(context.getApplicationContext());
    }

    /**
     * 单例
     *
     * @return
     */
    public static ContactWebService getInstance() {
        // Fails fast with a message telling the caller to call init first, instead of handing null
        // to code that would then fail on its first request.
        if (sInstance == null)
            throw new RuntimeException("必须先调用init方法");

        return sInstance;
    }

    /**
     * Private, so init is the only way to create an instance; the context it receives is already
     * the application context.
     */
    private ContactWebService(Context appContext) {
        super(appContext);
    }

    /**
     * 查询所有的人员列表
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle queryAllMemberList(boolean async, AppServerTaskCallback<QueryAllMemberListTask.QueryParams, QueryAllMemberListTask.BodyJO, QueryAllMemberListTask.ResJO> callback) {
        // The body holds nothing but the user id. The QueryParams is still built because
        // executePostTask takes one for every task.
        QueryAllMemberListTask.QueryParams params = new QueryAllMemberListTask.QueryParams();
        QueryAllMemberListTask.BodyJO bodyJO = new QueryAllMemberListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(async, QueryAllMemberListTask.class, params, bodyJO, callback);
    }

    /**
     * 根据schId查询通讯录联系人
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle queryColleagueList(boolean async, AppServerTaskCallback<ColleagueListTask.QueryParams, ColleagueListTask.BodyJO, ColleagueListTask.ResJO> callback) {
        ColleagueListTask.QueryParams params = new ColleagueListTask.QueryParams();
        ColleagueListTask.BodyJO bodyJO = new ColleagueListTask.BodyJO();
        // Unlike queryAllMemberList, this also sends the school id. Both ids are read at call
        // time, so a user or school change in the app helper affects the next call, not requests
        // already built.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        return getAppServerTaskManager().executePostTask(async, ColleagueListTask.class, params, bodyJO, callback);
    }

    /**
     * 查询申请列表
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle queryApplyList(boolean async, int pageNo, AppServerTaskCallback<CreateApplyListTask.QueryParams, CreateApplyListTask.BodyJO, CreateApplyListTask.ResJO> callback) {
        CreateApplyListTask.QueryParams params = new CreateApplyListTask.QueryParams();
        CreateApplyListTask.BodyJO bodyJO = new CreateApplyListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // pageNo goes through the body's setter rather than a field, so any defaulting lives in
        // CreateApplyListTask.BodyJO. Zero or negative values are passed on as given.
        bodyJO.setPageNo(pageNo);
        return getAppServerTaskManager().executePostTask(async, CreateApplyListTask.class, params, bodyJO, callback);
    }

    /**
     * 处理申请
     *
     * @param async
     * @param applyUserId
     * @param state
     * @param callback
     * @return
     */
    public HttpTaskHandle disposeApplyTask(boolean async, String applyUserId, String state, AppServerTaskCallback<DisposeApplyTask.QueryParams, DisposeApplyTask.BodyJO, DisposeApplyTask.ResJO> callback) {
        DisposeApplyTask.QueryParams params = new DisposeApplyTask.QueryParams();
        DisposeApplyTask.BodyJO bodyJO = new DisposeApplyTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The applicant id travels in the generic id field. state is forwarded unchecked, so valid
        // values must come from the caller.
        bodyJO.id = applyUserId;
        bodyJO.state = state;
        return getAppServerTaskManager().executePostTask(async, DisposeApplyTask.class, params, bodyJO, callback);
    }

    /**
     * 获取群下的所有组
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle queryQunGroupList(boolean async, String groupId, AppServerTaskCallback<QueryQunGroupListTask.QueryParams, QueryQunGroupListTask.BodyJO, QueryQunGroupListTask.ResJO> callback) {
        QueryQunGroupListTask.QueryParams params = new QueryQunGroupListTask.QueryParams();
        QueryQunGroupListTask.BodyJO bodyJO = new QueryQunGroupListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // body.groupId is the same field that qunAddGroup, qunAddPerson and updateQunGroup fill
        // with a qun id. Here it receives this method's groupId argument.
        bodyJO.groupId = groupId;
        return getAppServerTaskManager().executePostTask(async, QueryQunGroupListTask.class, params, bodyJO, callback);
    }

    /**
     * 删除小组
     *
     * @param async
     * @param groupId
     * @param callback
     * @return
     */
    public HttpTaskHandle deleteQunGroup(boolean async, String groupId, AppServerTaskCallback<QunDeleteGroupTask.QueryParams, QunDeleteGroupTask.BodyJO, QunDeleteGroupTask.ResJO> callback) {
        QunDeleteGroupTask.QueryParams params = new QunDeleteGroupTask.QueryParams();
        QunDeleteGroupTask.BodyJO bodyJO = new QunDeleteGroupTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The group to delete goes in id, not groupId, and no qun id is sent alongside it.
        bodyJO.id = groupId;
        return getAppServerTaskManager().executePostTask(async, QunDeleteGroupTask.class, params, bodyJO, callback);
    }

    /**
     * 修改小组
     *
     * @param async
     * @param qunId
     * @param groupId
     * @param groupName
     * @param personIds
     * @param callback
     * @return
     */
    public HttpTaskHandle updateQunGroup(boolean async, String qunId, String groupId, String groupName, List<ChooseReceiverInfo> personIds, AppServerTaskCallback<QunUpdateGroupTask.QueryParams, QunUpdateGroupTask.BodyJO, QunUpdateGroupTask.ResJO> callback) {
        QunUpdateGroupTask.QueryParams params = new QunUpdateGroupTask.QueryParams();
        QunUpdateGroupTask.BodyJO bodyJO = new QunUpdateGroupTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The field names cross over: the group id goes into id and the qun id into groupId. For
        // qunId "q1" and groupId "g7", the body holds id "g7" and groupId "q1", plus the name and
        // person list.
        bodyJO.id = groupId;
        bodyJO.groupId = qunId;
        bodyJO.name = groupName;
        // The caller's list object itself is put in the body with no copy. Its entries are whole
        // ChooseReceiverInfo objects, as the parameter type requires, not bare id strings.
        bodyJO.persons = personIds;
        return getAppServerTaskManager().executePostTask(async, QunUpdateGroupTask.class, params, bodyJO, callback);
    }

    /**
     * 获取我的群
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle queryMyQunList(boolean async, AppServerTaskCallback<QueryMyQunListTask.QueryParams, QueryMyQunListTask.BodyJO, QueryMyQunListTask.ResJO> callback) {
        QueryMyQunListTask.QueryParams params = new QueryMyQunListTask.QueryParams();
        QueryMyQunListTask.BodyJO bodyJO = new QueryMyQunListTask.BodyJO();
        // Only the user id identifies whose quns are wanted, taken from the app helper when the
        // call is made.
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(async, QueryMyQunListTask.class, params, bodyJO, callback);
    }

    /**
     * 获取群详情
     *
     * @param async
     * @param id
     * @param callback
     * @return
     */
    public HttpTaskHandle qunData(boolean async, String id, AppServerTaskCallback<QunDataTask.QueryParams, QunDataTask.BodyJO, QunDataTask.ResJO> callback) {
        // Both objects are new on every call, so two qunData calls in flight never share a body.
        QunDataTask.QueryParams params = new QunDataTask.QueryParams();
        QunDataTask.BodyJO bodyJO = new QunDataTask.BodyJO();
        // The qun id and the current user, whose own state in the qun tells whether they manage it.
        bodyJO.id = id;
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(async, QunDataTask.class, params, bodyJO, callback);
    }


    /**
     * 根据条件查询学生老师的通讯录
     *
     * @param async
     * @param qunId
     * @param callback
     * @return
     */
    public HttpTaskHandle queryAllMemberListByCondition(boolean async, String qunId, String search, AppServerTaskCallback<QueryAllMemberListByConditionTask.QueryParams, QueryAllMemberListByConditionTask.BodyJO, QueryAllMemberListByConditionTask.ResJO> callback) {
        QueryAllMemberListByConditionTask.QueryParams params = new QueryAllMemberListByConditionTask.QueryParams();
        QueryAllMemberListByConditionTask.BodyJO bodyJO = new QueryAllMemberListByConditionTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        // Combines both scopes: the school id from the app helper and the qun id in id. The search
        // text is added as given, so null or empty text is not filtered out here.
        bodyJO.id = qunId;
        bodyJO.search = search;
        return getAppServerTaskManager().executePostTask(async, QueryAllMemberListByConditionTask.class, params, bodyJO, callback);
    }


    /**
     * 查询群内成员未排序
     *
     * @param async
     * @param groupId
     * @param callback
     * @return
     */
    public HttpTaskHandle queryQunMemberList(boolean async, String groupId, AppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO> callback) {
        QueryQunMemberListTask.QueryParams params = new QueryQunMemberListTask.QueryParams();
        QueryQunMemberListTask.BodyJO bodyJO = new QueryQunMemberListTask.BodyJO();
        // Same body as queryQunMemberPyList. The two differ only in task class, which fixes the
        // request and response types, so a change to the fields sent belongs in both.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = groupId;
        return getAppServerTaskManager().executePostTask(async, QueryQunMemberListTask.class, params, bodyJO, callback);
    }

    /**
     * 查询群内成员已排序
     *
     * @param async
     * @param groupId
     * @param callback
     * @return
     */
    public HttpTaskHandle queryQunMemberPyList(boolean async, String groupId, AppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO> callback) {
        QueryQunMemberPyListTask.QueryParams params = new QueryQunMemberPyListTask.QueryParams();
        QueryQunMemberPyListTask.BodyJO bodyJO = new QueryQunMemberPyListTask.BodyJO();
        // Identical fields to queryQunMemberList; only the task class, and so the ResJO type
        // delivered to the callback, is different.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = groupId;
        return getAppServerTaskManager().executePostTask(async, QueryQunMemberPyListTask.class, params, bodyJO, callback);
    }

    /**
     * 申请入群
     *
     * @param async
     * @param qunId
     * @param callback
     * @return
     */
    public HttpTaskHandle applyAddQun(boolean async, String qunId, AppServerTaskCallback<ApplyAddQunTask.QueryParams, ApplyAddQunTask.BodyJO, ApplyAddQunTask.ResJO> callback) {
        ApplyAddQunTask.QueryParams params = new ApplyAddQunTask.QueryParams();
        ApplyAddQunTask.BodyJO bodyJO = new ApplyAddQunTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The qun to join goes in id. The applicant is always the current user, since no other
        // user id can be passed.
        bodyJO.id = qunId;
        return getAppServerTaskManager().executePostTask(async, ApplyAddQunTask.class, params, bodyJO, callback);
    }

    /**
     * 群添加小组
     *
     * @param async
     * @param qunId
     * @param qunGroupName
     * @param personIds
     * @param callback
     * @return
     */
    public HttpTaskHandle qunAddGroup(boolean async, String qunId, String qunGroupName, List<ChooseReceiverInfo> personIds, AppServerTaskCallback<QunAddGroupTask.QueryParams, QunAddGroupTask.BodyJO, QunAddGroupTask.ResJO> callback) {
        QunAddGroupTask.QueryParams params = new QunAddGroupTask.QueryParams();
        QunAddGroupTask.BodyJO bodyJO = new QunAddGroupTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // As in updateQunGroup, the qun id goes into groupId. The new group's name goes in
        // packetName and its members in personIds. For example, qunId "q1" and name "Class A" give
        // groupId "q1" and packetName "Class A".
        bodyJO.groupId = qunId;
        bodyJO.packetName = qunGroupName;
        bodyJO.personIds = personIds;
        return getAppServerTaskManager().executePostTask(async, QunAddGroupTask.class, params, bodyJO, callback);
    }

    /**
     * 设置管理
     *
     * @param async
     * @param qunId
     * @param memberInfos
     * @param callback
     * @return
     */
    public HttpTaskHandle setManager(boolean async, String qunId, List<QunMemberInfo> memberInfos, AppServerTaskCallback<SetAdminTask.QueryParams, SetAdminTask.BodyJO, SetAdminTask.ResJO> callback) {
        SetAdminTask.QueryParams params = new SetAdminTask.QueryParams();
        SetAdminTask.BodyJO bodyJO = new SetAdminTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The qun goes in id and the chosen members in personIds as the caller's QunMemberInfo
        // list, uncopied. cancelManager and deleteMember build the same shape.
        bodyJO.id = qunId;
        bodyJO.personIds = memberInfos;
        return getAppServerTaskManager().executePostTask(async, SetAdminTask.class, params, bodyJO, callback);
    }

    /**
     * 取消管理
     *
     * @param async
     * @param qunId
     * @param memberInfos
     * @param callback
     * @return
     */
    public HttpTaskHandle cancelManager(boolean async, String qunId, List<QunMemberInfo> memberInfos, AppServerTaskCallback<CancelManagerTask.QueryParams, CancelManagerTask.BodyJO, CancelManagerTask.ResJO> callback) {
        CancelManagerTask.QueryParams params = new CancelManagerTask.QueryParams();
        CancelManagerTask.BodyJO bodyJO = new CancelManagerTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // Same body shape as setManager; only CancelManagerTask differs, so the two stay in step
        // only if both are edited together.
        bodyJO.id = qunId;
        bodyJO.personIds = memberInfos;
        return getAppServerTaskManager().executePostTask(async, CancelManagerTask.class, params, bodyJO, callback);
    }

    /**
     * 删除群的成员
     *
     * @param async
     * @param qunId
     * @param memberInfos
     * @param callback
     * @return
     */
    public HttpTaskHandle deleteMember(boolean async, String qunId, List<QunMemberInfo> memberInfos, AppServerTaskCallback<DeleteMemberTask.QueryParams, DeleteMemberTask.BodyJO, DeleteMemberTask.ResJO> callback) {
        DeleteMemberTask.QueryParams params = new DeleteMemberTask.QueryParams();
        DeleteMemberTask.BodyJO bodyJO = new DeleteMemberTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The member list is not checked for emptiness, duplicates or the current user before it
        // is sent.
        bodyJO.id = qunId;
        bodyJO.personIds = memberInfos;
        return getAppServerTaskManager().executePostTask(async, DeleteMemberTask.class, params, bodyJO, callback);
    }


    /**
     * 模糊查询学校老师和家长的通讯录
     *
     * @param async
     * @param search
     * @param callback
     * @return
     */
    public HttpTaskHandle queryUserList(boolean async, String search, AppServerTaskCallback<QueryAllUserListTask.QueryParams, QueryAllUserListTask.BodyJO, QueryAllUserListTask.ResJO> callback) {
        QueryAllUserListTask.QueryParams params = new QueryAllUserListTask.QueryParams();
        QueryAllUserListTask.BodyJO bodyJO = new QueryAllUserListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // Same user and school scoping as queryColleagueList, plus the search text, which is sent
        // as given.
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.search = search;
        return getAppServerTaskManager().executePostTask(async, QueryAllUserListTask.class, params, bodyJO, callback);
    }

    /**
     * 添加好友
     *
     * @param async
     * @param memberInfos
     * @param callback
     * @return
     */
    public HttpTaskHandle addFriend(boolean async, List<ContactMemberInfo> memberInfos, AppServerTaskCallback<AddFriendTask.QueryParams, AddFriendTask.BodyJO, AddFriendTask.ResJO> callback) {
        AddFriendTask.QueryParams params = new AddFriendTask.QueryParams();
        AddFriendTask.BodyJO bodyJO = new AddFriendTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The selected contacts go in the body's person field as the caller's list. Nothing here
        // removes duplicates or the current user from it.
        bodyJO.person = memberInfos;
        return getAppServerTaskManager().executePostTask(async, AddFriendTask.class, params, bodyJO, callback);
    }

    /**
     * 创建群
     *
     * @param async
     * @param name
     * @param remark
     * @param callback
     * @return
     */
    public HttpTaskHandle createQun(boolean async, String name, String remark, AppServerTaskCallback<CreateQunTask.QueryParams, CreateQunTask.BodyJO, CreateQunTask.ResJO> callback) {
        CreateQunTask.QueryParams params = new CreateQunTask.QueryParams();
        CreateQunTask.BodyJO bodyJO = new CreateQunTask.BodyJO();
        // The new qun is created under the current user and school from the app helper. name and
        // remark are sent with no length or empty checks.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.remark = remark;
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.name = name;
        return getAppServerTaskManager().executePostTask(async, CreateQunTask.class, params, bodyJO, callback);
    }


    /**
     * 退出群聊
     *
     * @param async
     * @param groupId
     * @param callback
     * @return
     */
    public HttpTaskHandle leaveQun(boolean async, String groupId, AppServerTaskCallback<LeaveQunTask.QueryParams, LeaveQunTask.BodyJO, LeaveQunTask.ResJO> callback) {
        LeaveQunTask.QueryParams params = new LeaveQunTask.QueryParams();
        LeaveQunTask.BodyJO bodyJO = new LeaveQunTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The body names no member other than uid, so only the current user is affected; the qun
        // id goes in groupId.
        bodyJO.groupId = groupId;
        return getAppServerTaskManager().executePostTask(async, LeaveQunTask.class, params, bodyJO, callback);
    }

    /**
     * 群添加人员
     *
     * @param async
     * @param qunId
     * @param personId
     * @param callback
     * @return
     */
    public HttpTaskHandle qunAddPerson(boolean async, String qunId, String personId, AppServerTaskCallback<QunAddPersonTask.QueryParams, QunAddPersonTask.BodyJO, QunAddPersonTask.ResJO> callback) {
        QunAddPersonTask.QueryParams params = new QunAddPersonTask.QueryParams();
        QunAddPersonTask.BodyJO bodyJO = new QunAddPersonTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // Single-person counterpart of the list-based member methods: one personId string, with
        // the qun id in groupId as in qunAddGroup.
        bodyJO.groupId = qunId;
        bodyJO.personId = personId;
        return getAppServerTaskManager().executePostTask(async, QunAddPersonTask.class, params, bodyJO, callback);
    }

    /**
     * 根据群编号查询群
     *
     * @param async
     * @param groupNumber
     * @param callback
     * @return
     */
    public HttpTaskHandle queryQunList(boolean async, String groupNumber, AppServerTaskCallback<QueryQunListTask.QueryParams, QueryQunListTask.BodyJO, QueryQunListTask.ResJO> callback) {
        QueryQunListTask.QueryParams params = new QueryQunListTask.QueryParams();
        QueryQunListTask.BodyJO bodyJO = new QueryQunListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The lookup key is the qun's number in groupNumber, not its id. uid is added as in every
        // other request.
        bodyJO.groupNumber = groupNumber;
        return getAppServerTaskManager().executePostTask(async, QueryQunListTask.class, params, bodyJO, callback);
    }

    /**
     * 群聊发起
     *
     * @param async
     * @param ids
     * @param callback
     * @return
     */
    public HttpTaskHandle queryGroupChatMemberList(boolean async, List<String> ids, AppServerTaskCallback<QueryGroupChatMemberListTask.QueryParams, QueryGroupChatMemberListTask.BodyJO, QueryGroupChatMemberListTask.ResJO> callback) {
        QueryGroupChatMemberListTask.QueryParams params = new QueryGroupChatMemberListTask.QueryParams();
        QueryGroupChatMemberListTask.BodyJO bodyJO = new QueryGroupChatMemberListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // ids is the caller's list of member ids, placed in the body as is, with no removal of
        // duplicates or of the current user.
        bodyJO.ids = ids;
        return getAppServerTaskManager().executePostTask(async, QueryGroupChatMemberListTask.class, params, bodyJO, callback);
    }

    /**
     * 创建群发消息
     * @param async
     * @param ids
     * @param message
     * @param callback
     * @return
     */
    public HttpTaskHandle multipleSendMessage(boolean async, List<String> ids, String message, AppServerTaskCallback<CreateMultipleSendMessageTask.QueryParams, CreateMultipleSendMessageTask.BodyJO, CreateMultipleSendMessageTask.ResJO> callback) {
        CreateMultipleSendMessageTask.QueryParams params = new CreateMultipleSendMessageTask.QueryParams();
        CreateMultipleSendMessageTask.BodyJO bodyJO = new CreateMultipleSendMessageTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        // The same kind of id list as queryGroupChatMemberList, but sent under memberIds with the
        // message text beside it. An empty list or message is not rejected here.
        bodyJO.memberIds = ids;
        bodyJO.message = message;
        return getAppServerTaskManager().executePostTask(async, CreateMultipleSendMessageTask.class, params, bodyJO, callback);
    }

}
