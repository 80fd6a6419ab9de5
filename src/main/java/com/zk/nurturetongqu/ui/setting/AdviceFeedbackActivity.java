/*
 * Shows the feedback screen with a fixed title and a contact text from string resources. No
 * request is made, and the back icon closes the screen.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;

/**
 * 意见反馈
 */
public class AdviceFeedbackActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_feedback_contact)
    TextView tvFeedbackContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour matches the other screens in this document.
        mImmersionBar.statusBarColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("意见反馈");
        // The contact text comes from the feedback_contact resource, so changing it needs no code
        // change.
        tvFeedbackContact.setText(R.string.feedback_contact);
    }

    /**
     * Left empty, because this screen loads nothing.
     */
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_feedback;
    }
}
