/*
 * Static helpers that open the app's screens from a given activity. Each builds an explicit Intent
 * for one target activity, puts any arguments in as extras under fixed string keys, and starts it.
 * A target that reads these extras has to use the same keys, so renaming a key here means changing
 * it there too. Only startChooseGroupAndColleague waits for a result, and only
 * startLoginActivityClearTop sets intent flags.
 */
package com.belravel.parenteducation.sys;

import android.app.Activity;
import android.content.Intent;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.LoginActivity;
import com.belravel.parenteducation.activity.AddChildActivity;
import com.belravel.parenteducation.activity.AddContactsActivity;
import com.belravel.parenteducation.activity.AddContactsListActivity;
import com.belravel.parenteducation.activity.AddGroupActivity;
import com.belravel.parenteducation.activity.BuyVipActivity;
import com.belravel.parenteducation.activity.CheckonListActivity;
import com.belravel.parenteducation.activity.ChildApplyCaseActivity;
import com.belravel.parenteducation.activity.ChildApplyCaseDetailsActivity;
import com.belravel.parenteducation.activity.ChooseGroupAndColleagueActivity;
import com.belravel.parenteducation.activity.ContactsSeekActivity;
import com.belravel.parenteducation.activity.DiscussionGroupMemberActivity;
import com.belravel.parenteducation.activity.ExamListActivity;
import com.belravel.parenteducation.activity.FilePreviewActivity;
import com.belravel.parenteducation.activity.FindPasswordActivity;
import com.belravel.parenteducation.activity.GroupDataActivity;
import com.belravel.parenteducation.activity.GroupManageActivity;
import com.belravel.parenteducation.activity.GroupMemberActivity;
import com.belravel.parenteducation.activity.IntegralExchangeActivity;
import com.belravel.parenteducation.activity.IntegralListActivity;
import com.belravel.parenteducation.activity.IntegralStoreActivity;
import com.belravel.parenteducation.activity.MyChildActivity;
import com.belravel.parenteducation.activity.MySubscriptionActivity;
import com.belravel.parenteducation.activity.NewsDetailsActivity;
import com.belravel.parenteducation.activity.PersonModifyDataActivity;
import com.belravel.parenteducation.activity.PersonModifyPasswordActivity;
import com.belravel.parenteducation.activity.PersonModifyPhoneNumberActivity;
import com.belravel.parenteducation.activity.PersonSetActivity;
import com.belravel.parenteducation.activity.QueryGradeActivity;
import com.belravel.parenteducation.activity.QunManagerActivity;
import com.belravel.parenteducation.activity.QunUpdateGroupActivity;
import com.belravel.parenteducation.activity.RegistActivity;
import com.belravel.parenteducation.activity.ResetPasswordActivity;
import com.belravel.parenteducation.activity.SchoolDetailsActivity;
import com.belravel.parenteducation.activity.SchoolListActivity;
import com.belravel.parenteducation.activity.SchoolNewsActivity;
import com.belravel.parenteducation.activity.ScoreFileListActivity;
import com.belravel.parenteducation.activity.SearchGroupActivity;
import com.belravel.parenteducation.activity.SetGroupActivity;
import com.belravel.parenteducation.activity.StudentApplyActivity;
import com.belravel.parenteducation.activity.VerifyMessageActivity;
import com.belravel.parenteducation.bean.ApplyListInfo;
import com.belravel.parenteducation.bean.IntegralStoreInfo;
import com.belravel.parenteducation.bean.MyChildInfo;

import java.util.ArrayList;

public class ActivityNav {

    /**
     * No flags are set and the caller is not finished here, so a caller that should leave the back
     * stack has to finish itself.
     */
    public static void startHomeActivity(Activity activity){
        Intent i = new Intent(activity, HomeActivity.class);
        activity.startActivity(i);
    }

    /**
     * This helper and the next four, through startVerifyMessage, pass no extras.
     */
    public static void startPersonSetActivity(Activity activity){
        Intent i = new Intent(activity, PersonSetActivity.class);
        activity.startActivity(i);
    }

    public static void startIntegralStore(Activity activity){
        Intent i = new Intent(activity, IntegralStoreActivity.class);
        activity.startActivity(i);
    }

    public static void startMySubscription(Activity activity){
        Intent i = new Intent(activity, MySubscriptionActivity.class);
        activity.startActivity(i);
    }

    public static void startCheckonList(Activity activity){
        Intent i = new Intent(activity, CheckonListActivity.class);
        activity.startActivity(i);
    }

    public static void startVerifyMessage(Activity activity){
        Intent i = new Intent(activity, VerifyMessageActivity.class);
        activity.startActivity(i);
    }

