/*
 * Holds an answer whose data is one object, not a list, beside msg and status strings. That object
 * has a version code, a url, a memo and an isupdate flag, all kept as strings.
 */
package com.zk.nurturetongqu.bean;

public class VersionBean {

    private String msg;
    private String status;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A string, so comparing it with an installed number needs parsing first; as text, "10"
         * sorts before "9".
         */
        private String version_code;
        private String url;
        private String memo;
        /**
         * A flag held as text; no value is checked or defaulted here.
         */
        private String isupdate;

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getIsupdate() {
            return isupdate;
        }

        public void setIsupdate(String isupdate) {
            this.isupdate = isupdate;
        }
    }
}
