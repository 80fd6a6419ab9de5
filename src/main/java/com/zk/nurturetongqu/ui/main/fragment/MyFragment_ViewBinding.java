/*
 * Connects MyFragment's thirteen view fields to the views in its inflated layout, then clears them
 * again. The constructor looks up each id under the source view and casts it to the field's type.
 * unbind sets the same thirteen fields to null and drops the target reference, so it can be called
 * only once per binding.
 */
package com.zk.nurturetongqu.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * findRequiredViewAsType fails if an id is absent or the view has a different type; the quoted
   * field name is used in that failure's message.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.civHeadIcon = Utils.findRequiredViewAsType(source, R.id.civ_head_icon, "field 'civHeadIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvWatchRecord = Utils.findRequiredViewAsType(source, R.id.rv_watch_record, "field 'rvWatchRecord'", RecyclerView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvVisitCode = Utils.findRequiredViewAsType(source, R.id.tv_visit_code, "field 'tvVisitCode'", TextView.class);
    target.ivMySet = Utils.findRequiredViewAsType(source, R.id.iv_my_set, "field 'ivMySet'", ImageView.class);
    target.llMyCollect = Utils.findRequiredViewAsType(source, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.llMyInvite = Utils.findRequiredViewAsType(source, R.id.ll_my_invite, "field 'llMyInvite'", LinearLayout.class);
    target.imgOneself = Utils.findRequiredViewAsType(source, R.id.img_oneself, "field 'imgOneself'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeadIcon = null;
    target.tvName = null;
    target.rvWatchRecord = null;
    target.tvRank = null;
    target.tvVisitCode = null;
    target.ivMySet = null;
    target.llMyCollect = null;
    target.llMyOrder = null;
    target.tvMore = null;
    target.ivInvite = null;
    target.tvInvite = null;
    target.llMyInvite = null;
    target.imgOneself = null;
  }
}
