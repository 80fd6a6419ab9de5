/*
 * builder() must be called first. It inflates the sheet, creates the Dialog and finds the item
 * container, which setCancelable, setCanceledOnTouchOutside, addSheetItem and show all use. Before
 * builder() they would dereference null. Each added item becomes a full-width, 45dp-high TextView
 * appended in order. A tap dismisses the sheet and then reports the item's position to its
 * listener.
 */
package com.zk.nurturetongqu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.utils.DimenUtil;

/**
 * A sheet of choices rising from the bottom of the screen, with a cancel item:
 * new ActionSheetDialog(ctx).builder().addSheetItem(...).show(). Items are numbered from 1.
 */
public class ActionSheetDialog {
    /**
     * Maps each offered text color to a color resource, which is resolved when an item is added.
     */
    public enum SheetItemColor {
        Blue(R.color.widget_sheet_blue);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_sheet, null);
        items = (LinearLayout) view.findViewById(R.id.widget_sheet_items);
        view.findViewById(R.id.widget_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel item only closes the sheet and reports nothing to any listener.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.widget_action_sheet);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // The window spans the full width at the bottom edge and is only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The position is the container's child count plus one, so items added to an empty
        // container are numbered 1, 2, 3 in the order they are added.
        final int which = items.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(context.getResources().getColor(color.colorRes));
        item.setBackgroundColor(context.getResources().getColor(R.color.widget_sheet_item_bg));
        // The height is converted from 45dp to pixels. At density 2.0 that is 90 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(45));
        // Every item after the first is pushed down by 1 px, leaving a thin gap between rows.
        lp.topMargin = which == 1 ? 0 : 1;
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the callback runs. A null listener just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        items.addView(item, lp);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
