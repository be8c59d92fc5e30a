package com.belravel.parenteducation.children;

import android.app.Activity;
import android.widget.TextView;

import com.belravel.parenteducation.TestSupport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Rows of the children area's lists as the list draws them, and the pages their web views load. */
final class Screens {

    static String text(Activity activity, int listId, int position, int id) {
        return ((TextView) TestSupport.row(activity, listId, position).findViewById(id)).getText().toString();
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
