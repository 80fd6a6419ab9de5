// A small stand-in for OkGo's Response (com.lzy.okgo) written for this app: only the members the app calls.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** Why the request failed (no answer, an HTTP error status, or a body that didn't convert); null on success. */
    public Throwable getException() {
        return exception;
    }
}
