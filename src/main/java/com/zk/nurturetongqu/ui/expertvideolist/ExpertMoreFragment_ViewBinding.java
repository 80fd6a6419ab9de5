/*
 * Binds the expert list and its refresh layout into ExpertMoreFragment from the fragment's root
 * view, and unbind sets both to null again. There is no window-based constructor here;
 * ExpertMoreFragment passes the view it creates in onCreateView.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;

public class ExpertMoreFragment_ViewBinding implements Unbinder {
  private ExpertMoreFragment target;

  @UiThread
  public ExpertMoreFragment_ViewBinding(ExpertMoreFragment target, View source) {
    this.target = target;

    // Lookups run against source only, so both ids must be in the fragment's layout.
    target.rvMoreExpert = Utils.findRequiredViewAsType(source, R.id.rv_more_expert, "field 'rvMoreExpert'", RecyclerView.class);
    target.smlExpert = Utils.findRequiredViewAsType(source, R.id.sml_expert, "field 'smlExpert'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertMoreFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoreExpert = null;
    target.smlExpert = null;
  }
}
