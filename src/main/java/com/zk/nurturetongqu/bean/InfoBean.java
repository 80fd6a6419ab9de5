/*
 * Holds a list answer of entries beside msg and status strings. Each entry has an id, a title, a
 * page url, an image url, a time, and click and like counts. Every field is a string, including
 * the counts and the time, so ordering or summing them needs parsing first.
 */
package com.zk.nurturetongqu.bean;

import java.util.List;

public class InfoBean {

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

        /**
         * Field names such as info_id and titleimgurl1 are used as they stand. If the JSON is
         * mapped by field name, renaming any of them would leave that value null.
         */
        private String info_id;
        private String title;
        private String url;
        private String titleimgurl1;
        /**
         * The time is text; no format is checked here.
         */
        private String ctime;
        /**
         * The counts are strings; an empty or null value is kept as it is.
         */
        private String clicknum;
        private String likenum;

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleimgurl1() {
            return titleimgurl1;
        }

        public void setTitleimgurl1(String titleimgurl1) {
            this.titleimgurl1 = titleimgurl1;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getClicknum() {
            return clicknum;
        }

        public void setClicknum(String clicknum) {
            this.clicknum = clicknum;
        }

        public String getLikenum() {
            return likenum;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
        }
    }
}
