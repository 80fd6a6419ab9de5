/*
 * Links VideoChildrenFragment's view fields to the views in its layout: the constructor looks up
 * each id in the given root view and assigns the typed result, and unbind clears the same fields.
 * The fragment creates this object through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.zk.nurturetongqu.ui.main.childrenfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class VideoChildrenFragment_ViewBinding implements Unbinder {
  private VideoChildrenFragment target;

  @UiThread
  public VideoChildrenFragment_ViewBinding(VideoChildrenFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, so the
    // layout and the fields must stay in step.
    target.ivFlowers = Utils.findRequiredViewAsType(source, R.id.iv_flowers, "field 'ivFlowers'", ImageView.class);
    target.rvHotRecommend = Utils.findRequiredViewAsType(source, R.id.rv_hot_recommend, "field 'rvHotRecommend'", RecyclerView.class);
    target.ivVideoFlowers = Utils.findRequiredViewAsType(source, R.id.iv_video_flowers, "field 'ivVideoFlowers'", ImageView.class);
    target.rvTopicRecommend = Utils.findRequiredViewAsType(source, R.id.rv_topic_recommend, "field 'rvTopicRecommend'", RecyclerView.class);
    target.tvVideoMore = Utils.findRequiredViewAsType(source, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    target.tvVideoTopic = Utils.findRequiredViewAsType(source, R.id.tv_video_topic, "field 'tvVideoTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChildrenFragment target = this.target;
    // target serves as a bound flag: it is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlowers = null;
    target.rvHotRecommend = null;
    target.ivVideoFlowers = null;
    target.rvTopicRecommend = null;
    target.tvVideoMore = null;
    target.tvVideoTopic = null;
  }
}
