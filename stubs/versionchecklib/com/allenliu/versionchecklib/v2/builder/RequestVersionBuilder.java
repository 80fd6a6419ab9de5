// A small stand-in for VersionCheckLib's RequestVersionBuilder (com.allenliu.versionchecklib) written for this app:
// posts the parameters as JSON over OkHttp, off the main thread, and hands the answer to the listener on the main thread.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestVersionBuilder {
    private String url;
    private HttpParams params = new HttpParams();
    private RequestVersionListener listener;

    /** POSTJSON is the only method there is. */
    public RequestVersionBuilder setRequestMethod(HttpRequestMethod method) {
        // The method argument is ignored and every request is posted as a JSON body, unlike the
        // library, which also offers GET and form POST requests.
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        this.listener = listener;
        return new DownloadBuilder(null, this);
    }

    void run(final Context context, final DownloadBuilder builder) {
        new Thread(() -> {
            String result = null, error = null;
            try (Response response = new OkHttpClient().newCall(build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                result = response.body().string();
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final String answer = result, failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure != null) {
                    listener.onRequestVersionFailure(failure);
                } else {
                    UIData data = listener.onRequestVersionSuccess(answer);
                    if (data != null) builder.showDialog(context, data);
                }
            });
        }).start();
    }

    private Request build() {
        return new Request.Builder().url(url.trim()).post(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString())).build();
    }
}
