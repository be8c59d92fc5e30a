/*
 * Drives the app from launch to home and captures the screens on the way: start steps through each
 * activity, and save renders the current one. Each next activity is built from the intent the
 * previous one started, so screens appear only as the app itself navigates. Native graphics mode
 * lets drawing produce real pixels for the PNGs.
 */
package com.belravel.parenteducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import appserver.AppServer;

/**
 * The start: runs the app-server stand-in, launches LaunchActivity under Robolectric, logs in with the
 * seeded parent and saves a PNG of each screen it reaches under target/screens/.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = TestSupport.server();
        System.out.println("app server stand-in at " + server.baseUrl());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        save(launch, "1-launch");
        // Advances the main looper's clock by one second, so any delayed work the launch screen
        // queued has run before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = TestSupport.next(launch, LoginActivity.class);
        save(login, "2-login");
        TestSupport.type(login, R.id.login_name_text, "13800000001");
        TestSupport.type(login, R.id.login_pwd_text, "123456");
        TestSupport.click(login, R.id.login_btn);
        // The login answer arrives from another thread, so this idles the looper until the login
        // screen has started something.
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = TestSupport.next(login, HomeActivity.class);
        // A condition that holds at once makes this idle the looper exactly once, which lets the
        // home screen's queued work run.
        TestSupport.idleUntil(() -> true);
        save(home, "3-home");
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout must follow measure and come before draw, because there is no real window to size
        // the views.
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screens/" + name + ".png");
    }
}
