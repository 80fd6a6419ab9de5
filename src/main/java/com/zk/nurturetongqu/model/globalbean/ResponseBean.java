/*
 * Generic server reply: a status, a message, and a Result payload of type T.
 */
package com.zk.nurturetongqu.model.globalbean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {
    //返回值样式  status 状态
    public String status;
    public String msg;
    public T Result;

}
