/*
 * Builder collects the layout, the width, the bottom-to-middle animation and the cancelable flag.
 * Its show() constructs the dialog from them and shows it at once, and the private constructor
 * leaves no other way to obtain one. The inflated root is kept, so callers can look up and wire
 * child views afterwards through getView and setOnClickListener.
 */
package com.zk.nurturetongqu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zk.nurturetongqu.R;

/** A dialog showing a layout: new CommonDialog.Builder(ctx).setView(layout).setWidth(px).fromBottomToMiddle().show(). */
public class CommonDialog extends Dialog {
    private final View view;

    private CommonDialog(Builder builder) {
        super(builder.context, R.style.comment_dialog);
        // Inflated with no parent, so setView must come before show. The default layoutId of 0
        // names no layout.
        view = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(view);
        setCancelable(builder.cancelable);
        Window window = getWindow();
        // Without fromBottomToMiddle the window keeps the animation of the comment_dialog style.
        if (builder.fromBottom) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
        }
        // Height always wraps the content. Width stays WRAP_CONTENT unless setWidth supplied a
        // pixel value.
        window.setLayout(builder.width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getView(int id) {
        return view.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        // The id must exist in the inflated layout. Otherwise getView returns null and this call
        // throws.
        getView(id).setOnClickListener(listener);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean fromBottom;
        /**
         * Dialogs can be dismissed with back unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Width in pixels. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /** Rises from the bottom to the middle of the screen. */
        public Builder fromBottomToMiddle() {
            fromBottom = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialog show() {
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
