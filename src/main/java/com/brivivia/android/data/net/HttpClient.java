/*
 * Sends GET and POST requests to the backend on a shared thread pool and brings each outcome back
 * to the main thread. request runs on a worker thread. There, encode builds the form-encoded query
 * with the login token first, the request is sent, and read collects the body so it can be parsed.
 * The callback is then posted to the main looper's handler, so every request ends in exactly one
 * onSuccess or onFailure call. Any thrown exception becomes a fixed network-error message.
 */
package com.brivivia.android.data.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.sdk.common.utils.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the backend off the main thread. The reply is {"code":0,"msg":"","data":...}; its
 * data, parsed by Gson into the given type, or its message reaches the callback on the main thread.
 * Parameters are name, value pairs; the signed-in user's token goes with every request. A File
 * value is sent as its content in Base64.
 */
public class HttpClient {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(String msg);
    }

    /**
     * A cached pool gives each request an idle or new thread, so requests run in parallel with no
     * order between them.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Every callback is delivered through this main-looper handler, so callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static <T> void get(String path, Type type, Callback<T> callback, Object... params) {
        request("GET", path, type, callback, params);
    }

    public static <T> void post(String path, Type type, Callback<T> callback, Object... params) {
        request("POST", path, type, callback, params);
    }

    private static <T> void request(final String method, final String path, final Type type,
                                    final Callback<T> callback, final Object... params) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T data = null;
                String error = null;
                try {
                    String query = encode(params);
                    boolean get = "GET".equals(method);
                    // GET appends the query to the base URL and path; POST sends it as a form body
                    // instead.
                    URL url = new URL(AppConfig.getBaseUrl() + path + (get ? "?" + query : ""));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connecting times out after 5 s and reading after 10 s; a timeout throws and
                    // is reported as the network-error message.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod(method);
                    if (!get) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(query.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    // getInputStream throws for an error status, so a non-success HTTP reply ends
                    // in the catch below, as does a body that is not JSON.
                    JsonObject reply = GSON.fromJson(new String(read(conn.getInputStream()), StandardCharsets.UTF_8), JsonObject.class);
                    // Code 0 means success; a reply without a code field throws and is also
                    // reported as the network-error message.
                    if (reply.get("code").getAsInt() == 0) {
                        // The data element is parsed into the caller's type; Gson gives null for a
                        // missing element, so onSuccess can receive null.
                        data = GSON.fromJson(reply.get("data"), type);
                    } else {
                        error = reply.get("msg").getAsString();
                    }
                } catch (Exception e) {
                    error = "网络异常，请稍后重试";
                }
                // Copied into finals so the main-thread Runnable can capture them; a null message
                // alone selects onSuccess.
                final T result = data;
                final String message = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds name=value pairs joined by '&'. When signed in, the token comes first; pairs with a
     * null value are dropped, and a trailing name without a value is ignored. For example, when
     * not signed in, ("id", "7", "x", null, "page", 2) gives "id=7&page=2"; signed in with token
     * "ab", the same params give "token=ab&id=7&page=2".
     */
    private static String encode(Object... params) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        if (UserManager.isLogin()) {
            sb.append("token=").append(URLEncoder.encode(UserManager.getLoginUser().getToken(), StandardCharsets.UTF_8));
        }
        for (int i = 0; i + 1 < params.length; i += 2) {
            Object value = params[i + 1];
            if (value == null) {
                continue;
            }
            if (value instanceof File) {
                // The whole file is read into memory and Base64 encoded, then URL encoded like any
                // other value.
                value = Base64.encodeToString(read(new FileInputStream((File) value)), Base64.NO_WRAP);
            }
            // '&' is added only after something has been written, so the string never starts with
            // one.
            sb.append(sb.length() > 0 ? "&" : "").append(params[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /**
     * Reads the stream to its end in 8 KB chunks, then closes it.
     */
    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
