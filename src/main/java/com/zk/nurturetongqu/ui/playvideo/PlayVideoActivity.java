/*
 * Plays one video, chosen by the "vid" extra, and shows its intro, catalogue and comments as three
 * tabs. initView reads the id and attaches playback controls. initData then sends a detail
 * request, whose callback fills the title, collect state, tabs and video source, and a separate
 * read request. The collect icon either sends the user to login when no token is stored or toggles
 * the collect state on the server and takes the new state from the reply.
 */
package com.zk.nurturetongqu.ui.playvideo;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.base.BaseActivityImp;
import com.zk.nurturetongqu.model.Api;
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放：extra vid；简介/目录/评论
 */
public class PlayVideoActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.vv_video)
    VideoView vvVideo;
    @BindView(R.id.tl_video)
    TabLayout tlVideo;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;

    /**
     * Read once in initView and sent with every request here. It stays null if the intent has no
     * "vid" extra.
     */
    private String vid;
    /**
     * Filled only by the detail callback, in the fixed order intro, catalogue, comments, which
     * matches the three tab titles.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar after super.onCreate, so mImmersionBar is expected to exist by
        // then.
        mImmersionBar.statusBarColor(R.color.title_color).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        vid = getIntent().getStringExtra("vid");
        // Attaches the standard play, pause and seek controls to the VideoView.
        vvVideo.setMediaController(new MediaController(this));
    }

    /**
     * Sends two independent requests. Their callbacks may arrive in either order, and only the
     * detail reply changes the screen.
     */
    @Override
    protected void initData() {
        //根据视频Id查询
        OkGo.<String>get(Api.getVideoByVid)
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("vid", vid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Any status other than "1" shows msg and stops, leaving the title,
                            // tabs and video empty.
                            if (!jsonObject.getString("status").equals("1")) {
                                ToastUtil.shortShow(jsonObject.getString("msg"));
                                return;
                            }
                            JSONObject data = jsonObject.getJSONObject("data");
                            tvTitle.setText(data.optString("videoname"));
                            // The icon shows as collected only when iscollect is exactly "1". A
                            // missing key gives "" from optString and counts as not collected.
                            ivCollect.setSelected("1".equals(data.optString("iscollect")));
                            // The intro tab gets the memo text plus the id. A missing memo becomes
                            // an empty string, not null.
                            mFragments.add(VideoDetailFragment.newInstance(data.optString("memo"), vid));
                            mFragments.add(VideoCatalogFragment.newInstance(vid));
                            mFragments.add(VideoCommentFragment.newInstance(vid));
                            // With three pages and a limit of 2, every page stays alive from any
                            // position. From page 0, pages 1 and 2 are both kept, so switching
                            // tabs does not rebuild them.
                            vpVideo.setOffscreenPageLimit(2);
                            // Tab labels are intro, catalogue and comments, in the same order as
                            // mFragments.
                            vpVideo.setAdapter(new VpVideoAdapter(getSupportFragmentManager(), Arrays.asList("简介", "目录", "评论"), mFragments));
                            tlVideo.setupWithViewPager(vpVideo);
                            // The video source comes from the url field. Playback starts only
                            // after the detail reply arrives.
                            vvVideo.setVideoURI(Uri.parse(data.optString("url")));
                            vvVideo.start();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        //视频阅读
        OkGo.<String>get(Api.getVideoRead)
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("vid", vid)
                .execute(new StringCallback() {
                    // The reply is ignored, so this request only tells the server the video was
                    // opened.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * 视频收藏与取消收藏
     */
    private void runCollect() {
        // The current icon state picks the endpoint. A selected icon sends the cancel request and
        // an unselected one sends the collect request.
        OkGo.<String>get(ivCollect.isSelected() ? Api.getVideoCancelCollect : Api.getVideoCollect)
                .params("token", SharedPreferUtils.getInstance().get(this, "token"))
                .params("vid", vid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("status").equals("1")) {
                                // On status "1" the icon follows the server's iscollect value
                                // rather than a local flip, so the icon matches what the server
                                // reports.
                                ivCollect.setSelected("1".equals(jsonObject.getJSONObject("data").getString("iscollect")));
                            }
                            // msg is shown whether or not the status is "1".
                            ToastUtil.shortShow(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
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
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing token counts as logged out and opens login. Only a stored
                // token lets runCollect run.
                if (TextUtils.isEmpty(SharedPreferUtils.getInstance().get(PlayVideoActivity.this, "token"))) {
                    startActivity(LoginActivity.class);
                } else {
                    runCollect();
                }
            }
        });
    }
}
