// A small stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smartrefresh) written for this app: a bar in the first scheme colour, shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
        setMinimumHeight((int) (4 * context.getResources().getDisplayMetrics().density));
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        if (colorIds.length > 0) setBackgroundColor(ContextCompat.getColor(getContext(), colorIds[0]));
        return this;
    }
}
