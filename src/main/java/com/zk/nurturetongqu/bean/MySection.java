/*
 * Section entry for a sectioned list: one constructor makes a header row from a title, the other
 * wraps one ExpertBean.DataBean item.
 */
package com.zk.nurturetongqu.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<ExpertBean.DataBean> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(ExpertBean.DataBean t) {
        super(t);
    }
}
