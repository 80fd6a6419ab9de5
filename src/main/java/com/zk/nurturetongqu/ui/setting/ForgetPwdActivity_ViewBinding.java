/*
 * Binds ForgetPwdActivity's nine view fields by id and clears them on unbind. The one-argument
 * constructor searches the activity's window, and the two-argument one searches any given root
 * view. A single instance can be unbound only once.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different type. tvMenu is bound even though ForgetPwdActivity never uses it.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.etRetrivepwdPhone = Utils.findRequiredViewAsType(source, R.id.et_retrivepwd_phone, "field 'etRetrivepwdPhone'", EditText.class);
    target.etRetrivepwdCheckcode = Utils.findRequiredViewAsType(source, R.id.et_retrivepwd_checkcode, "field 'etRetrivepwdCheckcode'", EditText.class);
    target.btnRetrivepwdSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_retrivepwd_sendMsg, "field 'btnRetrivepwdSendMsg'", Button.class);
    target.etRetrivepwdNewpwd = Utils.findRequiredViewAsType(source, R.id.et_retrivepwd_newpwd, "field 'etRetrivepwdNewpwd'", EditText.class);
    target.etRetrivepwdConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_retrivepwd_confirmpwd, "field 'etRetrivepwdConfirmpwd'", EditText.class);
    target.btnRetrivepwdGotologin = Utils.findRequiredViewAsType(source, R.id.btn_retrivepwd_gotologin, "field 'btnRetrivepwdGotologin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so activity code touching these views after unbind
    // gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.etRetrivepwdPhone = null;
    target.etRetrivepwdCheckcode = null;
    target.btnRetrivepwdSendMsg = null;
    target.etRetrivepwdNewpwd = null;
    target.etRetrivepwdConfirmpwd = null;
    target.btnRetrivepwdGotologin = null;
  }
}
