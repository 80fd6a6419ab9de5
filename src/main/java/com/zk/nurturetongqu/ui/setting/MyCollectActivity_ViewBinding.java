/*
 * Binds the four views of a MyCollectActivity to its fields and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root view it is given. unbind clears the target reference before it nulls the
 * fields, so it works only once after binding.
 */
package com.zk.nurturetongqu.ui.setting;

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

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of another class, fails at bind
    // time with the quoted field name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlMyCollect = Utils.findRequiredViewAsType(source, R.id.tl_my_collect, "field 'tlMyCollect'", TabLayout.class);
    target.vpMyCollect = Utils.findRequiredViewAsType(source, R.id.vp_my_collect, "field 'vpMyCollect'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tlMyCollect = null;
    target.vpMyCollect = null;
  }
}
