/*
 * Shows a titled tab screen for one video category. The caller passes a title and a category index
 * in the intent. The screen fetches the video dictionary and builds one IndexMenuFragment per
 * sub-entry of the category at that index. Tab titles and fragments go into two parallel lists
 * that the pager adapter reads, and the TabLayout is tied to the ViewPager once the adapter
 * exists. The back arrow finishes the activity.
 */
package com.zk.nurturetongqu.ui.indexmenu;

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
import com.zk.nurturetongqu.bean.DictVideoBean;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexMenuActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tbl_menu)
    TabLayout tblMenu;
    @BindView(R.id.vp_menu)
    ViewPager vpMenu;
    private VpVideoAdapter vpVideoAdapter;

    /**
     * Title shown in the header, read from the intent extra named key, so it becomes null if the
     * caller omits it.
     */
    private String key = "";

    /**
     * Index into the dictionary's top-level list that picks which category's children become tabs;
     * defaults to 0 when absent.
     */
    private int position;

    /**
     * Parallel to strings: the fragment at index i appears under the tab title at index i, so both
     * are always added together.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> strings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .statusBarColor(R.color.title_color)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_menu;
    }

    @Override
    protected void initView() {
        key = getIntent().getStringExtra("key");
        position = getIntent().getIntExtra("position", 0);
        tvTitle.setText(key);
    }

    @Override
    protected void initData() {
        getMenuData();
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

    private void getMenuData() {
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/getdict")
                .tag(this)
                .params("keys", "video")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        DictVideoBean dictVideoBean = gson.fromJson(response.body(), DictVideoBean.class);
                        // Only a status of "1" counts as success; any other status leaves the
                        // pager empty and shows no message.
                        if (dictVideoBean.getStatus().equals("1")) {
                            for (int i = 0; i < dictVideoBean.getData().size(); i++) {
                                // Scans to the category at position and ignores the rest. For
                                // example, position 2 with three categories uses the third one's
                                // children, while a position past the end builds no tabs.
                                if (i == position){
                                    for (int j = 0; j < dictVideoBean.getData().get(i).getData().size(); j++){
                                        strings.add(dictVideoBean.getData().get(i).getData().get(j).getName());
                                        // Each fragment gets the parent category key and its own
                                        // child key, which it sends as the maxtype and type query
                                        // params.
                                        mFragments.add(IndexMenuFragment.newInstance(dictVideoBean.getData().get(i).getKey(),dictVideoBean.getData().get(i).getData().get(j).getKey()));
                                    }
                                    // The first response creates the adapter and links the tabs; a
                                    // repeat call only notifies, because the adapter holds these
                                    // same lists.
                                    if (vpVideoAdapter == null){
                                        vpVideoAdapter = new VpVideoAdapter(getSupportFragmentManager(),strings,mFragments);
                                        vpMenu.setAdapter(vpVideoAdapter);
                                        tblMenu.setupWithViewPager(vpMenu);
                                    }else {
                                        vpVideoAdapter.notifyDataSetChanged();
                                    }

                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
