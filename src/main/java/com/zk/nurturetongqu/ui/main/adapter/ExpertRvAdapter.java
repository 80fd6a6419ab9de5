/*
 * Binds the same expert entries as ExpertChildrenRvAdapter in a denser row: one text line joining
 * name and signature with a colon, plus the head image, so name A and signature B show as "A:B".
 */
package com.zk.nurturetongqu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.ExpertBean;
import com.zk.nurturetongqu.utils.GlideUtils;

import java.util.List;

public class ExpertRvAdapter extends BaseQuickAdapter<ExpertBean.DataBean, BaseViewHolder>{
    private Context mContext;

    public ExpertRvAdapter(Context mContext, int layoutResId, @Nullable List<ExpertBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean.DataBean item) {
        // Both parts are concatenated as they come, so a null name or signature appears as the
        // text null.
        helper.setText(R.id.tv_expert_default, item.getUname() + ":" + item.getSignname());
        GlideUtils.loadImageView(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.iv_expert));
    }
}
