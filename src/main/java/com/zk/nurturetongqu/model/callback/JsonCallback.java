package com.zk.nurturetongqu.model.callback;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * An OkGo callback that turns the JSON answer into T with {@link Convert}. T is the type argument of the
 * subclass (new JsonCallback&lt;Bean&gt;() {...}).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return Convert.fromJson(response.body().string(), type);
    }
}
