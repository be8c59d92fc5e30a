package com.belravel.parenteducation.messages;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.LaunchActivity;
import com.belravel.parenteducation.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import appserver.AppServer;

/** Ways into the messages screens for the tests of this package. */
final class Screens {

    /** Starts the app with the seeded parent saved: the launcher logs in again and opens home. */
    static ActivityController<HomeActivity> home(AppServer server) {
        TestSupport.signIn(server);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TestSupport.idleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** A conversation that another user (sender) starts with the parent u1001 and writes one text into. */
    static AVIMConversation incoming(String sender, String name, Map<String, Object> attributes,
                                     String text, Map<String, Object> attrs) {
        final AVIMConversation[] made = new AVIMConversation[1];
        AVIMClient.getInstance(sender).createConversation(Arrays.asList("u1001"), name, attributes,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        made[0] = conversation;
                    }
                });
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        message.setAttrs(attrs);
        made[0].sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
            }
        });
        return made[0];
    }

    /** The row view shown at an adapter position, once the list has laid it out. */
    static View row(ListView list, int position) {
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > position - list.getFirstVisiblePosition();
        });
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the row at position as a user does. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Screens() {
    }
}
