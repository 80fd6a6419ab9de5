/*
 * Holds the status and message of a server reply. toResponseBean copies both into a new
 * ResponseBean and leaves its Result unset, so it stays null.
 */
package com.zk.nurturetongqu.model.globalbean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String status;
    public String msg;

    public ResponseBean toResponseBean() {
        ResponseBean responseBean = new ResponseBean();
        responseBean.status = this.status;
        responseBean.msg = this.msg;
        return responseBean;
    }
}
