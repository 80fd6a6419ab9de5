/*
 * Binds the search screen's back icon, text box, search icon, result list and refresh layout into
 * SeacherVideoActivity by id, and unbind sets them back to null. The activity's event wiring
 * depends on these fields, so they must be bound before initEvent runs and must not be used after
 * unbind.
 */
package com.zk.nurturetongqu.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;

public class SeacherVideoActivity_ViewBinding implements Unbinder {
  private SeacherVideoActivity target;

  @UiThread
  public SeacherVideoActivity_ViewBinding(SeacherVideoActivity target) {
    // The short constructor searches the whole window from its decor view; the content view must
    // already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeacherVideoActivity_ViewBinding(SeacherVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the quoted field if the id is absent from
    // source or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearcher = Utils.findRequiredViewAsType(source, R.id.iv_searcher, "field 'ivSearcher'", ImageView.class);
    target.rvSearchIndex = Utils.findRequiredViewAsType(source, R.id.rv_search_index, "field 'rvSearchIndex'", RecyclerView.class);
    target.srlSearchIndex = Utils.findRequiredViewAsType(source, R.id.srl_search_index, "field 'srlSearchIndex'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeacherVideoActivity target = this.target;
    // Guards against a second unbind: target is taken and nulled first, so a repeat call finds
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivSearcher = null;
    target.rvSearchIndex = null;
    target.srlSearchIndex = null;
  }
}
