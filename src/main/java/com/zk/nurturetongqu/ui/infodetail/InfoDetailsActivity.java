/*
 * Shows one article page. It sets the title from the Intent, loads the url extra in a WebView with
 * JavaScript on, and sends one read request with the stored token and the infoid extra. The answer
 * to that request is ignored, and the back image closes the screen.
 */
package com.zk.nurturetongqu.ui.infodetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.model.Api;
import com.zk.nurturetongqu.utils.SharedPreferUtils;

/**
 * 资讯详情：extras title、url、infoid
 */
public class InfoDetailsActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb_info)
    WebView wbInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.title_color).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        wbInfo.getSettings().setJavaScriptEnabled(true);
        // Keeps link taps inside this WebView instead of handing them to a browser.
        wbInfo.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // The page load and the read request start together; neither waits for the other.
        wbInfo.loadUrl(getIntent().getStringExtra("url"));
        //资讯阅读
        OkGo.<String>get(Api.getInfoRead)
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("infoid", getIntent().getStringExtra("infoid"))
                .execute(new StringCallback() {
                    // Left empty: the read request is sent, and its answer and any failure are
                    // dropped.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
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
