/*
 * Drives the receiver picker that the messages tab's "发消息" button opens, and what its confirm
 * button starts. Each test takes a server from TestSupport.server(), opens home through this
 * package's Screens.home, which signs the seeded parent in and follows the launcher, then taps the
 * header button. The private helpers add rows by their add button, count the chips in the selected
 * grid and press confirm. Assertions then read the chat that confirm starts (its title and header
 * button), the toast shown when nothing is chosen, or the mass message the server stored.
 */
package com.belravel.parenteducation.messages;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.ChooseGroupAndColleagueActivity;
import com.belravel.parenteducation.activity.DiscussionGroupMemberActivity;
import com.belravel.parenteducation.activity.LeanChatActivity;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

/** Choosing receivers from the messages tab, the chats that opens, mass sending and the members screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseReceiversTest {

    /** Home's messages tab, then its header button "发消息". */
    private static ChooseGroupAndColleagueActivity choose(AppServer server) {
        // Screens.home waits for the launcher to start an activity and builds home from that
        // intent, so the tab is already set up here.
        HomeActivity home = Screens.home(server).get();
        // The button belongs to the fragment with id msg_fragment, so it is looked up through that
        // fragment's view.
        TextView send = (TextView) home.getSupportFragmentManager().findFragmentById(R.id.msg_fragment)
                .getView().findViewById(R.id.header_right_btn);
        assertEquals("发消息", send.getText().toString());
        TestSupport.click(send);
        return TestSupport.next(home, ChooseGroupAndColleagueActivity.class);
    }

    /** The colleague tab with the school's colleague groups loaded. */
    private static ExpandableListView colleagues(ChooseGroupAndColleagueActivity choose) {
        // The picker opens on its qun tab, so the colleague tab has to be chosen before its list
        // can fill.
        TestSupport.click(choose, R.id.colleague_btn);
        ExpandableListView list = (ExpandableListView) choose.findViewById(R.id.colleague_list_view);
        // The groups load asynchronously. A count above zero means at least one group row is
        // there, because collapsed groups contribute one row each.
        TestSupport.idleUntil(() -> list.getCount() > 0);
        return list;
    }

    /**
     * Positions are flat list positions, so in an expandable list both a group row and a child row
     * can be added; adding position 0 adds the whole first group.
     */
    private static void add(ListView list, int position) {
        TestSupport.click(Screens.row(list, position).findViewById(R.id.add_btn));
    }

    /**
     * This counts the grid adapter's items, not its laid-out children, so no layout is needed
     * first.
     */
    private static int chips(ChooseGroupAndColleagueActivity choose) {
        return ((GridView) choose.findViewById(R.id.selected_member_list)).getCount();
    }

    private static void confirm(ChooseGroupAndColleagueActivity choose) {
        // The picker's header button is its confirm; with no receivers it shows "请选择接收人" instead
        // of starting a chat.
        TestSupport.click(choose, R.id.header_right_btn);
    }

    @Test
    public void oneColleaguePickedOpensAOneToOneChat() {
        ChooseGroupAndColleagueActivity choose = choose(TestSupport.server());
        ExpandableListView list = colleagues(choose);
        // Two colleague groups, none expanded yet.
        assertEquals(2, list.getCount());
        assertEquals("一年级教师组", ((TextView) Screens.row(list, 0).findViewById(R.id.group_name_text)).getText().toString());
        // Tapping the group expands it, which puts its first member, 李老师, at flat position 1.
        Screens.tapRow(list, 0);
        assertEquals("李老师", ((TextView) Screens.row(list, 1).findViewById(R.id.name_text)).getText().toString());
        add(list, 1);
        // An added row hides its add button.
        assertEquals(View.GONE, Screens.row(list, 1).findViewById(R.id.add_btn).getVisibility());
        confirm(choose);
        LeanChatActivity chat = TestSupport.next(choose, LeanChatActivity.class);
        assertEquals("李老师", TestSupport.text(chat, R.id.lc_chat_title));
        // A one-to-one chat hides the header button that a group chat shows.
        assertEquals(View.GONE, chat.findViewById(R.id.header_right_btn).getVisibility());
    }

    @Test
    public void noPickAsksForOneAndAClearedPickIsNotSentWhileSeveralMakeAGroupChat() {
        ChooseGroupAndColleagueActivity choose = choose(TestSupport.server());
        confirm(choose);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        ExpandableListView list = colleagues(choose);
        add(list, 0);
        assertEquals(1, chips(choose));
        // Clearing all chips must also show the row's add button again.
        TestSupport.click(choose, R.id.clear_all_btn);
        assertEquals(0, chips(choose));
        assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById(R.id.add_btn).getVisibility());
        // The earlier toast is reset so the assertion below proves confirm raised a new one.
        ShadowToast.reset();
        confirm(choose);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        add(list, 0);
        // Switching to the qun tab and back drops the earlier pick, so no chip is left and confirm
        // toasts again.
        TestSupport.click(choose, R.id.qun_btn);
        TestSupport.click(choose, R.id.colleague_btn);
        assertEquals(0, chips(choose));
        ShadowToast.reset();
        confirm(choose);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        add(list, 0);
        confirm(choose);
        LeanChatActivity chat = TestSupport.next(choose, LeanChatActivity.class);
        // Adding the group gives a chat titled with its two members joined by "、", and as a group
        // chat it shows the header button.
        assertEquals("李老师、张老师", TestSupport.text(chat, R.id.lc_chat_title));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.header_right_btn).getVisibility());
    }

    @Test
    public void groupChatHeaderButtonShowsTheMembersNames() {
        ChooseGroupAndColleagueActivity choose = choose(TestSupport.server());
        add(colleagues(choose), 0);
        confirm(choose);
        LeanChatActivity chat = TestSupport.next(choose, LeanChatActivity.class);
        TestSupport.click(chat, R.id.header_right_btn);
        DiscussionGroupMemberActivity members = TestSupport.next(chat, DiscussionGroupMemberActivity.class);
        ListView list = (ListView) members.findViewById(R.id.data_list_view);
        // The members load asynchronously: the parent plus the group's two teachers make three.
        TestSupport.idleUntil(() -> list.getCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((ContactMemberInfo) list.getItemAtPosition(i)).name);
        }
        assertEquals(Arrays.asList("王家长", "李老师", "张老师"), names);
        // The row view is checked too, so the adapter item and what row 2 shows must agree.
        assertEquals("张老师", ((TextView) Screens.row(list, 2).findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void qunSubGroupPickedMassSendsTheTextToItsMembers() {
        AppServer server = TestSupport.server();
        ChooseGroupAndColleagueActivity choose = choose(server);
        // The qun tab is the one shown on opening, so its member list is read without a tab click.
        ExpandableListView list = (ExpandableListView) choose.findViewById(R.id.member_list_view);
        TestSupport.idleUntil(() -> list.getCount() > 0);
        assertEquals("老师", ((TextView) Screens.row(list, 0).findViewById(R.id.group_name_text)).getText().toString());
        add(list, 0);
        TestSupport.click(choose, R.id.clear_all_btn);
        assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById(R.id.add_btn).getVisibility());
        add(list, 0);
        assertEquals(1, chips(choose));
        confirm(choose);
        LeanChatActivity chat = TestSupport.next(choose, LeanChatActivity.class);
        TestSupport.type(chat, R.id.lc_text_edit, "周五开家长会");
        TestSupport.click(chat, R.id.lc_send_btn);
        // A sub-group send is stored in the server's massMessages, not in a one-to-one chat, so
        // the test waits for that record.
        TestSupport.idleUntil(() -> server.list("massMessages").size() == 1);
        JsonObject sent = server.list("massMessages").get(0).getAsJsonObject();
        assertEquals("u1001", sent.get("uid").getAsString());
        assertEquals("周五开家长会", sent.get("message").getAsString());
        // memberIds is the JSON array of the sender u1001 followed by the sub-group's two
        // teachers.
        assertEquals("[\"u1001\",\"t2001\",\"t2002\"]", sent.get("memberIds").toString());
    }

    @Test
    public void aDeselectedGroupChipTakesItsMembersOffTheReceivers() {
        ChooseGroupAndColleagueActivity choose = choose(TestSupport.server());
        add(colleagues(choose), 0);
        GridView grid = (GridView) choose.findViewById(R.id.selected_member_list);
        // Grid children exist only after layout, so the chip view is awaited before it is clicked.
        TestSupport.idleUntil(() -> grid.getChildCount() == 1);
        // Clicking the chip deselects the group, and with it every receiver it added.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        assertEquals(0, chips(choose));
        confirm(choose);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQunAddedBeforeItsMembersWereLoadedSendsToThem() {
        ChooseGroupAndColleagueActivity choose = choose(TestSupport.server());
        ListView quns = (ListView) choose.findViewById(R.id.qun_data_list);
        TestSupport.idleUntil(() -> quns.getCount() == 2);
        assertEquals("学校教师交流群", ((TextView) Screens.row(quns, 1).findViewById(R.id.qun_name_text)).getText().toString());
        add(quns, 1);
        // The qun is added before its members are loaded, so the chip shows up only later.
        TestSupport.idleUntil(() -> chips(choose) == 1);
        confirm(choose);
        LeanChatActivity chat = TestSupport.next(choose, LeanChatActivity.class);
        // The title "群发(3人)" counts the qun's three members, which proves they were fetched after
        // the add.
        assertEquals("群发(3人)", TestSupport.text(chat, R.id.lc_chat_title));
    }
}
