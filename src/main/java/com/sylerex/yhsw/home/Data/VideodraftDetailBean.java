/*
 * Holds a draft's title, video address, length, cover image, origin type and channels so a form
 * can show them again; everything is read-only and nested in data under the reply code.
 */
package com.sylerex.yhsw.home.Data;

import java.util.List;

/**
 * A video draft or published video, as the video form refills from it.
 */
public class VideodraftDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String videoUrl;
        /**
         * The length is kept as the server's string; no parsing happens here.
         */
        private String duration;
        private String imgUrl;
        /**
         * 0 original, 1 reposted.
         */
        private int dynamicType;
        /**
         * Each channel the draft was filed under, with the same three fields as
         * HomeALLHeadBean.DataBean.
         */
        private List<ChannelListBean> channelList;

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getDuration() {
            return duration;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        /**
         * Unlike HomeALLHeadBean.DataBean it has getters only, including one for createTime.
         */
        public static class ChannelListBean {

            private int id;
            private String channelName;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