    /**
     * Uses startActivityForResult with IntentRequestCode.REQUEST_CHOOSE_QUN_COLLEAGUE, so the
     * calling activity's onActivityResult has to check that code to pick up the outcome.
     */
    public static void startChooseGroupAndColleague(Activity activity){
        Intent i = new Intent(activity, ChooseGroupAndColleagueActivity.class);
        activity.startActivityForResult(i,IntentRequestCode.REQUEST_CHOOSE_QUN_COLLEAGUE);
    }

    /**
     * Opens ContactsSeekActivity with the same extras-free intent as startContactsSeek.
     */
    public static void startSearchFriend(Activity activity){
        Intent i = new Intent(activity, ContactsSeekActivity.class);
        activity.startActivity(i);
    }

    /**
     * The ArrayList matches the Serializable putExtra overload and goes in under discussionGroup.
     */
    public static void startDiscussionGroupMembers(Activity activity, ArrayList<String> discussionGroup){
        Intent i = new Intent(activity, DiscussionGroupMemberActivity.class);
        i.putExtra("discussionGroup",discussionGroup);
        activity.startActivity(i);
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the task that login starts in and makes LoginActivity its
     * root, so back from login does not return to earlier screens; CLEAR_TOP is added alongside.
     */
    public static void startLoginActivityClearTop(Activity activity){
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Plain start: earlier screens stay on the back stack, unlike startLoginActivityClearTop.
     */
    public static void startLoginActivity(Activity activity){
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
    }

    public static void startRegistActivity(Activity activity){
        Intent i = new Intent(activity,RegistActivity.class);
        activity.startActivity(i);
    }

    public static void startFindPasswordActivity(Activity activity){
        Intent i = new Intent(activity,FindPasswordActivity.class);
        activity.startActivity(i);
    }

    public static void startResetPasswordActivity(Activity activity,String uid,String code){
        Intent i = new Intent(activity,ResetPasswordActivity.class);
        // Passes "uid" and the typed "code", which the server checks at the reset.
        i.putExtra("uid", uid);
        i.putExtra("code", code);
        activity.startActivity(i);
    }

    /**
     * MyChildInfo goes in through the Serializable or Parcelable putExtra overload, so it has to
     * implement one of them; the whole object is passed, not just an id.
     */
    public static void startQueryGrade(Activity activity, MyChildInfo myChildInfo) {
        Intent i = new Intent(activity, QueryGradeActivity.class);
        i.putExtra("myChildInfo", myChildInfo);
        activity.startActivity(i);
    }

    /**
     * Both ids are strings; a null id is stored as a null extra rather than left out.
     */
    public static void startNewsDetails(Activity activity,String newsId,String schId) {
        Intent i = new Intent(activity, NewsDetailsActivity.class);
        i.putExtra("newsId", newsId);
        i.putExtra("schId", schId);
        activity.startActivity(i);
    }

    /**
     * The three profile edit screens, this one through startModifyPassword, take no extras.
     */
    public static void startModifyPhoneNumber(Activity activity) {
        Intent i = new Intent(activity, PersonModifyPhoneNumberActivity.class);
        activity.startActivity(i);
    }

    public static void startModifyData(Activity activity) {
        Intent i = new Intent(activity, PersonModifyDataActivity.class);
        activity.startActivity(i);
    }

    public static void startModifyPassword(Activity activity) {
        Intent i = new Intent(activity, PersonModifyPasswordActivity.class);
        activity.startActivity(i);
    }

    public static void startChildApplyCase(Activity activity) {
        Intent i = new Intent(activity,ChildApplyCaseActivity.class);
        activity.startActivity(i);
    }

    public static void startChildApplyCaseDetails(Activity activity) {
        Intent i = new Intent(activity, ChildApplyCaseDetailsActivity.class);
        activity.startActivity(i);
    }

    public static void startMyChild(Activity activity) {
        Intent i = new Intent(activity,MyChildActivity.class);
        activity.startActivity(i);
    }

    public static void startAddChild(Activity activity) {
        Intent i = new Intent(activity,AddChildActivity.class);
        activity.startActivity(i);
    }

    /**
     * Copies three fields of data rather than the object, under integralId, integralstoreTitle and
     * integralstoreIntegral; data must not be null, since its fields are read directly.
     */
    public static void startIntegralExchange(Activity activity,IntegralStoreInfo data) {
        Intent i = new Intent(activity,IntegralExchangeActivity.class);
        i.putExtra("integralId", data.integralId);
        i.putExtra("integralstoreTitle", data.integralstoreTitle);
        i.putExtra("integralstoreIntegral", data.integralstoreIntegral);
        activity.startActivity(i);
    }

    public static void startIntegralList(Activity activity) {
        Intent i = new Intent(activity,IntegralListActivity.class);
        activity.startActivity(i);
    }

    public static void startSchoolList(Activity activity) {
        Intent i = new Intent(activity,SchoolListActivity.class);
        activity.startActivity(i);
    }

    /**
     * schId and name go in under keys with the same names.
     */
    public static void startStudentApply(Activity activity,String schId, String name) {
        Intent i = new Intent(activity,StudentApplyActivity.class);
        i.putExtra("schId",schId);
        i.putExtra("name", name);
        activity.startActivity(i);
    }

    /**
     * Callers pass schId already as a string; the message list turns its notice attribute into one
     * with String.valueOf.
     */
    public static void startSchoolNews(Activity activity,String schId) {
        Intent i = new Intent(activity,SchoolNewsActivity.class);
        i.putExtra("schId",schId);
        activity.startActivity(i);
    }

    /**
     * subcount is passed as a String, so the details screen receives it as text.
     */
    public static void startSchoolDetails(Activity activity,String subcount,String schId) {
        Intent i = new Intent(activity,SchoolDetailsActivity.class);
        i.putExtra("subcount",subcount);
        i.putExtra("schId",schId);
        activity.startActivity(i);
    }

    /**
     * requestData marks which case the screen was opened in: 0 with the item's applylistTitle and
     * applylistPrice, or 1 with no item. For example, a null item yields an intent whose only
     * extra is requestData 1.
     */
    public static void startBuyVip(Activity activity,ApplyListInfo item){
        Intent i = new Intent(activity,BuyVipActivity.class);
        if(item!=null){
            i.putExtra("requestData",0);
            i.putExtra("applylistTitle",item.applylistTitle);
            i.putExtra("applylistPrice",item.applylistPrice);
        }else{
            i.putExtra("requestData",1);
        }

        activity.startActivity(i);
    }

    /**
     * The group helpers startGroupMember, startGroupManage, startAddGroup, startGroupData,
     * startAddContactsList, startAddContacts and startQunManager each pass only the group id under
     * qunId.
     */
    public static void startGroupMember(Activity activity, String qunId){
        Intent i = new Intent(activity,GroupMemberActivity.class);
        i.putExtra("qunId",qunId);
        activity.startActivity(i);
    }

    public static void startGroupManage(Activity activity, String qunId){
        Intent i = new Intent(activity,GroupManageActivity.class);
        i.putExtra("qunId",qunId);
        activity.startActivity(i);
    }

    public static void startAddGroup(Activity activity, String qunId){
        Intent i = new Intent(activity,AddGroupActivity.class);
        i.putExtra("qunId",qunId);
        activity.startActivity(i);
    }

    /**
     * Besides qunId, passes the group's id and name under qunGroupId and qunGroupName.
     */
    public static void startQunUpdateGroup(Activity activity, String qunId, String qunGroupId, String qunGroupName){
        Intent i = new Intent(activity,QunUpdateGroupActivity.class);
        i.putExtra("qunId",qunId);
        i.putExtra("qunGroupId",qunGroupId);
        i.putExtra("qunGroupName",qunGroupName);
        activity.startActivity(i);
    }

    public static void startScoreFileList(Activity activity){
        Intent i = new Intent(activity,ScoreFileListActivity.class);
        activity.startActivity(i);
    }

    /**
     * The address is forwarded unchanged under loadUrl.
     */
    public static void startFilePreview(Activity activity,String loadUrl) {
        Intent i = new Intent(activity,FilePreviewActivity.class);
        i.putExtra("loadUrl",loadUrl);
        activity.startActivity(i);
    }

    /**
     * Like startScoreFileList, this passes no extras.
     */
    public static void startExamList(Activity activity){
        Intent i = new Intent(activity,ExamListActivity.class);
        activity.startActivity(i);
    }

    public static void startContactsSeek(Activity activity){
        Intent i = new Intent(activity, ContactsSeekActivity.class);
        activity.startActivity(i);
    }

    public static void startSearchGroup(Activity activity){
        Intent i = new Intent(activity,SearchGroupActivity.class);
        activity.startActivity(i);
    }

    public static void startGroupData(Activity activity,String qunId) {
        Intent i = new Intent(activity,GroupDataActivity.class);
        i.putExtra("qunId",qunId);
        activity.startActivity(i);
    }

    public static void startAddContactsList(Activity activity,String qunId){
        Intent i = new Intent(activity,AddContactsListActivity.class);
        i.putExtra("qunId",qunId);
        activity.startActivity(i);
    }

    public static void startAddContacts(Activity activity,String qunId) {
        Intent i = new Intent(activity,AddContactsActivity.class);
        i.putExtra("qunId",qunId);
        activity.startActivity(i);
    }

    public static void startQunManager(Activity activity, String qunId) {
        Intent i = new Intent(activity,QunManagerActivity.class);
        i.putExtra("qunId",qunId);
        activity.startActivity(i);
    }

    /**
     * Unlike the other group screens, SetGroupActivity gets no qunId.
     */
    public static void startSetGroup(Activity activity) {
        Intent i = new Intent(activity,SetGroupActivity.class);
        activity.startActivity(i);
    }
}
