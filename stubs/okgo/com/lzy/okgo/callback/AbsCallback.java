// A small stand-in for OkGo's AbsCallback (com.lzy.okgo) written for this app. All but convertResponse run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    /** Called before the request goes out. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the raw answer into T; runs on OkHttp's thread. A throw ends in onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** No answer, an HTTP error status, or convertResponse failed. */
    public void onError(Response<T> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }
}
