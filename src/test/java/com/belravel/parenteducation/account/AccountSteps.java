package com.belravel.parenteducation.account;

import static org.robolectric.Shadows.shadowOf;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.LoginActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;

import java.lang.reflect.Field;


/** Steps the account tests share: logging in on the Login screen, and reading a screen's private state. */
public final class AccountSteps {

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
