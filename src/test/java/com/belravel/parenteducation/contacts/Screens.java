package com.belravel.parenteducation.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.util.SharedpreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import appserver.AppServer;

/** Helpers of the contacts tests: list rows, toasts, another signed-in person, screens opened with a qun id. */
final class Screens {

    /**
     * Starts the stand-in and signs the seeded parent in.
     */
    static AppServer signedIn() {
        AppServer server = TestSupport.server();
        TestSupport.signIn(server);
        return server;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first position whose row shows the text in the view of the given id, or -1. */
    static int find(Activity activity, int listId, int textId, String text) {
        for (int i = 0; i < TestSupport.rowCount(activity, listId); i++) {
            if (text.equals(text(TestSupport.row(activity, listId, i), textId))) {
                return i;
            }
        }
        return -1;
    }

    /** Waits for the toast, then forgets the toasts so that the next wait needs a new one. */
    static void waitToast(String text) {
        TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Saves one of the seeded contact persons as the signed-in user, as a login of theirs would. */
    static void signInAs(AppServer server, String personId) {
        JsonObject person = server.find("contactPersons", "id", personId);
        JsonObject user = new JsonObject();
        user.addProperty("userId", personId);
        user.addProperty("userName", AppServer.str(person, "name"));
        user.addProperty("phone", AppServer.str(person, "phone"));
        user.addProperty("schId", AppServer.str(person, "schId"));
        SharedpreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user.toString());
    }

    /** The controller of the activity that the given one started last, created and resumed. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T open(Class<T> type, String qunId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("qunId", qunId);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The person's state in the group in the stand-in ("1" manager, "0" member), or null when not a member. */
    static String memberState(AppServer server, String qunId, String personId) {
        for (JsonElement member : server.find("quns", "id", qunId).getAsJsonArray("members")) {
            if (personId.equals(AppServer.str(member.getAsJsonObject(), "personId"))) {
                return AppServer.str(member.getAsJsonObject(), "state");
            }
        }
        return null;
    }

    private Screens() {
    }
}
