// A small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) written for this app: members the app calls only.
// It holds its content child: a drag down while the content can't scroll up calls onRefresh, a drag up while it
// can't scroll down calls onLoadMore (the content follows the finger at half the distance; 40dp of that triggers).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The layout watches touches, and once a vertical drag passes the touch slop it fixes a refresh or
 * load mode, and only then takes over the gesture from its children. The content view is the first
 * child that is neither header nor footer. On release the matching view is shown and the listener
 * is called, and it stays shown until finishRefresh or finishLoadMore hides it, at once or after
 * the given delay.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESH = 1, LOAD = 2;
    private final int touchSlop;
    private final float trigger;
    private OnRefreshLoadMoreListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header, footer;
    private float downY;
    private int mode = NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 40 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setRefreshHeader(View view) {
        header = replace(header, view, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(View view) {
        footer = replace(footer, view, Gravity.BOTTOM);
        return this;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        hideLater(header, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        hideLater(footer, delayed);
        return this;
    }

    private void hideLater(final View v, int delayed) {
        if (v == null) return;
        if (delayed <= 0) v.setVisibility(GONE);
        else postDelayed(() -> v.setVisibility(GONE), delayed);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) return c;
        }
        return null;
    }

    private static boolean canScroll(View v, int direction) {
        if (!(v instanceof ViewGroup)) return false; // a plain view (a row's text that overflows) doesn't scroll
        if (v.canScrollVertically(direction)) return true;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) if (canScroll(g.getChildAt(i), direction)) return true;
        return false;
    }

    private int modeFor(float dy) {
        if (dy > touchSlop && refreshListener != null && !canScroll(content(), -1)) return REFRESH;
        if (dy < -touchSlop && loadMoreListener != null && !canScroll(content(), 1)) return LOAD;
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            mode = NONE;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mode == NONE) {
            mode = modeFor(e.getY() - downY);
        }
        return mode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        View content = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                mode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) mode = modeFor(dy);
                if (mode != NONE && content != null) content.setTranslationY(mode == REFRESH ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == REFRESH && dy / 2 >= trigger) {
                    if (header != null) header.setVisibility(VISIBLE);
                    refreshListener.onRefresh(this);
                } else if (mode == LOAD && -dy / 2 >= trigger) {
                    if (footer != null) footer.setVisibility(VISIBLE);
                    loadMoreListener.onLoadMore(this);
                }
                // fall through: the content goes back
            case MotionEvent.ACTION_CANCEL:
                // The content always snaps back on release in this stub, even while refreshing.
                // The real SmartRefreshLayout instead keeps the content pushed down under the
                // expanded header until the refresh finishes.
                if (content != null) content.setTranslationY(0);
                mode = NONE;
                return true;
            default:
                return true;
        }
    }
}
