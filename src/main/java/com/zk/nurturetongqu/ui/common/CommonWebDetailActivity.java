/*
 * Shows one web page. It reads a title and a url from the starting Intent, puts the title in the
 * bar and loads the url in a WebView with JavaScript on. The menu text is hidden, and the back
 * image closes the screen.
 */
package com.zk.nurturetongqu.ui.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;

/**
 * 通用网页（用户协议及隐私政策等）：extras title、url
 */
public class CommonWebDetailActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb_content)
    WebView wbContent;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate, because the base class creates mImmersionBar there;
        // init applies the colour.
        mImmersionBar.statusBarColor(R.color.title_color).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvMenu.setVisibility(View.GONE);
        wbContent.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links would open in an outside browser; this keeps them in the
        // view.
        wbContent.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        wbContent.loadUrl(getIntent().getStringExtra("url"));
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
}
