/*
 * Binds each account entry to a row showing its mobile number and creation time.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.MyAccoutBean;

import java.util.List;

public class MyAccountAdapter extends BaseQuickAdapter<MyAccoutBean.DataBeanX.DataBean, BaseViewHolder> {

    public MyAccountAdapter(int layoutResId, @Nullable List<MyAccoutBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccoutBean.DataBeanX.DataBean item) {
        // Both values are placed as given by the bean, with no formatting.
        helper.setText(R.id.tv_account_mobile, item.getMobile());
        helper.setText(R.id.tv_account_time, item.getCreatetime());
    }
}
