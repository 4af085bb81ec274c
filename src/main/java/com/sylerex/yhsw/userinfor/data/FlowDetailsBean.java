/*
 * Gson bean for one item's statistics. It holds the show, view and click-rate figures for now and
 * for yesterday, plus the comment, praise, share and collection counts. Field names must match the
 * reply's keys exactly, because Gson maps fields by name.
 */
package com.sylerex.yhsw.userinfor.data;

/**
 * Statistics of one produced item.
 */
public class FlowDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Counters default to 0 when their key is missing.
         */
        private int showCount;
        private int yesterdayShowCount;
        private int browerCount;
        private int yesterdayBrowerCount;
        /**
         * Shown as it comes, e.g. "12.5%".
         */
        private String clickRate;
        /**
         * Kept as text like clickRate, so no percentage arithmetic happens here.
         */
        private String yesterdayClickRate;
        private int commentCount;
        private int praiseCount;
        private int shareCount;
        private int collectionCount;

        public int getShowCount() {
            return showCount;
        }

        public int getYesterdayShowCount() {
            return yesterdayShowCount;
        }

        public int getBrowerCount() {
            return browerCount;
        }

        public int getYesterdayBrowerCount() {
            return yesterdayBrowerCount;
        }

        public String getClickRate() {
            return clickRate;
        }

        public String getYesterdayClickRate() {
            return yesterdayClickRate;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }
    }
}
