package com.belravel.parenteducation.webapi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;

import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.sys.AppHelper;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserLoginTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The request layer as the app calls it, through UserWebService: no server ends in onError (the screen tests cover the rest). */
@RunWith(RobolectricTestRunner.class)
public class UserWebServiceTest {

    /** Records which callback a request ended in. */
    static class Recorder<Q, B, R> extends MyAppServerTaskCallback<Q, B, R> {
        final AtomicReference<String> outcome = new AtomicReference<String>();

        @Override
        public void onSuccess(Q q, B b, R r) {
            outcome.set("success");
        }

        @Override
        public void onFailure(Q q, B b, R r) {
            outcome.set("failure");
        }

        @Override
        public void onError(Throwable t) {
            outcome.set("error");
        }

        String await() {
            TestSupport.idleUntil(() -> outcome.get() != null);
            return outcome.get();
        }
    }

    @Before
    public void setUp() {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.init(app);
        UserWebService.init(app);
    }

    @Test
    public void aServerThatIsNotThereEndsInError() throws Exception {
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        Recorder<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO> login = new Recorder<>();
        java.lang.reflect.Field url = com.belravel.parenteducation.webapi.url.UserAppServerUrl.class.getField("LOGIN");
        String loginUrl = (String) url.get(null);
        url.set(null, "http://127.0.0.1:" + port + "/cloudApp/user/login");
        try {
            UserWebService.getInstance().doLogin(true, "13800000001", "123456", "dev", "Android", login);
            assertEquals("error", login.await());
        } finally {
            url.set(null, loginUrl);
        }
    }
}
