/*
 * Binds each video catalogue entry to a list row: a thumbnail loaded from the entry's image
 * address, the video name and a duration label.
 */
package com.zk.nurturetongqu.ui.playvideo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.VideoCataLogBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

/**
 * 视频目录
 */
public class CatalogRvAdapter extends BaseQuickAdapter<VideoCataLogBean.DataBean, BaseViewHolder> {
    /**
     * Context for image loading; it is kept for the adapter's whole life.
     */
    private Context mContext;

    public CatalogRvAdapter(Context mContext, int layoutResId, @Nullable List<VideoCataLogBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCataLogBean.DataBean item) {
        // Loads the thumbnail asynchronously into the row's image view, so a recycled row may
        // briefly show its earlier image.
        GlideUtils.loadImageView(mContext, item.getVideothumb(), (ImageView) helper.getView(R.id.iv_video));
        helper.setText(R.id.tv_video_title, item.getVideoname());
        // Prefixes the raw duration with the label. For example, a duration of "05:30" shows as
        // 时长05:30.
        helper.setText(R.id.tv_duration, "时长" + item.getDuration());
    }
}
