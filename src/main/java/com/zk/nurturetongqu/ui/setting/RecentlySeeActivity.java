/*
 * Shows the signed-in user's play history as a list that loads ten entries per page and opens the
 * tapped entry in PlayVideoActivity. initView sets up the list, initData fetches page 1, and
 * initEvent connects pull-to-refresh and load-more to getRefreshData. The network callback and the
 * refresh listener share the lists field and the videoRvAdapter field. Page 1 rebuilds the
 * adapter, and any later page is appended to the same list.
 */
package com.zk.nurturetongqu.ui.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.zk.nurturetongqu.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RecentlySeeActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_recently)
    RecyclerView rvRecently;
    @BindView(R.id.srl_recently)
    SmartRefreshLayout srlRecently;

    private VideoRvAdapter videoRvAdapter;
    /**
     * Holds every page loaded so far. The callback clears it only for page 1, and item clicks read
     * the vid from it by adapter position.
     */
    private List<IndexVideoBean.DataBean> lists = new ArrayList<>();
    /**
     * Load-more counter. Refresh resets it to 1 and each load-more adds one, so two load-mores
     * after opening request pages 2 and then 3.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar to match the title bar. This runs after super.onCreate, where
        // mImmersionBar comes from.
        mImmersionBar.statusBarColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("最近播放");
        // Sets a linear layout manager so the entries stack vertically.
        rvRecently.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Always starts at page 1, so the first response goes through the branch that creates the
        // adapter.
        getRefreshData(1);
    }

    /**
     * Requests one page of ten play records for the stored token. The parameter pageNum, which
     * shadows the field, decides whether the result replaces the list (value 1) or is appended to
     * it (any other value).
     */
    private void getRefreshData(int pageNum) {
        OkGo.<String>get(" http://edu.example/eduvideo/app/video/playrecord")
                .params("token", SharedPreferUtils.getInstance().get(RecentlySeeActivity.this, "token"))
                .params("pagenum", String.valueOf(pageNum))
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the whole body into IndexVideoBean. Only status "1" counts as
                        // success.
                        IndexVideoBean indexVideoBean = new Gson().fromJson(response.body(), IndexVideoBean.class);
                        if (indexVideoBean.getStatus().equals("1")) {
                            // A fresh first page replaces the old contents and installs a new
                            // adapter over the list.
                            if (pageNum == 1) {
                                lists.clear();
                                lists.addAll(indexVideoBean.getData());
                                videoRvAdapter = new VideoRvAdapter(RecentlySeeActivity.this, R.layout.item_index_video, lists);
                                rvRecently.setAdapter(videoRvAdapter);

                            } else {
                                // Appends to the existing adapter when there is one. If a later
                                // page arrives first, it creates the adapter itself, so the null
                                // check guards notifyDataSetChanged.
                                if (videoRvAdapter != null) {
                                    lists.addAll(indexVideoBean.getData());
                                    videoRvAdapter.notifyDataSetChanged();
                                } else {
                                    lists.addAll(indexVideoBean.getData());
                                    videoRvAdapter = new VideoRvAdapter(RecentlySeeActivity.this, R.layout.item_index_video, lists);
                                    rvRecently.setAdapter(videoRvAdapter);
                                }
                            }

                            // Re-registered on every successful page. Because it reads lists when
                            // the click happens, taps on appended rows work: after pages 1 and 2,
                            // position 12 is the third entry of page 2.
                            videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vid", lists.get(position).getVid());
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            // Any other status shows the server's msg and leaves the list
                            // unchanged.
                            ToastUtil.shortShow(indexVideoBean.getMsg());
                        }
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
        srlRecently.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the field before the call, so the request uses the new page number.
                pageNum = pageNum +1;
                getRefreshData(pageNum);
                // Stops the load-more indicator as soon as the request is queued, without waiting
                // for the response.
                srlRecently.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1, which clears the list when its response arrives.
                pageNum = 1;
                getRefreshData(pageNum);
                srlRecently.finishRefresh();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recently_see;
    }
}
