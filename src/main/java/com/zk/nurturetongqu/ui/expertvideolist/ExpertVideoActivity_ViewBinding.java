/*
 * Binds ExpertVideoActivity's nine view fields to the views with matching ids, and on unbind sets
 * every one of them back to null.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private ExpertVideoActivity target;

  @UiThread
  public ExpertVideoActivity_ViewBinding(ExpertVideoActivity target) {
    // Searches the window's decor view, so any view in the activity's content can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertVideoActivity_ViewBinding(ExpertVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvExpertVideo = Utils.findRequiredViewAsType(source, R.id.rv_expert_video, "field 'rvExpertVideo'", RecyclerView.class);
    target.srlExpertVideo = Utils.findRequiredViewAsType(source, R.id.srl_expert_video, "field 'srlExpertVideo'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExpertDec = Utils.findRequiredViewAsType(source, R.id.tv_expert_dec, "field 'tvExpertDec'", TextView.class);
    target.civHeadIcon = Utils.findRequiredViewAsType(source, R.id.civ_head_icon, "field 'civHeadIcon'", CircleImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertVideoActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivBack = null;
    target.rvExpertVideo = null;
    target.srlExpertVideo = null;
    target.tvName = null;
    target.tvExpertDec = null;
    target.civHeadIcon = null;
    target.ivCollect = null;
    target.llDetails = null;
    target.tvVideo = null;
  }
}
