/*
 * Holds a list answer of profile entries beside msg and status strings. Each entry keeps an id, a
 * user name, a head image, a sign name, a memo, a collect flag and a read count. All of them are
 * strings, with no parsing or checking.
 */
package com.zk.nurturetongqu.bean;

import java.util.List;

public class ExpertBean {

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

        private String exid;
        private String uname;
        private String headImg;
        private String signname;
        private String memo;
        /**
         * Kept as a string, not a boolean, so any test of it must compare text. When it is absent
         * it stays null.
         */
        private String iscollect;
        /**
         * A count held as text. Turning it into a number is left to the caller, and a null or
         * non-numeric value would fail there if parsed.
         */
        private String readnum;

        public String getExid() {
            return exid;
        }

        public void setExid(String exid) {
            this.exid = exid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSignname() {
            return signname;
        }

        public void setSignname(String signname) {
            this.signname = signname;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getIscollect() {
            return iscollect;
        }

        public void setIscollect(String iscollect) {
            this.iscollect = iscollect;
        }

        public String getReadnum() {
            return readnum;
        }

        public void setReadnum(String readnum) {
            this.readnum = readnum;
        }
    }
}
