/*
 * Holds a list answer of order entries beside msg and status strings. Each entry has an id, a
 * goods name, an amount, a create time and a state, all strings. No value is parsed here.
 */
package com.zk.nurturetongqu.bean;

import java.util.List;

public class MyOrderBean {

    private String msg;
    private String status;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderid;
        private String goodsname;
        /**
         * The amount is text. Turn it into a number, such as a BigDecimal, before any sum or
         * comparison, because as strings "10" sorts before "9".
         */
        private String amount;
        private String createtime;
        /**
         * The state is a raw string; this class does not decide what any value means.
         */
        private String state;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
