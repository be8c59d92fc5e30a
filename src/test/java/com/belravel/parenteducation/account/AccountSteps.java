package com.belravel.parenteducation.account;

import static org.robolectric.Shadows.shadowOf;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.LoginActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.sys.AppHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import appserver.AppServer;

/** Steps the account tests share: logging in on the Login screen, and reading a screen's private state. */
public final class AccountSteps {

    /**
     * TestSupport.server(), and AppHelper pointed at this test's application: AppHelper.init keeps the
     * first test's one, whose saved user would otherwise leak into later tests and miss signIn's.
     */
    public static AppServer server() {
        AppServer server = TestSupport.server();
        try {
            Field instance = AppHelper.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppHelper.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Types name and password, taps login and returns the home screen it starts. */
    static HomeActivity logIn(LoginActivity login, String name, String password) {
        TestSupport.type(login, R.id.login_name_text, name);
        TestSupport.type(login, R.id.login_pwd_text, password);
        TestSupport.click(login, R.id.login_btn);
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return TestSupport.next(login, HomeActivity.class);
    }

    static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    private AccountSteps() {
    }
}
