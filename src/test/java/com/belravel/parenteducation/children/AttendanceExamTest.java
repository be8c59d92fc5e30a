/*
 * Covers the child screens for attendance, exams, score files and score analysis. setUp gives
 * every test a fresh server with the user signed in, and buy() writes purchase records straight
 * into the server's list, so each test chooses which child and product are paid for. Screens are
 * checked through view visibility, row counts and row texts; the file and analysis screens are
 * checked through the URL their WebView last loaded, whose page is then fetched and searched for
 * its content.
 */
package com.belravel.parenteducation.children;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.BuyVipActivity;
import com.belravel.parenteducation.activity.CheckonListActivity;
import com.belravel.parenteducation.activity.ExamListActivity;
import com.belravel.parenteducation.activity.FilePreviewActivity;
import com.belravel.parenteducation.activity.QueryGradeActivity;
import com.belravel.parenteducation.activity.ScoreDetailActivity;
import com.belravel.parenteducation.activity.ScoreFileListActivity;
import com.belravel.parenteducation.bean.MyChildInfo;
import com.belravel.parenteducation.webapi.url.CheckonAppServerUrl;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import appserver.AppServer;

/** K6–K10: attendance behind its purchase, exams and score files with their pages, the score analysis page. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceExamTest {
    /**
     * Each test's server, set in setUp and used by buy() and the URL assertions.
     */
    private AppServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn(server);
    }

    /** What only test code may do: a purchase of the product for the seeded child. */
    private void buy(String stuId, String product) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("stuId", stuId);
        purchase.addProperty("product", product);
        // The record holds only the child's id and the product name, appended to the server's
        // "purchases" list.
        server.list("purchases").add(purchase);
    }

    @Test
    public void attendanceUnpaidShowsTheBuyPanel() {
        CheckonListActivity checkon = Robolectric.buildActivity(CheckonListActivity.class).setup().get();
        TestSupport.idleUntil(() -> checkon.findViewById(R.id.data_layout).getVisibility() == View.VISIBLE);
        // With no purchase, the data layout shows the main panel while the real data stays
        // invisible.
        assertEquals(View.VISIBLE, checkon.findViewById(R.id.main_layout).getVisibility());
        assertEquals(View.INVISIBLE, checkon.findViewById(R.id.real_data_layout).getVisibility());
        TestSupport.click(checkon, R.id.to_buy_btn);
        Intent buy = shadowOf(checkon).getNextStartedActivity();
        assertEquals(BuyVipActivity.class.getName(), buy.getComponent().getClassName());
        // The buy button starts BuyVipActivity with requestData set to 1.
        assertEquals(1, buy.getIntExtra("requestData", -1));
    }

    @Test
    public void attendanceTodayShowsTheCounts() {
        // An "sms" purchase for the seeded child is what the attendance screen needs to show its
        // data.
        buy("stu1", "sms");
        CheckonListActivity checkon = Robolectric.buildActivity(CheckonListActivity.class).setup().get();
        // Waits on one count, then reads the others, which the same reply fills.
        TestSupport.idleUntil(() -> TestSupport.text(checkon, R.id.tv_am_daoxiao_two1).equals("1"));
        assertEquals(View.VISIBLE, checkon.findViewById(R.id.real_data_layout).getVisibility());
        assertEquals("1", TestSupport.text(checkon, R.id.tv_am_daoxiao_one1));
        assertEquals("1", TestSupport.text(checkon, R.id.tv_pm_daoxiao_one3));
        assertEquals("0", TestSupport.text(checkon, R.id.tv_pm_lixiao_one4));
        assertEquals("王小明", Screens.text(checkon, R.id.data_list_view, 0, R.id.second_menu_tv));
    }

    /** Laid out on a 480x800 screen, the row is on screen with a height, under the empty date strip. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void attendanceOverDatesOpensFromLateRanking() {
        buy("stu1", "sms");
        CheckonListActivity checkon = Robolectric.buildActivity(CheckonListActivity.class).setup().get();
        TestSupport.idleUntil(() -> checkon.findViewById(R.id.real_data_layout).getVisibility() == View.VISIBLE);
        TestSupport.click(checkon, R.id.btn_late_ranking);
        QueryGradeActivity grade = TestSupport.next(checkon, QueryGradeActivity.class);
        ListView list = grade.findViewById(R.id.data_list_view);
        // Waits for the one ranking row to be laid out in the list.
        TestSupport.idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        assertEquals("1", ((TextView) row.findViewById(R.id.statistics_amdaoxiao)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.statistics_nightlixiao)).getText().toString());
    }

    @Test
    public void dateRangeAndPagesSent() {
        buy("stu1", "sms");
        // The intent carries the child whose ids match the seeded data.
        Intent intent = new Intent().putExtra("myChildInfo", child());
        QueryGradeActivity grade = Robolectric.buildActivity(QueryGradeActivity.class, intent).setup().get();
        // Before any date is picked, the list shows one row.
        TestSupport.idleUntil(() -> TestSupport.rowCount(grade, R.id.data_list_view) == 1);
        // Twelve seeded days, picked as the pickers write them (no zero padding); ten rows a page.
        LocalDate from = LocalDate.now().minusDays(11);
        pick(grade, R.id.btn_start_time, from);
        // The button shows the date without zero padding, so month 3 and day 5 read as 3 and 5,
        // not 03 and 05.
        assertEquals(from.getYear() + "-" + from.getMonthValue() + "-" + from.getDayOfMonth(), TestSupport.text(grade, R.id.btn_start_time));
        pick(grade, R.id.btn_end_time, LocalDate.now());
        // Eleven days back through today covers the twelve seeded days, and the first page holds
        // ten rows.
        TestSupport.idleUntil(() -> TestSupport.rowCount(grade, R.id.data_list_view) == 10);
        assertEquals("0", Screens.text(grade, R.id.data_list_view, 9, R.id.statistics_amdaoxiao));
        // A bottom pull loads the next page; the list then holds only the remaining 12 − 10 = 2
        // rows, so a page replaces the previous one rather than adding to it.
        grade.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestSupport.idleUntil(() -> TestSupport.rowCount(grade, R.id.data_list_view) == 2);
        assertEquals("0", Screens.text(grade, R.id.data_list_view, 1, R.id.statistics_pmlixiao));
        // A top pull goes back to the first page of ten.
        grade.onRefresh(SwipyRefreshLayoutDirection.TOP);
        TestSupport.idleUntil(() -> TestSupport.rowCount(grade, R.id.data_list_view) == 10);
        // A range before the seeded days holds none.
        pick(grade, R.id.btn_start_time, from.minusDays(5));
        pick(grade, R.id.btn_end_time, from.minusDays(1));
        TestSupport.idleUntil(() -> TestSupport.rowCount(grade, R.id.data_list_view) == 0);
    }

    /** A request that finds no server stops the pull's spinner and says so. */
    @Test
    public void attendanceOverDatesThatFailStopTheSpinner() {
        buy("stu1", "sms");
        QueryGradeActivity grade = Robolectric.buildActivity(QueryGradeActivity.class, new Intent().putExtra("myChildInfo", child())).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(grade, R.id.data_list_view) == 1);
        SwipyRefreshLayout swipy = grade.findViewById(R.id.swipyrefreshlayout);
        // offline runs the block with the CheckonDetails address of CheckonAppServerUrl
        // unreachable.
        TestSupport.offline(CheckonAppServerUrl.class, "CheckonDetails", () -> {
            // Clearing toasts keeps an older toast from satisfying the wait.
            ShadowToast.reset();
            // The spinner is set running as a pull would set it, so the assertion shows the
            // failure path stops it.
            swipy.setRefreshing(true);
            grade.onRefresh(SwipyRefreshLayoutDirection.TOP);
            TestSupport.idleUntil(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(swipy.isRefreshing());
        });
    }

    @Test
    public void examsOpenTheChildsFile() throws Exception {
        // An "attendance" purchase for the seeded child is what the exam list needs to open the
        // child's file.
        buy("stu1", "attendance");
        ExamListActivity exams = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(exams, R.id.data_list_view_files) == 2);
        assertEquals("2026年秋季期中考试", Screens.text(exams, R.id.data_list_view_files, 0, R.id.title_text));
        assertEquals("2026-11-05", Screens.text(exams, R.id.data_list_view_files, 0, R.id.time_text));
        // The row's file layout, not the row itself, opens the preview.
        TestSupport.click(TestSupport.row(exams, R.id.data_list_view_files, 0).findViewById(R.id.look_file_layout));
        // The preview's WebView only records the URL, so the page is fetched separately to check
        // its content.
        String page = Screens.fetch(loaded(TestSupport.next(exams, FilePreviewActivity.class)));
        assertTrue(page.contains("王小明 期中考试成绩单") && page.contains("<td>数学</td><td>88</td>"));
    }

    @Test
    public void scoreFilesOpenTheClassFile() throws Exception {
        // The score file list opens with no purchase recorded.
        ScoreFileListActivity files = Robolectric.buildActivity(ScoreFileListActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(files, R.id.file_list_view) == 2);
        assertEquals("初二1班 期中考试名次表", Screens.text(files, R.id.file_list_view, 1, R.id.title_text));
        assertEquals("2026-11-09 17:00", Screens.text(files, R.id.file_list_view, 1, R.id.time_text));
        // Here a tap on the row itself opens the preview.
        TestSupport.clickRow(files, R.id.file_list_view, 1);
        String page = Screens.fetch(loaded(TestSupport.next(files, FilePreviewActivity.class)));
        assertTrue(page.contains("初二1班 期中考试名次表") && page.contains("<td>王小明</td><td>3</td>"));
    }

    @Test
    public void scoreAnalysisLoadsTheViewerPage() throws Exception {
        ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class).setup().get();
        String url = loaded(detail);
        // The analysis screen loads a fixed viewer page under the server's base URL.
        assertEquals(server.baseUrl() + "/school/static/upload/pdf.js-master/web/viewer1.html", url);
        assertTrue(Screens.fetch(url).contains("<h1>2026年秋季期中考试 成绩分析</h1>"));
    }

    @Test
    public void purchaseChecksAndExamsWithoutAFile() {
        // A purchase of another product, or for a child the parent has not bound, opens nothing.
        buy("stu1", "attendance");
        // The second purchase is for a child id the parent has not bound.
        buy("stu2", "sms");
        CheckonListActivity checkon = Robolectric.buildActivity(CheckonListActivity.class).setup().get();
        // Neither purchase unlocks attendance, so the buy panel still shows.
        TestSupport.idleUntil(() -> checkon.findViewById(R.id.data_layout).getVisibility() == View.VISIBLE);

        ExamListActivity exams = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rowCount(exams, R.id.data_list_view_files) == 2);
        // The second exam has no file for this child, so tapping it shows a toast instead of
        // opening a preview.
        TestSupport.click(TestSupport.row(exams, R.id.data_list_view_files, 1).findViewById(R.id.look_file_layout));
        assertEquals("您的孩子暂时没有文件！", ShadowToast.getTextOfLatestToast());
    }

    private static MyChildInfo child() {
        // Only the student and school ids are set, matching the seeded records.
        MyChildInfo child = new MyChildInfo();
        child.stuId = "stu1";
        child.schId = "sch1";
        return child;
    }

    /** Opens a date button's picker, taps the day and confirms. */
    private static void pick(QueryGradeActivity grade, int button, LocalDate date) {
        TestSupport.click(grade, button);
        // The picker is the fragment the date button shows under
        // QueryGradeActivity.DATEPICKER_TAG.
        DatePickerDialog picker = (DatePickerDialog) grade.getSupportFragmentManager().findFragmentByTag(QueryGradeActivity.DATEPICKER_TAG);
        // The picker counts months from zero, so LocalDate's month 1 to 12 is reduced by one.
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        TestSupport.click(picker.getDialog().findViewById(R.id.done));
    }

    private static String loaded(Activity activity) {
        // Reads the URL recorded by Robolectric's WebView shadow.
        return shadowOf((WebView) activity.findViewById(R.id.detail_web_view)).getLastLoadedUrl();
    }
}
