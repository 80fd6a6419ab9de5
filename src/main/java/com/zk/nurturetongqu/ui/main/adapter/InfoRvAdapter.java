/*
 * Fills news-style rows from InfoBean entries with a title image, a title, a time text and two
 * counters. BaseQuickAdapter calls convert once per row with its item, and the stored context is
 * used only to load the image.
 */
package com.zk.nurturetongqu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.InfoBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

public class InfoRvAdapter extends BaseQuickAdapter<InfoBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public InfoRvAdapter(Context mContext, int layoutResId, @Nullable List<InfoBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoBean.DataBean item) {
        GlideUtils.loadImageView(mContext, item.getTitleimgurl1(), (ImageView) helper.getView(R.id.iv_info));
        helper.setText(R.id.tv_info_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCtime());
        // String concatenation turns each counter into text, so the text overload of setText
        // receives it whatever type the getter returns.
        helper.setText(R.id.tv_see, "" + item.getClicknum());
        helper.setText(R.id.tv_like, "" + item.getLikenum());
    }
}
