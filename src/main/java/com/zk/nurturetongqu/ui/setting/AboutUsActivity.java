/*
 * Shows the about screen: a fixed title, the app name from resources and the installed version
 * name. The back icon closes the screen.
 */
package com.zk.nurturetongqu.ui.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colour is set after super.onCreate, as on the other screens in this document.
        mImmersionBar.statusBarColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        // Uses the resource overload, so the name follows the app_name string resource.
        tvAppName.setText(R.string.app_name);
    }

    @Override
    protected void initData() {
        try {
            // Reads the version name of this app's own installed package. Flags of 0 ask for no
            // extra package data.
            tvVersion.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // This package is normally always found. If it is not, the version view keeps whatever
            // the layout gave it.
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
