/*
 * Robolectric tests that walk through the contacts jobs, one test per job. Each reaches its
 * screens from the contacts tab of the home screen or opens a screen directly with a group id.
 * Each test starts from a signed-in AppServer returned by Screens.signedIn. It drives buttons,
 * inputs and list rows, and waits for asynchronous answers with idleUntil or waitToast. It then
 * checks both the views and the server's stored groups, including their packets, which the
 * sub-group screens edit, and each member's state through memberState. applyToJoin is static so
 * ContactRulesTest can reuse it, and PhoneBook answers for the phone's contacts provider in c11.
 */
package com.belravel.parenteducation.contacts;

import static com.belravel.parenteducation.TestSupport.clickRow;
import static com.belravel.parenteducation.TestSupport.rowCount;
import static com.belravel.parenteducation.contacts.Screens.find;
import static com.belravel.parenteducation.contacts.Screens.memberState;
import static com.belravel.parenteducation.contacts.Screens.open;
import static com.belravel.parenteducation.TestSupport.row;
import static com.belravel.parenteducation.contacts.Screens.text;
import static com.belravel.parenteducation.contacts.Screens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.AddContactsActivity;
import com.belravel.parenteducation.activity.AddContactsListActivity;
import com.belravel.parenteducation.activity.AddGroupActivity;
import com.belravel.parenteducation.activity.ContactsSeekActivity;
import com.belravel.parenteducation.activity.GroupDataActivity;
import com.belravel.parenteducation.activity.GroupManageActivity;
import com.belravel.parenteducation.activity.GroupMemberActivity;
import com.belravel.parenteducation.activity.LeanChatActivity;
import com.belravel.parenteducation.activity.QunManagerActivity;
import com.belravel.parenteducation.activity.QunUpdateGroupActivity;
import com.belravel.parenteducation.activity.SearchGroupActivity;
import com.belravel.parenteducation.activity.SetGroupActivity;
import com.belravel.parenteducation.activity.VerifyMessageActivity;
import com.avoscloud.leanchatlib.controller.ChatManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServer;

