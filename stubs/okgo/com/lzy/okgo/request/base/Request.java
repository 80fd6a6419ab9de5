// A small stand-in for OkGo's request base (com.lzy.okgo) written for this app: only the members the app calls.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    /** Calls whose answer the main thread has not handed to the callback yet; OkGo.cancelTag looks here. */
    public static final Set<Call> PENDING = Collections.synchronizedSet(new HashSet<Call>());
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        // the app writes its urls with a leading space
        this.url = url == null ? "" : url.trim();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A key given again replaces its value. */
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        return (R) this;
    }

    /** The OkHttp request for the parsed url and the params. */
    protected abstract okhttp3.Request.Builder build(HttpUrl url);

    /** Runs the request off the main thread; the callback's methods run on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        onMain(() -> callback.onStart(this));
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(null, callback, new IllegalArgumentException("bad url: " + url));
            return;
        }
        okhttp3.Request request = build(httpUrl).tag(tag).build();
        Call newCall = OkGo.getInstance().getOkHttpClient().newCall(request);
        PENDING.add(newCall);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " for " + url);
                    final T body = callback.convertResponse(raw);
                    deliver(call, () -> {
                        callback.onSuccess(new Response<>(body, null));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    fail(call, callback, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void fail(Call call, final AbsCallback<T> callback, final Throwable t) {
        deliver(call, () -> {
            callback.onError(new Response<T>(null, t));
            callback.onFinish();
        });
    }

    /** Runs r on the main thread unless the call was cancelled meanwhile: a cancelled call calls back nothing. */
    private static void deliver(final Call call, final Runnable r) {
        onMain(() -> {
            PENDING.remove(call);
            if (call == null || !call.isCanceled()) r.run();
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
