/*
 * Shows one expert's name, description and head image, taken from the launching intent, above a
 * paged list of that expert's videos fetched over HTTP. initView reads the intent extras,
 * including the exid that every page request sends. initData loads page 1. Pull-to-refresh resets
 * the page counter to 1, and load-more increments it. Each response is parsed with Gson into
 * videoList, which the RecyclerView adapter shares. Tapping a row opens PlayVideoActivity with
 * that video's vid.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zk.nurturetongqu.bean.ExpertVideoBean;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.utils.GlideUtils;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * @Description 专家视频
 */

public class ExpertVideoActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_expert_video)
    RecyclerView rvExpertVideo;
    @BindView(R.id.srl_expert_video)
    SmartRefreshLayout srlExpertVideo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_expert_dec)
    TextView tvExpertDec;
    @BindView(R.id.civ_head_icon)
    CircleImageView civHeadIcon;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    //当前页
    private int pagenum = 1;
    //从后台获取的每页正常数目
    private int pageSize = 10;

    /**
     * Null until a successful response arrives; a page-1 response always replaces it with a new
     * instance.
     */
    private ExpertVideoRvAdapter expertVideoRvAdapter;

    /**
     * Expert id from the intent, sent as the exid parameter of every page request; getStringExtra
     * gives null when the extra is absent.
     */
    private String exid;
    private String headImg;
    private String uname;
    private String signname;
    private String iscollect;
    private String memo;
    /**
     * The one list the adapter is built on, shared by reference: page 1 clears and refills it,
     * later pages append to it, and item clicks index into it by adapter position.
     */
    private ArrayList<ExpertVideoBean.DataBean> videoList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.barColor(R.color.title_color).init();
    }

    @Override
    protected void initView() {
        rvExpertVideo.setLayoutManager(new LinearLayoutManager(this));
        exid = getIntent().getStringExtra("exid");
        headImg = getIntent().getStringExtra("headImg");
        uname = getIntent().getStringExtra("uname");
        signname = getIntent().getStringExtra("signname");
        iscollect = getIntent().getStringExtra("iscollect");
        memo = getIntent().getStringExtra("memo");
        tvName.setText(uname);
        tvExpertDec.setText(memo);
        GlideUtils.loadImageView(this, headImg, civHeadIcon);
        // The collect icon stays hidden on this screen whatever iscollect holds.
        ivCollect.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field, so the callback tests the page number this request was made
     * for, not whatever the field holds when the response arrives.
     */
    private void getRefreshData( final int pagenum) {
        OkGo.<String>get(" http://edu.example/eduvideo/app/video/getvideobyexid")
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("exid", exid)
                .params("pagenum", String.valueOf(pagenum))
                .params("pagesize", String.valueOf(pageSize))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ExpertVideoBean expertVideoBean = new Gson().fromJson(response.body(), ExpertVideoBean.class);
                        // Status "1" means success; any other status shows the server's msg as a
                        // toast and leaves the list and adapter unchanged.
                        if (expertVideoBean.getStatus().equals("1")) {
                            // Page 1 (first load or pull-to-refresh) replaces the list contents
                            // and installs a fresh adapter, so the RecyclerView rebinds from
                            // scratch.
                            if (pagenum==1) {
                                videoList.clear();
                                videoList.addAll(expertVideoBean.getData());
                                expertVideoRvAdapter = new ExpertVideoRvAdapter(ExpertVideoActivity.this,R.layout.item_index_video,videoList);
                                rvExpertVideo.setAdapter(expertVideoRvAdapter);

                            } else {
                                // Later pages append to the shared list, so notifyDataSetChanged
                                // is enough; the else branch covers a later page arriving when no
                                // adapter exists yet, for example after page 1 returned a non-"1"
                                // status.
                                videoList.addAll(expertVideoBean.getData());
                                if (expertVideoRvAdapter!=null) {
                                    expertVideoRvAdapter.notifyDataSetChanged();
                                } else {
                                    expertVideoRvAdapter = new ExpertVideoRvAdapter(ExpertVideoActivity.this,R.layout.item_index_video,videoList);
                                    rvExpertVideo.setAdapter(expertVideoRvAdapter);
                                }

                            }
                            // Set after every successful page because page 1 may have swapped in a
                            // new adapter; position indexes videoList directly, which matches the
                            // rows since the adapter holds that same list.
                            expertVideoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle =  new Bundle();
                                    bundle.putString("vid",videoList.get(position).getVid());
                                    startActivity(PlayVideoActivity.class,bundle);
                                }
                            });
                        } else {
                            ToastUtil.shortShow(expertVideoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The field is still 1 here, so the first response takes the replace-and-create branch.
        getRefreshData(pagenum);
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlExpertVideo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so the response replaces the list instead of appending to it.
                pagenum=1;
                getRefreshData(pagenum);
                // The indicator is closed as soon as the request is queued; it does not wait for
                // the response.
                srlExpertVideo.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: after the initial page 1, the first load-more
                // asks for page 2, the next for page 3.
                pagenum++;
                getRefreshData(pagenum);
                srlExpertVideo.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_video;
    }
}
