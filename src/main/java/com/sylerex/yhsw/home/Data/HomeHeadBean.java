/*
 * Holds the code and message of a channel edit reply; the nested WatchListBean is filled through
 * its setters before sending, and of its fields only channelName can be read back here.
 */
package com.sylerex.yhsw.home.Data;

/**
 * Reply of the channel edits ({"code":..,"msg":..}); WatchListBean is one channel as sent to them.
 */
public class HomeHeadBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class WatchListBean {

        private int id;
        private String channelName;
        /**
         * Stored as given by the caller; nothing in this class checks or orders the value.
         */
        private int channelSort;
        private int isVideo;

        public void setId(int id) {
            this.id = id;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelSort(int channelSort) {
            this.channelSort = channelSort;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }
    }
}
