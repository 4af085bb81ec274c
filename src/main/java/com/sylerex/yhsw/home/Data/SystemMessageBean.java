/*
 * Holds one system message; content is markup text and issueTime a string, both passed on exactly
 * as received.
 */
package com.sylerex.yhsw.home.Data;

/**
 * One system message: {"code":..,"data":{"title":..,"content":<html>,"issueTime":..}}.
 */
public class SystemMessageBean {

    /**
     * code sits beside data so a caller can check the reply before reading the message.
     */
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
        private String content;
        private String issueTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIssueTime() {
            return issueTime;
        }
    }
}
