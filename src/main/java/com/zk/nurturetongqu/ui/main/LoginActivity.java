/*
 * Runs a screen with a login panel and a registration panel that share one action button, swapping
 * which views show and which request that button sends. Tab clicks and the login-type link change
 * view visibility, the shared password field's hint and input type, and the type field. The action
 * button then picks its request from its own label and from type. A login reply with status "1"
 * stores six user fields in shared preferences and opens the main screen, while a successful
 * registration switches the UI back to login. Each of the two send-code buttons has its own
 * countdown, started once a code request returns.
 */
package com.zk.nurturetongqu.ui.main;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.model.callback.DialogStringCallback;
import com.zk.nurturetongqu.ui.common.CommonWebDetailActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;
import com.zk.nurturetongqu.ui.setting.ForgetPwdActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.TimeCount;
import com.zk.nurturetongqu.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for most views, so clicks are routed to onClick by view id; only the
 * privacy link gets its own listener, in initEvent.
 */
public class LoginActivity extends BaseActivityImp implements View.OnClickListener {
    /**
     * Each annotated view field is assigned by LoginActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate and stays null until then; the fields are not private because that class
     * assigns them directly.
     */
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_see_password)
    ImageView ivSeePassword;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.bt_login_register)
    Button btLoginRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ll_login_bottom)
    LinearLayout llLoginBottom;
    @BindView(R.id.cv_login)
    CardView cvLogin;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.bt_register_send_code)
    Button btRegisterSendCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.cv_register)
    CardView cvRegister;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.ll_login)
    RelativeLayout llLogin;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.ll_register_bottom)
    LinearLayout llRegisterBottom;
    /**
     * Created in initView and started only from getVerCode's success handler.
     */
    private TimeCount count;//登录的验证码倒计时
    private TimeCount registerCount;//注册的验证码倒计时
    /**
     * Selects the login request: "1" sends a password and anything else sends a code. Both tabs
     * reset it to "1", and tv_login_type toggles it between "1" and "2".
     */
    private String type = "1";//1 用户帐号密码登录   2 用户帐号验证码登录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds LoginActivity_ViewBinding against this activity's decor view, so the layout's
        // views must already exist or the lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Puts the screen in its login-tab state: login tab highlighted, forget-password and login
        // footer shown, register footer gone, and the action label set to "登录", which onClick
        // later matches to run a login.
        btLogin.setBackground(getResources().getDrawable(R.drawable.bg_loginbt_shape));
        btRegister.setBackground(null);
        btLogin.setTextColor(getResources().getColor(R.color.colorBlack));
        btRegister.setTextColor(getResources().getColor(R.color.colorWhite));
        tvForgetPassword.setVisibility(View.VISIBLE);
        llLoginBottom.setVisibility(View.VISIBLE);
        llRegisterBottom.setVisibility(View.GONE);
        btLoginRegister.setText("登录");
        // Each countdown is tied to its own send-code button, so the login and registration timers
        // run independently of each other.
        count = new TimeCount(60000, 1000, btSendCode, this);
        registerCount = new TimeCount(60000, 1000, btRegisterSendCode, this);
    }

    @Override
    protected void initData() {
        // Sends every clickable view except the privacy link to this activity's onClick; the
        // forget-password view is made visible again, as initView already did.
        tvForgetPassword.setVisibility(View.VISIBLE);
        btLogin.setOnClickListener(this);
        btRegister.setOnClickListener(this);
        btLoginRegister.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
        btRegisterSendCode.setOnClickListener(this);
        tvLoginType.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
        // Opens the shared web detail screen, passing the page title and address in the bundle
        // under the keys "title" and "url".
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "童趣360用户协议及隐私政策");
                bundle.putString("url", "http://static.example/yisi360.html");
                startActivity(CommonWebDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; an id without a case, such as the see-password icon, does
        // nothing.
        switch (view.getId()) {
            case R.id.bt_login:
                // Login tab: brings back the login card and footer, hides the send-code button and
                // forces password mode, so returning from the register tab always lands in
                // password login.
                btLogin.setBackground(getResources().getDrawable(R.drawable.bg_loginbt_shape));
                btRegister.setBackground(null);
                btLogin.setTextColor(getResources().getColor(R.color.colorBlack));
                btRegister.setTextColor(getResources().getColor(R.color.colorWhite));
                btSendCode.setVisibility(View.GONE);
                tvForgetPassword.setVisibility(View.VISIBLE);
                llLoginBottom.setVisibility(View.VISIBLE);
                llRegisterBottom.setVisibility(View.GONE);
                cvLogin.setVisibility(View.VISIBLE);
                cvRegister.setVisibility(View.GONE);
                etPassword.setHint("请输入密码");
                type = "1";
                tvLoginType.setText("验证码登录");
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                btLoginRegister.setText("登录");
                llLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_register:
                // Register tab: shows the register card and footer and hides the login-only views
                // with INVISIBLE rather than GONE, so they keep their layout space. It also resets
                // the hidden login side to password mode.
                btRegister.setBackground(getResources().getDrawable(R.drawable.bg_loginbt_shape));
                btLogin.setBackground(null);
                btRegister.setTextColor(getResources().getColor(R.color.colorBlack));
                btLogin.setTextColor(getResources().getColor(R.color.colorWhite));
                tvForgetPassword.setVisibility(View.INVISIBLE);
                llLoginBottom.setVisibility(View.INVISIBLE);
                llRegisterBottom.setVisibility(View.VISIBLE);
                btLoginRegister.setText("注册");
                cvLogin.setVisibility(View.GONE);
                cvRegister.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.INVISIBLE);
                type = "1";
                tvLoginType.setText("验证码登录");
                etPassword.setHint("请输入密码");
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                btSendCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.bt_login_register:
                // The action is chosen by the button's label, so the labels set by the tabs,
                // initView and registerUser must match these literals exactly; any other label
                // makes the click do nothing.
                String btn = btLoginRegister.getText().toString().trim();
                if (btn.equals("登录")) {
                    //登录
                    if (type.equals("1")) {
                        userToLogin();
                    } else {
                        userCodeToLogin();
                    }
                } else if (btn.equals("注册")) {
                    //注册
                    registerUser();
                }
                break;
            case R.id.bt_send_code:
                getVerCode();
                break;
            case R.id.bt_register_send_code:
                getRegisterVerCode();
                break;
            case R.id.tv_login_type:
                // Toggles between code and password login. Code mode reuses etPassword to hold the
                // code, restricts it to numeric input and shows the send-code button.
                if (type.equals("1")) {
                    type = "2";
                    tvLoginType.setText("密码登录");
                    etPassword.setHint("请输入验证码");
                    etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    btSendCode.setVisibility(View.VISIBLE);
                } else {
                    type = "1";
                    tvLoginType.setText("验证码登录");
                    etPassword.setHint("请输入密码");
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btSendCode.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPwdActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it does not leave this screen; any other key returns false
        // without being handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Sends the phone and the code typed into etPassword to the login endpoint. Only the code is
     * checked for emptiness, and the phone is sent as typed.
     */
    private void userCodeToLogin() {
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.shortShow("验证码不能为空");
            return;
        }
        // The request is tagged with this activity, and the DialogStringCallback is built with the
        // activity too.
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/login").tag(this)
                .params("mobile", etPhone.getText().toString().trim())
                .params("code", etPassword.getText().toString().trim())
                .execute(new DialogStringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws when a key is absent, so a reply missing status or
                            // msg goes to the catch and no toast is shown.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                // All six data fields are read before any is stored, so if one is
                                // missing the exception leaves preferences untouched and the main
                                // screen unopened. When all are present, each is saved under a key
                                // of the same name.
                                JSONObject data = jsonObject.getJSONObject("data");
                                String token = data.getString("token");
                                String usertype = data.getString("usertype");
                                String invite = data.getString("invite");
                                String nickname = data.getString("nickname");
                                String headImg = data.getString("headImg");
                                String mobile = data.getString("mobile");
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "token", token);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "usertype", usertype);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "invite", invite);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "nickname", nickname);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "headImg", headImg);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "mobile", mobile);

                                //进入主界面
                                startActivity(MainActivity.class);
                            }
                            // The server message is shown whether or not the status was "1".
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only defers to the callback's default error handling.
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取注册验证码
     */
    private void getRegisterVerCode() {
        // Requires exactly 11 characters after trimming; a 10-character entry gets the toast and
        // no request is sent. Only the length is checked, not whether the characters are digits.
        if (etRegisterPhone.getText().toString().trim().length() != 11) {
            ToastUtil.shortShow("手机号填不正确");
            return;
        }
        // Sends the stored token along with the registration phone.
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/sendmsg")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("mobile", etRegisterPhone.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            // The countdown starts whenever the body parses and contains msg,
                            // whatever its status; a parse failure leaves the button untouched.
                            registerCount.start();
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        // Same flow as getRegisterVerCode, but it reads etPhone and drives count, which keeps the
        // two forms' timers separate.
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.shortShow("手机号填不正确");
            return;
        }
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/sendmsg")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("mobile", etPhone.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            count.start();
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //账号密码登录
    private void userToLogin() {
        // Password version of userCodeToLogin: the reply is handled the same way, but the field is
        // sent as password instead of code.
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.shortShow("密码不能为空");
            return;
        }
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/login").tag(this)
                .params("mobile", etPhone.getText().toString().trim())
                .params("password", etPassword.getText().toString().trim())
                .execute(new DialogStringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String token = data.getString("token");
                                String usertype = data.getString("usertype");
                                String invite = data.getString("invite");
                                String nickname = data.getString("nickname");
                                String headImg = data.getString("headImg");
                                String mobile = data.getString("mobile");
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "token", token);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "usertype", usertype);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "invite", invite);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "nickname", nickname);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "headImg", headImg);
                                SharedPreferUtils.getInstance().putString(LoginActivity.this, "mobile", mobile);

                                //进入主界面
                                startActivity(MainActivity.class);
                            }
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 注册的方法
     */
    private void registerUser() {
        // Only the code has to be non-empty. The invite code is sent even when empty, and the
        // phone skips the 11-character check used when requesting a code.
        String code = etRegisterCode.getText().toString().trim();
        String inviteCode = etInviteCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.shortShow("验证码不能为空");
            return;
        }
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/regself").tag(this)
                .params("mobile", etRegisterPhone.getText().toString().trim())
                .params("code", code)
                .params("invitecode", inviteCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw reply under the tag "sss" before parsing it.
                        Log.e("sss", response.body());
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                // On success the UI moves to the login tab with the registered
                                // phone filled in and the password field cleared. type is not
                                // changed here, but the register tab already set it to "1", so the
                                // form is in password mode.
                                btLogin.setBackground(getResources().getDrawable(R.drawable.bg_loginbt_shape));
                                btRegister.setBackground(null);
                                btLogin.setTextColor(getResources().getColor(R.color.colorBlack));
                                btRegister.setTextColor(getResources().getColor(R.color.colorWhite));
                                tvForgetPassword.setVisibility(View.VISIBLE);
                                llLoginBottom.setVisibility(View.VISIBLE);
                                llRegisterBottom.setVisibility(View.GONE);
                                cvLogin.setVisibility(View.VISIBLE);
                                cvRegister.setVisibility(View.GONE);
                                llLogin.setVisibility(View.VISIBLE);
                                btLoginRegister.setText("登录");
                                etPhone.setText(etRegisterPhone.getText().toString().trim());
                                etPassword.setText("");
                            }
                            // As with login, the message is shown on every parsed reply, whether
                            // it reports success or failure.
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
