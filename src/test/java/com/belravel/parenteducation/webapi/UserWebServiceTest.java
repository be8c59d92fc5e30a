/*
 * Under Robolectric, sets up the app's helpers and the user web service, then runs doLogin within
 * TestSupport.offline for UserAppServerUrl's LOGIN and checks that the recorder given as callback
 * reports error.
 */
package com.belravel.parenteducation.webapi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;

import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.sys.AppHelper;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserLoginTask;
import com.belravel.parenteducation.webapi.url.UserAppServerUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request layer as the app calls it, through UserWebService: no server ends in onError (the screen tests cover the rest). */
@RunWith(RobolectricTestRunner.class)
public class UserWebServiceTest {

    @Before
    public void setUp() {
        // TestSupport.server is called before both init calls, and both of those are handed the
        // Robolectric application.
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.init(app);
        UserWebService.init(app);
    }

    @Test
    public void aServerThatIsNotThereEndsInError() {
        TestSupport.Recorder<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO> login = new TestSupport.Recorder<>();
        TestSupport.offline(UserAppServerUrl.class, "LOGIN", () -> {
            UserWebService.getInstance().doLogin(true, "13800000001", "123456", "dev", "Android", login);
            // The assertion sits inside the lambda, so it runs within the offline call; await
            // gives the recorder's outcome as a string, and the test expects error.
            assertEquals("error", login.await());
        });
    }
}
