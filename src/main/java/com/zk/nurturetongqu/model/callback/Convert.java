/*
 * Wraps one shared Gson instance behind static helpers that turn JSON text or readers into objects
 * and objects back into JSON. Two formatters reparse JSON and re-render it through Chuck's
 * JsonConvertor.
 */
package com.zk.nurturetongqu.model.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * The JVM initialises this holder only on first access, so create() yields one Gson for the
     * whole process without explicit locking.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Returns null for a null json string; malformed text throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }
    /**
     * The Type overloads accept generic targets, such as a TypeToken type for a List of beans.
     */
    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }


    public static <T> T fromJson(Reader reader, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }
    public static String toJson(Object src) {
        return create().toJson(src);
    }
    public static String toJson(Object src, Type typeOfSrc)
    {
        return create().toJson(src, typeOfSrc);
    }

    public static String formatJson(String json){
        try {
            JsonElement el = new JsonParser().parse(json);
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
           // Any parse or render failure falls back to returning the input unchanged.
           return json;
        }

    }
    public static String formatJson(Object obj){
        try {
            String json=toJson(obj);
            JsonElement el = new JsonParser().parse(json);
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            // Unlike the String overload, a failure here returns the exception's message, which
            // can be null, rather than JSON.
            return e.getMessage();
        }

    }
}
