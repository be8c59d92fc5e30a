/*
 * Exercises the profile screen and the two password forms for the seeded signed-in user. profile()
 * builds PersonSetActivity and waits until the user's name appears, so each test starts from a
 * loaded screen. Edits and password changes are confirmed as a user would see them: the child
 * screen finishes with a toast, then the profile refreshes on resume or a fresh login succeeds
 * with the new password. The logout test checks the flags that clear the task and that a later
 * launch lands on login.
 */
package com.belravel.parenteducation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belravel.parenteducation.LaunchActivity;
import com.belravel.parenteducation.LoginActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.PersonModifyDataActivity;
import com.belravel.parenteducation.activity.PersonModifyPasswordActivity;
import com.belravel.parenteducation.activity.PersonSetActivity;
import com.belravel.parenteducation.activity.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;

/** The profile screen (side menu "个人设置"): view and edit it, change the password, log out (A6–A9). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ActivityController<PersonSetActivity> profile() {
        TestSupport.signIn(TestSupport.server());
        ActivityController<PersonSetActivity> set = Robolectric.buildActivity(PersonSetActivity.class).setup();
        // The name arriving shows the profile request has answered and filled the screen.
        TestSupport.idleUntil(() -> "王家长".equals(TestSupport.text(set.get(), R.id.name_text)));
        return set;
    }

    @Test
    public void theProfileShowsTheUserAndSavesEdits() {
        ActivityController<PersonSetActivity> set = profile();
        // The other fields are filled by the same reply, so they can be asserted without waiting
        // again.
        assertEquals("parent@example.com", TestSupport.text(set.get(), R.id.email_text));
        assertEquals("北京市海淀区学院路1号", TestSupport.text(set.get(), R.id.address_text));

        TestSupport.click(set.get(), R.id.btn_modify_data);
        // Pausing the profile here lets the later resume() run the screen's resume path, where the
        // edited values must show.
        set.pause();
        PersonModifyDataActivity modify = TestSupport.next(set.get(), PersonModifyDataActivity.class);
        // The edit form opens filled with the current values.
        assertEquals("王家长", TestSupport.text(modify, R.id.name_et));
        assertEquals("parent@example.com", TestSupport.text(modify, R.id.email_et));
        assertEquals("北京市海淀区学院路1号", TestSupport.text(modify, R.id.address_et));
        TestSupport.type(modify, R.id.name_et, "王爸爸");
        TestSupport.type(modify, R.id.address_et, "上海市徐汇区1号");
        TestSupport.click(modify, R.id.btn_save);
        TestSupport.idleUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        set.resume();
        // The profile shows the saved name only after it is resumed and its data reloaded; the
        // address is filled by the same update.
        TestSupport.idleUntil(() -> "王爸爸".equals(TestSupport.text(set.get(), R.id.name_text)));
        assertEquals("上海市徐汇区1号", TestSupport.text(set.get(), R.id.address_text));
    }

    @Test
    public void leavingBeforeTheProfileAnswersDoesNotCrash() {
        AppServer server = TestSupport.server();
        TestSupport.signIn(server);
        // the stand-in answers only once the screen is gone
        synchronized (server) {
            // The whole lifecycle runs to destroy while the profile request is still outstanding.
            Robolectric.buildActivity(PersonSetActivity.class).setup().pause().stop().destroy();
        }
        // Once the lock is released, the pending reply reaches a destroyed screen; the test passes
        // if handling it throws nothing.
        TestSupport.idleUntilAnswered();
    }

    @Test
    public void aChangedPasswordThenLogsIn() {
        ActivityController<PersonSetActivity> set = profile();
        TestSupport.click(set.get(), R.id.btn_modify_password);
        PersonModifyPasswordActivity change = TestSupport.next(set.get(), PersonModifyPasswordActivity.class);
        TestSupport.type(change, R.id.password_et, "123456");
        TestSupport.type(change, R.id.new_password_et, "abcdef");
        TestSupport.type(change, R.id.confirmation_et, "abcdef");
        TestSupport.click(change, R.id.btn_save);
        TestSupport.idleUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A fresh login screen proves the new password works and the old one is no longer needed.
        AccountSteps.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "abcdef");
    }

    @Test
    public void logOutClearsTheTaskAndTheNextStartShowsLogin() {
        ActivityController<PersonSetActivity> set = profile();
        TestSupport.click(set.get(), R.id.btn_exit);
        assertTrue(set.get().isFinishing());
        Intent login = shadowOf(set.get()).peekNextStartedActivity();
        // Masking the flags with both values checks that both are set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        TestSupport.next(set.get(), LoginActivity.class);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // After logout the launch screen has no saved user; advancing the clock 800 ms runs its
        // delayed start so login is the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestSupport.next(launch, LoginActivity.class);
    }

    @Test
    public void passwordFormsRefuseDifferingPasswordsAndAWrongOldOne() {
        TestSupport.signIn(TestSupport.server());
        PersonModifyPasswordActivity change = Robolectric.buildActivity(PersonModifyPasswordActivity.class).setup().get();
        TestSupport.type(change, R.id.password_et, "123456");
        TestSupport.type(change, R.id.new_password_et, "abcdef");
        // The confirmation differs from the new password only in its last letter and is refused on
        // the click, before any request.
        TestSupport.type(change, R.id.confirmation_et, "abcdeg");
        TestSupport.click(change, R.id.btn_save);
        assertEquals("新密码与确认密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        TestSupport.type(change, R.id.password_et, "654321");
        // The confirmation is set back to match, so this submit passes the local check and the
        // wrong old password is refused by the server.
        TestSupport.type(change, R.id.confirmation_et, "abcdef");
        TestSupport.click(change, R.id.btn_save);
        TestSupport.idleUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));

        // The reset screen is built directly with a "uid" extra; two different passwords are
        // refused at once.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("uid", "u1001")).setup().get();
        TestSupport.type(reset, R.id.pwd_edit, "newpass1");
        TestSupport.type(reset, R.id.new_pwd_edit, "newpass2");
        TestSupport.click(reset, R.id.btnSubmit);
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
