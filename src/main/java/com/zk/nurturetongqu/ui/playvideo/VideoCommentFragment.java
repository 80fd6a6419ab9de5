/*
 * Shows a video's comments as a paged list with pull-to-refresh and load-more, and lets the user
 * post and like comments. getCommentList is the one loader. Page 1 clears videoCommentList and
 * installs a new adapter; any other page appends to the same list and refreshes the existing
 * adapter. The pagenum field holds the last page requested: refresh resets it to 1 and load-more
 * raises it. Posting goes through a bottom dialog to runComment, which reloads page 1 on success.
 * Liking goes to getLikeComment. Both actions need a stored token; without one, the user is sent
 * to LoginActivity.
 */
package com.zk.nurturetongqu.ui.playvideo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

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
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.ui.main.adapter.VideoCommentBean;
import com.zk.nurturetongqu.ui.playvideo.adapter.CommentRvAdapter;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论
 */
public class VideoCommentFragment extends BaseFragment {

    @BindView(R.id.rv_video_comment)
    RecyclerView rvVideoComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private CommentRvAdapter commentRvAdapter;
    private String vid;
    /**
     * pagenum is shared by the refresh and load-more listeners. pagesize stays at 10 for every
     * request.
     */
    private int pagenum = 1, pagesize = 10;
    /**
     * This list is owned by the fragment and handed to each CommentRvAdapter. Appending to it and
     * then calling notifyDataSetChanged shows new rows without building a new adapter.
     */
    private ArrayList<VideoCommentBean.DataBean> videoCommentList = new ArrayList<>();
    private static final String ARG_PARAM1 = "VID";

    /**
     * @param param1 VID视频ID
     * @return A new instance of fragment VideoCommentFragment.
     */
    public static VideoCommentFragment newInstance(String param1) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vid = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initView() {
        rvVideoComment.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // Loads the first page. The pagenum field already starts at 1, so it needs no reset here.
        getCommentList(1);
    }

    @Override
    protected void Event() {
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentDailog();
            }
        });
        srlComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request is sent. After the first load,
                // pagenum is 1, so successive load-mores ask for page 2, then page 3. The spinner
                // is stopped at once rather than when the reply arrives.
                pagenum++;
                getCommentList(pagenum);
                srlComment.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next load-more ask for page 2 again.
                pagenum = 1;
                getCommentList(1);
                srlComment.finishRefresh();
            }
        });
    }

    /*********************************
     * 评论框
     ***************************************/
    private void showCommentDailog() {
        // A new dialog is built on every tap, styled with comment_dialog.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.comment_dialog).create();

        View v = View.inflate(getActivity(), R.layout.commentbox_dialog, null);
        Window window = dialog.getWindow();
        //设置窗口style
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        //展示dialog
        dialog.show();
        // The content view is set after show(), because show() installs the AlertDialog's own
        // layout, which would otherwise replace this view.
        window.setContentView(v);
        //需要设置一些参数
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;//始终弹出软键盘
        // Assigning flags replaces every existing window flag with only FLAG_DIM_BEHIND. dimAmount
        // 0.5 darkens the screen behind the box by half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);

        final EditText etCommentbox = (EditText) v.findViewById(R.id.et_safe_notice_detail);
        final TextView tvCommentbox = (TextView) v.findViewById(R.id.tv_safe_notice_detail_send);

        etCommentbox.setHint("写回复");

        tvCommentbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etCommentbox.getText().toString().trim();
                // The token is checked at send time, not when the dialog opens. Without a token,
                // the typed text is dropped and the user goes through startThenKill to
                // LoginActivity.
                if (TextUtils.isEmpty(SharedPreferUtils.getInstance().get(getActivity(), "token"))) {
                    ToastUtil.shortShow("请先登录后，再发表评论");
                    startThenKill(LoginActivity.class);
                } else {
                    //视频评论
                    runComment(text);
                }
                // The dialog closes in both branches.
                dialog.dismiss();
            }
        });
    }

    /**
     * 视频评论
     */
    private void runComment(String content) {
        // This request is not tagged, unlike the list request. vid + "" turns a null vid into the
        // text "null".
        OkGo.<String>get(" http://api.example/eduvideo/app/video/videocomment")
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("vid", vid + "")
                .params("content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws JSONException when a key is missing. That is caught
                            // below, and no toast is shown in that case.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // a list left meanwhile is not reloaded: its views are gone
                            if (status.equals("1") && getView() != null) {
                                getCommentList(1);
                            }
                            // The server's msg is shown whether or not posting succeeded.
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList(final int pagenum) {
        // The pagenum parameter shadows the field. The callback uses this final copy to choose
        // between replacing and appending. For example, onRefresh passes 1, so the list is cleared
        // even if the field was 3.
        OkGo.<String>get(" http://api.example/eduvideo/app/video/getvideocomment").tag(this)
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("vid", vid)
                .params("pagenum", pagenum + "")
                .params("pagesize", pagesize + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final VideoCommentBean videoCommentBean = new Gson().fromJson(response.body(), VideoCommentBean.class);
                        if (videoCommentBean.getStatus().equals("1")) {
                            if (pagenum == 1) {
                                //刷新
                                videoCommentList.clear();
                                videoCommentList.addAll(videoCommentBean.getData());
                                // Each page-1 load builds a new adapter, which is why the
                                // child-click listener is attached again below.
                                commentRvAdapter = new CommentRvAdapter(getActivity(), R.layout.item_video_comment, videoCommentList);
                                rvVideoComment.setAdapter(commentRvAdapter);
                            } else {
                                //加载
                                videoCommentList.addAll(videoCommentBean.getData());
                                // The adapter can still be null if a page after 1 succeeds before
                                // any page-1 load has, so one is created here.
                                if (commentRvAdapter != null) {
                                    commentRvAdapter.notifyDataSetChanged();
                                } else {
                                    commentRvAdapter = new CommentRvAdapter(getActivity(), R.layout.item_video_comment, videoCommentList);
                                    rvVideoComment.setAdapter(commentRvAdapter);
                                }
                            }
                            // The listener is reattached after every successful page on whichever
                            // adapter is current, replacing any earlier one.
                            commentRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.iv_g_like) {
                                        //点赞
                                        if (!TextUtils.isEmpty(SharedPreferUtils.getInstance().get(getActivity(), "token"))) {
                                            // position indexes videoCommentList, the same list the
                                            // adapter displays.
                                            getLikeComment(videoCommentList.get(position).getComment_id());
                                        } else {
                                            startActivity(LoginActivity.class);
                                        }
                                    }
                                }
                            });
                        } else {
                            // On a non-"1" status, the server message is shown. The list stays as
                            // it was, and the pagenum field keeps its raised value.
                            ToastUtil.shortShow(videoCommentBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 视频评论点赞
     *
     * @param comment_id 评论ID
     */
    private void getLikeComment(long comment_id) {
        // Only the server message is shown. The list is not reloaded, so like counts on screen
        // stay unchanged until the next load.
        OkGo.<String>get(" http://api.example/eduvideo/app/video/clickcomment")
                .params("token", SharedPreferUtils.getInstance().get(getActivity(), "token"))
                .params("comment_id", comment_id + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            ToastUtil.shortShow(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound to the view that the base class inflated, and the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears rvVideoComment, tvComment and srlComment. A second unbind on the same
        // Unbinder throws.
        unbinder.unbind();
    }
}
