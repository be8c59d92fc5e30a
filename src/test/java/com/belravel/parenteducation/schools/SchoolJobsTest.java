/*
 * Runs school jobs S1 to S8: my subscriptions, the school list with search and paging, subscribing
 * and unsubscribing, enrolling a student, and the school news with its columns, pages and details.
 * setUp takes a server and signs the seeded parent u1001 in before each test. Tests open
 * MySubscriptionActivity, SchoolListActivity or SchoolNewsActivity through this package's Screens
 * helpers. They wait for list rows with TestSupport.idleUntil and then compare row texts, toasts
 * and the server's schoolSubs and applyCases lists. A change made in one list is seen in the other
 * only after a top refresh or a pause and resume reloads it.
 */
package com.belravel.parenteducation.schools;

import static com.belravel.parenteducation.schools.Screens.rowText;
import static com.belravel.parenteducation.schools.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.ChildApplyCaseActivity;
import com.belravel.parenteducation.activity.MySubscriptionActivity;
import com.belravel.parenteducation.activity.NewsDetailsActivity;
import com.belravel.parenteducation.activity.SchoolDetailsActivity;
import com.belravel.parenteducation.activity.SchoolListActivity;
import com.belravel.parenteducation.activity.SchoolNewsActivity;
import com.belravel.parenteducation.activity.StudentApplyActivity;
import com.belravel.parenteducation.fragment.NewsListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** Jobs S1–S8: from the side menu's 我的订阅 through the school list, enrolment and the news. */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobsTest {
    /**
     * Set in setUp before each test. Tests that alter seeded records (s4, and the image test of
     * s7) do so through it before any screen loads.
     */
    AppServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn(server);
    }

    @Test
    public void s1SideMenuOpensMySubscriptions() {
        // Home is built without an intent; the side menu item is clicked directly by id.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.click(home, R.id.menu_my_subscription);
        MySubscriptionActivity mine = TestSupport.next(home, MySubscriptionActivity.class);
        ListView list = Screens.list(mine);
        // The seeded parent has exactly one subscription.
        TestSupport.idleUntil(() -> rows(list) == 1);
        assertEquals("北京市海淀实验小学", rowText(list, 0, R.id.tv_schoolname));
    }

    @Test
    public void s2SchoolListSearchesAndAppendsTheNextPage() {
        SchoolListActivity schools = Screens.schoolList(Screens.mySubscriptions().get());
        ListView list = Screens.list(schools);
        assertEquals("北京市海淀实验小学", rowText(list, 0, R.id.school_name_text));
        assertEquals("010-62000001", rowText(list, 0, R.id.phone_text));

        // Typing filters the list: "中学" leaves 5 matches, and clearing the text brings back the
        // first page of 10.
        TestSupport.type(schools, R.id.group_number_input, "中学");
        TestSupport.idleUntil(() -> rows(list) == 5);
        assertEquals("北京市第一中学", rowText(list, 0, R.id.school_name_text));
        TestSupport.type(schools, R.id.group_number_input, "");
        TestSupport.idleUntil(() -> rows(list) == 10);

        // A bottom refresh appends the next page: 10 plus 2 gives 12 rows, with the last at index
        // 11.
        schools.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestSupport.idleUntil(() -> rows(list) == 12);
        assertEquals("大兴区第三小学", Screens.school(list, 11).name);
    }

    @Test
    public void s2ASearchAfterTheNextPageListsOnlyTheMatchesAndStaysOnReturn() {
        // Opened directly rather than through my subscriptions, and kept as a controller so it can
        // be paused later.
        ActivityController<SchoolListActivity> controller = Robolectric.buildActivity(SchoolListActivity.class).setup();
        SchoolListActivity schools = controller.get();
        ListView list = Screens.list(schools);
        TestSupport.idleUntil(() -> rows(list) == 10);
        schools.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestSupport.idleUntil(() -> rows(list) == 12);

        TestSupport.type(schools, R.id.group_number_input, "中学");
        TestSupport.idleUntilAnswered();
        // The search replaces the 12 paged rows with only its 5 matches.
        assertEquals(5, rows(list));
        assertEquals("北京市第一中学", rowText(list, 0, R.id.school_name_text));

        // Pausing and resuming must keep the search result rather than reload the unfiltered list.
        controller.pause().resume();
        TestSupport.idleUntilAnswered();
        assertEquals(5, rows(list));
    }

    @Test
    public void s3SubscribingShowsInBothLists() {
        ActivityController<MySubscriptionActivity> mine = Screens.mySubscriptions();
        SchoolListActivity schools = Screens.schoolList(mine.get());
        ListView list = Screens.list(schools);
        // Row 0 is the seeded subscription and row 1 is not subscribed.
        assertEquals("取消订阅", rowText(list, 0, R.id.btn_school_subscription));
        assertEquals("订阅学校", rowText(list, 1, R.id.btn_school_subscription));

        Screens.clickInRow(list, 1, R.id.btn_school_subscription);
        TestSupport.idleUntil(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // A top refresh reloads the list, so row 1 shows its new state.
        schools.onRefresh(SwipyRefreshLayoutDirection.TOP);
        TestSupport.idleUntil(() -> "取消订阅".equals(rowText(list, 1, R.id.btn_school_subscription)));

        // My subscriptions reloads on resume and lists the new school second.
        mine.pause().resume();
        ListView subscribed = Screens.list(mine.get());
        TestSupport.idleUntil(() -> rows(subscribed) == 2);
        assertEquals("北京市第一中学", rowText(subscribed, 1, R.id.tv_schoolname));
    }

    @Test
    public void s4UnsubscribingFromEitherListShowsInBoth() {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", "sub2");
        sub.addProperty("uid", "u1001");
        sub.addProperty("schId", "sch2");
        // Adding a second record to schoolSubs subscribes u1001 to sch2 as well, so both lists
        // start with two subscriptions.
        server.list("schoolSubs").add(sub);
        ActivityController<MySubscriptionActivity> mine = Screens.mySubscriptions();
        ListView subscribed = Screens.list(mine.get());
        TestSupport.idleUntil(() -> rows(subscribed) == 2);

        // Removing row 0 (sch1) leaves only 北京市第一中学.
        Screens.clickInRow(subscribed, 0, R.id.off_attention_btn);
        TestSupport.idleUntil(() -> rows(subscribed) == 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("北京市第一中学", rowText(subscribed, 0, R.id.tv_schoolname));

        SchoolListActivity schools = Screens.schoolList(mine.get());
        ListView list = Screens.list(schools);
        assertEquals("订阅学校", rowText(list, 0, R.id.btn_school_subscription));
        Screens.clickInRow(list, 1, R.id.btn_school_subscription);
        // The wait also requires schoolSubs to be empty, so the refresh that follows reads the
        // removal.
        TestSupport.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && server.list("schoolSubs").size() == 0);
        schools.onRefresh(SwipyRefreshLayoutDirection.TOP);
        TestSupport.idleUntil(() -> "订阅学校".equals(rowText(list, 1, R.id.btn_school_subscription)));

        mine.pause().resume();
        // After resume, both unsubscriptions show and my subscriptions is empty.
        TestSupport.idleUntil(() -> rows(subscribed) == 0);
    }

    @Test
    public void s5SchoolRowOpensItsDetails() {
        SchoolListActivity schools = Screens.schoolList(Screens.mySubscriptions().get());
        ListView list = Screens.list(schools);
        // Row 1 is 北京市第一中学, which the parent has not subscribed to, so its details show "未订阅".
        list.performItemClick(list.getChildAt(1), 1, 1);
        SchoolDetailsActivity details = TestSupport.next(schools, SchoolDetailsActivity.class);
        TestSupport.idleUntil(() -> "北京市第一中学".equals(TestSupport.text(details, R.id.title_text)));
        assertEquals("未订阅", TestSupport.text(details, R.id.btn_school_subscription));
    }

    @Test
    public void s6EnrolAStudentWithTheChosenSex() {
        MySubscriptionActivity mine = Screens.mySubscriptions().get();
        Screens.clickInRow(Screens.list(mine), 0, R.id.student_apply_btn);
        StudentApplyActivity apply = TestSupport.next(mine, StudentApplyActivity.class);
        assertEquals("北京市海淀实验小学", TestSupport.text(apply, R.id.school_name_text));
        Spinner grades = apply.findViewById(R.id.grade_spinner);
        // The grade choices load asynchronously, three of them.
        TestSupport.idleUntil(() -> grades.getAdapter().getCount() == 3);

        TestSupport.click(apply, R.id.apply_btn);
        // Applying with no student name only toasts.
        assertEquals("请输入学生姓名", ShadowToast.getTextOfLatestToast());

        TestSupport.type(apply, R.id.student_name, "王小明");
        TestSupport.click(apply, R.id.woman_rbtn);
        TestSupport.type(apply, R.id.student_identification, "110108201001010022");
        TestSupport.type(apply, R.id.student_school, "海淀幼儿园");
        // Index 1 selects "二年级", which the stored record's grade confirms below.
        grades.setSelection(1);
        TestSupport.click(apply, R.id.apply_btn);
        // A successful application finishes the screen.
        TestSupport.idleUntil(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        JsonArray cases = server.list("applyCases");
        // The new application is the last entry in applyCases.
        JsonObject stored = cases.get(cases.size() - 1).getAsJsonObject();
        assertEquals("u1001", AppServer.str(stored, "uid"));
        assertEquals("王小明", AppServer.str(stored, "childapplycaseStudent"));
        assertEquals("二年级", AppServer.str(stored, "childapplycaseGrade"));
        assertEquals("北京市海淀实验小学", AppServer.str(stored, "childapplycaseSchool"));
        assertTrue(AppServer.str(stored, "content").startsWith("性别：女"));

        // K4 lists it, newest first, as not yet reviewed.
        ChildApplyCaseActivity applications = Robolectric.buildActivity(ChildApplyCaseActivity.class).setup().get();
        ListView rows = Screens.list(applications);
        TestSupport.idleUntil(() -> rows.getAdapter().getCount() > 0);
        assertEquals("王小明", Screens.rowText(rows, 0, R.id.student_text));
        assertEquals("未审核", Screens.rowText(rows, 0, R.id.state_text));
    }

    @Test
    public void s7NewsByColumnWithPagesAndSubColumns() {
        SchoolNewsActivity news = Screens.schoolNews();
        NewsListFragment first = Screens.newsPage(news, 0);
        ListView firstList = Screens.list(first);
        assertEquals("秋季开学典礼", Screens.news(firstList, 0).title);
        // A bottom refresh appends the next page: 10 plus 2 makes 12 news rows.
        first.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestSupport.idleUntil(() -> rows(firstList) == 12);
        assertEquals("校园艺术节", Screens.news(firstList, 11).title);

        View menu = news.findViewById(R.id.menu_layout);
        // The first tap on tab 1 loads its news and keeps the sub-column menu hidden.
        TestSupport.click(Screens.tab(news, 1));
        ListView notices = Screens.list(Screens.newsPage(news, 1));
        TestSupport.idleUntil(() -> rows(notices) == 2 && "十一放假安排".equals(Screens.news(notices, 0).title));
        assertFalse(menu.isShown());

        // Tapping the tab that is already shown opens its sub-column menu instead.
        TestSupport.click(Screens.tab(news, 1));
        assertTrue(menu.isShown());
        TestSupport.idleUntilAnswered();
        ListView subColumns = menu.findViewById(R.id.data_list_view);
        assertEquals(2, rows(subColumns));
        // Choosing the first sub-column reloads the notice list with that column's news and closes
        // the menu.
        subColumns.performItemClick(subColumns.getChildAt(0), 0, 0);
        TestSupport.idleUntil(() -> "一年级家长会".equals(Screens.news(notices, 0).title));
        assertEquals(2, rows(notices));
        assertFalse(menu.isShown());
    }

    @Test
    public void s7ARecycledThreeImageRowShowsAllThreeImages() {
        // News n3, read at position 2 below, gets an empty third image entry, so its row does not
        // show iv_image3.
        server.find("schoolNews", "id", "n3").getAsJsonArray("img").set(2, new JsonPrimitive(""));
        SchoolNewsActivity news = Screens.schoolNews();
        ListView list = Screens.list(Screens.newsPage(news, 0));
        // A null convertView makes the adapter inflate a fresh row.
        View row = list.getAdapter().getView(2, null, list);
        assertFalse(row.findViewById(R.id.iv_image3).getVisibility() == View.VISIBLE);
        // The list hands a row that scrolled away on to another item.
        row = list.getAdapter().getView(5, row, list);
        // The reused row, now bound to a news item with three images, must show iv_image3 again.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_image3).getVisibility());
    }

    @Test
    public void s7TabsStillLoadTheirNewsOnceTheScreenIsRecreated() {
        // The schId extra names the school whose news columns load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolNewsActivity.class).putExtra("schId", "sch1");
        ActivityController<SchoolNewsActivity> controller = Robolectric.buildActivity(SchoolNewsActivity.class, intent).setup();
        TestSupport.idleUntilAnswered();
        // As when the device turns: the pager's pages come back without the adapter making them.
        SchoolNewsActivity news = controller.recreate().get();
        // After recreation the pager's adapter is set asynchronously, so tabs are only touched
        // once it exists.
        TestSupport.idleUntil(() -> ((ViewPager) news.findViewById(R.id.pager)).getAdapter() != null);
        TestSupport.click(Screens.tab(news, 1));
        ListView notices = Screens.list(Screens.newsPage(news, 1));
        // The recreated pager's second tab must still load its two notices.
        TestSupport.idleUntil(() -> rows(notices) == 2 && "十一放假安排".equals(Screens.news(notices, 0).title));
    }

    @Test
    public void s8NewsRowOpensItsDetails() {
        SchoolNewsActivity news = Screens.schoolNews();
        ListView list = Screens.list(Screens.newsPage(news, 0));
        // Row 1 is the news 校园运动会, whose details load asynchronously.
        list.performItemClick(list.getChildAt(1), 1, 1);
        NewsDetailsActivity details = TestSupport.next(news, NewsDetailsActivity.class);
        TestSupport.idleUntil(() -> "校园运动会".equals(TestSupport.text(details, R.id.title_text)));
        // The details show the date as "yyyy-MM-dd HH:mm" and the read count after "阅读 ".
        assertEquals("2015-10-27 09:00", TestSupport.text(details, R.id.date_text));
        assertEquals("阅读 21", TestSupport.text(details, R.id.read_count_text));
        assertEquals("校园运动会：本校师生积极参与，活动圆满结束。", TestSupport.text(details, R.id.content_text));
    }
}
