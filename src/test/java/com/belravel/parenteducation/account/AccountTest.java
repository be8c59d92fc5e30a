/*
 * Drives the account screens under Robolectric against an in-process AppServer. Each test builds
 * activities, types into fields and clicks buttons through TestSupport, then runs the main looper
 * until a toast, a dialog, a started activity or a finishing flag shows the outcome. Codes sent by
 * SMS or email are read back out of the server's JSON state, so a registration or reset can be
 * completed and then proven by logging in with AccountSteps.logIn. The last two tests cover
 * refusals: checks that answer at once on the click, checks that answer after the server replies,
 * and web service replies that carry no code.
 */
package com.belravel.parenteducation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.LaunchActivity;
import com.belravel.parenteducation.LoginActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.FindPasswordActivity;
import com.belravel.parenteducation.activity.RegistActivity;
import com.belravel.parenteducation.activity.ResetPasswordActivity;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserFindPasswordTask;
import com.belravel.parenteducation.webapi.task.UserRegistVerifyCodeTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;

/** Start with a saved user, register, find a password (A2, A4, A5) and the checks of Login and Register. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void aSavedUserLogsInAgainAtTheStartAndARefusedOneGoesToLogin() {
        AppServer server = TestSupport.server();
        TestSupport.signIn(server);
        // With a signed-in user in place, the launch screen logs in by itself, and its next
        // started activity must be HomeActivity.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TestSupport.idleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        TestSupport.next(launch, HomeActivity.class);

        // Changing the stored password on the server's user record makes the saved credentials
        // stale, so the second launch's automatic login is refused.
        server.find("users", "phone", "13800000001").addProperty("password", "changed");
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TestSupport.idleUntil(() -> "登陆失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure toast comes first; advancing the main looper's clock 800 ms runs any start
        // that was posted with a delay, without which no LoginActivity would have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestSupport.next(again, LoginActivity.class);
    }

    @Test
    public void aCodeRegistersAnAccountThatThenLogsIn() {
        AppServer server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's right button opens registration.
        TestSupport.click(login, R.id.btnRight);
        RegistActivity regist = TestSupport.next(login, RegistActivity.class);
        TestSupport.type(regist, R.id.name_edit, "李家长");
        TestSupport.type(regist, R.id.phone_edit, "13900000002");
        TestSupport.type(regist, R.id.pwd_edit, "pass99");
        TestSupport.click(regist, R.id.verify_btn);
        // Waits for the server to answer the code request, so the code is already stored in its
        // state before the next line reads it.
        TestSupport.idleUntilAnswered();
        // the code the SMS would bring
        TestSupport.type(regist, R.id.verify_et, server.state.getAsJsonObject("codes").get("13900000002").getAsString());
        TestSupport.click(regist, R.id.regist_btn);
        // Registration finishes its screen on success; waiting for that keeps the toast assertion
        // from running before the reply arrives.
        TestSupport.idleUntil(regist::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Reuses the login screen built at the start; logIn only returns once HomeActivity starts,
        // which proves the new account works.
        AccountSteps.logIn(login, "13900000002", "pass99");
    }

    @Test
    public void aCodeByEmailResetsThePasswordThatThenLogsIn() {
        AppServer server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's left button opens password recovery.
        TestSupport.click(login, R.id.btnLeft);
        FindPasswordActivity find = TestSupport.next(login, FindPasswordActivity.class);
        TestSupport.type(find, R.id.email_et, "parent@example.com");
        TestSupport.click(find, R.id.verify_btn);
        TestSupport.idleUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // the code the email would bring
        TestSupport.type(find, R.id.verify_et, server.find("users", "phone", "13800000001").get("resetCode").getAsString());
        TestSupport.click(find, R.id.submit_btn);
        // Submitting the code moves straight to the reset screen; the last test shows a wrong code
        // is refused only when the new password is submitted.
        ResetPasswordActivity reset = TestSupport.next(find, ResetPasswordActivity.class);
        TestSupport.type(reset, R.id.pwd_edit, "newpass1");
        TestSupport.type(reset, R.id.new_pwd_edit, "newpass1");
        TestSupport.click(reset, R.id.btnSubmit);
        TestSupport.idleUntil(reset::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AccountSteps.logIn(login, "13800000001", "newpass1");
    }

    @Test
    public void loginAndRegisterRefuseBlankNamesWrongPasswordsBadPhonesAndWrongCodes() {
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A name of a single space counts as blank; the assertion right after the click shows this
        // check answers before any wait.
        TestSupport.type(login, R.id.login_name_text, " ");
        TestSupport.type(login, R.id.login_pwd_text, "123456");
        TestSupport.click(login, R.id.login_btn);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        TestSupport.type(login, R.id.login_name_text, "13800000001");
        TestSupport.type(login, R.id.login_pwd_text, "wrong1");
        TestSupport.click(login, R.id.login_btn);
        // A wrong password is refused by the server and shown in an alert dialog; String.valueOf
        // turns the dialog's CharSequence message into a String to compare.
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "登录名或者密码错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        TestSupport.type(regist, R.id.name_edit, "李家长");
        // A ten-digit number starting with 2 fails the phone check at once, on the click.
        TestSupport.type(regist, R.id.phone_edit, "2390000000");
        TestSupport.click(regist, R.id.regist_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        TestSupport.type(regist, R.id.phone_edit, "13900000002");
        // With a valid phone but a code never requested in this test, the refusal comes from the
        // server, so the test waits for the toast.
        TestSupport.type(regist, R.id.verify_et, "0000");
        TestSupport.type(regist, R.id.pwd_edit, "pass99");
        TestSupport.click(regist, R.id.regist_btn);
        TestSupport.idleUntil(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCodesStayOnTheServerWhichRefusesAWrongOne() {
        AppServer server = TestSupport.server();
        TestSupport.Recorder<UserRegistVerifyCodeTask.QueryParams, UserRegistVerifyCodeTask.BodyJO, UserRegistVerifyCodeTask.ResJO> sms = new TestSupport.Recorder<>();
        TestSupport.Recorder<UserFindPasswordTask.QueryParams, UserFindPasswordTask.BodyJO, UserFindPasswordTask.ResJO> email = new TestSupport.Recorder<>();
        // Calls the web service directly, with no screen, to see exactly what the client receives
        // for each code request.
        UserWebService.getInstance().getRegistVerifyCode(true, "13900000002", sms);
        UserWebService.getInstance().findPassword(true, "parent@example.com", email);
        assertEquals("success", sms.await());
        assertEquals("success", email.await());
        // Both requests succeed, yet neither answer holds a code, so the codes exist only in the
        // server's state.
        assertNull(sms.answer.get().result);
        assertNull(email.answer.get().result.getCode());

        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        TestSupport.type(find, R.id.email_et, "parent@example.com");
        TestSupport.click(find, R.id.verify_btn);
        TestSupport.idleUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code still opens the reset screen; the refusal only comes on submit.
        TestSupport.type(find, R.id.verify_et, "0000");
        TestSupport.click(find, R.id.submit_btn);
        ResetPasswordActivity reset = TestSupport.next(find, ResetPasswordActivity.class);
        TestSupport.type(reset, R.id.pwd_edit, "newpass1");
        TestSupport.type(reset, R.id.new_pwd_edit, "newpass1");
        TestSupport.click(reset, R.id.btnSubmit);
        TestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset leaves the seeded password in place.
        assertEquals("123456", server.find("users", "phone", "13800000001").get("password").getAsString());
    }
}
