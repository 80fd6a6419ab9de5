/*
 * Lists recommended topic entries from DictVideoBean's nested data as rows carrying only a name.
 * BaseQuickAdapter calls convert once per row, and the layout must contain tv_video_title, which
 * receives the entry's name.
 */
package com.zk.nurturetongqu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.DictVideoBean;

import java.util.List;

public class VideoTopicRecommendAdapter extends BaseQuickAdapter<DictVideoBean.DataBeanX.DataBean, BaseViewHolder>{
    private Context mContext;

    public VideoTopicRecommendAdapter(Context mContext, int layoutResId, @Nullable List<DictVideoBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictVideoBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_video_title, item.getName());
    }
}
