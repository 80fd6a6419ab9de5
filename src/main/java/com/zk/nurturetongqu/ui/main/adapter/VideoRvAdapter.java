/*
 * Shows video items as full rows with a thumbnail, a title, a category line and a learner count.
 * It takes the same item type as VideoHotRvAdapter but fills more views, so the layout passed in
 * must contain all four ids.
 */
package com.zk.nurturetongqu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

public class VideoRvAdapter extends BaseQuickAdapter<IndexVideoBean.DataBean, BaseViewHolder>{
    private Context mContext;

    public VideoRvAdapter(Context mContext, int layoutResId, @Nullable List<IndexVideoBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexVideoBean.DataBean item) {
        GlideUtils.loadImageView(mContext, item.getVideothumb(), (ImageView) helper.getView(R.id.iv_video));
        helper.setText(R.id.tv_video_title, item.getVideoname());
        // Joins the main and sub type with a vertical bar, so main X and sub Y display as "X|Y".
        helper.setText(R.id.tv_video_type, item.getVideomaxtype()+"|"+item.getVideotype());
        // The read count is followed by a fixed Chinese suffix, so 30 shows as 30人学习.
        helper.setText(R.id.tv_people_num, item.getReadnum()+"人学习");
    }
}
