package com.zk.nurturetongqu.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from anywhere, with the application context that App hands over. */
public class ToastUtil {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void shortShow(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
