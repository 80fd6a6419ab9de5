/*
 * Connects MyUnloginFragment's four view fields to the views in its layout and nulls them in
 * unbind. A binding can be unbound only once.
 */
package com.zk.nurturetongqu.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyUnloginFragment_ViewBinding implements Unbinder {
  private MyUnloginFragment target;

  /**
   * Each lookup fails if its id is missing or the view is not of the expected type.
   */
  @UiThread
  public MyUnloginFragment_ViewBinding(MyUnloginFragment target, View source) {
    this.target = target;

    target.civHeadIcon = Utils.findRequiredViewAsType(source, R.id.civ_head_icon, "field 'civHeadIcon'", CircleImageView.class);
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  /**
   * Clearing the target first makes a second call throw IllegalStateException; overriding
   * subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyUnloginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeadIcon = null;
    target.tvGoLogin = null;
    target.llCollect = null;
    target.llOrder = null;
  }
}
