/*
 * Binds the five views of a MyInviteActivity to its fields: back icon, title, list, refresh layout
 * and invite-code label. The one-argument constructor searches the activity's window decor view,
 * and the other searches the given root. unbind clears the target reference first and then nulls
 * each field, so it can succeed only once.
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

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed. A missing id or a view of the wrong class fails here,
    // and the message names the quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMyInvite = Utils.findRequiredViewAsType(source, R.id.rv_my_invite, "field 'rvMyInvite'", RecyclerView.class);
    target.srlMyInvite = Utils.findRequiredViewAsType(source, R.id.srl_my_invite, "field 'srlMyInvite'", SmartRefreshLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity target = this.target;
    // Calling unbind twice reaches this throw, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvMyInvite = null;
    target.srlMyInvite = null;
    target.tvInviteCode = null;
  }
}
