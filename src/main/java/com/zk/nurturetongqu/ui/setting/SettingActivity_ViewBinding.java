/*
 * Connects SettingActivity's twelve annotated view fields to its layout. They are six icon
 * ImageViews and six clickable RelativeLayout rows, plus the title TextView and back button
 * counted among them. The constructor finds each view by id under a root view and assigns it to
 * the activity. unbind nulls every one of those fields and forgets the activity. Only the rows and
 * the back button get listeners in SettingActivity, but the icons and title are bound as well.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, binds against the activity window's decor view, which contains the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or is not the expected widget type. The quoted text
    // names the field in the error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPw = Utils.findRequiredViewAsType(source, R.id.iv_pw, "field 'ivPw'", ImageView.class);
    target.rlAlterPw = Utils.findRequiredViewAsType(source, R.id.rl_alter_pw, "field 'rlAlterPw'", RelativeLayout.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.ivAboutUs = Utils.findRequiredViewAsType(source, R.id.iv_about_us, "field 'ivAboutUs'", ImageView.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    // The logout row, whose click listener SettingActivity attaches after binding.
    target.rlExit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    target.ivPrivacy = Utils.findRequiredViewAsType(source, R.id.iv_privacy, "field 'ivPrivacy'", ImageView.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference first, so only the local variable reaches the fields being
    // cleared below.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivPw = null;
    target.rlAlterPw = null;
    target.ivFeedback = null;
    target.rlFeedback = null;
    target.ivAboutUs = null;
    target.rlAboutUs = null;
    target.ivExit = null;
    target.rlExit = null;
    target.ivPrivacy = null;
    target.rlPrivacy = null;
  }
}
