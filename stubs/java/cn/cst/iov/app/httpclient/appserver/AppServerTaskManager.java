// Stand-in for the request layer's task manager: POSTs a task's body as JSON and calls back on the main looper.
// No signing algorithm is known, so nothing is signed and no timestamp or checksum answer is reported.
package cn.cst.iov.app.httpclient.appserver;

import android.os.Handler;
import android.os.Looper;

import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.task.HttpTaskHandle;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServerTaskManager {
    private static final Map<String, AppServerTaskManager> sInstances = new HashMap<String, AppServerTaskManager>();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    public static synchronized AppServerTaskManager getInstance(String versionName) {
        AppServerTaskManager manager = sInstances.get(versionName);
        if (manager == null) {
            manager = new AppServerTaskManager();
            sInstances.put(versionName, manager);
        }
        return manager;
    }

    public <Q, B, R extends AppServerResJO> HttpTaskHandle executePostTask(boolean canceledOnPause,
            final Class<? extends AppServerTask<Q, R>> taskClass, final Q queryParams, final B bodyJO,
            final AppServerTaskCallback<Q, B, R> callback) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                R resJO = null;
                Throwable error = null;
                try {
                    AppServerTask<Q, R> task = taskClass.newInstance();
                    String answer = post(task.getUrl(), task.processQueryParams(queryParams), mGson.toJson(bodyJO));
                    resJO = mGson.fromJson(answer, resJOType(taskClass));
                    if (resJO == null) {
                        throw new IllegalStateException("empty answer");
                    }
                } catch (Throwable t) {
                    error = t;
                }
                final R res = resJO;
                final Throwable err = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (err != null) {
                            callback.onError(err);
                        } else if (res.getResultCode() == 0) {
                            callback.onSuccess(queryParams, bodyJO, res);
                        } else {
                            callback.onFailure(queryParams, bodyJO, res);
                        }
                    }
                });
            }
        });
        return new HttpTaskHandle();
    }

    private static Type resJOType(Class<?> taskClass) {
        Type type = taskClass.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[1];
    }

    private static String post(String url, Map<String, String> query, String body) throws Exception {
        StringBuilder address = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            address.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        return bytes.toString("UTF-8");
    }
}
