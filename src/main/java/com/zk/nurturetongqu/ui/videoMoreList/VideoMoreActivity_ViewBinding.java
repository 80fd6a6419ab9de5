/*
 * Binds the four views of the video list layout to the activity's package-visible fields and nulls
 * them on unbind. The single-argument constructor searches the window's decor view; the
 * two-argument constructor accepts any root view.
 */
package com.zk.nurturetongqu.ui.videoMoreList;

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

public class VideoMoreActivity_ViewBinding implements Unbinder {
  private VideoMoreActivity target;

  @UiThread
  public VideoMoreActivity_ViewBinding(VideoMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMoreActivity_ViewBinding(VideoMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // type does not match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMoreVideo = Utils.findRequiredViewAsType(source, R.id.rv_more_video, "field 'rvMoreVideo'", RecyclerView.class);
    target.srlMoreVideo = Utils.findRequiredViewAsType(source, R.id.srl_more_video, "field 'srlMoreVideo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views, so calling unbind twice throws instead of clearing
    // again.
    VideoMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets them be collected with the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvMoreVideo = null;
    target.srlMoreVideo = null;
  }
}
