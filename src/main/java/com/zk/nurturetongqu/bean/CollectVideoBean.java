/*
 * Holds a list answer: msg and status strings beside a list of entries, each with a video id, a
 * title, a thumbnail and a duration. Every value is kept as a string, and the class only stores
 * what it is given, with no checks.
 */
package com.zk.nurturetongqu.bean;

import java.util.List;

public class CollectVideoBean {

    private String msg;
    private String status;
    /**
     * Stays null until set, so callers that loop over getData() must check for null first.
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

        private String vid;
        private String title;
        private String videothumb;
        /**
         * Kept as the given text; no unit or format is parsed here.
         */
        private String duration;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideothumb() {
            return videothumb;
        }

        public void setVideothumb(String videothumb) {
            this.videothumb = videothumb;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
