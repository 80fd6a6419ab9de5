/*
 * Binds each video comment to a list row (avatar, nickname, text, time and like count) and
 * forwards taps on the like icon to the adapter's child-click listener.
 */
package com.zk.nurturetongqu.ui.playvideo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.ui.main.adapter.VideoCommentBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

/**
 * 视频评论
 */
public class CommentRvAdapter extends BaseQuickAdapter<VideoCommentBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public CommentRvAdapter(Context mContext, int layoutResId, @Nullable List<VideoCommentBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean.DataBean item) {
        // Loads the commenter's avatar from headImg into the row's avatar view.
        GlideUtils.loadImageView(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCtime());
        // likenum is a String, so it is shown as text. A null value leaves the view empty.
        helper.setText(R.id.tv_like_num, item.getLikenum());
        // Registers the like icon, so a tap reaches the adapter's item-child click listener with
        // this row's position, where the screen using the adapter handles it.
        helper.addOnClickListener(R.id.iv_g_like);
    }
}
