/*
 * Connects VideoDetailFragment's tvTeacherDes and rvRelativeRecommend fields to the views with ids
 * tv_teacher_des and rv_relative_recommend inside the given view. A lookup throws if its view is
 * missing or of a different type. unbind nulls both fields and clears target, so it can succeed
 * only once.
 */
package com.zk.nurturetongqu.ui.playvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    target.tvTeacherDes = Utils.findRequiredViewAsType(source, R.id.tv_teacher_des, "field 'tvTeacherDes'", TextView.class);
    target.rvRelativeRecommend = Utils.findRequiredViewAsType(source, R.id.rv_relative_recommend, "field 'rvRelativeRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacherDes = null;
    target.rvRelativeRecommend = null;
  }
}
