/*
 * Forwards the new vertical offset of every scroll change to at most one listener. A later
 * setOnScrollInertia call replaces the earlier listener, and passing null stops the callbacks.
 */
package com.zk.nurturetongqu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports its vertical scroll position to a listener. */
public class NoSlideScrollView extends ScrollView {
    public interface ScrollYListener {
        void onScrollChanged(int scrollY);
    }

    private ScrollYListener scrollYListener;

    public NoSlideScrollView(Context context) {
        super(context);
    }

    public NoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the listener that receives the scroll offsets; it is not a scroll or inertia setting.
     */
    public void setOnScrollInertia(ScrollYListener listener) {
        scrollYListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the ScrollView has handled the change before the listener
        // sees it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollYListener != null) {
            // t is the new top offset in pixels. The horizontal and previous offsets are not
            // passed on.
            scrollYListener.onScrollChanged(t);
        }
    }
}
