/*
 * Binds MyAccountActivity's eight view fields by id and clears them on unbind. The one-argument
 * constructor searches the activity window. Unbinding is allowed once.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Relies on the content view already being set, because every id is searched under the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or has another view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rvMyAccount = Utils.findRequiredViewAsType(source, R.id.rv_my_account, "field 'rvMyAccount'", RecyclerView.class);
    target.srlMyAccount = Utils.findRequiredViewAsType(source, R.id.srl_my_account, "field 'srlMyAccount'", SmartRefreshLayout.class);
    target.tvTotalAccount = Utils.findRequiredViewAsType(source, R.id.tv_total_account, "field 'tvTotalAccount'", TextView.class);
    target.tvOtherAccount = Utils.findRequiredViewAsType(source, R.id.tv_other_account, "field 'tvOtherAccount'", TextView.class);
    target.tvAlreadyAccount = Utils.findRequiredViewAsType(source, R.id.tv_already_account, "field 'tvAlreadyAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Reached on a second unbind because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields become null, so code that uses them after this point sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.rvMyAccount = null;
    target.srlMyAccount = null;
    target.tvTotalAccount = null;
    target.tvOtherAccount = null;
    target.tvAlreadyAccount = null;
  }
}
