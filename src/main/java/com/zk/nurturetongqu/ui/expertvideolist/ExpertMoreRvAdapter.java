/*
 * Adapter for the grouped expert list. Rows marked as headers use the head layout and convertHead,
 * which shows the letter; all other rows use the item layout and convert, which fills in the
 * expert's photo, name, signature and learner count.
 */
package com.zk.nurturetongqu.ui.expertvideolist;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.MySection;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

public class ExpertMoreRvAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    /**
     * Context passed to GlideUtils when the row images are loaded.
     */
    private Context mContext;

    public ExpertMoreRvAdapter(Context context, int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = context;
    }

    /**
     * @param helper item布局中的缓存控件viewhodler
     * @param item   section封装bean
     */
    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // The header row's only text is the letter or "#" that handleContact stored.
        helper.setText(R.id.tv_char, item.header.toString());
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {

        GlideUtils.loadImageView(mContext, item.t.getHeadImg(), (ImageView) helper.getView(R.id.civ_head_icon));
        helper.setText(R.id.tv_name, item.t.getUname());
        helper.setText(R.id.tv_sign_name, item.t.getSignname());
        // Adds the label "人学习" after the count, so a readnum of 12 shows as "12人学习".
        helper.setText(R.id.tv_like_num, item.t.getReadnum() + "人学习");

    }
}
