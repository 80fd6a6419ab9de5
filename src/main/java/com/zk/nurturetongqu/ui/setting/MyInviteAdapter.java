/*
 * Fills one invited-user row from a DataBean: the nickname, the mobile number and the creation
 * time, each set as plain text into its own view.
 */
package com.zk.nurturetongqu.ui.setting;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.nurturetongqu.R;
import com.zk.nurturetongqu.bean.MyInviteBean;

import java.util.List;

public class MyInviteAdapter extends BaseQuickAdapter<MyInviteBean.DataBean, BaseViewHolder> {

    public MyInviteAdapter(int layoutResId, @Nullable List<MyInviteBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteBean.DataBean item) {
        // Values are shown exactly as the server sent them, with no formatting of the time.
        helper.setText(R.id.tv_invite_name, item.getNickname());
        helper.setText(R.id.tv_invite_mobile, item.getMobile());
        helper.setText(R.id.tv_invite_time, item.getCreatetime());
    }
}
