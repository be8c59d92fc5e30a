/*
 * Chat screen for one-to-one and group conversations, built on the LeanChat library's ChatActivity
 * and also acting as that screen's event listener for location, image and group-send hooks.
 * chatByConversation registers a conversation with CacheService and ChatManager and then launches
 * this screen with its id. onCreate reads the inherited conversation after super.onCreate, shows
 * the location button, and shows a header button only for group conversations. That button opens
 * the member list. Group sends go through ContactWebService instead of the conversation itself,
 * and image taps open ImageBrowseActivity.
 */
package com.belravel.parenteducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avoscloud.chat.base.App;
import com.avoscloud.chat.service.CacheService;
import com.avoscloud.leanchatlib.activity.ChatActivityEventListener;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.CreateMultipleSendMessageTask;
import com.likebamboo.imagechooser.ui.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊/群聊 界面
 */
public class LeanChatActivity extends com.avoscloud.leanchatlib.activity.ChatActivity implements ChatActivityEventListener {


    /**
     * Both registrations happen before startActivity, and the Intent carries only the conversation
     * id under "convid". No FLAG_ACTIVITY_NEW_TASK is set, so from should be an Activity context.
     */
    public static void chatByConversation(Context from, AVIMConversation avimConversation) {
        CacheService.registerConv(avimConversation);
        ChatManager.getInstance().registerConversation(avimConversation);
        Intent intent = new Intent(from, LeanChatActivity.class);
        intent.putExtra("convid", avimConversation.getConversationId());
        from.startActivity(intent);
    }


    /**
     * 群发消息
     */
    private static void qunMultipleSendMessage(List<String> receives, String body) {
        // Sends true, the receiver ids and the body to the app server. This method is static and
        // has no activity, so the failure and error paths show their toast through the application
        // context App.ctx, with the same text for both.
        ContactWebService.getInstance().multipleSendMessage(true, receives, body, new MyAppServerTaskCallback<CreateMultipleSendMessageTask.QueryParams,
                CreateMultipleSendMessageTask.BodyJO, CreateMultipleSendMessageTask.ResJO>() {
            @Override
            public void onSuccess(CreateMultipleSendMessageTask.QueryParams qP, CreateMultipleSendMessageTask.BodyJO bD, CreateMultipleSendMessageTask.ResJO rD) {
                System.out.println("=====发送成功");
            }

            @Override
            public void onFailure(CreateMultipleSendMessageTask.QueryParams qP, CreateMultipleSendMessageTask.BodyJO bD, CreateMultipleSendMessageTask.ResJO rD) {
                ToastUtils.show(App.ctx, "群发失败");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(App.ctx, "群发失败");
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addLocationBtn is inherited from the superclass and is made visible for every
        // conversation type, group or not.
        addLocationBtn.setVisibility(View.VISIBLE);
        TextView headRightBtn = (TextView) this.findViewById(R.id.header_right_btn);
        // ConversationHelper decides the type from the conversation loaded by super.onCreate. Only
        // Group shows the header button; every other type hides it.
        if (ConversationHelper.typeOfConversation(conversation) == ConversationType.Group) {
            ViewUtils.visible(headRightBtn);
            headRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Members are read when the button is tapped, not when onCreate runs, so the
                    // list is whatever the conversation holds at that moment.
                    List<String> chatMembers = conversation.getMembers();

                    // Element-by-element copy into a new ArrayList; an empty member list gives an
                    // empty copy.
                    ArrayList<String> members = new ArrayList<>();                // 成员
                    for (String uid : chatMembers) {
                        members.add(uid);
                    }

                    // 跳到讨论组成员页面
                    ActivityNav.startDiscussionGroupMembers(LeanChatActivity.this, members);

                }
            });
        } else {
            ViewUtils.gone(headRightBtn);
        }

    }

    @Override
    public void onAddLocationButtonClicked(View v) {
        toast("这里可以跳转到地图界面，选取地址");
    }

    @Override
    public void onLocationMessageViewClicked(AVIMLocationMessage locationMessage) {
        toast("这里跳转到地图界面，查看地理位置");
    }

    @Override
    public void onImageMessageViewClicked(AVIMImageMessage msg, String localImagePath) {
        // 查看大图
        ArrayList<String> mImagePaths = new ArrayList<>();
        // Only the message's file URL is used; localImagePath is not passed on. The browser gets a
        // one-item list.
        String url = msg.getFileUrl();
        mImagePaths.add(url);
        Intent intent = new Intent(this, ImageBrowseActivity.class);
        // The list goes in as an ArrayList extra under "extra_images". With a single image,
        // "extra_index" is always 0.
        intent.putExtra("extra_images", mImagePaths);
        intent.putExtra("extra_index", 0);
        startActivity(intent);
    }

    /**
     * Sends the body to every member of the conversation through the app server. On success it
     * only prints a line; failure and error show a toast.
     */
    @Override
    public void multipleSend(AVIMConversation conversation, String body) {
        // The receivers are the conversation's full member list as returned, with no entry
        // removed.
        List<String> receives = conversation.getMembers();
        qunMultipleSendMessage(receives, body);
    }

}
