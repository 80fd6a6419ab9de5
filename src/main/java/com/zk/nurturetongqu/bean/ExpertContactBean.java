/*
 * Pairs one ExpertBean.DataBean with an int tag in a Serializable holder; the constructor sets
 * both, and the getters and setters read or replace them.
 */
package com.zk.nurturetongqu.bean;

import java.io.Serializable;

public class ExpertContactBean implements Serializable{
    /**
     * Java serialization of an instance whose data bean is non-null only succeeds if
     * ExpertBean.DataBean is Serializable too.
     */
    private ExpertBean.DataBean mDataBean;
    private int mType;

    public ExpertContactBean(ExpertBean.DataBean data, int type){
        this.mDataBean = data;
        this.mType = type;
    }

    public ExpertBean.DataBean getmDataBean() {
        return mDataBean;
    }

    public void setmDataBean(ExpertBean.DataBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
