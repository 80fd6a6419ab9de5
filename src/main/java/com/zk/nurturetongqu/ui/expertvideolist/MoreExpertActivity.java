/*
 * Shows expert categories as tabs, each tab paging to its own ExpertMoreFragment. initData
 * requests the "expert" dictionary. For each returned entry, its name is added as a tab title and
 * a fragment built from its key is added as the page. The two lists stay parallel, index i of one
 * matching index i of the other, and both go to VpVideoAdapter. The first successful response
 * creates the adapter and links the TabLayout to the ViewPager; later responses only notify.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.bean.DictExpertBean;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreExpertActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_expert)
    TabLayout tlExpert;
    @BindView(R.id.vp_expert)
    ViewPager vpExpert;
    // fragment集合
    private List<Fragment> mFragments=new ArrayList<>();
    /**
     * Tab titles, kept index-aligned with mFragments.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Null until the first successful dictionary response.
     */
    private VpVideoAdapter vpVideoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.barColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("专家列表");
    }

    @Override
    protected void initData() {
        getExpertKey();
    }

    private void getExpertKey() {
        // Tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>get(" http://edu.example/eduvideo/app/sys/getdict")
                .tag(this)
                .params("keys","expert")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DictExpertBean dictExpertBean = new Gson().fromJson(response.body(), DictExpertBean.class);
                        // On any status other than "1" nothing is added, and no adapter or tabs
                        // are created.
                        if (dictExpertBean.getStatus().equals("1")) {
                            // Entries are appended without clearing either list, so both lists
                            // grow with each successful response.
                            for (int i=0;i<dictExpertBean.getData().size();i++) {
                               strings.add(dictExpertBean.getData().get(i).getName());
                               mFragments.add(ExpertMoreFragment.newInstance(dictExpertBean.getData().get(i).getKey()));
                            }
                            if (vpVideoAdapter==null) {
                                vpVideoAdapter = new VpVideoAdapter(getSupportFragmentManager(),strings,mFragments);
                                vpExpert.setAdapter(vpVideoAdapter);
                                // Links the tabs to the pager so the tab strip follows the pager's
                                // pages.
                                tlExpert.setupWithViewPager(vpExpert);
                            } else {
                                vpVideoAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only delegates to the superclass; no message is shown and the pager
                        // stays empty.
                        super.onError(response);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_expert;
    }
}
