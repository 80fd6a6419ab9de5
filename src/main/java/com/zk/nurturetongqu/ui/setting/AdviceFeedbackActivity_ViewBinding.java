/*
 * Connects AdviceFeedbackActivity's back button, title and contact text to the layout views, and
 * clears them on unbind.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class AdviceFeedbackActivity_ViewBinding implements Unbinder {
  private AdviceFeedbackActivity target;

  @UiThread
  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target) {
    // For an activity, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails at once if tv_feedback_contact is missing or is not a TextView.
    target.tvFeedbackContact = Utils.findRequiredViewAsType(source, R.id.tv_feedback_contact, "field 'tvFeedbackContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceFeedbackActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFeedbackContact = null;
  }
}
