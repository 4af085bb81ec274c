/*
 * Holds one page of hot search words; the caller reads results for the words and totalPage to know
 * when paging ends.
 */
package com.sylerex.yhsw.home.Data;

import java.util.List;

/**
 * A page of hot search words: {"data":{"results":[{"searchKey":..}],"totalPage":..}}.
 */
public class HotWordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultsBean> results;
        /**
         * A page count from the server; a reply without it leaves 0.
         */
        private int totalPage;

        public List<ResultsBean> getResults() {
            return results;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ResultsBean {

            private String searchKey;

            public String getSearchKey() {
                return searchKey;
            }
        }
    }
}