/** Jobs C1–C12 of the contacts tab, each through its screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    /**
     * Set anew in setUp, so each test works on freshly seeded server state.
     */
    AppServer server;

    @Before
    public void setUp() {
        // Screens.signedIn returns the server with the user already signed in, so screens built
        // afterwards load that user's data.
        server = Screens.signedIn();
    }

    /** The home shell on its contacts tab, once both lists arrived. */
    ActivityController<HomeActivity> contactsTab() {
        // setup takes the activity through create, start and resume, so the home screen is live
        // before the tab click.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.click(home.get(), R.id.main_contact_btn);
        // Waits until both the groups list and the people list have rows, because they load
        // separately and either may arrive first.
        TestSupport.idleUntil(() -> rowCount(home.get(), R.id.qun_list_view) > 0 && rowCount(home.get(), R.id.member_list_view) > 0);
        // Returns the controller rather than the activity, so tests can pause and resume the shell
        // to make it reload.
        return home;
    }

    @Test
    public void c1ContactsTabListsMyGroupsAndPeopleAndOpensAChat() {
        ChatManager.getInstance().setupManagerWithUserId("u1001"); // as the login does
        HomeActivity home = contactsTab().get();
        // The seeded user is in two groups.
        assertEquals(2, rowCount(home, R.id.qun_list_view));
        assertEquals("三年级二班家长群", text(row(home, R.id.qun_list_view, 0), R.id.title_text));
        // the people who share a group with me, by pinyin
        assertEquals(5, rowCount(home, R.id.member_list_view));
        assertEquals("陈家长", text(row(home, R.id.member_list_view, 0), R.id.title_text));

        // find looks up the row index by its title, so the test doesn't depend on where the pinyin
        // ordering puts this person.
        int li = find(home, R.id.member_list_view, R.id.title_text, "李老师");
        clickRow(home, R.id.member_list_view, li);
        // The chat starts after an asynchronous step. peekNextStartedActivity leaves the intent in
        // place, so the test can wait for it and then let next take it.
        TestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        TestSupport.next(home, LeanChatActivity.class);

        clickRow(home, R.id.qun_list_view, 0);
        // The group's id reaches the profile screen as the qunId extra.
        assertEquals("q1", TestSupport.next(home, GroupDataActivity.class).getIntent().getStringExtra("qunId"));
        // The four header entries and their target screens are paired by index.
        int[] entries = {R.id.add_friend_btn, R.id.search_group_btn, R.id.create_group_btn, R.id.verify_message_btn};
        Class<?>[] screens = {ContactsSeekActivity.class, SearchGroupActivity.class, SetGroupActivity.class, VerifyMessageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.click(home, entries[i]);
            // getNextStartedActivity consumes each intent, so every pass sees only the screen its
            // own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Finds a group by its number and asks to join it (C3's screen); the toast says how it went. */
    static void applyToJoin(String groupNumber) {
        // A new search screen is built for each call, so repeated calls share no typed input or
        // results.
        SearchGroupActivity search = Robolectric.buildActivity(SearchGroupActivity.class).setup().get();
        TestSupport.type(search, R.id.group_number_input, groupNumber);
        TestSupport.click(search, R.id.search_btn);
        // Waits for the single row the number finds, because the apply button lives in that row.
        TestSupport.idleUntil(() -> rowCount(search, R.id.data_list_view) == 1);
        // No wait here: callers wait for the outcome with waitToast.
        TestSupport.click(row(search, R.id.data_list_view, 0).findViewById(R.id.apply_btn));
    }

    @Test
    public void c2FindAUserAndSendAFriendRequest() {
        ContactsSeekActivity seek = Robolectric.buildActivity(ContactsSeekActivity.class).setup().get();
        // ContactsSeekActivity reuses the group_number_input id for its phone number field.
        TestSupport.type(seek, R.id.group_number_input, "13800000006");
        TestSupport.click(seek, R.id.search_btn);
        TestSupport.idleUntil(() -> rowCount(seek, R.id.data_list_view) == 1);
        assertEquals("孙家长", text(row(seek, R.id.data_list_view, 0), R.id.title_text));
        TestSupport.click(row(seek, R.id.data_list_view, 0).findViewById(R.id.add_btn));
        waitToast("添加好友成功");
        // After the request succeeds, the row's add button is gone.
        assertEquals(View.GONE, row(seek, R.id.data_list_view, 0).findViewById(R.id.add_btn).getVisibility());
        // the new friend is among my people now
        HomeActivity home = contactsTab().get();
        assertTrue(find(home, R.id.member_list_view, R.id.title_text, "孙家长") >= 0);
    }

    @Test
    public void c3FindAGroupByItsNumberAndAskToJoin() {
        applyToJoin("10003");
        // The request is only pending, so the applicant's verify list shows it as awaiting review.
        waitToast("申请已发送，请等待管理员审核");
        VerifyMessageActivity verify = Robolectric.buildActivity(VerifyMessageActivity.class).setup().get();
        TestSupport.idleUntil(() -> rowCount(verify, R.id.data_list_view) == 1);
        View request = row(verify, R.id.data_list_view, 0);
        assertEquals("等待审核", text(request, R.id.result_text));
    }

    @Test
    public void c4CreateAGroupThatIsThenInMyGroups() {
        // The controller is kept so the shell can be paused and resumed after the new group is
        // saved.
        ActivityController<HomeActivity> home = contactsTab();
        TestSupport.click(home.get(), R.id.create_group_btn);
        SetGroupActivity set = TestSupport.next(home.get(), SetGroupActivity.class);
        TestSupport.type(set, R.id.qun_name_input, "家委会");
        TestSupport.type(set, R.id.qun_remark_input, "家长委员会");
        // The header's right button submits the form.
        TestSupport.click(set, R.id.header_right_btn);
        waitToast("创建成功");
        assertTrue(set.isFinishing());
        // Resuming the shell reloads its lists; three rows means the created group arrived.
        home.pause().resume();
        TestSupport.idleUntil(() -> rowCount(home.get(), R.id.qun_list_view) == 3);
        // The new group is appended as the third row, and its number follows the seeded groups'
        // numbers as the next in sequence.
        View created = row(home.get(), R.id.qun_list_view, 2);
        assertEquals("家委会", text(created, R.id.title_text));
        assertEquals("10004", text(created, R.id.content_text));
    }

    @Test
    public void c5GroupProfileItsEntriesAndLeavingIt() {
        ActivityController<HomeActivity> home = contactsTab();
        clickRow(home.get(), R.id.qun_list_view, 0);
        GroupDataActivity data = TestSupport.next(home.get(), GroupDataActivity.class);
        // Waits until the name is filled, since the profile loads after the screen starts.
        TestSupport.idleUntil(() -> !TestSupport.text(data, R.id.qun_name_text).isEmpty());
        assertEquals("三年级二班家长群", TestSupport.text(data, R.id.qun_name_text));
        assertEquals("10001", TestSupport.text(data, R.id.qun_number_text));
        // qun_count_text shows the group's member count as text.
        assertEquals("5", TestSupport.text(data, R.id.qun_count_text));
        // The seeded user manages q1, so the management entry is visible.
        assertEquals(View.VISIBLE, data.findViewById(R.id.qun_manager_layout).getVisibility());
        int[] entries = {R.id.group_member_layout, R.id.add_person_layout, R.id.qun_manager_layout};
        Class<?>[] screens = {GroupMemberActivity.class, AddContactsActivity.class, QunManagerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.click(data, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        }

        // Leaving goes through the server; the screen then finishes itself.
        TestSupport.click(data, R.id.exit_qun_btn);
        waitToast("已退出该群");
        assertTrue(data.isFinishing());
        // After the resume only the other seeded group remains.
        home.pause().resume();
        TestSupport.idleUntil(() -> rowCount(home.get(), R.id.qun_list_view) == 1);
        assertEquals("学校教师交流群", text(row(home.get(), R.id.qun_list_view, 0), R.id.title_text));
    }

    @Test
    public void c6MembersBySubGroup() {
        // open builds the screen for the given group id. The seeded q1 has two sub-groups, and the
        // first one shown has two members.
        GroupMemberActivity members = open(GroupMemberActivity.class, "q1");
        TestSupport.idleUntil(() -> rowCount(members, R.id.group_data_list) == 2 && rowCount(members, R.id.member_list_view) == 2);
        assertEquals("李老师", text(row(members, R.id.member_list_view, 0), R.id.name_text));
        assertEquals("张老师", text(row(members, R.id.member_list_view, 1), R.id.name_text));
        clickRow(members, R.id.group_data_list, 1);
        // There is no wait after the click, so the chosen sub-group's members are redrawn at once
        // from data already loaded.
        assertEquals(3, rowCount(members, R.id.member_list_view));
        assertTrue(find(members, R.id.member_list_view, R.id.name_text, "赵家长") >= 0);
    }

    @Test
    public void c6AQunThatEveryoneLeftShowsNoSubGroups() {
        // JsonObject.add replaces q3's members with an empty array, as if everyone had left.
        server.find("quns", "id", "q3").add("members", new JsonArray());
        GroupMemberActivity members = open(GroupMemberActivity.class, "q3");
        // After idleUntilAnswered the screen has had its answers, so the empty lists are final
        // rather than still loading.
        TestSupport.idleUntilAnswered();
        assertEquals(0, rowCount(members, R.id.group_data_list));
        assertEquals(0, rowCount(members, R.id.member_list_view));
    }

    @Test
    public void c7NewSubGroupWithPickedMembers() {
        GroupMemberActivity members = open(GroupMemberActivity.class, "q1");
        // The header's right button has to be clicked before the add-sub-group button.
        TestSupport.click(members, R.id.header_right_btn);
        TestSupport.click(members, R.id.add_qun_group_btn);
        AddGroupActivity add = TestSupport.next(members, AddGroupActivity.class);
        // All five members of q1 are offered for picking.
        TestSupport.idleUntil(() -> rowCount(add, R.id.member_list_view) == 5);
        // Rows are picked by name through find, so the outcome doesn't depend on list order.
        TestSupport.click(row(add, R.id.member_list_view, find(add, R.id.member_list_view, R.id.name_text, "李老师")));
        TestSupport.click(row(add, R.id.member_list_view, find(add, R.id.member_list_view, R.id.name_text, "赵家长")));
        TestSupport.type(add, R.id.group_name_input, "班委");
        TestSupport.click(add, R.id.header_right_btn);
        waitToast("添加成功");
        assertTrue(add.isFinishing());
        // The new packet is appended after the two seeded ones, at index 2.
        JsonObject packet = server.find("quns", "id", "q1").getAsJsonArray("packets").get(2).getAsJsonObject();
        assertEquals("班委", packet.get("name").getAsString());
        // personIds is compared as serialized JSON, so both the ids and their order must match.
        assertEquals("[\"t2001\",\"p3001\"]", packet.get("personIds").toString());
    }

    @Test
    public void c8EditAndDeleteSubGroups() {
        GroupMemberActivity members = open(GroupMemberActivity.class, "q1");
        TestSupport.click(members, R.id.header_right_btn);
        TestSupport.click(members, R.id.group_manage_btn);
        // nextController is used instead of next because the manage screen must be resumed later
        // to reload.
        ActivityController<GroupManageActivity> manage = Screens.nextController(members, GroupManageActivity.class);
        TestSupport.idleUntil(() -> rowCount(manage.get(), R.id.data_list_view) == 2);

        TestSupport.click(row(manage.get(), R.id.data_list_view, 0).findViewById(R.id.edit_btn));
        QunUpdateGroupActivity update = TestSupport.next(manage.get(), QunUpdateGroupActivity.class);
        // The edit screen opens with the packet's current name filled in.
        assertEquals("老师", TestSupport.text(update, R.id.group_name_input));
        TestSupport.idleUntil(() -> rowCount(update, R.id.member_list_view) == 5);
        TestSupport.click(row(update, R.id.member_list_view, find(update, R.id.member_list_view, R.id.name_text, "李老师")));
        TestSupport.type(update, R.id.group_name_input, "班主任");
        TestSupport.click(update, R.id.header_right_btn);
        waitToast("修改成功");
        // The wait below relies on the manage screen fetching the packets again on resume, so its
        // first row shows the new name.
        manage.pause().resume();
        TestSupport.idleUntil(() -> "班主任".equals(text(row(manage.get(), R.id.data_list_view, 0), R.id.group_name_text)));
        // On the server, the edited first packet now holds t2001 only.
        assertEquals("[\"t2001\"]", server.find("quns", "id", "q1").getAsJsonArray("packets").get(0).getAsJsonObject().get("personIds").toString());

        // Deletes the second packet. The row count drops right after the toast, and the server
        // keeps one packet.
        TestSupport.click(row(manage.get(), R.id.data_list_view, 1).findViewById(R.id.delete_btn));
        waitToast("删除成功");
        assertEquals(1, rowCount(manage.get(), R.id.data_list_view));
        assertEquals(1, server.find("quns", "id", "q1").getAsJsonArray("packets").size());
    }

    @Test
    public void c9SetAndCancelManagersAndRemoveMembers() {
        QunManagerActivity admin = open(QunManagerActivity.class, "q1");
        // The admin list shows all five members of q1.
        TestSupport.idleUntil(() -> rowCount(admin, R.id.data_list_view) == 5);
        // The indexes are looked up once and used only before any row is removed.
        int li = find(admin, R.id.data_list_view, R.id.name_text, "李老师");
        int zhang = find(admin, R.id.data_list_view, R.id.name_text, "张老师");
        assertEquals("成员", text(row(admin, R.id.data_list_view, li), R.id.power_text));
        // The manager button toggles. On a plain member it sets manager, and on a manager it
        // cancels, as the two clicks on the second teacher below show.
        TestSupport.click(row(admin, R.id.data_list_view, li).findViewById(R.id.manager_btn));
        waitToast("设置成功");
        assertEquals("管理员", text(row(admin, R.id.data_list_view, li), R.id.power_text));
        TestSupport.click(row(admin, R.id.data_list_view, zhang).findViewById(R.id.manager_btn));
        waitToast("设置成功");
        TestSupport.click(row(admin, R.id.data_list_view, zhang).findViewById(R.id.manager_btn));
        waitToast("取消成功");
        assertEquals("成员", text(row(admin, R.id.data_list_view, zhang), R.id.power_text));
        // The row to remove is looked up by name at click time.
        TestSupport.click(row(admin, R.id.data_list_view, find(admin, R.id.data_list_view, R.id.name_text, "陈家长")).findViewById(R.id.remove_btn));
        waitToast("移除成功");
        assertEquals(4, rowCount(admin, R.id.data_list_view));
        // memberState reads the stored state of one member of one group; t2002 is still a member
        // with state "0" after being made manager and back.
        assertEquals("0", memberState(server, "q1", "t2002"));
        // Null means the removed person has no membership record left in q1.
        assertNull(memberState(server, "q1", "p3002"));

        // the teacher made manager now sees the management entry
        Screens.signInAs(server, "t2001");
        GroupDataActivity data = open(GroupDataActivity.class, "q1");
        TestSupport.idleUntil(() -> data.findViewById(R.id.qun_manager_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void c10AddPeopleToAGroupFromMyContacts() {
        // The adding screen for q2 lists five of the user's contacts.
        AddContactsActivity add = open(AddContactsActivity.class, "q2");
        TestSupport.idleUntil(() -> rowCount(add, R.id.data_list_view) == 5);
        // The search narrows the list to the one contact that matches.
        TestSupport.type(add, R.id.search_input, "张");
        TestSupport.click(add, R.id.search_btn);
        TestSupport.idleUntil(() -> rowCount(add, R.id.data_list_view) == 1);
        TestSupport.click(row(add, R.id.data_list_view, 0).findViewById(R.id.add_btn));
        waitToast("添加成功");
        // After success the row shows its added label.
        assertEquals(View.VISIBLE, row(add, R.id.data_list_view, 0).findViewById(R.id.added_text).getVisibility());
        // The added person is now a member of q2 with state "0".
        assertEquals("0", memberState(server, "q2", "t2002"));
    }

    /** The phone's contacts, as the contacts provider gives them. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Returns the same two contacts for any query, ignoring uri, selection, arguments and sort
         * order. MatrixCursor takes the projection as its columns, and addRow throws
         * IllegalArgumentException when a row's length differs, so the caller's projection must
         * have exactly four columns.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"孙家长", "138 0000 0006", 0, 1});
            cursor.addRow(new Object[]{"周先生", "13700000000", 0, 2});
            return cursor;
        }

        /**
         * Returning true reports that the provider loaded.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations do nothing; these tests only read contacts.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void c11AddPeopleFromThePhoneBook() {
        // Registers PhoneBook under the contacts authority, so the phone-book screen's queries are
        // answered by it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        AddContactsActivity add = open(AddContactsActivity.class, "q1");
        TestSupport.click(add, R.id.mobile_contact_layout);
        // The phone-book screen is reached from the mobile-contacts entry of the adding screen.
        AddContactsListActivity book = TestSupport.next(add, AddContactsListActivity.class);
        // Two rows means both phone contacts were listed.
        TestSupport.idleUntil(() -> rowCount(book, R.id.data_list_view) == 2);
        assertEquals("孙家长", text(row(book, R.id.data_list_view, 0), R.id.name_text));
        TestSupport.click(row(book, R.id.data_list_view, 0).findViewById(R.id.add_btn));
        waitToast("加人成功");
        // Adding the first phone contact makes p3003 a member of q1 with state "0".
        assertEquals("0", memberState(server, "q1", "p3003"));
    }

    @Test
    public void c12TheManagerApprovesARequestToJoin() {
        applyToJoin("10003");
        waitToast("申请已发送，请等待管理员审核");
        // Switches to t2002, q3's manager, who then sees the pending request.
        Screens.signInAs(server, "t2002");
        VerifyMessageActivity verify = Robolectric.buildActivity(VerifyMessageActivity.class).setup().get();
        TestSupport.idleUntil(() -> rowCount(verify, R.id.data_list_view) == 1);
        View request = row(verify, R.id.data_list_view, 0);
        assertEquals("王家长申请加入该群", text(request, R.id.content_text));
        // The layout with the agree and reject buttons is visible while the request is open.
        assertEquals(View.VISIBLE, request.findViewById(R.id.operate_layout).getVisibility());
        TestSupport.click(request.findViewById(R.id.agree_btn));
        waitToast("处理成功");
        // The row is redrawn in place with the agreed status.
        assertEquals("已同意", text(row(verify, R.id.data_list_view, 0), R.id.result_text));
        // The applicant u1001 is now a member of q3.
        assertEquals("0", memberState(server, "q3", "u1001"));
    }
}
