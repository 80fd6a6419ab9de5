/*
 * Shows a video's description and a two-column grid of recommended videos. newInstance stores the
 * description and the video ID as arguments, and onCreate reads both back. initView fills the
 * description at once, falling back to a fixed text. initData requests recommendations for the ID
 * and, on status "1", builds a RecommendRvAdapter whose taps open PlayVideoActivity for the chosen
 * vid through startThenKill.
 */
package com.zk.nurturetongqu.ui.playvideo;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseFragment;
import com.zk.nurturetongqu.bean.RecommendVideoBean;
import com.zk.nurturetongqu.ui.playvideo.adapter.RecommendRvAdapter;
import com.zk.nurturetongqu.utils.SharedPreferUtils;

/**
 * 视频详情
 */
public class VideoDetailFragment extends BaseFragment {
    @BindView(R.id.tv_teacher_des)
    TextView tvTeacherDes;
    @BindView(R.id.rv_relative_recommend)
    RecyclerView rvRelativeRecommend;

    /**
     * These two keys are shared by newInstance and onCreate. They are static but not final, so
     * reassigning either would break that pairing.
     */
    private static String ARG_PARAM1 = "ARG_PARAM1";
    private static String ARG_PARAM2 = "ARG_PARAM2";
    /**
     * Both stay null if no arguments were set.
     */
    private String memo, vid;
    private RecommendRvAdapter recommendRvAdapter;

    /**
     * @param param1 视频简介
     * @param param2 VID视频ID
     * @return A new instance of fragment VideoDetailFragment.
     */
    public static VideoDetailFragment newInstance(String param1, String param2) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            memo = getArguments().getString(ARG_PARAM1);
            vid = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    protected void initView() {
        // The literal text "null" is treated like a missing description. Both it and null or ""
        // show the fallback text.
        if (!"null".equals(memo) && !TextUtils.isEmpty(memo)) {
            tvTeacherDes.setText(memo);
        } else {
            tvTeacherDes.setText("该视频暂无简介");
        }
        // Two columns.
        rvRelativeRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    protected void initData() {
        // The request is tagged with this fragment so it can be cancelled by tag. The current
        // token and the vid from the arguments are sent.
        OkGo.<String>get(" http://api.example/eduvideo/app/video/getrecommendvideo").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("vid", vid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final RecommendVideoBean recommendVideoBean = new Gson().fromJson(response.body(), RecommendVideoBean.class);
                        // Any status other than "1" leaves the grid empty.
                        if (recommendVideoBean.getStatus().equals("1")) {
                            recommendRvAdapter = new RecommendRvAdapter(getActivity(), R.layout.item_detailvideo_recommend, recommendVideoBean.getData());
                            rvRelativeRecommend.setAdapter(recommendRvAdapter);
                            recommendRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // position indexes the same getData() list the adapter was
                                    // built with. This screen uses startThenKill, whereas the
                                    // catalog uses startActivity.
                                    bundle.putString("vid", recommendVideoBean.getData().get(position).getVid());
                                    startThenKill(PlayVideoActivity.class, bundle);
                                }
                            });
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
    }
}
