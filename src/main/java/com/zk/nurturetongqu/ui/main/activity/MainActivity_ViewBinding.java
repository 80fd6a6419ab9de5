/*
 * Looks up the container and the five tab buttons in a view tree and assigns them to
 * MainActivity's fields; unbind nulls those fields again. Each instance holds one target and can
 * be unbound only once.
 */
package com.zk.nurturetongqu.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit root, the window's decor view is searched, so the ids must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view isn't the requested
        // class; the quoted field name goes into that error message.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.btnIndex = Utils.findRequiredViewAsType(source, R.id.btn_index, "field 'btnIndex'", RadioButton.class);
        target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo'", RadioButton.class);
        target.btnExpert = Utils.findRequiredViewAsType(source, R.id.btn_expert, "field 'btnExpert'", RadioButton.class);
        target.btnInformation = Utils.findRequiredViewAsType(source, R.id.btn_information, "field 'btnInformation'", RadioButton.class);
        target.btnMy = Utils.findRequiredViewAsType(source, R.id.btn_my, "field 'btnMy'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
        target.btnIndex = null;
        target.btnVideo = null;
        target.btnExpert = null;
        target.btnInformation = null;
        target.btnMy = null;
    }
}
