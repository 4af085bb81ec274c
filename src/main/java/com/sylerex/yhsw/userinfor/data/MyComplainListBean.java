/*
 * Gson bean for a page of the user's complaints. data.results holds one entry per complaint: its
 * id, type, text, reason, time, state, and the latest handling record, if the reply has one.
 */
package com.sylerex.yhsw.userinfor.data;

import java.util.List;

/**
 * A page of the user's complaints: {"code":..,"data":{"results":[..]}}.
 */
public class MyComplainListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            /**
             * Defaults to 0 when missing.
             */
            private int id;
            private String complainTypeName;
            private String complainContent;
            private String reasonName;
            private String createTime;
            /**
             * Above 1 once handled (userComplainRecord then holds the feedback); 5 is closed.
             */
            private int state;
            /**
             * Null when the reply has no "userComplainRecord" object, so read it only after
             * checking state.
             */
            private UserComplainRecordBean userComplainRecord;

            public int getId() {
                return id;
            }

            public String getComplainTypeName() {
                return complainTypeName;
            }

            public String getComplainContent() {
                return complainContent;
            }

            public String getReasonName() {
                return reasonName;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * A missing state reads as 0, which is neither above 1 nor 5.
             */
            public int getState() {
                return state;
            }

            public UserComplainRecordBean getUserComplainRecord() {
                return userComplainRecord;
            }

            public static class UserComplainRecordBean {

                private String stateName;
                private String content;

                public String getStateName() {
                    return stateName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
