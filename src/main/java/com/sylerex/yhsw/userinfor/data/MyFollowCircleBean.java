/*
 * Gson bean for a page of followed circles. Each result carries only its title. setData and
 * setResults allow the parsed page to be replaced afterwards.
 */
package com.sylerex.yhsw.userinfor.data;

import java.util.List;

/**
 * A page of the circles the user follows: {"code":..,"msg":..,"data":{"results":[..]}}.
 */
public class MyFollowCircleBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * One circle: its topic name.
         */
        public static class ResultsBean {

            /**
             * Null when the reply has no "title" key.
             */
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
