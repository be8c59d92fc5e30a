package com.belravel.parenteducation.children;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Rows of the children area's lists as the list draws them, and the pages their web views load. */
final class Screens {

    static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    static int count(Activity activity, int listId) {
        return list(activity, listId).getAdapter().getCount();
    }

    static View row(Activity activity, int listId, int position) {
        ListView list = list(activity, listId);
        return list.getAdapter().getView(position, null, list);
    }

    static String text(Activity activity, int listId, int position, int id) {
        return ((TextView) row(activity, listId, position).findViewById(id)).getText().toString();
    }

    /** Taps a row as the list does. */
    static void clickRow(Activity activity, int listId, int position) {
        ListView list = list(activity, listId);
        list.performItemClick(row(activity, listId, position), position, position);
    }

    /** The page a web view was given, fetched from the stand-in. */
    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        in.close();
        return bytes.toString("UTF-8");
    }

    private Screens() {
    }
}
