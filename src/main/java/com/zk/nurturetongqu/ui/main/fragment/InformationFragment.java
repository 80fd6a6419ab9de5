/*
 * Builds the information tab: a cached three-image banner with a line indicator, and tabs backed
 * by child fragments. onCreate sets a dark status-bar font through ImmersionBar, initView sets up
 * the banner and indicator, and initData requests the "infotype" dictionary. Each returned entry
 * adds one tab title and one InfoChildrenFragment to two parallel lists, which are shared with the
 * pager adapter.
 */
package com.zk.nurturetongqu.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.DictInfoBean;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;
import com.zk.nurturetongqu.ui.main.childrenfragment.InfoChildrenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * mFragments and strings are kept in the same index order, so tab i shows strings.get(i) over
 * mFragments.get(i).
 */
public class InformationFragment extends BaseFragment {
    @BindView(R.id.tl_info)
    TabLayout tlInfo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.vp_info)
    ViewPager vpInfo;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator indicatorLine;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private VpVideoAdapter vpVideoAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar text, with a matching font colour set for Flyme OS, so the status bar
        // stays readable over a light header.
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.colorTextBlack).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView() {
        final List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.bg);
        images.add(R.mipmap.bg1);
        images.add(R.mipmap.bg2);
        xbanner.setData(images, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // DiskCacheStrategy.ALL lets Glide reuse the images it has cached on disk when
                // banner pages are loaded again.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(images.get(position)).apply(options).into((ImageView) view);
            }
        });
        // The indicator follows the banner's internal ViewPager, and it is given the item count of
        // 3 from the images list.
        indicatorLine.setViewPager(xbanner.getViewPager(), images.size());

    }

    @Override
    protected void initData() {
        getQueryInfo();



    }

    private void getQueryInfo() {
        // Requests the dictionary for keys=infotype; no token is sent, unlike the home tab
        // requests.
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/getdict").tag(this)
                .params("keys", "infotype")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        DictInfoBean bean = new Gson().fromJson(response.body(), DictInfoBean.class);
                        if (bean.getStatus().equals("1")) {
                            // Entries are appended to the existing lists, which are not cleared
                            // first, so the tab order follows the server's order.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                strings.add(bean.getData().get(i).getName());
                                mFragments.add(InfoChildrenFragment.newInstance(bean.getData().get(i)));
                            }
                            // The first success creates the adapter and links the TabLayout to the
                            // pager; a later success only tells the adapter that the shared lists
                            // grew.
                            if (vpVideoAdapter == null) {
                                // The child FragmentManager is used because the tab pages are
                                // nested inside this fragment.
                                vpVideoAdapter = new VpVideoAdapter(getChildFragmentManager(), strings, mFragments);
                                vpInfo.setAdapter(vpVideoAdapter);
                                tlInfo.setupWithViewPager(vpInfo);
                            } else {
                                vpVideoAdapter.notifyDataSetChanged();
                            }
                        }


                    }
                });
    }


    @Override
    protected void Event() {

    }

}
