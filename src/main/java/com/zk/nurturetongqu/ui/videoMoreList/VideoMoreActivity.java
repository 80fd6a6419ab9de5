/*
 * Shows a paged, vertically scrolling list of videos for the category given by the "maxtype"
 * intent extra, fetched ten at a time from a server endpoint. The base activity's hooks split the
 * work: initView reads the category and prepares the list, initData loads page one, and initEvent
 * wires the back button, pull-to-refresh and load-more. getVideo and both listeners share the page
 * counter and the lists collection. The adapter renders lists, and a tapped position is looked up
 * in it to open the player.
 */
package com.zk.nurturetongqu.ui.videoMoreList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.ui.main.adapter.VideoRvAdapter;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;

public class VideoMoreActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_more_video)
    RecyclerView rvMoreVideo;
    @BindView(R.id.srl_more_video)
    SmartRefreshLayout srlMoreVideo;
    /**
     * Null until a response succeeds; rebuilt each time page one loads, and checked for null when
     * a later page arrives.
     */
    private VideoRvAdapter videoRvAdapter;

    /**
     * Category sent as the maxtype parameter; a missing or empty extra becomes the empty string.
     */
    private String maxtype = "";
    /**
     * Last page requested; load-more adds one before fetching and refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Entries shown by the adapter and read by the click listener; page one empties it first,
     * later pages append.
     */
    private ArrayList<IndexVideoBean.DataBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar through the base activity's mImmersionBar.
        mImmersionBar.barColor(R.color.title_color).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_more;
    }

    @Override
    protected void initView() {

        // getStringExtra yields null when no "maxtype" extra was supplied, which the next check
        // handles.
        maxtype = getIntent().getStringExtra("maxtype");
        if (TextUtils.isEmpty(maxtype)) {
            maxtype = "";
        }
        rvMoreVideo.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("视频");
    }

    @Override
    protected void initData() {

        // Start-up fetches page one only; more pages arrive through load-more.
        getVideo(1);

    }

    /**
     * Fetches one page of ten videos for maxtype and merges it into lists. Because the parameter
     * shadows the field, the callback uses the page this call was made with, so a refresh that
     * resets the field does not turn a pending page-3 reply into a replace. Example: page 3 sends
     * pagenum "3" and appends its entries after the existing ones.
     */
    private void getVideo(final int page) {
        OkGo.<String>get(" http://app-server.example/eduvideo/app/video/getvideo")
                .tag(this)
                .params("token", SharedPreferUtils.getInstance().get(VideoMoreActivity.this, "token"))
                .params("maxtype", maxtype)
                .params("pagenum", String.valueOf(page))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IndexVideoBean indexVideoBean = new Gson().fromJson(response.body(), IndexVideoBean.class);
                        // Anything other than status "1" toasts the server message and keeps the
                        // current entries.
                        if (indexVideoBean.getStatus().equals("1")) {
                            // Page one clears the old entries and binds a new adapter to the same
                            // list object.
                            if (page == 1) {
                                lists.clear();
                                lists.addAll(indexVideoBean.getData());
                                videoRvAdapter = new VideoRvAdapter(VideoMoreActivity.this, R.layout.item_index_video, lists);
                                rvMoreVideo.setAdapter(videoRvAdapter);
                            } else {
                                // A later page usually finds the adapter already set, so it
                                // appends and notifies; otherwise it builds the adapter, as when
                                // page one failed but page two succeeded.
                                if (videoRvAdapter != null) {
                                    lists.addAll(indexVideoBean.getData());
                                    videoRvAdapter.notifyDataSetChanged();
                                } else {
                                    lists.addAll(indexVideoBean.getData());
                                    videoRvAdapter = new VideoRvAdapter(VideoMoreActivity.this, R.layout.item_index_video, lists);
                                    rvMoreVideo.setAdapter(videoRvAdapter);
                                }
                            }
                            // Set again on every successful load; the position is resolved against
                            // lists when tapped, so after pages of 10 and 10, position 12 opens
                            // the third video of page two.
                            videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vid", lists.get(position).getVid());
                                    // PlayVideoActivity gets the video id under the key "vid".
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            ToastUtil.shortShow(indexVideoBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default error handling runs; the list and page counter stay as
                        // they are.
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

        srlMoreVideo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented first, so the fetch asks for the following page.
                page++;

                getVideo(page);
                // Closes the load-more indicator right after queuing the asynchronous request, not
                // when the reply arrives.
                srlMoreVideo.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Back to page one, so a later load-more requests page 2.
                page = 1;
                getVideo(1);
                srlMoreVideo.finishRefresh();
            }
        });
    }

}
