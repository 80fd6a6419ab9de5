/*
 * Holds a list answer whose entries carry name, key, pkey and memo strings, next to msg and
 * status. An entry can be built directly with the four-argument constructor or rebuilt from a
 * Parcel, so it can be passed between screens in a Bundle.
 */
package com.zk.nurturetongqu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DictInfoBean {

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

    public static class DataBean implements Parcelable {

        private String name;
        private String key;
        private String pkey;
        private String memo;

        /**
         * The arguments run name, key, pkey, memo, the same order the parcel uses. All four are
         * strings, so swapping two of them still compiles.
         */
        public DataBean(String name, String key, String pkey, String memo) {
            this.name = name;
            this.key = key;
            this.pkey = pkey;
            this.memo = memo;
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them: name, key, pkey, memo. A
         * new field has to be added at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            key = in.readString();
            pkey = in.readString();
            memo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(key);
            dest.writeString(pkey);
            dest.writeString(memo);
        }

        @Override
        public int describeContents() {
            // No file descriptors are held, so no content flags are reported.
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPkey() {
            return pkey;
        }

        public void setPkey(String pkey) {
            this.pkey = pkey;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
