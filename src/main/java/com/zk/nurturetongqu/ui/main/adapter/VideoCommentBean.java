/*
 * Holds one video-comment response: a message, a status string and a list of comment rows. Each
 * row is a DataBean that CommentRvAdapter reads through its getters to fill one comment item.
 */
package com.zk.nurturetongqu.ui.main.adapter;

import java.util.List;

public class VideoCommentBean {

    /**
     * Text for the user, which screens in this document show in a toast when status is not "1".
     */
    private String msg;
    private String status;
    /**
     * Comment rows in list order. It stays null until set, so a reader must check it before
     * iterating.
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

    /**
     * One comment row. If Gson fills this bean, as it fills other beans here, it matches on field
     * names, so renaming comment_id or headImg would leave the value unset.
     */
    public static class DataBean {

        private long comment_id;
        private String nickname;
        private String headImg;
        private String content;
        private String ctime;
        /**
         * Kept as a String so CommentRvAdapter can pass it straight to setText. An int would pick
         * the overload that treats the number as a string resource id.
         */
        private String likenum;

        public long getComment_id() {
            return comment_id;
        }

        public void setComment_id(long comment_id) {
            this.comment_id = comment_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getLikenum() {
            return likenum;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
        }
    }
}
