/*
 * Binds the fragment's list, refresh layout and tag row from the view passed in, and clears them
 * on unbind. Each lookup throws with the field's name when the id is missing or the view has the
 * wrong type.
 */
package com.zk.nurturetongqu.ui.indexmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.nurturetongqu.R;

public class IndexMenuFragment_ViewBinding implements Unbinder {
  private IndexMenuFragment target;

  @UiThread
  public IndexMenuFragment_ViewBinding(IndexMenuFragment target, View source) {
    this.target = target;

    target.rvIndexMenu = Utils.findRequiredViewAsType(source, R.id.rv_index_menu, "field 'rvIndexMenu'", RecyclerView.class);
    target.srlIndexMenu = Utils.findRequiredViewAsType(source, R.id.srl_index_menu, "field 'srlIndexMenu'", SmartRefreshLayout.class);
    target.tFlowlayout = Utils.findRequiredViewAsType(source, R.id.t_flowlayout, "field 'tFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMenuFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields cleared, the fragment must not touch its views after onDestroyView.
    target.rvIndexMenu = null;
    target.srlIndexMenu = null;
    target.tFlowlayout = null;
  }
}
