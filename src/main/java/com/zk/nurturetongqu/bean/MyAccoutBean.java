/*
 * Holds an answer whose data is a single object rather than a list. That object has two totals as
 * strings and a nested list of entries, each with a mobile number and a create time. Two levels
 * are named data, so getData().getData() reaches the entries.
 */
package com.zk.nurturetongqu.bean;

import java.util.List;

public class MyAccoutBean {

    private String msg;
    private String status;
    /**
     * A single object, not a list. It is null until set, so getData().getData() needs a null check
     * at each step.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String totalnum;
        /**
         * Kept next to totalnum as text; nothing here relates the two values.
         */
        private String marginnum;
        private List<DataBean> data;

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public String getMarginnum() {
            return marginnum;
        }

        public void setMarginnum(String marginnum) {
            this.marginnum = marginnum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String mobile;
            private String createtime;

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
}
