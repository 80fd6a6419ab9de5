/*
 * Builds the home tab: a banner of three local images, a three-column grid of recommended experts,
 * a list of recommended videos, four menu entries, "more" links and a search bar. initView sets
 * layout managers and the banner, initData fires two independent OkGo GET requests, and each
 * success callback builds the adapter for its RecyclerView and wires item taps that open another
 * screen with a Bundle. Event attaches the click handlers and a scroll listener that fades the
 * title bar in as the page scrolls. ButterKnife binds the view fields in onCreateView and clears
 * them in onDestroyView, so they are only usable between those two calls.
 */
package com.zk.nurturetongqu.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.ExpertBean;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.ui.common.SeacherVideoActivity;
import com.zk.nurturetongqu.ui.expertvideolist.ExpertVideoActivity;
import com.zk.nurturetongqu.ui.expertvideolist.MoreExpertActivity;
import com.zk.nurturetongqu.ui.indexmenu.IndexMenuActivity;
import com.zk.nurturetongqu.ui.main.adapter.ExpertRvAdapter;
import com.zk.nurturetongqu.ui.main.adapter.VideoRvAdapter;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.videoMoreList.VideoMoreActivity;
import com.zk.nurturetongqu.utils.DimenUtil;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.widget.NoSlideScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseFragment hooks getLayoutId, initView, initData and Event, and keeps the two
 * list adapters as fields once they exist.
 */
