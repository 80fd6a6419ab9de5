/*
 * Binds ExpertCollectFragment's RecyclerView and SmartRefreshLayout fields from a given root view
 * and clears them again on unbind. Binding is one-shot: unbind works once, and a second call
 * throws.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;

public class ExpertCollectFragment_ViewBinding implements Unbinder {
  private ExpertCollectFragment target;

  @UiThread
  public ExpertCollectFragment_ViewBinding(ExpertCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.rvExpertCollect = Utils.findRequiredViewAsType(source, R.id.rv_expert_collect, "field 'rvExpertCollect'", RecyclerView.class);
    target.smlExpertCollect = Utils.findRequiredViewAsType(source, R.id.sml_expert_collect, "field 'smlExpertCollect'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertCollectFragment target = this.target;
    // Guards against a second unbind; target is cleared below, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpertCollect = null;
    target.smlExpertCollect = null;
  }
}
