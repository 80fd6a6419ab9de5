/*
 * Fills one order row with the goods name, the amount with a yuan prefix, the creation time and a
 * paid or unpaid label.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.MyOrderBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId, @Nullable List<MyOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {
        helper.setText(R.id.tv_order_goods, item.getGoodsname());
        // For example, an amount of "25.00" shows as 金额：￥25.00.
        helper.setText(R.id.tv_order_amount, "金额：￥" + item.getAmount());
        helper.setText(R.id.tv_order_time, item.getCreatetime());
        // State "1" shows as paid. Any other value, including null, shows as unpaid, because the
        // constant is the receiver of equals.
        helper.setText(R.id.tv_order_state, "1".equals(item.getState()) ? "已支付" : "未支付");
    }
}
