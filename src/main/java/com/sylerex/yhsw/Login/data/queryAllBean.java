package com.sylerex.yhsw.Login.data;

import java.util.List;

/**
 * Channels. queryAll fills data with every channel; queryMyLikeChannel fills likeList (chosen)
 * and unLikeList (not chosen).
 */
public class queryAllBean {

    private int code;
    private List<DataBean> data;
    private List<DataBean> likeList;
    private List<DataBean> unLikeList;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<DataBean> getLikeList() {
        return likeList;
    }

    public List<DataBean> getUnLikeList() {
        return unLikeList;
    }

    public static class DataBean {

        private int id;
        private String channelName;
        /**
         * Only channels with sort 0 are sent back when the choice is saved.
         */
        private int channelSort;
        private int isVideo;

        public int getId() {
            return id;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getChannelSort() {
            return channelSort;
        }

        public int getIsVideo() {
            return isVideo;
        }
    }
}
