/*
 * Checks the rules behind the schools screens against the test's AppServer: the enrolment form's
 * field checks and a refused enrolment, refused subscribing and cancelling, pulls that fail
 * offline, and the news tab and detail failure cases. Each test opens its screens through Screens,
 * changes the server's state before or during the steps, and waits on toasts or row counts.
 */
package com.belravel.parenteducation.schools;

import static com.belravel.parenteducation.schools.Screens.rowText;
import static com.belravel.parenteducation.schools.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.MySubscriptionActivity;
import com.belravel.parenteducation.activity.NewsDetailsActivity;
import com.belravel.parenteducation.activity.SchoolListActivity;
import com.belravel.parenteducation.activity.SchoolNewsActivity;
import com.belravel.parenteducation.activity.StudentApplyActivity;
import com.belravel.parenteducation.fragment.NewsListFragment;
import com.belravel.parenteducation.webapi.url.MySubscriptionAppServerUrl;
import com.belravel.parenteducation.webapi.url.SchoolNewsAppServerUrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** The rules the schools jobs rest on: the enrolment checks, refused (un)subscriptions, the news branches. */
@RunWith(RobolectricTestRunner.class)
public class SchoolRulesTest {
    /**
     * Fresh server per test, signed in before any screen is built, so every screen loads as user
     * u1001.
     */
    AppServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn(server);
    }

    @Test
    public void enrolmentStopsAtEachBlankFieldAndIsRefusedWithoutASex() {
        // Count of stored enrolments before the attempt, so the final check shows the refused
        // request stored nothing.
        int cases = server.list("applyCases").size();
        MySubscriptionActivity mine = Screens.mySubscriptions().get();
        Screens.clickInRow(Screens.list(mine), 0, R.id.student_apply_btn);
        StudentApplyActivity apply = TestSupport.next(mine, StudentApplyActivity.class);
        Spinner grades = apply.findViewById(R.id.grade_spinner);
        // Waits for the grades to load, so the grade check (see the next test) is not what stops
        // this submission.
        TestSupport.idleUntil(() -> grades.getAdapter().getCount() == 3);

        TestSupport.type(apply, R.id.student_name, "王小明");
        TestSupport.click(apply, R.id.apply_btn);
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        TestSupport.type(apply, R.id.student_identification, "110108201001010011");
        TestSupport.click(apply, R.id.apply_btn);
        assertEquals("请输入毕业学校", ShadowToast.getTextOfLatestToast());

        TestSupport.type(apply, R.id.student_school, "海淀幼儿园");
        TestSupport.click(apply, R.id.apply_btn);
        // Every field but the sex is filled, and the test expects the failure toast, with the form
        // still open and no new case on the server.
        TestSupport.idleUntil(() -> "申请失败了，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        assertEquals(cases, server.list("applyCases").size());
    }

    @Test
    public void enrolmentAtASchoolWithoutGradesAsksForOne() {
        // An empty grade list for the school, set before the form opens, so the spinner stays
        // empty.
        server.state.add("schoolGrades", new JsonArray());
        MySubscriptionActivity mine = Screens.mySubscriptions().get();
        Screens.clickInRow(Screens.list(mine), 0, R.id.student_apply_btn);
        StudentApplyActivity apply = TestSupport.next(mine, StudentApplyActivity.class);
        // The grade count cannot be awaited because it stays zero, so the test waits for the grade
        // request to be answered instead.
        TestSupport.idleUntilAnswered();

        TestSupport.type(apply, R.id.student_name, "王小明");
        TestSupport.click(apply, R.id.man_rbtn);
        TestSupport.type(apply, R.id.student_identification, "110108201001010011");
        TestSupport.type(apply, R.id.student_school, "海淀幼儿园");
        TestSupport.click(apply, R.id.apply_btn);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void aPullWithoutNetworkStopsTheSpinnerOfTheSchoolsAndTheNews() {
        SchoolListActivity schools = Screens.schoolList(Screens.mySubscriptions().get());
        SwipyRefreshLayout schoolsLayout = schools.findViewById(R.id.swipyrefreshlayout);
        // Runs the first load's delayed tasks now, so a late spinner stop from that load cannot
        // make the final check pass on its own.
        Screens.aSecondLater();
        TestSupport.offline(MySubscriptionAppServerUrl.class, "SCHOOL_LIST", () -> {
            // Calling onRefresh directly does not show the spinner, so it is turned on by hand;
            // otherwise isRefreshing would be false from the start.
            schoolsLayout.setRefreshing(true);
            schools.onRefresh(SwipyRefreshLayoutDirection.TOP);
            TestSupport.idleUntilAnswered();
        });
        // The list stops its spinner after a delay, so the looper is advanced before checking.
        Screens.aSecondLater();
        assertFalse(schoolsLayout.isRefreshing());

        NewsListFragment first = Screens.newsPage(Screens.schoolNews(), 0);
        SwipyRefreshLayout newsLayout = first.getView().findViewById(R.id.swipyrefreshlayout);
        Screens.aSecondLater();
        TestSupport.offline(SchoolNewsAppServerUrl.class, "SCHOOL_NEWS", () -> {
            newsLayout.setRefreshing(true);
            // BOTTOM asks for the next news page, where the schools screen pulled from the TOP.
            first.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            TestSupport.idleUntilAnswered();
        });
        Screens.aSecondLater();
        assertFalse(newsLayout.isRefreshing());
    }

    @Test
    public void subscribingTwiceAndCancellingWhatIsGoneAreRefused() {
        MySubscriptionActivity mine = Screens.mySubscriptions().get();
        SchoolListActivity schools = Screens.schoolList(mine);
        ListView list = Screens.list(schools);
        // Adds a subscription to sch2 for the signed-in user without the open school list seeing
        // it, so the click on the second row subscribes to that school a second time.
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("id", "sub9");
        elsewhere.addProperty("uid", "u1001");
        elsewhere.addProperty("schId", "sch2");
        server.list("schoolSubs").add(elsewhere);
        Screens.clickInRow(list, 1, R.id.btn_school_subscription);
        TestSupport.idleUntil(() -> "订阅失败，请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));

        // Removes sub1 on the server while my subscriptions still shows its row, so the cancel
        // targets a subscription that is gone.
        server.list("schoolSubs").remove(server.find("schoolSubs", "id", "sub1"));
        ListView subscribed = Screens.list(mine);
        assertEquals("北京市海淀实验小学", rowText(subscribed, 0, R.id.tv_schoolname));
        Screens.clickInRow(subscribed, 0, R.id.off_attention_btn);
        TestSupport.idleUntil(() -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));
        // One subscription left shows the refused cancel removed nothing.
        assertEquals(1, server.list("schoolSubs").size());
    }

    @Test
    public void aColumnWithoutSubColumnsNeverOpensTheMenuAndMissingNewsFails() {
        SchoolNewsActivity news = Screens.schoolNews();
        TestSupport.click(Screens.tab(news, 0));
        // A second click on the tab that is already selected is where a sub-column menu would
        // open; column 0 has none, so the menu stays hidden and the page keeps its 10 rows.
        TestSupport.click(Screens.tab(news, 0));
        assertFalse(news.findViewById(R.id.menu_layout).isShown());
        assertEquals(10, rows(Screens.list(Screens.newsPage(news, 0))));

        // No news has the id "gone", so loading the details is expected to fail with a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("newsId", "gone").putExtra("schId", "sch1");
        Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup();
        TestSupport.idleUntil(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
