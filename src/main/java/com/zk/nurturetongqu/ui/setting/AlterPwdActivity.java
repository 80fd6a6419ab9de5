/*
 * Changes the user's password. The button runs three local checks, sends the old and new passwords
 * with the stored token, and shows the server's message. On status "1" it clears the stored token
 * and moves to the login screen, since the old session is no longer used.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.model.Api;
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class AlterPwdActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_alter_pwd)
    Button btnAlterPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button is the only path to alterUserPwd.
        btnAlterPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alterUserPwd();
            }
        });
    }

    /**
     * 修改密码
     */
    private void alterUserPwd() {
        // The checks run in this order and stop at the first failure. For example, new "abc" with
        // confirm "abd" shows the mismatch message, while "abc" with "abc" passes here and then
        // fails the length check.
        if (!etNewPwd.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
            ToastUtil.shortShow("两次填写密码不相同");
            return;
        }
        // Length is measured after trim. For example, " 12345 " becomes "12345", which has 5
        // characters and is rejected, while "123456" passes.
        if (etNewPwd.getText().toString().trim().length() < 6) {
            ToastUtil.shortShow("密码格式不正确");
            return;
        }
        // The old password is checked last, so mismatched or short new passwords are reported
        // first even when it is empty.
        if (TextUtils.isEmpty(etOldPwd.getText().toString().trim())) {
            ToastUtil.shortShow("原密码不能为空");
            return;
        }
        // Sends the trimmed values as query parameters with the stored token.
        OkGo.<String>get(Api.getUpPwd)
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("oldpwd", etOldPwd.getText().toString().trim())
                .params("newpwd", etNewPwd.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");
                            // The server message is shown on both success and failure.
                            ToastUtil.shortShow(msg);
                            if (status.equals("1")) {
                                //重新去登录
                                SharedPreferUtils.getInstance().put(AlterPwdActivity.this, "token", "");
                                // Sends the user to login through startThenKill once the password
                                // has changed.
                                startThenKill(LoginActivity.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_pwd;
    }
}
