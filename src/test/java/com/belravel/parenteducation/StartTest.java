/*
 * Checks one path end to end: launch, login as the seeded parent, then the home screen's tabs and
 * side menu. Each tab button should show its own fragment and hide the other two. Each menu row
 * should carry its label and start its screen. A tap on the content's menu button while the menu
 * is open should close it. The mdpi 480×800 configuration fixes sizes, so the touch point computed
 * from laid-out views lands where expected.
 */
package com.belravel.parenteducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.belravel.parenteducation.activity.CheckonListActivity;
import com.belravel.parenteducation.activity.ChildApplyCaseActivity;
import com.belravel.parenteducation.activity.ExamListActivity;
import com.belravel.parenteducation.activity.IntegralStoreActivity;
import com.belravel.parenteducation.activity.MyChildActivity;
import com.belravel.parenteducation.activity.MySubscriptionActivity;
import com.belravel.parenteducation.activity.PersonSetActivity;
import com.belravel.parenteducation.activity.ScoreDetailActivity;
import com.belravel.parenteducation.activity.ScoreFileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** From the launcher, through the Login screen, to the home shell with its tabs and side menu (A1, A3, H1, H2). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void loginFromTheLauncherReachesHomeWithTabsAndSideMenu() {
        // Starts and resets the test server and re-points the app's shared helpers. The returned
        // server isn't needed here.
        TestSupport.server();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        LoginActivity login = TestSupport.next(launch, LoginActivity.class);
        TestSupport.type(login, R.id.login_name_text, "13800000001");
        TestSupport.type(login, R.id.login_pwd_text, "123456");
        TestSupport.click(login, R.id.login_btn);
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = TestSupport.next(login, HomeActivity.class);

        Fragment msg = home.getSupportFragmentManager().findFragmentById(R.id.msg_fragment);
        Fragment contact = home.getSupportFragmentManager().findFragmentById(R.id.contact_fragment);
        Fragment apply = home.getSupportFragmentManager().findFragmentById(R.id.apply_fragment);
        // The message tab is the one shown on arrival.
        assertTrue(!msg.isHidden() && contact.isHidden() && apply.isHidden());
        TestSupport.click(home, R.id.main_contact_btn);
        assertTrue(msg.isHidden() && !contact.isHidden() && apply.isHidden());
        TestSupport.click(home, R.id.main_apply_btn);
        assertTrue(msg.isHidden() && contact.isHidden() && !apply.isHidden());
        TestSupport.click(home, R.id.main_msg_btn);
        assertFalse(msg.isHidden());

        // The menu button sits in the message fragment's own view, so it is looked up there rather
        // than in the activity.
        TestSupport.click(msg.getView().findViewById(R.id.header_menu_btn));
        assertTrue(home.menu.isMenuShowing());
        String[] entries = {"个人设置", "我的孩子", "我的订阅", "报名情况", "考勤", "考试列表", "成绩文件", "成绩分析", "积分商城"};
        // The three arrays are read by the same index, so their orders must match row for row.
        int[] ids = {R.id.menu_person_set, R.id.menu_my_child, R.id.menu_my_subscription, R.id.menu_child_apply_case,
                R.id.menu_checkon, R.id.menu_exam_list, R.id.menu_score_file, R.id.menu_score_detail, R.id.menu_integral_store};
        Class<?>[] screens = {PersonSetActivity.class, MyChildActivity.class, MySubscriptionActivity.class,
                ChildApplyCaseActivity.class, CheckonListActivity.class, ExamListActivity.class,
                ScoreFileListActivity.class, ScoreDetailActivity.class, IntegralStoreActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(entries[i], TestSupport.text(home, ids[i]));
            TestSupport.click(home, ids[i]);
            // next takes the started intent off the activity's queue, so each pass checks only the
            // start that its own click caused.
            TestSupport.next(home, screens[i].asSubclass(Activity.class));
        }

        // Laid out, the open menu leaves the content's left edge in view: a tap on its 菜单 closes the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View button = msg.getView().findViewById(R.id.header_menu_btn);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // These are the button's centre in window coordinates, the space that dispatchTouchEvent
        // on the activity expects.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        // A down and an up at the same point, ten milliseconds apart, make a tap rather than a
        // drag.
        home.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap queued before the menu state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.menu.isMenuShowing());
    }
}
