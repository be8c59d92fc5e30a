/*
 * Robolectric tests of the children area: the side menu's entries, listing, binding and unbinding
 * children, and the application list with its details and state labels. Each test gets a new
 * AppServer from TestSupport and signs in before building any screen. It then builds real
 * activities, drives their views, and waits with idleUntil for answers that arrive asynchronously.
 * Checks cover both what the screens draw (rows, toasts, finishing) and the server's stored lists.
 * The bind and unbind helpers at the end drive the add-child form and the unbind dialog, and
 * several tests share them.
 */
package com.belravel.parenteducation.children;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.AddChildActivity;
import com.belravel.parenteducation.activity.CheckonListActivity;
import com.belravel.parenteducation.activity.ChildApplyCaseActivity;
import com.belravel.parenteducation.activity.ChildApplyCaseDetailsActivity;
import com.belravel.parenteducation.activity.ExamListActivity;
import com.belravel.parenteducation.activity.MyChildActivity;
import com.belravel.parenteducation.activity.ScoreDetailActivity;
import com.belravel.parenteducation.activity.ScoreFileListActivity;
import com.belravel.parenteducation.bean.SchoolInfo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** K1–K5: the side menu's children entries, binding and unbinding children, applications. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {
    /**
     * Server whose stored lists the screens read and write; setUp makes a new one for each test,
     * so changes made in one test don't reach the next.
     */
    private AppServer server;

    @Before
    public void setUp() {
        // Sign-in has to follow the server's creation and come before any activity is built,
        // because the screens start loading data as soon as they are set up.
        server = TestSupport.server();
        TestSupport.signIn(server);
    }

    @Test
    public void sideMenuOpensTheChildrenScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Menu entries and expected screens are paired by index, so both arrays must keep the same
        // order and length.
        int[] entries = {R.id.menu_my_child, R.id.menu_child_apply_case, R.id.menu_checkon, R.id.menu_exam_list,
                R.id.menu_score_file, R.id.menu_score_detail};
        Class<?>[] screens = {MyChildActivity.class, ChildApplyCaseActivity.class, CheckonListActivity.class,
                ExamListActivity.class, ScoreFileListActivity.class, ScoreDetailActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.click(home, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myChildrenListsTheBoundChild() {
        MyChildActivity my = Robolectric.buildActivity(MyChildActivity.class).setup().get();
        // Rows arrive asynchronously, and the seeded data holds one bound child, so waiting for
        // exactly one row means the list has loaded.
        TestSupport.idleUntil(() -> TestSupport.rowCount(my, R.id.data_list_view) == 1);
        // Screens.text reads a TextView inside the row the adapter draws at the given position.
        assertEquals("王小明", Screens.text(my, R.id.data_list_view, 0, R.id.name_text));
        assertEquals("北京市海淀实验小学", Screens.text(my, R.id.data_list_view, 0, R.id.school_text));
        assertEquals("初二", Screens.text(my, R.id.data_list_view, 0, R.id.grade_text));
        assertEquals("1班", Screens.text(my, R.id.data_list_view, 0, R.id.class_text));
    }

    @Test
    public void bindingAChildListsIt() {
        ActivityController<MyChildActivity> controller = Robolectric.buildActivity(MyChildActivity.class).setup();
        MyChildActivity my = controller.get();
        TestSupport.click(my, R.id.header_right_btn);
        AddChildActivity add = TestSupport.next(my, AddChildActivity.class);
        // This first attempt uses a student number the server doesn't accept, so the form stays
        // open and the second call below reuses it.
        bind(add, "王小红", "20260199", "北京市海淀实验小学");
        assertEquals("添加失败！", ShadowToast.getTextOfLatestToast());
        bind(add, "王小红", "20260102", "北京市海淀实验小学");
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // Only an accepted bind closes the form, so isFinishing is checked after the second
        // attempt.
        assertTrue(add.isFinishing());

        // The wait below for two rows relies on the list screen fetching its children again when
        // it resumes.
        controller.pause().resume();
        TestSupport.idleUntil(() -> TestSupport.rowCount(my, R.id.data_list_view) == 2);
        // The newly bound child is appended after the seeded one, at position 1.
        assertEquals("王小红", Screens.text(my, R.id.data_list_view, 1, R.id.name_text));
        assertEquals("3班", Screens.text(my, R.id.data_list_view, 1, R.id.class_text));
    }

    @Test
    public void unbindingAChildRemovesIt() {
        MyChildActivity my = Robolectric.buildActivity(MyChildActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(my, R.id.data_list_view) == 1);
        // Unbinds with the bound child's own name and number, which the server accepts.
        unbind(my, "王小明", "20260101");
        TestSupport.idleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast comes first and the list empties afterwards, so the two waits run in that
        // order.
        TestSupport.idleUntil(() -> TestSupport.rowCount(my, R.id.data_list_view) == 0);
        // Confirms on the server side too: the stored children list is empty, not just the screen.
        assertEquals(0, server.list("children").size());
    }

    @Test
    public void bindAndUnbindChecks() {
        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class).setup().get();
        // A name of a single space gets the name prompt, so a name that is blank after trimming
        // counts as missing.
        bind(add, " ", "20260102", "北京市海淀实验小学");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // An empty number gets the number prompt.
        bind(add, "王小红", "", "北京市海淀实验小学");
        assertEquals("请输入学号", ShadowToast.getTextOfLatestToast());
        // The right name and number at another school, and a child the parent has already bound.
        bind(add, "王小红", "20260102", "北京市第一中学");
        assertEquals("添加失败！", ShadowToast.getTextOfLatestToast());
        bind(add, "王小明", "20260101", "北京市海淀实验小学");
        assertEquals("添加失败！", ShadowToast.getTextOfLatestToast());
        // Neither refused bind added a record; the list still holds only the seeded child.
        assertEquals(1, server.list("children").size());

        // Unbinding asks for the child's name and number: a wrong number keeps the child.
        MyChildActivity my = Robolectric.buildActivity(MyChildActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(my, R.id.data_list_view) == 1);
        // The number differs from the bound child's, so the server refuses and the child stays
        // bound.
        unbind(my, "王小明", "20260102");
        TestSupport.idleUntil(() -> "解绑失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("children").size());
    }

    @Test
    public void applicationsListTheUsersCasesLatestFirst() {
        ChildApplyCaseActivity cases = Robolectric.buildActivity(ChildApplyCaseActivity.class).setup().get();
        // The signed-in user has three cases, ordered latest first, so row 0 is the most recent
        // one.
        TestSupport.idleUntil(() -> TestSupport.rowCount(cases, R.id.data_list_view) == 3);
        assertEquals("北京市海淀实验小学", Screens.text(cases, R.id.data_list_view, 0, R.id.school_name_text));
        assertEquals("王小明", Screens.text(cases, R.id.data_list_view, 0, R.id.student_text));
        assertEquals("初中", Screens.text(cases, R.id.data_list_view, 0, R.id.grade_text));
        assertEquals("2026-07-02", Screens.text(cases, R.id.data_list_view, 0, R.id.time_text));
        assertEquals("王小红", Screens.text(cases, R.id.data_list_view, 1, R.id.student_text));
    }

    @Test
    public void applicationDetailsShowTheLatestCase() {
        ChildApplyCaseActivity cases = Robolectric.buildActivity(ChildApplyCaseActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(cases, R.id.data_list_view) == 3);
        // Clicking the latest row opens the details screen; TestSupport.next returns the started
        // screen as an activity of the given class.
        TestSupport.clickRow(cases, R.id.data_list_view, 0);
        ChildApplyCaseDetailsActivity details = TestSupport.next(cases, ChildApplyCaseDetailsActivity.class);
        // Waits on the student name, since the details arrive after the screen starts.
        TestSupport.idleUntil(() -> TestSupport.text(details, R.id.student_name_text).equals("王小明"));
        assertEquals("审核通过，请于9月1日报到", TestSupport.text(details, R.id.reply_text));
        assertEquals("王家长", TestSupport.text(details, R.id.parent_name_text));
        assertEquals("13800000001", TestSupport.text(details, R.id.phone_text));
        assertEquals("北京市海淀区学院路1号", TestSupport.text(details, R.id.address_text));
    }

    @Test
    public void applicationStateLabels() {
        // As the schools area stores an enrolment (S6): another user's stays out of this list.
        JsonObject other = server.list("applyCases").get(0).getAsJsonObject().deepCopy();
        other.addProperty("uid", "u2002");
        // With a case of another user added, the wait is still for three rows, which shows that
        // the list is filtered by uid.
        server.list("applyCases").add(other);
        ChildApplyCaseActivity cases = Robolectric.buildActivity(ChildApplyCaseActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(cases, R.id.data_list_view) == 3);
        // Labels and colours follow row order and are paired index by index.
        String[] labels = {"审核成功", "未审核", "审核失败"};
        int[] colours = {R.color.holo_blue_00, R.color.black_2829, R.color.red_ff};
        for (int i = 0; i < 3; i++) {
            TextView state = (TextView) TestSupport.row(cases, R.id.data_list_view, i).findViewById(R.id.state_text);
            assertEquals(labels[i], state.getText().toString());
            // Resources.getColor resolves the colour id to a colour int so it can be compared with
            // the TextView's current text colour.
            assertEquals(cases.getResources().getColor(colours[i]), state.getCurrentTextColor());
        }
    }

    /**
     * Fills in and submits the add-child form, then returns once a toast has appeared; the caller
     * reads that toast with getTextOfLatestToast.
     */
    private static void bind(AddChildActivity add, String name, String number, String school) {
        Spinner spinner = (Spinner) add.findViewById(R.id.spinner);
        // Schools load asynchronously; two entries means the school list has arrived, and
        // selecting before that would find nothing.
        TestSupport.idleUntil(() -> spinner.getAdapter().getCount() == 2);
        // Selects the entry whose schName equals the given school; if none matches, the selection
        // stays as it was.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (school.equals(((SchoolInfo) spinner.getAdapter().getItem(i)).schName)) {
                spinner.setSelection(i);
            }
        }
        TestSupport.type(add, R.id.name_edit, name);
        TestSupport.type(add, R.id.id_card_edit, number);
        // Clears earlier toasts so the wait below stops on this submission's toast, not one left
        // from a previous call.
        ShadowToast.reset();
        TestSupport.click(add, R.id.add_btn);
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Always acts on the first row, so callers need the target child there. It clicks that row's
     * unbind button, fills the resulting alert dialog with the name and number, and confirms.
     */
    private static void unbind(Activity my, String name, String number) {
        TestSupport.click(TestSupport.row(my, R.id.data_list_view, 0).findViewById(R.id.jiechubangding_btn));
        // The click builds and shows the dialog; getLatestAlertDialog returns the most recently
        // shown one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit_shenfenzhenghaoma)).setText(number);
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
