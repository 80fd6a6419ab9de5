/*
 * One eagerly created instance reads and writes one private preferences file. Each call reopens
 * the file from the Context it is given. put stores null as an empty string and other objects
 * through toString, so an Integer 2 is stored as "2". Writes use apply, which commits
 * asynchronously.
 */
package com.zk.nurturetongqu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored login state (token, usertype, invite, nickname, headImg, mobile): String values, "" when absent. */
public class SharedPreferUtils {
    private static final String FILE = "nurturetongqu";
    private static final SharedPreferUtils INSTANCE = new SharedPreferUtils();

    public static SharedPreferUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void put(Context context, String key, Object value) {
        putString(context, key, value == null ? "" : value.toString());
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
