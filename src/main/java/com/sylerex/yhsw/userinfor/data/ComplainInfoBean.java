/*
 * Gson bean for one complaint's detail. It has a code and a data object holding the complaint's
 * type, text, reason, time and state, its picture list and a list of handling records. Each record
 * has a time, a state name and a content.
 */
package com.sylerex.yhsw.userinfor.data;

import java.util.List;

/**
 * One complaint with its pictures and handling records.
 */
public class ComplainInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String complainTypeName;
        private String complainContent;
        private String reasonName;
        private String content;
        /**
         * The time is a string, taken as sent; nothing here parses it.
         */
        private String createTime;
        /**
         * 1 while waiting to be handled.
         */
        private int state;
        /**
         * Picture addresses as strings. The list is null when the key is missing.
         */
        private List<String> pictureList;
        /**
         * Null when there is no "recordList" key.
         */
        private List<RecordListBean> recordList;

        public String getComplainTypeName() {
            return complainTypeName;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public String getReasonName() {
            return reasonName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Reads 0 when the reply leaves state out.
         */
        public int getState() {
            return state;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public static class RecordListBean {

            private String createTime;
            private String stateName;
            private String content;

            public String getCreateTime() {
                return createTime;
            }

            public String getStateName() {
                return stateName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
