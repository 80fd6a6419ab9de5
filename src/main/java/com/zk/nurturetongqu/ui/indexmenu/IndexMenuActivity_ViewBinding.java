/*
 * Binds the four views of IndexMenuActivity by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup throws an error naming
 * the field when the id is missing or the view has another type.
 */
package com.zk.nurturetongqu.ui.indexmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class IndexMenuActivity_ViewBinding implements Unbinder {
  private IndexMenuActivity target;

  @UiThread
  public IndexMenuActivity_ViewBinding(IndexMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexMenuActivity_ViewBinding(IndexMenuActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tblMenu = Utils.findRequiredViewAsType(source, R.id.tbl_menu, "field 'tblMenu'", TabLayout.class);
    target.vpMenu = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'vpMenu'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMenuActivity target = this.target;
    // A second unbind call is rejected, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity must not touch its views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tblMenu = null;
    target.vpMenu = null;
  }
}
