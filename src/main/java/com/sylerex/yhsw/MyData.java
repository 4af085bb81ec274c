/*
 * Parsed reply of the login request; LoginActivity reads code, msg and the two session values.
 */
package com.sylerex.yhsw;

/**
 * Reply of MyApi.login: {"code":..,"msg":..,"data":{"sessionKey":..,"userId":..}}.
 */
public class MyData {

    /**
     * 10000 sends LoginActivity on to store the session; any other value makes it show msg.
     */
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

    public static class DataBean {

        /**
         * Stored under preference key "sessionKey"; userId goes under "userid".
         */
        private String sessionKey;
        private String userId;

        public String getSessionKey() {
            return sessionKey;
        }

        public String getUserId() {
            return userId;
        }
    }
}
