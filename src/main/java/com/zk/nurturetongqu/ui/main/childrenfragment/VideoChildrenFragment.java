/*
 * Shows one video category's recommendations. The category arrives as a Parcelable argument
 * through newInstance and is read back in onCreate. Its key drives the request for the first page
 * of up to five videos, and it is also the extra passed to the more-videos screen. The response is
 * split between a two-column hot grid and a vertical list, and tapping any item opens the player
 * with that video's vid. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView, so the view fields are only usable between those two calls.
 */
package com.zk.nurturetongqu.ui.main.childrenfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.DictVideoBean;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.ui.main.adapter.VideoHotRvAdapter;
import com.zk.nurturetongqu.ui.main.adapter.VideoRvAdapter;
import com.zk.nurturetongqu.ui.main.adapter.VideoTopicRecommendAdapter;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.videoMoreList.VideoMoreActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;

/**
 *列表页
 */
public class VideoChildrenFragment extends BaseFragment {

    @BindView(R.id.iv_flowers)
    ImageView ivFlowers;
    @BindView(R.id.rv_hot_recommend)
    RecyclerView rvHotRecommend;
    @BindView(R.id.iv_video_flowers)
    ImageView ivVideoFlowers;
    @BindView(R.id.rv_topic_recommend)
    RecyclerView rvTopicRecommend;
    Unbinder unbinder;

    private VideoTopicRecommendAdapter videoTopicRecommendAdapter;
    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back, so both
     * sides must use this same key.
     */
    private static final String ARG_PARAM1 = "VIDEOCHILDRENTYPE";
    /**
     * Category shown on this page; its key is sent as maxtype both to the server and to the
     * more-videos screen. It stays null if the fragment was built without arguments.
     */
    private DictVideoBean.DataBeanX type;

    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;

    private VideoHotRvAdapter videoHotRvAdapter;
    private VideoRvAdapter videoRvAdapter;
    /**
     * Holds the first two fetched videos. The grid's click handler indexes into this list, so it
     * must stay aligned with the data the hot adapter displays.
     */
    private ArrayList<IndexVideoBean.DataBean> toplists = new ArrayList<>();

    /**
     * Holds the videos from the third one onward and backs the lower list in the same way.
     */
    private ArrayList<IndexVideoBean.DataBean> bottomlists = new ArrayList<>();



    @BindView(R.id.tv_video_topic)
    TextView tvVideoTopic;




    /**
     * Use this factory instead of the constructor, so the category travels in the arguments Bundle
     * and is still there when the fragment is re-created.
     */
    public static VideoChildrenFragment newInstance(DictVideoBean.DataBeanX type) {
        VideoChildrenFragment fragment = new VideoChildrenFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_children;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    protected void initView() {
        // The lower list shows one video per row, while the hot grid shows two per row, which
        // matches the two items it receives when the response holds more than two videos.
        rvTopicRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvHotRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));

    }

    @Override
    protected void initData() {
    getVideoRecommend();
    }



    /**
     * Requests page 1 with page size 5 for the category's key, sending the stored token; the
     * request is tagged with this fragment so OkGo can cancel it by that tag. On status "1" the
     * result fills both lists, and any other status shows the server's message as a toast.
     */
    private void getVideoRecommend() {
        OkGo.<String>get(" http://api.example/eduvideo/app/video/getvideo").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("maxtype",type.getKey())
                .params("pagenum", "1")
                .params("pagesize", "5")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                IndexVideoBean indexVideoBean = new Gson().fromJson(response.body(), IndexVideoBean.class);
                if (indexVideoBean.getStatus().equals("1")){
                    // the first two videos go to the hot grid, the rest to the list below
                    if (indexVideoBean.getData()!=null&&indexVideoBean.getData().size()>2) {
                        // Both lists are cleared before refilling so a repeated response does not
                        // append to old entries. For example, with five videos, indices 0 and 1 go
                        // to toplists and indices 2 to 4 go to bottomlists.
                        toplists.clear();
                        toplists.addAll(indexVideoBean.getData().subList(0, 2));
                        // A new adapter is built and attached on each successful response rather
                        // than updating the previous one.
                        videoHotRvAdapter = new VideoHotRvAdapter(getActivity(), R.layout.item_video_recommend, toplists);
                        rvHotRecommend.setAdapter(videoHotRvAdapter);
                        videoHotRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                // position is an index into toplists, which is the adapter's own
                                // data, so the vid matches the tapped cell.
                                bundle.putString("vid", toplists.get(position).getVid());
                                startActivity(PlayVideoActivity.class, bundle);
                            }
                        });
                        bottomlists.clear();
                        bottomlists.addAll(indexVideoBean.getData().subList(2, indexVideoBean.getData().size()));
                        videoRvAdapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, bottomlists);
                        rvTopicRecommend.setAdapter(videoRvAdapter);
                        videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vid", bottomlists.get(position).getVid());
                                startActivity(PlayVideoActivity.class, bundle);
                            }
                        });
                    }else {
                        // With two videos or fewer, the same response list backs both the grid and
                        // the lower list, so each video appears in both. The click handlers read
                        // the vid from that list directly.
                        videoHotRvAdapter = new VideoHotRvAdapter(getActivity(), R.layout.item_video_recommend, indexVideoBean.getData());
                        rvHotRecommend.setAdapter(videoHotRvAdapter);
                        videoHotRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vid",indexVideoBean.getData().get(position).getVid());
                                startActivity(PlayVideoActivity.class,bundle);
                            }
                        });
                        videoRvAdapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, indexVideoBean.getData());
                        rvTopicRecommend.setAdapter(videoRvAdapter);
                        videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vid",indexVideoBean.getData().get(position).getVid());
                                startActivity(PlayVideoActivity.class,bundle);
                            }
                        });
                    }

                }else {
                    // For a status other than "1" the server's msg is shown, and the lists keep
                    // whatever they held before.
                    ToastUtil.shortShow(indexVideoBean.getMsg());
                }
            }
        });
    }


    @Override
    protected void Event() {
        // The more link opens the full list for the same category, passing its key under maxtype.
        tvVideoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("maxtype",type.getKey());
                startActivity(VideoMoreActivity.class,bundle);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the view, and binding must follow it so the @BindView fields
        // refer to that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. A second unbind throws, so this relies on exactly one bind
        // per onDestroyView.
        unbinder.unbind();
    }
}
