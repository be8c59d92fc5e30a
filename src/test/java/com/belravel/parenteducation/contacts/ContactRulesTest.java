/*
 * Robolectric tests of the rules the contacts jobs rest on. Blank inputs are refused on the
 * screen, only group managers get the management entry and may change members, and requests to
 * join are refused, rejected, or fail when someone has already handled them. Each test starts from
 * Screens.signedIn, switches users with Screens.signInAs or TestSupport.signIn, and checks both
 * the toast and the server's stored state.
 */
package com.belravel.parenteducation.contacts;

import static com.belravel.parenteducation.TestSupport.rowCount;
import static com.belravel.parenteducation.contacts.Screens.find;
import static com.belravel.parenteducation.contacts.Screens.memberState;
import static com.belravel.parenteducation.contacts.Screens.open;
import static com.belravel.parenteducation.TestSupport.row;
import static com.belravel.parenteducation.contacts.Screens.text;
import static com.belravel.parenteducation.contacts.Screens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.AddGroupActivity;
import com.belravel.parenteducation.activity.ContactsSeekActivity;
import com.belravel.parenteducation.activity.GroupDataActivity;
import com.belravel.parenteducation.activity.QunManagerActivity;
import com.belravel.parenteducation.activity.SearchGroupActivity;
import com.belravel.parenteducation.activity.VerifyMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** The rules the contacts jobs rest on: blank inputs, the managers' entries, refused and rejected requests. */
@RunWith(RobolectricTestRunner.class)
public class ContactRulesTest {
    AppServer server;

    @Before
    public void setUp() {
        server = Screens.signedIn();
    }

    @Test
    public void blankSearchesAndSubGroupNamesAreRefusedWithoutARequest() {
        ContactsSeekActivity seek = Robolectric.buildActivity(ContactsSeekActivity.class).setup().get();
        // Clicking search with nothing typed gets the prompt toast.
        TestSupport.click(seek, R.id.search_btn);
        waitToast("请输入联系人号码");
        SearchGroupActivity search = Robolectric.buildActivity(SearchGroupActivity.class).setup().get();
        // A group number of spaces only is refused like an empty one, so the input is trimmed
        // before the check.
        TestSupport.type(search, R.id.group_number_input, "  ");
        TestSupport.click(search, R.id.search_btn);
        waitToast("请输入群号码");

        AddGroupActivity add = open(AddGroupActivity.class, "q1");
        TestSupport.click(add, R.id.header_right_btn);
        waitToast("请输入分组名称");
        // q1 still has its two packets, so the nameless sub-group never reached the server.
        assertEquals(2, server.find("quns", "id", "q1").getAsJsonArray("packets").size());
    }

    @Test
    public void onlyManagersSeeTheManagementEntryAndMayManage() {
        GroupDataActivity data = open(GroupDataActivity.class, "q2");
        TestSupport.idleUntil(() -> "学校教师交流群".equals(TestSupport.text(data, R.id.qun_name_text)));
        // The user is a plain member of q2, so the management entry is hidden.
        assertEquals(View.GONE, data.findViewById(R.id.qun_manager_layout).getVisibility());

        // a plain member who reaches the admin screen anyway is refused by the server
        QunManagerActivity admin = open(QunManagerActivity.class, "q2");
        // The admin screen still lists q2's three members.
        TestSupport.idleUntil(() -> rowCount(admin, R.id.data_list_view) == 3);
        int liu = find(admin, R.id.data_list_view, R.id.name_text, "刘老师");
        TestSupport.click(row(admin, R.id.data_list_view, liu).findViewById(R.id.manager_btn));
        // The server answers with failure for setting a manager, and for the removal below.
        waitToast("设置失败");
        TestSupport.click(row(admin, R.id.data_list_view, liu).findViewById(R.id.remove_btn));
        waitToast("移除失败");
        // t2003 is still a member with state "0".
        assertEquals("0", memberState(server, "q2", "t2003"));
    }

    @Test
    public void refusedAndRejectedRequestsToJoinSayWhy() {
        // 10001 is the number of q1, which the user already belongs to, so the request is refused
        // at once.
        ContactJobsTest.applyToJoin("10001");
        waitToast("您已经是该群成员");
        ContactJobsTest.applyToJoin("10003");
        waitToast("申请已发送，请等待管理员审核");
        // A second request while the first is still pending is refused.
        ContactJobsTest.applyToJoin("10003");
        waitToast("已申请，请等待审核");

        // Switches to q3's manager to reject the request.
        Screens.signInAs(server, "t2002");
        VerifyMessageActivity manager = Robolectric.buildActivity(VerifyMessageActivity.class).setup().get();
        TestSupport.idleUntil(() -> rowCount(manager, R.id.data_list_view) == 1);
        TestSupport.click(row(manager, R.id.data_list_view, 0).findViewById(R.id.reject_btn));
        waitToast("处理成功");
        // Rejecting leaves the applicant with no membership in q3.
        assertNull(memberState(server, "q3", "u1001"));

        // Signs back in as the seeded user to see the outcome in the applicant's own list.
        TestSupport.signIn(server);
        VerifyMessageActivity applicant = Robolectric.buildActivity(VerifyMessageActivity.class).setup().get();
        TestSupport.idleUntil(() -> rowCount(applicant, R.id.data_list_view) == 1);
        assertEquals("已拒绝", text(row(applicant, R.id.data_list_view, 0), R.id.result_text));
    }

    @Test
    public void aRequestHandledMeanwhileStaysOpenAndSaysTheHandlingFailed() {
        ContactJobsTest.applyToJoin("10003");
        waitToast("申请已发送，请等待管理员审核");
        // the manager has the requests open on two screens and agrees on the first
        Screens.signInAs(server, "t2002");
        // Both screens load the request before either acts, so the second one still shows it as
        // open.
        VerifyMessageActivity first = Robolectric.buildActivity(VerifyMessageActivity.class).setup().get();
        VerifyMessageActivity second = Robolectric.buildActivity(VerifyMessageActivity.class).setup().get();
        TestSupport.idleUntil(() -> rowCount(first, R.id.data_list_view) == 1 && rowCount(second, R.id.data_list_view) == 1);
        TestSupport.click(row(first, R.id.data_list_view, 0).findViewById(R.id.agree_btn));
        waitToast("处理成功");
        // Rejecting on the second screen fails, because the first screen has already agreed to the
        // request.
        TestSupport.click(row(second, R.id.data_list_view, 0).findViewById(R.id.reject_btn));
        waitToast("处理失败");
        // The second screen keeps its agree and reject buttons after the failure.
        assertEquals(View.VISIBLE, row(second, R.id.data_list_view, 0).findViewById(R.id.operate_layout).getVisibility());
        // The earlier agreement stands: u1001 remains a member of q3.
        assertEquals("0", memberState(server, "q3", "u1001"));
    }
}
