/*
 * Tests the home messages tab, whose rows are leanchatlib Room items. Screens.incoming has another
 * client create a conversation with u1001 and send it one text. The tab picks up conversations
 * made after home is built only once home is paused and resumed. leadingRow then waits until that
 * conversation is at position 0 before any row view is read. From there the tests delete a row
 * through its swipe menu, chat and send, or tap a school notice, and they check the title,
 * content, time and unread badge a row shows.
 */
package com.belravel.parenteducation.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.RoomsTable;
import com.avoscloud.leanchatlib.model.Room;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.LeanChatActivity;
import com.belravel.parenteducation.activity.SchoolNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import appserver.AppServer;

/** The messages tab: conversation rows, deleting one, chatting in one, and a school notice. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    /**
     * The conversation list is looked up from the activity by data_list_view, each time from the
     * controller's current activity.
     */
    private static ListView list(ActivityController<HomeActivity> home) {
        return (ListView) home.get().findViewById(R.id.data_list_view);
    }

    /** Waits until the list's first row is the conversation and returns that row's view. */
    private static View leadingRow(ListView list, AVIMConversation conversation) {
        // The list fills asynchronously. Matching the conversation id, rather than a count, keeps
        // an older room at row 0 from passing the wait.
        TestSupport.idleUntil(() -> list.getCount() > 0
                && ((Room) list.getItemAtPosition(0)).getConversationId().equals(conversation.getConversationId()));
        // Screens.row idles the main looper in 20 ms steps until the row at that position is laid
        // out.
        return Screens.row(list, 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowLastMessageTimeAndUnreadCountAgainOnResume() {
        AppServer server = TestSupport.server();
        ActivityController<HomeActivity> home = Screens.home(server);
        ListView list = list(home);
        // Made after home is set up, so it appears only after the pause and resume on the next
        // line.
        AVIMConversation conversation = Screens.incoming("t2001", "李老师", new HashMap<>(), "明天春游", new HashMap<>());
        home.pause().resume();
        View row = leadingRow(list, conversation);
        assertEquals("李老师", text(row, R.id.title_text));
        assertEquals("明天春游", text(row, R.id.content_text));
        long sent = conversation.getMessages().get(0).getTimestamp();
        // The time text is the last message's timestamp formatted as "MM-dd HH:mm" in the default
        // zone, so a message sent on 3 May at 14:05 shows "05-03 14:05".
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(sent)), text(row, R.id.time_text));
        // One received, unread message gives a visible badge reading "1".
        assertEquals("1", text(row, R.id.unread_badge));
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread_badge).getVisibility());

        Screens.incoming("t2002", "张老师", new HashMap<>(), "作业已布置", new HashMap<>());
        home.pause().resume();
        // The newer conversation moves to row 0 with its own count of 1, and the older one drops
        // to row 1.
        TestSupport.idleUntil(() -> "作业已布置".equals(text(Screens.row(list, 0), R.id.content_text)));
        assertEquals("1", text(Screens.row(list, 0), R.id.unread_badge));
        assertEquals("明天春游", text(Screens.row(list, 1), R.id.content_text));
    }

    @Test
    public void swipeMenuDeleteRemovesTheRow() {
        AppServer server = TestSupport.server();
        // Made before home is built, so the first load already lists it.
        AVIMConversation conversation = Screens.incoming("t2002", "张老师", new HashMap<>(), "请假条收到了", new HashMap<>());
        ActivityController<HomeActivity> home = Screens.home(server);
        SwipeMenuListView list = (SwipeMenuListView) list(home);
        View row = leadingRow(list, conversation);
        // openMenu(0) opens row 0's swipe menu, which adds a "删除" view inside that row; the search
        // is limited to the row.
        list.openMenu(0);
        ArrayList<View> delete = new ArrayList<>();
        row.findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, delete.size());
        TestSupport.click(delete.get(0));
        // The wait ends once row 0 is something else or the list is empty, and the loop then
        // checks that no row anywhere still holds the conversation.
        TestSupport.idleUntil(() -> list.getCount() == 0 || !((Room) list.getItemAtPosition(0)).getConversationId()
                .equals(conversation.getConversationId()));
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(!((Room) list.getItemAtPosition(i)).getConversationId().equals(conversation.getConversationId()));
        }
    }

    @Test
    public void chatSendsTextThatThenLeadsTheListAndLocationButtonToasts() {
        AppServer server = TestSupport.server();
        AVIMConversation conversation = Screens.incoming("t2003", "刘老师", new HashMap<>(), "家长会改到周五", new HashMap<>());
        ActivityController<HomeActivity> home = Screens.home(server);
        ListView list = list(home);
        leadingRow(list, conversation);
        Screens.tapRow(list, 0);
        LeanChatActivity chat = TestSupport.next(home.get(), LeanChatActivity.class);
        assertEquals("刘老师", TestSupport.text(chat, R.id.lc_chat_title));
        assertEquals(View.GONE, chat.findViewById(R.id.header_right_btn).getVisibility());

        TestSupport.type(chat, R.id.lc_text_edit, "收到，准时参加");
        TestSupport.click(chat, R.id.lc_send_btn);
        ListView messages = (ListView) chat.findViewById(R.id.lc_message_list);
        // The received text plus the one just sent make two messages, with the new one at position
        // 1.
        assertEquals(2, messages.getCount());
        assertEquals("收到，准时参加", text(Screens.row(messages, 1), R.id.lc_content_text));
        // Sending empties the input field.
        assertEquals("", TestSupport.text(chat, R.id.lc_text_edit));
        TestSupport.click(chat, R.id.lc_location_btn);
        // The location button only shows a toast; it starts no screen.
        assertEquals("这里可以跳转到地图界面，选取地址", ShadowToast.getTextOfLatestToast());

        home.pause().resume();
        TestSupport.idleUntil(() -> "收到，准时参加".equals(text(Screens.row(list, 0), R.id.content_text)));
        // The parent's own text now leads the list, and the row shows no unread badge.
        assertEquals(View.GONE, Screens.row(list, 0).findViewById(R.id.unread_badge).getVisibility());
    }

    @Test
    public void schoolNoticeShowsNoticeIconAndOpensTheSchoolsNews() {
        AppServer server = TestSupport.server();
        HashMap<String, Object> attributes = new HashMap<>();
        // A conversation attribute noticeType of "Information" makes the row a school notice.
        attributes.put("noticeType", "Information");
        HashMap<String, Object> attrs = new HashMap<>();
        // The schId is carried in the message's attrs, and the tap passes it on to
        // SchoolNewsActivity.
        attrs.put("schId", "sch1");
        AVIMConversation notice = Screens.incoming("school", "校园资讯", attributes, "新学期开学通知", attrs);
        ActivityController<HomeActivity> home = Screens.home(server);
        ListView list = list(home);
        View row = leadingRow(list, notice);
        ImageView icon = (ImageView) row.findViewById(R.id.user_avatar_view);
        // getCreatedFromResId compares the drawable's resource id, not its pixels.
        assertEquals(R.drawable.news_notice_ico, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("新学期开学通知", text(row, R.id.content_text));

        Screens.tapRow(list, 0);
        // Only the started intent is checked; the news screen itself is never built.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SchoolNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sch1", intent.getStringExtra("schId"));
    }

    @Test
    public void aRoomWithoutMessagesShowsNothingOfTheRoomItsRowShowedBefore() {
        ActivityController<HomeActivity> home = Screens.home(TestSupport.server());
        RoomsTable rooms = ChatManager.getInstance().getRoomsTable();
        // Emptying the rooms table means the list holds only the rooms this test makes.
        rooms.selectRooms().forEach(room -> rooms.deleteRoom(room.getConversationId()));
        AVIMConversation spring = Screens.incoming("t2001", "李老师", new HashMap<>(), "明天春游", new HashMap<>());
        home.pause().resume();
        ListView list = list(home);
        leadingRow(list, spring);
        // the parent opens a chat with 张老师 and writes nothing; the spring outing's row is deleted
        AVIMClient.getInstance("u1001").createConversation(Arrays.asList("t2002"), "张老师", new HashMap<>(),
                (conversation, e) -> LeanChatActivity.chatByConversation(home.get(), conversation));
        // With the spring room deleted, only the empty 张老师 room is left for the resume to load.
        rooms.deleteRoom(spring.getConversationId());
        home.pause().resume();
        TestSupport.idleUntil(() -> list.getCount() == 1 && "张老师".equals(text(Screens.row(list, 0), R.id.title_text)));
        View row = Screens.row(list, 0);
        // The empty content and time and the hidden badge show that the row kept nothing of the
        // spring room's values, even if its view is reused.
        assertEquals("", text(row, R.id.content_text));
        assertEquals("", text(row, R.id.time_text));
        assertEquals(View.GONE, row.findViewById(R.id.unread_badge).getVisibility());
    }

    @Test
    public void aSchoolNoticeWithoutAttributesOpensAsAChat() {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("noticeType", "Information");
        // With null attrs the message carries no schId, so the tap opens a chat titled with the
        // conversation's name instead of the news.
        AVIMConversation notice = Screens.incoming("school", "校园资讯", attributes, "放假通知", null);
        ActivityController<HomeActivity> home = Screens.home(TestSupport.server());
        ListView list = list(home);
        leadingRow(list, notice);
        Screens.tapRow(list, 0);
        LeanChatActivity chat = TestSupport.next(home.get(), LeanChatActivity.class);
        assertEquals("校园资讯", TestSupport.text(chat, R.id.lc_chat_title));
    }
}
