/*
 * Adapts collected-video entries to rows. For each item it loads the thumbnail through GlideUtils
 * and fills in the title and a labelled duration.
 */
package com.zk.nurturetongqu.ui.setting;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.CollectVideoBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

public class VideoCollectRvAdapter extends BaseQuickAdapter<CollectVideoBean.DataBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The list goes to BaseQuickAdapter. The context is kept only for image loading in convert.
     */
    public VideoCollectRvAdapter(Context context, int layoutResId, @Nullable List<CollectVideoBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectVideoBean.DataBean item) {
        // Loads the thumbnail URL from the item into the row's image view.
        GlideUtils.loadImageView(mContext, item.getVideothumb(), (ImageView) helper.getView(R.id.iv_video));
        helper.setText(R.id.tv_video_title,item.getTitle());
        // Shows the duration after a fixed text label, so a duration of "05:30" is shown directly
        // after that label.
        helper.setText(R.id.tv_people_num,"时长"+item.getDuration());
    }
}
