/*
 * Builds the settings screen, whose rows open the password, feedback, about and privacy screens,
 * plus a logout row. The privacy row passes a title and a page address to the common web screen.
 * Logout sends the stored token to the server. Only a status "1" reply blanks the saved token and
 * moves to LoginActivity through startThenKill. All behaviour is wired in initEvent; initView and
 * initData are left empty.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.ui.common.CommonWebDetailActivity;
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pw)
    ImageView ivPw;
    @BindView(R.id.rl_alter_pw)
    RelativeLayout rlAlterPw;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.iv_about_us)
    ImageView ivAboutUs;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.iv_privacy)
    ImageView ivPrivacy;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a white status bar with dark icons, with a separate black font colour setting for
        // Flyme systems.
        mImmersionBar.statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.colorTextBlack).statusBarColor(R.color.colorWhite).init();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Logout is a GET that carries the current token. The local token is only cleared after
        // the server confirms.
        rlExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>get(" http://edu.example/eduvideo/app/sys/logout")
                        .params("token", SharedPreferUtils.getInstance().get(SettingActivity.this, "token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // Both "status" and "msg" must be present. If either is
                                    // missing, a JSONException skips straight to the catch, and
                                    // nothing is shown to the user.
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("1")) {
                                        // Stores an empty string under "token" rather than
                                        // removing the key, so later requests send an empty token.
                                        SharedPreferUtils.getInstance().put(SettingActivity.this,"token","");
                                        ToastUtil.shortShow(msg);
                                        // Leaves settings for the login screen through the base
                                        // class's startThenKill.
                                        startThenKill(LoginActivity.class);
                                    } else {
                                        // On failure the token is kept and only the server's
                                        // message is shown.
                                        ToastUtil.shortShow(msg);
                                    }
                                } catch (JSONException e) {
                                    // Parse errors are only printed. The user stays on the
                                    // settings screen with no feedback.
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        });
        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AdviceFeedbackActivity.class);
            }
        });
        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutUsActivity.class);
            }
        });
        rlAlterPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AlterPwdActivity.class);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page heading and address under the keys "title" and "url" for
                // CommonWebDetailActivity.
                Bundle bundle=new Bundle();
                bundle.putString("title","童趣360用户协议及隐私政策");
                bundle.putString("url","http://cdn.example/yisi360.html");
                startActivity(CommonWebDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
