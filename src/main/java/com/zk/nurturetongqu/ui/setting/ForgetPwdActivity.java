/*
 * 忘记密码 flow: the user resets a password using an SMS code. The phone field is prefilled from the
 * stored "mobile" value. The send button checks for an 11-character phone, calls sendmsg and
 * starts the 60-second TimeCount on that button once the reply parses. The submit button checks in
 * order that the two passwords match, that the length is at least 6 and that a code was entered,
 * then calls findpwd. On status "1" the stored token is blanked and LoginActivity is opened. count
 * is created in initView and used by the send callback, so initView must run before any send reply
 * arrives.
 */
package com.zk.nurturetongqu.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.TimeCount;
import com.zk.nurturetongqu.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.et_retrivepwd_phone)
    EditText etRetrivepwdPhone;
    @BindView(R.id.et_retrivepwd_checkcode)
    EditText etRetrivepwdCheckcode;
    @BindView(R.id.btn_retrivepwd_sendMsg)
    Button btnRetrivepwdSendMsg;
    @BindView(R.id.et_retrivepwd_newpwd)
    EditText etRetrivepwdNewpwd;
    @BindView(R.id.et_retrivepwd_confirmpwd)
    EditText etRetrivepwdConfirmpwd;
    @BindView(R.id.btn_retrivepwd_gotologin)
    Button btnRetrivepwdGotologin;

    /**
     * Created in initView and started only from the sendmsg success callback.
     */
    private TimeCount count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            ImmersionBar.with(this).statusBarColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("忘记密码");
        etRetrivepwdPhone.setText(SharedPreferUtils.getInstance().get(this, "mobile"));
        // 60000 ms total with 1000 ms ticks gives 60 ticks on btnRetrivepwdSendMsg.
        count = new TimeCount(60000, 1000, btnRetrivepwdSendMsg, this);
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnRetrivepwdGotologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alterUserPwd();
            }
        });
        btnRetrivepwdSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerCode();
            }
        });
        etRetrivepwdConfirmpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the background colour changes, and the submit button stays clickable either
            // way, because alterUserPwd does its own validation.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btnRetrivepwdGotologin.setBackgroundColor(getResources().getColor(R.color.title_color));
                } else {
                    // Grey is used when the confirm field is empty, and the title colour when it
                    // has at least one character.
                    btnRetrivepwdGotologin.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
    }

    /**
     * 申请验证码
     */
    private void getVerCode() {
        // Only the trimmed length is checked, not the digits, so " 12345678901 " passes with
        // length 11 after trim.
        if (etRetrivepwdPhone.getText().toString().trim().length() != 11) {
            ToastUtil.shortShow("手机号填不正确");
            return;
        }
        OkGo.<String>get(" http://service.example/eduvideo/app/sys/sendmsg")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("mobile", etRetrivepwdPhone.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            // The countdown starts whenever the body parses and has a "msg" key,
                            // whatever the status. A parse failure skips both the countdown and
                            // the toast.
                            count.start();
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 重置密码
     */
    private void alterUserPwd() {
        // The order of checks decides which message appears: "abc" and "abd" report a mismatch
        // before the short length is ever checked.
        if (!etRetrivepwdNewpwd.getText().toString().trim().equals(etRetrivepwdConfirmpwd.getText().toString().trim())) {
            ToastUtil.shortShow("两次填写密码不相同");
            return;
        }
        // The length is measured after trim: "12345" is rejected and "123456" is accepted.
        if (etRetrivepwdNewpwd.getText().toString().trim().length()<6) {
            ToastUtil.shortShow("密码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(etRetrivepwdCheckcode.getText().toString().trim())){
            ToastUtil.shortShow("验证码不能空");
            return;
        }
        // No token is sent here, so the request carries only mobile, code and the new password.
        OkGo.<String>get(" http://service.example/eduvideo/app/sys/findpwd")
                .params("mobile", etRetrivepwdPhone.getText().toString().trim())
                .params("code", etRetrivepwdCheckcode.getText().toString().trim())
                .params("pwd", etRetrivepwdNewpwd.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            // getString throws JSONException if "status" or "msg" is absent; that
                            // lands in the catch, and no toast or navigation follows.
                            String status = jsonObject.getString("status");
                            if (status.equals("1")){
                                //重新去登录
                                SharedPreferUtils.getInstance().put(ForgetPwdActivity.this,"token","");
                                // startThenKill is a BaseActivityImp helper. On success no toast
                                // is shown, only the move to LoginActivity.
                                startThenKill(LoginActivity.class);
                            }else {
                                ToastUtil.shortShow(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
