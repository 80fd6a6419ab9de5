/*
 * Binds the IndexFragment view fields to the views in its layout, and later releases them. The
 * constructor looks up each id in the source view and casts it to the field's type, and unbind
 * sets every one of those fields back to null. The two calls must pair up: one bind, then at most
 * one unbind.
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

import com.stx.xhb.xbanner.XBanner;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.widget.NoSlideScrollView;

/**
 * Holds the fragment as target between the constructor and unbind; a null target marks the
 * bindings as already cleared.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error message.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.ivFlowers = Utils.findRequiredViewAsType(source, R.id.iv_flowers, "field 'ivFlowers'", ImageView.class);
    target.rvExpertRecommend = Utils.findRequiredViewAsType(source, R.id.rv_expert_recommend, "field 'rvExpertRecommend'", RecyclerView.class);
    target.ivVideoFlowers = Utils.findRequiredViewAsType(source, R.id.iv_video_flowers, "field 'ivVideoFlowers'", ImageView.class);
    target.rvVideoRecommend = Utils.findRequiredViewAsType(source, R.id.rv_video_recommend, "field 'rvVideoRecommend'", RecyclerView.class);
    target.noSlideScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_index, "field 'noSlideScrollView'", NoSlideScrollView.class);
    target.llHdkt = Utils.findRequiredViewAsType(source, R.id.ll_hdkt, "field 'llHdkt'", LinearLayout.class);
    target.llXqgl = Utils.findRequiredViewAsType(source, R.id.ll_xqgl, "field 'llXqgl'", LinearLayout.class);
    target.llJtjy = Utils.findRequiredViewAsType(source, R.id.ll_jtjy, "field 'llJtjy'", LinearLayout.class);
    target.llYxxy = Utils.findRequiredViewAsType(source, R.id.ll_yxxy, "field 'llYxxy'", LinearLayout.class);
    target.tvMoreExpert = Utils.findRequiredViewAsType(source, R.id.tv_more_expert, "field 'tvMoreExpert'", TextView.class);
    target.tvMoreVideo = Utils.findRequiredViewAsType(source, R.id.tv_more_video, "field 'tvMoreVideo'", TextView.class);
    target.etSeacher = Utils.findRequiredViewAsType(source, R.id.et_seacher, "field 'etSeacher'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llSeacher = Utils.findRequiredViewAsType(source, R.id.ll_seacher, "field 'llSeacher'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Target is read and nulled before the fields are cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set by the constructor is nulled here, so the fragment keeps no references to
    // views from a destroyed layout.
    target.xbanner = null;
    target.ivFlowers = null;
    target.rvExpertRecommend = null;
    target.ivVideoFlowers = null;
    target.rvVideoRecommend = null;
    target.noSlideScrollView = null;
    target.llHdkt = null;
    target.llXqgl = null;
    target.llJtjy = null;
    target.llYxxy = null;
    target.tvMoreExpert = null;
    target.tvMoreVideo = null;
    target.etSeacher = null;
    target.llTitle = null;
    target.llSeacher = null;
  }
}
