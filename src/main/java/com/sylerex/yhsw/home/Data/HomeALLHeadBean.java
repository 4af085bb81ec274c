/*
 * Holds the reply that lists every channel; the reply fields only have getters, while each
 * DataBean entry also has setters so code can build or change a channel entry itself.
 */
package com.sylerex.yhsw.home.Data;

import java.util.List;

/**
 * All channels: {"code":..,"data":[{"id":..,"channelName":..,"createTime":..}]}.
 */
public class HomeALLHeadBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One channel; id and channelName are the values other code reads back.
     */
    public static class DataBean {

        private int id;
        private String channelName;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
