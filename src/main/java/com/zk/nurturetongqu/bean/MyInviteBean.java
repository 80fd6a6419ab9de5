/*
 * Holds a list answer of entries with a nickname, a mobile number and a creation time, beside msg
 * and status strings. It only stores values.
 */
package com.zk.nurturetongqu.bean;

import java.util.List;

public class MyInviteBean {

    private String msg;
    private String status;
    /**
     * Null until set, which is a different case from an empty list, so callers must handle both.
     */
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

        private String nickname;
        private String mobile;
        /**
         * The time is kept as the given text, so sorting by it compares strings, not dates.
         */
        private String createtime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
