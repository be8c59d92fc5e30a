/*
 * Checks HomeActivity's back key and its local broadcast receiver. Each test signs in on a fresh
 * server and builds the home screen; the receiver tests read the activity's private receiver field
 * and LocalBroadcastManager's private receiver map through AccountSteps.field to see what Home
 * registered. Pushes are sent the way the system hands them to SchoolPushReceiver, and a witness
 * receiver registered with Home's own filter records which of them get relayed into the app.
 */
package com.belravel.parenteducation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.push.SchoolPushReceiver;
import com.belravel.parenteducation.sys.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The home shell's back key (H3) and the push relay into it (H4). */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private static HomeActivity home() {
        // Signs in on a fresh server first, so Home finds a user when it is set up.
        TestSupport.signIn(TestSupport.server());
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Only the first press: the second calls System.exit(0), which would end the test JVM. */
    @Test
    public void backOnceAsksForASecondPress() {
        HomeActivity home = home();
        // A single back-key down event; Home answers with a toast instead of finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDocumentPushAloneReachesTheHomeScreensReceiver() {
        HomeActivity home = home();
        // Home's receiver shows nothing yet, so a receiver with the filter Home registered stands witness.
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(AppHelper.getInstance().getContext());
        BroadcastReceiver homeReceiver = (BroadcastReceiver) AccountSteps.field(home, "mBroadcastReceiverListener");
        // mReceivers maps each registered receiver to its filters, so looking up Home's receiver
        // yields the filter the witness copies.
        List<IntentFilter> homeFilters = ((Map<BroadcastReceiver, ArrayList<IntentFilter>>) AccountSteps.field(local, "mReceivers")).get(homeReceiver);
        final List<String> relayed = new ArrayList<String>();
        BroadcastReceiver likeHome = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent.getStringExtra("module"));
            }
        };
        // Registering with Home's first filter means the witness gets exactly the broadcasts that
        // match what Home listens for.
        local.registerReceiver(likeHome, homeFilters.get(0));

        // The other module is pushed before the document, so a list holding only "DOCUMENT" shows
        // the first push was dropped, not merely late.
        push("{\"module\":\"NOTIC\"}");
        push("{\"module\":\"DOCUMENT\",\"title\":\"期末通知\"}");
        TestSupport.idleUntil(() -> !relayed.isEmpty());
        assertEquals(Arrays.asList("DOCUMENT"), relayed);
        // Unregisters the witness so it does not stay in the shared broadcast manager after the
        // test.
        local.unregisterReceiver(likeHome);
    }

    @Test
    public void aDestroyedHomeScreenLetsGoOfItsReceiver() {
        TestSupport.signIn(TestSupport.server());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Object receiver = AccountSteps.field(home.get(), "mBroadcastReceiverListener");
        Map<?, ?> receivers = (Map<?, ?>) AccountSteps.field(
                LocalBroadcastManager.getInstance(AppHelper.getInstance().getContext()), "mReceivers");
        // The receiver is registered while the screen lives and must be gone from the map once it
        // is destroyed.
        assertTrue(receivers.containsKey(receiver));
        home.pause().stop().destroy();
        assertFalse(receivers.containsKey(receiver));
    }

    /** A push as the push service delivers it to the receiver declared in the manifest. */
    private static void push(String data) {
        Context app = RuntimeEnvironment.getApplication();
        // An explicit component sends the intent to the push receiver alone, with the JSON payload
        // in the extra key the push service uses.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, SchoolPushReceiver.class))
                .putExtra("com.avos.avoscloud.Data", data));
    }
}
