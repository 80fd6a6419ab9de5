package com.zk.nurturetongqu.utils;

import android.content.res.Resources;

/** dp to pixels on this display. */
public class DimenUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
