// A small stand-in for OkGo's StringCallback (com.lzy.okgo) written for this app: the answer's body as a String.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
