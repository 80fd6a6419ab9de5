/*
 * Binds each recommended video to a list row: a thumbnail, the title and a learner count.
 */
package com.zk.nurturetongqu.ui.playvideo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.RecommendVideoBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

/**
 * 相关推荐视频
 */
public class RecommendRvAdapter extends BaseQuickAdapter<RecommendVideoBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public RecommendRvAdapter(Context mContext, int layoutResId, @Nullable List<RecommendVideoBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendVideoBean.DataBean item) {
        // Thumbnail loading is asynchronous, as in the catalogue rows.
        GlideUtils.loadImageView(mContext, item.getVideothumb(), (ImageView) helper.getView(R.id.iv_video));
        helper.setText(R.id.tv_video_title, item.getVideoname());
        // Appends the label to the read count. For example, a readnum of 120 shows as 120人学习.
        helper.setText(R.id.tv_people_num, item.getReadnum() + "人学习");
    }
}
