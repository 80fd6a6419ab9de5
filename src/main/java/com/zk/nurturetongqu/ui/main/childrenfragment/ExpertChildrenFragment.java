/*
 * Shows one expert category's recommendations: two requests keyed by the category fill a
 * two-column hot-video grid, a horizontal expert strip and a vertical course list. onCreate
 * restores the category that newInstance stored in the arguments, and both requests and the "more"
 * links read its key, so it must be present before initData or Event run. Each response is parsed
 * with Gson. Status "1" builds a fresh adapter plus a click listener that passes the tapped item's
 * fields to an activity in a Bundle, and any other status toasts the server message. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.zk.nurturetongqu.ui.main.childrenfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zk.nurturetongqu.bean.DictExpertBean;
import com.zk.nurturetongqu.bean.ExpertBean;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.ui.expertvideolist.ExpertVideoActivity;
import com.zk.nurturetongqu.ui.expertvideolist.MoreExpertActivity;
import com.zk.nurturetongqu.ui.main.adapter.ExpertChildrenRvAdapter;
import com.zk.nurturetongqu.ui.main.adapter.VideoHotRvAdapter;
import com.zk.nurturetongqu.ui.main.adapter.VideoRvAdapter;
import com.zk.nurturetongqu.ui.main.adapter.VideoTopicRecommendAdapter;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.videoMoreList.ExpertVideoMoreActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;
import com.zk.nurturetongqu.widget.MyRecyclerView;

import java.util.ArrayList;

public class ExpertChildrenFragment extends BaseFragment {

    @BindView(R.id.iv_flowers)
    ImageView ivFlowers;
    @BindView(R.id.rv_hot_recommend)
    MyRecyclerView rvHotRecommend;
    @BindView(R.id.iv_expert_flowers)
    ImageView ivExpertFlowers;
    @BindView(R.id.rv_expert_recommend)
    MyRecyclerView rvExpertRecommend;
    @BindView(R.id.iv_video_flowers)
    ImageView ivVideoFlowers;
    @BindView(R.id.rv_course_recommend)
    MyRecyclerView rvCourseRecommend;
    @BindView(R.id.tv_more_expert1)
    TextView tvMoreExpert1;
    @BindView(R.id.tv_more_expert2)
    TextView tvMoreExpert2;
    @BindView(R.id.tv_more_expert3)
    TextView tvMoreExpert3;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView uses it to clear the view
     * fields above.
     */
    Unbinder unbinder;

    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "VIDEOCHILDRENTYPE";

    /**
     * Category whose key is sent as the filter of both requests and passed on by the "more" links;
     * it stays null until onCreate finds arguments.
     */
    private DictExpertBean.DataBean type;
    private ExpertChildrenRvAdapter expertChildrenRvAdapter;
    private VideoTopicRecommendAdapter videoTopicRecommendAdapter;
    private VideoHotRvAdapter videoHotRvAdapter;
    private VideoRvAdapter videoRvAdapter;
    /**
     * Slices of the video response kept as fields so the click listeners index the same lists the
     * adapters display; each is cleared before refilling, so a repeated request does not append
     * duplicates.
     */
    private ArrayList<IndexVideoBean.DataBean> toplists = new ArrayList<>();
    private ArrayList<IndexVideoBean.DataBean> bottomlists = new ArrayList<>();

    /**
     * Creating the fragment through this factory is how the category reaches onCreate; the
     * argument Bundle is restored when the framework re-creates the fragment, unlike a constructor
     * argument.
     */
    public static ExpertChildrenFragment newInstance(DictExpertBean.DataBean type) {
        ExpertChildrenFragment fragment = new ExpertChildrenFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type stays null, and both initData and Event dereference it.
        if (getArguments() != null) {
            type = getArguments().getParcelable(ARG_PARAM1);
        }
    }


    @Override
    protected void initView() {
        // Three layouts for the three lists: a vertical list for courses, a grid of two columns
        // for hot videos and a horizontal strip for experts; this needs the views already bound by
        // onCreateView.
        rvCourseRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHotRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvExpertRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        // Two independent asynchronous requests whose callbacks may complete in either order,
        // since each one touches only its own list views and fields.
        getVideoRecommend();
        getExpertRecommend();
    }

    /**
     * 获取专家推荐
     * 请求方式:get
     * 参数：
     * token：
     * type：
     * pagenum：
     * pagesize：
     */
    private void getExpertRecommend() {
        // The token is read from shared preferences on each call, and only the first page of up to
        // ten experts is requested; this fragment never asks for further pages.
        OkGo.<String>get(" http://api.example/eduvideo/app/expert/getexpert").tag(this)
                .params("token", SharedPreferUtils.getInstance().
                        get(getActivity(), "token"))
                .params("type", type.getKey())
                .params("pagenum", "1")
                .params("pagesize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // expertBean is final so the click listener below reads the same data list
                        // the adapter was built from, and position maps directly to an index in
                        // it.
                        final ExpertBean expertBean = new Gson().fromJson(response.body(), ExpertBean.class);
                        if (expertBean.getStatus().equals("1")) {
                            expertChildrenRvAdapter = new ExpertChildrenRvAdapter(getActivity(), R.layout.item_children_expert, expertBean.getData());
                            rvExpertRecommend.setAdapter(expertChildrenRvAdapter);
                            expertChildrenRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // Six fields of the tapped expert, such as exid and headImg,
                                    // are copied as string extras for ExpertVideoActivity.
                                    bundle.putString("exid", expertBean.getData().get(position).getExid());
                                    bundle.putString("headImg", expertBean.getData().get(position).getHeadImg());
                                    bundle.putString("uname", expertBean.getData().get(position).getUname());
                                    bundle.putString("signname", expertBean.getData().get(position).getSignname());
                                    bundle.putString("iscollect", expertBean.getData().get(position).getIscollect());
                                    bundle.putString("memo", expertBean.getData().get(position).getMemo());
                                    startActivity(ExpertVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            ToastUtil.shortShow(expertBean.getMsg());
                        }

                    }
                });

    }

    /**
     * 获取专家视频
     * 请求方式：get
     * 参数：
     * token：token
     * experttype：专家的类型
     */
    private void getVideoRecommend() {

        // Requests up to six videos of this expert category; the count feeds the split below,
        // where two go to the hot grid and the rest to the course list.
        OkGo.<String>get(" http://api.example/eduvideo/app/video/getvideobyexperttype").tag(this)
                .params("token", SharedPreferUtils.getInstance().
                        get(getActivity(), "token"))
                .params("experttype", type.getKey())
                .params("pagenum", "1")
                .params("pagesize", "6")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final IndexVideoBean indexVideoBean = new Gson().fromJson(response.body(), IndexVideoBean.class);
                        if (indexVideoBean.getStatus().equals("1")) {
                            // With more than two videos, e.g. six, indices 0 and 1 fill the
                            // two-column hot grid and indices 2 to 5 fill the course list; the
                            // return skips the branch that follows.
                            if (indexVideoBean.getData() != null && indexVideoBean.getData().size() > 2) {
                                toplists.clear();
                                // subList is only a view of the response list; addAll copies its
                                // elements into the field, so the listener's later get(position)
                                // reads a list the adapter also holds.
                                toplists.addAll(indexVideoBean.getData().subList(0, 2));
                                videoHotRvAdapter = new VideoHotRvAdapter(getActivity(), R.layout.item_video_recommend, toplists);
                                rvHotRecommend.setAdapter(videoHotRvAdapter);
                                videoHotRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("vid", toplists.get(position).getVid());
                                        startActivity(PlayVideoActivity.class, bundle);
                                    }
                                });
                                bottomlists.clear();
                                bottomlists.addAll(indexVideoBean.getData().subList(2, indexVideoBean.getData().size()));
                                videoRvAdapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, bottomlists);
                                rvCourseRecommend.setAdapter(videoRvAdapter);
                                videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("vid", bottomlists.get(position).getVid());
                                        startActivity(PlayVideoActivity.class, bundle);
                                    }
                                });
                                return;
                            }
                            // Two or fewer videos: the hot grid and the course list both show the
                            // whole response, so with two videos each list shows the same two
                            // items.
                            videoHotRvAdapter = new VideoHotRvAdapter(getActivity(), R.layout.item_video_recommend, indexVideoBean.getData());
                            rvHotRecommend.setAdapter(videoHotRvAdapter);
                            videoHotRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // Reads from the captured response rather than toplists,
                                    // because this branch never fills the field lists.
                                    bundle.putString("vid", indexVideoBean.getData().get(position).getVid());
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });

                            videoRvAdapter = new VideoRvAdapter(getActivity(), R.layout.item_index_video, indexVideoBean.getData());
                            rvCourseRecommend.setAdapter(videoRvAdapter);
                            videoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vid", indexVideoBean.getData().get(position).getVid());
                                    startActivity(PlayVideoActivity.class, bundle);
                                }
                            });
                        } else {
                            // Any status other than "1" leaves the lists as they were and shows
                            // the server's message.
                            ToastUtil.shortShow(indexVideoBean.getMsg());
                        }
                    }
                });

    }

    @Override
    protected void Event() {
        // tvMoreExpert1 and tvMoreExpert3 both open ExpertVideoMoreActivity with the category key,
        // while tvMoreExpert2 opens MoreExpertActivity with no extras.
        tvMoreExpert1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type.getKey());
                startActivity(ExpertVideoMoreActivity.class, bundle);
            }
        });
        tvMoreExpert3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type.getKey());
                startActivity(ExpertVideoMoreActivity.class, bundle);
            }
        });
        tvMoreExpert2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MoreExpertActivity.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment's onCreateView supplies the inflated view; binding it here assigns the
        // @BindView fields, which must happen before any code touches them.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the binding throws if unbind is
        // called a second time.
        unbinder.unbind();
    }
    @Override
    protected int getLayoutId() {
        // Layout resource that must contain every id named by the @BindView fields above.
        return R.layout.fragment_expert_children;
    }

}
