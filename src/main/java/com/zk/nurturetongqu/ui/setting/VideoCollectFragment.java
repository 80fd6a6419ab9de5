/*
 * Lists the user's collected videos, type "0", ten per page, with pull-to-refresh and load-more,
 * and opens a tapped video in PlayVideoActivity. onCreateView binds the views after the base class
 * inflates the layout, and onDestroyView releases them. Event connects both refresh gestures to
 * getVideoCollect. The page field, the lists field and the videoCollectRvAdapter field are shared
 * between those listeners and the network callback.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.CollectVideoBean;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.widget.FullyLinearLayoutManager;

import java.util.ArrayList;

public class VideoCollectFragment extends BaseFragment {


    @BindView(R.id.rv_video_collect)
    RecyclerView rvVideoCollect;
    @BindView(R.id.sml_video_collect)
    SmartRefreshLayout smlVideoCollect;
    /**
     * Binding handle from onCreateView. It is kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    private VideoCollectRvAdapter videoCollectRvAdapter;
    private ArrayList<CollectVideoBean.DataBean> lists = new ArrayList<>();
    /**
     * Load-more counter. Refresh sets it to 1 and each load-more adds one, e.g. opening and then
     * loading more twice requests 1, 2 and 3.
     */
    private int page = 1;

    @Override
    protected void initView() {
        rvVideoCollect.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // The first load is page 1, which creates the adapter.
        getVideoCollect(1);
    }

    @Override
    protected void Event() {
        smlVideoCollect.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the request asks for the next page.
                page = page + 1;
                getVideoCollect(page);
                // The indicator is closed right after the request is queued, not when data
                // arrives.
                smlVideoCollect.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getVideoCollect(1);
                smlVideoCollect.finishRefresh();
            }
        });
    }

    /**
     * Fetches one page of collected videos for the stored token. The parameter page, not the
     * field, decides between replacing the list (value 1) and appending to it.
     */
    private void getVideoCollect(int page) {
        // Tagged with this fragment so OkGo can group the request under that tag.
        OkGo.<String>get(" http://edu.example/eduvideo/app/common/getmycollect").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("type", "0")
                .params("pagenum", String.valueOf(page))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CollectVideoBean collectVideoBean = new Gson().fromJson(response.body(), CollectVideoBean.class);
                        // Status "1" is the only success. Any other value only shows the server's
                        // msg.
                        if (collectVideoBean.getStatus().equals("1")) {
                            // Page 1 clears the earlier rows and installs a new adapter over the
                            // list.
                            if (page == 1) {
                                lists.clear();
                                lists.addAll(collectVideoBean.getData());
                                videoCollectRvAdapter = new VideoCollectRvAdapter(getActivity(), R.layout.item_index_video, lists);
                                rvVideoCollect.setAdapter(videoCollectRvAdapter);
                            } else {
                                // A later page normally appends and notifies. If no adapter exists
                                // yet, it builds one, so the listener registration below always
                                // has an adapter.
                                if (videoCollectRvAdapter != null) {
                                    lists.addAll(collectVideoBean.getData());
                                    videoCollectRvAdapter.notifyDataSetChanged();
                                } else {
                                    lists.addAll(collectVideoBean.getData());
                                    videoCollectRvAdapter = new VideoCollectRvAdapter(getActivity(), R.layout.item_index_video, lists);
                                    rvVideoCollect.setAdapter(videoCollectRvAdapter);
                                }
                            }

                            // Set again after each successful page. Because it reads lists at
                            // click time, rows from appended pages resolve to their own vid.
                            videoCollectRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vid", lists.get(position).getVid());
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            ToastUtil.shortShow(collectVideoBean.getMsg());
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_collect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds after super.onCreateView so the views exist when the annotated fields are filled.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class's onDestroyView and clears the bound view fields.
        unbinder.unbind();
    }

}
