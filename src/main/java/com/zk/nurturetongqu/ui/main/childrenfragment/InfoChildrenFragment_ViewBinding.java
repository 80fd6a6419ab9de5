/*
 * Binds InfoChildrenFragment's list and refresh layout by id from the inflated view and clears
 * both fields on unbind, which may run only once.
 */
package com.zk.nurturetongqu.ui.main.childrenfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;

public class InfoChildrenFragment_ViewBinding implements Unbinder {
    private InfoChildrenFragment target;

    @UiThread
    public InfoChildrenFragment_ViewBinding(InfoChildrenFragment target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, if the id is missing or the view has
        // another type.
        target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
        target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_info, "field 'srlInfo'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoChildrenFragment target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInfo = null;
        target.srlInfo = null;
    }
}