public class IndexFragment extends BaseFragment {
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.iv_flowers)
    ImageView ivFlowers;
    @BindView(R.id.rv_expert_recommend)
    RecyclerView rvExpertRecommend;
    @BindView(R.id.rv_video_recommend)
    RecyclerView rvVideoRecommend;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the same view
     * references.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_video_flowers)
    ImageView ivVideoFlowers;
    @BindView(R.id.nsv_index)
    NoSlideScrollView noSlideScrollView;
    @BindView(R.id.ll_hdkt)
    LinearLayout llHdkt;
    @BindView(R.id.ll_xqgl)
    LinearLayout llXqgl;
    @BindView(R.id.ll_jtjy)
    LinearLayout llJtjy;
    @BindView(R.id.ll_yxxy)
    LinearLayout llYxxy;
    @BindView(R.id.tv_more_expert)
    TextView tvMoreExpert;
    @BindView(R.id.tv_more_video)
    TextView tvMoreVideo;
    @BindView(R.id.et_seacher)
    TextView etSeacher;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_seacher)
    LinearLayout llSeacher;
    /**
     * Both adapters stay null until their request succeeds with status "1", because they are only
     * created inside the success callbacks.
     */
    private ExpertRvAdapter expertRvAdapter;
    private VideoRvAdapter videoRvAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {
        // Three columns, so the six experts requested in getExpert fill two full rows.
        rvExpertRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvVideoRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Final so the banner loader can capture it; the banner position is used directly as an
        // index into this three-item list.
        final List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.bg);
        images.add(R.mipmap.bg1);
        images.add(R.mipmap.bg2);
        xbanner.setData(images, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Loads the drawable resource id for this position into the ImageView that XBanner
                // supplies for the page.
                Glide.with(getActivity()).load(images.get(position)).into((ImageView) view);
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests run independently, so either list may fill first and a failure in one
        // does not affect the other.
        getExpert();
        getVideo();
    }

    private void getVideo() {
        // Asks for page 1 with a page size of 2, sending the token stored in SharedPreferences;
        // tag(this) labels the request with the fragment so OkGo can cancel it by that tag.
        OkGo.<String>get(" http://api.example/eduvideo/app/video/getvideo").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(),"token"))
                .params("pagenum", "1")
                .params("pagesize", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole body is parsed with Gson, and a status of "1" selects the
                        // success path; any other status shows the server's msg instead.
                        final IndexVideoBean indexVideoBean = new Gson().fromJson(response.body(), IndexVideoBean.class);
                        if (indexVideoBean.getStatus().equals("1")) {
                            // A new adapter is built from the list in this response, so the list
                            // the adapter shows and the list the click handler reads are the same.
                            videoRvAdapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, indexVideoBean.getData());
                            rvVideoRecommend.setAdapter(videoRvAdapter);
                            videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // Position is the adapter position, so it indexes the same
                                    // data list and yields the tapped video's vid for
                                    // PlayVideoActivity.
                                    bundle.putString("vid",indexVideoBean.getData().get(position).getVid());
                                    startActivity(PlayVideoActivity.class,bundle);
                                }
                            });
                        }else{
                            // On a non-"1" status the list gets no adapter and stays empty; only
                            // the server message is shown.
                            ToastUtil.shortShow(indexVideoBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or parse errors get only the default StringCallback handling,
                        // with no retry and no message to the user.
                        super.onError(response);
                    }
                });
    }

    private void getExpert() {
        // Same request shape as getVideo but for experts, asking for six on page 1 to match the
        // three-column grid.
        OkGo.<String>get(" http://api.example/eduvideo/app/expert/getexpert").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(),"token"))
                .params("pagenum", "1")
                .params("pagesize", "6")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final ExpertBean experts = new Gson().fromJson(response.body(), ExpertBean.class);
                        if (experts.getStatus().equals("1")) {
                            expertRvAdapter = new ExpertRvAdapter(getActivity(), R.layout.item_expert, experts.getData());
                            rvExpertRecommend.setAdapter(expertRvAdapter);
                            expertRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // Copies six string fields of the tapped expert into the
                                    // Bundle under these keys, indexed by the adapter position
                                    // into the same response list.
                                    bundle.putString("exid", experts.getData().get(position).getExid());
                                    bundle.putString("headImg",experts.getData().get(position).getHeadImg());
                                    bundle.putString("uname",experts.getData().get(position).getUname());
                                    bundle.putString("signname",experts.getData().get(position).getSignname());
                                    bundle.putString("iscollect",experts.getData().get(position).getIscollect());
                                    bundle.putString("memo",experts.getData().get(position).getMemo());
                                    startActivity(ExpertVideoActivity.class, bundle);
                                }
                            });
                        }else{
                            ToastUtil.shortShow(experts.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void Event() {
        // The four menu entries differ only in the label string and the index 0 to 3 they pass to
        // IndexMenuActivity under "key" and "position".
        llHdkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key", "互动课堂");
                bundle.putInt("position", 0);
                startActivity(IndexMenuActivity.class, bundle);
            }
        });
        llXqgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key", "园区管理");
                bundle.putInt("position", 1);
                startActivity(IndexMenuActivity.class, bundle);
            }
        });
        llJtjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key", "家庭教育");
                bundle.putInt("position", 2);
                startActivity(IndexMenuActivity.class, bundle);
            }
        });
        llYxxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key", "营销学院");
                bundle.putInt("position", 3);
                startActivity(IndexMenuActivity.class, bundle);
            }
        });
        tvMoreExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MoreExpertActivity.class);
            }
        });
        tvMoreVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VideoMoreActivity.class);
            }
        });
        // Fade the title bar in over the first 110dp of scrolling
        noSlideScrollView.setOnScrollInertia(new NoSlideScrollView.ScrollYListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (scrollY <= DimenUtil.dp2px(110)) {
                    float alpha = (float) scrollY / DimenUtil.dp2px(110);
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    llTitle.setAlpha(alpha);
                    // At alpha 0 the bar is set to GONE, so it takes no layout space and gets no
                    // touches while fully transparent.
                    if ((llTitle.getAlpha() > 0.0)) {
                        llTitle.setVisibility(View.VISIBLE);
                    } else {
                        llTitle.setVisibility(View.GONE);
                    }
                } else {
                    // Past the threshold the bar is pinned fully opaque and visible, so fast
                    // scrolling that skips the range still ends in the right state.
                    llTitle.setAlpha(1);
                    llTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        llSeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SeacherVideoActivity.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields against the view that BaseFragment inflates, so this must run on the
        // returned view before any field is used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is torn down; unbind throws if it is called
        // a second time.
        unbinder.unbind();
    }
}
