/*
 * Holds one page of videos from a single channel; each result has just what a list cell needs: id,
 * title, cover image, length and userName.
 */
package com.sylerex.yhsw.home.Data;

import java.util.List;

/**
 * A page of a channel's videos: {"code":..,"data":{"results":[..]}}.
 */
public class queryByChannelIdPageBean {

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
         * Stays null when the reply has no results key, so check it before iterating.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            /**
             * id is the only numeric field; title, imgUrl, duration and userName stay strings as
             * received.
             */
            private int id;
            private String title;
            private String imgUrl;
            private String duration;
            private String userName;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getDuration() {
                return duration;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
