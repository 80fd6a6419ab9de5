/*
 * Thin wrappers over OkGo that send a GET or POST to url with every map entry as a parameter and
 * hand the reply to the given JsonCallback; the tag lets callers cancel the request through OkGo.
 */
package com.zk.nurturetongqu.model.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zk.nurturetongqu.model.callback.JsonCallback;

import java.util.Map;

public class OkUtil {
    public static <T> void getRequets(String url, Object tag, Map<String, String> map, JsonCallback<T> callback) {
        GetRequest<T> getRequest = OkGo.get(url);
        getRequest.tag(tag).params(map).execute(callback);
    }

    public static <T> void postRequest(String url, Object tag, Map<String, String> map, JsonCallback<T> callback) {
        PostRequest postRequest = OkGo.post(url);
        postRequest.tag(tag).params(map).execute(callback);
    }
}
