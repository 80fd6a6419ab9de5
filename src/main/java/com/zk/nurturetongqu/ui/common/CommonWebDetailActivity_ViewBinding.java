/*
 * Binds the web detail screen's back icon, title, web view and menu text into
 * CommonWebDetailActivity by looking each one up by id, and unbind clears them again. The
 * activity's fields are only valid between construction and unbind.
 */
package com.zk.nurturetongqu.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class CommonWebDetailActivity_ViewBinding implements Unbinder {
  private CommonWebDetailActivity target;

  @UiThread
  public CommonWebDetailActivity_ViewBinding(CommonWebDetailActivity target) {
    // With no view given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebDetailActivity_ViewBinding(CommonWebDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // is the text used in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.wbContent = null;
    target.tvMenu = null;
  }
}
