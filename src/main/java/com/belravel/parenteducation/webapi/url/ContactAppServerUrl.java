/*
 * Supplies the URL strings for the contacts and group-chat features. These cover colleague lists,
 * creating and looking up groups and their subgroups (packets), and group membership. They also
 * cover join requests and their review, managers, leaving a group, user search and friend
 * requests. Each value is getAppServerUrl() followed by a path, concatenated once when the class
 * initializes. Most paths sit under /contacts; member search, user search and adding friends go to
 * /friend, and the colleague list and chat-member lookup go to /person.
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

/**
 * Every path starts with "/", so a base of "host/app" with "/contacts/exitGroup" gives
 * "host/app/contacts/exitGroup", while a base ending in "/" would put "//" in each URL. The fields
 * are static and not final, so a caller may overwrite one at runtime, and later reads see that
 * value rather than a recomputed one.
 */
public class ContactAppServerUrl extends BaseAppServerUrl {
    // 同事,校友老师通讯录
    public static String COLLEAGUE_LIST = getAppServerUrl()
            + "/person/queryList";
    // 创建群
    public static String CREATE_QUN = getAppServerUrl()
            + "/contacts/insertGroup";
    // 查询群详情
    public static String QUERY_QUN = getAppServerUrl()
            + "/contacts/queryGroupById";
    // 查询群分组
    public static String QUERY_QUN_GROUP_LIST= getAppServerUrl() +
            "/contacts/queryPacketByGroupId";
    //查询我的群
    public static String QUERY_MY_QUN = getAppServerUrl()
            + "/contacts/queryMyGroupList";
    //查询群成员
    public static String QUERY_QUN_MEMBER = getAppServerUrl()
            + "/contacts/queryPersonByGroupId";
    //根据分组查询群成员
    public static String QUERY_QUN_GROUP_AND_MEMBER = getAppServerUrl()
            + "/contacts/queryPersonByPacketId";
    //查询所有的群成员
    public static String QUERY_ALL_MEMBER = getAppServerUrl()
            + "/contacts/queryAllPersonCloud";
    //申请加群
    public static String APPLY_ADD_QUN = getAppServerUrl()
            + "/contacts/intoGroupApplication";
    //查看申请列表
    public static String QUERY_APPLY_LIST = getAppServerUrl()
            + "/contacts/queryGroupAudit";
    //群添加分组
    public static String QUN_ADD_GROUP = getAppServerUrl()
            + "/contacts/insertGroupPacket";
    //群修改分组
    public static String QUN_UPDATE_GROUP = getAppServerUrl()
            + "/contacts/updatePacketName";
    //群删除分组
    public static String QUN_DELETE_GROUP = getAppServerUrl()
            + "/contacts/deletePaket";

    //根据条件查询所有群成员
    public static String QUERY_ALL_MEMBER_CONDITION = getAppServerUrl()
            + "/friend/searchFriendToGroup";
    //删除群成员
    public static String DELETE_MENMBER = getAppServerUrl()
            + "/contacts/removePerson";
    //设置群管理员
    public static String SET_MANAGER = getAppServerUrl()
            + "/contacts/setManager";
    //撤销群管理员
    public static String CANCEL_MANAGER = getAppServerUrl()
            + "/contacts/cancelManager";
    //查询群资料
    public static String QUN_DATE = getAppServerUrl()
            + "/contacts/queryGroupData";
    //退群
    public static String LEAVE_QUN = getAppServerUrl()
            + "/contacts/exitGroup";
    //群聊处理申请
    public static String DISPOSE_APPLY = getAppServerUrl()
            + "/contacts/groupAudit";
    //搜索所有用户
    public static String SEARCH_ALL_USER = getAppServerUrl()
            + "/friend/searchUser";
    //加好友
    public static String ADD_FRIEND = getAppServerUrl()
            + "/friend/addFriend";
    //群添加群成员
    public static String QUN_ADD_PERSON = getAppServerUrl()
            + "/contacts/invitationPerson";
    //群聊天查询群成员
    public static String QUERY_GROUP_CHAT_MEMBER = getAppServerUrl()
            + "/person/queryPersonByIds";
    //获取群id
    public static String CREATE_MULTIPLE_ROOM = getAppServerUrl()
            + "/contacts/createConversation";
}
