// A small stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout) written for this app: the adapter's tags in
// wrapping rows, at most one selected; tapping a tag selects it, tapping the selected one clears the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter tagAdapter) {
        adapter = tagAdapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
        for (Object p : adapter.preSelected) {
            int position = (Integer) p;
            // In this stub at most one preselected position takes effect, and each tap replaces
            // the selection. The library's TagFlowLayout allows as many as its max_select
            // attribute, which by default sets no limit.
            if (position < getChildCount() && selected.isEmpty()) {
                selected.add(position);
                adapter.onSelected(position, getChildAt(position));
            }
        }
    }

    private void toggle(int position) {
        if (selected.remove(position)) {
            adapter.unSelected(position, getChildAt(position));
        } else {
            for (int old : selected) adapter.unSelected(old, getChildAt(old));
            selected.clear();
            selected.add(position);
            adapter.onSelected(position, getChildAt(position));
        }
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }
}
