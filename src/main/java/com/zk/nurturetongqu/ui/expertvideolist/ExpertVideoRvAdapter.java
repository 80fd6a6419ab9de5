/*
 * Fills each video row: a GlideUtils thumbnail, the title and a learner count.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.ExpertVideoBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

public class ExpertVideoRvAdapter extends BaseQuickAdapter<ExpertVideoBean.DataBean, BaseViewHolder> {
    /**
     * Kept only so GlideUtils can load each row's thumbnail.
     */
    private Context mContext;
    public ExpertVideoRvAdapter( Context context,
                                 int layoutResId,  @Nullable List<ExpertVideoBean.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertVideoBean.DataBean item) {
        GlideUtils.loadImageView(mContext,item.getVideothumb(),(ImageView) helper.getView(R.id.iv_video));
        helper.setText(R.id.tv_video_title,item.getVideoname());
        // The read count gets the "人学习" suffix; a readnum of 25 shows "25人学习".
        helper.setText(R.id.tv_people_num,item.getReadnum()+"人学习");
    }
}
