/*
 * Loads the video category dictionary and builds one tab and one child list page per category.
 * initData starts the request. Its callback appends names and fragments to two parallel lists,
 * then either creates the pager adapter and links the tabs or refreshes the existing adapter.
 * Tapping the search field opens the video search screen.
 */
package com.zk.nurturetongqu.ui.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.DictVideoBean;
import com.zk.nurturetongqu.ui.common.SeacherVideoActivity;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;
import com.zk.nurturetongqu.ui.main.childrenfragment.VideoChildrenFragment;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.tl_video)
    TabLayout tlVideo;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.et_seacher)
    TextView etSeacher;
    /**
     * Child pages, one per category, kept index-aligned with strings. The adapter holds both lists
     * by reference.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, one per category, in the same order as mFragments.
     */
    private List<String> strings = new ArrayList<>();
    private VpVideoAdapter vpVideoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The tabs appear only after this asynchronous request succeeds. Until then the pager has
        // no adapter.
        getQueryVideo();
    }

    private void getQueryVideo() {
        // Asks the dictionary endpoint for the "video" key. The tag ties the request to this
        // fragment so it can be cancelled by tag.
        OkGo.<String>get(" http://api.example/eduvideo/app/sys/getdict")
                .tag(this)
                .params("keys", "video")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the whole body. A status of "1" means success, and any other
                        // value sends msg to a toast.
                        DictVideoBean dictVideoBean = new Gson().fromJson(response.body(), DictVideoBean.class);
                        if (dictVideoBean.getStatus().equals("1")) {
                            // For example, three categories give titles 0 to 2 and three child
                            // fragments built from the same entries, so tab i always opens the
                            // list for category i.
                            for (int i = 0; i < dictVideoBean.getData().size(); i++) {
                                strings.add(dictVideoBean.getData().get(i).getName());
                                mFragments.add(VideoChildrenFragment.newInstance(dictVideoBean.getData().get(i)));
                            }
                            // The first success creates the adapter and links TabLayout to the
                            // pager. setupWithViewPager reads titles from getPageTitle, so it must
                            // run after setAdapter.
                            if (vpVideoAdapter == null) {
                                vpVideoAdapter = new VpVideoAdapter(getChildFragmentManager(), strings, mFragments);
                                vpVideo.setAdapter(vpVideoAdapter);
                                tlVideo.setupWithViewPager(vpVideo);
                            } else {
                                // A later success reuses the adapter. It sees the appended entries
                                // through the shared lists.
                                vpVideoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.shortShow(dictVideoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void Event() {
        // Opens search on click; the field only acts as a button here.
        etSeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SeacherVideoActivity.class);
            }
        });
    }
}
