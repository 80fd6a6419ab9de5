// A small stand-in for OkGo (com.lzy.okgo) written for this app: only the members the app calls. Requests go out over OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;
    // OkHttp's default proxy selector is the JVM's: -Dhttp.proxyHost/-Dhttp.proxyPort are honoured
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    /** Nothing to set up here: the client above is ready. */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels the calls made with this tag, answered or not: their callbacks are not called. Main thread only. */
    public void cancelTag(Object tag) {
        synchronized (Request.PENDING) {
            for (Call call : Request.PENDING) if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
