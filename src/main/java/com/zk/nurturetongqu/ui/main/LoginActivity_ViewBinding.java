/*
 * Connects LoginActivity's annotated fields to the views in its layout and later detaches them.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each field is looked up by id and cast to its declared type, and a missing or
 * mismatched view throws during binding. unbind nulls every field and the stored target, so it
 * works once, and a second call throws IllegalStateException.
 */
package com.zk.nurturetongqu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.nurturetongqu.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which reads a null value here as a sign that the bindings were
     * already cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the search root, so views anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error built from the quoted field description when the
        // id is not found under source or the view is of a different type.
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
        target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.ivSeePassword = Utils.findRequiredViewAsType(source, R.id.iv_see_password, "field 'ivSeePassword'", ImageView.class);
        target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
        target.btLoginRegister = Utils.findRequiredViewAsType(source, R.id.bt_login_register, "field 'btLoginRegister'", Button.class);
        target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        target.llLoginBottom = Utils.findRequiredViewAsType(source, R.id.ll_login_bottom, "field 'llLoginBottom'", LinearLayout.class);
        target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cv_login, "field 'cvLogin'", CardView.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        target.btRegisterSendCode = Utils.findRequiredViewAsType(source, R.id.bt_register_send_code, "field 'btRegisterSendCode'", Button.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        target.cvRegister = Utils.findRequiredViewAsType(source, R.id.cv_register, "field 'cvRegister'", CardView.class);
        target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        target.llRegisterBottom = Utils.findRequiredViewAsType(source, R.id.ll_register_bottom, "field 'llRegisterBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind fails here at once instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once unbinding is done.
        target.btLogin = null;
        target.btRegister = null;
        target.etPhone = null;
        target.etPassword = null;
        target.ivSeePassword = null;
        target.btSendCode = null;
        target.btLoginRegister = null;
        target.tvForgetPassword = null;
        target.llLoginBottom = null;
        target.cvLogin = null;
        target.etRegisterPhone = null;
        target.etRegisterCode = null;
        target.btRegisterSendCode = null;
        target.etInviteCode = null;
        target.cvRegister = null;
        target.tvLoginType = null;
        target.llLogin = null;
        target.tvPrivacyPolicy = null;
        target.llRegisterBottom = null;
    }
}
