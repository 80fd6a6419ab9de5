/*
 * Connects VideoCollectFragment's list and refresh layout fields to the fragment's inflated view.
 * unbind nulls both fields and forgets the fragment.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.nurturetongqu.R;

public class VideoCollectFragment_ViewBinding implements Unbinder {
  private VideoCollectFragment target;

  /**
   * Fragments pass their own root view as source. Here it is the view returned by onCreateView.
   */
  @UiThread
  public VideoCollectFragment_ViewBinding(VideoCollectFragment target, View source) {
    this.target = target;

    target.rvVideoCollect = Utils.findRequiredViewAsType(source, R.id.rv_video_collect, "field 'rvVideoCollect'", RecyclerView.class);
    target.smlVideoCollect = Utils.findRequiredViewAsType(source, R.id.sml_video_collect, "field 'smlVideoCollect'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollectFragment target = this.target;
    // Throws if unbind is called twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoCollect = null;
    target.smlVideoCollect = null;
  }
}
