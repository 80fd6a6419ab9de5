/*
 * Shows the user's collections in two tabs, videos and experts, each backed by its own fragment.
 * initData fills the title and fragment lists in matching order and hands them to the shared pager
 * adapter before linking the tab bar.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_my_collect)
    TabLayout tlMyCollect;
    @BindView(R.id.vp_my_collect)
    ViewPager vpMyCollect;

    /**
     * Index-aligned with strings: the video collection is at 0 and the expert collection at 1.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private VpVideoAdapter vpVideoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses barColor, where the other screens in this document use statusBarColor.
        mImmersionBar.barColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
    }

    @Override
    protected void initData() {
        // The titles are added in the same order as the fragments below, so tab 0 labels the video
        // page.
        strings.add("视频");
        strings.add("专家");
        mFragments.add(new VideoCollectFragment());
        mFragments.add(new ExpertCollectFragment());
        // Reuses the generic pager adapter, with two parallel lists of length 2.
        vpVideoAdapter = new VpVideoAdapter(getSupportFragmentManager(), strings, mFragments);
        vpMyCollect.setAdapter(vpVideoAdapter);
        // Linked after setAdapter, so the tab bar picks up both titles from getPageTitle.
        tlMyCollect.setupWithViewPager(vpMyCollect);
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
        return R.layout.activity_my_collect;
    }
}
