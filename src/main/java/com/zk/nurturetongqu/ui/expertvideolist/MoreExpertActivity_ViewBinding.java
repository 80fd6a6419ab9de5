/*
 * Binds MoreExpertActivity's four view fields to the views with matching ids and clears them on
 * unbind.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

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

public class MoreExpertActivity_ViewBinding implements Unbinder {
  private MoreExpertActivity target;

  @UiThread
  public MoreExpertActivity_ViewBinding(MoreExpertActivity target) {
    // Looks views up under the window's decor view, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreExpertActivity_ViewBinding(MoreExpertActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view's type does not match, naming the field in the error
    // text.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlExpert = Utils.findRequiredViewAsType(source, R.id.tl_expert, "field 'tlExpert'", TabLayout.class);
    target.vpExpert = Utils.findRequiredViewAsType(source, R.id.vp_expert, "field 'vpExpert'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreExpertActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tlExpert = null;
    target.vpExpert = null;
  }
}
