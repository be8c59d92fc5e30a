/*
 * Opens a chat screen for a chosen person or group. Each entry point shows a spinner dialog and
 * asks ChatManager asynchronously for the conversation. In the callback it closes the dialog, then
 * either toasts the error message or registers the conversation with CacheService and ChatManager
 * and starts LeanChatActivity with the conversation's id under the "convid" extra. One-to-one
 * chats take the signed-in user's name and avatar from AppHelper, so AppHelper.init must have run.
 * The variants that take ChooseReceiverInfo also finish the calling activity after a successful
 * start.
 */
package com.belravel.parenteducation.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avoscloud.chat.service.CacheService;
import com.avoscloud.chat.util.Utils;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.model.MemberInfo;
import com.belravel.parenteducation.activity.LeanChatActivity;
import com.belravel.parenteducation.bean.ChooseReceiverInfo;
import com.belravel.parenteducation.bean.ColleagueInfo;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.sys.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：ChatUtil
 */
public class ChatUtil {

    /**
     * Sends the peer's id, name and avatar along with the current user's name and avatar. The
     * callback captures the activity and uses it after the request returns.
     */
    public static void toSingleChat(final Activity mActivity, final ContactMemberInfo memberInfo) {

        // Shown before the request so the user sees progress while it runs.
        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        AppHelper appHelper = AppHelper.getInstance();
        ChatManager.getInstance().fetchConversationWithUserId(
                memberInfo.id, appHelper.getUserName(), appHelper.getUserAvatar(), memberInfo.name, memberInfo.avatar,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        // Dismissed before branching, so the dialog closes on both success and
                        // error.
                        dialog.dismiss();
                        if (e != null) {
                            // On failure the exception's own message is shown, and the current
                            // screen stays open.
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            // Registered in both caches before LeanChatActivity starts, so they
                            // already hold the conversation when the screen opens with only its
                            // id.
                            CacheService.registerConv(conversation);
                            ChatManager.getInstance().registerConversation(conversation);
                            Intent intent = new Intent(mActivity, LeanChatActivity.class);
                            // The receiving activity gets only the conversation id, under the key
                            // "convid".
                            intent.putExtra("convid", conversation.getConversationId());
                            mActivity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Same flow as the ContactMemberInfo overload, with id, name and avatar read from a
     * ColleagueInfo. The calling activity stays open on success.
     */
    public static void toSingleChat(final Activity mActivity, final ColleagueInfo colleagueInfo) {

        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        AppHelper appHelper = AppHelper.getInstance();
        ChatManager.getInstance().fetchConversationWithUserId(
                colleagueInfo.id, appHelper.getUserName(), appHelper.getUserAvatar(), colleagueInfo.name, colleagueInfo.avatar,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        dialog.dismiss();
                        if (e != null) {
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            CacheService.registerConv(conversation);
                            ChatManager.getInstance().registerConversation(conversation);
                            Intent intent = new Intent(mActivity, LeanChatActivity.class);
                            intent.putExtra("convid", conversation.getConversationId());
                            mActivity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Same flow for a ChooseReceiverInfo, except that the picker activity is finished once the
     * chat screen starts.
     */
    public static void toSingleChat(final Activity mActivity, final ChooseReceiverInfo memberInfo) {

        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        AppHelper appHelper = AppHelper.getInstance();
        ChatManager.getInstance().fetchConversationWithUserId(
                memberInfo.id, appHelper.getUserName(), appHelper.getUserAvatar(), memberInfo.name, memberInfo.avatar,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        dialog.dismiss();
                        if (e != null) {
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            CacheService.registerConv(conversation);
                            ChatManager.getInstance().registerConversation(conversation);
                            Intent intent = new Intent(mActivity, LeanChatActivity.class);
                            intent.putExtra("convid", conversation.getConversationId());
                            mActivity.startActivity(intent);
                            // Finishing after startActivity takes the chooser off the back stack,
                            // so Back from the chat does not return to it.
                            mActivity.finish();
                        }
                    }
                });
    }

    /**
     * Creates or fetches a group conversation for the chosen members and opens it, finishing the
     * caller on success.
     */
    public static void toGroupChat(final Activity mActivity, final List<ChooseReceiverInfo> members) {
        // The id list keeps input order and duplicates. An empty members list still sends an empty
        // list to ChatManager.
        final List<String> choosedMembers = new ArrayList<String>();
        int len = members.size();
        for (int i = 0; i < len; i++) {
            String id = members.get(i).id;
            choosedMembers.add(id);
        }

        // Per-member details, keyed by id, go to ChatManager together with the id list.
        Map<String, Object> memberInfoMap = getConversationMemberInfos(members);

        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        ChatManager.getInstance().fetchGroupConversationWithUserId(choosedMembers, memberInfoMap, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                dialog.dismiss();
                if (e != null) {
                    Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    CacheService.registerConv(conversation);
                    ChatManager.getInstance().registerConversation(conversation);
                    Intent intent = new Intent(mActivity, LeanChatActivity.class);
                    intent.putExtra("convid", conversation.getConversationId());
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Builds one MemberInfo per chosen member, keyed by its id, with the image set to an empty
     * string. For members with ids "a" and "b" the map holds two entries. If two members share an
     * id, the later one overwrites the earlier, so the map can be smaller than the id list.
     */
    private static Map<String, Object> getConversationMemberInfos(List<ChooseReceiverInfo> choosedMembers) {
        Map<String, Object> memberInfoMap = new HashMap<String, Object>();
        int len = choosedMembers.size();
        for (int i = 0; i < len; i++) {
            ChooseReceiverInfo chooseReceiver = choosedMembers.get(i);
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.setId(chooseReceiver.id);
            memberInfo.setName(chooseReceiver.name);
            memberInfo.setImage("");
            memberInfoMap.put(chooseReceiver.id, memberInfo);
        }
        return memberInfoMap;
    }

    /**
     * Same as the two-argument toGroupChat, except that no member detail map is built. ChatManager
     * receives the id list and the literal true in the map's place.
     */
    public static void toGroupChat(final Activity mActivity, final List<ChooseReceiverInfo> members, boolean isQunSend) {
        final List<String> choosedMembers = new ArrayList<String>();
        int len = members.size();
        for (int i = 0; i < len; i++) {
            String id = members.get(i).id;
            choosedMembers.add(id);
        }

        final ProgressDialog dialog = Utils.showSpinnerDialog(mActivity);
        ChatManager.getInstance().fetchGroupConversationWithUserId(choosedMembers, true, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                dialog.dismiss();
                if (e != null) {
                    Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    CacheService.registerConv(conversation);
                    ChatManager.getInstance().registerConversation(conversation);
                    Intent intent = new Intent(mActivity, LeanChatActivity.class);
                    intent.putExtra("convid", conversation.getConversationId());
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            }
        });
    }


}
