/*
 * Gson bean for a page of users in the fans or follows list. Each result has a uid, a name, an
 * avatar URL and a follow status. setStatus lets the status change in place after parsing, without
 * loading the list again.
 */
package com.sylerex.yhsw.userinfor.data;

import java.util.List;

/**
 * A page of the user's fans or follows (UserApi): {"code":..,"msg":..,"data":{"results":[..]}}.
 */
public class MyFollowBean {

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

        public static class ResultsBean {

            /**
             * The user id is kept as a string, as the reply sends it.
             */
            private String uid;
            private String name;
            private String headImg;
            /**
             * 0 not followed by the user, 1 followed.
             */
            private int status;

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Changes only this in-memory object; nothing here sends the change to the server.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
