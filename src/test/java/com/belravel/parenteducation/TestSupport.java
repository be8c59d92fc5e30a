package com.belravel.parenteducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.parenteducation.sys.AppHelper;
import com.belravel.parenteducation.util.SharedpreferencesUtil;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.cst.iov.app.httpclient.appserver.AppServerTaskManager;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

/** Starts the app-server stand-in before any app class loads, and waits for answers on the main looper. */
public final class TestSupport {

    /**
     * The started and reset stand-in, with AppHelper pointed at this test's application: AppHelper.init
     * keeps the first test's one, whose saved user would otherwise leak into later tests.
     */
    @SuppressWarnings("unchecked")
    public static AppServer server() {
        try {
            AppServer server = AppServer.start();
            server.reset();
            Field instance = AppHelper.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            AppHelper.init(RuntimeEnvironment.getApplication());
            Field managers = AppServerTaskManager.class.getDeclaredField("sInstances");
            managers.setAccessible(true);
            ((Map<String, AppServerTaskManager>) managers.get(null)).put(AppHelper.getInstance().getVersonName(),
                    new CountingTaskManager());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Idles the main looper until every request the app sent since {@link #server()} has been answered and
     * called back: the request layer answers on a pool of threads, so two requests in flight may call back in
     * either order, and the pool can't tell a request just handed to one of its threads from none.
     */
    public static void idleUntilAnswered() {
        CountingTaskManager manager = (CountingTaskManager) AppServerTaskManager.getInstance(
                AppHelper.getInstance().getVersonName());
        idleUntil(() -> manager.inFlight.get() == 0);
    }

    /** The request layer, counting the requests that haven't called back yet. */
    private static final class CountingTaskManager extends AppServerTaskManager {
        final AtomicInteger inFlight = new AtomicInteger();

        @Override
        public <Q, B, R extends AppServerResJO> HttpTaskHandle executePostTask(boolean canceledOnPause,
                Class<? extends AppServerTask<Q, R>> taskClass, Q queryParams, B bodyJO,
                final AppServerTaskCallback<Q, B, R> callback) {
            inFlight.incrementAndGet();
            return super.executePostTask(canceledOnPause, taskClass, queryParams, bodyJO, new AppServerTaskCallback<Q, B, R>() {
                @Override
                public void onSuccess(Q q, B b, R r) {
                    callback.onSuccess(q, b, r);
                    inFlight.decrementAndGet();
                }

                @Override
                public void onFailure(Q q, B b, R r) {
                    callback.onFailure(q, b, r);
                    inFlight.decrementAndGet();
                }

                @Override
                public void onError(Throwable t) {
                    callback.onError(t);
                    inFlight.decrementAndGet();
                }

                @Override
                public void onTimestampInvalid() {
                    callback.onTimestampInvalid();
                }

                @Override
                public void onChecksumInvalid() {
                    callback.onChecksumInvalid();
                }

                @Override
                public void onCancelled() {
                    callback.onCancelled();
                }
            });
        }
    }

    /** Runs a step while one of the app's addresses points at a port nothing listens on, as without network. */
    public static void offline(Class<?> urls, String name, Runnable step) {
        try {
            Field field = urls.getField(name);
            String address = (String) field.get(null);
            ServerSocket socket = new ServerSocket(0);
            socket.close();
            field.set(null, address.replaceFirst("//[^/]+", "//127.0.0.1:" + socket.getLocalPort()));
            try {
                step.run();
            } finally {
                field.set(null, address);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the seeded parent as a finished login does, so screens behind the login can start. */
    public static void signIn(AppServer server) {
        SharedpreferencesUtil prefs = SharedpreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserInfo(AppServer.without(server.find("users", "phone", "13800000001"), "password").toString());
        prefs.setUserLoginInfo("{\"userLoginName\":\"13800000001\",\"userLoginPwd\":\"123456\"}");
    }

    /** The activity that the given one started last, checked to be of the given class, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view by id and lets the main looper run what the click posted. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row the list's adapter builds for a position, with the listeners the screen sets on it. */
    public static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** How many rows the list's adapter holds; none before it has one. */
    public static int rowCount(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Taps a row as the list does. */
    public static void clickRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(row(activity, listId, position), position, position);
    }

    /** Records which callback a request ended in, and the answer of a success or a refusal. */
    public static class Recorder<Q, B, R> extends MyAppServerTaskCallback<Q, B, R> {
        public final AtomicReference<String> outcome = new AtomicReference<String>();
        public final AtomicReference<R> answer = new AtomicReference<R>();

        @Override
        public void onSuccess(Q q, B b, R r) {
            answer.set(r);
            outcome.set("success");
        }

        @Override
        public void onFailure(Q q, B b, R r) {
            answer.set(r);
            outcome.set("failure");
        }

        @Override
        public void onError(Throwable t) {
            outcome.set("error");
        }

        public String await() {
            TestSupport.idleUntil(() -> outcome.get() != null);
            return outcome.get();
        }
    }

    private TestSupport() {
    }
}
