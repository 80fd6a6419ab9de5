// A small stand-in for ViewPagerIndicator (com.lwj.widget.viewpagerindicator) written for this app: a row of marks,
// one per page of a ViewPager; the current page's mark is selected (and drawn white, the others grey).
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {
    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout: the size, spacing and colours of the marks are fixed
     * here, unlike the library, which styles its indicator from its own attributes.
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager, final int count) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            LayoutParams lp = new LayoutParams((int) (12 * density), (int) (3 * density));
            lp.setMargins((int) (3 * density), 0, (int) (3 * density), 0);
            addView(new View(getContext()), lp);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        mark(viewPager.getCurrentItem());
    }

    private void mark(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            boolean current = i == position % count;
            GradientDrawable d = new GradientDrawable();
            d.setColor(current ? Color.WHITE : Color.LTGRAY);
            View mark = getChildAt(i);
            mark.setBackground(d);
            mark.setSelected(current);
        }
    }
}
